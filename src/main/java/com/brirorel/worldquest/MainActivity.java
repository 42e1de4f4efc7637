/*
 * Shows the start screen, whose Start button opens the Level screen and finishes this one, and
 * requires two back presses within two seconds to leave.
 */
package com.brirorel.worldquest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    private long backPressedTime;
    private Toast backToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //Кнопка Начать
        final Button buttonStart = findViewById(R.id.buttonStart);
        buttonStart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(MainActivity.this, com.brirorel.worldquest.Level.class);
                    startActivity(intent);
                    finish();
                }
                catch (Exception e){
                }
            }
        });
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    @Override
    public void onBackPressed() {
        // The first press always takes the else branch, because backPressedTime starts at 0 and
        // the current time is far past 2000 ms, which also ensures backToast is set before
        // cancel() runs. Presses at 10000 and then 11500 exit, since 12000 > 11500.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            backToast.cancel();
            super.onBackPressed();
        } else {
            backToast = Toast.makeText(getBaseContext(), "Оставайтесь с нами у нас много интересного. Если Вы хотите выйти, нажмите еще!", Toast.LENGTH_SHORT);
            backToast.show();
            backPressedTime = System.currentTimeMillis();
        }
    }
}
