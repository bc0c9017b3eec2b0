/*
 * Shows a list of eight chalisa titles read from string resources and, on a tap, opens
 * chalisadetail with the tapped title in a Bundle under "BUNDLE". onCreate builds the title array,
 * fetch copies it into arrayList, and CustomAdapterNew1 binds that list to the ListView. The back
 * key and the header arrow both open Pujan and finish this screen. The screen metrics and size
 * category are kept in static fields, and the size category sets the header text size.
 */
package com.gallenor.vapps.kundali.Activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gallenor.vapps.kundali.Adapter.CustomAdapterNew1;
import com.gallenor.vapps.kundali.R;

import java.util.ArrayList;

public class chalisa extends AppCompatActivity {
    CustomAdapterNew1 customAdapterNew1;
    TextView header;
    public static int screenheight;
    public static int screenwidth;
    public static int screenSize_category;
    /**
     * Filled in onCreate. Each call to fetch appends the titles again rather than replacing them.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    String[] chalisaname;
    ImageView prev;
    ListView listView;

    @Override
    public void onBackPressed() {
        Intent mainIntent = new Intent(getApplicationContext(), Pujan.class);
        startActivity(mainIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chalisa);
        prev = (ImageView) findViewById(R.id.back);
        listView = (ListView) findViewById(R.id.listview);
        header = (TextView) findViewById(R.id.header);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenheight = displayMetrics.heightPixels;
        screenwidth = displayMetrics.widthPixels;
        // Masking keeps only the size bits. Large and extra-large share 29 sp, normal gets 25 and
        // small gets 20, while an undefined size keeps the layout default.
        screenSize_category = getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;

        if (screenSize_category >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            header.setTextSize(29);

        }
        if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            header.setTextSize(25);
        }
        if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            header.setTextSize(20);
        }

        // chalisadetail compares the passed title with its own array built from the same
        // resources, so the entries and their order here must match that array.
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
        // Must come after the array is built above, because fetch reads chalisaname.
        fetch();
        if (arrayList.size() > 0) {
            customAdapterNew1 = new CustomAdapterNew1(this, arrayList);
            listView.setAdapter(customAdapterNew1);
            customAdapterNew1.notifyDataSetChanged();
        }
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mainIntent = new Intent(getApplicationContext(), Pujan.class);
                startActivity(mainIntent);
                finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                // The title itself is passed rather than the position, and the detail screen finds
                // the text by string equality.
                String name = arrayList.get(position);
                // pass the selected name to the detail screen

                Bundle bundle = new Bundle();
                bundle.putString("name", name);
                Intent startInd = new Intent(getApplicationContext(), chalisadetail.class);
                startInd.putExtra("BUNDLE", bundle);
                startActivity(startInd);
                // Because this screen finishes here, returning to it relies on chalisadetail
                // starting it again.
                finish();
            }
        });
    }

    public void fetch() {
        for (int i = 0; i < chalisaname.length; i++) {
            String name = this.chalisaname[i];
            arrayList.add(name);
        }

    }
}
