/*
 * Shows an ephemeris table for one month (daily mode) or one year (monthly mode) as ten ListView
 * columns: a date column and nine planet columns. Building an Ephemeris fills the static
 * SwissHelper lists. setData then translates those rows into this fragment's own lists when the
 * language is hi, and binds all ten columns through Setadapter. Btn_down moves the shown month or
 * year when an arrow or radio button is used, rebuilding the Ephemeris off the main thread and
 * then starting setData. Before each new Ephemeris, clearArraylist must run, and a setData pass
 * must follow it, because both sets of lists are shared fields that in this code only
 * clearArraylist empties.
 */
package com.gallenor.vapps.kundali.Fragments;

import android.app.ProgressDialog;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.astrosoft.core.Ephemeris;
import app.astrosoft.ui.AstroSoft;
import app.astrosoft.util.SwissHelper;

import com.gallenor.vapps.kundali.Adapter.Setadapter;
import com.gallenor.vapps.kundali.Classes.Fontsize;
import com.gallenor.vapps.kundali.Classes.LocaleHelper;
import com.gallenor.vapps.kundali.R;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class Fragment_ephemeris extends Fragment {
    ImageView close,btnup,btndown;
    ProgressDialog myprogress;
    TextView footertext,textdaily,textmonth,heading_ephemeris;
    ListView listView1,listView2,listView3,listView4,listView5,listView6,listView7,listView8,listView9,listView10;
    RadioButton radioButton,radioButtonmonth , radioButtondaily;
    String tag="fragment_ephemeris";
    String [] rasi={"  planet  ","sun","Kataka","Kanya","Meena","Mesha"};
    /**
     * Index 0 is the column header and indexes 1 to 12 are the months, so its 13 entries line up
     * with a 13-row date list. setArraylist uses it when SwissHelper.arraylist_date has exactly 13
     * entries.
     */
    String [] month_array={"Month","Jan","Feb","March","April","May","June","July","Aug","Sept","Oct","Nov","Dec"};
    /**
     * Translated copy of month_array, filled index for index in Hindi and reset to nulls by
     * clearArraylist. Its length must stay equal to month_array's.
     */
    String [] month_array1=new String[13];
    /**
     * current_month is 0-based as in Calendar.MONTH (0 is January) and wraps between 0 and 11.
     * width is the screen width in pixels, read in onCreateView and used by setlistview_width.
     */
    int width,current_year,current_month,current_date;
    public TextView date;
    /**
     * str_selected holds "daily" or "monthly". convertmonth_name is the full month name last
     * written by convertMonthno and read for the date label.
     */
    String str_selected,convertmonth_name;
    /**
     * Translated rows for the nine planet columns, filled only when the language is hi. In
     * English, setArraylist binds the SwissHelper lists instead.
     */
    public ArrayList<String> arraylist_sun=new ArrayList<>();
    public ArrayList<String> arraylist_moon=new ArrayList<>();
    public ArrayList<String> arraylist_mars=new ArrayList<>();
    public ArrayList<String> arraylist_Mercury=new ArrayList<>();
    public ArrayList<String> arraylist_Jupiter=new ArrayList<>();
    public ArrayList<String> arraylist_Venus=new ArrayList<>();
    public ArrayList<String> arraylist_Saturn=new ArrayList<>();
    public ArrayList<String> arraylist_Rahu=new ArrayList<>();
    public ArrayList<String> arraylist_Ketu=new ArrayList<>();
    /**
     * Holds one of btnup, btndown, radio_btn_daily or radio_btn_monthly. It is set on the main
     * thread just before a Btn_down is executed and read in that task's doInBackground.
     */
    String button_pressed;
    ArrayAdapter <String> arrayAdaptersun,arrayAdaptermoon,arrayAdapterketu,arrayAdapterrah,arrayAdaptersaturn,arrayAdaptervenus,arrayAdapterjupiter,arrayAdaptermercury,arrayAdaptermonth,arrayAdaptermars;
    Setadapter setAdapterclass=new Setadapter();
    /**
     * Becomes true after the first radio change. From then on, monthly loads pass current_month
     * instead of the app's current month.
     */
    boolean checkradiobtn=false;
    /**
     * Language code from LocaleHelper. The code branches on "en" and "hi".
     */
    String strlan="";
    // Looks up the string resource whose English text equals str and returns it in the current language
    public String translatedString(String str){
        Resources currentResources = getResources();
        AssetManager assets = currentResources.getAssets();
        DisplayMetrics metrics = currentResources.getDisplayMetrics();
        // Builds a second Resources with an English configuration so each string resource can be
        // read in English and compared with str. Locale.setDefault also switches the JVM default
        // locale to English, which is the locale convertMonthno's SimpleDateFormat then uses.
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config = new Configuration(currentResources.getConfiguration());
        config.locale = locale;
        Resources res = new Resources(assets, metrics, config);
        // Scans every R.string field in turn, so each call costs one lookup per string resource.
        // The first field whose English text equals str wins.
        Field[] fields = R.string.class.getFields();
        for (Field field : fields) {
            int stringId = res.getIdentifier(
                    field.getName(),
                    "string",
                    getActivity().getPackageName());

            // The comparison is exact and case-sensitive, so callers trim their input first.
            if (res.getString(stringId).equals(str)) {

                int  id = 0;
                try {
                    // Reads the resource id from the static field. For a static field the argument
                    // passed to getInt is ignored.
                    id = field.getInt(R.string.class);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                // Restores the user's language before reading, so the id that matched in English
                // now resolves to the translated text of the same resource.
                LocaleHelper.setLocale(getActivity(),strlan);

                return getResources().getString(id);
            }
        }
        // No resource has str as its English text. Callers that call trim() on this result then
        // throw NullPointerException.
        return null;
    }
    /**
     * Fills month_array1 and the nine local planet lists from SwissHelper, doing the same work as
     * setData.doInBackground, and only when the language is hi.
     */
    public void  getdata(){
        if(strlan.equalsIgnoreCase("hi")){
            for(int k=0;k<month_array.length;k++){
                month_array1[k]=translatedString(month_array[k].trim());
            }
            for(int l=0;l<SwissHelper.arraylist_sun.size();l++){
                // Row 0 of each list is translated whole. Every later row is split on single
                // spaces and needs at least three tokens: "A B C" becomes "A " + the translated B
                // + " C", and tokens past the third are dropped.
                if(l==0){
                    arraylist_sun.add(translatedString(SwissHelper.arraylist_sun.get(l).trim()));
                }
                else {
                    String arraydata[] = SwissHelper.arraylist_sun.get(l).trim().split(" ");
                    arraylist_sun.add(arraydata[0] + " " + translatedString(arraydata[1]).trim() + " " + arraydata[2]);
                }
            }
            for(int m=0;m<SwissHelper.arraylist_moon.size();m++){
                if(m==0){
                    arraylist_moon.add(translatedString(SwissHelper.arraylist_moon.get(m).trim()));
                }
                else {
                    String arraydata[] = SwissHelper.arraylist_moon.get(m).trim().split(" ");
                    arraylist_moon.add(arraydata[0] + " " + translatedString(arraydata[1]).trim() + " " + arraydata[2]);
                }
            }
            for(int m=0;m<SwissHelper.arraylist_mars.size();m++){
                if(m==0){
                    arraylist_mars.add(translatedString(SwissHelper.arraylist_mars.get(m).trim()));
                }
                else {
                    String arraydata[] = SwissHelper.arraylist_mars.get(m).trim().split(" ");
                    arraylist_mars.add(arraydata[0] + " " + translatedString(arraydata[1]).trim() + " " + arraydata[2]);
                }
            }
            for(int n=0;n<SwissHelper.arraylist_Mercury.size();n++){
                if(n==0){
                    arraylist_Mercury.add(translatedString(SwissHelper.arraylist_Mercury.get(n).trim()));
                }
                else {
                    String arraydata[] = SwissHelper.arraylist_Mercury.get(n).trim().split(" ");
                    arraylist_Mercury.add(arraydata[0] + " " + translatedString(arraydata[1]).trim() + " " + arraydata[2]);
                }
            }
            for(int p=0;p<SwissHelper.arraylist_Jupiter.size();p++){
                if(p==0){
                    arraylist_Jupiter.add(translatedString(SwissHelper.arraylist_Jupiter.get(p).trim()));
                }
                else {
                    String arraydata[] = SwissHelper.arraylist_Jupiter.get(p).trim().split(" ");
                    arraylist_Jupiter.add(arraydata[0] + " " + translatedString(arraydata[1]).trim() + " " + arraydata[2]);
                }
            }
            for(int q=0;q<SwissHelper.arraylist_Venus.size();q++){
                if(q==0){
                    arraylist_Venus.add(translatedString(SwissHelper.arraylist_Venus.get(q).trim()));
                }
                else {
                    String arraydata[] = SwissHelper.arraylist_Venus.get(q).trim().split(" ");
                    arraylist_Venus.add(arraydata[0] + " " + translatedString(arraydata[1]).trim() + " " + arraydata[2]);
                }
            }
            for(int r=0;r<SwissHelper.arraylist_Saturn.size();r++){
                if(r==0){
                    arraylist_Saturn.add(translatedString(SwissHelper.arraylist_Saturn.get(r).trim()));
                }
                else {
                    String arraydata[] = SwissHelper.arraylist_Saturn.get(r).trim().split(" ");
                    arraylist_Saturn.add(arraydata[0] + " " + translatedString(arraydata[1]).trim() + " " + arraydata[2]);
                }
            }
            for(int s=0;s<SwissHelper.arraylist_Rahu.size();s++){
                if(s==0){
                    arraylist_Rahu.add(translatedString(SwissHelper.arraylist_Rahu.get(s).trim()));
                }
                else {
                    String arraydata[] = SwissHelper.arraylist_Rahu.get(s).trim().split(" ");
                    arraylist_Rahu.add(arraydata[0] + " " + translatedString(arraydata[1]).trim() + " " + arraydata[2]);
                }
            }
            for(int t=0;t<SwissHelper.arraylist_Ketu.size();t++){
                if(t==0){
                    arraylist_Ketu.add(translatedString(SwissHelper.arraylist_Ketu.get(t).trim()));
                }
                else {
                    String arraydata[] = SwissHelper.arraylist_Ketu.get(t).trim().split(" ");
                    arraylist_Ketu.add(arraydata[0] + " " + translatedString(arraydata[1]).trim() + " " + arraydata[2]);
                }
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View vieweph= inflater.inflate(R.layout.ephemeris, container, false);
        btnup=(ImageView)vieweph.findViewById(R.id.btnup);
        btndown=(ImageView)vieweph.findViewById(R.id.btndown);
        close=(ImageView)vieweph.findViewById(R.id.close_ephemeris);
        date=(TextView)vieweph.findViewById(R.id.date);
        radioButtondaily=(RadioButton)vieweph.findViewById(R.id.radiobtn_daily);
        radioButtonmonth=(RadioButton)vieweph.findViewById(R.id.radiobtn_monthly);
        heading_ephemeris=(TextView)vieweph.findViewById(R.id.heading_ephemeris);

        ImageView drawer_btn = (ImageView)vieweph.findViewById(R.id.drawer_btn);

        // Square button sized to 7% of AstroSoft.screenheight using integer division: a 2000 px
        // height gives 140 px on each side.
        drawer_btn.getLayoutParams().height= AstroSoft.screenheight * 7 / 100;
        drawer_btn.getLayoutParams().width= AstroSoft.screenheight * 7 / 100;

        // The language must be known before setData, setArraylist and setlistview_width run,
        // because each of them branches on strlan.
        strlan= LocaleHelper.getLanguage(getActivity());
        LocaleHelper.setLocale(getActivity(),strlan);

        RadioGroup gp=(RadioGroup)vieweph.findViewById(R.id.radiogroup);

        listView1=(ListView)vieweph.findViewById(R.id.list1);
        listView2=(ListView)vieweph.findViewById(R.id.list2);
        listView3=(ListView)vieweph.findViewById(R.id.list3);
        listView4=(ListView)vieweph.findViewById(R.id.list4);
        listView5=(ListView)vieweph.findViewById(R.id.list5);
        listView6=(ListView)vieweph.findViewById(R.id.list6);
        listView7=(ListView)vieweph.findViewById(R.id.list7);
        listView8=(ListView)vieweph.findViewById(R.id.list8);
        listView9=(ListView)vieweph.findViewById(R.id.list9);
        listView10=(ListView)vieweph.findViewById(R.id.list10);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
            width = displayMetrics.widthPixels;
        RelativeLayout l1 = (RelativeLayout)vieweph.findViewById(R.id.header_ephemeris);
        // The header takes 8% of the display height; for example, 2000 px gives 160 px.
        l1.getLayoutParams().height = height* 8 / 100;

        //font size set
        Fontsize.setFontsize(heading_ephemeris);

        Fontsize.setFontsize(date);
        Fontsize.setFontsize_radiobtn(radioButtondaily);
        Fontsize.setFontsize_radiobtn(radioButtonmonth);

        // The Ephemeris object is not kept. setData runs after it and reads the SwissHelper lists,
        // which are emptied first, as before every other Ephemeris.
        clearArraylist();
        new Ephemeris(AstroSoft.asstrosoft_currentmonth, AstroSoft.asstrosoft_currentyr, Ephemeris.Mode.Daily);
        new setData().execute();

        // Paging starts at the month and year the Ephemeris above was built for, and Btn_down
        // steps from here.
        current_year=AstroSoft.asstrosoft_currentyr;
        current_month=AstroSoft.asstrosoft_currentmonth;
        Log.e(tag,"current_year : "+current_year);
        Log.e(tag,"currentmonth : "+current_month);
        convertMonthno(current_month);
        date.setText(convertmonth_name+" "+current_year);
        // The button is checked before the listener is attached, so this call does not start a
        // Btn_down.
        gp.check(R.id.radiobtn_daily);
        str_selected="daily";
        gp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedId = group.getCheckedRadioButtonId();
                radioButton = (RadioButton) vieweph.findViewById(selectedId);

                // Matches when the button's label contains the Daily or Monthly string in the
                // current language. If neither matches, nothing is loaded.
                if(radioButton.getText().toString().contains(translatedString("Daily"))){
                    str_selected="daily";
                    button_pressed="radio_btn_daily";
                    new Btn_down().execute();
                }
                else if(radioButton.getText().toString().contains(translatedString("Monthly"))){
                    str_selected="monthly";
                    button_pressed="radio_btn_monthly";
                    new Btn_down().execute();
                }

            }
        });

        btnup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An arrow tap only records which arrow was pressed. Btn_down reads button_pressed
                // together with str_selected to decide whether to step a month or a year.
                button_pressed="btnup";
                new Btn_down().execute();

            }
        });
        btndown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_pressed="btndown";
                new Btn_down().execute();


            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return vieweph;
    }
    Handler handler_ad=new Handler();
    private final Runnable sendData = new Runnable(){

        public void run(){

        }
    };
    /**
     * Binds the ten columns from the lists that match the language: SwissHelper's own lists for en
     * and the translated local lists otherwise. The date column uses month_array or month_array1
     * when the date list has 13 entries, and the date list itself otherwise. Only hi fills the
     * local lists, so any other non-en language binds the empty lists that clearArraylist left.
     */
    public void setArraylist(){
        setlistview_width();


        if(strlan.equalsIgnoreCase("en")){
            if(SwissHelper.arraylist_date.size()==13){
                setAdapterclass.setAdapter(getContext(),listView1,arrayAdaptermonth,month_array);
            }
            else {
                setAdapterclass.setAdapter_arraylist(getContext(), listView1, arrayAdaptermonth, SwissHelper.arraylist_date);
            }
            setAdapterclass.setAdapter2(getContext(),listView2,arrayAdaptermonth,SwissHelper.arraylist_sun);
            setAdapterclass.setAdapter2(getContext(),listView3,arrayAdaptermonth,SwissHelper.arraylist_moon);
            setAdapterclass.setAdapter2(getContext(),listView4,arrayAdaptermonth,SwissHelper.arraylist_mars);
            setAdapterclass.setAdapter2(getContext(),listView5,arrayAdaptermonth,SwissHelper.arraylist_Mercury);
            setAdapterclass.setAdapter2(getContext(),listView6,arrayAdaptermonth,SwissHelper.arraylist_Jupiter);
            setAdapterclass.setAdapter2(getContext(),listView7,arrayAdaptermonth,SwissHelper.arraylist_Venus);
            setAdapterclass.setAdapter2(getContext(),listView8,arrayAdaptermonth,SwissHelper.arraylist_Saturn);
            setAdapterclass.setAdapter2(getContext(),listView9,arrayAdaptermonth,SwissHelper.arraylist_Rahu);
            setAdapterclass.setAdapter2(getContext(),listView10,arrayAdaptermonth,SwissHelper.arraylist_Ketu);
        }
        else {
            if(SwissHelper.arraylist_date.size()==13){
                setAdapterclass.setAdapter(getContext(),listView1,arrayAdaptermonth,month_array1);
            }
            else {
                setAdapterclass.setAdapter_arraylist(getContext(), listView1, arrayAdaptermonth, SwissHelper.arraylist_date);
            }
            setAdapterclass.setAdapter2(getContext(),listView2,arrayAdaptermonth,arraylist_sun);
            setAdapterclass.setAdapter2(getContext(),listView3,arrayAdaptermonth,arraylist_moon);
            setAdapterclass.setAdapter2(getContext(),listView4,arrayAdaptermonth,arraylist_mars);
            setAdapterclass.setAdapter2(getContext(),listView5,arrayAdaptermonth,arraylist_Mercury);
            setAdapterclass.setAdapter2(getContext(),listView6,arrayAdaptermonth,arraylist_Jupiter);
            setAdapterclass.setAdapter2(getContext(),listView7,arrayAdaptermonth,arraylist_Venus);
            setAdapterclass.setAdapter2(getContext(),listView8,arrayAdaptermonth,arraylist_Saturn);
            setAdapterclass.setAdapter2(getContext(),listView9,arrayAdaptermonth,arraylist_Rahu);
            setAdapterclass.setAdapter2(getContext(),listView10,arrayAdaptermonth,arraylist_Ketu);
        }
    }
    /**
     * Empties the static SwissHelper lists that the next Ephemeris fills and the local lists that
     * setData appends to, and nulls month_array1, so a page never shows rows left from the
     * previous one.
     */
    public void clearArraylist(){
        SwissHelper.arraylist_date.clear();
        SwissHelper.arraylist_sun.clear();
        SwissHelper.arraylist_moon.clear();
        SwissHelper.arraylist_mars.clear();
        SwissHelper.arraylist_Mercury.clear();
        SwissHelper.arraylist_Jupiter.clear();
        SwissHelper.arraylist_Saturn.clear();
        SwissHelper.arraylist_Rahu.clear();
        SwissHelper.arraylist_Ketu.clear();
        SwissHelper.arraylist_Venus.clear();


        for(int k=0;k<month_array1.length;k++){
            month_array1[k]=null;
        }
        arraylist_sun.clear();
        arraylist_moon.clear();
        arraylist_mars.clear();
        arraylist_Mercury.clear();
        arraylist_Jupiter.clear();
        arraylist_Saturn.clear();
        arraylist_Rahu.clear();
        arraylist_Ketu.clear();
        arraylist_Venus.clear();


    }
    /**
     * Turns a 0-based month into its full name; for example, 0 gives January under an English
     * default locale. The Calendar starts at the current date with only its month replaced, and
     * the name follows the JVM default locale.
     */
    public void convertMonthno(int month){
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
        cal.set(Calendar.MONTH, month);
        convertmonth_name =month_date.format(cal.getTime());
    }
    /**
     * Sets each planet column to 40% of the screen width and, in Hindi only, the date column to
     * 32%. Integer arithmetic on a 1080 px width gives 432 px and 345 px.
     */
    public void setlistview_width(){
        if(strlan.equalsIgnoreCase("hi")){
            listView1.getLayoutParams().width = width * 32 / 100;
        }
        listView2.getLayoutParams().width = width * 40 / 100;
        listView3.getLayoutParams().width = width * 40 / 100;
        listView4.getLayoutParams().width = width * 40 / 100;
        listView5.getLayoutParams().width = width * 40 / 100;
        listView6.getLayoutParams().width = width * 40 / 100;
        listView7.getLayoutParams().width = width * 40 / 100;
        listView8.getLayoutParams().width = width * 40 / 100;
        listView9.getLayoutParams().width = width * 40 / 100;
        listView10.getLayoutParams().width = width * 40 / 100;
    }
    /**
     * Runs an alpha animation on the view that begins 1000 ms after the call and lasts 7000 ms.
     */
    public void buttonEffect(View button){
        AlphaAnimation buttonClick = new AlphaAnimation(0.3F, 10F);
        buttonClick.setDuration(7000);
        buttonClick.setStartOffset(1000);
        button.startAnimation(buttonClick);
    }
    /**
     * Runs after each clearArraylist and Ephemeris build. The dialog blocks input, doInBackground
     * translates the fresh SwissHelper rows for hi, and onPostExecute binds the columns on the
     * main thread.
     */
    public class setData extends AsyncTask<Void,Void,Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
             // The user cannot dismiss the dialog. onPostExecute dismisses it once translation ends.
             myprogress = new ProgressDialog(getActivity());
            // The message goes through translatedString, so it is null unless a string resource
            // with this exact English text exists.
            myprogress.setMessage(translatedString("Please Wait...."));
            myprogress.setCancelable(false);
            myprogress.show();

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Same translation as getdata: row 0 of each list is translated whole and later rows
            // by their middle token. The local lists only grow here, so they must have been
            // cleared since the last pass or their rows repeat.
            if(strlan.equalsIgnoreCase("hi")){
                for(int k=0;k<month_array.length;k++){
                    month_array1[k]=translatedString(month_array[k].trim());
                }
                for(int l=0;l<SwissHelper.arraylist_sun.size();l++){
                    if(l==0){
                        arraylist_sun.add(translatedString(SwissHelper.arraylist_sun.get(l).trim()));
                    }
                    else {
                        String arraydata[] = SwissHelper.arraylist_sun.get(l).trim().split(" ");
                        arraylist_sun.add(arraydata[0] + " " + translatedString(arraydata[1]).trim() + " " + arraydata[2]);
                    }
                }
                for(int m=0;m<SwissHelper.arraylist_moon.size();m++){
                    if(m==0){
                        arraylist_moon.add(translatedString(SwissHelper.arraylist_moon.get(m).trim()));
                    }
                    else {
                        String arraydata[] = SwissHelper.arraylist_moon.get(m).trim().split(" ");
                        arraylist_moon.add(arraydata[0] + " " + translatedString(arraydata[1]).trim() + " " + arraydata[2]);
                    }
                }
                for(int m=0;m<SwissHelper.arraylist_mars.size();m++){
                    if(m==0){
                        arraylist_mars.add(translatedString(SwissHelper.arraylist_mars.get(m).trim()));
                    }
                    else {
                        String arraydata[] = SwissHelper.arraylist_mars.get(m).trim().split(" ");
                        arraylist_mars.add(arraydata[0] + " " + translatedString(arraydata[1]).trim() + " " + arraydata[2]);
                    }
                }
                for(int n=0;n<SwissHelper.arraylist_Mercury.size();n++){
                    if(n==0){
                        arraylist_Mercury.add(translatedString(SwissHelper.arraylist_Mercury.get(n).trim()));
                    }
                    else {
                        String arraydata[] = SwissHelper.arraylist_Mercury.get(n).trim().split(" ");
                        arraylist_Mercury.add(arraydata[0] + " " + translatedString(arraydata[1]).trim() + " " + arraydata[2]);
                    }
                }
                for(int p=0;p<SwissHelper.arraylist_Jupiter.size();p++){
                    if(p==0){
                        arraylist_Jupiter.add(translatedString(SwissHelper.arraylist_Jupiter.get(p).trim()));
                    }
                    else {
                        String arraydata[] = SwissHelper.arraylist_Jupiter.get(p).trim().split(" ");
                        arraylist_Jupiter.add(arraydata[0] + " " + translatedString(arraydata[1]).trim() + " " + arraydata[2]);
                    }
                }
                for(int q=0;q<SwissHelper.arraylist_Venus.size();q++){
                    if(q==0){
                        arraylist_Venus.add(translatedString(SwissHelper.arraylist_Venus.get(q).trim()));
                    }
                    else {
                        String arraydata[] = SwissHelper.arraylist_Venus.get(q).trim().split(" ");
                        arraylist_Venus.add(arraydata[0] + " " + translatedString(arraydata[1]).trim() + " " + arraydata[2]);
                    }
                }
                for(int r=0;r<SwissHelper.arraylist_Saturn.size();r++){
                    if(r==0){
                        arraylist_Saturn.add(translatedString(SwissHelper.arraylist_Saturn.get(r).trim()));
                    }
                    else {
                        String arraydata[] = SwissHelper.arraylist_Saturn.get(r).trim().split(" ");
                        arraylist_Saturn.add(arraydata[0] + " " + translatedString(arraydata[1]).trim() + " " + arraydata[2]);
                    }
                }
                for(int s=0;s<SwissHelper.arraylist_Rahu.size();s++){
                    if(s==0){
                        arraylist_Rahu.add(translatedString(SwissHelper.arraylist_Rahu.get(s).trim()));
                    }
                    else {
                        String arraydata[] = SwissHelper.arraylist_Rahu.get(s).trim().split(" ");
                        arraylist_Rahu.add(arraydata[0] + " " + translatedString(arraydata[1]).trim() + " " + arraydata[2]);
                    }
                }
                for(int t=0;t<SwissHelper.arraylist_Ketu.size();t++){
                    if(t==0){
                        arraylist_Ketu.add(translatedString(SwissHelper.arraylist_Ketu.get(t).trim()));
                    }
                    else {
                        String arraydata[] = SwissHelper.arraylist_Ketu.get(t).trim().split(" ");
                        arraylist_Ketu.add(arraydata[0] + " " + translatedString(arraydata[1]).trim() + " " + arraydata[2]);
                    }
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            myprogress.dismiss();
            // Binding waits until translation ends because, in Hindi, setArraylist reads the local
            // lists this task filled.
            setArraylist();
        }

    }
    /**
     * The last Btn_down started. Only it starts a setData pass, so that quick taps, whose Btn_down
     * tasks all run before any setData, fill the lists once.
     */
    Btn_down lastpage;
    /**
     * Moves the page in the background: it steps current_month or current_year, clears the lists
     * and builds a new Ephemeris, then returns a page kind that onPostExecute uses to pick the
     * label. By default AsyncTask runs these tasks one after another on a single background
     * thread, so the steps are applied in tap order.
     */
    class Btn_down extends AsyncTask<String,Void,String>{
        /**
         * Page kind returned by doInBackground: month, daily, radiobutton_daily or
         * radiobutton_monthly.
         */
        String pageKind;
        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the main thread when execute is called, so lastpage always
            // refers to the newest task.
            lastpage=this;
        }

        @Override
        protected String doInBackground(String... strings) {
            // button_pressed and str_selected must hold one of the values the listeners set. If no
            // branch matches, pageKind stays null, and onPostExecute calls equalsIgnoreCase on
            // it.
            if(button_pressed.contains("btndown")){
                // Monthly paging moves a whole year and passes the app's current month as the
                // month argument.
                if(str_selected.contains("monthly")){
                    current_year--;
                    pageKind="month";
                    clearArraylist();
                    new Ephemeris(AstroSoft.asstrosoft_currentmonth,current_year, Ephemeris.Mode.Monthly);
                }
                else  if(str_selected.contains("daily")){
                    // Daily paging wraps at the year edge: from month 0 of year Y, down gives
                    // month 11 of year Y-1.
                    current_month--;
                    if(current_month==-1){
                        current_year--;
                        current_month=11;
                    }
                    // Updates convertmonth_name so onPostExecute can put it on the label.
                    convertMonthno(current_month);
                    pageKind="daily";
                    clearArraylist();
                    new Ephemeris(current_month,current_year, Ephemeris.Mode.Daily);
                }


            }
            else  if(button_pressed.contains("btnup")){
                if(str_selected.contains("monthly")){
                    current_year++;
                    pageKind="month";
                    clearArraylist();
                    new Ephemeris(AstroSoft.asstrosoft_currentmonth,current_year, Ephemeris.Mode.Monthly);
                }
                else  if(str_selected.contains("daily")){
                    // From month 11 of year Y, up gives month 0 of year Y+1.
                    current_month++;
                    if(current_month==12){
                        current_year++;
                        current_month=0;
                    }
                    pageKind="daily";
                    convertMonthno(current_month);
                    clearArraylist();
                    new Ephemeris(current_month,current_year, Ephemeris.Mode.Daily);
                }
            }
            else  if(button_pressed.contains("radio_btn_daily")){
                pageKind="radiobutton_daily";
                // Every radio change loads the month and year the user has stepped to, which the
                // date label shows.
                if(!checkradiobtn){
                    clearArraylist();
                    new Ephemeris(current_month,current_year, Ephemeris.Mode.Daily);
                    checkradiobtn=true;

                }
                else {
                    clearArraylist();
                    new Ephemeris(current_month,current_year, Ephemeris.Mode.Daily);

                }
            }
            else  if(button_pressed.contains("radio_btn_monthly")){
                pageKind="radiobutton_monthly";
                // The first radio change passes the app's current month as the month argument;
                // later changes pass current_month.
                if(!checkradiobtn){
                    clearArraylist();
                    new Ephemeris(AstroSoft.asstrosoft_currentmonth,current_year, Ephemeris.Mode.Monthly);
                    checkradiobtn=true;

                }
                else {
                    clearArraylist();
                    new Ephemeris(current_month,current_year, Ephemeris.Mode.Monthly);

                }
            }
            return pageKind;
        }

        @Override
        protected void onPostExecute(String s) {
            // A later tap's task shows the page and its label.
            if(lastpage!=this){
                return;
            }
            // Each kind starts a setData pass for the rebuilt lists. Monthly kinds label the page
            // with the year alone, and daily kinds with the month name and year.
            if(s.equalsIgnoreCase("radiobutton_monthly")){
                new setData().execute();
                date.setText(""+current_year);
            }
            else  if(s.equalsIgnoreCase("radiobutton_daily")){
                new setData().execute();
                date.setText(convertmonth_name+" "+current_year);
            }
            else   if(s.equalsIgnoreCase("month")){
                new setData().execute();
                date.setText(""+current_year);
            }
            else  if(s.equalsIgnoreCase("daily")){
                new setData().execute();
                date.setText(convertmonth_name+" "+current_year);
            }


        }
    }

}
