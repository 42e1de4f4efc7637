/*
 * Runs a picking stage in which two different entries from the stage-four arrays are shown side by
 * side. Touching the entry with the higher index earns a point, and touching the other one loses a
 * point. Progress is painted onto twenty clause views. Reaching twenty saves the next level as
 * unlocked and opens the end dialog. An intro dialog opens first, and every exit goes to Level or
 * Stage5, passing through an interstitial ad when one is loaded; the transition field tells the
 * ad's close callback where to go.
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

public class Stage4 extends AppCompatActivity {
    /**
     * dialog is the intro shown on launch; dialogEnd is the completion dialog, shown only when
     * count reaches 20.
     */
    Dialog dialog, dialogEnd;
    Array array = new Array(); Random random = new Random();
    /**
     * numLeft and numRight are the array indices of the pair on screen, and count is progress from
     * 0 to 20. transition stays 0 until an ad is shown, then becomes 1 for Stage5 or 2 for Level.
     */
    public int numLeft, numRight, count = 0, transition = 0;
    /**
     * Loaded once in onCreate; every exit path checks isLoaded before showing it, and otherwise
     * navigates directly.
     */
    public InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); setContentView(R.layout.stage);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is made at startup so an ad can be ready by the time the player leaves.
        interstitialAd.loadAd(adRequest);
        // Navigation after the ad depends on transition being set just before show(); with a value
        // of 0 the ad closes and the activity stays put.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                try {
                    switch(transition) {
                        case 1:
                            Intent intent1 = new Intent(Stage4.this, Stage5.class);
                            startActivity(intent1); finish();
                            break;
                        case 2:
                            Intent intent2 = new Intent(Stage4.this, Level.class);
                            startActivity(intent2); finish();
                            break;
                    }
                } catch (Exception e) {}
            }
        });
        TextView text_stage = findViewById(R.id.text_stage);
        text_stage.setText(R.string.level4);
        final ImageView left = findViewById(R.id.left);
        left.setClipToOutline(true);
        final ImageView right = findViewById(R.id.right);
        right.setClipToOutline(true);
        final TextView text_left = findViewById(R.id.text_left),
            text_right = findViewById(R.id.text_right);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog = new Dialog(Stage4.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.front1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the player must pick close, which goes to Level, or act, which starts
        // play.
        dialog.setCancelable(false);
        ((ImageView) dialog.findViewById(R.id.frontimg)).setImageResource(R.drawable.stage4);
        ((TextView) dialog.findViewById(R.id.depiction)).setText(R.string.stage4);
        dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Stage4.this, Level.class);
                    startActivity(intent); finish();
                } catch (Exception e) {}
                dialog.dismiss();
            }
        });
        // Dismissing the intro reveals the board, which is already filled with its first pair.
        dialog.findViewById(R.id.act).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialogEnd = new Dialog(Stage4.this);
        dialogEnd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogEnd.setContentView(R.layout.after1);
        dialogEnd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The end dialog is stretched to full screen, unlike the intro.
        dialogEnd.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogEnd.setCancelable(false);
        ((TextView) dialogEnd.findViewById(R.id.depictionEnd)).setText(R.string.stage4end);
        dialogEnd.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Stage4.this, Level.class);
                    startActivity(intent); finish();
                } catch (Exception e) {}
                dialogEnd.dismiss();
            }
        });
        // Continues to Stage5, through the ad (transition 1) when it is loaded, otherwise
        // directly.
        dialogEnd.findViewById(R.id.act).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(interstitialAd.isLoaded()) {
                    transition = 1;
                    interstitialAd.show();
                    dialogEnd.dismiss();
                } else {
                    try {
                        Intent intent = new Intent(Stage4.this, Stage5.class);
                        startActivity(intent); finish();
                    } catch (Exception e) {}
                    dialogEnd.dismiss();
                }
            }
        });
        // Returns to the level list, through the ad (transition 2) when one is loaded.
        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(interstitialAd.isLoaded()) {
                    transition = 2;
                    interstitialAd.show();
                } else {
                    try {
                        Intent intent = new Intent(Stage4.this, Level.class);
                        startActivity(intent); finish();
                    } catch (Exception e) {}
                }
            }
        });
        // The twenty progress cells in order; the first count of them are painted teal.
        final int[] id = {R.id.clause1, R.id.clause2, R.id.clause3, R.id.clause4, R.id.clause5, R.id.clause6,
                R.id.clause7, R.id.clause8, R.id.clause9, R.id.clause10, R.id.clause11, R.id.clause12, R.id.clause13,
                R.id.clause14, R.id.clause15, R.id.clause16, R.id.clause17, R.id.clause18, R.id.clause19, R.id.clause20};
        // Replayed on both pictures each time a new pair is drawn.
        final Animation alpha = AnimationUtils.loadAnimation(this, R.anim.alpha);
        // nextInt(10) yields 0 to 9, so images4 and texts4 need at least ten entries.
        numLeft = random.nextInt(10); left.setImageResource(array.images4[numLeft]); text_left.setText(array.texts4[numLeft]);
        // The right index is redrawn until it differs from the left one, because with a tie
        // neither side would be correct.
        numRight = random.nextInt(10);
        while(numLeft == numRight) numRight = random.nextInt(10);
        right.setImageResource(array.images4[numRight]); text_right.setText(array.texts4[numRight]);
        // the picture with the higher index is the right answer
        left.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                // On press, the touched picture is immediately swapped for the true or false
                // image; scoring waits until release.
                if(e.getAction() == MotionEvent.ACTION_DOWN) {
                    // Disabling the other picture keeps its touch listener from firing, so only
                    // one answer counts per round. It is enabled again when a new pair is drawn
                    // or the press is cancelled, so once the stage is won both sides stay locked.
                    right.setEnabled(false);
                    if(numLeft > numRight) {
                        left.setImageResource(R.drawable.img_true);
                    } else left.setImageResource(R.drawable.img_false);
                } else if(e.getAction() == MotionEvent.ACTION_CANCEL) {
                    // A cancelled press restores the original picture and unlocks the other side
                    // without changing the score.
                    right.setEnabled(true); left.setImageResource(array.images4[numLeft]);
                } else if(e.getAction() == MotionEvent.ACTION_UP) {
                    // Scoring on release: with numLeft 6 and numRight 2, left is correct and count
                    // rises by one, capped at 20.
                    if(numLeft > numRight) {
                        if(count < 20) count++;
                        // All cells are first reset to the plain background and the first count
                        // are then painted teal; for example, count 5 turns clauses one to five
                        // teal.
                        for(int i=0; i<20; i++) findViewById(id[i]).setBackgroundResource(R.drawable.clause);
                        for(int i=0; i<count; i++) findViewById(id[i]).setBackgroundResource(R.drawable.clause_teal);
                    } else {
                        // A wrong pick lowers count by one but never below zero: 3 becomes 2, 1
                        // becomes 0, and 0 stays 0.
                        if(count > 0)
                            if(count == 1) count = 0;
                            else count--;
                        for(int i=0; i<19; i++) findViewById(id[i]).setBackgroundResource(R.drawable.clause);
                        for(int i=0; i<count; i++) findViewById(id[i]).setBackgroundResource(R.drawable.clause_teal);
                    }
                    // At twenty the round ends without drawing a new pair, so the pressed picture
                    // keeps its true image behind the end dialog.
                    if(count==20) {
                        SharedPreferences sharedPreferences = getSharedPreferences("Save", MODE_PRIVATE);
                        // Only raises the saved level: a stored 3 becomes 5, while a stored 7 is
                        // left alone. A missing key reads as 1, and commit writes synchronously
                        // before the dialog appears.
                        if(sharedPreferences.getInt("Level", 1)<=4) {
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putInt("Level", 5); editor.commit();
                        }
                        dialogEnd.show();
                    } else {
                        // Otherwise a fresh pair is drawn with the fade animation, and the side
                        // locked on press is unlocked again.
                        numLeft = random.nextInt(10); left.setImageResource(array.images4[numLeft]); left.startAnimation(alpha); text_left.setText(array.texts4[numLeft]);
                        numRight = random.nextInt(10);
                        while(numLeft == numRight) numRight = random.nextInt(10);
                        right.setImageResource(array.images4[numRight]); right.startAnimation(alpha); text_right.setText(array.texts4[numRight]);
                        right.setEnabled(true);
                    }
                }
                // Returning true consumes the whole gesture, so the later release and cancel
                // events reach this listener.
                return true;
            }
        });
        // Mirrors the left listener, except that right is correct when numLeft is less than
        // numRight.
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
                    left.setEnabled(true); right.setImageResource(array.images4[numRight]);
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
                    // Same unlock rule as the left side: a saved level of 4 or lower is raised to
                    // 5.
                    if(count==20) {
                        SharedPreferences sharedPreferences = getSharedPreferences("Save", MODE_PRIVATE);
                        if(sharedPreferences.getInt("Level", 1)<=4) {
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putInt("Level", 5); editor.commit();
                        }
                        dialogEnd.show();
                    } else {
                        numLeft = random.nextInt(10); left.setImageResource(array.images4[numLeft]); left.startAnimation(alpha); text_left.setText(array.texts4[numLeft]);
                        numRight = random.nextInt(10);
                        while(numLeft == numRight) numRight = random.nextInt(10);
                        right.setImageResource(array.images4[numRight]); right.startAnimation(alpha); text_right.setText(array.texts4[numRight]);
                        left.setEnabled(true);
                    }
                }
                return true;
            }
        });
    }
    /**
     * Back follows the same route as the on-screen button, using transition 2 so the ad's close
     * callback opens Level.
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
