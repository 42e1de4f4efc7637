/*
 * Runs one round of a card-comparison quiz. Two cards are drawn from the ninth set of images and
 * texts, and the player presses the one whose strength value is higher. Each right answer adds one
 * to a score of up to 20, shown as teal clause cells, and each wrong answer takes one off; a new
 * pair is drawn after every answer. When the score reaches 20, the saved level is raised to 10 and
 * an end dialog offers the next stage. Every exit to Stage10 or to Level first shows an
 * interstitial ad if one has loaded, and the ad's close callback reads the transition field to
 * choose where to go.
 */
package com.brirorel.worldquest;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class Stage9 extends AppCompatActivity {

    /**
     * Intro dialog shown when the screen opens; its act button starts play and its close control
     * returns to the level list.
     */
    Dialog dialog;
    /**
     * End dialog, shown only when count reaches 20.
     */
    Dialog dialogEnd;
    /**
     * Loaded once in onCreate; at every exit, isLoaded decides whether the ad is shown first or
     * navigation happens at once.
     */
    public InterstitialAd interstitialAd;
    Array array = new Array();
    Random random = new Random();
    /**
     * Score for this round. Both touch listeners keep it between 0 and 20, and it is also the
     * number of leading clause cells painted teal.
     */
    public int count = 0 ;
    /**
     * Indices into the Array tables for the two cards on screen. The listeners compare strong at
     * these indices, and both are redrawn after every answer except the winning one.
     */
    public int numLeft;
    public int numRight;
    /**
     * Destination read by the ad's close callback: 1 goes to Stage10, 2 goes to Level, and 0, the
     * value before any ad is shown, makes the callback do nothing.
     */
    public int transition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stage);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // Attaching the listener after loadAd is enough because onAdClosed can only fire after a
        // later show call.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the level you want to start.
                try {
                    // Every show call is preceded by setting transition, so this value reflects
                    // the exit that triggered the ad.
                    switch (transition) {
                        case 1: {
                            Intent intent = new Intent(Stage9.this, Stage10.class);
                            startActivity(intent);
                            finish();
                            break;
                        }
                        case 2: {
                            Intent intent = new Intent(Stage9.this, Level.class);
                            startActivity(intent);
                            finish();
                            break;
                        }
                    }
                } catch (Exception exc) {
                }
            }
        });

        TextView text_stage = findViewById(R.id.text_stage);
        text_stage.setText(R.string.level9);
        final ImageView left = findViewById(R.id.left);
        left.setClipToOutline(true);
        final ImageView right = findViewById(R.id.right);
        right.setClipToOutline(true);
        final TextView text_left = findViewById(R.id.text_left);
        final TextView text_right = findViewById(R.id.text_right);
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.front1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With cancelling off, the back key and outside touches cannot close the intro, so the
        // player must use one of its two controls.
        dialog.setCancelable(false);
        ImageView frontimg = dialog.findViewById(R.id.frontimg);
        frontimg.setImageResource(R.drawable.stage9);
        TextView depiction = dialog.findViewById(R.id.depiction);
        depiction.setText(R.string.stage9);
        TextView close = dialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close control leaves the stage without playing and returns to Level.
                try {
                    Intent intent = new Intent(Stage9.this, Level.class);
                    startActivity(intent);
                    finish();
                } catch (Exception exc) {
                }
                dialog.dismiss();
            }
        });
        final Button act = dialog.findViewById(R.id.act);
        act.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog opens over the board; the cards below are set up while it is still showing.
        dialog.show();

        dialogEnd = new Dialog(this);
        dialogEnd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogEnd.setContentView(R.layout.after1);
        dialogEnd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The end dialog is stretched to cover the whole screen.
        dialogEnd.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        dialogEnd.setCancelable(false);
        TextView depictionEnd = dialogEnd.findViewById(R.id.depictionEnd);
        depictionEnd.setText(R.string.stage9end);
        TextView closeEnd = dialogEnd.findViewById(R.id.close);
        closeEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Stage9.this, Level.class);
                    startActivity(intent);
                    finish();
                } catch (Exception exc) {
                }
                dialogEnd.dismiss();
            }
        });
        final Button actEnd = dialogEnd.findViewById(R.id.act);
        actEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When an ad is ready, transition 1 makes onAdClosed open Stage10 afterwards;
                // otherwise Stage10 is opened directly.
                if (interstitialAd.isLoaded()) {
                    transition = 1;
                    interstitialAd.show();
                    dialogEnd.dismiss();
                } else {
                    try {
                        Intent intent = new Intent(Stage9.this, Stage10.class);
                        startActivity(intent);
                        finish();
                    } catch (Exception exc) {
                    }
                    dialogEnd.dismiss();
                }
            }
        });
        final Button button = findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom button follows the same pattern, but transition 2 sends the player
                // back to Level.
                if (interstitialAd.isLoaded()) {
                    transition = 2;
                    interstitialAd.show();
                } else {
                    try {
                        Intent intent = new Intent(Stage9.this, Level.class);
                        startActivity(intent);
                        finish();
                    } catch (Exception exc) {
                    }
                }
            }
        });

        // The twenty score cells in display order; cell i is teal exactly when i is less than
        // count.
        final int[] viewIds = {R.id.clause1, R.id.clause2, R.id.clause3, R.id.clause4, R.id.clause5, R.id.clause6, R.id.clause7,
                R.id.clause8, R.id.clause9, R.id.clause10, R.id.clause11, R.id.clause12, R.id.clause13, R.id.clause14, R.id.clause15,
                R.id.clause16, R.id.clause17, R.id.clause18, R.id.clause19, R.id.clause20};
        // nextInt(12) yields 0 to 11, so images9, texts9 and strong each need at least twelve
        // entries.
        numLeft = random.nextInt(12);
        left.setImageResource(array.images9[numLeft]);
        text_left.setText(array.texts9[numLeft]);
        numRight = random.nextInt(12);
        // The right index is redrawn until the two strengths differ. This means exactly one card
        // is stronger and every press has a defined answer, and it also keeps both cards from
        // being the same entry.
        while (array.strong[numLeft] == array.strong[numRight]) {
            numRight = random.nextInt(12);
        }
        right.setImageResource(array.images9[numRight]);
        text_right.setText(array.texts9[numRight]);
        left.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                // On press, disable the other card so it cannot answer the same pair. A disabled
                // view gets no touch callbacks. The chosen card shows the true or false mark until
                // release, and a cancelled press puts the card and the other one back as they were.
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    right.setEnabled(false);
                    if (array.strong[numLeft] > array.strong[numRight]) {
                        left.setImageResource(R.drawable.img_true);
                    } else {
                        left.setImageResource(R.drawable.img_false);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    right.setEnabled(true);
                    left.setImageResource(array.images9[numLeft]);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // On release the answer is judged with the same comparison used for the mark
                    // shown on press.
                    if (array.strong[numLeft] > array.strong[numRight]) {
                        // The cap keeps count at 20 or less, so the teal loop never reads past the
                        // twenty cell ids.
                        if (count < 20) {
                            count++;
                        }
                        // All cells are first repainted plain and then the first count cells teal.
                        // For example, with count 7, cells 1 to 7 turn teal and cells 8 to 20 stay
                        // plain.
                        for (int i = 0; i < 20; i++) {
                            TextView tv = findViewById(viewIds[i]);
                            tv.setBackgroundResource(R.drawable.clause);
                        }
                        for (int i = 0; i < count; i++) {
                            TextView tv = findViewById(viewIds[i]);
                            tv.setBackgroundResource(R.drawable.clause_teal);
                        }
                    } else {
                        // A wrong answer lowers the score by one but never below zero: 3 becomes
                        // 2, and 0 stays 0. Both inner branches give the same result as count
                        // minus one.
                        if (count > 0) {
                            if (count == 1) {
                                count = 0;
                            } else {
                                count--;
                            }
                        }
                        // After the decrement count is at most 19, so the teal loop below paints
                        // at most the first 19 cells.
                        for (int i = 0; i < 19; i++) {
                            TextView tv = findViewById(viewIds[i]);
                            tv.setBackgroundResource(R.drawable.clause);
                        }
                        for (int i = 0; i < count; i++) {
                            TextView tv = findViewById(viewIds[i]);
                            tv.setBackgroundResource(R.drawable.clause_teal);
                        }
                    }
                    // Reaching 20 ends the round.
                    if (count == 20) {
                        SharedPreferences prefs = getSharedPreferences("Save", MODE_PRIVATE);
                        int savedLevel = prefs.getInt("Level", 1);
                        // The saved level is only ever raised, so a player who has unlocked
                        // further stages keeps that progress. When nothing is saved yet, the
                        // default of 1 allows the write.
                        if (savedLevel <= 9) {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt("Level", 10);
                            // commit writes synchronously, so the new level is stored before the
                            // end dialog appears.
                            editor.commit();
                        }
                        // No new pair is drawn here and the other card stays disabled, so the
                        // board stays frozen under the end dialog.
                        dialogEnd.show();
                    } else {
                        // For every other outcome, a new pair is drawn by the same rule as at
                        // start, replacing the true or false mark on the pressed card.
                        numLeft = random.nextInt(12);
                        left.setImageResource(array.images9[numLeft]);
                        text_left.setText(array.texts9[numLeft]);
                        numRight = random.nextInt(12);
                        while (array.strong[numLeft] == array.strong[numRight]) {
                            numRight = random.nextInt(12);
                        }
                        right.setImageResource(array.images9[numRight]);
                        text_right.setText(array.texts9[numRight]);
                        // The right card was disabled on press; enabling it again lets the next
                        // pair be answered from either side.
                        right.setEnabled(true);
                    }
                }
                // Returning true consumes the press, which keeps the later UP or CANCEL events of
                // the same gesture coming to this listener.
                return true;
            }
        });
        // Mirrors the left card's listener with the comparison reversed: the right card is correct
        // when its strength is strictly greater, and pressing it disables the left card.
        right.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    left.setEnabled(false);
                    if (array.strong[numLeft] < array.strong[numRight]) {
                        right.setImageResource(R.drawable.img_true);
                    } else {
                        right.setImageResource(R.drawable.img_false);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    left.setEnabled(true);
                    right.setImageResource(array.images9[numRight]);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A correct right press raises the score and repaints the cells exactly as the
                    // left listener does.
                    if (array.strong[numLeft] < array.strong[numRight]) {
                        if (count < 20) {
                            count++;
                        }
                        for (int i = 0; i < 20; i++) {
                            TextView tv = findViewById(viewIds[i]) ;
                            tv.setBackgroundResource(R.drawable.clause);
                        }
                        for (int i = 0; i < count; i++) {
                            TextView tv = findViewById(viewIds[i]) ;
                            tv.setBackgroundResource(R.drawable.clause_teal);
                        }
                    } else {
                        // A wrong right press lowers the score by one with the same floor of zero.
                        if (count > 0) {
                            if (count ==1) {
                                count = 0 ; } else {
                                count--; }
                        }
                        for (int i = 0; i < 19; i++) {
                            TextView tv = findViewById(viewIds[i]) ;
                            tv.setBackgroundResource(R.drawable.clause);
                        }
                        for (int i = 0; i < count; i++) {
                            TextView tv = findViewById(viewIds[i]) ;
                            tv.setBackgroundResource(R.drawable.clause_teal);
                        }
                    }
                    // The same win check and level save as in the left listener, so either card
                    // can finish the round.
                    if (count == 20) {
                        SharedPreferences prefs = getSharedPreferences("Save", MODE_PRIVATE);
                        int savedLevel = prefs.getInt("Level", 1);
                        if (savedLevel <= 9) {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt("Level", 10);
                            editor.commit();
                        }
                        dialogEnd.show();
                    } else {
                        numLeft = random.nextInt(12);
                        left.setImageResource(array.images9[numLeft]);
                        text_left.setText(array.texts9[numLeft]);
                        numRight = random.nextInt(12);
                        while (array.strong[numLeft] == array.strong[numRight]) {
                            numRight = random.nextInt(12);
                        }
                        right.setImageResource(array.images9[numRight]);
                        text_right.setText(array.texts9[numRight]);
                        left.setEnabled(true);
                    }
                }
                return true;
            }
        });
    }

    /**
     * The back key takes the same path as the bottom button: with transition 2 the ad is shown
     * first if loaded, and the player ends up at Level either way.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd.isLoaded()) {
            transition = 2;
            interstitialAd.show();
        } else {
            try {
                Intent intent = new Intent(Stage9.this, Level.class);
                startActivity(intent);
                finish();
            } catch (Exception exc) {
            }
        }
    }
}
