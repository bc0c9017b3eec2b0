/*
 * Shows the text of one katha chosen on the katha list. The title comes as "name" in a Bundle
 * under "BUNDLE" and becomes the heading. It is then compared with nine titles built from string
 * resources, and the matching index picks the body text. Most entries use a single resource, but
 * the third joins five resources into one string. Text sizes follow the screen size category, and
 * the back key and header arrow reopen katha.
 */
package com.gallenor.vapps.kundali.Activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gallenor.vapps.kundali.R;

public class kathaDetail extends AppCompatActivity {
    public static int screenheight;
    public static int screenwidth;
    public static int screenSize_category;
    String name;
    TextView kathaheading, header;
    TextView kathatext;
    ImageView minus, plus, prev;

    String[] kathaname;

    @Override
    public void onBackPressed() {
        Intent mainIntent = new Intent(getApplicationContext(), katha.class);
        startActivity(mainIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.katha_detail);
        prev = (ImageView) findViewById(R.id.back);
        kathaheading = (TextView) findViewById(R.id.kathaheading);

        kathatext = (TextView) findViewById(R.id.kathatext);
        header = (TextView) findViewById(R.id.header);
        // Index order ties each title to its body in the if-chain below, and it must match the
        // list built in katha.
        kathaname = new String[]{
                getApplicationContext().getResources().getString(R.string.hartalikateejkatha),
                getApplicationContext().getResources().getString(R.string.rishipanchmikatha),
                getApplicationContext().getResources().getString(R.string.satyanarayankatha),
                getApplicationContext().getResources().getString(R.string.santoshimatakatha),
                getApplicationContext().getResources().getString(R.string.laxmimatakatha),
                getApplicationContext().getResources().getString(R.string.bhrahspatidevkatha),
                getApplicationContext().getResources().getString(R.string.karwachauthkatha),
                getApplicationContext().getResources().getString(R.string.sheetlamatakatha),
                getApplicationContext().getResources().getString(R.string.pongalkatha)

        };

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenheight = displayMetrics.heightPixels;
        screenwidth = displayMetrics.widthPixels;
        // Only the size bits remain after masking. Large and extra-large get 29, 27 and 26 sp for
        // the header, heading and body, normal gets 25, 23 and 22, and small gets 20, 18 and 16,
        // while an undefined size keeps the layout sizes.
        screenSize_category = getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;

        if (screenSize_category >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            header.setTextSize(29);
            kathaheading.setTextSize(27);
            kathatext.setTextSize(26);
        }
        if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            header.setTextSize(25);
            kathaheading.setTextSize(23);
            kathatext.setTextSize(22);
        }
        if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            header.setTextSize(20);
            kathaheading.setTextSize(18);
            kathatext.setTextSize(16);
        }
        // This is null when no extra was sent; then the heading and body stay as the layout
        // defines them.
        Bundle bundle = getIntent().getBundleExtra("BUNDLE");
        if (bundle != null) {

            name = bundle.getString("name");

            kathaheading.setText(name);

            // Matching is by string, so a title with no match leaves the body unchanged.
            if (name.equals(kathaname[0])) {
                kathatext.setText(R.string.katha1);
            } else if (name.equals(kathaname[1])) {
                kathatext.setText(R.string.katha2);
            } else if (name.equals(kathaname[2])) {

                // The text for this entry is stored as five separate resources and joined here.
                String katha31 = getResources().getString(R.string.katha31);
                String katha32 = getResources().getString(R.string.katha32);
                String katha33 = getResources().getString(R.string.katha33);
                String katha34 = getResources().getString(R.string.katha34);
                String katha35 = getResources().getString(R.string.katha35);

                // The parts are joined with single spaces, so for parts A to E the body reads "A B
                // C D E".
                kathatext.setText(katha31 + " " + katha32 + " " + katha33 + " " + katha34 + " " + katha35);
            } else if (name.equals(kathaname[3])) {
                kathatext.setText(R.string.katha4);
            } else if (name.equals(kathaname[4])) {
                kathatext.setText(R.string.katha5);
            } else if (name.equals(kathaname[5])) {
                kathatext.setText(R.string.katha6);
            } else if (name.equals(kathaname[6])) {
                kathatext.setText(R.string.katha7);
            } else if (name.equals(kathaname[7])) {
                kathatext.setText(R.string.katha8);
            } else if (name.equals(kathaname[8])) {
                kathatext.setText(R.string.katha9);
            }
        }

        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts katha again explicitly, because that screen finished itself before
                // opening this one.
                Intent mainIntent = new Intent(getApplicationContext(), katha.class);
                startActivity(mainIntent);
                finish();
            }
        });
    }
}
