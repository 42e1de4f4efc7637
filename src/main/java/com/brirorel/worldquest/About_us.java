/*
 * Shows a static full-screen page whose single button, like the system Back key, starts Level and
 * finishes this activity instead of simply popping it off the back stack.
 */
package com.brirorel.worldquest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * About screen, opened from Level. Its button and Back return to Level.
 */
public class About_us extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final Button button_back = findViewById(R.id.button_back);
        button_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Routes the button through the Back handler so both exits share one path to
                // Level.
                onBackPressed();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // A failure to start Level is swallowed, which leaves this screen open.
        try {
            Intent intent = new Intent(About_us.this, com.brirorel.worldquest.Level.class);
            startActivity(intent);
            finish();
        }
        catch (Exception e){

        }
    }
}
