/*
 * Runs a twenty-step picking game in which each round shows two different random entries from
 * images1 and texts1, and the picture with the higher array index is correct. Both touch listeners
 * share numLeft, numRight and count: a hit adds one, a miss takes one off, and the twenty progress
 * cells are repainted to match. Reaching 20 stores an unlock level of 2 in the "Save" preferences
 * and shows the end dialog. Every exit shows the interstitial ad first when it is loaded, with
 * transition telling onAdClosed whether to open Stage2 or Level; otherwise it navigates at once.
 */
package com.brirorel.worldquest;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

/**
 * Stage 1: pick the picture with the higher index; twenty net right answers unlock Stage2.
 */
public class Stage1 extends AppCompatActivity {
    /**
     * dialog is the intro shown at start; dialogEnd appears once count reaches 20 and offers the
     * way on to Stage2 or back to Level.
     */
    Dialog dialog, dialogEnd;
    Array array = new Array(); Random random = new Random();
    /**
     * numLeft and numRight index the current pair in images1/texts1; count holds net right answers
     * from 0 to 20; transition stays 0 until an exit sets 1 for Stage2 or 2 for Level right before
     * showing the ad.
     */
    public int numLeft, numRight, count = 0, transition = 0;
    public InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); setContentView(R.layout.stage);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad is requested once, here; each exit checks isLoaded to choose between showing it
        // and navigating straight away.
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                try {
                    // Navigation after an ad happens only when it closes and follows transition;
                    // with transition still 0, closing it starts nothing.
                    switch(transition) {
                        case 1:
                            Intent intent1 = new Intent(Stage1.this, Stage2.class);
                            startActivity(intent1); finish();
                            break;
                        case 2:
                            Intent intent2 = new Intent(Stage1.this, Level.class);
                            startActivity(intent2); finish();
                            break;
                    }
                } catch (Exception e) {}
            }
        });
        TextView text_stage = findViewById(R.id.text_stage);
        text_stage.setText(R.string.level1);
        final ImageView left = findViewById(R.id.left);
        // Clips each picture to its view's outline.
        left.setClipToOutline(true);
        final ImageView right = findViewById(R.id.right);
        right.setClipToOutline(true);
        final TextView text_left = findViewById(R.id.text_left),
            text_right = findViewById(R.id.text_right);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog = new Dialog(Stage1.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.front1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the intro closes only through its close or act button.
        dialog.setCancelable(false);
        ((ImageView) dialog.findViewById(R.id.frontimg)).setImageResource(R.drawable.stage1);
        ((TextView) dialog.findViewById(R.id.depiction)).setText(R.string.stage1);
        dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close abandons the stage for Level; a failed start is swallowed, and the dialog
                // is dismissed either way.
                try {
                    Intent intent = new Intent(Stage1.this, Level.class);
                    startActivity(intent); finish();
                } catch (Exception e) {}
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.act).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Act only dismisses, exposing the first round that is dealt further down.
                dialog.dismiss();
            }
        });
        dialog.show();
        dialogEnd = new Dialog(Stage1.this);
        dialogEnd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogEnd.setContentView(R.layout.after1);
        dialogEnd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The end dialog is sized to fill the screen over the finished game.
        dialogEnd.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogEnd.setCancelable(false);
        ((TextView) dialogEnd.findViewById(R.id.depictionEnd)).setText(R.string.stage1end);
        dialogEnd.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Stage1.this, Level.class);
                    startActivity(intent); finish();
                } catch (Exception e) {}
                dialogEnd.dismiss();
            }
        });
        dialogEnd.findViewById(R.id.act).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an ad ready, transition 1 makes onAdClosed open Stage2 after the ad;
                // without one, Stage2 starts straight away.
                if(interstitialAd.isLoaded()) {
                    transition = 1;
                    interstitialAd.show();
                    dialogEnd.dismiss();
                } else {
                    try {
                        Intent intent = new Intent(Stage1.this, Stage2.class);
                        startActivity(intent); finish();
                    } catch (Exception e) {}
                    dialogEnd.dismiss();
                }
            }
        });
        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout's own button leaves for Level, going through the ad with transition 2
                // when one is loaded.
                if(interstitialAd.isLoaded()) {
                    transition = 2;
                    interstitialAd.show();
                } else {
                    try {
                        Intent intent = new Intent(Stage1.this, Level.class);
                        startActivity(intent); finish();
                    } catch (Exception e) {}
                }
            }
        });
        // Ids of the twenty progress cells in order; cell i is painted teal while i < count.
        final int[] id = {R.id.clause1, R.id.clause2, R.id.clause3, R.id.clause4, R.id.clause5, R.id.clause6,
                R.id.clause7, R.id.clause8, R.id.clause9, R.id.clause10, R.id.clause11, R.id.clause12, R.id.clause13,
                R.id.clause14, R.id.clause15, R.id.clause16, R.id.clause17, R.id.clause18, R.id.clause19, R.id.clause20};
        final Animation alpha = AnimationUtils.loadAnimation(this, R.anim.alpha);
        // First pair: both indices are drawn from 0..9, so images1 and texts1 need at least ten
        // entries.
        numLeft = random.nextInt(10); left.setImageResource(array.images1[numLeft]); text_left.setText(array.texts1[numLeft]);
        numRight = random.nextInt(10);
        while(numLeft == numRight) numRight = random.nextInt(10);
        right.setImageResource(array.images1[numRight]); text_right.setText(array.texts1[numRight]);
        // Press (ACTION_DOWN) shows the verdict, CANCEL takes it back, and release (ACTION_UP)
        // scores the round and deals the next pair.
        left.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if(e.getAction() == MotionEvent.ACTION_DOWN) {
                    // Disabling the other picture keeps its listener from running while this one
                    // is held.
                    right.setEnabled(false);
                    // Left is correct when its index is higher; for example, numLeft 7 against
                    // numRight 3 shows img_true.
                    if(numLeft > numRight) {
                        left.setImageResource(R.drawable.img_true);
                    } else left.setImageResource(R.drawable.img_false);
                } else if(e.getAction() == MotionEvent.ACTION_CANCEL) {
                    // On a cancelled gesture, the picture is restored and the other side
                    // re-enabled; count is untouched.
                    right.setEnabled(true); left.setImageResource(array.images1[numLeft]);
                } else if(e.getAction() == MotionEvent.ACTION_UP) {
                    if(numLeft > numRight) {
                        // A hit adds one, capped at 20.
                        if(count < 20) count++;
                        // Clears every cell, then paints the first count teal; count 5 colours
                        // cells one to five.
                        for(int i=0; i<20; i++) findViewById(id[i]).setBackgroundResource(R.drawable.clause);
                        for(int i=0; i<count; i++) findViewById(id[i]).setBackgroundResource(R.drawable.clause_teal);
                    } else {
                        // A miss takes one off count but never goes below zero: 3 becomes 2, 1
                        // becomes 0, and 0 stays 0.
                        if(count > 0)
                            if(count == 1) count = 0;
                            else count--;
                        // count is at most 19 here, so the teal loop stops before the twentieth
                        // cell.
                        for(int i=0; i<19; i++) findViewById(id[i]).setBackgroundResource(R.drawable.clause);
                        for(int i=0; i<count; i++) findViewById(id[i]).setBackgroundResource(R.drawable.clause_teal);
                    }
                    // At 20 no new pair is dealt; the unlock is saved and the end dialog takes
                    // over.
                    if(count==20) {
                        SharedPreferences sharedPreferences = getSharedPreferences("Save", MODE_PRIVATE);
                        // Writes 2 only when the stored level, read as 1 if absent, is 1 or less,
                        // so a later unlock such as 5 is kept; commit writes synchronously.
                        if(sharedPreferences.getInt("Level", 1)<=1) {
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putInt("Level", 2); editor.commit();
                        }
                        dialogEnd.show();
                    } else {
                        // Deals a new distinct pair, fades both pictures in with the alpha
                        // animation, and re-enables the right side that this press disabled.
                        numLeft = random.nextInt(10); left.setImageResource(array.images1[numLeft]); left.startAnimation(alpha); text_left.setText(array.texts1[numLeft]);
                        numRight = random.nextInt(10);
                        while(numLeft == numRight) numRight = random.nextInt(10);
                        right.setImageResource(array.images1[numRight]); right.startAnimation(alpha); text_right.setText(array.texts1[numRight]);
                        right.setEnabled(true);
                    }
                }
                // Returning true consumes the event, so the CANCEL and UP of the same gesture
                // reach this listener.
                return true;
            }
        });
        // Mirrors the left listener: the right picture is correct when numRight is higher, and the
        // left side is disabled while it is held.
        right.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if(e.getAction() == MotionEvent.ACTION_DOWN) {
                    left.setEnabled(false);
                    if(numLeft < numRight) {
                        right.setImageResource(R.drawable.img_true);
                    } else right.setImageResource(R.drawable.img_false);
                } else if(e.getAction() == MotionEvent.ACTION_CANCEL) {
                    left.setEnabled(true); right.setImageResource(array.images1[numRight]);
                } else if(e.getAction() == MotionEvent.ACTION_UP) {
                    if(numLeft < numRight) {
                        if(count < 20) count++;
                        for(int i=0; i<20; i++) findViewById(id[i]).setBackgroundResource(R.drawable.clause);
                        for(int i=0; i<count; i++) findViewById(id[i]).setBackgroundResource(R.drawable.clause_teal);
                    } else {
                        if(count > 0)
                            if(count == 1) count = 0;
                            else count--;
                        for(int i=0; i<19; i++) findViewById(id[i]).setBackgroundResource(R.drawable.clause);
                        for(int i=0; i<count; i++) findViewById(id[i]).setBackgroundResource(R.drawable.clause_teal);
                    }
                    if(count==20) {
                        SharedPreferences sharedPreferences = getSharedPreferences("Save", MODE_PRIVATE);
                        if(sharedPreferences.getInt("Level", 1)<=1) {
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putInt("Level", 2); editor.commit();
                        }
                        dialogEnd.show();
                    } else {
                        numLeft = random.nextInt(10); left.setImageResource(array.images1[numLeft]); left.startAnimation(alpha); text_left.setText(array.texts1[numLeft]);
                        numRight = random.nextInt(10);
                        while(numLeft == numRight) numRight = random.nextInt(10);
                        right.setImageResource(array.images1[numRight]); right.startAnimation(alpha); text_right.setText(array.texts1[numRight]);
                        // Re-enables the left picture that was disabled at press time.
                        left.setEnabled(true);
                    }
                }
                return true;
            }
        });
    }
        /**
         * Back takes the same ad-then-Level route as the stage's own button.
         */
        @Override public void onBackPressed() {
        if(interstitialAd.isLoaded()) {
            transition = 2;
            interstitialAd.show();
        } else {
            try {
                Intent intent = new Intent(this, Level.class);
                startActivity(intent); finish();
            } catch (Exception e) {}
        }
    }
}
