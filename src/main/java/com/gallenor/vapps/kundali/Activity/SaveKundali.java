/*
 * Lists the kundali records saved in the Data database and reopens the chosen one in AstroSoft.
 * onCreate reads all records into u with getUserKundali and attaches a ListAdapter when there is
 * at least one; otherwise it shows a toast. Tapping a row reads that position's date of birth,
 * time, city and str and passes them to AstroSoft with checkstr "SaveKundali". The back button and
 * the back key both return to Home with the same checkstr, and the back key also passes "no" = 2.
 * Screen size and category are published in static fields.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.astrosoft.ui.AstroSoft;

import com.gallenor.vapps.kundali.Classes.Admob;
import com.gallenor.vapps.kundali.Classes.ListAdapter;
import com.gallenor.vapps.kundali.Classes.UserData;
import com.gallenor.vapps.kundali.Databases.Data;
import com.gallenor.vapps.kundali.R;

import java.util.ArrayList;

public class SaveKundali extends AppCompatActivity {
ListView list;
    ImageView back;

    Data db;
    /**
     * Backs the list; the click handler indexes it by row position, so it must stay the same list
     * given to the adapter.
     */
    ArrayList<UserData> u = new ArrayList<>();

    /**
     * Public static so other classes can read this screen's measurements after onCreate has run.
     */
    public static int screenSize_category;
    public static int screenwidth;
    public static int screenheight;

    TextView header;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.save);

        back= (ImageView) findViewById(R.id.backbutton);
        header= (TextView) findViewById(R.id.header);
        list= (ListView) findViewById(R.id.list);
        db= new Data(this);
        // The interstitial loads only when the "no" extra equals Splash1.result; a missing extra
        // reads as 0.
        int no = getIntent().getIntExtra("no",0);
        if(no == Splash1.result) {
            Admob.LoadInterestitialAd(this);

        }

        final DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);


        screenheight = dm.heightPixels;
        screenwidth = dm.widthPixels;

        screenSize_category=getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        // LARGE and above share size 29; NORMAL and SMALL get 25 and 20, and undefined keeps the
        // layout size.
        if(screenSize_category>=Configuration.SCREENLAYOUT_SIZE_LARGE)
        {
            header.setTextSize(29);
        }
        if (screenSize_category==Configuration.SCREENLAYOUT_SIZE_NORMAL)
        {
            header.setTextSize(25);
        }
        if(screenSize_category==Configuration.SCREENLAYOUT_SIZE_SMALL)
        {
            header.setTextSize(20);
        }


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SaveKundali.this, Home.class);
                intent.putExtra("checkstr","SaveKundali");
                startActivity(intent);
                finish();
            }
        });

        // Replaces the initial empty list with the database rows; with zero rows, no adapter is
        // set and only the toast appears.
        u=db.getUserKundali();
        if(u.size()>0) {
            ListAdapter l=new ListAdapter(this,u);
            list.setAdapter(l);
            l.notifyDataSetChanged();
        }else {
            Toast.makeText(this,"No save Kundali found",Toast.LENGTH_SHORT).show();
        }

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the tapped row's index in u, since the adapter was built from this
                // same list.
                String udob =u.get(position).getUdob();
                String utime =u.get(position).getUtime();
                String ucity =u.get(position).getUcity();
                String ustr =u.get(position).getUstr();

                Intent r = new Intent(SaveKundali.this,AstroSoft.class);
                r.putExtra("udob",udob);
                r.putExtra("utime",utime);
                r.putExtra("ucity",ucity);
                r.putExtra("checkstr","SaveKundali");
                r.putExtra("str",ustr);
                startActivity(r);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(),Home.class);
        intent.putExtra("checkstr","SaveKundali");
        intent.putExtra("no",2);
        startActivity(intent);
        finish();


    }
}
