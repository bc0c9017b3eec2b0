/*
 * Lists nine katha titles from string resources and opens kathaDetail with the tapped title.
 * onCreate builds kathaname, fetch appends those titles to arrayList, and a CustomAdapterNew1
 * shows them. The item listener passes the title as "name" in a Bundle under "BUNDLE" and then
 * finishes this screen. The screen size category sets the header text size, and the back key and
 * header arrow both open Pujan.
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

public class katha extends AppCompatActivity {
    CustomAdapterNew1 customAdapterNew1;
    public static int screenheight;
    public static int screenwidth;
    public static int screenSize_category;
    ArrayList<String> arrayList = new ArrayList<>();

    TextView header;
    String[] kathaname;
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
        setContentView(R.layout.katha);
        prev = (ImageView) findViewById(R.id.back);
        listView = (ListView) findViewById(R.id.listview);
        header = (TextView) findViewById(R.id.header);

        // Built before fetch is called. kathaDetail builds an identical array and picks the text
        // by the matching index, so the entries and their order must stay in step with it.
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
        // Masking leaves only the size bits. Large or bigger gives 29 sp, normal gives 25 and
        // small gives 20, while an undefined size keeps the layout value.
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
        fetch();
        // If the array were empty, no adapter would be set and the list would show nothing.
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
                // This local variable shadows the field. It holds the tapped title, found by
                // position in arrayList, whose order matches the adapter's.
                String kathaname = arrayList.get(position);
                // pass the selected name to the detail screen

                Bundle bundle = new Bundle();
                bundle.putString("name", kathaname);
                Intent startInd = new Intent(getApplicationContext(), kathaDetail.class);
                startInd.putExtra("BUNDLE", bundle);
                startActivity(startInd);
                // This screen closes here, so kathaDetail has to start it again to return to it.
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Appends every title without clearing first. It runs once per instance, from onCreate, so the
     * list starts with nine entries.
     */
    public void fetch() {
        for (int i = 0; i < kathaname.length; i++) {
            String kathaname = this.kathaname[i];
            arrayList.add(kathaname);
        }

    }
}
