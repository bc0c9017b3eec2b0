/*
 * Displays a birth chart in a chosen divisional scheme, either as a south grid of twelve sign
 * blocks or as twelve north house positions, picked by the str argument. onCreateView finds the
 * views, sizes text and layout from the screen, builds the Bhava chart through Chart and
 * PlanetChartData, then copies the static sign and planet lists into the visible cells. Once the
 * spinner has been touched, each selection clears the cells and those static lists and repeats the
 * fill for the chosen Varga. translatedString localizes names outside English, and setIndex or
 * setIndex1 number the houses from the first-house sign in start_index_house_other.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.astrosoft.beans.PlanetChartData;
import app.astrosoft.consts.Varga;
import app.astrosoft.ui.AstroSoft;
import app.astrosoft.ui.comp.Chart;

import com.gallenor.vapps.kundali.Classes.Fontsize;
import com.gallenor.vapps.kundali.Classes.LocaleHelper;
import com.gallenor.vapps.kundali.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Holds the views of both layouts at once. Only the layout picked by chartStyle is visible, but
 * the south grid views are still found and cleared in either mode.
 */
public class Fragment_divisionalcharts extends Fragment {
    /**
     * North-view planet cells d1 to d12 and their sign-number labels lbl1 to lbl12, one pair per
     * position. They are also gathered into arrR and arrlabel1 so that loops can address position
     * j by index.
     */
    TextView d1,d2,d3,d4,d5,d6,d7,d8,d9,d10,d11,d12;
    TextView lbl1,lbl2,lbl3,lbl4,lbl5,lbl6,lbl7,lbl8,lbl9,lbl10,lbl11,lbl12;
    TextView footertext;
    /**
     * Working lists of the south grid, one per sign block. Each fill removes the cell it has just
     * written from the front, so the next planet of the same sign lands in the next cell down. For
     * that reason they must be rebuilt from the block arrays before every redraw.
     */
    List<TextView> list1,list2,list3,list4,list5,list6,list7,list8,list9,list10,list11,list12;
    LinearLayout linearLayout_chartrasi,northrashi;
    /**
     * Ninth cells of the twelve blocks, reordered so that entry 0 holds house one. setIndex
     * appends to it and then numbers entries 0 to 11, so it has to be empty beforehand.
     */
    ArrayList<TextView> divisionalchart_list_start_index = new ArrayList<>();
    Spinner spinner_divisionalcharts;
    TextView heading_divisionalcharts,centertext_divisional;
    ArrayAdapter<String> arrayAdapter;
    public String tag = "divisional charts";
    /**
     * Set by the first touch on the spinner and not reset here. Until then onItemSelected does
     * nothing, so the selection the spinner reports when its adapter is first set does not redraw
     * the Bhava chart that onCreateView has already drawn.
     */
    boolean ontouch = false;
    AstroSoft astroSoft = new AstroSoft();

    /**
     * Spinner entries in English, twenty of them. The same text is passed to Varga.valueOf, so
     * each name must match a Varga constant exactly, or selecting it throws
     * IllegalArgumentException. A name with no English resource of the same text is shown
     * untranslated.
     */
    String[] array_spinner = {"Bhava","Hora", "Drekkana", "Chaturtamsa", "Navamsa", "Saptamsa", "Dasamsa", "Dwadasamsa", "Shodasamsa", "Vimshamsa", "ChaturVimshamsa", "Bhamsa", "Trimshamsa", "Khavedamsa", "Akshvedamsa", "Shastiamsa", "Panchamsa", "Shashtamsa", "Ashtamsa", "Ekadamsa"};
    /**
     * Hindi copies of the twenty spinner names, kept in the same order so that a spinner position
     * indexes array_spinner for the Varga in either language. It is filled only when the language
     * is hi; otherwise its entries stay null and the English array feeds the adapter.
     */
    String[] array_spinnerNew = new String[20];
    String rasiarray[] = {"Vrishabha","Dhanus","Simha","Mithuna","Kataka","Kanya","Meena","Mesha","Thula", "Vrichika"};
    String planet[] = {"Su","Mo","Ma","Me","Ju","Ve","Sa","Ra","Ke","As"};
    /**
     * Twelve signs in order from Mesha. An entry's index plus one is the sign number that
     * setIndex1 returns, so the north view can walk forward from the first-house sign with
     * arrOrderRashi.get(index-1).
     */
    ArrayList<String> arrOrderRashi = new ArrayList<>();
    /**
     * North planet cells d1 to d12, indexed by position.
     */
    ArrayList<TextView> arrR = new ArrayList<>();
    /**
     * North sign-number labels lbl1 to lbl12, indexed by position.
     */
    ArrayList<TextView> arrlabel1 = new ArrayList<>();
    /**
     * Sign name shown at each north position. It is filled in step with the labels so that the
     * planet loop can find a sign's position by exact equality.
     */
    ArrayList<String> arrP = new ArrayList<>();
    /**
     * Screen size bucket taken from the configuration. It is static, so every instance of this
     * fragment shares the last value written.
     */
    public static int screenSize_category;
    /**
     * First-house sign number, written by setIndex1 and setIndex. Both leave it untouched when no
     * sign name matches, so it then keeps the value from the previous chart, or 0 before any
     * match.
     */
    int int_start_index;

    TextView blockonetext1,blockonetext2,blockonetext3,blockonetext4,blockonetext5,blockonetext6,blockonetext7,blockonetext8,blockonetext9;
    TextView blocktwotext1,blocktwotext2,blocktwotext3,blocktwotext4,blocktwotext5,blocktwotext6,blocktwotext7,blocktwotext8,blocktwotext9;
    TextView blockthreetext1,blockthreetext2,blockthreetext3,blockthreetext4,blockthreetext5,blockthreetext6,blockthreetext7,blockthreetext8,blockthreetext9;
    TextView blockfourtext1,blockfourtext2,blockfourtext3,blockfourtext4,blockfourtext5,blockfourtext6,blockfourtext7,blockfourtext8,blockfourtext9;
    TextView blockfivetext1,blockfivetext2,blockfivetext3,blockfivetext4,blockfivetext5,blockfivetext6,blockfivetext7,blockfivetext8,blockfivetext9;
    TextView blocksixtext1,blocksixtext2,blocksixtext3,blocksixtext4,blocksixtext5,blocksixtext6,blocksixtext7,blocksixtext8,blocksixtext9;
    TextView blockseventext1,blockseventext2,blockseventext3,blockseventext4,blockseventext5,blockseventext6,blockseventext7,blockseventext8,blockseventext9;
    TextView blockeighttext1,blockeighttext2,blockeighttext3,blockeighttext4,blockeighttext5,blockeighttext6,blockeighttext7,blockeighttext8,blockeighttext9;
    TextView blockninetext1,blockninetext2,blockninetext3,blockninetext4,blockninetext5,blockninetext6,blockninetext7,blockninetext8,blockninetext9;
    TextView blocktentext1,blocktentext2,blocktentext3,blocktentext4,blocktentext5,blocktentext6,blocktentext7,blocktentext8,blocktentext9;
    TextView blockeleventext1,blockeleventext2,blockeleventext3,blockeleventext4,blockeleventext5,blockeleventext6,blockeleventext7,blockeleventext8,blockeleventext9;
    TextView blocktwelvetext1,blocktwelvetext2,blocktwelvetext3,blocktwelvetext4,blocktwelvetext5,blocktwelvetext6,blocktwelvetext7,blocktwelvetext8,blocktwelvetext9;

    /**
     * The value south selects the grid; any other value selects the north view.
     */
    String chartStyle = "";
    /**
     * Language code read from LocaleHelper. It decides between full English planet entries and
     * translated two-character codes.
     */
    String strlan = "";
    /**
     * Sign number of the north position being labelled. It runs from 1 to 12 and wraps back to 1.
     */
    int index = 0;
    Handler handler_ad = new Handler();
    private final Runnable sendData = new Runnable() {
        public void run() {
        }
    };


    /**
     * Builds both layouts, draws the Bhava chart and wires up the spinner. Order matters here:
     * lists and text sizes are set before the chart is drawn, the static chart lists are cleared
     * before Chart is built, and the south fill must finish before setIndex writes the ninth
     * cells.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.divisional_charts,container,false);
        linearLayout_chartrasi = view.findViewById(R.id.linearlayout_divisional);
        northrashi = view.findViewById(R.id.northrashi);
        // Needs arguments that carry a non-null str. Without them, getArguments or the equals call
        // below throws.
        chartStyle = getArguments().getString("str");

        // Only one chart layout is shown. The other is GONE, so it takes no space, but its views
        // are still found and written below.
        if (chartStyle.equals("south")){
            linearLayout_chartrasi.setVisibility(View.VISIBLE);
            northrashi.setVisibility(View.GONE);
        }
        else {
            linearLayout_chartrasi.setVisibility(View.GONE);
            northrashi.setVisibility(View.VISIBLE);
        }

        // Reads the stored language and applies it to the activity before any string lookup.
        // translatedString later calls setLocale again with this same code.
        strlan = LocaleHelper.getLanguage(getActivity());
        LocaleHelper.setLocale(getActivity(), strlan);
        // Masks screenLayout down to its size bits. The result is one of the SCREENLAYOUT_SIZE
        // constants, which pick the text sizes below.
        screenSize_category = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        d1 = view.findViewById(R.id.d1);
        d2 = view.findViewById(R.id.d2);
        d3 = view.findViewById(R.id.d3);
        d4 = view.findViewById(R.id.d4);
        d5 = view.findViewById(R.id.d5);
        d6 = view.findViewById(R.id.d6);
        d7 = view.findViewById(R.id.d7);
        d8 = view.findViewById(R.id.d8);
        d9 = view.findViewById(R.id.d9);
        d10 = view.findViewById(R.id.d10);
        d11 = view.findViewById(R.id.d11);
        d12 = view.findViewById(R.id.d12);
        lbl1 = view.findViewById(R.id.lbl1);
        lbl2 = view.findViewById(R.id.lbl2);
        lbl3 = view.findViewById(R.id.lbl3);
        lbl4 = view.findViewById(R.id.lbl4);
        lbl5 = view.findViewById(R.id.lbl5);
        lbl6 = view.findViewById(R.id.lbl6);
        lbl7 = view.findViewById(R.id.lbl7);
        lbl8 = view.findViewById(R.id.lbl8);
        lbl9 = view.findViewById(R.id.lbl9);
        lbl10 = view.findViewById(R.id.lbl10);
        lbl11 = view.findViewById(R.id.lbl11);
        lbl12 = view.findViewById(R.id.lbl12);

        // These lists are emptied first, because a recreated view must not keep the old views
        // and names in front.
        arrlabel1.clear();
        arrR.clear();
        arrOrderRashi.clear();
        // Insertion order matters: index j of arrlabel1 and index j of arrR must be the label and
        // planet cell of the same north position.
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

        // Index 0 is Mesha and index 11 is Meena. This order is what turns a sign number from
        // setIndex1 into a sign name.
        arrOrderRashi.add("Mesha");
        arrOrderRashi.add("Vrishabha");
        arrOrderRashi.add("Mithuna");
        arrOrderRashi.add("Kataka");
        arrOrderRashi.add("Simha");
        arrOrderRashi.add("Kanya");
        arrOrderRashi.add("Thula");
        arrOrderRashi.add("Vrichika");
        arrOrderRashi.add("Dhanus");
        arrOrderRashi.add("Makara");
        arrOrderRashi.add("Kumbha");
        arrOrderRashi.add("Meena");

        // On every create, sign-number labels are drawn red and planet cells black.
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

        // setTextSize takes sp here. Large and larger buckets are compared with >=, so xlarge also
        // gets 17 and 19. A bucket that none of the three checks catches, such as undefined, keeps
        // the sizes from the layout.
        if (screenSize_category >= Configuration.SCREENLAYOUT_SIZE_LARGE) {         //large and xlarge screens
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
        if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_NORMAL) {         //normal screens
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
        if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_SMALL) {      //small screens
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

        //string translations
        if (strlan.equalsIgnoreCase("hi")) {
            for (int i = 0; i < array_spinner.length; i++) {
                array_spinnerNew[i] = translatedString(array_spinner[i]);
            }
        }

        ImageView drawerButton = view.findViewById(R.id.drawer_btn);        //fixation of button size
        // The button is square, with each side 7 percent of AstroSoft.screenheight. Multiplying
        // before dividing keeps integer precision: for example, 1920 * 7 / 100 = 134 pixels.
        drawerButton.getLayoutParams().height = AstroSoft.screenheight* 7/100;
        drawerButton.getLayoutParams().width = AstroSoft.screenheight* 7/100;

        spinner_divisionalcharts=view.findViewById(R.id.spinner_divisionalcharts);
        heading_divisionalcharts=view.findViewById(R.id.heading_divisionalcharts);
        centertext_divisional=view.findViewById(R.id.centertext_divisional);
        // The center label starts on Bhava, matching the chart drawn below and the first spinner
        // entry.
        centertext_divisional.setText(translatedString("Bhava"));
        // Fontsize scales the heading and the center label. The grid and north cells use the fixed
        // sizes set above instead.
        Fontsize.setFontsize(heading_divisionalcharts);
        Fontsize.setFontsize(centertext_divisional);

        blockonetext1 = view.findViewById(R.id.blockonetext1);
        blockonetext2 = view.findViewById(R.id.blockonetext2);
        blockonetext3 = view.findViewById(R.id.blockonetext3);
        blockonetext4 = view.findViewById(R.id.blockonetext4);
        blockonetext5 = view.findViewById(R.id.blockonetext5);
        blockonetext6 = view.findViewById(R.id.blockonetext6);
        blockonetext7 = view.findViewById(R.id.blockonetext7);
        blockonetext8 = view.findViewById(R.id.blockonetext8);
        blockonetext9 = view.findViewById(R.id.blockonetext9);
        blocktwotext1 = view.findViewById(R.id.blocktwotext1);
        blocktwotext2 = view.findViewById(R.id.blocktwotext2);
        blocktwotext3 = view.findViewById(R.id.blocktwotext3);
        blocktwotext4 = view.findViewById(R.id.blocktwotext4);
        blocktwotext5 = view.findViewById(R.id.blocktwotext5);
        blocktwotext6 = view.findViewById(R.id.blocktwotext6);
        blocktwotext7 = view.findViewById(R.id.blocktwotext7);
        blocktwotext8 = view.findViewById(R.id.blocktwotext8);
        blocktwotext9 = view.findViewById(R.id.blocktwotext9);
        blockthreetext1 = view.findViewById(R.id.blockthreetext1);
        blockthreetext2 = view.findViewById(R.id.blockthreetext2);
        blockthreetext3 = view.findViewById(R.id.blockthreetext3);
        blockthreetext4 = view.findViewById(R.id.blockthreetext4);
        blockthreetext5 = view.findViewById(R.id.blockthreetext5);
        blockthreetext6 = view.findViewById(R.id.blockthreetext6);
        blockthreetext7 = view.findViewById(R.id.blockthreetext7);
        blockthreetext8 = view.findViewById(R.id.blockthreetext8);
        blockthreetext9 = view.findViewById(R.id.blockthreetext9);
        blockfourtext1 = view.findViewById(R.id.blockfourtext1);
        blockfourtext2 = view.findViewById(R.id.blockfourtext2);
        blockfourtext3 = view.findViewById(R.id.blockfourtext3);
        blockfourtext4 = view.findViewById(R.id.blockfourtext4);
        blockfourtext5 = view.findViewById(R.id.blockfourtext5);
        blockfourtext6 = view.findViewById(R.id.blockfourtext6);
        blockfourtext7 = view.findViewById(R.id.blockfourtext7);
        blockfourtext8 = view.findViewById(R.id.blockfourtext8);
        blockfourtext9 = view.findViewById(R.id.blockfourtext9);
        blockfivetext1 = view.findViewById(R.id.blockfivetext1);
        blockfivetext2 = view.findViewById(R.id.blockfivetext2);
        blockfivetext3 = view.findViewById(R.id.blockfivetext3);
        blockfivetext4 = view.findViewById(R.id.blockfivetext4);
        blockfivetext5 = view.findViewById(R.id.blockfivetext5);
        blockfivetext6 = view.findViewById(R.id.blockfivetext6);
        blockfivetext7 = view.findViewById(R.id.blockfivetext7);
        blockfivetext8 = view.findViewById(R.id.blockfivetext8);
        blockfivetext9 = view.findViewById(R.id.blockfivetext9);
        blocksixtext1 = view.findViewById(R.id.blocksixtext1);
        blocksixtext2 = view.findViewById(R.id.blocksixtext2);
        blocksixtext3 = view.findViewById(R.id.blocksixtext3);
        blocksixtext4 = view.findViewById(R.id.blocksixtext4);
        blocksixtext5 = view.findViewById(R.id.blocksixtext5);
        blocksixtext6 = view.findViewById(R.id.blocksixtext6);
        blocksixtext7 = view.findViewById(R.id.blocksixtext7);
        blocksixtext8 = view.findViewById(R.id.blocksixtext8);
        blocksixtext9 = view.findViewById(R.id.blocksixtext9);
        blockseventext1 = view.findViewById(R.id.blockseventext1);
        blockseventext2 = view.findViewById(R.id.blockseventext2);
        blockseventext3 = view.findViewById(R.id.blockseventext3);
        blockseventext4 = view.findViewById(R.id.blockseventext4);
        blockseventext5 = view.findViewById(R.id.blockseventext5);
        blockseventext6 = view.findViewById(R.id.blockseventext6);
        blockseventext7 = view.findViewById(R.id.blockseventext7);
        blockseventext8 = view.findViewById(R.id.blockseventext8);
        blockseventext9 = view.findViewById(R.id.blockseventext9);
        blockeighttext1 = view.findViewById(R.id.blockeighttext1);
        blockeighttext2 = view.findViewById(R.id.blockeighttext2);
        blockeighttext3 = view.findViewById(R.id.blockeighttext3);
        blockeighttext4 = view.findViewById(R.id.blockeighttext4);
        blockeighttext5 = view.findViewById(R.id.blockeighttext5);
        blockeighttext6 = view.findViewById(R.id.blockeighttext6);
        blockeighttext7 = view.findViewById(R.id.blockeighttext7);
        blockeighttext8 = view.findViewById(R.id.blockeighttext8);
        blockeighttext9 = view.findViewById(R.id.blockeighttext9);
        blockninetext1 = view.findViewById(R.id.blockninetext1);
        blockninetext2 = view.findViewById(R.id.blockninetext2);
        blockninetext3 = view.findViewById(R.id.blockninetext3);
        blockninetext4 = view.findViewById(R.id.blockninetext4);
        blockninetext5 = view.findViewById(R.id.blockninetext5);
        blockninetext6 = view.findViewById(R.id.blockninetext6);
        blockninetext7 = view.findViewById(R.id.blockninetext7);
        blockninetext8 = view.findViewById(R.id.blockninetext8);
        blockninetext9 = view.findViewById(R.id.blockninetext9);
        blocktentext1 = view.findViewById(R.id.blocktentext1);
        blocktentext2 = view.findViewById(R.id.blocktentext2);
        blocktentext3 = view.findViewById(R.id.blocktentext3);
        blocktentext4 = view.findViewById(R.id.blocktentext4);
        blocktentext5 = view.findViewById(R.id.blocktentext5);
        blocktentext6 = view.findViewById(R.id.blocktentext6);
        blocktentext7 = view.findViewById(R.id.blocktentext7);
        blocktentext8 = view.findViewById(R.id.blocktentext8);
        blocktentext9 = view.findViewById(R.id.blocktentext9);
        blockeleventext1 = view.findViewById(R.id.blockeleventext1);
        blockeleventext2 = view.findViewById(R.id.blockeleventext2);
        blockeleventext3 = view.findViewById(R.id.blockeleventext3);
        blockeleventext4 = view.findViewById(R.id.blockeleventext4);
        blockeleventext5 = view.findViewById(R.id.blockeleventext5);
        blockeleventext6 = view.findViewById(R.id.blockeleventext6);
        blockeleventext7 = view.findViewById(R.id.blockeleventext7);
        blockeleventext8 = view.findViewById(R.id.blockeleventext8);
        blockeleventext9 = view.findViewById(R.id.blockeleventext9);
        blocktwelvetext1 = view.findViewById(R.id.blocktwelvetext1);
        blocktwelvetext2 = view.findViewById(R.id.blocktwelvetext2);
        blocktwelvetext3 = view.findViewById(R.id.blocktwelvetext3);
        blocktwelvetext4 = view.findViewById(R.id.blocktwelvetext4);
        blocktwelvetext5 = view.findViewById(R.id.blocktwelvetext5);
        blocktwelvetext6 = view.findViewById(R.id.blocktwelvetext6);
        blocktwelvetext7 = view.findViewById(R.id.blocktwelvetext7);
        blocktwelvetext8 = view.findViewById(R.id.blocktwelvetext8);
        blocktwelvetext9 = view.findViewById(R.id.blocktwelvetext9);

        // Reads the display size in pixels. The header and chart heights below follow from it,
        // while the spinner width uses AstroSoft.screenwidth instead.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        RelativeLayout footerLayout = view.findViewById(R.id.footer);
        RelativeLayout headerLayout = view.findViewById(R.id.header);

        // With a height of 2000 pixels, the header gets 2000 * 8 / 100 = 160 pixels and the grid
        // gets 2000 * 60 / 100 = 1200 pixels.
        headerLayout.getLayoutParams().height = height*8/100;
        linearLayout_chartrasi.getLayoutParams().height = height*60/100;
        // The spinner width is 55 percent of AstroSoft.screenwidth, for example 1080 * 55 / 100 =
        // 594 pixels.
        spinner_divisionalcharts.getLayoutParams().width = AstroSoft.screenwidth*55/100;

        // Block arrays in south grid order, nine cells each. They stay fixed, while the list
        // copies made from them are consumed by each fill. The selection listener reads them, so
        // they must not be reassigned after this point.
        TextView[] textarrayblock4,textarrayblock5,textarrayblock6,textarrayblock7,textarrayblock12;
        TextView[] textarrayblock1 = {blockonetext1,blockonetext2,blockonetext3,blockonetext4,blockonetext5,blockonetext6,blockonetext7,blockonetext8,blockonetext9};
        TextView[] textarrayblock2 = {blocktwotext1,blocktwotext2,blocktwotext3,blocktwotext4,blocktwotext5,blocktwotext6,blocktwotext7,blocktwotext8,blocktwotext9};
        TextView[] blockthreeArray = {blockthreetext1,blockthreetext2,blockthreetext3,blockthreetext4,blockthreetext5,blockthreetext6,blockthreetext7,blockthreetext8,blockthreetext9};
        textarrayblock4 = new TextView[]{blockfourtext1, blockfourtext2, blockfourtext3, blockfourtext4, blockfourtext5, blockfourtext6, blockfourtext7, blockfourtext8, blockfourtext9};
        textarrayblock5 = new TextView[]{blockfivetext1, blockfivetext2, blockfivetext3, blockfivetext4, blockfivetext5, blockfivetext6, blockfivetext7, blockfivetext8, blockfivetext9};
        textarrayblock6 = new TextView[]{blocksixtext1, blocksixtext2, blocksixtext3, blocksixtext4, blocksixtext5, blocksixtext6, blocksixtext7, blocksixtext8, blocksixtext9};
        textarrayblock7 = new TextView[]{blockseventext1, blockseventext2, blockseventext3, blockseventext4, blockseventext5, blockseventext6, blockseventext7, blockseventext8, blockseventext9};
        final TextView[] blockeightArray = {blockeighttext1, blockeighttext2, blockeighttext3, blockeighttext4, blockeighttext5, blockeighttext6, blockeighttext7, blockeighttext8, blockeighttext9};
        final TextView[] blockNineArray = {blockninetext1, blockninetext2, blockninetext3, blockninetext4, blockninetext5, blockninetext6, blockninetext7, blockninetext8, blockninetext9};
        final TextView[] blockTenArray = {blocktentext1, blocktentext2, blocktentext3, blocktentext4, blocktentext5, blocktentext6, blocktentext7, blocktentext8, blocktentext9};
        final TextView[] blockElevenArray = {blockeleventext1, blockeleventext2, blockeleventext3, blockeleventext4, blockeleventext5, blockeleventext6, blockeleventext7, blockeleventext8, blockeleventext9};
        textarrayblock12 = new TextView[]{blocktwelvetext1, blocktwelvetext2, blocktwelvetext3, blocktwelvetext4, blocktwelvetext5, blocktwelvetext6, blocktwelvetext7, blocktwelvetext8, blocktwelvetext9};

        // The planet and sign lists are static and shared. Clearing them before the chart is built
        // keeps entries from an earlier chart out of the loops below, which read whatever the
        // lists hold afterwards.
        PlanetChartData.array_VARGA_NAVAMSA_planet.clear();
        PlanetChartData.array_VARGA_NAVAMSA_rasi.clear();

        // one list of text views per south chart block
        list1 = new ArrayList<TextView>(Arrays.asList(textarrayblock1));
        // Copied into ArrayList because remove(0) is used below, and the fixed-size list from
        // Arrays.asList throws UnsupportedOperationException on removal.
        list2 = new ArrayList<TextView>(Arrays.asList(textarrayblock2));
        list3 = new ArrayList<TextView>(Arrays.asList(blockthreeArray));
        list4 = new ArrayList<TextView>(Arrays.asList(textarrayblock4));
        list5 = new ArrayList<TextView>(Arrays.asList(textarrayblock5));
        list6 = new ArrayList<TextView>(Arrays.asList(textarrayblock6));
        list7 = new ArrayList<TextView>(Arrays.asList(textarrayblock7));
        list8 = new ArrayList<TextView>(Arrays.asList(blockeightArray));
        list9 = new ArrayList<TextView>(Arrays.asList(blockNineArray));
        list10 = new ArrayList<TextView>(Arrays.asList(blockTenArray));
        list11 = new ArrayList<TextView>(Arrays.asList(blockElevenArray));
        list12 = new ArrayList<TextView>(Arrays.asList(textarrayblock12));

        // Empties all 108 grid cells, so that text left from an earlier fill does not stay visible
        // when fewer planets fall in a block.
        for (int i=0;i<9;i++) {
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

        // Only the construction is used here; the object is dropped. The fill below reads
        // PlanetChartData's static lists and start_index_house_other.
        new Chart(new PlanetChartData(Varga.Bhava, AstroSoft.h123.getPlanetaryInfo()));

        // South grid fill. Entry i of the sign list pairs with entry i of the planet list, and the
        // else-if chain sends it to the block of that sign. Matching uses contains, so a sign
        // string with extra text still matches, and an entry that matches no sign is skipped. A
        // tenth entry in one sign would make get(0) throw on the emptied list.
        if (chartStyle.equals("south")) {
            // In English the whole planet entry is shown, not just its first two characters.
            if (strlan.equalsIgnoreCase("en")) {
                // Example: two Simha entries with planets Su and Me put Su in the first cell of
                // block eight and Me in its second cell.
                for (int i = 0; i < PlanetChartData.array_VARGA_NAVAMSA_rasi.size(); i++) {
                    if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Meena")) {
                        list1.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                        list1.remove(0);
                    } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Mesha")) {
                        list2.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                        list2.remove(0);
                    } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Vrishabha")) {
                        list3.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                        list3.remove(0);
                    } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Mithuna")) {
                        list4.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                        list4.remove(0);
                    } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Kumbha")) {
                        list5.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                        list5.remove(0);
                    } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Kataka")) {
                        list6.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                        list6.remove(0);
                    } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Makara")) {
                        list7.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                        list7.remove(0);
                    } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Simha")) {
                        list8.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                        list8.remove(0);
                    } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Dhanus")) {
                        list9.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                        list9.remove(0);
                    } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Vrichika")) {
                        list10.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                        list10.remove(0);
                    } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Thula")) {
                        list11.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                        list11.remove(0);
                    } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Kanya")) {
                        list12.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                        list12.remove(0);
                    }
                }
            } else {
                for (int i = 0; i < PlanetChartData.array_VARGA_NAVAMSA_rasi.size(); i++) {
                    if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Meena")) {
                        // Outside English only the first two characters of the planet entry are
                        // shown, translated through the string resources. An entry shorter than
                        // two characters throws, and one with no matching English resource keeps
                        // its own text.
                        list1.get(0).setText(translatedString(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i).substring(0, 2)));
                        list1.remove(0);
                    } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Mesha")) {
                        list2.get(0).setText(translatedString(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i).substring(0, 2)));
                        list2.remove(0);
                    } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Vrishabha")) {
                        list3.get(0).setText(translatedString(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i).substring(0, 2)));
                        list3.remove(0);
                    } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Mithuna")) {
                        list4.get(0).setText(translatedString(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i).substring(0, 2)));
                        list4.remove(0);
                    } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Kumbha")) {
                        list5.get(0).setText(translatedString(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i).substring(0, 2)));
                        list5.remove(0);
                    } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Kataka")) {
                        list6.get(0).setText(translatedString(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i).substring(0, 2)));
                        list6.remove(0);
                    } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Makara")) {
                        list7.get(0).setText(translatedString(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i).substring(0, 2)));
                        list7.remove(0);
                    } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Simha")) {
                        list8.get(0).setText(translatedString(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i).substring(0, 2)));
                        list8.remove(0);
                    } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Dhanus")) {
                        list9.get(0).setText(translatedString(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i).substring(0, 2)));
                        list9.remove(0);
                    } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Vrichika")) {
                        list10.get(0).setText(translatedString(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i).substring(0, 2)));
                        list10.remove(0);
                    } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Thula")) {
                        list11.get(0).setText(translatedString(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i).substring(0, 2)));
                        list11.remove(0);
                    } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Kanya")) {
                        list12.get(0).setText(translatedString(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i).substring(0, 2)));
                        list12.remove(0);
                    }
                }
            }

            // House numbers are written after the planets, into the ninth cell of each block.
            // A recreated view must not number the old views, so the list is emptied first.
            divisionalchart_list_start_index.clear();
            // If nine entries fall in one sign, the ninth planet shares its cell with the house
            // number, and the number written here replaces it.
            setIndex();
        }
        else {
            // North view. arrP is rebuilt from scratch so that each position maps to exactly one
            // sign; leftover entries would shift every later index.
            arrP.clear();
            // setIndex1 gives the first-house sign as a number from 1 to 12. cleartext1 then
            // empties the labels and planet cells, because planets are appended to the existing
            // text below.
            index = setIndex1();
            cleartext1();

            // Labels each position with its sign number, walking forward from the first-house sign
            // and wrapping after 12. Example: first house Simha gives index 5, so lbl1 reads 5
            // with Simha, lbl8 reads 12 with Meena, lbl9 reads 1 with Mesha, and lbl12 reads 4
            // with Kataka. index must be 1 to 12 on entry, since index-1 indexes arrOrderRashi.
            for (int i = 0; i < 12; i++) {
                arrlabel1.get(i).setText(String.valueOf(index));
                arrP.add(arrOrderRashi.get(index-1));
                index++;
                if(index>12){
                    index=1;
                }
            }

            // Places each planet at the position whose sign equals its sign entry exactly, unlike
            // the contains test of the grid. Planets are appended after a space, so several in one
            // sign share one cell, as in " Su Me". The break stops after the first match; an entry
            // that matches no position is skipped. substring(0, 2) throws on an entry shorter than
            // two characters.
            for (int i = 0; i < PlanetChartData.array_VARGA_NAVAMSA_rasi.size(); i++) {
                String strRashi = PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i);

                for (int j = 0; j < arrP.size(); j++) {
                    if (strRashi.equals(arrP.get(j))) {
                        if (strlan.equalsIgnoreCase("en")){
                            String strplanet = PlanetChartData.array_VARGA_NAVAMSA_planet.get(i).substring(0, 2);
                            arrR.get(j).setText(arrR.get(j).getText() + " " + strplanet);
                        } else {
                            String strplanet = PlanetChartData.array_VARGA_NAVAMSA_planet.get(i).substring(0, 2);
                            strplanet = translatedString(strplanet);
                            arrR.get(j).setText(arrR.get(j).getText() + " " + strplanet);
                        }
                        break;
                    }
                }
            }
        }

        // The two adapters differ only in their array. getView passes each closed spinner row
        // through Fontsize, while dropdown rows use the plain aoutotext layout.
        if (strlan.equalsIgnoreCase("hi")) {
            // aoutotext must contain android.R.id.text1 for the row text view lookup to find
            // anything.
            arrayAdapter = new ArrayAdapter<String>(getContext(),R.layout.aoutotext,array_spinnerNew){
                @NonNull
                @Override
                public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    TextView textView = view.findViewById(android.R.id.text1);
                    Fontsize.setFontsize(textView);
                    return view;
                }
            };
        } else {
            arrayAdapter = new ArrayAdapter<String>(getContext(),R.layout.aoutotext,array_spinner){
                @NonNull
                @Override
                public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    TextView textView = view.findViewById(android.R.id.text1);
                    Fontsize.setFontsize(textView);
                    return view;
                }
            };
        }

        arrayAdapter.setDropDownViewResource(R.layout.aoutotext);
        spinner_divisionalcharts.setAdapter(arrayAdapter);

        // Returning false leaves the touch to the spinner, so it still opens. The listener only
        // records that the user has interacted.
        spinner_divisionalcharts.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ontouch = true;
                return false;
            }
        });

        // Fires on each selection change, including the one reported when the adapter is set. The
        // ontouch check decides whether a redraw happens.
        spinner_divisionalcharts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,  int position, long id) {

                // Redraws for the picked position. The English name drives both the center label
                // and Varga.valueOf, which also works with Hindi entries because both arrays share
                // the same order.
                if(ontouch) {
                    // Emptied before setIndex runs again. Otherwise setIndex would append twelve
                    // more views and number only the first twelve, which are still in the previous
                    // chart's order.
                    divisionalchart_list_start_index.clear();
                    centertext_divisional.setText(translatedString(array_spinner[position]));

                    // Fresh copies are needed because the previous fill removed cells from these
                    // lists.
                    list1 = new ArrayList<TextView>(Arrays.asList(textarrayblock1));
                    list2 = new ArrayList<TextView>(Arrays.asList(textarrayblock2));
                    list3 = new ArrayList<TextView>(Arrays.asList(blockthreeArray));
                    list4 = new ArrayList<TextView>(Arrays.asList(textarrayblock4));
                    list5 = new ArrayList<TextView>(Arrays.asList(textarrayblock5));
                    list6 = new ArrayList<TextView>(Arrays.asList(textarrayblock6));
                    list7 = new ArrayList<TextView>(Arrays.asList(textarrayblock7));
                    list8 = new ArrayList<TextView>(Arrays.asList(blockeightArray));
                    list9 = new ArrayList<TextView>(Arrays.asList(blockNineArray));
                    list10 = new ArrayList<TextView>(Arrays.asList(blockTenArray));
                    list11 = new ArrayList<TextView>(Arrays.asList(blockElevenArray));
                    list12 = new ArrayList<TextView>(Arrays.asList(textarrayblock12));

                    for (int i=0;i<9;i++) {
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

                    // Cleared before the new PlanetChartData is built, as in onCreateView, so that
                    // only the chosen varga's entries are read.
                    PlanetChartData.array_VARGA_NAVAMSA_planet.clear();
                    PlanetChartData.array_VARGA_NAVAMSA_rasi.clear();

                    // Throws IllegalArgumentException if the spinner name matches no Varga
                    // constant.
                    Varga varga= Varga.valueOf(array_spinner[position]);
                    PlanetChartData planetChart = new PlanetChartData(varga, AstroSoft.h123.getPlanetaryInfo());
                    new Chart(planetChart);

                    // The same grid fill as in onCreateView, now for the chosen varga. The two
                    // copies must be kept in step whenever block or sign order changes.
                    if (chartStyle.equals("south")) {

                        if(strlan.equalsIgnoreCase("en")) {
                            for (int i = 0; i < PlanetChartData.array_VARGA_NAVAMSA_rasi.size(); i++) {
                                if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Meena")) {
                                    list1.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                                    list1.remove(0);
                                } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Mesha")) {
                                    list2.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                                    list2.remove(0);
                                } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Vrishabha")) {
                                    list3.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                                    list3.remove(0);
                                } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Mithuna")) {
                                    list4.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                                    list4.remove(0);
                                } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Kumbha")) {
                                    list5.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                                    list5.remove(0);
                                } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Kataka")) {
                                    list6.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                                    list6.remove(0);
                                } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Makara")) {
                                    list7.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                                    list7.remove(0);
                                } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Simha")) {
                                    list8.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                                    list8.remove(0);
                                } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Dhanus")) {
                                    list9.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                                    list9.remove(0);
                                } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Vrichika")) {
                                    list10.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                                    list10.remove(0);
                                } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Thula")) {
                                    list11.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                                    list11.remove(0);
                                } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Kanya")) {
                                    list12.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                                    list12.remove(0);
                                }
                            }
                        } else {
                            for (int i = 0; i < PlanetChartData.array_VARGA_NAVAMSA_rasi.size(); i++) {
                                if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Meena")) {
                                    list1.get(0).setText(translatedString(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i).substring(0,2)));
                                    list1.remove(0);
                                } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Mesha")) {
                                    list2.get(0).setText(translatedString(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i).substring(0,2)));
                                    list2.remove(0);
                                } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Vrishabha")) {
                                    list3.get(0).setText(translatedString(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i).substring(0,2)));
                                    list3.remove(0);
                                } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Mithuna")) {
                                    list4.get(0).setText(translatedString(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i).substring(0,2)));
                                    list4.remove(0);
                                } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Kumbha")) {
                                    list5.get(0).setText(translatedString(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i).substring(0,2)));
                                    list5.remove(0);
                                } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Kataka")) {
                                    list6.get(0).setText(translatedString(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i).substring(0,2)));
                                    list6.remove(0);
                                } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Makara")) {
                                    list7.get(0).setText(translatedString(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i).substring(0,2)));
                                    list7.remove(0);
                                } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Simha")) {
                                    list8.get(0).setText(translatedString(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i).substring(0,2)));
                                    list8.remove(0);
                                } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Dhanus")) {
                                    list9.get(0).setText(translatedString(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i).substring(0,2)));
                                    list9.remove(0);
                                } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Vrichika")) {
                                    list10.get(0).setText(translatedString(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i).substring(0,2)));
                                    list10.remove(0);
                                } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Thula")) {
                                    list11.get(0).setText(translatedString(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i).substring(0,2)));
                                    list11.remove(0);
                                } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Kanya")) {
                                    list12.get(0).setText(translatedString(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i).substring(0,2)));
                                    list12.remove(0);
                                }
                            }
                        }

                        // Numbers the houses, using the list that was emptied at the start of this
                        // selection.
                        setIndex();
                    } else {
                        // The same north fill as in onCreateView, now for the chosen varga, with
                        // arrP rebuilt and the cells cleared first.
                        arrP.clear();
                        index = setIndex1();
                        cleartext1();
                        
                        for (int i = 0; i < 12; i++) {
                            arrlabel1.get(i).setText(String.valueOf(index));
                            arrP.add(arrOrderRashi.get(index-1));
                            index++;
                            if (index>12) {
                                index=1;
                            }
                        }
                        
                        for (int i = 0; i < PlanetChartData.array_VARGA_NAVAMSA_rasi.size(); i++) {
                            String strRashi = PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i);

                            for (int j = 0; j < arrP.size(); j++) {
                                if (strRashi.equals(arrP.get(j))) {
                                    if (strlan.equalsIgnoreCase("en")) {
                                        String strplanet = PlanetChartData.array_VARGA_NAVAMSA_planet.get(i).substring(0,2);
                                        arrR.get(j).setText(arrR.get(j).getText() + " " + strplanet);
                                    } else {
                                        String strplanet = PlanetChartData.array_VARGA_NAVAMSA_planet.get(i).substring(0,2);
                                        strplanet = translatedString(strplanet);
                                        arrR.get(j).setText(arrR.get(j).getText() + " " + strplanet);
                                    }
                                    break;
                                }
                            }
                        }
                    }

                }

            }

            // Nothing is redrawn when the selection goes away, so the last chart stays on screen.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        return view;
    }

    // looks up the English resource whose text matches and returns it in the current language
    public String translatedString(String stringname){
        // Builds a Resources with the current assets and display metrics but an English
        // configuration. It then reads every R.string field in English and compares each one to
        // stringname. The first field whose English text is equal supplies the id, which is then
        // read through the fragment's own getResources. Each call walks every string resource, so
        // callers inside loops pay that scan each time.
        Resources standard = getResources();

        AssetManager assets = standard.getAssets();
        DisplayMetrics metrics = standard.getDisplayMetrics();
        // Locale.setDefault changes the process-wide default locale to English as a side effect of
        // each lookup.
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        // The copy keeps every setting of the current configuration except the locale, so the
        // English table resolves all other qualifiers the same way.
        android.content.res.Configuration config = new android.content.res.Configuration(standard.getConfiguration());
        config.locale = locale;
        Resources englishResources = new Resources(assets, metrics, config);
        // Reflection lists the resource fields by name, and getIdentifier turns each name back
        // into an id in the English table.
        Field[]fields=R.string.class.getFields();
        int int_id = 0;
        for(Field field : fields){
            // Needs the fragment to be attached; with no activity, the getPackageName call throws
            // NullPointerException.
            int resId = englishResources.getIdentifier(field.getName(), "string", getActivity().getPackageName());
            String resourceString=englishResources.getString(resId);

            // The comparison is exact and case-sensitive. When two resources share the same
            // English text, the first field reached in the loop wins.
            if(resourceString.equals(stringname)){
                try {
                    // The fields are static, so the argument passed to getInt is ignored. If
                    // access fails, int_id stays 0.
                    int_id = field.getInt(R.string.class);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // LocaleHelper.setLocale is called again with the stored language on this path, as
                // it is on the no-match path, after the default locale was set to English above.
                LocaleHelper.setLocale(getActivity() ,strlan);
                return getResources().getString(int_id);
            }
        }
        // When no English string matches, the language is set back and the text is returned as it
        // is.
        LocaleHelper.setLocale(getActivity() ,strlan);
        // Callers get their input back unchanged; for example, a planet code with no matching
        // English resource stays as the same two characters.
        return stringname;
    }

    /**
     * Empties every north label and planet cell. The north fill appends each planet to the cell's
     * current text, so without this a redraw would keep the earlier chart's planets in front.
     */
    public void cleartext1(){
        lbl1.setText("");     //labels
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

        d1.setText("");     //planets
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
    }
    
    /**
     * Maps the first-house sign in start_index_house_other to its number, from Mesha 1 to Meena
     * 12, in the same order as arrOrderRashi. Matching uses contains in chain order, so the
     * earliest listed sign found in the string wins.
     */
    public int setIndex1(){
        if (PlanetChartData.start_index_house_other.contains("Mesha")) {
            int_start_index = 1;
        } else if (PlanetChartData.start_index_house_other.contains("Vrishabha")) {
            int_start_index =2;
        } else if (PlanetChartData.start_index_house_other.contains("Mithuna")) {
            int_start_index =3;
        } else if (PlanetChartData.start_index_house_other.contains("Kataka")) {
            int_start_index =4;
        } else if (PlanetChartData.start_index_house_other.contains("Simha")) {
            int_start_index =5;
        } else if (PlanetChartData.start_index_house_other.contains("Kanya")) {
            int_start_index =6;
        } else if (PlanetChartData.start_index_house_other.contains("Thula")) {
            int_start_index =7;
        } else if (PlanetChartData.start_index_house_other.contains("Vrichika")) {
            int_start_index =8;
        } else if (PlanetChartData.start_index_house_other.contains("Dhanus")) {
            int_start_index =9;
        } else if (PlanetChartData.start_index_house_other.contains("Makara")) {
            int_start_index =10;
        } else if (PlanetChartData.start_index_house_other.contains("Kumbha")) {
            int_start_index =11;
        } else if (PlanetChartData.start_index_house_other.contains("Meena")) {
            int_start_index =12;
        }
        // The number is also stored in the field, so setIndex1 and setIndex share the last sign
        // number found, and a string with no sign name returns that earlier value.
        return int_start_index;
    }

    // numbers the south chart houses starting from the sign of the first house
    public void setIndex(){
        // Ninth cells listed by sign number. Entry 0 is the Meena block, followed by Mesha through
        // Kumbha at entries 1 to 11, using the same block-to-sign mapping as the grid fill.
        final TextView[] textarray = {blockonetext9,blocktwotext9,blockthreetext9,blockfourtext9,blocksixtext9,blockeighttext9,blocktwelvetext9,blockeleventext9,blocktentext9,blockninetext9,blockseventext9,blockfivetext9};
        List<TextView> listByIndex = Arrays.asList(textarray);
        ArrayList<TextView> ary = new ArrayList<>(listByIndex);
        // Sign number of the first house, from Mesha 1 to Kumbha 11. Meena is handled separately
        // below and leaves int_start_index as it was.
        if (PlanetChartData.start_index_house_other.contains("Mesha")){
            int_start_index=1;
        } else if (PlanetChartData.start_index_house_other.contains("Vrishabha")){
            int_start_index=2;
        } else if (PlanetChartData.start_index_house_other.contains("Mithuna")){
            int_start_index=3;
        } else if (PlanetChartData.start_index_house_other.contains("Kataka")){
            int_start_index=4;
        } else if (PlanetChartData.start_index_house_other.contains("Simha")){
            int_start_index=5;
        } else if (PlanetChartData.start_index_house_other.contains("Kanya")){
            int_start_index=6;
        } else if (PlanetChartData.start_index_house_other.contains("Thula")){
            int_start_index=7;
        } else if (PlanetChartData.start_index_house_other.contains("Vrichika")){
            int_start_index=8;
        } else if (PlanetChartData.start_index_house_other.contains("Dhanus")){
            int_start_index=9;
        } else if (PlanetChartData.start_index_house_other.contains("Makara")){
            int_start_index=10;
        } else if (PlanetChartData.start_index_house_other.contains("Kumbha")){
            int_start_index=11;
        }

        // Rotates the list so the first-house sign comes first, then numbers the entries 1 to 12.
        // Example: Simha gives 5, so the Simha cell at ary index 5 reads 1, Kumbha at 11 reads 7,
        // Meena at 0 reads 8, and Kataka at 4 reads 12. With int_start_index at 0 the rotation is
        // a plain copy and Meena reads 1.
        if (PlanetChartData.start_index_house_other.contains("Meena")==false) {
            for (int i=int_start_index;i<ary.size();i++){
                divisionalchart_list_start_index.add(ary.get(i));
            }
            for (int i=0;i<int_start_index;i++){
                divisionalchart_list_start_index.add(ary.get(i));
            }
            for (int i=0,j=1; i<ary.size(); i++,j++) {
                divisionalchart_list_start_index.get(i).setText(""+j);
            }
        }

        // For Meena the Meena cell is already first in ary, so ary is numbered in place and
        // divisionalchart_list_start_index is left untouched.
        if (PlanetChartData.start_index_house_other.contains("Meena")==true){
            for (int i=0,j=1; i<ary.size(); j++,i++) {
                ary.get(i).setText(""+j);
            }
        }
    }

}
