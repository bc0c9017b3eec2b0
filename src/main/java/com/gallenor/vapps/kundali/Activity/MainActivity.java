/*
 * Shows a daily panchang (weekday, nakshatra, tithi, paksha, yoga, karana) for one date, lets the
 * user step a day back or forward, and rotates a footer ad. onCreate sizes the views, reads an
 * optional "intentdata" date string, and fills the six fields from Panchang. The date comes from
 * the system date or from the passed date. Two calendars hold the shown day: calendar when no date
 * was passed, currentDate when one was, and nextPrevious moves whichever one applies. The sendData
 * loop reposts itself on handler every 3 seconds and starts an add task when isConnected is true;
 * that task writes addtext and addlink, which the footer click reads.
 */
package com.gallenor.vapps.kundali.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.astrosoft.core.Panchang;
import app.astrosoft.ui.AstroSoft;
import app.astrosoft.ui.AstrosoftActionHandler;
import app.astrosoft.util.AstrosoftTimeZone;

import com.gallenor.vapps.kundali.Classes.ApiKeys;
import com.gallenor.vapps.kundali.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class MainActivity extends AppCompatActivity {
    public static final String tag="main_activity";
    TextView heading,footertext,tith,naksh,da,pak,yog,karn,pandata,panchangdate,
            ctext3,ctext2,ctext4,ctext5,ctext6,ctext1;
    ImageView logou;
    Button next,previous;
    AstrosoftActionHandler handler1;
    /**
     * Last date written by nextPrevious, always in "dd MMMM yyyy" English form, so it can be split
     * back into day, month name and year.
     */
    String shownDate = null;
    /**
     * Today's date, read from calendar in onCreate; month is 0-based, as Calendar and
     * GregorianCalendar expect.
     */
    int day, month, year;
    /**
     * Starts at the current moment; nextPrevious moves it only when no date was passed in.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Built from the intent fields in onCreate; nextPrevious moves it only when intentdata is
     * non-null.
     */
    Calendar currentDate;
    RelativeLayout relativeLayoutfooter,relativeLayoutheader,footer;
    String weekday;
    String formattedDate;
    SimpleDateFormat viewdf;
   public static int width;
    /**
     * Pixel sizes derived from the display height in onCreate, using integer math.
     */
    int headerheight,footerheight,logoHW;
    /**
     * Written only by checknet, which runs once in onCreate, so a network change later is not seen
     * by sendData.
     */
    boolean isConnected =false;
    SimpleDateFormat dateFormatintent;
    String intentdata, tithi;
    String paksha, karan, nakshatra, yoga;
    /**
     * Start empty and change only in add.onPostExecute after a parse that found text; the footer
     * click opens addlink only when it is non-empty.
     */
    public String addtext = "",addlink="";
    /**
     * Parsed from intentdata; intentmonth is 0-based, so the month name of the third month gives 3
     * from Joda and 2 here.
     */
    int intentmonth, intentday, intentyear;
    /**
     * Created as the activity is built, so sendData and the add tasks it starts run on the main
     * thread.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        heading = findViewById(R.id.heading);
        panchangdate = findViewById(R.id.panchangdate);
        footertext = findViewById(R.id.footerads);
        previous = findViewById(R.id.previous);
        next = findViewById(R.id.next);
        logou = findViewById(R.id.panchanglogo);
        relativeLayoutfooter = findViewById(R.id.footer);
        relativeLayoutheader = findViewById(R.id.header);
        da=findViewById(R.id.day);
        naksh=findViewById(R.id.Nakshatra);
        tith=findViewById(R.id.tithi);
        pak=findViewById(R.id.Paksha);
        yog=findViewById(R.id.Yoga);
        karn=findViewById(R.id.karan);
        ctext1=findViewById(R.id.ctext1);
        ctext2=findViewById(R.id.ctext2);
        ctext3=findViewById(R.id.ctext3);
        ctext4=findViewById(R.id.ctext4);
        ctext5=findViewById(R.id.ctext5);
        ctext6=findViewById(R.id.ctext6);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        // Multiplying before dividing keeps precision; a 1920 px tall display gives 1920*8/100 =
        // 153 px for the header and the footer, and 153*95/100 = 145 px for the square logo.
        headerheight = displayMetrics.heightPixels * 8 / 100;
        relativeLayoutheader.getLayoutParams().height = headerheight;
        footerheight=headerheight;
        logoHW=footerheight*95/100;
        logou.getLayoutParams().height=logoHW;
        logou.getLayoutParams().width=logoHW;
        logou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MainActivity.this, AstroSoft.class);
                startActivity(i);
            }
        });

        // Runs once here, before the ad loop starts at the end of onCreate.
        checknet();
        // The mask keeps only the size bucket; ">=" makes extra-large screens take the large
        // sizes, and an undefined bucket matches none of the three blocks, keeping the layout's
        // own text sizes.
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if(screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            heading.setTextSize(33);
            panchangdate.setTextSize(33);
            footertext.setTextSize(30);
            da.setTextSize(33);
            naksh.setTextSize(33);
            tith.setTextSize(33);
            pak.setTextSize(33);
            yog.setTextSize(33);
            karn.setTextSize(33);
            ctext6.setTextSize(33);
            ctext5.setTextSize(33);
            ctext4.setTextSize(33);
            ctext3.setTextSize(33);
            ctext2.setTextSize(33);
            ctext1.setTextSize(33);
        }

        if(screenSize==Configuration. SCREENLAYOUT_SIZE_NORMAL) {
            heading.setTextSize(20);
            panchangdate.setTextSize(20);
            footertext.setTextSize(17);
            da.setTextSize(20);
            naksh.setTextSize(20);
            tith.setTextSize(20);
            pak.setTextSize(20);
            yog.setTextSize(20);
            karn.setTextSize(20);
            ctext6.setTextSize(20);
            ctext5.setTextSize(20);
            ctext4.setTextSize(20);
            ctext3.setTextSize(20);
            ctext2.setTextSize(20);
            ctext1.setTextSize(20);
        }

        if((screenSize==Configuration. SCREENLAYOUT_SIZE_SMALL)) {
            heading.setTextSize(14);
            panchangdate.setTextSize(14);
            footertext.setTextSize(14);
            da.setTextSize(14);
            naksh.setTextSize(14);
            tith.setTextSize(14);
            pak.setTextSize(14);
            yog.setTextSize(14);
            karn.setTextSize(14);
            ctext6.setTextSize(14);
            ctext5.setTextSize(14);
            ctext4.setTextSize(14);
            ctext3.setTextSize(14);
            ctext2.setTextSize(14);
            ctext1.setTextSize(14);
        }

        // When present, this must be three space-separated parts (day, English month name, year);
        // fewer parts make split index out of range, and a non-numeric day or year makes parseInt
        // throw.
        intentdata = getIntent().getStringExtra("intentdata");

        // Date passed in as "dd MMMM yyyy"
        if (intentdata != null) {
            String[] split = intentdata.split(" ");
            String date = split[0];
            String month = split[1];
            String year = split[2];

            DateTimeFormatter parser1 = DateTimeFormat.forPattern("MMM").withLocale(Locale.ENGLISH);
            // Joda months run 1 to 12, hence the minus one below for Calendar.
            int month1 = parser1.parseDateTime(month).getMonthOfYear();

            intentmonth = month1 - 1;
            intentday = Integer.parseInt(date);
            intentyear = Integer.parseInt(year);

        }

        // When intentdata is null the intent fields are still 0 here; currentDate is then never
        // read, because nextPrevious uses calendar in that case.
        currentDate = Calendar.getInstance();
        currentDate.set(Calendar.YEAR, intentyear);
        currentDate.set(Calendar.MONTH, intentmonth);
        currentDate.set(Calendar.DATE, intentday);
        formattedDate = String.valueOf(currentDate.getTime());
        dateFormatintent = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
        viewdf = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
        // Replaces the value set above; the text shown for the no-intent case is today's date from
        // calendar.
        formattedDate = viewdf.format(calendar.getTime());
        if(intentdata==null) {
            panchangdate.setText(formattedDate);
        }else{
            // The passed string is shown as given, not reformatted.
            panchangdate.setText(intentdata);
        }

        day = calendar.get(Calendar.DATE);
        month = calendar.get(Calendar.MONTH);

        year = calendar.get(Calendar.YEAR);



        if (intentdata == null) {
            // Midnight of the chosen day (hour and minute 0); the two branches differ only in
            // where year, month and day come from.
            Panchang astrosoftPanchang1 = new Panchang(new GregorianCalendar(year, month, day, 0, 0));
            // The returned string is discarded; the static Panchang fields are read right after
            // this call here and in nextPrevious, so keep that order.
            astrosoftPanchang1.toString();
            weekday = Panchang.weekday123;
            nakshatra = Panchang.nakshathra123;
            tithi = Panchang.tithi123;
            paksha = Panchang.pak123;
            yoga = Panchang.yoga123;
            karan = Panchang.karana123;
            da.setText(weekday);
            naksh.setText(nakshatra);
            tith.setText(tithi);
            pak.setText(paksha);
            yog.setText(yoga);
            karn.setText(karan);

        } else {
            Panchang astrosoftPanchang2 = new Panchang(new GregorianCalendar(intentyear, intentmonth, intentday, 0, 0));
            astrosoftPanchang2.toString();
            weekday = Panchang.weekday123;
            nakshatra = Panchang.nakshathra123;
            tithi = Panchang.tithi123;
            paksha = Panchang.pak123;
            yoga = Panchang.yoga123;
            karan = Panchang.karana123;
            da.setText(weekday);
            naksh.setText(nakshatra);
            tith.setText(tithi);
            pak.setText(paksha);
            yog.setText(yoga);
            karn.setText(karan);
        }

        // Each tap moves the active calendar by one day and recomputes every field.
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextPrevious(-1);
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextPrevious(+1);
            }
        });

        panchangdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("id",panchangdate.getText().toString());
                String date = panchangdate.getText().toString();
                // The current header text goes to MyCalendarActivity as "todaydate"; finish() then
                // destroys this screen, and onDestroy stops the ad loop.
                Intent intent = new Intent(getApplicationContext(), MyCalendarActivity.class);
                intent.putExtra("todaydate", date);
                startActivity(intent);
                finish();
            }
        });
        relativeLayoutfooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until an ad with a non-empty link has been fetched.
                if (addtext != null && addlink != null && !addlink.isEmpty()){
                    Uri uri =  Uri.parse(addlink);
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(intent);
                }
            }
        });
        // Runs the first tick at once; later ticks are spaced 3000 ms apart by the Runnable
        // itself.
        handler.post(sendData);
    }

    /**
     * Prints each time zone from AstrosoftTimeZone.availableTimeZones() to standard output and
     * returns 0 in every case.
     */
    public static int getTime() {
        for (AstrosoftTimeZone tz : AstrosoftTimeZone.availableTimeZones()) {
            System.out.println(tz);
        }
        return 0;
    }

    /**
     * Moves the calendar in use by i days, shows it, then rebuilds day, month and year from the
     * formatted text to build the Panchang. Calendar.add rolls across months and years, so i = -1
     * on the first of a month gives the last day of the month before.
     */
    public void nextPrevious(int i) {
        if (intentdata == null) {
            calendar.add(Calendar.DATE, i);
            shownDate = viewdf.format(calendar.getTime());
            panchangdate.setText(shownDate);
        } else {
            currentDate.add(Calendar.DATE, i);
            shownDate = dateFormatintent.format(currentDate.getTime());
            panchangdate.setText(shownDate);
        }
        // Both formatters use the "dd MMMM yyyy" English pattern, so the split always yields
        // exactly three parts.
        String[] split = shownDate.split(" ");
        String date = split[0];
        String month = split[1];
        String year = split[2];

        // Locals shadow the fields day, month and year, which stay at the values set in onCreate.
        int day = Integer.parseInt(date);
        int year1 = Integer.parseInt(year);
        DateTimeFormatter parser1 = DateTimeFormat.forPattern("MMM").withLocale(Locale.ENGLISH);
        int month1 = parser1.parseDateTime(month).getMonthOfYear();
        int month2 = month1 - 1;
        Panchang astrosoftPanchang = new Panchang(new GregorianCalendar(year1, month2, day, 0, 0));
        astrosoftPanchang.toString();
        weekday = Panchang.weekday123;
        nakshatra = Panchang.nakshathra123;
        tithi = Panchang.tithi123;
        paksha = Panchang.pak123;
        yoga = Panchang.yoga123;
        karan = Panchang.karana123;
        da.setText(weekday);
        naksh.setText(nakshatra);
        tith.setText(tithi);
        pak.setText(paksha);
        yog.setText(yoga);
        karn.setText(karan);
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so no new add task starts after destroy; a task already running
        // still finishes and writes to the old views.
        handler.removeCallbacks(sendData);
    }

    @Override
    public void onBackPressed() {
        // Back asks first; Yes sends the user to the home screen and finishes this activity.
        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setMessage("Do you want to exit?");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        // CLEAR_TOP only clears activities that sit above a matching one in the
                        // target task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        dialog.cancel();
                    }
                });
        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    public void checknet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo (no active network) gives false.
        isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
    /**
     * Fetches the footer ad as XML. The result is passed back through the outer fields addtext and
     * addlink, not through the task's return value; onPostExecute sets them on the UI thread.
     */
    public class add extends AsyncTask<String, Void, String> {

        TextView asynctext;
        /**
         * Must be a MainActivity, since onPostExecute casts it to reach footertext.
         */
        Context tempcon;
        /**
         * Written on the background thread in doInBackground and read in onPostExecute; AsyncTask
         * makes those writes visible to the main thread.
         */
        String text, link;

        public add(TextView asynctext, Context tempcon) {
            this.asynctext = asynctext;
            this.tempcon = tempcon;
        }

        @Override
        protected String doInBackground(String... strings) {
            InputStream in_s = null;
            try {
                // Appends a random double in [0, 2) as text, so each request uses a different URL
                // string.
                URL url = new URL(ApiKeys.addd + (Math.random() * 2));

                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(false);
                XmlPullParser parser = factory.newPullParser();
                // Null on any connection or read-start failure, in which case parsing is skipped
                // and text stays null.
                in_s = getInputStream(url);
                if (in_s != null) {
                    parser.setInput(in_s, "UTF_8");
                    int eventType = parser.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_TAG:
                                String name = parser.getName();
                                // Attributes are taken by position, first as text and second as
                                // link; when several HTInfo tags appear, the last one wins.
                                if (name.equalsIgnoreCase("HTInfo")) {
                                    text = parser.getAttributeValue(0);
                                    link = parser.getAttributeValue(1);
                                }
                                break;
                            case XmlPullParser.END_TAG:
                                String name1 = parser.getName();
                                if (name1.equalsIgnoreCase("HTInfo")) {
                                }
                                break;
                        }
                        eventType = parser.next();
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Closed in every path that opened a stream, including after a parse error.
                    if (in_s != null)
                        in_s.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // The result is always null; onPostExecute reads the fields instead.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // When a fetch fails, text is null, so the previous ad and link stay and are set again
            // on the footer.
            if (text != null) {
                addtext = text;
                addlink = link;
            }
            ((MainActivity) tempcon).footertext.setText(addtext);
            super.onPostExecute(s);
        }

        public InputStream getInputStream(URL url) {
            try {
                URLConnection connection = url.openConnection();
                // execute() queues tasks on AsyncTask's serial executor, so a slow fetch (up to 5
                // s to connect and 4 s per read) delays the ticks queued behind it.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(4000);
                return connection.getInputStream();
            } catch (IOException e) {
                // Any IOException, including timeouts, becomes null instead of propagating.
                return null;
            }
        }
    }

    // Refreshes the footer ad every 3 seconds while connected
    private final Runnable sendData = new Runnable(){
        // The loop reposts itself even when isConnected is false. While connected, each tick
        // starts a new task whether or not the last one has finished. An exception thrown before
        // postDelayed ends the loop, and so does onDestroy.
        public void run(){
            try {
                if(isConnected) {

                    // The current activity is passed as the Context that onPostExecute casts back.
                    new add(footertext, MainActivity.this).execute();
                }
                Log.e("handler ", "mainactivity");
                handler.postDelayed(this, 3000);
            }
            catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
}
