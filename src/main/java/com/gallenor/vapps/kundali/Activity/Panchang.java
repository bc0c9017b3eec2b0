/*
 * Shows the panchang (weekday, nakshatra, tithi, paksha, yoga, karana) for a day and lets the user
 * step through days or pick one. Each computation constructs app.astrosoft.core.Panchang for a
 * midnight GregorianCalendar, then copies its static result fields into the six static TextViews.
 * The first result comes from the PanchangData background task for today's date, and later results
 * are computed on the UI thread. The field intentdata decides which calendar is stepped: it is
 * null until a date is picked, so previous/next move `calendar`; after updateDisplay sets it, they
 * move `currentDate`. The screen also sizes its header and logo from the screen height, sets text
 * sizes by screen-size class, loads ads, and opens the footer link in a browser.
 */
package com.gallenor.vapps.kundali.Activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gallenor.vapps.kundali.Classes.Admob;
import com.gallenor.vapps.kundali.Classes.LocaleHelper;
import com.gallenor.vapps.kundali.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class Panchang extends AppCompatActivity {

    Calendar c;
    int day;
    int month;
    int year;
    /**
     * Holds the label text set in onCreate; it is first assigned a Date string and then replaced
     * by the formatted `calendar` date.
     */
    String formattedDate ;
    int height;
    private int mDay;
    private int mMonth;
    private int mYear;
    SimpleDateFormat viewdf;
    /**
     * Last label text written by nextPrevious, split back into day, month name and year to run the
     * computation.
     */
    String shownDate=null;
    /**
     * Dialog id passed to showDialog by the date label and matched in onCreateDialog.
     */
    static final int DATE_DIALOG_ID = 0;
    /**
     * Static so the activity's computation paths can all write the six result views; they are
     * assigned in onCreate before any task runs.
     */
    public  static TextView tith,pak,yog,karn,naksh,da;
    public  static final String tag="main_activity";
    /**
     * Today at creation; this is the date stepped by nextPrevious while no date has been picked.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Refreshed by checknet before the ad setup and before each footer click is handled.
     */
    boolean isConnected=false;
    /**
     * Ad text and its link are filled from the HTInfo tag by the add task; the footer click opens
     * addlink.
     */
    public String addtext="";
    TextView ctext1,ctext2,ctext3,ctext4,ctext5,ctext6;
    public String addlink="";
    /**
     * The date stepped by nextPrevious once a date has been picked, rebuilt by updateDisplay on
     * each pick.
     */
    Calendar currentDate;
    /**
     * Year, month (0-based, as in Calendar) and day of the picked date, reset to today in
     * onCreateDialog and overwritten by the picker listener.
     */
    int intentyear;
    int intentmonth;
    int intentday;
    /**
     * Null until updateDisplay runs; while null, onCreate starts the background computation and
     * nextPrevious steps `calendar` instead of `currentDate`.
     */
    String intentdata;
    String nakshatra;
    String tithi;
    String paksha;
    String yoga;
    String karan;
    String weekday;
    /**
     * Language stored by LocaleHelper at creation, restored before leaving for Home.
     */
    String lan="";
    SimpleDateFormat dateFormatintent;
    TextView panchangdate,footertext,heading,pandata;
    Button previous,next;
    RelativeLayout relativeLayoutheader,relativeLayoutfooter,footer;
    /**
     * Stores the picked date and redraws through updateDisplay; monthOfYear is 0-based, like
     * Calendar.MONTH.
     */
    DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int yearSelected,
                                      int monthOfYear, int dayOfMonth) {
                    intentyear = yearSelected;
                     intentmonth = monthOfYear;
                     intentday = dayOfMonth;
                    updateDisplay();
                }
            };
    ImageView optionmeunbtn,logou;
    int footerheight;
    int headerheight;
    int logoHW;
    Handler handler = new Handler();
/**
 * Screen-size class (SCREENLAYOUT_SIZE_MASK bits), used for text sizes here and in customtoast.
 */
int screenSize;
    LinearLayout  toastlinear;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panchang);

        // When the stored language is "hi", the context is switched to English for this screen;
        // otherwise the stored language is reapplied. lan keeps the stored value either way, so it
        // can be restored on exit.
        lan= LocaleHelper.getLanguage(getApplicationContext());
        if( lan.equals("hi")){
            LocaleHelper.setLocale(getApplicationContext(), "en");
        } else {
            LocaleHelper.setLocale(getApplicationContext(), lan);
        }
        heading = (TextView)findViewById(R.id.heading);
        panchangdate=(TextView)findViewById(R.id.panchangdate);
        footertext = (TextView) findViewById(R.id.footerads);
        previous = (Button)findViewById(R.id.previous);
        next = (Button)findViewById(R.id.next);
        logou=(ImageView)findViewById(R.id.panchanglogo);

        relativeLayoutfooter =(RelativeLayout)findViewById(R.id.footer);
        relativeLayoutheader =(RelativeLayout)findViewById(R.id.header);
        da = (TextView) findViewById(R.id.day);
        naksh = (TextView) findViewById(R.id.Nakshatra);
        tith = (TextView) findViewById(R.id.tithi);

        pak = (TextView) findViewById(R.id.Paksha);
        yog = (TextView) findViewById(R.id.Yoga);
        karn = (TextView) findViewById(R.id.karan);

        ctext1 = (TextView) findViewById(R.id.ctext1);
        ctext2 = (TextView) findViewById(R.id.ctext2);
        ctext3 = (TextView) findViewById(R.id.ctext3);
        ctext4 = (TextView) findViewById(R.id.ctext4);
        ctext5 = (TextView) findViewById(R.id.ctext5);
        ctext6 = (TextView) findViewById(R.id.ctext6);

        // Header height is 8% of the screen height in pixels, with integer division: a 1920 px
        // screen gives 15360/100 = 153 px.
        final DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        height = dm.heightPixels;
        headerheight=(height*8)/100;
        relativeLayoutheader.getLayoutParams().height=headerheight;

        footerheight=(height*8)/100;
        // Logo is a square 95% of the footer height: 153*95/100 = 145 px on a 1920 px screen.
        logoHW=footerheight*95/100;
        logou.getLayoutParams().height=logoHW;
        logou.getLayoutParams().width=logoHW;
        logou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LocaleHelper.setLocale(getApplicationContext(),lan);
                Intent intent = new Intent(getApplicationContext(), Home.class);
                startActivity(intent);
                finish();
            }
        });
        // The interstitial is loaded only when the "no" extra equals Splash1.result; a missing
        // extra reads as 0.
        int no = getIntent().getIntExtra("no",0);
        if(no == Splash1.result) {
            Admob.LoadInterestitialAd(this);
        }
        // Connectivity is checked first so adMob1 receives the current isConnected value.
        checknet();
        AdView mAdView = (AdView)findViewById(R.id.adView);
        Admob.adMob1(getApplicationContext(),getString(R.string.admob_app_id),mAdView,relativeLayoutfooter,isConnected,height);

        checknet();
        // Only exactly LARGE, NORMAL or SMALL get fixed sizes below; XLARGE and undefined classes
        // keep the layout's text sizes.
        screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        if(screenSize==Configuration.SCREENLAYOUT_SIZE_LARGE)
        {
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

        if (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL)
        {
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

        if (screenSize==Configuration.SCREENLAYOUT_SIZE_SMALL)
        {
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

        // currentDate is rebuilt by updateDisplay before nextPrevious reads it, because
        // nextPrevious uses it only after intentdata is set.
        currentDate = Calendar.getInstance();
        currentDate.set(Calendar.YEAR, intentyear);
        currentDate.set(Calendar.MONTH, intentmonth);
        currentDate.set(Calendar.DATE, intentday);

        formattedDate =String.valueOf(currentDate.getTime());
        // Both formats give a two-digit day, the full month name in the default locale and a
        // four-digit year. nextPrevious parses the month name with an English locale, so it relies
        // on this text being English.
        dateFormatintent = new SimpleDateFormat("dd MMMM yyyy");
        viewdf = new SimpleDateFormat("dd MMMM yyyy");
        formattedDate = viewdf.format(calendar.getTime());
        panchangdate.setText(formattedDate);
        // These fields are read by PanchangData.doInBackground, so they must be set before
        // execute() below.
        day = calendar.get(Calendar.DATE);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        // Always true on creation, so the first panchang is computed off the UI thread behind a
        // progress dialog.
        if(intentdata==null){

            PanchangData panchangData =new PanchangData();
            panchangData.execute();
        }


        // Both buttons step one day through nextPrevious, which recomputes and redraws all six
        // values.
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextPrevious(-1);
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                nextPrevious(1);
            }
        });

        // Opens the picker through the managed-dialog API, which builds it in onCreateDialog.
        panchangdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                                showDialog(DATE_DIALOG_ID);
            }
        });



        // The link is opened only when a network is available and the footer shows text; if no app
        // can handle ACTION_VIEW, a custom toast is shown instead.
        relativeLayoutfooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checknet();
                if (isConnected)
                {
                    if(footertext.length()!=0)
                    {
                        try
                        {
                            if (addtext!=null)
                            {
                                Uri uri=Uri.parse(addlink);
                                Intent launchBrowser=new Intent(Intent.ACTION_VIEW,uri);
                                startActivity(launchBrowser);
                            }
                        }catch (ActivityNotFoundException e){
                            customtoast("No application can handle this request. Please install a Webbrowser.");
                        }
                    }

                }
            }
        });



    }

    /**
     * Activity.showDialog calls this only the first time an id is shown, and each call resets the
     * intent fields to today. Ids other than DATE_DIALOG_ID get null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Calendar c = Calendar.getInstance();
        intentyear = c.get(Calendar.YEAR);
        intentmonth = c.get(Calendar.MONTH);
        intentday = c.get(Calendar.DAY_OF_MONTH);
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this, mDateSetListener, intentyear, intentmonth, intentday );
        }
        return null;
    }
    /**
     * Marks that a date was picked, rebuilds currentDate from the picked fields and writes the
     * label as two-digit day, month name and year. For example, intentday 5 with intentmonth 2
     * gives "05" and monthNames[2], the third month. The panchang is then computed on the UI
     * thread.
     */
    private void updateDisplay() {
        intentdata="abc";
        currentDate = Calendar.getInstance();
        currentDate.set(Calendar.YEAR, intentyear);
        currentDate.set(Calendar.MONTH, intentmonth);
        currentDate.set(Calendar.DATE, intentday);

        DateFormatSymbols dfsyms = new DateFormatSymbols();
        String monthNames[] = dfsyms.getMonths();
        final DecimalFormat form = new DecimalFormat("00");
        String date = form.format(intentday);
        String month=monthNames[intentmonth];
        panchangdate.setText(date+" "+month+" "+intentyear);

        // toString() computes the values published in the static fields read below
        new app.astrosoft.core.Panchang(new GregorianCalendar(intentyear,intentmonth,intentday,0,0)).toString();
        weekday = app.astrosoft.core.Panchang.weekday123;
        nakshatra=app.astrosoft.core.Panchang.nakshathra123;
        tithi=app.astrosoft.core.Panchang.tithi123;
        paksha=app.astrosoft.core.Panchang.pak123;
        yoga=app.astrosoft.core.Panchang.yoga123;
        karan=app.astrosoft.core.Panchang.karana123;

        da.setText(weekday);
        naksh.setText(nakshatra);
        tith.setText(tithi);
        pak.setText(paksha);
        yog.setText(yoga);
        karn.setText(karan);

    }


    /**
     * count is the day offset, -1 or +1 from the buttons. The calendar chosen by intentdata is
     * moved, its date is written to the label, and that label text is parsed back. "08 March" plus
     * a year splits into three tokens; "March" parses to month 3, and subtracting 1 gives 2, the
     * 0-based month GregorianCalendar expects.
     */
    public  void  nextPrevious(int count){
        if(intentdata==null){
            calendar.add(Calendar.DATE, count);
            shownDate =viewdf.format(calendar.getTime());
            panchangdate.setText(shownDate);
        }else {
            currentDate.add(Calendar.DATE, count);
            shownDate =dateFormatintent.format(currentDate.getTime());
            panchangdate.setText(shownDate);
        }

        String[] parsedate = shownDate.split(" ");

        String dayText = parsedate[0];//"08"
        final String monthText = parsedate[1];//march
        String yearText = parsedate[2];
        // These locals shadow the day, month and year fields, which keep the creation-time date
        // used by PanchangData.
        final   int day = Integer.parseInt(dayText);//8
        int year = Integer.parseInt(yearText);
        DateTimeFormatter monthFormatter = DateTimeFormat.forPattern("MMM");
        DateTime monthDate = monthFormatter.withLocale(Locale.ENGLISH).parseDateTime(monthText);
        int month = monthDate.getMonthOfYear();
        month=month-1;
        // The time is midnight (hour 0, minute 0) of the parsed day, matching the other
        // computation paths.
        new app.astrosoft.core.Panchang(new GregorianCalendar(year,month,day,0,0)).toString();
        weekday = app.astrosoft.core.Panchang.weekday123;
        nakshatra=app.astrosoft.core.Panchang.nakshathra123;
        tithi=app.astrosoft.core.Panchang.tithi123;
        paksha=app.astrosoft.core.Panchang.pak123;
        yoga=app.astrosoft.core.Panchang.yoga123;
        karan=app.astrosoft.core.Panchang.karana123;
        da.setText(weekday);
        naksh.setText(nakshatra);
        tith.setText(tithi);
        pak.setText(paksha);
        yog.setText(yoga);
        karn.setText(karan);

    }


    /**
     * Shows a non-cancelable progress dialog, runs the computation on a worker thread, then copies
     * the static results into the views on the UI thread and dismisses the dialog.
     */
    class PanchangData extends AsyncTask<String, Void, String>
    {
        ProgressDialog pd;

        @Override
        protected void onPreExecute()
        {
            pd= new ProgressDialog(Panchang.this);
            pd.setMessage("Please Wait....");
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings)
        {
            // Uses the day, month and year fields set in onCreate; the result is read only from
            // the static fields in onPostExecute.
            new app.astrosoft.core.Panchang(new GregorianCalendar(year,month,day,0,0)).toString();

            return null;
        }

        @Override
        protected void onPostExecute(String result)
        {
           // Runs on the UI thread after doInBackground returns, so the static results are already
           // set.
           weekday = app.astrosoft.core.Panchang.weekday123;
            nakshatra=app.astrosoft.core.Panchang.nakshathra123;
            tithi=app.astrosoft.core.Panchang.tithi123;
            paksha=app.astrosoft.core.Panchang.pak123;
            yoga=app.astrosoft.core.Panchang.yoga123;
            karan=app.astrosoft.core.Panchang.karana123;
            da.setText(weekday);
            naksh.setText(nakshatra);
            tith.setText(tithi);
            pak.setText(paksha);
            yog.setText(yoga);
            karn.setText(karan);

            pd.cancel();
            handler.post(sendData);


        }
    }
    private final Runnable sendData = new Runnable(){
        public void run(){
        }
    };

    /**
     * Fetches XML from the ad server, walks the events with a pull parser, and stores the first
     * and second attributes of each HTInfo start tag in addtext and addlink. If there are several
     * HTInfo tags, the last one wins. Then it writes addtext to the footer of the given context.
     */
    public class add extends AsyncTask<String, Void, String>
    {

        TextView asynctext;
        Context tempcon;
        public add(TextView asynctext, Context tempcon)
        {
            this.asynctext=asynctext;
            this.tempcon=tempcon;
        }

        @Override
        protected String doInBackground(String... params)
        {
            // A value in [0, 2) is appended to the request as randomNum.
            double randomnum=(Math.random()*2);
            InputStream inputStream = null;

            try
            {
                URL url=new URL("http://www.adserver.example/servlet/HTMLAdv?hTCategory=SpecialDeals&randomNum="+randomnum);
                XmlPullParserFactory parserFactory= XmlPullParserFactory.newInstance();
                parserFactory.setNamespaceAware(false);
                XmlPullParser parser=parserFactory.newPullParser();
                // A null stream means the connection failed, and parsing is skipped so addtext and
                // addlink keep their previous values.
                inputStream = getInputStream(url);
                if (inputStream!=null)
                {
                    parser.setInput(inputStream, "UTF_8");
                    int eventType = parser.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT)
                    {
                        switch (eventType)
                        {
                            case XmlPullParser.START_DOCUMENT:
                                break;
                            case XmlPullParser.START_TAG:
                                // The tag name is compared case-insensitively, and attributes are
                                // read by position, so the ad text must come first and the link
                                // second.
                                if (parser.getName().equalsIgnoreCase("HTInfo"))
                                {
                                    addtext=parser.getAttributeValue(0);
                                    addlink=parser.getAttributeValue(1);
                                }
                                break;
                            case XmlPullParser.END_TAG:
                                if (parser.getName().equalsIgnoreCase("HTInfo"));
                                break;
                            default:
                                break;
                        }
                        // Advances to the next event; the loop ends at END_DOCUMENT, and a parse
                        // error goes to the XmlPullParserException handler.
                        eventType=parser.next();
                    }
                }
            }
            catch (MalformedURLException e)
            {
                e.printStackTrace();
            }
            catch (XmlPullParserException e)
            {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            finally
            {
                // Closes the stream on every path, including after a parse or read exception.
                try
                {
                    if (inputStream!=null)
                        inputStream.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s)
        {
            ((MainActivity)tempcon).footertext.setText(addtext);
            super.onPostExecute(s);
        }

        /**
         * Opens the URL with a 5 s connect timeout and a 4 s read timeout; any IOException gives
         * null, which the caller treats as no data.
         */
        public InputStream getInputStream(URL url)
        {
            try
            {
                URLConnection conn = url.openConnection();
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(4000);
                return conn.getInputStream();
            }
            catch (IOException e)
            {
                return null;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Restores the stored language before returning to Home with extra "no" = 4.
     */
    @Override
    public void onBackPressed() {
        LocaleHelper.setLocale(getApplicationContext(),lan);
        Intent intent = new Intent(getApplicationContext(),Home.class);
        intent.putExtra("no",4);
        startActivity(intent);
        finish();

    }
    /**
     * isConnected is true only when an active network exists and is connected or connecting; no
     * active network gives false.
     */
    public  void checknet(){
        ConnectivityManager connectivity = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo net = connectivity.getActiveNetworkInfo();
        isConnected = net != null && net.isConnectedOrConnecting();
    }

    /**
     * Inflates the custom toast layout and shows it centered, offset downward by 25% of the screen
     * height (480 px on a 1920 px screen). The text size is then set by screen class, and here
     * LARGE and above share size 36.
     */
    public  void customtoast(String message)
    {
        toastlinear = (LinearLayout) getLayoutInflater().inflate(R.layout.toast, (ViewGroup) findViewById(R.id.toast_linear));
        TextView toastText = (TextView) toastlinear.findViewById(R.id.toast_text);
        toastText.setText(message);
        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, height*25/100);
        toast.setView(toastlinear);
        toast.show();

        if(screenSize>=Configuration.SCREENLAYOUT_SIZE_LARGE)
        {
            toastText.setTextSize(36);
        }
        else if(screenSize==Configuration.SCREENLAYOUT_SIZE_NORMAL)
        {
            toastText.setTextSize(23);
        }
        else if(screenSize==Configuration.SCREENLAYOUT_SIZE_SMALL)
        {
            toastText.setTextSize(18);
        }
    }

}
