/*
 * Home screen of the app, built in onCreate: it starts ad consent, applies the stored language,
 * labels six tiles, opens the bundled database, loads a banner, may show an interstitial, and
 * scales text by screen size class. Five of the tiles open another activity and finish this one;
 * the first tile opens a chart-style dialog before launching the chart screen. The language icon
 * opens a dialog that saves the chosen language and recreates the activity when it differs from
 * the one in use. The fields strlan, lan and chartStyle are shared between dialog listeners, which
 * write a choice, and OK handlers, which read it. The database opened in onCreate is closed in
 * onDestroy.
 */
package com.gallenor.vapps.kundali.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.astrosoft.ui.AstroSoft;

import com.gallenor.vapps.kundali.Classes.Admob;
import com.gallenor.vapps.kundali.Classes.Ads;
import com.gallenor.vapps.kundali.Classes.LocaleHelper;
import com.gallenor.vapps.kundali.Databases.Data;
import com.gallenor.vapps.kundali.Databases.Databasehelper;
import com.gallenor.vapps.kundali.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class Home extends AppCompatActivity {

   Dialog d;
   LinearLayout l1, l2, l3, l4, l5, l6;
   Databasehelper databasehelper;
   /**
    * Size class taken from the screen layout in onCreate. The static modifier lets it be read
    * without an instance. It is compared with the SMALL, NORMAL and LARGE constants to pick text
    * sizes here and in both dialogs.
    */
   public static int screenSize_category;
   TextView header, tv1, tv2, tv3, tv4, tv5, tv6;
   SharedPreferences preferences;
   ImageView lang;
   InterstitialAd mInterstitialAd;
   Data db;
   /**
    * Pixel sizes of the default display; both stay 0 until onCreate has run.
    */
   public static int screenheight = 0;
   public static int screenwidth = 0;
   private ConsentInformation consentInformation;
   /**
    * Guards MobileAds.initialize, because createCMP can reach initializeMobileAdsSdk twice: once
    * directly and once from the consent callback.
    */
   private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
   /**
    * strlan is the language to apply when OK is pressed; lan is the language in use when the
    * language dialog opened; checkvl holds the "value" intent extra.
    */
   String chartStyle="",strlan="en",lan="",checkvl="";

   @Override
       protected void onCreate(Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);
           setContentView(R.layout.activity_home);

           // Consent is requested first, so the ad SDK can be initialized as early as stored
           // consent allows.
           createCMP();

           db = new Data(this);
           header = findViewById(R.id.header);
           tv1 = findViewById(R.id.tv1);
           tv2 = findViewById(R.id.tv2);
           tv3 = findViewById(R.id.tv3);
           tv4 = findViewById(R.id.tv4);
           tv5 = findViewById(R.id.tv5);
           tv6 = findViewById(R.id.tv6);
           l1 = findViewById(R.id.l1);
           l2 = findViewById(R.id.l2);
           l3 = findViewById(R.id.l3);
           l4 = findViewById(R.id.l4);
           l5 = findViewById(R.id.l5);
           l6 = findViewById(R.id.l6);
           lang = findViewById(R.id.language);

           // An empty stored language falls back to "en". Both branches set the locale before
           // setup() writes the tile labels.
           strlan = LocaleHelper.getLanguage(Home.this);
           if (!strlan.equalsIgnoreCase(""))
           {
               LocaleHelper.setLocale(Home.this, strlan);
               setup();
           }else{
               strlan = "en";
               LocaleHelper.setLocale(Home.this, strlan);
               setup();
           }

           // createDatabase runs before openDatabase. An IOException is only printed, and onCreate
           // continues either way.
           databasehelper = new Databasehelper(this);
           try {
               databasehelper.createDatabase();
               databasehelper.openDatabase();
           } catch (IOException e) {
               e.printStackTrace();
           }

           // This is null when the launching intent carried no "value" extra.
           checkvl = getIntent().getStringExtra("value");

           DisplayMetrics displayMetrics = new DisplayMetrics();
           getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
           screenheight = displayMetrics.heightPixels;
           screenwidth = displayMetrics.widthPixels;

           RelativeLayout bannerContainer = (RelativeLayout) findViewById(R.id.adfooter);
           // checknet runs before Ads.isConnected is read and passed to the banner loader on the
           // next lines.
           Ads.checknet(getApplicationContext());
           AdView adView = findViewById(R.id.adView);
           Admob.adMob1(getApplicationContext(), getString(R.string.admob_app_id), adView, bannerContainer, Ads.isConnected, screenheight);

           chartStyle = "south";
           // The mask keeps only the size bits of screenLayout. For example, a normal phone yields
           // SCREENLAYOUT_SIZE_NORMAL (2), and SCREENLAYOUT_SIZE_UNDEFINED (0) matches none of the
           // three size checks below, so the layout's own text sizes stay.
           screenSize_category = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

           // getIntExtra returns 0 when "no" is absent, so the interstitial shows only when the
           // caller passed a value equal to Splash1.result.
           if (getIntent().getIntExtra("no", 0) == Splash1.result) {
               if (Admob.mInterstitialAd != null) {
                   Admob.mInterstitialAd.show(Home.this);
               }
           }

           // Any "value" extra, including an empty string, takes this branch. checkvl is cleared
           // only when an interstitial was actually shown.
           if (checkvl != null) {
               if (Admob.mInterstitialAd != null) {
                   Admob.mInterstitialAd.show(Home.this);
                   checkvl = "";
               }
           }

           // The >= test covers both large (3) and xlarge (4) screens, while normal and small need
           // exact matches.
           if (screenSize_category >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
               header.setTextSize(29.0f);
               tv1.setTextSize(26.0f);
               tv2.setTextSize(26.0f);
               tv3.setTextSize(26.0f);
               tv4.setTextSize(26.0f);
               tv5.setTextSize(26.0f);
               tv6.setTextSize(26.0f);
           }
           if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
               header.setTextSize(25.0f);
               tv1.setTextSize(22.0f);
               tv2.setTextSize(22.0f);
               tv3.setTextSize(22.0f);
               tv4.setTextSize(22.0f);
               tv5.setTextSize(22.0f);
               tv6.setTextSize(22.0f);
           }
           if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_SMALL) {
               header.setTextSize(20.0f);
               tv1.setTextSize(16.0f);
               tv2.setTextSize(16.0f);
               tv3.setTextSize(16.0f);
               tv4.setTextSize(16.0f);
               tv5.setTextSize(16.0f);
               tv6.setTextSize(16.0f);
           }

           // Language dialog: i1 stands for English and i2 for Hindi, and the radio images are
           // drawn from the language currently stored.
           lang.setOnClickListener(new View.OnClickListener() {
               public void onClick(View view) {
                   Dialog d = new Dialog(Home.this);
                   // The feature must be requested before setContentView.
                   d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                   d.setContentView(R.layout.language);
                   TextView title = (TextView) d.findViewById(R.id.title);
                   TextView dismiss = (TextView) d.findViewById(R.id.dismiss);
                   TextView south = (TextView) d.findViewById(R.id.south);
                   TextView north = (TextView) d.findViewById(R.id.north);
                   ImageView i1 = (ImageView) d.findViewById(R.id.i1);
                   ImageView i2 = (ImageView) d.findViewById(R.id.i2);
                   // lan records the language at the moment the dialog opens; the OK handler
                   // compares against it to decide whether to recreate.
                   lan= LocaleHelper.getLanguage(Home.this);
                   // With no stored language, English is shown as checked and "en" is applied. Any
                   // stored code other than "en" marks the Hindi radio.
                   if (lan.isEmpty()) {
                       lan = "en";
                       i1.setBackgroundResource(R.drawable.checkradio);
                       i2.setBackgroundResource(R.drawable.uncheckradio);
                       LocaleHelper.setLocale(Home.this, lan);
                   }else{
                       if(lan.equalsIgnoreCase("en")){
                           i1.setBackgroundResource(R.drawable.checkradio);
                           i2.setBackgroundResource(R.drawable.uncheckradio);
                       }else{
                           i2.setBackgroundResource(R.drawable.checkradio);
                           i1.setBackgroundResource(R.drawable.uncheckradio);
                       }
                       LocaleHelper.setLocale(Home.this, lan);
                   }
                   // strlan starts equal to lan, so pressing OK without choosing keeps the
                   // language and skips recreate().
                   strlan = lan;

                   title.setText(R.string.selectlan);
                   dismiss.setText(R.string.ok);
                   south.setText(R.string.english);
                   north.setText(R.string.hindi);
                   // Dialog text uses 26, 22 and 18 sp, matching the size classes used for the
                   // main tiles.
                   if (screenSize_category >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                       title.setTextSize(26.0f);
                       dismiss.setTextSize(26.0f);
                       south.setTextSize(26.0f);
                       north.setTextSize(26.0f);
                   }
                   if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                       title.setTextSize(22.0f);
                       dismiss.setTextSize(22.0f);
                       south.setTextSize(22.0f);
                       north.setTextSize(22.0f);
                   }
                   if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_SMALL) {
                       title.setTextSize(18.0f);
                       dismiss.setTextSize(18.0f);
                       south.setTextSize(18.0f);
                       north.setTextSize(18.0f);
                   }

                   i1.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           i1.setBackgroundResource(R.drawable.checkradio);
                           i2.setBackgroundResource(R.drawable.uncheckradio);
                           // This writes the activity field, which opening the dialog resets to
                           // the language in use.
                           strlan="en";
                       }
                   });
                   i2.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           i2.setBackgroundResource(R.drawable.checkradio);
                           i1.setBackgroundResource(R.drawable.uncheckradio);
                           strlan="hi";
                       }
                   });

                   // d here is the local Dialog declared in this onClick, which hides the activity
                   // field of the same name.
                   dismiss.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           if (d != null && d.isShowing()) {
                               d.dismiss();
                           }
                           // The chosen language is stored even when unchanged. Example: lan "en"
                           // with strlan "hi" differs, so recreate() rebuilds the activity and
                           // onCreate reads "hi" back through LocaleHelper.
                           LocaleHelper.setLocale(Home.this, strlan);
                           if (!lan.equalsIgnoreCase(strlan)) {
                               recreate();
                           }
                       }
                   });
                   d.show();
               }
           });

           // Chart-style dialog: i1 selects "south" and i2 selects "north". chartStyle starts as
           // "south" in onCreate, so pressing OK with no choice sends "south".
           l1.setOnClickListener(new View.OnClickListener() {
               // chartStyle is not reset when this dialog opens, so a choice made in an earlier
               // opening is still sent if OK is pressed directly.
               public void onClick(View view) {
                   Dialog d = new Dialog(Home.this);
                   d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                   d.setContentView(R.layout.pref);
                   TextView title = (TextView) d.findViewById(R.id.title);
                   TextView dismiss = (TextView) d.findViewById(R.id.dismiss);
                   TextView south = (TextView) d.findViewById(R.id.south);
                   TextView north = (TextView) d.findViewById(R.id.north);
                   ImageView i1 = (ImageView) d.findViewById(R.id.i1);
                   ImageView i2 = (ImageView) d.findViewById(R.id.i2);
                   title.setText(R.string.selectpref);
                   dismiss.setText(R.string.ok);
                   south.setText(R.string.south);
                   north.setText(R.string.north);
                   // Same size-class text sizes as the language dialog: 26, 22 or 18 sp.
                   if (screenSize_category >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                       title.setTextSize(26.0f);
                       dismiss.setTextSize(26.0f);
                       south.setTextSize(26.0f);
                       north.setTextSize(26.0f);
                   }
                   if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                       title.setTextSize(22.0f);
                       dismiss.setTextSize(22.0f);
                       south.setTextSize(22.0f);
                       north.setTextSize(22.0f);
                   }
                   if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_SMALL) {
                       title.setTextSize(18.0f);
                       dismiss.setTextSize(18.0f);
                       south.setTextSize(18.0f);
                       north.setTextSize(18.0f);
                   }
                   i1.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           i1.setBackgroundResource(R.drawable.checkradio);
                           i2.setBackgroundResource(R.drawable.uncheckradio);
                           chartStyle="south";
                       }
                   });
                   i2.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           i2.setBackgroundResource(R.drawable.checkradio);
                           i1.setBackgroundResource(R.drawable.uncheckradio);
                           chartStyle="north";
                       }
                   });

                   dismiss.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           if (d != null && d.isShowing()) {
                               d.dismiss();
                           }
                           // The chart screen receives the style under "str" and the fixed tag
                           // "Kundali" under "checkstr". finish() removes Home from the back
                           // stack.
                           Intent intent=new Intent(Home.this,AstroSoft.class);
                           intent.putExtra("str",chartStyle);
                           intent.putExtra("checkstr","Kundali");
                           startActivity(intent);
                           finish();
                       }
                   });
                   d.show();
               }
           });

           // Saved charts screen; each tile passes its own "no" value from 2 to 6 and finishes
           // Home.
           l2.setOnClickListener(new View.OnClickListener() {
               public void onClick(View view) {
                   Intent intent1 = new Intent(Home.this, SaveKundali.class);
                   intent1.putExtra("checkstr", "SaveKundali");
                   intent1.putExtra("no", 2);
                   startActivity(intent1);
                   finish();
               }
           });
           // Choghadiya screen, tagged with "no" 3.
           l3.setOnClickListener(new View.OnClickListener() {
               public void onClick(View view) {
                   Intent intent = new Intent(Home.this, Choghadiya.class);
                   intent.putExtra("no", 3);
                   startActivity(intent);
                   finish();
               }
           });
           // Panchang screen, tagged with "no" 4.
           l4.setOnClickListener(new View.OnClickListener() {
               public void onClick(View view) {
                   Intent intent = new Intent(Home.this, Panchang.class);
                   intent.putExtra("no", 4);
                   startActivity(intent);
                   finish();
               }
           });
           // Pujan screen, tagged with "no" 5.
           l5.setOnClickListener(new View.OnClickListener() {
               public void onClick(View view) {
                   Intent intent = new Intent(Home.this, Pujan.class);
                   intent.putExtra("no", 5);
                   startActivity(intent);
                   finish();
               }
           });

           // Zodiac screen, tagged with "no" 6.
           l6.setOnClickListener(new View.OnClickListener() {
               public void onClick(View view) {
                   Intent intent = new Intent(Home.this, Zodiac.class);
                   intent.putExtra("no", 6);
                   startActivity(intent);
                   finish();
               }
           });

       }

       private void initializeMobileAdsSdk() {
           // getAndSet returns the previous value. The first call sees false, stores true and
           // initializes; every later call sees true and returns.
           if (isMobileAdsInitializeCalled.getAndSet(true)) {
               return;
           }
           MobileAds.initialize(this);
       }

       /**
        * Builds consent parameters, then asynchronously refreshes consent information. On success
        * it shows the consent form only if one is required, and after that form closes it starts
        * ads if consent now allows it. Request errors are only logged.
        */
       public void createCMP() {
           // Requests are flagged as not coming from a user under the age of consent.
           ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
           consentInformation = UserMessagingPlatform.getConsentInformation(this);
           consentInformation.requestConsentInfoUpdate(
                   this,
                   params,
                   () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                           this,
                           loadAndShowError -> {
                               if (loadAndShowError != null) {
                                   Log.w("Constraints", String.format("%s: %s",
                                           loadAndShowError.getErrorCode(),
                                           loadAndShowError.getMessage()));
                               }

                               // Checked after the form flow ends, since the form may have just
                               // granted consent.
                               if (consentInformation.canRequestAds()) {
                                   initializeMobileAdsSdk();
                               }
                           }
                   ),
                   requestConsentError -> {
                       Log.w("Constraints", String.format("%s: %s",
                               requestConsentError.getErrorCode(),
                               requestConsentError.getMessage()));
                   }
           );

           // This runs right away, before the asynchronous update finishes. It uses consent stored
           // from an earlier session, so ads can start without waiting for the request.
           if (consentInformation.canRequestAds()) {
               initializeMobileAdsSdk();
           }
       }

       @Override
       protected void onDestroy() {
           super.onDestroy();
           // Pairs with openDatabase in onCreate. databasehelper is assigned there
           // unconditionally, even when opening failed.
           databasehelper.closeDataBase();
       }

       @Override
       public void onBackPressed() {
           // Back goes to the launcher's home screen instead of a previous activity, and Home then
           // finishes itself.
           Intent startMain = new Intent(Intent.ACTION_MAIN);
           startMain.addCategory(Intent.CATEGORY_HOME);
           startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
           startActivity(startMain);
           finish();
       }

       /**
        * Writes the header and tile labels from string resources. It reads the tv fields, so it
        * must run after findViewById has assigned them, as onCreate does before calling it.
        */
       public void setup() {
           tv1.setText(R.string.NewKundali);
           tv2.setText(R.string.openkundali);
           tv3.setText(R.string.choghadiya);
           tv4.setText(R.string.panchang);
           tv5.setText(R.string.pujanvidhi);
           tv6.setText(R.string.horoscope);
           header.setText(R.string.kundalibirthchart);
       }

   }
