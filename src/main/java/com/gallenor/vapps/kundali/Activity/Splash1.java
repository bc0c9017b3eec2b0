/*
 * Shows a splash layout, stores the device's screen size category and a random value in static
 * fields, and after a 2500 ms delay opens Home and finishes itself. onDestroy clears the handler
 * so that a splash closed early does not still launch Home.
 */
package com.gallenor.vapps.kundali.Activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.gallenor.vapps.kundali.R;

import java.util.Random;

public class Splash1 extends AppCompatActivity {
    /**
     * Delay in milliseconds before the Home screen is started.
     */
    private final int SPLASH_DISPLAY_LENGTH = 2500;
    public static int screenSize_category;  // devices screen size category
    /**
     * Set each time the splash is created to a value from 2 to 5, because nextInt(4) gives 0 to 3
     * and the code adds 2.
     */
    public static int result;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash1);
        screenSize_category = getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Random randomNumber = new Random();
        result = randomNumber.nextInt(4) + 2;
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
    /* Start the home screen once the splash delay has passed. */
                Intent mainIntent = new Intent(Splash1.this, Home.class);
                Splash1.this.startActivity(mainIntent);
                Splash1.this.finish();
            }
        }, SPLASH_DISPLAY_LENGTH);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every pending callback stops the delayed Runnable from opening Home after this
        // activity has already gone.
        handler.removeCallbacksAndMessages(null);
    }
}
