/*
 * Builds a screen of twelve-cell number tables read from the static lists in Ashtavarga, with a
 * spinner that chooses which block to show. onCreateView reads the saved language and the "str"
 * argument, then sets up one of two views. The south view is a grid of three twelve-cell rows
 * filled from the lists at offset position*12. The north view is twelve labels filled by
 * getNorthData from per-planet lists that shift rotates, and getastavargaNorthdata1 must split the
 * block list into those per-planet lists first. The spinner listener repeats the fill on each
 * selection, and labels shown to the user go through translatedString, which maps English text to
 * the matching string resource.
 */
package com.gallenor.vapps.kundali.Fragments;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.astrosoft.core.Ashtavarga;
import app.astrosoft.ui.AstroSoft;

import com.gallenor.vapps.kundali.Classes.Fontsize;
import com.gallenor.vapps.kundali.Classes.LocaleHelper;
import com.gallenor.vapps.kundali.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;

public class Fragment_ashtavarga  extends Fragment
{
    /**
     * Spinner labels for the south view, in listener position order; index 7 is the combined
     * block. The padding spaces are removed with trim before each label is looked up, so only the
     * trimmed text has to equal an English string resource.
     */
    String[] spinner_array={"         Sun       ","       Moon    ","         Mars       ","   Mercury   ","   Jupiter   ", "   Venus   ","Saturn","SarvaAshtavarga"};
    /**
     * The same labels without the combined entry, used by the north view, whose positions run from
     * 0 to 6.
     */
    String[] spinner_array1={"         Sun       ","       Moon    ","         Mars       ","   Mercury   ","   Jupiter   ", "   Venus   ","Saturn"};
    /**
     * Hindi copies are sized to match the English arrays (8 and 7 entries). They are filled only
     * when the language is "hi", and an entry stays null if translatedString finds no match.
     */
    String[] spinner_arrayHI = new String[8];

    String[] spinner_array1HI = new String[7];

    TextView d1,d2,d3,d4,d5,d6,d7,d8,d9,d10,d11,d12;
    /**
     * North-view labels; arrlabel1 holds them in this order, so lbl1 receives the first entry of
     * the rotated list.
     */
    TextView lbl1,lbl2,lbl3,lbl4,lbl5,lbl6,lbl7,lbl8,lbl9,lbl10,lbl11,lbl12;
    /**
     * The three south rows, one cell per house. onCreateView bundles each row into an array
     * indexed from 0 to 11.
     */
    TextView suntext1,suntext2,suntext3,suntext4,suntext5,suntext6,suntext7,suntext8,suntext9,suntext10,suntext11,suntext12;
    TextView trikona_text1,trikona_text2,trikona_text3,trikona_text4,trikona_text5,trikona_text6,trikona_text7,trikona_text8,trikona_text9,trikona_text10,trikona_text11,trikona_text12;
    TextView ekathi_text1,ekathi_text2,ekathi_text3,ekathi_text4,ekathi_text5,ekathi_text6,ekathi_text7,ekathi_text8,ekathi_text9,ekathi_text10,ekathi_text11,ekathi_text12;
    LinearLayout l1,l2,l3;
    ImageView closebtn;
    /**
     * Static, so every instance shares it; onCreateView overwrites it with the screen-size bits of
     * the current configuration.
     */
    public static int screenSize_category;
    TextView footertext,ashtvarga_heading,centertext,rasi_gunharatext,graha_gunharatext,suthdha_bindustext;
    Spinner spinner;
    String tag="Ashtavarga";
    ArrayAdapter<String> arrayAdapter;
    ArrayList<TextView> arrR = new ArrayList<>();
    /**
     * onCreateView appends lbl1 to lbl12 here in order, and getNorthData indexes it by position in
     * the rotated list.
     */
    ArrayList<TextView> arrlabel1 = new ArrayList<>();

    LinearLayout northrashi;

    /**
     * chartStyle comes from the "str" argument, and any value other than "south" selects the north
     * view. strlan holds the language code read from LocaleHelper.
     */
    String chartStyle="",strlan="";
    ScrollView scrollView;
    /**
     * Translates an English label into the app's current language. It finds the R.string entry
     * whose English text equals text and returns that entry in the current locale. The first
     * matching field wins, and null comes back when none matches. Each call scans every string
     * resource, so the cost grows with the number of strings.
     */
    public String translatedString(String text)
    {
        // The lookup needs two Resources objects: an English copy built below to compare text, and
        // the fragment's own resources to return the translated string.
        Resources resources=getResources();
        AssetManager am = getResources().getAssets();
        DisplayMetrics dm = getResources().getDisplayMetrics();

        // Locale.setDefault changes the default for the whole process, not just this lookup.
        Locale locale = new Locale("en");

        Locale.setDefault(locale);

        Configuration config = new Configuration(getResources().getConfiguration());
        config.locale=locale;

        // A separate Resources on the same assets and display metrics, but with an English
        // configuration, so getString here returns English text whatever language the app shows.
        resources=new Resources(am,dm,config);
        // Reflection on R.string yields one public static int field per string resource, in the
        // order the class reports them.
        Field[] fields=R.string.class.getFields();
        int key=0;
        for (Field field:fields)
        {
            // Each field's name is resolved back to its id and read through the English copy, so
            // the search compares against English text only.
            String englishText=resources.getString(resources.getIdentifier(field.getName(), "string", getActivity().getPackageName()));
            if (englishText.equals(text))
            {
                try {
                    // For a static field the object passed to getInt is ignored, and the call
                    // returns the resource id.
                    key=field.getInt(R.string.class);

                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                // Reapplies the language saved in strlan before the final lookup. strlan is set in
                // onCreateView before any call made from there, so it is not empty at that point.
                LocaleHelper.setLocale(getActivity(),strlan);

                // getResources() is the fragment's own, not the English copy, so the same id
                // yields the text in the current configuration.
                return getResources().getString(key);
            }

        }
        return null;
    }
    Handler handler_ad=new Handler();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)

    {
        // The rest of this method must run in this order: the language before any translation, the
        // chart style before the adapter choice, and the per-planet split before the first north
        // fill.
        View v=inflater.inflate(R.layout.ashtavarga, container, false);

        {
            scrollView=v.findViewById(R.id.scrollView);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // screenheight is this display's height in pixels and is used only for the header
            // height. The other sizes below use AstroSoft.screenheight.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenheight = displayMetrics.heightPixels;
            int screenwidth = displayMetrics.widthPixels;
            // strlan has to be set before translatedString runs a few lines below, because that
            // method reapplies it after each match.
            strlan = LocaleHelper.getLanguage(getActivity());
            LocaleHelper.setLocale(getActivity(), strlan);
            l1=v.findViewById(R.id.linearlayout_ashtvargamoon);
            northrashi=v.findViewById(R.id.northrashi);
            l2=v.findViewById(R.id.linearlayout_ashtvargatrikona);
            l3=v.findViewById(R.id.linearlayout_ashtvargaekathipatya);
            {
                // Only Hindi gets translated spinner arrays; any other language keeps the English
                // arrays in the adapter.
                if (strlan.equalsIgnoreCase("hi")) {
                    for (int i = 0; i < spinner_array.length; i++) {
                        spinner_arrayHI[i] = translatedString(spinner_array[i].trim());
                    }
                    for (int i = 0; i < spinner_array1.length; i++) {
                        spinner_array1HI[i] = translatedString(spinner_array1[i].trim());
                    }
                }
            }
            {
                Bundle bundle = this.getArguments();

                // The fragment's arguments must carry a String under "str", because it is compared
                // with equals right after.
                chartStyle = bundle.getString("str");

                if (chartStyle.equals("south")) {
                    l1.setVisibility(View.VISIBLE);
                    northrashi.setVisibility(View.GONE);

                } else {
                    l1.setVisibility(View.GONE);
                    northrashi.setVisibility(View.VISIBLE);
                    l2.setVisibility(View.GONE);
                    l3.setVisibility(View.GONE);
                    // Block scrolling in the north layout
                    ((ScrollView) v.findViewById(R.id.scrollView)).setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Returning true consumes every touch, so the ScrollView never runs
                            // its own scrolling for them.
                            return true;
                        }
                    });
                }

            }
            // Masking screenLayout leaves just the size class. The three blocks below then pick
            // text sizes: 17/19 for large and above, 15/17 for normal, 13/15 for small. An
            // undefined size class matches none of them, and the layout's sizes stay in place.
            screenSize_category = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            d1 = (TextView) v.findViewById(R.id.d1);
            d2 = (TextView) v.findViewById(R.id.d2);
            d3 = (TextView) v.findViewById(R.id.d3);
            d4 = (TextView) v.findViewById(R.id.d4);
            d5 = (TextView) v.findViewById(R.id.d5);
            d6 = (TextView) v.findViewById(R.id.d6);
            d7 = (TextView) v.findViewById(R.id.d7);
            d8 = (TextView) v.findViewById(R.id.d8);
            d9 = (TextView) v.findViewById(R.id.d9);
            d10 = (TextView) v.findViewById(R.id.d10);
            d11 = (TextView) v.findViewById(R.id.d11);
            d12 = (TextView) v.findViewById(R.id.d12);
            lbl1 = (TextView) v.findViewById(R.id.lbl1);
            lbl2 = (TextView) v.findViewById(R.id.lbl2);
            lbl3 = (TextView) v.findViewById(R.id.lbl3);
            lbl4 = (TextView) v.findViewById(R.id.lbl4);
            lbl5 = (TextView) v.findViewById(R.id.lbl5);
            lbl6 = (TextView) v.findViewById(R.id.lbl6);
            lbl7 = (TextView) v.findViewById(R.id.lbl7);
            lbl8 = (TextView) v.findViewById(R.id.lbl8);
            lbl9 = (TextView) v.findViewById(R.id.lbl9);
            lbl10 = (TextView) v.findViewById(R.id.lbl10);
            lbl11 = (TextView) v.findViewById(R.id.lbl11);
            lbl12 = (TextView) v.findViewById(R.id.lbl12);
            {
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
            }
            {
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
            }
            if (screenSize_category >= Configuration.SCREENLAYOUT_SIZE_LARGE)
            {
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
            if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_NORMAL)
            {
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
            if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_SMALL)
            {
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

            ImageView drawerButton = (ImageView) v.findViewById(R.id.drawer_btn);
            ViewGroup.LayoutParams params = drawerButton.getLayoutParams();
            // The sizes are percentages of the stored screen height with integer division after
            // multiplying. For example, a height of 1999 gives a 139-pixel square button
            // (13993/100) and 1099-pixel panels (109945/100).
            params.height = AstroSoft.screenheight*7/100;
            params.width = AstroSoft.screenheight*7/100;
            ViewGroup.LayoutParams params1 = l1.getLayoutParams();
            params1.height = AstroSoft.screenheight*55/100;
            ViewGroup.LayoutParams params2 = l2.getLayoutParams();
            params2.height = AstroSoft.screenheight*55/100;
            ViewGroup.LayoutParams params3 = l3.getLayoutParams();
            params3.height = AstroSoft.screenheight*55/100;
            RelativeLayout header_ll = (RelativeLayout) v.findViewById(R.id.header);
            ViewGroup.LayoutParams params5 = header_ll.getLayoutParams();
            // The header uses this display's own height, so a 2000-pixel display gives a 160-pixel
            // header.
            params5.height = screenheight*8/100;
            {
                spinner = (Spinner) v.findViewById(R.id.ashtvarga_spinner);
                ashtvarga_heading = (TextView) v.findViewById(R.id.ashtvarga_heading);
                centertext = (TextView) v.findViewById(R.id.centertext);
                rasi_gunharatext = (TextView) v.findViewById(R.id.rasi_gunhara);
                graha_gunharatext = (TextView) v.findViewById(R.id.graha_gunhara);
                suthdha_bindustext = (TextView) v.findViewById(R.id.suthdha_bindus);

                { Fontsize.setFontsize(ashtvarga_heading);
                     Fontsize.setFontsize(centertext);
                     Fontsize.setFontsize(graha_gunharatext);
                     Fontsize.setFontsize(rasi_gunharatext);
                     Fontsize.setFontsize(suthdha_bindustext);
                }


            }
            {
                suntext1 = (TextView) v.findViewById(R.id.suntext1);
                suntext2 = (TextView) v.findViewById(R.id.suntext2);
                suntext3 = (TextView) v.findViewById(R.id.suntext3);
                suntext4 = (TextView) v.findViewById(R.id.suntext4);
                suntext5 = (TextView) v.findViewById(R.id.suntext5);
                suntext6 = (TextView) v.findViewById(R.id.suntext6);
                suntext7 = (TextView) v.findViewById(R.id.suntext7);
                suntext8 = (TextView) v.findViewById(R.id.suntext8);
                suntext9 = (TextView) v.findViewById(R.id.suntext9);
                suntext10 = (TextView) v.findViewById(R.id.suntext10);
                suntext11 = (TextView) v.findViewById(R.id.suntext11);
                suntext12 = (TextView) v.findViewById(R.id.suntext12);
                trikona_text1 = (TextView) v.findViewById(R.id.trikona_text1);
                trikona_text2 = (TextView) v.findViewById(R.id.trikona_text2);
                trikona_text3 = (TextView) v.findViewById(R.id.trikona_text3);
                trikona_text4 = (TextView) v.findViewById(R.id.trikona_text4);
                trikona_text5 = (TextView) v.findViewById(R.id.trikona_text5);
                trikona_text6 = (TextView) v.findViewById(R.id.trikona_text6);
                trikona_text7 = (TextView) v.findViewById(R.id.trikona_text7);
                trikona_text8 = (TextView) v.findViewById(R.id.trikona_text8);
                trikona_text9 = (TextView) v.findViewById(R.id.trikona_text9);
                trikona_text10 = (TextView) v.findViewById(R.id.trikona_text10);
                trikona_text11 = (TextView) v.findViewById(R.id.trikona_text11);
                trikona_text12 = (TextView) v.findViewById(R.id.trikona_text12);

                ekathi_text1 = (TextView) v.findViewById(R.id.ekathi_text1);
                ekathi_text2 = (TextView) v.findViewById(R.id.ekathi_text2);
                ekathi_text3 = (TextView) v.findViewById(R.id.ekathi_text3);
                ekathi_text4 = (TextView) v.findViewById(R.id.ekathi_text4);
                ekathi_text5 = (TextView) v.findViewById(R.id.ekathi_text5);
                ekathi_text6 = (TextView) v.findViewById(R.id.ekathi_text6);
                ekathi_text7 = (TextView) v.findViewById(R.id.ekathi_text7);
                ekathi_text8 = (TextView) v.findViewById(R.id.ekathi_text8);
                ekathi_text9 = (TextView) v.findViewById(R.id.ekathi_text9);
                ekathi_text10 = (TextView) v.findViewById(R.id.ekathi_text10);
                ekathi_text11 = (TextView) v.findViewById(R.id.ekathi_text11);
                ekathi_text12 = (TextView) v.findViewById(R.id.ekathi_text12);
            }
            // Cell arrays in house order: index i holds house i+1. They are final so the spinner
            // listener can read them.
            final TextView[] arraysun_text = {suntext1,suntext2,suntext3,suntext4,suntext5,suntext6,suntext7,suntext8,suntext9,suntext10,suntext11,suntext12};
            final TextView[] arraytrikona_text = {trikona_text1,trikona_text2,trikona_text3,trikona_text4,trikona_text5,trikona_text6,trikona_text7,trikona_text8,trikona_text9,trikona_text10,trikona_text11,trikona_text12};
            final TextView[] arrayekathi_text = {ekathi_text1,ekathi_text2,ekathi_text3,ekathi_text4,ekathi_text5,ekathi_text6,ekathi_text7,ekathi_text8,ekathi_text9,ekathi_text10,ekathi_text11,ekathi_text12};

            // The adapter's list fixes which positions the listener can receive: 0 to 7 for south,
            // 0 to 6 for north. The listener's lookups into spinner_array and spinner_array1 rely
            // on that.
            if (chartStyle.equals("south")) {
                if (strlan.equalsIgnoreCase("hi")) {
                    arrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.aoutotext, spinner_arrayHI) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            // ArrayAdapter.getDropDownView does not call getView, so this font
                            // size reaches only the view for the selected item, not the drop-down
                            // rows.
                            View v = super.getView(position, convertView, parent);
                            TextView textView = ((TextView) v.findViewById(android.R.id.text1));
                              Fontsize.setFontsize(textView);

                            return v;
                        }
                    };
                } else {
                    arrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.aoutotext, spinner_array) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);
                            TextView textView = ((TextView) v.findViewById(android.R.id.text1));
                            Fontsize.setFontsize(textView);

                            return v;
                        }
                    };
                }
            }

            else {

                if (strlan.equalsIgnoreCase("hi")) {
                    arrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.aoutotext, spinner_array1HI) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);
                            TextView textView = ((TextView) v.findViewById(android.R.id.text1));
                            Fontsize.setFontsize(textView);

                            return v;
                        }
                    };
                } else {
                        arrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.aoutotext, spinner_array1) {
                            @Override
                            public View getView(int position, View convertView, ViewGroup parent) {
                                View v = super.getView(position, convertView, parent);
                                TextView textView = ((TextView) v.findViewById(android.R.id.text1));
                                Fontsize.setFontsize(textView);

                                return v;
                            }
                        };
                }
            }

            // The drop-down rows use the same item layout as the selected view.
            arrayAdapter.setDropDownViewResource(R.layout.aoutotext);
            spinner.setAdapter(arrayAdapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    {
                                    if (chartStyle.equals("south")) {
                                        // The centre title always starts from the English label
                                        // and is translated at selection time, so in Hindi it
                                        // matches the spinner text only when both lookups find the
                                        // same resource.
                                        centertext.setText(translatedString(spinner_array[position].trim()));

                                        // Position 7 is the combined block, which has no Rashi or
                                        // Graha entries, so the three summary lines are blanked.
                                        if (position == 7) {
                                            rasi_gunharatext.setText("");
                                            graha_gunharatext.setText("");
                                            suthdha_bindustext.setText("");
                                        } else {
                                            rasi_gunharatext.setText(translatedString("Rashi Gunahara") + ":" + String.valueOf(Ashtavarga.arraylist_rasiguna.get(position)));
                                            graha_gunharatext.setText(translatedString("Graha Gunahara") + ":" + String.valueOf(Ashtavarga.arraylist_grahaguna.get(position)));
                                            // The parentheses make the two values combine before
                                            // they join the label. When the lists hold numbers, 30
                                            // and 12 show as ":42" rather than ":3012".
                                            suthdha_bindustext.setText(translatedString("Suthdha Bindus") + ":" + (Ashtavarga.arraylist_rasiguna.get(position) + Ashtavarga.arraylist_grahaguna.get(position)));
                                        }
                                        for (int i = 0; i < 12; i++)
                                            arraysun_text[position].setText("");

                                        // Each row reads twelve consecutive entries starting at
                                        // position*12. For example, Mars (position 2), house 5 (i
                                        // = 4) reads index 28. Because trikona and ekathipathya
                                        // are indexed this way for position 7 too, those lists
                                        // need at least 96 entries, while the first block needs
                                        // 84.
                                        for (int i = 0; i < 12; i++) {
                                            if (position < 7) {
                                                arraysun_text[i].setText(String.valueOf(Ashtavarga.arraylist_ashtvarg1st_blcok.get((position * 12) + i)));
                                            } else {
                                                // The combined block has its own twelve-entry list,
                                                // so its first row is read from index i rather than
                                                // from an offset.
                                                arraysun_text[i].setText(String.valueOf(Ashtavarga.arraylist_sarvaashtvarg1st_blcok.get(i)));
                                            }
                                            arraytrikona_text[i].setText(String.valueOf(Ashtavarga.arraylist_trikona.get((position * 12) + i)));
                                            arrayekathi_text[i].setText(String.valueOf(Ashtavarga.arraylist_ekathipathya.get((position * 12) + i)));
                                        }

                                    } else {
                                            centertext.setText(translatedString(spinner_array1[position].trim()));
                                            // North selections go straight to getNorthData, which
                                            // ignores positions outside 0 to 6.
                                            getNorthData(position);
                                    }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {

                }
            });
            {

                if (chartStyle.equals("south"))
                {
                    // Fills the south grid with the Sun's twelve values and summary, the same data
                    // the listener writes for position 0, so the grid has content before any
                    // selection arrives.
                    for (int i = 0; i < 12; i++)
                    {
                        if (i == 0)
                        {
                            rasi_gunharatext.setText(translatedString("Rashi Gunahara") +":"+ String.valueOf(Ashtavarga.arraylist_rasiguna.get(i)));
                            graha_gunharatext.setText(translatedString("Graha Gunahara") +":"+ String.valueOf(Ashtavarga.arraylist_grahaguna.get(i)));
                            // The summary lines use index 0 only, which is why they are set just
                            // on the first pass of the loop.
                            suthdha_bindustext.setText(translatedString("Suthdha Bindus") +":"+ (Ashtavarga.arraylist_rasiguna.get(i) + Ashtavarga.arraylist_grahaguna.get(i)));
                        }
                        arraysun_text[i].setText(String.valueOf(Ashtavarga.arraylist_ashtvarg1st_blcok.get(i)));
                        arraytrikona_text[i].setText(String.valueOf(Ashtavarga.arraylist_trikona.get(i)));
                        arrayekathi_text[i].setText(String.valueOf(Ashtavarga.arraylist_ekathipathya.get(i)));
                    }
                }
                else
                {
                    // In the north view the labels are blanked, the block list is split per
                    // planet, and the Sun is shown. The split must come before getNorthData,
                    // because shift reads the lists it fills.
                    cleararray();
                    getastavargaNorthdata1();
                    getNorthData(0);

                }
            }
                        }

        return v;
    }

    /**
     * Rotates the list in place and returns the same list: each pass moves the last element to the
     * front. For example, [a,b,c,d] with n = 1 becomes [d,a,b,c]. An n of 0 or below leaves the
     * list unchanged, and an empty list returns at once.
     */
    public static <T> ArrayList<T> rotate(ArrayList<T> arraylist, int n)
    {
        if (arraylist.size() == 0)
            return arraylist;

        for (int i = 0; i < n; i++)
            arraylist.add(0,arraylist.remove(arraylist.size()-1));
        return arraylist;
    }
    /**
     * Per-planet values as strings, twelve each once getastavargaNorthdata1 has run once on this
     * instance. They are never cleared, so another call appends a further twelve to each.
     */
    ArrayList<String> arrSun1 = new ArrayList<>();
    ArrayList<String> arrMoon1 = new ArrayList<>();
    ArrayList<String> arrMars1 = new ArrayList<>();
    ArrayList<String> arrMercury1 = new ArrayList<>();
    ArrayList<String> arrJupitor1 = new ArrayList<>();
    ArrayList<String> arrVenus1 = new ArrayList<>();
    ArrayList<String> arrSaturn1 = new ArrayList<>();

    // Returns the items rotated so that the list starts at the 1-based position x
    public ArrayList<String> shift(ArrayList<String> items, int x)
    {
        // The method builds a new list; items itself is left unchanged.
        ArrayList<String> shifted = new ArrayList<>();
        // firstIndex starts as the 0-based start and then tracks the next index to copy. The loop
        // acts only when j catches up with it.
        int firstIndex = x - 1;
        // The loop runs firstIndex passes past the last item so that the wrap-around branch is
        // reached. With 12 items and x = 3 it runs j from 0 to 13.
        int lastIndex = (items.size() - 1) + firstIndex;
        for(int j = 0; j < lastIndex+1; j++)
        {

            // Trace for 12 items and x = 3: j from 2 to 11 copies items 2 to 11. At j = 12,
            // firstIndex becomes 13, which is past the size, so the missing items 0 and 1 are
            // appended. At j = 13 nothing is missing and nothing is added.
            if(j == firstIndex)
            {
                firstIndex++;
                if (firstIndex <= items.size())
                    shifted.add(items.get(j));
                else {
                    // n counts the items still missing from the front, so only the first wrap
                    // appends anything; on later passes n is 0.
                    int n = items.size() - shifted.size();
                    for (int i = 0; i < n; i++)
                        shifted.add(items.get(i));
                }
            }

        }
        // Edge cases: an x above items.size() returns the list unrotated, because the wrap branch
        // appends everything on its first hit. An x of 0 or less returns an empty list, because j
        // never equals a negative index.
        return shifted;
    }
    /**
     * position is the spinner's, 0 for Sun through 6 for Saturn; any other value changes
     * nothing. The value at AstroSoft.PlanetOrder[position] is parsed as the 1-based start passed
     * to shift, so that entry lands on lbl1 and the rest follow in order. Every list value must
     * parse as an integer. Colours: exactly 4 is blue, above 4 is green, below 4 is red (3 red, 4
     * blue, 6 green). arrlabel1 needs at least as many labels as the shifted list has entries. If
     * shift returns an empty list, the labels keep their previous text.
     */
    public void getNorthData(int position) {
        if (position == 0) {
            // Worked example: if this entry is "5", the Sun list is reordered to its 5th to 12th
            // values followed by the 1st to 4th, and lbl1 shows the 5th.
            int planetSign = Integer.valueOf(AstroSoft.PlanetOrder.get(0));
            final ArrayList<String> arrSun = shift(arrSun1,planetSign);
            // The loop runs over the rotated list's size, so a list shorter than twelve leaves the
            // last labels unchanged.
            for (int i = 0; i < arrSun.size(); i++) {
                int value = Integer.valueOf(arrSun.get(i));
                // The three checks do not overlap, so each label gets exactly one colour, and the
                // colour is set before the text.
                if ((value < 5 && value > 3)) {
                    arrlabel1.get(i).setTextColor(getResources().getColor(R.color.blue));
                }
                if ((value > 4)) {
                    arrlabel1.get(i).setTextColor(getResources().getColor(R.color.green));
                }
                if ((value < 4)) {
                    arrlabel1.get(i).setTextColor(getResources().getColor(R.color.red));
                }
                arrlabel1.get(i).setText(arrSun.get(i));
            }
        } else if (position == 1) {
            // Each branch reads PlanetOrder at its own spinner position, so PlanetOrder must list
            // the planets in the spinner's order, Sun first.
            int planetSign = Integer.valueOf(AstroSoft.PlanetOrder.get(1));
            final ArrayList<String> arrMoon = shift(arrMoon1,planetSign);
            for (int i = 0; i < arrMoon.size(); i++) {
                int value = Integer.valueOf(arrMoon.get(i));
                if ((value < 5 && value > 3)) {
                    arrlabel1.get(i).setTextColor(getResources().getColor(R.color.blue));
                }
                if ((value > 4)) {
                    arrlabel1.get(i).setTextColor(getResources().getColor(R.color.green));
                }
                if ((value < 4)) {
                    arrlabel1.get(i).setTextColor(getResources().getColor(R.color.red));
                }
                arrlabel1.get(i).setText(arrMoon.get(i));
            }
        } else if (position == 2) {
            int planetSign = Integer.valueOf(AstroSoft.PlanetOrder.get(2));
            // Worked example: a Mars entry of 12 puts the 12th Mars value on lbl1 and the 1st to
            // 11th values after it.
            final ArrayList<String> arrMars = shift(arrMars1,planetSign);
            for (int i = 0; i < arrMars.size(); i++) {
                int value = Integer.valueOf(arrMars.get(i));
                if ((value < 5 && value > 3)) {
                    arrlabel1.get(i).setTextColor(getResources().getColor(R.color.blue));
                }
                if ((value > 4)) {
                    arrlabel1.get(i).setTextColor(getResources().getColor(R.color.green));
                }
                if ((value < 4)) {
                    arrlabel1.get(i).setTextColor(getResources().getColor(R.color.red));
                }
                arrlabel1.get(i).setText(arrMars.get(i));
            }
        } else if (position == 3) {
            int planetSign = Integer.valueOf(AstroSoft.PlanetOrder.get(3));
            final ArrayList<String> arrMercury = shift(arrMercury1,planetSign);
            for (int i = 0; i < arrMercury.size(); i++) {
                int value = Integer.valueOf(arrMercury.get(i));
                if ((value < 5 && value > 3)) {
                    arrlabel1.get(i).setTextColor(getResources().getColor(R.color.blue));
                }
                if ((value > 4)) {
                    arrlabel1.get(i).setTextColor(getResources().getColor(R.color.green));
                }
                if ((value < 4)) {
                    arrlabel1.get(i).setTextColor(getResources().getColor(R.color.red));
                }
                arrlabel1.get(i).setText(arrMercury.get(i));
            }
        } else if (position == 4) {
            // An entry that does not parse as an integer makes Integer.valueOf throw
            // NumberFormatException here, as it would in every branch.
            final int planetSign = Integer.valueOf(AstroSoft.PlanetOrder.get(4));
            final ArrayList<String> arrJupitor = shift(arrJupitor1,planetSign);
            for (int i = 0; i < arrJupitor.size(); i++) {
                int value = Integer.valueOf(arrJupitor.get(i));
                if ((value < 5 && value > 3)) {
                    arrlabel1.get(i).setTextColor(getResources().getColor(R.color.blue));
                }
                if ((value > 4)) {
                    arrlabel1.get(i).setTextColor(getResources().getColor(R.color.green));
                }
                if ((value < 4)) {
                    arrlabel1.get(i).setTextColor(getResources().getColor(R.color.red));
                }
                arrlabel1.get(i).setText(arrJupitor.get(i));
            }
        } else if (position == 5) {
            int planetSign = Integer.valueOf(AstroSoft.PlanetOrder.get(5));
            final ArrayList<String> arrVenus = shift(arrVenus1,planetSign);
            for (int i = 0; i < arrVenus.size(); i++) {
                int value = Integer.valueOf(arrVenus.get(i));
                if ((value < 5 && value > 3)) {
                    arrlabel1.get(i).setTextColor(getResources().getColor(R.color.blue));
                }
                if ((value > 4)) {
                    arrlabel1.get(i).setTextColor(getResources().getColor(R.color.green));
                }
                if ((value < 4)) {
                    arrlabel1.get(i).setTextColor(getResources().getColor(R.color.red));
                }
                arrlabel1.get(i).setText(arrVenus.get(i));
            }
        } else if (position == 6) {
            int planetSign = Integer.valueOf(AstroSoft.PlanetOrder.get(6));
            // An entry above 12 leaves the Saturn list unrotated, as shift does for any start past
            // the list's size.
            final ArrayList<String> arrSaturn = shift(arrSaturn1,planetSign);
            for (int i = 0; i < arrSaturn.size(); i++) {
                int value = Integer.valueOf(arrSaturn.get(i));
                if ((value < 5 && value > 3)) {
                    arrlabel1.get(i).setTextColor(getResources().getColor(R.color.blue));
                }
                if ((value > 4)) {
                    arrlabel1.get(i).setTextColor(getResources().getColor(R.color.green));
                }
                if ((value < 4)) {
                    arrlabel1.get(i).setTextColor(getResources().getColor(R.color.red));
                }
                arrlabel1.get(i).setText(arrSaturn.get(i));
            }
        }
    }
    public void getastavargaNorthdata1() {
                // Splits the first block into seven runs of twelve by index: 0 to 11 go to the
                // Sun, 12 to 23 to the Moon, and so on up to 72 to 83 for Saturn. Entries from 84
                // on are ignored. For example, index 30 goes to Mars as its 7th value.
                for (int i = 0; i < Ashtavarga.arraylist_ashtvarg1st_blcok.size(); i++) {
                    if (i < 12) {
                        // Values are stored as strings here, and getNorthData parses them back
                        // with Integer.valueOf, so each one must print as a plain integer.
                        arrSun1.add(String.valueOf(Ashtavarga.arraylist_ashtvarg1st_blcok.get(i)));
                    }
                    if ((i > 11) && ( i < 24)) {
                        arrMoon1.add(String.valueOf(Ashtavarga.arraylist_ashtvarg1st_blcok.get(i)));
                    }
                    if ((i > 23) && (i < 36)) {
                        arrMars1.add(String.valueOf(Ashtavarga.arraylist_ashtvarg1st_blcok.get(i)));
                    }
                    if ((i > 35) && ( i < 48)) {
                        arrMercury1.add(String.valueOf(Ashtavarga.arraylist_ashtvarg1st_blcok.get(i)));
                    }
                    if ((i > 47) && ( i < 60)) {
                        arrJupitor1.add(String.valueOf(Ashtavarga.arraylist_ashtvarg1st_blcok.get(i)));
                    }
                    if ((i > 59) && ( i < 72)) {
                        arrVenus1.add(String.valueOf(Ashtavarga.arraylist_ashtvarg1st_blcok.get(i)));
                    }
                    if ((i > 71) && ( i < 84)) {
                        arrSaturn1.add(String.valueOf(Ashtavarga.arraylist_ashtvarg1st_blcok.get(i)));
                    }
                }

    }
    public void cleararray() {
        // Only the text is cleared; text colours from an earlier getNorthData call stay until the
        // next fill sets them.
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
    }


    private final Runnable sendData = new Runnable(){
        @Override
        public void run(){

        }
    };
}
