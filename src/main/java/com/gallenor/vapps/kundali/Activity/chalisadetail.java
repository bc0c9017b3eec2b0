/*
 * Shows the full text of one chalisa chosen on the chalisa list. The title arrives as "name" in a
 * Bundle stored under "BUNDLE" and is compared with eight titles built from string resources; the
 * matching index selects which long text resource fills the body. Text sizes for the header,
 * heading and body follow the screen size category, and the back key and header arrow both reopen
 * chalisa.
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

public class chalisadetail extends AppCompatActivity {
    public static int screenheight;
    public static int screenwidth;
    public static int screenSize_category;
    String name;
    TextView chalisatext, chalisaheading, header;
    ImageView minus, plus, prev;
    String[] chalisaname;

    @Override
    public void onBackPressed() {
        Intent mainIntent = new Intent(getApplicationContext(), chalisa.class);
        startActivity(mainIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chalisadetail);
        prev = (ImageView) findViewById(R.id.back);
        chalisatext = (TextView) findViewById(R.id.kathatext);
        chalisaheading = (TextView) findViewById(R.id.kathaheading);
        header = (TextView) findViewById(R.id.header);
        // Order matters: indexes 0 to 7 here map to the detail resources in the if-chain below,
        // and the list screen must send one of these exact strings.
        chalisaname = new String[]{
                getApplicationContext().getResources().getString(R.string.ganeshchalisa),
                getApplicationContext().getResources().getString(R.string.shivchalisa),
                getApplicationContext().getResources().getString(R.string.durgachalisa),
                getApplicationContext().getResources().getString(R.string.krishnachalisa),
                getApplicationContext().getResources().getString(R.string.ramchalisa),
                getApplicationContext().getResources().getString(R.string.vishnuchalisa),
                getApplicationContext().getResources().getString(R.string.hanumanchalisa),
                getApplicationContext().getResources().getString(R.string.shanichalisa)

        };
        // This is null when the screen is started without the extra; then only the sizes are
        // applied and the texts keep their layout defaults.
        Bundle bundle = getIntent().getBundleExtra("BUNDLE");

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenheight = displayMetrics.heightPixels;
        screenwidth = displayMetrics.widthPixels;
        screenSize_category = getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;

        // Example: a large or extra-large screen gets 29, 27 and 26 sp for the header, heading and
        // body. A normal screen gets 25, 23 and 22, and a small one gets 20, 18 and 16.
        if (screenSize_category >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            header.setTextSize(29);
            chalisaheading.setTextSize(27);
            chalisatext.setTextSize(26);
        }
        if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            header.setTextSize(25);
            chalisaheading.setTextSize(23);
            chalisatext.setTextSize(22);
        }
        if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            header.setTextSize(20);
            chalisaheading.setTextSize(18);
            chalisatext.setTextSize(16);
        }
        if (bundle != null) {

            name = bundle.getString("name");
            // The header always shows the chalisa title resource, while the heading shows the name
            // that was passed in.
            header.setText(R.string.chalisa);
            chalisaheading.setText(name);

            // Matching is by text, not by position, and a name equal to none of the eight leaves
            // the body unchanged. For example, the string from R.string.hanumanchalisa matches
            // index 6 and shows hanumanjichalisadetail.
            if (name.equals(chalisaname[0])) {
                chalisatext.setText(R.string.ganeshcalisadetail);
            } else if (name.equals(chalisaname[1])) {
                chalisatext.setText(R.string.shivchalisadetail);
            } else if (name.equals(chalisaname[2])) {
                chalisatext.setText(R.string.durgachalisadetail);
            } else if (name.equals(chalisaname[3])) {
                chalisatext.setText(R.string.shreekrishnachalisadetail);
            } else if (name.equals(chalisaname[4])) {
                chalisatext.setText(R.string.shreeramchalisadetail);
            } else if (name.equals(chalisaname[5])) {
                chalisatext.setText(R.string.shreevishnuchalisadetail);
            } else if (name.equals(chalisaname[6])) {
                chalisatext.setText(R.string.hanumanjichalisadetail);
            } else if (name.equals(chalisaname[7])) {
                chalisatext.setText(R.string.shanidevchalisadetail);
            }
        }
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reopens the list explicitly, because the list finished itself when it started
                // this screen.
                Intent mainIntent = new Intent(getApplicationContext(), chalisa.class);
                startActivity(mainIntent);
                finish();
            }
        });
    }
}
