/*
 * Shows today's planetary transit positions as an astrological chart, either as a south-style grid
 * of twelve nine-slot blocks or as a north-style chart of twelve numbered houses, chosen by the
 * "str" fragment argument. onCreateView binds the text views and groups them into ordered lists,
 * and that order decides which view stands for which sign or house. It then calls getData, which
 * the Ascendant and Moon buttons also call after setting startFrom. getData clears every view,
 * loads today's planet strings from the static SwissHelper lists, turns each one into a sign
 * number through arr_Sunsign and writes planet labels into the chart. The starting sign comes from
 * PlanetChartData.start_index_house for the ascendant or from Horoscope.RASI_STR for the moon, and
 * the setIndex methods map it to a number from 1 to 12.
 */
package com.gallenor.vapps.kundali.Fragments;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.astrosoft.beans.PlanetChartData;
import app.astrosoft.core.Ephemeris;
import app.astrosoft.core.Horoscope;
import app.astrosoft.ui.AstroSoft;
import app.astrosoft.util.SwissHelper;

import com.gallenor.vapps.kundali.Classes.Ads;
import com.gallenor.vapps.kundali.Classes.Fontsize;
import com.gallenor.vapps.kundali.Classes.LocaleHelper;
import com.gallenor.vapps.kundali.R;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Fragment_transit extends Fragment {
        /**
         * current_year and current_month are copied from the AstroSoft statics at the start of
         * each getData call.
         */
        int current_month,current_year,current_date;
    /**
     * North-style chart views: lbl1 to lbl12 show each house's sign number in red, and d1 to d12
     * show the planets in that house in black. footertext is the view that the ad runnable writes
     * to.
     */
    TextView lbl1, lbl2, lbl3, lbl4, lbl5, lbl6, lbl7, lbl8, lbl9, lbl10, lbl11, lbl12,footertext;
    TextView d1, d2, d3, d4, d5, d6, d7, d8, d9, d10, d11, d12;
    /**
     * South-style chart: twelve blocks of nine text slots. Each block lists the labels of
     * everything placed in its sign, and getData fills the slots from slot 1 upward.
     */
    TextView blockonetext1,blockonetext2,blockonetext3,blockonetext4,blockonetext5,blockonetext6,blockonetext7,blockonetext8,blockonetext9,
             blocktwotext1,blocktwotext2,blocktwotext3,blocktwotext4,blocktwotext5,blocktwotext6,blocktwotext7,blocktwotext8,blocktwotext9,
    blockthreetext1,blockthreetext2,blockthreetext3,blockthreetext4,blockthreetext5,blockthreetext6,blockthreetext7,blockthreetext8,blockthreetext9,
    blockfourtext1,blockfourtext2,blockfourtext3,blockfourtext4,blockfourtext5,blockfourtext6,blockfourtext7,blockfourtext8,blockfourtext9,
    blockfivetext1,blockfivetext2,blockfivetext3,blockfivetext4,blockfivetext5,blockfivetext6,blockfivetext7,blockfivetext8,blockfivetext9,
    blocksixtext1,blocksixtext2,blocksixtext3,blocksixtext4,blocksixtext5,blocksixtext6,blocksixtext7,blocksixtext8,blocksixtext9,
    blockseventext1,blockseventext2,blockseventext3,blockseventext4,blockseventext5,blockseventext6,blockseventext7,blockseventext8,blockseventext9,
    blockeighttext1,blockeighttext2,blockeighttext3,blockeighttext4,blockeighttext5,blockeighttext6,blockeighttext7,blockeighttext8,blockeighttext9,
    blockninetext1,blockninetext2,blockninetext3,blockninetext4,blockninetext5,blockninetext6,blockninetext7,blockninetext8,blockninetext9,
    blocktentext1,blocktentext2,blocktentext3,blocktentext4,blocktentext5,blocktentext6,blocktentext7,blocktentext8,blocktentext9,
    blockeleventext1,blockeleventext2,blockeleventext3,blockeleventext4,blockeleventext5,blockeleventext6,blockeleventext7,blockeleventext8,blockeleventext9,
    blocktwelvetext1,blocktwelvetext2,blocktwelvetext3,blocktwelvetext4,blocktwelvetext5,blocktwelvetext6,blocktwelvetext7,blocktwelvetext8,blocktwelvetext9;
    /**
     * linearLayout_chartrasi holds the south grid and northrashi the north chart. onCreateView
     * makes one visible and hides the other.
     */
    LinearLayout linearLayout_chartrasi,northrashi;
    String convertmonth_name;

    ArrayList<TextView> divisionalchart_list_start_index = new ArrayList<>();

    TextView heading_divisionalcharts, centertext_divisional;
    /**
     * Language code from LocaleHelper, read once in onCreateView. "en" shows planet abbreviations
     * as they are, and any other value sends them through translatedString.
     */
    String strlan = "";
    Spinner spinner_divisionalcharts;
    /**
     * Static, so every instance shares it and the last onCreateView to run sets it. It holds only
     * the SCREENLAYOUT_SIZE bits of the configuration.
     */
    public static int screenSize_category;
    public  String tag="divisional charts";
    boolean ontouch=false;
    AstroSoft astroSoft = new AstroSoft();
    String[] array_spinner = {"Bhava", "Hora", "Drekkana", "Chaturtamsa", "Navamsa", "Saptamsa", "Dasamsa",
            "Dwadasamsa", "Shodasamsa", "Vimshamsa", "ChaturVimshamsa", "Bhamsa", "Trimshamsa", "Khavedamsa",
            "Akshvedamsa", "Shastiamsa", "Panchamsa", "Shashtamsa", "Ashtamsa", "Ekadamsa"};
    String[] rasiarray = {"Vrishabha", "Dhanus", "Simha", "Mithuna", "Kataka", "Kanya", "Meena",
            "Mesha", "Thula", "Vrichika"};
    String[] planet = {"Su", "Mo", "Ma", "Me", "Ju", "Ve", "Sa", "Ra", "Ke", "As"};
    ArrayAdapter<String> arrayAdapter;
    /**
     * The twelve block arrays in layout order, one to twelve. clear() walks this list.
     */
    List<TextView[]> arrAll = new ArrayList<>();
    /**
     * Index k holds the block for sign number k+1, in the order built in onCreateView, so sign 1
     * uses block two and sign 12 uses block one.
     */
    List<TextView[]> arrlabelST = new ArrayList<>(); //array list South block
    ArrayList<String> arrOrderRashi = new ArrayList<>();
    ArrayList<TextView> arrR = new ArrayList<>(); //array list North block
    ArrayList<TextView> arrlabel1 = new ArrayList<>();//array list North block
    ArrayList<String> arrP = new ArrayList<>();
    /**
     * "south" selects the grid. Any other string selects the north chart.
     */
    String chartStyle = "";

    Button ascbtn,moonbtn;
    /**
     * The nine planet strings for today, in the same order as arrP1.
     */
    ArrayList<String> arrfinal = new ArrayList<>();
    /**
     * Each position plus one is a sign number, so "Leo" at index 4 gives 5. getData matches these
     * with contains against each planet string.
     */
    String[] arr_Sunsign = {"Ari", "Tau", "Gem", "Can", "Leo", "Vir",
            "Lib", "Sco", "Sag", "Cap", "Aqu", "Pis"};
    /**
     * Sign numbers found in arrfinal, in scan order. getData reads entry k as planet arrP1[k].
     */
    ArrayList<Integer> arrNumber = new ArrayList<>();
    /**
     * The first two letters give the chart label, so "Mercury" becomes "Me". The order must match
     * the order in which getData adds planets to arrfinal.
     */
    String[] arrP1 = {"Sun", "Moon", "Mars", "Mercury", "Jupiter", "Venus", "Saturn", "Rahu", "Ketu"};
    List<TextView> list1, list2, list3, list4, list5, list6, list7, list8, list9, list10,
            list11, list12;
    /**
     * "asc" or "moon". The two buttons set it, and getData uses it to pick the starting sign.
     */
    String startFrom = "asc";
    /**
     * Starting sign for the north chart. getData advances it while labelling the houses.
     */
    int index = 0;
    /**
     * Raw position strings for today. cleartext1 resets them to "" and getTransitData1 refills
     * them.
     */
    String sun,moon,mars,mercury,jupitor,venus,saturn,rahu,ketu;

    /**
     * The no-argument Handler uses the looper of the thread that constructs the fragment.
     */
    Handler handler_ad = new Handler();
    /**
     * Each run checks connectivity, starts an Ads task on footertext when connected, blanks
     * footertext and posts itself again ten seconds later. An exception thrown before postDelayed
     * is printed, and nothing reposts the runnable, so the cycle stops.
     */
    private final Runnable sendData = new Runnable() {
        @Override
        public void run() {
            Ads.checknet(getContext());
            try {
                if (Ads.isConnected) {
                    new Ads(footertext, getContext()).execute(new String[0]);
                }
                footertext.setText("");
                handler_ad.postDelayed(this, 10000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Fills the nine planet strings from the SwissHelper lists, using the first index whose date
     * entry equals today's day of the month. If no entry matches, the fields keep their values.
     * getData empties them beforehand, so the chart then shows no planets.
     */
    public  void getTransitData1(){
        // Today is formatted as dd/MM/yyyy and split on "/", so sp[0] is the two-digit day. For
        // example "07" is read as 7 by Integer.valueOf.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String s=df.format(new Date());
        String []sp=s.split("/");
        String date=sp[0];
        // The scan starts at index 1, so entry 0 of arraylist_date is never compared. All nine
        // planet lists are read at the matching index, so they must line up with the date list.
        for (int i=1;i<SwissHelper.arraylist_date.size();i++){
            if (Integer.valueOf(SwissHelper.arraylist_date.get(i))==Integer.valueOf(date)) {

                sun = SwissHelper.arraylist_sun.get(i);
                moon = SwissHelper.arraylist_moon.get(i);
                mars = SwissHelper.arraylist_mars.get(i);
                mercury = SwissHelper.arraylist_Mercury.get(i);
                jupitor = SwissHelper.arraylist_Jupiter.get(i);
                venus = SwissHelper.arraylist_Venus.get(i);
                saturn = SwissHelper.arraylist_Saturn.get(i);
                rahu = SwissHelper.arraylist_Rahu.get(i);
                ketu = SwissHelper.arraylist_Ketu.get(i);
                break;
            }
        }


    }

    /**
     * Stores the full name of month in convertmonth_name. The value goes straight into
     * Calendar.MONTH, which counts January as 0, and the name is spelled in the default locale.
     */
    public void convertMonthno(int month){
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("MMMM");
        calendar.set(Calendar.MONTH,month);
        convertmonth_name = format.format(calendar.getTime());

    }

    /**
     * Sign number from 1 to 12 where the chart starts, set by setIndex, setIndex1 and setIndex2.
     * It keeps its previous value, 0 at first, when no sign name matches.
     */
    int  int_start_index;
    /**
     * Rebuilt on every setIndex call from the ninth slot of each block.
     */
    ArrayList<TextView> list_start_index;


    /**
     * Inflates the layout and shows only the container for the chosen chart style. It then binds
     * and styles the views, builds the ordered view lists that getData indexes into, and draws the
     * chart once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.transit1, container, false);
        linearLayout_chartrasi = (LinearLayout) view.findViewById(R.id.linearlayout_divisional);


        northrashi=(LinearLayout)view.findViewById(R.id.northrashi);
        // getArguments must hold a "str" entry. "south" shows the grid, and any other value shows
        // the north chart.
        chartStyle =getArguments().getString("str");
        if (chartStyle.equals("south")) {
            linearLayout_chartrasi.setVisibility(View.VISIBLE);
            northrashi.setVisibility(View.GONE);
        } else {
            linearLayout_chartrasi.setVisibility(View.GONE);
            northrashi.setVisibility(View.VISIBLE);
        }

        // The saved language is applied before the translatedString calls below. translatedString
        // also applies strlan again before it returns.
        strlan = LocaleHelper.getLanguage(getActivity());
        LocaleHelper.setLocale(getActivity(),strlan);
        // Masking screenLayout leaves only SMALL, NORMAL, LARGE, XLARGE or UNDEFINED. The three
        // blocks below pick text sizes from it.
        screenSize_category = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);

        d1 = (TextView) view.findViewById(R.id.d1);
        d2 = (TextView) view.findViewById(R.id.d2);
        d3 = (TextView) view.findViewById(R.id.d3);
        d4 = (TextView) view.findViewById(R.id.d4);
        d5 = (TextView) view.findViewById(R.id.d5);
        d6 = (TextView) view.findViewById(R.id.d6);
        d7 = (TextView) view.findViewById(R.id.d7);
        d8 = (TextView) view.findViewById(R.id.d8);
        d9 = (TextView) view.findViewById(R.id.d9);
        d10 = (TextView) view.findViewById(R.id.d10);
        d11 = (TextView) view.findViewById(R.id.d11);
        d12 = (TextView) view.findViewById(R.id.d12);

        lbl1 = (TextView) view.findViewById(R.id.lbl1);
        lbl2 = (TextView) view.findViewById(R.id.lbl2);
        lbl3 = (TextView) view.findViewById(R.id.lbl3);
        lbl4 = (TextView) view.findViewById(R.id.lbl4);
        lbl5 = (TextView) view.findViewById(R.id.lbl5);
        lbl6 = (TextView) view.findViewById(R.id.lbl6);
        lbl7 = (TextView) view.findViewById(R.id.lbl7);
        lbl8 = (TextView) view.findViewById(R.id.lbl8);
        lbl9 = (TextView) view.findViewById(R.id.lbl9);
        lbl10 = (TextView) view.findViewById(R.id.lbl10);
        lbl11 = (TextView) view.findViewById(R.id.lbl11);
        lbl12 = (TextView) view.findViewById(R.id.lbl12);
        ascbtn=(Button)view.findViewById(R.id.ascendant);
        moonbtn=(Button)view.findViewById(R.id.moon);
        // translatedString returns the text itself when no string resource has this exact English
        // value.
        ascbtn.setText(translatedString("Ascendant"));
        moonbtn.setText(translatedString("Moon"));

        // arrlabel1 and arrR are paired by index. Label j holds the sign number of house j and
        // arrR j holds that house's planets, so both lists must keep the same house order. They
        // are emptied first, because a recreated view must not keep the old views in front.
        arrlabel1.clear();
        arrR.clear();
        arrlabel1.add(lbl1);
        arrlabel1.add(lbl2);
        arrlabel1.add(lbl3);
        arrlabel1.add(lbl4);
        arrlabel1.add(lbl5);
        arrlabel1.add(lbl6);
        arrlabel1.add(lbl7);
        arrlabel1.add(lbl8);
        arrlabel1.add(lbl9);
        arrlabel1.add(lbl10);
        arrlabel1.add(lbl11);
        arrlabel1.add(lbl12);

        arrR.add(d1);
        arrR.add(d2);
        arrR.add(d3);
        arrR.add(d4);
        arrR.add(d5);
        arrR.add(d6);
        arrR.add(d7);
        arrR.add(d8);
        arrR.add(d9);
        arrR.add(d10);
        arrR.add(d11);
        arrR.add(d12);

        // Sign numbers are shown in red and planet lists in black, for every screen size.
        lbl1.setTextColor(getResources().getColor(R.color.red));
        lbl2.setTextColor(getResources().getColor(R.color.red));
        lbl3.setTextColor(getResources().getColor(R.color.red));
        lbl4.setTextColor(getResources().getColor(R.color.red));
        lbl5.setTextColor(getResources().getColor(R.color.red));
        lbl6.setTextColor(getResources().getColor(R.color.red));
        lbl7.setTextColor(getResources().getColor(R.color.red));
        lbl8.setTextColor(getResources().getColor(R.color.red));
        lbl9.setTextColor(getResources().getColor(R.color.red));
        lbl10.setTextColor(getResources().getColor(R.color.red));
        lbl11.setTextColor(getResources().getColor(R.color.red));
        lbl12.setTextColor(getResources().getColor(R.color.red));

        d1.setTextColor(getResources().getColor(R.color.black));
        d2.setTextColor(getResources().getColor(R.color.black));
        d3.setTextColor(getResources().getColor(R.color.black));
        d4.setTextColor(getResources().getColor(R.color.black));
        d5.setTextColor(getResources().getColor(R.color.black));
        d6.setTextColor(getResources().getColor(R.color.black));
        d7.setTextColor(getResources().getColor(R.color.black));
        d8.setTextColor(getResources().getColor(R.color.black));
        d9.setTextColor(getResources().getColor(R.color.black));
        d10.setTextColor(getResources().getColor(R.color.black));
        d11.setTextColor(getResources().getColor(R.color.black));
        d12.setTextColor(getResources().getColor(R.color.black));
        // LARGE and XLARGE both pass this test and get 17 for planets and 19 for sign numbers.
        // UNDEFINED matches none of the three blocks and keeps the sizes set in the layout.
        if ((screenSize_category >= Configuration.SCREENLAYOUT_SIZE_LARGE)) {
            d1.setTextSize(17);
            d2.setTextSize(17);
            d3.setTextSize(17);
            d4.setTextSize(17);
            d5.setTextSize(17);
            d6.setTextSize(17);
            d7.setTextSize(17);
            d8.setTextSize(17);
            d9.setTextSize(17);
            d10.setTextSize(17);
            d11.setTextSize(17);
            d12.setTextSize(17);
            lbl1.setTextSize(19);
            lbl2.setTextSize(19);
            lbl3.setTextSize(19);
            lbl4.setTextSize(19);
            lbl5.setTextSize(19);
            lbl6.setTextSize(19);
            lbl7.setTextSize(19);
            lbl8.setTextSize(19);
            lbl9.setTextSize(19);
            lbl10.setTextSize(19);
            lbl11.setTextSize(19);
            lbl12.setTextSize(19);

        }
        if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            d1.setTextSize(15);
            d2.setTextSize(15);
            d3.setTextSize(15);
            d4.setTextSize(15);
            d5.setTextSize(15);
            d6.setTextSize(15);
            d7.setTextSize(15);
            d8.setTextSize(15);
            d9.setTextSize(15);
            d10.setTextSize(15);
            d11.setTextSize(15);
            d12.setTextSize(15);
            lbl1.setTextSize(17);
            lbl2.setTextSize(17);
            lbl3.setTextSize(17);
            lbl4.setTextSize(17);
            lbl5.setTextSize(17);
            lbl6.setTextSize(17);
            lbl7.setTextSize(17);
            lbl8.setTextSize(17);
            lbl9.setTextSize(17);
            lbl10.setTextSize(17);
            lbl11.setTextSize(17);
            lbl12.setTextSize(17);

        }
        if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            d1.setTextSize(13);
            d2.setTextSize(13);
            d3.setTextSize(13);
            d4.setTextSize(13);
            d5.setTextSize(13);
            d6.setTextSize(13);
            d7.setTextSize(13);
            d8.setTextSize(13);
            d9.setTextSize(13);
            d10.setTextSize(13);
            d11.setTextSize(13);
            d12.setTextSize(13);
            lbl1.setTextSize(15);
            lbl2.setTextSize(15);
            lbl3.setTextSize(15);
            lbl4.setTextSize(15);
            lbl5.setTextSize(15);
            lbl6.setTextSize(15);
            lbl7.setTextSize(15);
            lbl8.setTextSize(15);
            lbl9.setTextSize(15);
            lbl10.setTextSize(15);
            lbl11.setTextSize(15);
            lbl12.setTextSize(15);
        }

        // Highlights the pressed button, sets startFrom to "asc" and redraws. getData reads
        // startFrom to choose the ascendant or moon sign as the starting point.
        ascbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ascbtn.setBackgroundColor(Color.parseColor("#ff4000"));
                moonbtn.setBackgroundColor(Color.parseColor("#80FFFFFF"));
                ascbtn.setTextColor(Color.parseColor("#ffffff"));
                moonbtn.setTextColor(Color.parseColor("#111111"));
                startFrom = "asc";

                getData();
            }
        });

        // Mirrors the ascendant listener with the colours swapped. startFrom becomes "moon", so
        // getData takes the starting sign from Horoscope.RASI_STR.
        moonbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                moonbtn.setBackgroundColor(Color.parseColor("#ff4000"));
                ascbtn.setBackgroundColor(Color.parseColor("#80FFFFFF"));
                moonbtn.setTextColor(Color.parseColor("#ffffff"));
                ascbtn.setTextColor(Color.parseColor("#111111"));
                startFrom = "moon";
                getData();
            }
        });
        ImageView imageView=(ImageView)view.findViewById(R.id.drawer_btn);
        // Square button sized at 7 percent of AstroSoft.screenheight. For example, 2000 gives 140
        // px for both sides.
        imageView.getLayoutParams().height = (AstroSoft.screenheight * 7) / 100;
        imageView.getLayoutParams().width = (AstroSoft.screenheight * 7) / 100;

        heading_divisionalcharts = (TextView) view.findViewById(R.id.heading_divisionalcharts);
        centertext_divisional = (TextView) view.findViewById(R.id.centertext_divisional);
        // The center caption is always the translated "Bhava".
        centertext_divisional.setText(translatedString("Bhava"));
        Fontsize.setFontsize(heading_divisionalcharts);
        Fontsize.setFontsize(centertext_divisional);

        blockonetext1=(TextView)view.findViewById(R.id.blockonetext1) ;
        blockonetext2=(TextView)view.findViewById(R.id.blockonetext2) ;
        blockonetext3=(TextView)view.findViewById(R.id.blockonetext3) ;
        blockonetext4=(TextView)view.findViewById(R.id.blockonetext4) ;
        blockonetext5=(TextView)view.findViewById(R.id.blockonetext5) ;
        blockonetext6=(TextView)view.findViewById(R.id.blockonetext6) ;
        blockonetext7=(TextView)view.findViewById(R.id.blockonetext7) ;
        blockonetext8=(TextView)view.findViewById(R.id.blockonetext8) ;
        blockonetext9=(TextView)view.findViewById(R.id.blockonetext9) ;


        blocktwotext1=(TextView)view.findViewById(R.id.blocktwotext1) ;
        blocktwotext2=(TextView)view.findViewById(R.id.blocktwotext2) ;
        blocktwotext3=(TextView)view.findViewById(R.id.blocktwotext3) ;
        blocktwotext4=(TextView)view.findViewById(R.id.blocktwotext4) ;
        blocktwotext5=(TextView)view.findViewById(R.id.blocktwotext5) ;
        blocktwotext6=(TextView)view.findViewById(R.id.blocktwotext6) ;
        blocktwotext7=(TextView)view.findViewById(R.id.blocktwotext7) ;
        blocktwotext8=(TextView)view.findViewById(R.id.blocktwotext8) ;
        blocktwotext9=(TextView)view.findViewById(R.id.blocktwotext9) ;


        blockthreetext1=(TextView)view.findViewById(R.id.blockthreetext1);
        blockthreetext2=(TextView)view.findViewById(R.id.blockthreetext2);
        blockthreetext3=(TextView)view.findViewById(R.id.blockthreetext3);
        blockthreetext4=(TextView)view.findViewById(R.id.blockthreetext4);
        blockthreetext5=(TextView)view.findViewById(R.id.blockthreetext5);
        blockthreetext6=(TextView)view.findViewById(R.id.blockthreetext6);
        blockthreetext7=(TextView)view.findViewById(R.id.blockthreetext7);
        blockthreetext8=(TextView)view.findViewById(R.id.blockthreetext8);
        blockthreetext9=(TextView)view.findViewById(R.id.blockthreetext9);


        blockfourtext1=(TextView)view.findViewById(R.id.blockfourtext1);
        blockfourtext2=(TextView)view.findViewById(R.id.blockfourtext2);
        blockfourtext3=(TextView)view.findViewById(R.id.blockfourtext3);
        blockfourtext4=(TextView)view.findViewById(R.id.blockfourtext4);
        blockfourtext5=(TextView)view.findViewById(R.id.blockfourtext5);
        blockfourtext6=(TextView)view.findViewById(R.id.blockfourtext6);
        blockfourtext7=(TextView)view.findViewById(R.id.blockfourtext7);
        blockfourtext8=(TextView)view.findViewById(R.id.blockfourtext8);
        blockfourtext9=(TextView)view.findViewById(R.id.blockfourtext9);

        blockfivetext1=(TextView)view.findViewById(R.id.blockfivetext1);
        blockfivetext2=(TextView)view.findViewById(R.id.blockfivetext2);
        blockfivetext3=(TextView)view.findViewById(R.id.blockfivetext3);
        blockfivetext4=(TextView)view.findViewById(R.id.blockfivetext4);
        blockfivetext5=(TextView)view.findViewById(R.id.blockfivetext5);
        blockfivetext6=(TextView)view.findViewById(R.id.blockfivetext6);
        blockfivetext7=(TextView)view.findViewById(R.id.blockfivetext7);
        blockfivetext8=(TextView)view.findViewById(R.id.blockfivetext8);
        blockfivetext9=(TextView)view.findViewById(R.id.blockfivetext9);


        blocksixtext1=(TextView)view.findViewById(R.id.blocksixtext1);
        blocksixtext2=(TextView)view.findViewById(R.id.blocksixtext2);
        blocksixtext3=(TextView)view.findViewById(R.id.blocksixtext3);
        blocksixtext4=(TextView)view.findViewById(R.id.blocksixtext4);
        blocksixtext5=(TextView)view.findViewById(R.id.blocksixtext5);
        blocksixtext6=(TextView)view.findViewById(R.id.blocksixtext6);
        blocksixtext7=(TextView)view.findViewById(R.id.blocksixtext7);
        blocksixtext8=(TextView)view.findViewById(R.id.blocksixtext8);
        blocksixtext9=(TextView)view.findViewById(R.id.blocksixtext9);


        blockseventext1=(TextView)view.findViewById(R.id.blockseventext1);
        blockseventext2=(TextView)view.findViewById(R.id.blockseventext2);
        blockseventext3=(TextView)view.findViewById(R.id.blockseventext3);
        blockseventext4=(TextView)view.findViewById(R.id.blockseventext4);
        blockseventext5=(TextView)view.findViewById(R.id.blockseventext5);
        blockseventext6=(TextView)view.findViewById(R.id.blockseventext6);
        blockseventext7=(TextView)view.findViewById(R.id.blockseventext7);
        blockseventext8=(TextView)view.findViewById(R.id.blockseventext8);
        blockseventext9=(TextView)view.findViewById(R.id.blockseventext9);



        blockeighttext1=(TextView)view.findViewById(R.id.blockeighttext1);
        blockeighttext2=(TextView)view.findViewById(R.id.blockeighttext2);
        blockeighttext3=(TextView)view.findViewById(R.id.blockeighttext3);
        blockeighttext4=(TextView)view.findViewById(R.id.blockeighttext4);
        blockeighttext5=(TextView)view.findViewById(R.id.blockeighttext5);
        blockeighttext6=(TextView)view.findViewById(R.id.blockeighttext6);
        blockeighttext7=(TextView)view.findViewById(R.id.blockeighttext7);
        blockeighttext8=(TextView)view.findViewById(R.id.blockeighttext8);
        blockeighttext9=(TextView)view.findViewById(R.id.blockeighttext9);

        blockninetext1=(TextView)view.findViewById(R.id.blockninetext1);
        blockninetext2=(TextView)view.findViewById(R.id.blockninetext2);
        blockninetext3=(TextView)view.findViewById(R.id.blockninetext3);
        blockninetext4=(TextView)view.findViewById(R.id.blockninetext4);
        blockninetext5=(TextView)view.findViewById(R.id.blockninetext5);
        blockninetext6=(TextView)view.findViewById(R.id.blockninetext6);
        blockninetext7=(TextView)view.findViewById(R.id.blockninetext7);
        blockninetext8=(TextView)view.findViewById(R.id.blockninetext8);
        blockninetext9=(TextView)view.findViewById(R.id.blockninetext9);

        blocktentext1=(TextView)view.findViewById(R.id.blocktentext1);
        blocktentext2=(TextView)view.findViewById(R.id.blocktentext2);
        blocktentext3=(TextView)view.findViewById(R.id.blocktentext3);
        blocktentext4=(TextView)view.findViewById(R.id.blocktentext4);
        blocktentext5=(TextView)view.findViewById(R.id.blocktentext5);
        blocktentext6=(TextView)view.findViewById(R.id.blocktentext6);
        blocktentext7=(TextView)view.findViewById(R.id.blocktentext7);
        blocktentext8=(TextView)view.findViewById(R.id.blocktentext8);
        blocktentext9=(TextView)view.findViewById(R.id.blocktentext9);

        blockeleventext1=(TextView)view.findViewById(R.id.blockeleventext1);
        blockeleventext2=(TextView)view.findViewById(R.id.blockeleventext2);
        blockeleventext3=(TextView)view.findViewById(R.id.blockeleventext3);
        blockeleventext4=(TextView)view.findViewById(R.id.blockeleventext4);
        blockeleventext5=(TextView)view.findViewById(R.id.blockeleventext5);
        blockeleventext6=(TextView)view.findViewById(R.id.blockeleventext6);
        blockeleventext7=(TextView)view.findViewById(R.id.blockeleventext7);
        blockeleventext8=(TextView)view.findViewById(R.id.blockeleventext8);
        blockeleventext9=(TextView)view.findViewById(R.id.blockeleventext9);


        blocktwelvetext1=(TextView)view.findViewById(R.id.blocktwelvetext1);
        blocktwelvetext2=(TextView)view.findViewById(R.id.blocktwelvetext2);
        blocktwelvetext3=(TextView)view.findViewById(R.id.blocktwelvetext3);
        blocktwelvetext4=(TextView)view.findViewById(R.id.blocktwelvetext4);
        blocktwelvetext5=(TextView)view.findViewById(R.id.blocktwelvetext5);
        blocktwelvetext6=(TextView)view.findViewById(R.id.blocktwelvetext6);
        blocktwelvetext7=(TextView)view.findViewById(R.id.blocktwelvetext7);
        blocktwelvetext8=(TextView)view.findViewById(R.id.blocktwelvetext8);
        blocktwelvetext9=(TextView)view.findViewById(R.id.blocktwelvetext9);


        //get Device height &width...
        DisplayMetrics displayMetrics=new DisplayMetrics();
        // The header gets 8 percent of the display height by integer division. For example, 1920
        // gives 153 px.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        RelativeLayout footer = (RelativeLayout) view.findViewById(R.id.footer);
        RelativeLayout header = (RelativeLayout) view.findViewById(R.id.header);
        header.getLayoutParams().height=(height*8)/100;




        // arr1 to arr12 group each block's nine views in slot order. arrAll, arrlabelST and list1
        // to list12 all point at these same TextView objects.
        TextView[] arr1 = new TextView[]{blockonetext1,blockonetext2,blockonetext3,blockonetext4,blockonetext5,
        blockonetext6,blockonetext7,blockonetext8,blockonetext9};
        TextView [] arr2 = new TextView[]{blocktwotext1,blocktwotext2,blocktwotext3,blocktwotext4,blocktwotext5,
                blocktwotext6,blocktwotext7,blocktwotext8,blocktwotext9};
        TextView [] arr3 = new TextView[]{blockthreetext1,blockthreetext2,blockthreetext3,blockthreetext4,blockthreetext5,
                blockthreetext6,blockthreetext7,blockthreetext8,blockthreetext9};
        TextView [] arr4 = new TextView[]{blockfourtext1,blockfourtext2,blockfourtext3,blockfourtext4,blockfourtext5,
                blockfourtext6,blockfourtext7,blockfourtext8,blockfourtext9};
        TextView [] arr5 = new TextView[]{blockfivetext1,blockfivetext2,blockfivetext3,blockfivetext4,blockfivetext5,
                blockfivetext6,blockfivetext7,blockfivetext8,blockfivetext9};

        TextView [] arr6 = new TextView[]{blocksixtext1,blocksixtext2,blocksixtext3,blocksixtext4,blocksixtext5,
                blocksixtext6,blocksixtext7,blocksixtext8,blocksixtext9};

        TextView [] arr7 = new TextView[]{blockseventext1,blockseventext2,blockseventext3,blockseventext4,blockseventext5,
                blockseventext6,blockseventext7,blockseventext8,blockseventext9};
        TextView [] arr8 = new TextView[]{blockeighttext1,blockeighttext2,blockeighttext3,blockeighttext4,blockeighttext5,
                blockeighttext6,blockeighttext7,blockeighttext8,blockeighttext9};

        TextView [] arr9 = new TextView[]{blockninetext1,blockninetext2,blockninetext3,blockninetext4,blockninetext5,
                blockninetext6,blockninetext7,blockninetext8,blockninetext9};

        TextView [] arr10 = new TextView[]{blocktentext1,blocktentext2,blocktentext3,blocktentext4,blocktentext5,
                blocktentext6,blocktentext7,blocktentext8,blocktentext9};


        TextView [] arr11 = new TextView[]{blockeleventext1,blockeleventext2,blockeleventext3,blockeleventext4,blockeleventext5,
                blockeleventext6,blockeleventext7,blockeleventext8,blockeleventext9};

        TextView [] arr12 = new TextView[]{blocktwelvetext1,blocktwelvetext2,blocktwelvetext3,blocktwelvetext4,blocktwelvetext5,
                blocktwelvetext6,blocktwelvetext7,blocktwelvetext8,blocktwelvetext9};


        // The lists are fields that outlive a view, so they are emptied before refilling.
        // Otherwise the old views would stay at the front.
        arrAll.clear();
        arrAll.add(arr1);
        arrAll.add(arr2);
        arrAll.add(arr3);
        arrAll.add(arr4);
        arrAll.add(arr5);
        arrAll.add(arr6);
        arrAll.add(arr7);
        arrAll.add(arr8);
        arrAll.add(arr9);
        arrAll.add(arr10);
        arrAll.add(arr11);
        arrAll.add(arr12);


        // Sign-to-block mapping. Sign 1 goes to arr2, sign 4 to arr6, sign 5 to arr8, sign 10 to
        // arr7 and sign 12 to arr1. getData puts a planet of sign n into arrlabelST.get(n-1), so
        // reordering these adds moves signs around the grid.
        arrlabelST.clear();
        arrlabelST.add(arr2);
        arrlabelST.add(arr3);
        arrlabelST.add(arr4);
        arrlabelST.add(arr6);
        arrlabelST.add(arr8);
        arrlabelST.add(arr12);
        arrlabelST.add(arr11);
        arrlabelST.add(arr10);
        arrlabelST.add(arr9);
        arrlabelST.add(arr7);
        arrlabelST.add(arr5);
        arrlabelST.add(arr1);

        // Copies that wrap the same views as arr1 to arr12. getData blanks them slot by slot.
        list1 = new ArrayList<TextView>(Arrays.asList(arr1));
        list2 = new ArrayList<TextView>(Arrays.asList(arr2));
        list3 = new ArrayList<TextView>(Arrays.asList(arr3));
        list4 = new ArrayList<TextView>(Arrays.asList(arr4));
        list5 = new ArrayList<TextView>(Arrays.asList(arr5));
        list6 = new ArrayList<TextView>(Arrays.asList(arr6));
        list7 = new ArrayList<TextView>(Arrays.asList(arr7));
        list8 = new ArrayList<TextView>(Arrays.asList(arr8));
        list9 = new ArrayList<TextView>(Arrays.asList(arr9));
        list10 = new ArrayList<TextView>(Arrays.asList(arr10));
        list11 = new ArrayList<TextView>(Arrays.asList(arr11));
        list12 = new ArrayList<TextView>(Arrays.asList(arr12));

        // The first draw uses the initial startFrom value "asc".
        getData();

        return view;
    }


    /**
     * Redraws the whole chart from scratch. Clearing comes first, because cleartext1 also empties
     * the planet strings, so stale positions cannot carry over when today's date is not found.
     */
    public void getData(){
        clear();
        cleartext1();
        arrfinal.clear();
        arrNumber.clear();

        // Blanks the nine slots of every block again through the list copies. These are the same
        // views that clear() just emptied.
        for (int i = 0; i < 9; i++) {

            list1.get(i).setText("");
            list2.get(i).setText("");
            list3.get(i).setText("");
            list4.get(i).setText("");
            list5.get(i).setText("");
            list6.get(i).setText("");
            list7.get(i).setText("");
            list8.get(i).setText("");
            list9.get(i).setText("");
            list10.get(i).setText("");
            list11.get(i).setText("");
            list12.get(i).setText("");

        }


        // The year and month come from the AstroSoft statics and are used to fill
        // convertmonth_name.
        current_year=AstroSoft.asstrosoft_currentyr;
        current_month=AstroSoft.asstrosoft_currentmonth;
        convertMonthno(current_month);
        // An Ephemeris for the current month and year in daily mode is built before
        // getTransitData1 reads the SwissHelper lists.
        Ephemeris ephemeris=new Ephemeris(AstroSoft.asstrosoft_currentmonth,AstroSoft.asstrosoft_currentyr,
               Ephemeris.Mode.Daily);

        getTransitData1();
        // The add order must match arrP1, because a planet's position in these lists decides its
        // label.
        arrfinal.add(sun);
        arrfinal.add(moon);
        arrfinal.add(mars);
        arrfinal.add(mercury);
        arrfinal.add(jupitor);
        arrfinal.add(venus);
        arrfinal.add(saturn);
        arrfinal.add(rahu);
        arrfinal.add(ketu);


        // For each planet string, every sign abbreviation it contains adds that sign's number. A
        // string containing "Leo" matches index 4 and adds 5. An empty string adds nothing, and a
        // string containing two abbreviations adds two numbers.
        for (int i = 0; i < arrfinal.size(); i++) {
            String planetPosition = arrfinal.get(i);
            String abbre = "";
            for (int signIndex = 0; signIndex < arr_Sunsign.length; signIndex++) {

                abbre = arr_Sunsign[signIndex];
                if (planetPosition.contains(abbre)) {

                        // planetIndex in the loops below indexes both arrNumber and arrP1, so
                        // entry k is labelled as the k-th planet name.
                        arrNumber.add(signIndex+1);


                }

            }
        }

                                // "asc" takes the starting sign from
                                // PlanetChartData.start_index_house. "moon" takes it from
                                // Horoscope.RASI_STR. Any other startFrom keeps the int_start_index
                                // already in the field.
                                if (chartStyle.equals("south")) {
                                    if (startFrom.equals("asc")) {
                                        setIndex();
                                    } else if (startFrom.equals("moon")) {
                                        setIndex2(Horoscope.RASI_STR.trim());
                                    }


                                // Looks for block index int_start_index-1. For example, 5 selects
                                // arrlabelST.get(4), which is arr8, and "As" goes into the first
                                // slot that the test treats as empty. When int_start_index is
                                // still 0, no i equals -1, so no ascendant label is drawn.
                                for(int i=0;i<arrlabelST.size();i++){
                                    if ((int_start_index-1) == i){

                                        TextView txt[] = arrlabelST.get(i);
                                        for(int slot=0;slot<9;slot++){
                                            if(txt[slot].getText()==""){
                                                txt[slot].setText(translatedString("As"));
                                                break;
                                            }

                                        }
                                        break;
                                    }

                                }

                                for (int planetIndex = 0; planetIndex < arrNumber.size(); planetIndex++) {
                                    // Sign numbers run from 1 to 12, so blockPosition runs from 0
                                    // to 11. A planet in sign 6 lands in arrlabelST.get(5), which
                                    // is arr12.
                                    int blockPosition = arrNumber.get(planetIndex) - 1;

                                    for(int i=0;i<arrlabelST.size();i++){

                                        if(i== blockPosition) {
                                            // English shows the two-letter prefix, such
                                            // as "Su". Other languages look that same prefix up
                                            // through translatedString.
                                            String planetLabel=strlan.equalsIgnoreCase("en")?arrP1[planetIndex].substring(0, 2):
                                                    translatedString(arrP1[planetIndex].substring(0, 2));
                                            TextView txt[] = arrlabelST.get(i);
                                            // Takes the first empty slot of the block. If all nine
                                            // are already used, the loop ends without writing and
                                            // the label is not shown.
                                            for(int slot=0;slot<9;slot++){
                                                if(txt[slot].getText().equals("")){
                                                    txt[slot].setText(planetLabel);
                                                    break;
                                                }

                                            }
                                            break;

                                        }

                                    }

                                }

        }
        else {
            // North chart: "asc" reads PlanetChartData.start_index_house through setIndex1, and
            // "moon" reads the moon sign. Any other startFrom keeps the index left by the previous
            // draw.
            if (startFrom.equals("asc")) {
                index = setIndex1();
            } else if (startFrom.equals("moon")) {
                index = setIndex2(Horoscope.RASI_STR.trim());
            }


            // Labels the houses with consecutive sign numbers and wraps after 12. Starting at 10,
            // lbl1 to lbl12 read 10, 11, 12, 1, ... 9. After twelve steps index returns to its
            // starting value. If index is 0, the labels read 0 to 11 and no house shows 12.
            for (int i = 0; i < 12; i++) {

                arrlabel1.get(i).setText(String.valueOf(index));

                index++;
                if (index > 12) {
                    index = 1;
                }

            }


            // Each sign number is matched against the house label texts. For a start from 1 to 12,
            // every number appears once, so each planet goes into exactly one house. With labels 0
            // to 11, a planet in sign 12 is not drawn.
            for (int i = 0; i < arrNumber.size(); i++) {

                    String str_number = String.valueOf(arrNumber.get(i));


                    for(int j=0;j<12;j++){
                        String houseLabel = arrlabel1.get(j).getText().toString();
                        //e.g., 8 matches with 8
                        if(str_number.equals(houseLabel)){


                            String planetLabel =strlan.equalsIgnoreCase("en")?arrP1[i].substring(0, 2):
                                    translatedString(arrP1[i].substring(0, 2));
                            TextView tv = arrR.get(j);
                            // Appends with a leading space. After cleartext1 empties the views,
                            // the first planet gives " Su" and a second in the same house gives "
                            // Su Me".
                            String houseText = tv.getText() + " " + planetLabel;

                            arrR.get(j).setText(houseText);

                        // Stops at the first matching house label.
                        break;

                    }
                }

            }

        }

    }

    /**
     * Returns the current-language string whose English value exactly equals text, or text itself
     * if none matches. Each call walks every R.string field, so the cost grows with the number of string
     * resources. getData calls it once per planet.
     */
    public String translatedString(String text)
    {
        Resources engRes;
        Resources appRes = getResources();
        Configuration conf;
       String lastStr=text;

        // A second Resources object built from the same assets and metrics, with an English
        // configuration, reads every string's English value whatever the app locale is.
        AssetManager am = appRes.getAssets();
        DisplayMetrics dm = appRes.getDisplayMetrics();
        Locale engLocale = new Locale("en");
        // Locale.setDefault changes the process-wide default to English. Both exit paths then
        // apply strlan to the activity through LocaleHelper.
        Locale.setDefault(engLocale);
        conf = new Configuration(appRes.getConfiguration());
        conf.locale = engLocale;
        engRes = new Resources(am, dm, conf);
        // Reflection lists the public fields of R.string, and each one is a string resource id.
        Field[] fields = R.string.class.getFields();
        for (Field f : fields) {
            // Each field name is resolved in the English resources, and its value must equal text
            // exactly, including case. For example, "Moon" matches only a string whose English
            // value is "Moon".
            String englishName = engRes.getString(engRes.getIdentifier(f.getName(), "string", getActivity().getPackageName()));
            if (englishName.equals(text)) {
                int stringId = 0;
                try {
                    // The field is static, so getInt ignores its argument and returns the resource
                    // id.
                    stringId = f.getInt(R.string.class);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                LocaleHelper.setLocale(getActivity(), strlan);
                // After strlan is applied again, getString returns the same resource in the
                // current language.
                lastStr=getResources().getString(stringId);
                break;

            }
        }
        // This covers the no-match path, which returns text unchanged.
        LocaleHelper.setLocale(getActivity(), strlan);
        return lastStr;

    }

    /**
     * Empties all nine slots of each of the twelve south blocks through arrAll. onCreateView must
     * have filled arrAll first, or get(i) throws.
     */
    public void clear() {
        for (int i = 0; i < 12; i++) {
            TextView[] textViews = arrAll.get(i);
            for (int i1 = 0; i1 < textViews.length; i1++) {
                textViews[i1].setText("");

            }
        }
    }

    /**
     * Empties the north house views and resets the nine planet strings to "". getData depends on
     * that reset when today's date is not found.
     */
    public void cleartext1() {
        lbl1.setText("");
        lbl2.setText("");
        lbl3.setText("");
        lbl4.setText("");
        lbl5.setText("");
        lbl6.setText("");
        lbl7.setText("");
        lbl8.setText("");
        lbl9.setText("");
        lbl10.setText("");
        lbl11.setText("");
        lbl12.setText("");

        d1.setText("");
        d2.setText("");
        d3.setText("");
        d4.setText("");
        d5.setText("");
        d6.setText("");
        d7.setText("");
        d8.setText("");
        d9.setText("");
        d10.setText("");
        d11.setText("");
        d12.setText("");

        sun="";
        moon="";
        mars="";
        mercury="";
        jupitor="";
        venus="";
        saturn="";
        rahu="";
        ketu="";
    }

    /**
     * Maps the first sign name found in rasi, checked from Mesha to Meena, to a number from 1 to
     * 12. It stores the number in int_start_index and returns it, so "Simha" gives 5. With no
     * match, the previous int_start_index is returned.
     */
    public int  setIndex2(String rasi) {

        if (rasi.contains("Mesha")) {
            int_start_index = 1;
        }else if (rasi.contains("Vrishabha")) {
            int_start_index = 2;
        }
        else if (rasi.contains("Mithuna")) {
            int_start_index = 3;
        }
        else if (rasi.contains("Kataka")) {
            int_start_index = 4;
        }
        else if (rasi.contains("Simha")) {
            int_start_index = 5;
        }
        else if (rasi.contains("Kanya")) {
            int_start_index = 6;
        }
        else if (rasi.contains("Thula")) {
            int_start_index = 7;
        }
        else if (rasi.contains("Vrichika")) {
            int_start_index = 8;
        }
        else if (rasi.contains("Dhanus")) {
            int_start_index = 9;
        }
        else if (rasi.contains("Makara")) {
            int_start_index = 10;
        }
        else if (rasi.contains("Kumbha")) {
            int_start_index = 11;
        }
        else if (rasi.contains("Meena")) {
            int_start_index = 12;
        }
        return int_start_index;
    }

    /**
     * Same mapping as setIndex2, but read from PlanetChartData.start_index_house. The north chart
     * uses it for the ascendant start.
     */
    public int  setIndex1() {

        if (PlanetChartData.start_index_house.contains("Mesha")) {
            int_start_index = 1;
        }else if (PlanetChartData.start_index_house.contains("Vrishabha")) {
            int_start_index = 2;
        }
        else if (PlanetChartData.start_index_house.contains("Mithuna")) {
            int_start_index = 3;
        }
        else if (PlanetChartData.start_index_house.contains("Kataka")) {
            int_start_index = 4;
        }
        else if (PlanetChartData.start_index_house.contains("Simha")) {
            int_start_index = 5;
        }
        else if (PlanetChartData.start_index_house.contains("Kanya")) {
            int_start_index = 6;
        }
        else if (PlanetChartData.start_index_house.contains("Thula")) {
            int_start_index = 7;
        }
        else if (PlanetChartData.start_index_house.contains("Vrichika")) {
            int_start_index = 8;
        }
        else if (PlanetChartData.start_index_house.contains("Dhanus")) {
            int_start_index = 9;
        }
        else if (PlanetChartData.start_index_house.contains("Makara")) {
            int_start_index = 10;
        }
        else if (PlanetChartData.start_index_house.contains("Kumbha")) {
            int_start_index = 11;
        }
        else if (PlanetChartData.start_index_house.contains("Meena")) {
            int_start_index = 12;
        }
        return int_start_index;
    }

    /**
     * South-chart ascendant start. It rebuilds list_start_index from the ninth slot of each block
     * and sets int_start_index from PlanetChartData.start_index_house. With no match, the old
     * value stays.
     */
    public void setIndex(){
        list_start_index =new ArrayList<TextView>(Arrays.asList( blockonetext9,
                blocktwotext9,
                blockthreetext9,
                blockfourtext9,
                blocksixtext9,
                blockeighttext9,
                blocktwelvetext9,
                blockeleventext9,
                blocktentext9,
                blockninetext9,
                blockseventext9,
                blockfivetext9
        ));



        // The names are checked in order from Mesha to Meena, and the first one contained sets
        // int_start_index.
        if (PlanetChartData.start_index_house.contains("Mesha")) {
            int_start_index=1;
        }else if (PlanetChartData.start_index_house.contains("Vrishabha")) {
            int_start_index=2;
        }

        else if (PlanetChartData.start_index_house.contains("Mithuna")) {
            int_start_index=3;
        }
        else if (PlanetChartData.start_index_house.contains("Kataka")) {
            int_start_index=4;
        }
        else if (PlanetChartData.start_index_house.contains("Simha")) {
            int_start_index=5;
        }
        else if (PlanetChartData.start_index_house.contains("Kanya")) {
            int_start_index=6;
        }
        else if (PlanetChartData.start_index_house.contains("Thula")) {
            int_start_index=7;
        }
        else if (PlanetChartData.start_index_house.contains("Vrichika")) {
            int_start_index=8;
        }
        else if (PlanetChartData.start_index_house.contains("Dhanus")) {
            int_start_index=9;
        }

        else if (PlanetChartData.start_index_house.contains("Makara")) {
            int_start_index=10;
        }

        else if (PlanetChartData.start_index_house.contains("Kumbha")) {
            int_start_index=11;
        }



       // The Meena test is a separate if, so a string containing "Meena" gives 12 even when an
       // earlier name also matched.
       if ((PlanetChartData.start_index_house.contains("Meena"))) {
                int_start_index=12;
                for (int i9 = 1; i9 < list_start_index.size(); i9++) {
                }
        }else {

           for (int i9 = int_start_index; i9 < list_start_index.size(); i9++) {
           }
           for (int i9 = 0; i9 < int_start_index; i9++) {
           }
           for (int i9 = 0; i9 < list_start_index.size(); i9++) {
           }
       }
    }
}
