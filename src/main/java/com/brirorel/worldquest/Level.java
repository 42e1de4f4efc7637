/*
 * Shows the level selection screen, reading the highest unlocked level from the private
 * preferences file "Save" under the key "Level", with 1 as the default when nothing has been
 * stored. That value is read once in onCreate and captured by every click listener, so a value
 * written elsewhere is only seen after this activity is created again. Each of ten tappable labels
 * opens the matching stage activity only when the saved level reaches that stage's number, and the
 * labels of unlocked levels above 1 get their number as text. Every navigation starts the new
 * activity and then finishes this one.
 */
package com.brirorel.worldquest;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Level extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level);
        // MODE_PRIVATE keeps the file readable only by this app. Whatever code stores progress
        // must use the same file name and key, or this screen always sees the default of 1.
        final SharedPreferences prefs = getSharedPreferences("Save", MODE_PRIVATE);
        final int level = prefs.getInt("Level", 1);
        //Полноэкранный режим
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //Кнопка Закрыть
        final Button button_back = findViewById(R.id.button_back);
        // Close returns to the main menu, and finish() removes this screen so it is not left
        // beneath the menu. An exception while starting the activity is caught and ignored, so the
        // tap then has no effect.
        button_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Level.this, com.brirorel.worldquest.MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                catch (Exception e){

                }

            }
        });
        final Button about_us = findViewById(R.id.about_us);
        // Opens About_us and closes this screen in the same way as the close button.
        about_us.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Level.this, com.brirorel.worldquest.About_us.class);
                    startActivity(intent);
                    finish();
                }
                catch (Exception e){

                }

            }
        });

        //Кнопки уровней
                final TextView b1 = findViewById(R.id.textView1);
                b1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Stage 1 is open whenever the stored level is at least 1, which holds
                            // for the default. A stored 0 or negative value would lock every
                            // stage.
                            if (level >= 1) {
                                Intent intent = new Intent(Level.this, com.brirorel.worldquest.Stage1.class);
                                startActivity(intent);
                                finish();
                            }
                        } catch (Exception e) {

                        }
                    }
                });
                final TextView b2 = findViewById(R.id.textView2);
                b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each later label repeats this pattern with its own threshold. With a
                            // saved level of 4, labels 1 to 4 start their stages and labels 5 to
                            // 10 ignore the tap.
                            if (level >= 2) {
                                Intent intent = new Intent(Level.this, com.brirorel.worldquest.Stage2.class);
                                startActivity(intent);
                                finish();
                            }
                        } catch (Exception e) {

                        }
                }
                });
                final TextView b3 = findViewById(R.id.textView3);
                b3.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            if (level >= 3) {
                                Intent intent = new Intent(Level.this, com.brirorel.worldquest.Stage3.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                        catch (Exception e){

                        }
                    }
                });
                final TextView b4 = findViewById(R.id.textView4);
                b4.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            if (level >= 4) {
                                Intent intent = new Intent(Level.this, com.brirorel.worldquest.Stage4.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                        catch (Exception e){

                        }
                    }
                });
        final TextView b5 = findViewById(R.id.textView5);
        b5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (level >= 5) {
                        Intent intent = new Intent(Level.this, com.brirorel.worldquest.Stage5.class);
                        startActivity(intent);
                        finish();
                    }
                }
                catch (Exception e){

                }
            }
        });
        // The listeners for labels 6 to 10 differ from the earlier ones only in the threshold and
        // the target stage class, so adding a stage means adding both a listener here and an entry
        // in ids.
        final TextView b6 = findViewById(R.id.textView6);
        b6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (level >= 6) {
                        Intent intent = new Intent(Level.this, com.brirorel.worldquest.Stage6.class);
                        startActivity(intent);
                        finish();
                    }
                }
                catch (Exception e){

                }
            }
        });
        final TextView b7 = findViewById(R.id.textView7);
        b7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (level >= 7) {
                        Intent intent = new Intent(Level.this, com.brirorel.worldquest.Stage7.class);
                        startActivity(intent);
                        finish();
                    }
                }
                catch (Exception e){

                }
            }
        });
        final TextView b8 = findViewById(R.id.textView8);
        b8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (level >= 8) {
                        Intent intent = new Intent(Level.this, com.brirorel.worldquest.Stage8.class);
                        startActivity(intent);
                        finish();
                    }
                }
                catch (Exception e){

                }
            }
        });
        final TextView b9 = findViewById(R.id.textView9);
        b9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (level >= 9) {
                        Intent intent = new Intent(Level.this, com.brirorel.worldquest.Stage9.class);
                        startActivity(intent);
                        finish();
                    }
                }
                catch (Exception e){

                }
            }
        });
        final TextView b10 = findViewById(R.id.textView10);
        b10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (level >= 10) {
                        Intent intent = new Intent(Level.this, com.brirorel.worldquest.Stage10.class);
                        startActivity(intent);
                        finish();
                    }
                }
                catch (Exception e){

                }
            }
        });
        // Thirty label ids in order, of which only the first ten have click listeners. The array
        // is used only to relabel unlocked entries below.
        final int[] ids = {
                R.id.textView1,
                R.id.textView2,
                R.id.textView3,
                R.id.textView4,
                R.id.textView5,
                R.id.textView6,
                R.id.textView7,
                R.id.textView8,
                R.id.textView9,
                R.id.textView10,
                R.id.textView11,
                R.id.textView12,
                R.id.textView13,
                R.id.textView14,
                R.id.textView15,
                R.id.textView16,
                R.id.textView17,
                R.id.textView18,
                R.id.textView19,
                R.id.textView20,
                R.id.textView21,
                R.id.textView22,
                R.id.textView23,
                R.id.textView24,
                R.id.textView25,
                R.id.textView26,
                R.id.textView27,
                R.id.textView28,
                R.id.textView29,
                R.id.textView30
        };
        // The loop starts at index 1, so textView1 is never relabeled, and it stops before index
        // level, so the labels for levels 2 through level get their number. For level 3, i takes 1
        // and 2, setting textView2 to "2" and textView3 to "3"; for level 1 the loop does not run.
        // A saved level above 30 would index past the end of ids, so stored values need to stay
        // within 1 to 30.
        for (int i = 1; i < level; i++) {
            final TextView b = findViewById(ids[i]);
            // Concatenating with an empty string turns the int into its decimal text.
            b.setText("" + (i + 1));
        }
    }
    @Override
    public void onBackPressed() {
        try {
            Intent intent = new Intent(Level.this, com.brirorel.worldquest.MainActivity.class);
            startActivity(intent);
            finish();
        }
        catch (Exception e){

        }
    }
}
