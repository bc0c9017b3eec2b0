/*
 * Collects birth details for two people through one reusable dialog and shows the compatibility
 * result computed from them. The dialog runs in two passes. The first pass is headed Boy Data with
 * a Next button; it files the entry under the boy fields and relabels the dialog for the girl. The
 * second pass has an Ok button; it files the girl fields, builds a Horoscope for each person and
 * passes both to Compactibility, whose static fields then fill the result views. The button's
 * label decides which slot an entry goes to, and okbtnpressed decides whether the horoscopes get
 * built. Place names are suggested from a city database that also supplies coordinates, and a
 * spinner above the results adds dosha or single-horoscope fragments.
 */
package com.gallenor.vapps.kundali.Fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.astrosoft.core.Compactibility;
import app.astrosoft.core.Horoscope;
import app.astrosoft.ui.AstroSoft;
import app.astrosoft.util.AstrosoftTimeZone;

import com.gallenor.vapps.kundali.Activity.Marriage_Compatibility_activity;
import com.gallenor.vapps.kundali.Classes.DatePickerFragment;
import com.gallenor.vapps.kundali.Classes.Fontsize;
import com.gallenor.vapps.kundali.Databases.Databasehelper;
import com.gallenor.vapps.kundali.R;
import com.gallenor.vapps.kundali.Shadbala_fragments.Dosha;
import com.gallenor.vapps.kundali.Shadbala_fragments.New_boyhoroscope;
import com.gallenor.vapps.kundali.Shadbala_fragments.New_girlhoroscope;

import java.io.IOException;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Per-entry values live in fields because the dialog's button handler runs long after onCreateView
 * returns. The static ones are shared by every instance of this fragment and keep their values
 * when it is recreated within the same process.
 */
public class Fragment_Compatibility extends Fragment {
    static final int DATE_DIALOG_ID = 0;
    /**
     * Stays false until the section spinner is first touched. This keeps the selection that a
     * Spinner reports by itself after layout from opening a fragment. It is never reset, so once
     * armed, every later selection acts.
     */
    boolean ontouch = false;
    /**
     * Labels of the section spinner, in display order. The selection handler matches them with
     * contains, so renaming one means updating its branch there. "Kuta" has no branch: choosing it
     * only removes the section currently shown.
     */
    String [] strarray = new String[]{"Kuta", "Dosha","Boy Horoscope","Girl Horoscope"};
    public TextView edittext_date_dialog;
    /**
     * Birth hour in 24-hour form: the unsuffixed value is the entry just submitted, and the
     * suffixed ones are each person's copy. The hour spinner and the AM/PM label set it on every
     * click of the dialog button.
     */
    public static int strhournew,strhournew_boy,strhournew_girl;
    public static int astrosoft_date_boy,astrosoft_month_boy,astrosoft_year_boy;
    public static int astrosoft_date_girl,astrosoft_month_girl,astrosoft_year_girl;
    /**
     * Day, month (1 to 12) and year parsed from the date label for the entry just submitted. Each
     * accepted click copies them into the boy set on the Next pass, or into the girl set
     * otherwise.
     */
    public static int astrosoft_date,astrosoft_month,astrosoft_year;

    /**
     * Typed inputs of the birth dialog. They are looked up once from the dialog in onCreateView
     * and read again on every click of its button.
     */
    EditText edittext_name_dialog,edittext_placecity_dialog, edittext_placestate_dialog, edittext_placecountry_dialog, edittext_latdg_dialog, edittext_latmn_dialog,
            edittext_longdg_dialog, edittext_longmn_dialog;

    /**
     * Never assigned or read in this class; the integer coordinates used by the dialog are parsed
     * straight from the text fields.
     */
    public static int strlatdg_new,strlatmn_new,strlongdg_new,strlongmn_new;


    /**
     * Time-zone, hour and minute pickers of the birth dialog; their adapters are installed in
     * onCreateView.
     */
    Spinner edittext_tz_dialog,edittext_bhour_dialog,edittext_bminut_dialog;
    /**
     * Minute from the minute spinner, 0 to 59. The per-person copies are made alongside the hour
     * copies.
     */
    public static int strmin_new,strmin_new_boy,strmin_new_girl;
    TextView text_name_dialog, text_date_dialog, text_birthtime_dialog, text_place_dialog,
            text_lat_dialog, text_long_dialog, text_tz_dialog,text_am_dialog,text_pop_N,text_pop_E,enter_birthdetail;
    Calendar c;
    /**
     * Signed decimal degrees, negative for a SOUTH latitude or a WEST longitude. The unsuffixed
     * value is the current entry; the suffixed ones are what the Horoscope constructors receive.
     */
    public float final_latitude,final_latitude_boy,final_latitude_girl ;
    public float final_longitude,final_longitude_boy,final_longitude_girl;
    /**
     * Offset taken from AstrosoftTimeZone.tz_value at the time-zone spinner's selected index. It
     * is boxed here and unboxed with doubleValue when the horoscopes are built.
     */
    public Double selectedspinner_tz,selectedspinner_tz_boy,selectedspinner_tz_girl;
    /**
     * Created and opened in onCreateView and closed in onDestroyView. It serves the city
     * suggestions and the id and coordinate lookups.
     */
    Databasehelper databasehelper;
    /**
     * City names from the latest getCity query, which is what the suggestion dropdown currently
     * holds.
     */
    ArrayList<String> mylistcityname;
    // The suggestions shown before the last text change, i.e. the list a picked suggestion came from
    ArrayList<String> shownlistcityname;
    /**
     * Ids of every city whose name equals the picked one, in the order getId returns them.
     */
    ArrayList<Integer> mycityid;
    /**
     * Raw text of the entry being submitted, read again from the dialog on every click before any
     * conversion to numbers.
     */
    public String strname,strhour,strmin,strAmPm ,strplacecity, strplacestate, strplacecountry, strlatdg, strlatmn,strlongdg,strlongmn,strns,strew ,strtz;


    /**
     * Per-person copies of the name and city, filed under the boy on the Next pass and under the
     * girl otherwise.
     */
    String strname_boy,strplacecity_boy,strplacecity_girl;

    /**
     * Text on each side of the decimal point of a looked-up coordinate. The whole part goes into a
     * degrees field and the fractional digits go into the matching minutes field.
     */
    String newlat_degree, newlat_minut, newlong_degree, newlong_minut;

    /**
     * Reassigned for each spinner in onCreateView; every spinner keeps the adapter instance it was
     * handed.
     */
    ArrayAdapter<String>arrayAdapter;
    private int mYear, mMonth, mDay;
    public String tag = "astrosoft";

    public String strname_girl,strdate_girl,strhour_girl,strmin_girl,strAmPm_girl , strplacestate_girl,
            strplacecountry_girl, strlatdg_girl, strlatmn_girl,strlongdg_girl,
            strlongmn_girl,strns_girl,strew_girl     ,strtz_girl,stryear_girl,strdate,strmonth,stryear;
    public String strmonth_girl;
    public static String selectedyear;
    /**
     * Horoscopes built on the Ok pass. The same objects are also stored in
     * Marriage_Compatibility_activity's fields of the same names.
     */
    public  static Horoscope boyHoroscope;
    public static Horoscope girlHoroscope;

    /**
     * Birth-data dialog reused for both people. It is built in onCreateView and cannot be
     * dismissed with back. Its close icon only closes it once Compactibility holds a result.
     */
    public Dialog dialog_birth_details;
    public static Horoscope h123;
    /**
     * Fragment most recently added by the section spinner; it is removed before the next one is
     * added. It stays set after removal, including after choosing Kuta.
     */
    Fragment sectionFragment;
    Button okbtn;
    /**
     * False while the boy entry is pending. Each showing of the dialog resets it, and each
     * accepted click sets it. On the Ok pass it is therefore true, and that is what triggers
     * building the horoscopes.
     */
    boolean okbtnpressed;

    /**
     * Minimum gap between two accepted clicks of the dialog button. A valid click that comes
     * sooner than this after the previous valid click does nothing past clearing the fields.
     */
    final long THRESHOLD_MILLIS = 3000L;
    /**
     * elapsedRealtime of the last valid click. It starts at 0, so the first valid click passes
     * unless the device booted less than three seconds earlier.
     */
    long lastClickMillis = 0L;


    /**
     * Wires the whole screen in this order: binds and sizes the result views, restores any earlier
     * result from Compactibility, builds the birth dialog and its inputs, then sets up the section
     * spinner. Listeners read fields and final locals that are all assigned before this method
     * returns. Only the immediate calls, such as the first-run show(), depend on their position in
     * the method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.newcompatibility,container,false);
        Spinner spinner_marriagecompatibility = (Spinner) view.findViewById(R.id.spinner_marriagecompatibility);
        TextView heading_marriage = (TextView) view.findViewById(R.id.heading_marriage);
        ImageView open_boy_birthdialog = (ImageView)view.findViewById(R.id.open_boy_birthdialog);

        // dialog_birth_details is assigned further down in this method, so it is set before any
        // click can reach this listener. Every show() puts the dialog back on the boy pass through
        // its OnShowListener.
        open_boy_birthdialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog_birth_details.show();


            }
        });

        // Boy column: each tv_ view is a caption and each et_ view holds its value. The values are
        // written with a leading colon from Compactibility's fields.
        TextView tv_boy = (TextView) view.findViewById(R.id.tv_boy);
        TextView et_boy_name = (TextView) view.findViewById(R.id.et_boyname);
        TextView tv_dob_boy = (TextView) view.findViewById(R.id.tv_dob_boy);
        TextView et_dob_boy = (TextView) view.findViewById(R.id.et_dob_boy);
        TextView tv_birthtime_boy = (TextView) view.findViewById(R.id.tv_birthtime_boy);
        TextView et_birthtime_boy = (TextView) view.findViewById(R.id.et_birthtime_boy);
        TextView tv_place_boy = (TextView) view.findViewById(R.id.tv_place_boy);
        TextView et_place_boy = (TextView) view.findViewById(R.id.et_place_boy);
        TextView tv_nakshatra_boy = (TextView) view.findViewById(R.id.tv_nakshatra_boy);
        TextView et_nakshatra_boy = (TextView) view.findViewById(R.id.et_nakshatra_boy);
        TextView tv_rasi_boy = (TextView) view.findViewById(R.id.tv_rasi_boy);
        TextView et_rasi_boy = (TextView) view.findViewById(R.id.et_rasi_boy);
        TextView tv_currentperiod_boy = (TextView) view.findViewById(R.id.tv_currentperiod_boy);
        TextView et_currentperiod_boy = (TextView) view.findViewById(R.id.et_currentperiod_boy);
        TextView tv_beeja_boy = (TextView) view.findViewById(R.id.tv_beeja_boy);
        TextView et_beeja_boy = (TextView) view.findViewById(R.id.et_beeja_boy);
        Fontsize.setFontsize(tv_boy);
        Fontsize.setFontsize(tv_dob_boy);
        Fontsize.setFontsize(et_dob_boy);
        Fontsize.setFontsize(tv_birthtime_boy);
        Fontsize.setFontsize(et_birthtime_boy);
        Fontsize.setFontsize(tv_place_boy);
        Fontsize.setFontsize(et_place_boy);
        Fontsize.setFontsize(tv_nakshatra_boy);
        Fontsize.setFontsize(et_nakshatra_boy);
        Fontsize.setFontsize(tv_rasi_boy);
        Fontsize.setFontsize(et_rasi_boy);
        Fontsize.setFontsize(tv_currentperiod_boy);
        Fontsize.setFontsize(et_currentperiod_boy);
        Fontsize.setFontsize(tv_beeja_boy);
        Fontsize.setFontsize(et_beeja_boy);
        Fontsize.setFontsize(et_boy_name);
        // Girl column, mirroring the boy's. Its last row shows kshetra where the boy's column
        // shows beeja.
        TextView tv_girl = (TextView) view.findViewById(R.id.tv_girl);
         TextView et_girl_name = (TextView) view.findViewById(R.id.et_girlname);
        TextView tv_dob_girl = (TextView) view.findViewById(R.id.tv_dob_girl);
        TextView et_dob_girl = (TextView) view.findViewById(R.id.et_dob_girl);
        TextView tv_birthtime_girl = (TextView) view.findViewById(R.id.tv_birthtime_girl);
        TextView et_birthtime_girl = (TextView) view.findViewById(R.id.et_birthtime_girl);
        TextView tv_place_girl = (TextView) view.findViewById(R.id.tv_place_girl);
        TextView et_place_girl = (TextView) view.findViewById(R.id.et_place_girl);
        TextView tv_nakshatra_girl = (TextView) view.findViewById(R.id.tv_nakshatra_girl);
        TextView et_nakshatra_girl = (TextView) view.findViewById(R.id.et_nakshatra_girl);
        TextView tv_rasi_girl = (TextView) view.findViewById(R.id.tv_rasi_girl);
        TextView et_rasi_girl = (TextView) view.findViewById(R.id.et_rasi_girl);
        TextView tv_currentperiod_girl = (TextView) view.findViewById(R.id.tv_currentperiod_girl);
        TextView et_currentperiod_girl = (TextView) view.findViewById(R.id.et_currentperiod_girl);
        TextView tv_kshetra_girl = (TextView) view.findViewById(R.id.tv_kshetra_girl);
        TextView et_kshetra_girl = (TextView) view.findViewById(R.id.et_kshetra_girl);
        Fontsize.setFontsize(et_girl_name);
        Fontsize.setFontsize(tv_girl);
        Fontsize.setFontsize(tv_dob_girl);
        Fontsize.setFontsize(et_dob_girl);
        Fontsize.setFontsize(tv_birthtime_girl);
        Fontsize.setFontsize(et_birthtime_girl);
        Fontsize.setFontsize(tv_place_girl);
        Fontsize.setFontsize(et_place_girl);
        Fontsize.setFontsize(tv_nakshatra_girl);
        Fontsize.setFontsize(et_nakshatra_girl);
        Fontsize.setFontsize(tv_rasi_girl);
        Fontsize.setFontsize(et_rasi_girl);
        Fontsize.setFontsize(tv_currentperiod_girl);
        Fontsize.setFontsize(et_currentperiod_girl);
        Fontsize.setFontsize(tv_kshetra_girl);
        Fontsize.setFontsize(et_kshetra_girl);


        // Kuta table. Code only writes the _kg column, both at creation and after each new result;
        // the captions and the _mk column are not written here. The _kg locals are final because
        // the button handler writes to them.
        TextView tv_kuta = (TextView)view.findViewById(R.id.tv_kuta);
        TextView tv_kutagain = (TextView)view.findViewById(R.id.tv_kutagain);
        TextView tv_kutamax = (TextView)view.findViewById(R.id.tv_kutamax);
        final TextView tv_dina_kg = (TextView)view.findViewById(R.id.tv_dina_kg);
        TextView tv_dina_mk = (TextView)view.findViewById(R.id.tv_dina_mk);
        TextView tv_dina = (TextView)view.findViewById(R.id.tv_dina);
        TextView tv_gana = (TextView)view.findViewById(R.id.tv_gana);
      final   TextView tv_gana_kg = (TextView)view.findViewById(R.id.tv_gana_kg);
        TextView tv_gana_mk = (TextView)view.findViewById(R.id.tv_gana_mk);
         TextView tv_mahendr = (TextView)view.findViewById(R.id.tv_mahendr);
        final  TextView tv_mahendr_kg = (TextView)view.findViewById(R.id.tv_mahendr_kg);
        TextView tv_mahendr_mk = (TextView)view.findViewById(R.id.tv_mahendr_mk);
        final TextView tv_stree = (TextView)view.findViewById(R.id.tv_stree);
        final TextView tv_stree_kg = (TextView)view.findViewById(R.id.tv_stree_kg);
        TextView tv_stree_mk = (TextView)view.findViewById(R.id.tv_stree_mk);
        Fontsize.setFontsize(tv_kuta);
        Fontsize.setFontsize(tv_kutagain);
        Fontsize.setFontsize(tv_kutamax);
        Fontsize.setFontsize(tv_dina_kg);
        Fontsize.setFontsize(tv_dina_mk);
        Fontsize.setFontsize(tv_dina);
        Fontsize.setFontsize(tv_gana);
        Fontsize.setFontsize(tv_gana_kg);
        Fontsize.setFontsize(tv_gana_mk);
        Fontsize.setFontsize(tv_mahendr);
        Fontsize.setFontsize(tv_mahendr_kg);
        Fontsize.setFontsize(tv_mahendr_mk);
        Fontsize.setFontsize(tv_stree);
        Fontsize.setFontsize(tv_stree_kg);
        Fontsize.setFontsize(tv_stree_mk);


        TextView tv_yoni = (TextView)view.findViewById(R.id.tv_yoni);
        final TextView  tv_yoni_kg = (TextView)view.findViewById(R.id.tv_yoni_kg);
        TextView tv_yoni_mk = (TextView)view.findViewById(R.id.tv_yoni_mk);
        final TextView tv_rasi= (TextView)view.findViewById(R.id.tv_rasi);
        final TextView tv_rasi_kg = (TextView)view.findViewById(R.id.tv_rasi_kg);
        TextView tv_rasi_mk = (TextView)view.findViewById(R.id.tv_rasi_mk);
        TextView tv_rasiadhipati = (TextView)view.findViewById(R.id.tv_rasiadhipati);
        final TextView tv_rasiadhipati_kg = (TextView)view.findViewById(R.id.tv_rasiadhipati_kg);
        TextView tv_rasiadhipati_mk = (TextView)view.findViewById(R.id.tv_rasiadhipati_mk);
        TextView tv_vasya = (TextView)view.findViewById(R.id.tv_vasya);
        final TextView tv_vasya_kg = (TextView)view.findViewById(R.id.tv_vasya_kg);
        TextView tv_vasya_mk = (TextView)view.findViewById(R.id.tv_vasya_mk);
        TextView tv_rajju = (TextView)view.findViewById(R.id.tv_rajju);
        final TextView tv_rajju_kg = (TextView)view.findViewById(R.id.tv_rajju_kg);

        Fontsize.setFontsize(tv_yoni);
        Fontsize.setFontsize(tv_yoni_kg);
        Fontsize.setFontsize(tv_yoni_mk);
        Fontsize.setFontsize(tv_rasi);
        Fontsize.setFontsize(tv_rasi_kg);
        Fontsize.setFontsize(tv_rasi_mk);
        Fontsize.setFontsize(tv_rasiadhipati);
        Fontsize.setFontsize(tv_rasiadhipati_kg);
        Fontsize.setFontsize(tv_rasiadhipati_mk);
        Fontsize.setFontsize(tv_vasya);
        Fontsize.setFontsize(tv_vasya_kg);
        Fontsize.setFontsize(tv_vasya_mk);
        Fontsize.setFontsize(tv_rajju);
        Fontsize.setFontsize(tv_rajju_kg);


        TextView tv_rajju_mk = (TextView)view.findViewById(R.id.tv_rajju_mk);
        TextView tv_vedha = (TextView)view.findViewById(R.id.tv_vedha);
        final TextView tv_vedha_kg = (TextView)view.findViewById(R.id.tv_vedha_kg);
        TextView tv_vedha_mk = (TextView)view.findViewById(R.id.tv_vedha_mk);
        final TextView tv_varna_kg = (TextView)view.findViewById(R.id.tv_varna_kg);
        TextView tv_varna = (TextView)view.findViewById(R.id.tv_varna);
        TextView tv_varna_mk = (TextView)view.findViewById(R.id.tv_varna_mk);
        TextView tv_nadi = (TextView)view.findViewById(R.id.tv_nadi);
        final   TextView tv_nadi_kg = (TextView)view.findViewById(R.id.tv_nadi_kg);
        TextView tv_nadi_mk = (TextView)view.findViewById(R.id.tv_nadi_mk);

        TextView tv_total = (TextView)view.findViewById(R.id.tv_total);
        final TextView tv_total_kg = (TextView)view.findViewById(R.id.tv_total_kg);
        TextView tv_total_mk = (TextView)view.findViewById(R.id.tv_total_mk);


        Fontsize.setFontsize(tv_rajju_mk);
        Fontsize.setFontsize(tv_vedha);
        Fontsize.setFontsize(tv_vedha_kg);
        Fontsize.setFontsize(tv_vedha_mk);
        Fontsize.setFontsize(tv_varna_kg);
        Fontsize.setFontsize(tv_varna);
        Fontsize.setFontsize(tv_varna_mk);
        Fontsize.setFontsize(tv_nadi);
        Fontsize.setFontsize(tv_nadi_kg);
        Fontsize.setFontsize(tv_nadi_mk);
        Fontsize.setFontsize(tv_total);
        Fontsize.setFontsize(tv_total_kg);
        Fontsize.setFontsize(tv_total_mk);



        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Screen height in pixels, used only to size the header and footer bars below.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        Log.e("height ", "1111111  " + height);

        RelativeLayout relativeLayout_footer = (RelativeLayout)view.findViewById(R.id.footer);
        RelativeLayout relativeLayout_header= (RelativeLayout)view.findViewById(R.id.header);

        // Each bar takes 8 percent of the screen height, rounded down by integer division. For
        // example, 1920 px gives 15360 / 100 = 153 px.
        int barHeight = (height * 8) / 100;

        relativeLayout_header.getLayoutParams().height = barHeight;
        relativeLayout_footer.getLayoutParams().height = barHeight;

        Fontsize.setFontsize(heading_marriage);


        Log.e(tag,"Compactibility.strname_boy   : "+Compactibility.strname_boy);

        Log.e(tag,"Compactibility.strname_boy length  : "+Compactibility.strname_boy);

        // A non-null boy name means Compactibility already holds a result from a previous
        // calculation. The views are refilled from it, and the dialog is not forced open further
        // down.
        if (Compactibility.strname_boy != null) {

            et_boy_name.setText(":" + Compactibility.strname_boy);
            et_birthtime_boy.setText(":" + Compactibility.strtob_boy);
            et_dob_boy.setText(":" + Compactibility.strdob_boy);
            et_place_boy.setText(":" + Compactibility.strplace_boy);
            et_nakshatra_boy.setText(":" + Compactibility.strboynakshatra);
            et_rasi_boy.setText(":" + Compactibility.strboyrasi);
            et_currentperiod_boy.setText(":" + Compactibility.strboycurrentperiod);
            et_beeja_boy.setText(":" + Compactibility.strbeeja);

            et_girl_name.setText(":" + Compactibility.strname_girl);
            et_birthtime_girl.setText(":" + Compactibility.strtob_girl);
            et_dob_girl.setText(":" + Compactibility.strdob_girl);
            et_place_girl.setText(":" + Compactibility.strplace_girl);
            et_nakshatra_girl.setText(":" + Compactibility.strgirlnakshatra);
            et_rasi_girl.setText(":" + Compactibility.strgirlrasi);
            et_currentperiod_girl.setText(":" + Compactibility.strgirlcurrentperiod);
            et_kshetra_girl.setText(":" + Compactibility.strkshetra);

            tv_dina_kg.setText( Compactibility.strdina);
            tv_gana_kg.setText(Compactibility.strgana);
            tv_mahendr_kg.setText(Compactibility.strmahendra);
            tv_stree_kg.setText(Compactibility.strstree);
            tv_yoni_kg.setText(Compactibility.stryoni);
            tv_rasi_kg.setText(Compactibility.strrasi);
            tv_rasiadhipati_kg.setText("\n\n"+Compactibility.strrasiadhipati);
            tv_vasya_kg.setText(Compactibility.strvasya);
            tv_rajju_kg.setText(Compactibility.strrajju);
            tv_vedha_kg.setText(Compactibility.strvedha);
            tv_varna_kg.setText(Compactibility.strvarna);
            tv_nadi_kg.setText(Compactibility.strnadi);
            tv_total_kg.setText(Compactibility.strkutagain);

        }


         // Built once per view. Its inputs are looked up from it below, and its window is sized
         // before it is first shown.
         dialog_birth_details = new Dialog(getContext());
         dialog_birth_details.requestWindowFeature(Window.FEATURE_NO_TITLE);

         dialog_birth_details.setContentView(R.layout.activity_enter_birth_data_marriage);
         dialog_birth_details.setCancelable(false);

        Window window = dialog_birth_details.getWindow();
        // 87 percent of the app-wide screen height, with integer rounding, so 2000 px gives 1740
        // px; the width fills the screen.
        int dialogHeight = (AstroSoft.screenheight * 87) / 100;
        // The boy and girl horoscopes size their charts by the marriage screen's height.
        Marriage_Compatibility_activity.screenheight = AstroSoft.screenheight;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);

        // On a first run with no result, the dialog opens at once. It stays open until a result
        // exists, because it cannot be cancelled and the close icon tests this same field.
        if (Compactibility.strname_boy == null) {
            Log.e(tag,"fragment_compatibility :  null");
            dialog_birth_details.show();

        }else{

            Log.e(tag,"fragment_compatibility : not null");
        }

        okbtnpressed  = false;

        // Puts the dialog back on the boy pass whenever it is shown, discarding a half-finished
        // pair. okbtn and enter_birthdetail are looked up further down, before any later show()
        // can run this.
        dialog_birth_details.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override

            public void onShow(DialogInterface dialogInterface) {
                okbtn.setText("Next");

                enter_birthdetail.setText("Boy Data");

                okbtnpressed  = false;

                Log.e(tag,"fragment_compatibility : dialog is opened");

            }

        });

        ImageView closedialog123 = (ImageView)dialog_birth_details.findViewById(R.id.closedialog123);
        closedialog123.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismisses only when Compactibility holds a result; otherwise the tap does
                // nothing, which keeps a first-run user in the dialog.
                if (Compactibility.strname_boy != null ){
                    dialog_birth_details.dismiss();

                }



            }
        });

        // Hour choices 01 to 12 and minute choices 00 to 59 as two-digit text; DecimalFormat("00")
        // turns 7 into "07". The button handler turns them back into numbers with
        // Integer.parseInt.
        final ArrayList<String> mylisthour = new ArrayList<String>();
        final ArrayList<String> mylistminut = new ArrayList<String>();



        for (int i = 1; i <= 12; i++) {

            mylisthour.add(new DecimalFormat("00").format(i));
        }

        for (int i = 0; i <= 59; i++) {

            mylistminut.add(new DecimalFormat("00").format(i));
        }


        edittext_name_dialog = (EditText)dialog_birth_details.findViewById(R.id.edittext_name_dialog);
        edittext_bhour_dialog = (Spinner)dialog_birth_details.findViewById(R.id.edittext_bhour_dialog);
        edittext_bminut_dialog = (Spinner)dialog_birth_details.findViewById(R.id.edittext_bminut_dialog1);
        // This final local shadows the EditText field of the same name, which this method never
        // assigns. Every listener here, including the button handler, uses the local.
        final AutoCompleteTextView edittext_placecity_dialog = (AutoCompleteTextView)dialog_birth_details.findViewById(R.id.edittext_placecity_dialog);
        edittext_latdg_dialog = (EditText)dialog_birth_details.findViewById(R.id.edittext_latdg_dialog);
        edittext_latmn_dialog= (EditText)dialog_birth_details.findViewById(R.id.edittext_latmn_dialog);
        edittext_longdg_dialog = (EditText)dialog_birth_details.findViewById(R.id.edittext_longdg_dialog);
        edittext_longmn_dialog = (EditText)dialog_birth_details.findViewById(R.id.edittext_longmn_dialog);
        edittext_tz_dialog = (Spinner) dialog_birth_details.findViewById(R.id.edittext_tz_dialog);
        edittext_date_dialog = (TextView)dialog_birth_details.findViewById(R.id.edittext_date_dialog);


        text_name_dialog = (TextView)dialog_birth_details.findViewById(R.id.text_name_dialog);
        enter_birthdetail = (TextView)dialog_birth_details.findViewById(R.id.enter_birthdetail_heading);
        text_date_dialog = (TextView)dialog_birth_details.findViewById(R.id.text_date_dialog);
        text_birthtime_dialog = (TextView)dialog_birth_details.findViewById(R.id.text_birthtime_dialog);
        text_place_dialog = (TextView)dialog_birth_details.findViewById(R.id.text_place_dialog);
        text_lat_dialog = (TextView)dialog_birth_details.findViewById(R.id.text_lat_dialog);
        text_long_dialog = (TextView)dialog_birth_details.findViewById(R.id.text_long_dialog);
        text_tz_dialog = (TextView)dialog_birth_details.findViewById(R.id.text_tz_dialog);
        text_am_dialog = (TextView)dialog_birth_details.findViewById(R.id.text_am_dialog);
        text_pop_N = (TextView)dialog_birth_details.findViewById(R.id.text_pop_N);
        text_pop_E = (TextView)dialog_birth_details.findViewById(R.id.text_pop_E);
         okbtn = (Button)dialog_birth_details.findViewById(R.id.okbtn);


        // okbtnpressed was set false just above, so this always sets the boy-pass labels for the
        // dialog's first showing.
        if (!okbtnpressed){

            okbtn.setText("Next");
            enter_birthdetail.setText("Boy Data");    }

        Log.e(tag,"boolean ,when dialog is opened  "+okbtnpressed );
        Log.e(tag,"heading ,when dialog is opened  "+enter_birthdetail.getText().toString() );

        Fontsize.setFontsize(text_name_dialog);
        Fontsize.setFontsize(edittext_name_dialog);
        Fontsize.setFontsize(edittext_date_dialog);
        Fontsize.setFontsize(enter_birthdetail);
        Fontsize.setFontsize(text_date_dialog);
        Fontsize.setFontsize(text_birthtime_dialog);
        Fontsize.setFontsize(edittext_placecity_dialog);
        Fontsize.setFontsize(text_long_dialog);
        Fontsize.setFontsize(text_tz_dialog);
        Fontsize.setFontsize(text_am_dialog);
        Fontsize.setFontsize(text_pop_N);
        Fontsize.setFontsize(text_pop_E);
        Fontsize.setFontsize(text_name_dialog);
        Fontsize.setFontsize(text_place_dialog);
        Fontsize.setFontsize(text_lat_dialog);


        Fontsize.setFontsize(edittext_latdg_dialog);
        Fontsize.setFontsize(edittext_latmn_dialog);
        Fontsize.setFontsize(edittext_longdg_dialog);
        Fontsize.setFontsize(edittext_longmn_dialog);


        // Meridiem label, "AM" until changed. The popup writes the picked menu title into it, and
        // the button handler only checks whether it contains "PM".
        text_am_dialog.setText("AM");

        text_am_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PopupMenu popupMenu = new PopupMenu(getContext(), text_am_dialog);
                popupMenu.getMenuInflater().inflate(R.menu.popupampm, popupMenu.getMenu());
                popupMenu.show();


                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {

                        text_am_dialog.setText(menuItem.getTitle());

                        return false;
                    }
                });
            }
        });

        // Hemisphere labels default to EAST and NORTH. The button handler negates a coordinate
        // only when the picked title contains WEST or SOUTH, so any other title leaves it
        // positive.
        text_pop_E.setText("EAST");

        text_pop_E.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PopupMenu popupMenu = new PopupMenu(getContext(), text_pop_E);
                popupMenu.getMenuInflater().inflate(R.menu.popup_east, popupMenu.getMenu());
                popupMenu.show();


                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {

                        text_pop_E.setText(menuItem.getTitle());

                        return false;
                    }
                });
            }
        });


        text_pop_N.setText("NORTH");

        text_pop_N.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PopupMenu popupMenu = new PopupMenu(getContext(), text_pop_N);
                popupMenu.getMenuInflater().inflate(R.menu.popup_north, popupMenu.getMenu());
                popupMenu.show();


                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {

                        text_pop_N.setText(menuItem.getTitle());

                        return false;
                    }
                });
            }
        });
        // createDatabase then openDatabase must run before any of the queries below. An
        // IOException is only printed, and setup carries on.
        databasehelper = new Databasehelper(getContext());
        try {
            databasehelper.createDatabase();
            databasehelper.openDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        edittext_placecity_dialog.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // suggest matching city names from the database
                String city_name1 = edittext_placecity_dialog.getText().toString();
                shownlistcityname = mylistcityname;
                mylistcityname = (ArrayList<String>) databasehelper.getCity(city_name1);

                // A new adapter on every change, so the dropdown holds exactly the latest query's
                // names. Clearing the field after a valid click also runs this, with empty text.
                ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<>(getContext(), R.layout.aoutotext, mylistcityname);

                edittext_placecity_dialog.setAdapter(arrayAdapter1);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edittext_placecity_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // After a pick, the field holds the chosen name, which getId matches to collect
                // every city with that name.
                String item = edittext_placecity_dialog.getText().toString();

                // Ids of all cities with the chosen name. When there are several, the count of
                // that name above the clicked row picks one. That relies on getId returning ids in
                // the same order in which getCity listed the names. Picking wrote the name into the
                // field, which already replaced the list, so the shown one is read.
                mycityid = (ArrayList<Integer>) databasehelper.getId(item);

                int newid;
                // For example, if the shown list was [Rampur, Sitapur, Rampur] and the third row
                // (i = 2) is clicked, "Rampur" occurs once before it. So mycityid.get(1), the
                // second Rampur id, is used.
                if (mycityid.size() > 1) {
                    newid = mycityid.get(Collections.frequency(shownlistcityname.subList(0, i), item));
                } else {
                    newid = mycityid.get(0);
                }
                // fills Databasehelper.latitude / longitude with the city's coordinates
                databasehelper.getlatitude(newid);
                String lat = String.valueOf(Databasehelper.latitude);

                // The coordinate's text is split at the decimal point. For 28.45 the degrees field
                // gets "28" and the minutes field "45". For -0.5 the degrees field gets "-0", and
                // its leading minus still carries the sign when the handler adds the minutes back.
                String[] latitude_doub = lat.split("\\.");

                newlat_degree = latitude_doub[0];
                newlat_minut = latitude_doub[1];

                edittext_latdg_dialog.setText(newlat_degree);
                edittext_latmn_dialog.setText(newlat_minut);

                // Longitude is split the same way into the longitude degrees and minutes fields.
                String lon = String.valueOf(Databasehelper.longitude);
                String[] longitude_doub = lon.split("\\.");
                newlong_degree = longitude_doub[0];
                newlong_minut = longitude_doub[1];
                edittext_longdg_dialog.setText(newlong_degree);
                edittext_longmn_dialog.setText(newlong_minut);
            }
        });


        // The hour, minute and time-zone spinners share one text-size rule: 30 for large and
        // larger screen categories, 19 for normal and 13 for small. Any other category keeps the
        // layout's size; setTextSize with a plain number uses sp.
        arrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.aoutotext, mylisthour) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);

                TextView myText = (TextView) v.findViewById(android.R.id.text1);
                if (AstroSoft.screenSize_category >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    myText.setTextSize(30);
                }
                if (AstroSoft.screenSize_category == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    myText.setTextSize(19);
                }

                if (AstroSoft.screenSize_category == Configuration.SCREENLAYOUT_SIZE_SMALL) {
                    myText.setTextSize(13);
                }
                return v;
            }
        };
        arrayAdapter.setDropDownViewResource(R.layout.aoutotext);
        edittext_bhour_dialog.setAdapter(arrayAdapter);

        // Reassigning arrayAdapter does not affect the hour spinner, which keeps the adapter it
        // was given.
        arrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.aoutotext, mylistminut) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);

                TextView myText = (TextView) v.findViewById(android.R.id.text1);
                if (AstroSoft.screenSize_category >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    myText.setTextSize(30);
                }
                if (AstroSoft.screenSize_category == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    myText.setTextSize(19);
                }

                if (AstroSoft.screenSize_category == Configuration.SCREENLAYOUT_SIZE_SMALL) {
                    myText.setTextSize(13);
                }
                return v;
            }
        };
        arrayAdapter.setDropDownViewResource(R.layout.aoutotext);
        edittext_bminut_dialog.setAdapter(arrayAdapter);


        // Time-zone labels come from tz_complete, and tz_value holds the offsets at the same
        // positions. The selection listener below depends on the two lists lining up.
        arrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.aoutotext, AstrosoftTimeZone.tz_complete) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);

                TextView myText = (TextView) v.findViewById(android.R.id.text1);
                if (AstroSoft.screenSize_category >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    myText.setTextSize(30);
                }
                if (AstroSoft.screenSize_category == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    myText.setTextSize(19);
                }

                if (AstroSoft.screenSize_category == Configuration.SCREENLAYOUT_SIZE_SMALL) {
                    myText.setTextSize(13);
                }
                return v;
            }
        };
        arrayAdapter.setDropDownViewResource(R.layout.aoutotext);
        edittext_tz_dialog.setAdapter(arrayAdapter);

        edittext_tz_dialog.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A Spinner also reports its initial selection after layout, so the offset is
                // normally set before the user touches it.
                selectedspinner_tz = AstrosoftTimeZone.tz_value.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


                // Handles both passes. It reads every input, files the name and hour under the
                // person named by the button label, and checks for empty fields. On the boy pass
                // it relabels the dialog for the girl; on the girl pass it builds both horoscopes
                // and the compatibility result.
                okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e(tag, "okbtn pressed : okbtn text :  " + okbtn.getText().toString());
                Log.e(tag, "okbtn pressed :  boolean :  " + okbtnpressed);
                String text_date = edittext_date_dialog.getText().toString();
                strname = edittext_name_dialog.getText().toString();
                strhour = edittext_bhour_dialog.getSelectedItem().toString();
                strmin = edittext_bminut_dialog.getSelectedItem().toString();
                strAmPm = text_am_dialog.getText().toString();
                strplacecity = edittext_placecity_dialog.getText().toString();
                strlatdg = edittext_latdg_dialog.getText().toString();
                strlatmn = edittext_latmn_dialog.getText().toString();
                strlongdg = edittext_longdg_dialog.getText().toString();
                strlongmn = edittext_longmn_dialog.getText().toString();
                strns = text_pop_N.getText().toString();
                strew = text_pop_E.getText().toString();

                // strtz is only used in the empty-field check; the offset itself comes from
                // selectedspinner_tz.
                strtz = edittext_tz_dialog.getSelectedItem().toString();


                // The label decides the slot: "Next" means the boy entry and "Ok" the girl's. The
                // name and hour are filed before the empty-field check, so an invalid click still
                // overwrites them.
                if (okbtn.getText().toString().contains("Next")) {
                    strname_boy = strname;

                    Log.e(tag, "okbtn text  11111111111: strname next  ");

                }
                else if (okbtn.getText().toString().contains("Ok")) {
                    strname_girl = strname;

                    Log.e(tag, "okbtn text  22222222: strname ok ");

                }
                if (strhour.length() != 0) {

                    strhournew = Integer.parseInt(strhour);
                    strmin_new = Integer.parseInt(strmin);



                    // Converts 12-hour to 24-hour time. For example, 03 PM gives 15, 12 PM stays
                    // 12, 12 AM gives 0 and 11 AM stays 11.
                    if (strAmPm.contains("PM")) {
                        if (strhournew != 12) {
                            strhournew = strhournew + 12;
                            if (strhournew == 24)
                            {
                                if (strmin_new > 0) {
                                    strhournew = 0;
                                }

                            }

                        }

                    } else {
                        // 12 AM is midnight
                        if (strhournew == 12) {
                            strhournew = 0;
                        }
                    }


                    Log.e(tag, "strofhour:strhour1111122 :  " + strhournew + " \nstrmin1111122  : "+strmin_new);





                    if (okbtn.getText().toString().contains("Next")) {

                        Log.e(tag, "okbtn text  11111111111: strhournew_boy next ");

                        strhournew_boy = strhournew;
                        strmin_new_boy = strmin_new;
                    }

                    else if (okbtn.getText().toString().contains("Ok")) {

                        strhournew_girl = strhournew;
                        strmin_new_girl = strmin_new;

                        Log.e(tag, "ok btn text  22222222: strhournew_boy ok  ");


                    }
                }

                // The hour and minute spinner values are never empty. In practice this catches an
                // empty name, an unpicked date, an empty city or a blank coordinate field.
                if (strname.length() != 0 && text_date.length() != 0 && strmin.length() != 0 && strhour.length() != 0
                        && strplacecity.length() != 0
                        && strlatdg.length() != 0 && strlatmn.length() != 0 && strlongdg.length() != 0 && strlongmn.length() != 0
                        && strtz.length() != 0) {


                    // Only the typed fields are cleared. The date label, the spinners and the
                    // AM/PM and hemisphere labels keep their values, so the girl pass starts with
                    // the boy's date, time and zone preselected.
                    edittext_name_dialog.setText("");
                    edittext_placecity_dialog.setText("");
                    edittext_latdg_dialog.setText("");
                    edittext_latmn_dialog.setText("");
                    edittext_longdg_dialog.setText("");
                    edittext_longmn_dialog.setText("");

                    long currentClickMillis = SystemClock.elapsedRealtime();

                    // check that at least THRESHOLD_MILLIS elapsed since last click

                    if ((currentClickMillis - lastClickMillis) > THRESHOLD_MILLIS) {


                        if (okbtn.getText().toString().contains("Next")) {

                            Log.e(tag, "ok btn text  11111111111:  ");

                        }  else if (okbtn.getText().toString().contains("Ok")) {

                        // Closing on the Ok pass happens before any parsing. The rest of the
                        // handler still runs and fills the result views.
                        dialog_birth_details.cancel();

                            Log.e(tag, "ok btn text  333333333: dialog_birth_details.cancel()  ");
                        }




                    // The label text is "day month year", split on spaces. For example, text
                    // starting "5 March" gives day 5 and, through the English month parser, month
                    // 3, since getMonthOfYear counts from 1.
                    if (text_date.length() > 0) {
                        String[] date_str = text_date.split(" ");
                        String date_day = date_str[0];
                        String date_month = date_str[1];
                        String date_year = date_str[2];

                                astrosoft_date = Integer.parseInt(date_day);
                        astrosoft_year = Integer.parseInt(date_year);
                        DateTimeFormatter format = DateTimeFormat.forPattern("MMM").withLocale(Locale.ENGLISH);


                        DateTime dateTime = format.parseDateTime(date_month);


                        astrosoft_month = dateTime.getMonthOfYear();

                        // Any label other than Next goes to the girl here, whereas the name and
                        // hour copies above need "Ok".
                        if (okbtn.getText().toString().contains("Next")) {
                            astrosoft_date_boy = astrosoft_date;
                            astrosoft_year_boy = astrosoft_year ;
                            astrosoft_month_boy = astrosoft_month;
                            selectedspinner_tz_boy = selectedspinner_tz;

                            Log.e(tag,"ok btn text  11111111111:  astrosoft_date_boy next");

                        }
                        else   {
                                astrosoft_date_girl = astrosoft_date;
                                astrosoft_year_girl = astrosoft_year ;
                                astrosoft_month_girl = astrosoft_month;
                                selectedspinner_tz_girl = selectedspinner_tz;

                            Log.e(tag,"ok btn text  222222222: astrosoft_date_boy ok  ");


                        }


                    }


                    Log.e("Astrosoft  ",""+"data  :\n " + strname + "\n" + strhournew + "\n" + strmin + "\n" + strAmPm + "\n" + strplacecity + "\n" + strplacestate + "\n" + strplacecountry
                            + "\n" + strlatdg + "\n" + strlatmn + "\n" + strlongdg + "\n" + strlongmn + "\n" + strns + "\n" + strew + "\n" + selectedspinner_tz);


                    // Degrees plus minutes / 60, with the sign of the degrees. For example, 28° 30'
                    // gives 28.5 and -28° 30' gives -28.5. Non-numeric text throws
                    // NumberFormatException.
                    final_latitude = (float) (Integer.parseInt(strlatdg) + (strlatdg.startsWith("-") ? -1 : 1) * Integer.parseInt(strlatmn) / 60.0);
                    final_longitude = (float) (Integer.parseInt(strlongdg) + (strlongdg.startsWith("-") ? -1 : 1) * Integer.parseInt(strlongmn) / 60.0);

                    // The hemisphere is applied after the minutes are added. So SOUTH with degrees
                    // "-28" and minutes "30" first gives -28.5, then 28.5.
                    if (strns.contains("SOUTH")) {
                        final_latitude = -final_latitude;
                    }

                    if (strew.contains("WEST")) {
                        final_longitude = -final_longitude;
                    }
                    Log.e(tag, "ok btn text before final latitude :  " + okbtn.getText().toString());

                    // Boy pass: stores the coordinates and city, then relabels the dialog for the
                    // girl. The relabelling switches every later label test in this handler to the
                    // girl branch.
                    if (okbtn.getText().toString().contains("Next")) {
                        final_latitude_boy = final_latitude;
                        final_longitude_boy = final_longitude;
                        strplacecity_boy = strplacecity;


                        Log.e(tag, "ok btn text  11111111111: final latitude next  ");

                        enter_birthdetail.setText("Girl Data");
                        okbtn.setText("Ok");

                    }
                    else {

                        final_latitude_girl = final_latitude;
                        final_longitude_girl= final_longitude;
                        strplacecity_girl = strplacecity;

                        Log.e(tag, "ok btn text  2222222222: final latitude ok ");

                    }

                    Log.e("Astrosoft  ",""+"boy data  :\n " + strname_boy + "\n" + astrosoft_date_boy + "\n" + astrosoft_month_boy + "\n" + astrosoft_year_boy + "\n" + strhournew_boy + "\n" + strmin_new_boy + "\n" +
                            final_longitude_boy + "\n" + final_latitude_boy + "\n" + selectedspinner_tz_boy
                            + "\n" + strplacecity_boy);




                    Log.e("Astrosoft  ",""+"girl data  :\n " + strname_girl + "\n" + astrosoft_date_girl + "\n" + astrosoft_month_girl + "\n" + astrosoft_year_girl + "\n" + strhournew_girl + "\n" + strmin_new_girl + "\n" +
                            final_longitude_girl + "\n" + final_latitude_girl + "\n" + selectedspinner_tz_girl
                            + "\n" + strplacecity_girl);



                    Log.e(tag,"okbtntext : before compatibility :  "+okbtn.getText().toString());
                    Log.e(tag,"okbtn boolean : before compatibility :  "+okbtnpressed);

                    // True only if an earlier click was accepted since the dialog was last shown,
                    // which means this is the girl pass. The boy pass skips this block and sets
                    // the flag below.
                    if (okbtnpressed == true) {
                        // Horoscope takes the longitude before the latitude, and the hour in
                        // 24-hour form. The chained assignment also stores each horoscope in
                        // Marriage_Compatibility_activity's static field.
                        Marriage_Compatibility_activity.boyHoroscope = boyHoroscope = new Horoscope(strname_boy, astrosoft_date_boy, astrosoft_month_boy, astrosoft_year_boy,
                                strhournew_boy, strmin_new_boy, final_longitude_boy, final_latitude_boy, selectedspinner_tz_boy.doubleValue(), strplacecity_boy);

                        Marriage_Compatibility_activity.girlHoroscope = girlHoroscope = new Horoscope(strname_girl, astrosoft_date_girl, astrosoft_month_girl, astrosoft_year_girl,
                                strhournew_girl, strmin_new_girl, final_longitude_girl, final_latitude_girl, selectedspinner_tz_girl.doubleValue(), strplacecity_girl);


                        System.out.print("        ");


                        // fills the static result fields of Compactibility
                        new Compactibility(boyHoroscope, girlHoroscope);
                        System.out.print("        ");


                        // Labels go back to the boy pass, matching what the OnShowListener does
                        // when the dialog is next opened.
                        enter_birthdetail.setText("Boy Data");
                        okbtn.setText("Next");

                        // Refreshes the same views the restore path fills at creation, now from
                        // the new result.
                        et_boy_name.setText(":" + Compactibility.strname_boy);
                        et_birthtime_boy.setText(":" + Compactibility.strtob_boy);
                        et_dob_boy.setText(":" + Compactibility.strdob_boy);
                        et_place_boy.setText(":" + Compactibility.strplace_boy);
                        et_nakshatra_boy.setText(":" + Compactibility.strboynakshatra);
                        et_rasi_boy.setText(":" + Compactibility.strboyrasi);
                        et_currentperiod_boy.setText(":" + Compactibility.strboycurrentperiod);
                        et_beeja_boy.setText(":" + Compactibility.strbeeja);

                        et_girl_name.setText(":" + Compactibility.strname_girl);
                        et_birthtime_girl.setText(":" + Compactibility.strtob_girl);
                        et_dob_girl.setText(":" + Compactibility.strdob_girl);
                        et_place_girl.setText(":" + Compactibility.strplace_girl);
                        et_nakshatra_girl.setText(":" + Compactibility.strgirlnakshatra);
                        et_rasi_girl.setText(":" + Compactibility.strgirlrasi);
                        et_currentperiod_girl.setText(":" + Compactibility.strgirlcurrentperiod);
                        et_kshetra_girl.setText(":" + Compactibility.strkshetra);

                        tv_dina_kg.setText( Compactibility.strdina);

                        tv_gana_kg.setText(Compactibility.strgana);
                        tv_mahendr_kg.setText(Compactibility.strmahendra);
                        tv_stree_kg.setText(Compactibility.strstree);
                        tv_yoni_kg.setText(Compactibility.stryoni);
                        tv_rasi_kg.setText(Compactibility.strrasi);
                        tv_rasiadhipati_kg.setText(Compactibility.strrasiadhipati);
                        tv_vasya_kg.setText(Compactibility.strvasya);
                        tv_rajju_kg.setText(Compactibility.strrajju);
                        tv_vedha_kg.setText(Compactibility.strvedha);
                        tv_varna_kg.setText(Compactibility.strvarna);
                        tv_nadi_kg.setText(Compactibility.strnadi);
                        tv_total_kg.setText(Compactibility.strkutagain);

                    }

                    // Set after every accepted click. After the Ok pass it stays true until the
                    // next showing resets it.
                    okbtnpressed = true;
                    }
                    // Stamped for every valid click, whether accepted or not, so rapid repeated
                    // taps keep extending the wait.
                    lastClickMillis = currentClickMillis;


                } else if (strname.length() == 0 || text_date.length() == 0 || strmin.length() == 0 || strhour.length() == 0
                        || strplacecity.length() == 0
                        || strlatdg.length() == 0 || strlatmn.length() == 0 || strlongdg.length() == 0 || strlongmn.length() == 0
                        ||
                        strtz.length() == 0) {

                    // Reached whenever any checked field is empty, because this condition is the
                    // exact negation of the one above.
                    Toast.makeText(getContext(), "Fields should not be empty.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Tapping the date label opens the picker, and ondate writes the chosen date back into
        // this label.
        edittext_date_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showDatePicker();

            }
        });


        // Section spinner rows are sized by Fontsize rather than by the fixed sizes used for the
        // dialog's spinners.
        arrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.aoutotext, strarray) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);

                TextView myText = (TextView) v.findViewById(android.R.id.text1);

                    Fontsize.setFontsize(myText);



                return v;
            }
        };

        arrayAdapter.setDropDownViewResource(R.layout.aoutotext);

        spinner_marriagecompatibility.setAdapter(arrayAdapter);

        // Returning false lets the spinner handle the touch normally; the touch only arms the
        // selection handler.
        spinner_marriagecompatibility.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                ontouch = true;
                return false;
            }
        });

        spinner_marriagecompatibility.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                                                 @Override
                                                                                 public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                                                                     if (ontouch) {

                                                                                         Toast.makeText(getContext(), ""+strarray[position], Toast.LENGTH_SHORT).show();

                                                                              // Only the Dosha and horoscope branches below commit
                                                                              // this transaction, so choosing Kuta just removes
                                                                              // the current section.
                                                                              FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

                                                                                         // The previous section is removed in its own
                                                                                         // committed transaction before the new one is added
                                                                                         // to R.id.framelayout.
                                                                                         if (sectionFragment != null) {

                                                                                             Toast.makeText(getContext(), "visible", Toast.LENGTH_SHORT).show();

                                                                                             FragmentTransaction transaction1 = getActivity().getSupportFragmentManager().beginTransaction();
                                                                                             transaction1 .remove(sectionFragment).commit();
                                                                                         }

                                                                                         else {

                                                                                             Toast.makeText(getContext(), "not visible", Toast.LENGTH_SHORT).show();


                                                                                         }




                                                                                         // Each branch creates a new fragment and records it
                                                                                         // in sectionFragment for the next removal. It then
                                                                                         // adds the fragment with an open transition.
                                                                                         if (strarray[position].contains("Dosha")) {
                                                                                             Toast.makeText(getContext(), "Dosha", Toast.LENGTH_SHORT).show();
                                                                                      sectionFragment = new Dosha();
                                                                                             transaction.add(R.id.framelayout,sectionFragment);

                                                                                             transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

                                                                                             transaction.commit();
                                                                                         } else if (strarray[position].contains("Boy Horoscope")) {
                                                                                             Toast.makeText(getContext(), "Boy Horoscope", Toast.LENGTH_SHORT).show();
                                                                                             sectionFragment = new New_boyhoroscope();

                                                                                             transaction.add(R.id.framelayout,sectionFragment);

                                                                                             transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

                                                                                             transaction.commit();

                                                                                         }
                                                                                         else if (strarray[position].contains("Girl Horoscope")) {
                                                                                             Toast.makeText(getContext(), "girl Horoscope", Toast.LENGTH_SHORT).show();
                                                                                             sectionFragment = new New_girlhoroscope();

                                                                                             transaction.add(R.id.framelayout,sectionFragment);

                                                                                             transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

                                                                                             transaction.commit();

                                                                                         }


                                                                                     }
                                                                                 }

                                                                                 @Override
                                                                                 public void onNothingSelected(AdapterView<?> parent) {

                                                                                 } });


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the city database opened in onCreateView
        databasehelper.closeDataBase();
    }

    /**
     * Opens DatePickerFragment preset to today, passing the year, the zero-based Calendar month
     * and the day under "year", "month" and "day". The chosen date comes back through ondate.
     */
    private void showDatePicker() {
        DatePickerFragment datePicker = new DatePickerFragment();
        /**
         * Set Up Current Date Into dialog
         */
        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        datePicker.setArguments(args);
        /**
         * Set Call back to capture selected date
         */
        datePicker.setCallBack(ondate);
        // Shown through the activity's framework fragment manager, not the support manager used
        // for the sections.
        datePicker.show(getActivity().getFragmentManager(), "Date Picker");
    }

    /*
     * the callback received when the user "sets" the date in the dialog
     */

    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        // monthOfYear is 0-based and indexes getMonths() directly, so 0 gives the first month's
        // name. The "day month year" text written here is what the okbtn handler splits on spaces.
        @Override
        public void onDateSet(DatePicker view, int inputYear, int monthOfYear, int dayOfMonth) {
            String stringMonth;
            Log.e(tag, "y1111111111111 : " +inputYear+":" + monthOfYear +":"+dayOfMonth);

            DateFormatSymbols dfs=new DateFormatSymbols(Locale.ENGLISH);
            String[] months = dfs.getMonths();
            stringMonth=months[monthOfYear];

            Log.e(tag, "y : " +inputYear+":" + stringMonth +":"+dayOfMonth);
            // The day is not zero-padded: dayOfMonth 5 with monthOfYear 2 writes "5 March"
            // followed by the year, and the button handler's Integer.parseInt reads the day back
            // as 5.
            edittext_date_dialog.setText(dayOfMonth + " " + stringMonth+ " " + inputYear);
        }
    };

}
