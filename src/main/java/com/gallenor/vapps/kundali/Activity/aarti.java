/*
 * Lists eleven deities, each with a name and a decoded picture, and opens a detail screen for the
 * one tapped. onResume builds the localized names, then fetch pairs them by index with the
 * drawable array to make LoadData rows, and a new CustomAdapterNew is bound to the list. A tap
 * sends the row's name and its picture, re-encoded as PNG bytes, inside a Bundle stored under
 * "BUNDLE". The back key and the header arrow both open Pujan and close this screen, and the
 * screen metrics and size category are stored in static fields.
 */
package com.gallenor.vapps.kundali.Activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gallenor.vapps.kundali.Adapter.CustomAdapterNew;
import com.gallenor.vapps.kundali.Classes.LoadData;
import com.gallenor.vapps.kundali.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class aarti extends AppCompatActivity {
    CustomAdapterNew customAdapter;
    ArrayList<LoadData> data = new ArrayList<LoadData>();

    LoadData loadData;
    HashMap<String, ArrayList<LoadData>> map = new HashMap<>();
    /**
     * Index i here pairs with index i of godname, so both arrays must keep the same order and the
     * same length of eleven; fetch loops over this array's length and reads godname at the same
     * index.
     */
    int[] godimage = {
            R.drawable.ganesh,
            R.drawable.bholenath,
            R.drawable.maadurga,
            R.drawable.vishnu,
            R.drawable.laxmi,
            R.drawable.ram,
            R.drawable.krishna,
            R.drawable.hanumnaji,
            R.drawable.satyanarayan,
            R.drawable.santoshimaa,
            R.drawable.saibaba
    };

    public static int screenheight;
    public static int screenwidth;
    public static int screenSize_category;


    ListView listView;
    String[] godname;
    ImageView prev;
    TextView header;

    @Override
    public void onBackPressed() {
        // Starts Pujan explicitly and finishes this screen instead of relying on the back stack.
        Intent mainIntent = new Intent(getApplicationContext(), Pujan.class);
        startActivity(mainIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aarti);

        listView = (ListView) findViewById(R.id.listview);
        prev = (ImageView) findViewById(R.id.back);
        header = (TextView) findViewById(R.id.header);
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mainIntent = new Intent(getApplicationContext(), Pujan.class);
                startActivity(mainIntent);
                finish();
            }
        });



        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenheight = displayMetrics.heightPixels;
        screenwidth = displayMetrics.widthPixels;
        // Masking screenLayout keeps only the size bits. Large and extra-large both pass the first
        // test, and an undefined size matches none of the three, so the header keeps the size set
        // in its layout.
        screenSize_category = getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;

        if (screenSize_category >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // setTextSize takes scaled pixels, so these sizes still follow the user's font scale.
            header.setTextSize(29);

        }
        if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            header.setTextSize(25);
        }
        if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            header.setTextSize(20);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                // position indexes data directly, which holds as long as the adapter shows the
                // rows in the order of data.
                LoadData loadData = data.get(position);
                String godname = loadData.getGodName();
                Bitmap godImage = loadData.getGodImage();

                // pass the selected name and image to the detail screen
                Bundle bundle = new Bundle();
                bundle.putString("name", godname);
                // The picture goes as PNG bytes under "photo", next to the name under "name"; the
                // receiving screen must read these same keys from the Bundle stored under
                // "BUNDLE".
                bundle.putByteArray("photo", getBitmapAsByteArray(godImage));
                Intent startInd = new Intent(getApplicationContext(), Detailaarti.class);
                startInd.putExtra("BUNDLE", bundle);
                startActivity(startInd);
                finish();
            }
        });
    }

    public static byte[] getBitmapAsByteArray(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 is ignored and the bytes decode back to
        // the same pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        return outputStream.toByteArray();
    }

    /**
     * Must run after godname has been filled, which onResume does first. Each call decodes all
     * eleven drawables into new bitmaps.
     */
    public void fetch() {
        // rebuilt on every resume, so drop the previous entries
        data.clear();
        for (int i = 0; i < godimage.length; i++) {
            String godname = this.godname[i];
            Bitmap godphoto = BitmapFactory.decodeResource(getResources(), godimage[i]);
            loadData = new LoadData(godname, godphoto);
            data.add(loadData);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The names are read again on every resume, before fetch indexes into this array.
        godname = new String[]{
                getApplicationContext().getResources().getString(R.string.shreeganesh),
                getApplicationContext().getResources().getString(R.string.bholenath),
                getApplicationContext().getResources().getString(R.string.mataji),
                getApplicationContext().getResources().getString(R.string.shreevishnu),
                getApplicationContext().getResources().getString(R.string.matalaxmi),
                getApplicationContext().getResources().getString(R.string.shreeram),
                getApplicationContext().getResources().getString(R.string.shreekrishna),
                getApplicationContext().getResources().getString(R.string.hanuman),
                getApplicationContext().getResources().getString(R.string.satyanarayan),
                getApplicationContext().getResources().getString(R.string.maasantoshi),
                getApplicationContext().getResources().getString(R.string.saibaba)
        };

        fetch();
        /**
         * Set Adapter to List view
         * */
        if (data.size() > 0) {

            customAdapter = new CustomAdapterNew(this, data);
            listView.setAdapter(customAdapter);
            customAdapter.notifyDataSetChanged();
        }

    }
}
