/*
 * Collects birth details for two people through a two-step dialog, builds a Horoscope for each and
 * shows the kuta comparison that Compactibility computes, with a drawer and a spinner that lay
 * fragments over the result table. onCreate wires every view and listener. The dialog's ok button
 * first runs a "Next" step that stores the boy's values in the _boy fields, then an "Ok" step that
 * stores the girl's, builds both horoscopes and fills the table. Much state is static and outlives
 * one instance: Compactibility's static strings refill the table on a later launch, and
 * backpressed tracks the muhurta overlay. City names typed in the dialog are looked up through
 * Databasehelper, which is opened in onCreate and closed in onDestroy.
 */
package com.gallenor.vapps.kundali.Activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.astrosoft.core.Compactibility;
import app.astrosoft.core.Horoscope;
import app.astrosoft.pref.AstrosoftPref;
import app.astrosoft.ui.AstroSoft;
import app.astrosoft.util.AstrosoftTimeZone;

import com.gallenor.vapps.kundali.Classes.DatePickerFragment;
import com.gallenor.vapps.kundali.Classes.Fontsize;
import com.gallenor.vapps.kundali.Databases.Databasehelper;
import com.gallenor.vapps.kundali.Fragments.Fragment_muhurta;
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
import java.util.GregorianCalendar;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class Marriage_Compatibility_activity extends AppCompatActivity {
    /**
     * A calendar in the time zone of the stored preference place, built once when the class is
     * loaded, so it holds the instant of loading rather than the moment a screen opens.
     */
    public static Calendar today = new GregorianCalendar(AstroSoft.getPreferences().getPlace().astrosoftTimeZone().getTimeZone());
    /**
     * Display size in pixels, refreshed in each onCreate. Most heights and widths below are
     * percentages of these: 7% of a 2000-pixel height gives a 140-pixel icon.
     */
    public static int screenheight, screenwidth;
    /**
     * strhournew and strmin_new hold the hour and minute of the step being entered, after the
     * 12-to-24-hour conversion in the ok button handler.
     */
    public static int strhournew, strmin_new, strlatdg_new, strlatmn_new, strlongdg_new, strlongmn_new;
    /**
     * Day, month numbered 1 to 12, and year of the most recent accepted step, parsed from the date
     * text and then copied into the _boy or _girl trio.
     */
    public static int astrosoft_year, astrosoft_date, astrosoft_month;
    /**
     * Shows the chosen date as "day MonthName year". ondate writes it and the ok button splits it
     * on spaces, so both sides depend on that format.
     */
    public static TextView edittext_date_dialog;
    /**
     * Both are built together, and only on the girl step, after the boy step has been accepted.
     * They are static and outlive this activity instance.
     */
    public static Horoscope boyHoroscope, girlHoroscope;
    /**
     * Per-person copies taken on the boy step (button reading "Next") and on the girl step ("Ok").
     * The Horoscope calls read these per-person fields, not the shared working values above.
     */
    public static int strhournew_boy, strmin_new_boy, astrosoft_year_boy, astrosoft_date_boy, astrosoft_month_boy;
    public static int strhournew_girl, strmin_new_girl, astrosoft_year_girl, astrosoft_date_girl, astrosoft_month_girl;
    private static AstrosoftPref preferences = new AstrosoftPref();
    /**
     * true means no muhurta overlay is shown. false means muhurtaFragment is on top and must be
     * removed first. The field is static, so it is shared by every instance of this activity;
     * onCreate sets it and muhurtaFragment from the overlay that the new instance holds.
     */
    public static boolean backpressed = true;
    public static Horoscope h123;
    static final int DATE_DIALOG_ID = 0;
    /**
     * Raw text read from the dialog on every ok click, before any check. strname is copied to
     * strname_boy or strname_girl depending on the step.
     */
    public String strdate, strname, strAmPm, strhour, strmin, strplacecity, strplacecountry, strplacestate;
    public String strlatdg, strlatmn, strlongdg, strlongmn, strns, strew, strtz;
    public String strmonth, stryear, strmonth_girl, stryear_girl;
    public String strdate_girl, strname_girl, strAmPm_girl, strhour_girl, strmin_girl, strplacecountry_girl, strplacestate_girl;
    public String strlatdg_girl, strlatmn_girl, strlongdg_girl, strlongmn_girl, strns_girl, strew_girl, strtz_girl;
    public static String selectedyear;
    /**
     * City names returned by the latest getCity query for the typed text. The list is moved into
     * shownlistcityname before each new query replaces it.
     */
    ArrayList<String> mylistcityname;
    // The suggestions shown before the last text change, i.e. the list a picked suggestion came from
    ArrayList<String> shownlistcityname;
    /**
     * Ids that getId returns for the picked city name. More than one entry means the name occurs
     * several times in the database.
     */
    ArrayList<Integer> mycityid;
    /**
     * Opened in onCreate, used by the city watcher and the pick listener, closed in onDestroy.
     */
    Databasehelper databasehelper;
    ArrayAdapter<String> arrayAdapter;
    Button okbtn;
    TextView text_date_dialog, text_place_dialog, text_lat_dialog, text_long_dialog, text_tz_dialog, enter_birthdetail;
    TextView text_name_dialog, text_birthtime_dialog, text_am_dialog, text_pop_N, text_pop_E;
    EditText edittext_name_dialog;
    Spinner edittext_bhour_dialog, edittext_bminut_dialog, edittext_tz_dialog;
    EditText edittext_placecity_dialog, edittext_latdg_dialog, edittext_latmn_dialog;
    EditText edittext_longdg_dialog, edittext_longmn_dialog;
    DrawerLayout drawerLayout;
    /**
     * Digits before and after the decimal point of a looked-up coordinate, written into the degree
     * and minute boxes.
     */
    String newlat_degree, newlat_minut;
    String newlong_degree, newlong_minut;
    /**
     * The two-step birth data form, reused for every entry. Its heading and button text show which
     * person is being entered, and the ok handler branches on that button text.
     */
    public Dialog dialog_birth_details;
    /**
     * selectedspinner_tz follows the time zone spinner as an hour offset, such as 5.5 for the IST
     * entry. Its value at each accepted step is copied to the _boy or _girl field.
     */
    public Double selectedspinner_tz, selectedspinner_tz_boy, selectedspinner_tz_girl;
    /**
     * okbtnpressed stays false until the boy step is accepted and is reset by the dialog's show
     * listener. ontouch becomes true at the first touch on the result spinner and stays true.
     */
    boolean okbtnpressed, ontouch = false;

    /**
     * muhurtaFragment is the overlay in muhurta_framelayout that backpressed tracks.
     * fragment_marriage is the last fragment the result spinner added to framelayout.
     */
    Fragment muhurtaFragment, fragment_marriage;
    /**
     * Spinner labels. The selection listener matches them with contains, so renaming one means
     * changing its branch too. Kuta has no branch of its own.
     */
    String[] strarray = {"Kuta", "Dosha", "Boy Horoscope", "Girl Horoscope"};
    Calendar c;
    LinearLayout toastlinear;
    private int mYear, mMonth, mDay;
    /**
     * Signed decimal degrees for the current step, negative for SOUTH or WEST, copied to the _boy
     * or _girl pair.
     */
    public float final_latitude, final_longitude;
    public float final_latitude_boy, final_longitude_boy, final_latitude_girl, final_longitude_girl;
    String strplacecity_boy, strplacecity_girl, strname_boy;
    public String tag = "marriage_compatibility_activity";

    /**
     * Back never leaves the activity directly. exitDialog either removes the muhurta overlay or
     * asks before leaving.
     */
    @Override
    public void onBackPressed() {
        exitDialog();
    }

    /**
     * Builds the whole screen. The listeners set here share state through the fields, and the
     * birth dialog is shown at once when Compactibility holds no earlier result.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marriage_compatibility);
        muhurtaFragment = getSupportFragmentManager().findFragmentById(R.id.muhurta_framelayout);
        // Restores the overlay state after recreation: a muhurta fragment found in the frame means
        // the overlay is up, so backpressed becomes false.
        backpressed = muhurtaFragment == null;
        // The shared time zone lists are static. They are cleared and seeded with one IST entry at
        // offset 5.5 before fillTimeZones runs. tz_complete holds the labels and tz_value the
        // offsets at matching indexes, which the tz spinner relies on.
        AstrosoftTimeZone.tz_complete.clear();
        AstrosoftTimeZone.tz_value.clear();
        AstrosoftTimeZone.tz_complete.add("IST (GMT +05:30)");
        AstrosoftTimeZone.tz_value.add(5.5);

        Newtimezone.fillTimeZones();
        // Pixel size of the default display, read before any view is sized from it.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenheight = displayMetrics.heightPixels;
        screenwidth = displayMetrics.widthPixels;

        final Spinner spinner_marriagecompatibility = (Spinner) findViewById(R.id.spinner_marriagecompatibility);
        TextView heading_marriage = (TextView) findViewById(R.id.heading_marriage);
        ImageView open_boy_birthdialog = (ImageView) findViewById(R.id.open_boy_birthdialog);
        Fontsize.setFontsize(heading_marriage);

        final ImageView drawerbutton = (ImageView) findViewById(R.id.drawerbutton);
        drawerLayout = (DrawerLayout) findViewById(R.id.marriage_drawerlayout);
        final ListView left_drawer = (ListView) findViewById(R.id.marriage_drawerlist);
        String[] drawerlist_items = {"Marriage Compatibility", "Muhurtha", "Panchang", "Kundali", "Share"};

        // The drawer button and the form button are square, with both sides at 7% of the screen
        // height.
        drawerbutton.getLayoutParams().height = screenheight * 7 / 100;
        drawerbutton.getLayoutParams().width = screenheight * 7 / 100;
        open_boy_birthdialog.getLayoutParams().height = screenheight * 7 / 100;
        open_boy_birthdialog.getLayoutParams().width = screenheight * 7 / 100;

        // The drawer list takes 60% of the screen width.
        left_drawer.getLayoutParams().width = screenwidth * 60 / 100;
        // Each drawer row passes through Fontsize.setFontsize whenever it is created or recycled.
        left_drawer.setAdapter(new ArrayAdapter<String>(getBaseContext(), R.layout.drawerlist_item, drawerlist_items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView text2 = (TextView) view.findViewById(R.id.drawerlist_text);
                Fontsize.setFontsize(text2);
                return view;
            }
        });
        drawerbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(left_drawer);
            }
        });

        // Every item except Muhurtha first removes the muhurta overlay if it is up, so those
        // choices start from the result screen. Muhurtha adds a new Fragment_muhurta on top each
        // time it is chosen.
        left_drawer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                drawerLayout.closeDrawer(left_drawer);
                // Marriage Compatibility is this screen, so choosing it only removes the overlay.
                if (position == 0) {
                    if (!backpressed) {
                        getSupportFragmentManager().beginTransaction().remove(muhurtaFragment).commit();
                        backpressed = true;
                    }
                } else if (position == 1) {
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    muhurtaFragment = new Fragment_muhurta();
                    fragmentTransaction.add(R.id.muhurta_framelayout, muhurtaFragment);
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    fragmentTransaction.commit();
                    // backpressed becomes false right after the commit, so back and the other
                    // drawer items will remove this fragment.
                    backpressed = false;
                } else if (position == 2) {
                    if (!backpressed) {
                        getSupportFragmentManager().beginTransaction().remove(muhurtaFragment).commit();
                        backpressed = true;
                    }
                    try {
                        // The store app's own link is tried first. If no app handles it, the
                        // store's web page is opened, and if that also fails a toast tells the
                        // user.
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        marketIntent.setData(Uri.parse("market://details?id=com.gallenor.vapps.panchang"));
                        startActivity(marketIntent);
                    } catch (ActivityNotFoundException anfe) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.gallenor.vapps.panchang")));
                        } catch (ActivityNotFoundException anf) {
                            customtoast("No application can handle this request. Please install a Play store.");
                        }
                    }
                } else if (position == 3) {
                    if (!backpressed) {
                        getSupportFragmentManager().beginTransaction().remove(muhurtaFragment).commit();
                        backpressed = true;
                    }
                    try {
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        marketIntent.setData(Uri.parse("market://details?id=com.gallenor.vapps.kundali"));
                        startActivity(marketIntent);
                    } catch (ActivityNotFoundException anfe) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.gallenor.vapps.kundali")));
                        } catch (ActivityNotFoundException anf) {
                            customtoast("No application can handle this request. Please install a Play store.");
                        }
                    }
                } else if (position == 4) {
                    if (!backpressed) {
                        getSupportFragmentManager().beginTransaction().remove(muhurtaFragment).commit();
                        backpressed = true;
                    }
                    // Sends the store link as plain text to an app that accepts ACTION_SEND.
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_SEND);
                    String strPackage = "https://play.google.com/store/apps/details?id=com.gallenor.vapps.muhurt";
                    i.putExtra(Intent.EXTRA_TEXT, strPackage);
                    i.setType("text/plain");
                    startActivity(i);
                }
            }
        });

        open_boy_birthdialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form stays closed while the muhurta overlay is up.
                if (backpressed)
                    dialog_birth_details.show();
            }
        });

        // The boy's detail rows. After a computation each et_ view shows ":" followed by the
        // matching Compactibility value.
        TextView tv_boy = (TextView) findViewById(R.id.tv_boy);
        TextView et_boyname = (TextView) findViewById(R.id.et_boyname);
        TextView tv_dob_boy = (TextView) findViewById(R.id.tv_dob_boy);
        TextView et_dob_boy = (TextView) findViewById(R.id.et_dob_boy);
        TextView tv_birthtime_boy = (TextView) findViewById(R.id.tv_birthtime_boy);
        TextView et_birthtime_boy = (TextView) findViewById(R.id.et_birthtime_boy);
        TextView tv_place_boy = (TextView) findViewById(R.id.tv_place_boy);
        TextView et_place_boy = (TextView) findViewById(R.id.et_place_boy);
        TextView tv_nakshatra_boy = (TextView) findViewById(R.id.tv_nakshatra_boy);
        TextView et_nakshatra_boy = (TextView) findViewById(R.id.et_nakshatra_boy);
        TextView tv_rasi_boy = (TextView) findViewById(R.id.tv_rasi_boy);
        TextView et_rasi_boy = (TextView) findViewById(R.id.et_rasi_boy);
        TextView tv_currentperiod_boy = (TextView) findViewById(R.id.tv_currentperiod_boy);
        TextView et_currentperiod_boy = (TextView) findViewById(R.id.et_currentperiod_boy);
        TextView tv_beeja_boy = (TextView) findViewById(R.id.tv_beeja_boy);
        TextView et_beeja_boy = (TextView) findViewById(R.id.et_beeja_boy);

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
        Fontsize.setFontsize(et_boyname);

        TextView tv_girl = (TextView) findViewById(R.id.tv_girl);
        TextView et_girlname = (TextView) findViewById(R.id.et_girlname);
        TextView tv_dob_girl = (TextView) findViewById(R.id.tv_dob_girl);
        TextView et_dob_girl = (TextView) findViewById(R.id.et_dob_girl);
        TextView tv_birthtime_girl = (TextView) findViewById(R.id.tv_birthtime_girl);
        TextView et_birthtime_girl = (TextView) findViewById(R.id.et_birthtime_girl);
        TextView tv_place_girl = (TextView) findViewById(R.id.tv_place_girl);
        TextView et_place_girl = (TextView) findViewById(R.id.et_place_girl);
        TextView tv_nakshatra_girl = (TextView) findViewById(R.id.tv_nakshatra_girl);
        TextView et_nakshatra_girl = (TextView) findViewById(R.id.et_nakshatra_girl);
        TextView tv_rasi_girl = (TextView) findViewById(R.id.tv_rasi_girl);
        TextView et_rasi_girl = (TextView) findViewById(R.id.et_rasi_girl);
        TextView tv_currentperiod_girl = (TextView) findViewById(R.id.tv_currentperiod_girl);
        TextView et_currentperiod_girl = (TextView) findViewById(R.id.et_currentperiod_girl);
        TextView tv_kshetra_girl = (TextView) findViewById(R.id.tv_kshetra_girl);
        TextView et_kshetra_girl = (TextView) findViewById(R.id.et_kshetra_girl);

        Fontsize.setFontsize(et_girlname);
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

        // Kuta result rows. This file writes only the _kg column, filled from Compactibility's
        // static strings.
        TextView tv_kuta = (TextView) findViewById(R.id.tv_kuta);
        TextView tv_kutagain = (TextView) findViewById(R.id.tv_kutagain);
        TextView tv_kutamax = (TextView) findViewById(R.id.tv_kutamax);
        TextView tv_dina_kg = (TextView) findViewById(R.id.tv_dina_kg);
        TextView tv_dina_mk = (TextView) findViewById(R.id.tv_dina_mk);
        TextView tv_dina = (TextView) findViewById(R.id.tv_dina);
        TextView tv_gana = (TextView) findViewById(R.id.tv_gana);
        TextView tv_gana_kg = (TextView) findViewById(R.id.tv_gana_kg);
        TextView tv_gana_mk = (TextView) findViewById(R.id.tv_gana_mk);
        TextView tv_mahendr = (TextView) findViewById(R.id.tv_mahendr);
        TextView tv_mahendr_kg = (TextView) findViewById(R.id.tv_mahendr_kg);
        TextView tv_mahendr_mk = (TextView) findViewById(R.id.tv_mahendr_mk);
        TextView tv_stree = (TextView) findViewById(R.id.tv_stree);
        TextView tv_stree_kg = (TextView) findViewById(R.id.tv_stree_kg);
        TextView tv_stree_mk = (TextView) findViewById(R.id.tv_stree_mk);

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

        TextView tv_yoni = (TextView) findViewById(R.id.tv_yoni);
        TextView tv_yoni_kg = (TextView) findViewById(R.id.tv_yoni_kg);
        TextView tv_yoni_mk = (TextView) findViewById(R.id.tv_yoni_mk);
        TextView tv_rasi = (TextView) findViewById(R.id.tv_rasi);
        TextView tv_rasi_kg = (TextView) findViewById(R.id.tv_rasi_kg);
        TextView tv_rasi_mk = (TextView) findViewById(R.id.tv_rasi_mk);
        TextView tv_rasiadhipati = (TextView) findViewById(R.id.tv_rasiadhipati);
        TextView tv_rasiadhipati_kg = (TextView) findViewById(R.id.tv_rasiadhipati_kg);
        TextView tv_rasiadhipati_mk = (TextView) findViewById(R.id.tv_rasiadhipati_mk);
        TextView tv_vasya = (TextView) findViewById(R.id.tv_vasya);
        TextView tv_vasya_kg = (TextView) findViewById(R.id.tv_vasya_kg);
        TextView tv_vasya_mk = (TextView) findViewById(R.id.tv_vasya_mk);
        TextView tv_rajju = (TextView) findViewById(R.id.tv_rajju);
        TextView tv_rajju_kg = (TextView) findViewById(R.id.tv_rajju_kg);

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

        TextView tv_rajju_mk = (TextView) findViewById(R.id.tv_rajju_mk);
        TextView tv_vedha = (TextView) findViewById(R.id.tv_vedha);
        TextView tv_vedha_kg = (TextView) findViewById(R.id.tv_vedha_kg);
        TextView tv_vedha_mk = (TextView) findViewById(R.id.tv_vedha_mk);
        TextView tv_varna_kg = (TextView) findViewById(R.id.tv_varna_kg);
        TextView tv_varna = (TextView) findViewById(R.id.tv_varna);
        TextView tv_varna_mk = (TextView) findViewById(R.id.tv_varna_mk);
        TextView tv_nadi = (TextView) findViewById(R.id.tv_nadi);
        TextView tv_nadi_kg = (TextView) findViewById(R.id.tv_nadi_kg);
        TextView tv_nadi_mk = (TextView) findViewById(R.id.tv_nadi_mk);
        TextView tv_total = (TextView) findViewById(R.id.tv_total);
        TextView tv_total_kg = (TextView) findViewById(R.id.tv_total_kg);
        TextView tv_total_mk = (TextView) findViewById(R.id.tv_total_mk);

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

        // Header and footer each take 8% of the screen height.
        RelativeLayout footer = (RelativeLayout) findViewById(R.id.footer);
        RelativeLayout header = (RelativeLayout) findViewById(R.id.header);
        header.getLayoutParams().height = screenheight * 8 / 100;
        footer.getLayoutParams().height = screenheight * 8 / 100;

        // A non-null boy name in Compactibility means a comparison already ran in this process, so
        // the kuta column is refilled from the static results. The personal rows show only ":"
        // here. The rasiadhipati value gets two leading line breaks here but not after a new
        // computation.
        if (Compactibility.strname_boy != null) {
            et_boyname.setText(":");
            et_birthtime_boy.setText(":");
            et_dob_boy.setText(":");
            et_place_boy.setText(":");
            et_nakshatra_boy.setText(":");
            et_rasi_boy.setText(":");
            et_currentperiod_boy.setText(":");
            et_beeja_boy.setText(":");

            et_girlname.setText(":");
            et_birthtime_girl.setText(":");
            et_dob_girl.setText(":");
            et_place_girl.setText(":");
            et_nakshatra_girl.setText(":");
            et_rasi_girl.setText(":");
            et_currentperiod_girl.setText(":");
            et_kshetra_girl.setText(":");

            tv_dina_kg.setText(Compactibility.strdina);
            tv_gana_kg.setText(Compactibility.strgana);
            tv_mahendr_kg.setText(Compactibility.strmahendra);
            tv_stree_kg.setText(Compactibility.strstree);
            tv_yoni_kg.setText(Compactibility.stryoni);
            tv_rasi_kg.setText(Compactibility.strrasi);
            tv_rasiadhipati_kg.setText("\n\n" + Compactibility.strrasiadhipati);
            tv_vasya_kg.setText(Compactibility.strvasya);
            tv_rajju_kg.setText(Compactibility.strrajju);
            tv_vedha_kg.setText(Compactibility.strvedha);
            tv_varna_kg.setText(Compactibility.strvarna);
            tv_nadi_kg.setText(Compactibility.strnadi);
            tv_total_kg.setText(Compactibility.strkutagain);
        }

        // The dialog cannot be cancelled with back or an outside touch. Only the close icon or the
        // girl step's cancel closes it, and it takes 87% of the screen height.
        dialog_birth_details = new Dialog(Marriage_Compatibility_activity.this);
        dialog_birth_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_birth_details.setContentView(R.layout.activity_enter_birth_data_marriage);
        dialog_birth_details.setCancelable(false);
        Window window = dialog_birth_details.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, screenheight * 87 / 100);

        // With no earlier result in this process, the form is shown at once.
        if (Compactibility.strname_boy == null)
            dialog_birth_details.show();

        okbtnpressed = false;
        // Each later showing restarts at the boy step: the heading, the button text and
        // okbtnpressed are reset, so an entry left half-finished starts over.
        dialog_birth_details.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                okbtn.setText("Next");
                enter_birthdetail.setText("Boy Data");
                okbtnpressed = false;
            }
        });

        // Before any result exists, closing the form leads to the exit question rather than an
        // empty table.
        ImageView closedialog123 = (ImageView) dialog_birth_details.findViewById(R.id.closedialog123);
        closedialog123.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Compactibility.strname_boy == null)
                    exitDialog();
                else
                    dialog_birth_details.dismiss();
            }
        });

        // The hour spinner offers 01 to 12 and the minute spinner 00 to 59, zero-padded by the
        // "00" pattern. AM or PM is chosen separately.
        ArrayList<String> list_hour = new ArrayList<String>();
        ArrayList<String> list_minute = new ArrayList<String>();
        for (int i = 1; i <= 12; i++)
            list_hour.add(new DecimalFormat("00").format(i));

        for (int j = 0; j <= 59; j++)
            list_minute.add(new DecimalFormat("00").format(j));


        edittext_name_dialog = (EditText) dialog_birth_details.findViewById(R.id.edittext_name_dialog);
        edittext_bhour_dialog = (Spinner) dialog_birth_details.findViewById(R.id.edittext_bhour_dialog);
        edittext_bminut_dialog = (Spinner) dialog_birth_details.findViewById(R.id.edittext_bminut_dialog1);
        final AutoCompleteTextView edittext_placecity_dialog = (AutoCompleteTextView) dialog_birth_details.findViewById(R.id.edittext_placecity_dialog);
        edittext_latdg_dialog = (EditText) dialog_birth_details.findViewById(R.id.edittext_latdg_dialog);
        edittext_latmn_dialog = (EditText) dialog_birth_details.findViewById(R.id.edittext_latmn_dialog);
        edittext_longdg_dialog = (EditText) dialog_birth_details.findViewById(R.id.edittext_longdg_dialog);
        edittext_longmn_dialog = (EditText) dialog_birth_details.findViewById(R.id.edittext_longmn_dialog);
        edittext_tz_dialog = (Spinner) dialog_birth_details.findViewById(R.id.edittext_tz_dialog);

        edittext_date_dialog = (TextView) dialog_birth_details.findViewById(R.id.edittext_date_dialog);
        text_name_dialog = (TextView) dialog_birth_details.findViewById(R.id.text_name_dialog);
        enter_birthdetail = (TextView) dialog_birth_details.findViewById(R.id.enter_birthdetail_heading);
        text_date_dialog = (TextView) dialog_birth_details.findViewById(R.id.text_date_dialog);
        text_birthtime_dialog = (TextView) dialog_birth_details.findViewById(R.id.text_birthtime_dialog);
        text_place_dialog = (TextView) dialog_birth_details.findViewById(R.id.text_place_dialog);
        text_lat_dialog = (TextView) dialog_birth_details.findViewById(R.id.text_lat_dialog);
        text_long_dialog = (TextView) dialog_birth_details.findViewById(R.id.text_long_dialog);
        text_tz_dialog = (TextView) dialog_birth_details.findViewById(R.id.text_tz_dialog);
        text_am_dialog = (TextView) dialog_birth_details.findViewById(R.id.text_am_dialog);
        text_pop_N = (TextView) dialog_birth_details.findViewById(R.id.text_pop_N);
        text_pop_E = (TextView) dialog_birth_details.findViewById(R.id.text_pop_E);
        okbtn = (Button) dialog_birth_details.findViewById(R.id.okbtn);
        okbtn.getLayoutParams().height = screenheight * 7 / 100;
        okbtn.getLayoutParams().width = screenwidth * 25 / 100;
        Fontsize.setFontsize(okbtn);

        // Marks the name field as soon as it holds anything other than ASCII letters and spaces.
        // An empty field is left unmarked. The ok button repeats this check before it accepts a
        // step.
        edittext_name_dialog.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (edittext_name_dialog.getText().toString().length() > 0) {
                    String mytest = edittext_name_dialog.getText().toString();
                    boolean lettersOnly = mytest.matches("[a-zA-Z ]+");
                    if (lettersOnly)
                        edittext_name_dialog.setError(null);
                    else
                        edittext_name_dialog.setError("Name should be in string.");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // okbtnpressed was just set false, so this always sets the boy-step labels for the showing
        // started above.
        if (okbtnpressed == false) {
            okbtn.setText("Next");
            enter_birthdetail.setText("Boy Data");
        }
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

        // The ok handler checks this text with contains("PM"), so the popup menu titles must
        // include that word for afternoon times to convert.
        text_am_dialog.setText("AM");
        text_am_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(Marriage_Compatibility_activity.this, text_am_dialog);
                popupMenu.getMenuInflater().inflate(R.menu.popupampm, popupMenu.getMenu());
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        text_am_dialog.setText(item.getTitle());
                        return false;
                    }
                });
            }
        });
        // The ok handler negates the longitude when this text contains "WEST", so the menu titles
        // must keep that word.
        text_pop_E.setText("EAST");
        text_pop_E.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(Marriage_Compatibility_activity.this.getApplicationContext(), text_pop_E);
                popupMenu.getMenuInflater().inflate(R.menu.popup_east, popupMenu.getMenu());
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        text_pop_E.setText(item.getTitle());
                        return false;
                    }
                });
            }
        });

        // The ok handler negates the latitude when this text contains "SOUTH".
        text_pop_N.setText("NORTH");
        text_pop_N.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(Marriage_Compatibility_activity.this.getApplicationContext(), text_pop_N);
                popupMenu.getMenuInflater().inflate(R.menu.popup_north, popupMenu.getMenu());
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        text_pop_N.setText(item.getTitle());
                        return false;
                    }
                });
            }
        });

        // createDatabase runs before openDatabase. An IOException is printed and onCreate carries
        // on.
        databasehelper = new Databasehelper(Marriage_Compatibility_activity.this.getApplicationContext());
        try {
            databasehelper.createDatabase();
            databasehelper.openDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Each change queries getCity with the whole current text and installs a fresh adapter, so
        // the suggestion list follows every keystroke. The same letters-and-spaces rule as the
        // name field marks the box.
        edittext_placecity_dialog.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String searchWord = edittext_placecity_dialog.getText().toString();
                if (edittext_placecity_dialog.getText().toString().length() > 0) {
                    String mytest = edittext_placecity_dialog.getText().toString();
                    boolean lettersOnly = mytest.matches("[a-zA-Z ]+");
                    if (lettersOnly)
                        edittext_placecity_dialog.setError(null);
                    else
                        edittext_placecity_dialog.setError("Name should be in string.");
                }
                // The outgoing list is kept for the pick listener before the new query replaces
                // it.
                shownlistcityname = mylistcityname;
                mylistcityname = (ArrayList<String>) databasehelper.getCity("" + searchWord);
                ArrayAdapter<String> arraySearchedList = new ArrayAdapter<String>(Marriage_Compatibility_activity.this.getApplicationContext(), R.layout.aoutotext, mylistcityname);
                edittext_placecity_dialog.setAdapter(arraySearchedList);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        edittext_placecity_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When several ids match the chosen text, the count of that name above the clicked
                // position selects one. This relies on getId returning ids in the same order that
                // getCity returned the suggestion names. Picking wrote the name into the field,
                // which already replaced the list, so the shown one is read. With a single match,
                // index 0 is used. An empty list makes get(0) throw IndexOutOfBoundsException.
                mycityid = (ArrayList<Integer>) databasehelper.getId(edittext_placecity_dialog.getText().toString());
                int cityid;
                if (mycityid.size() > 1)
                    cityid = mycityid.get(Collections.frequency(shownlistcityname.subList(0, position), edittext_placecity_dialog.getText().toString()));
                else
                    cityid = mycityid.get(0).intValue();

                // Coordinates are read from Databasehelper.latitude and longitude right after this call,
                // so the call must come first.
                databasehelper.getlatitude(cityid);
                // The coordinate's text is split at its decimal point. A stored 77.12 puts 77 in
                // the degree box and 12 in the minute box, which the ok button turns into 77 +
                // 12/60 = 77.2. A negative value keeps its minus sign in the degree part, and the
                // sign rule there carries it over to the minutes.
                String strlatitude = String.valueOf(Databasehelper.latitude);
                String[] parts = strlatitude.split("\\.");
                newlat_degree = parts[0];
                newlat_minut = parts[1];
                edittext_latdg_dialog.setText(newlat_degree);
                edittext_latmn_dialog.setText(newlat_minut);

                String strlongitude = String.valueOf(Databasehelper.longitude);
                parts = strlongitude.split("\\.");
                newlong_degree = parts[0];
                newlong_minut = parts[1];
                edittext_longdg_dialog.setText(newlong_degree);
                edittext_longmn_dialog.setText(newlong_minut);
            }
        });

        // All three spinner adapters size their text by Splash1's screen size class: 30 for large
        // and above, 19 for normal, 13 for small. Any other class keeps the size from the layout.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Marriage_Compatibility_activity.this.getApplicationContext(), R.layout.aoutotext, list_hour) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView myfont = (TextView) view.findViewById(android.R.id.text1);
                if (Splash1.screenSize_category >= Configuration.SCREENLAYOUT_SIZE_LARGE)
                    myfont.setTextSize(30f);
                if (Splash1.screenSize_category == Configuration.SCREENLAYOUT_SIZE_NORMAL)
                    myfont.setTextSize(19f);
                if (Splash1.screenSize_category == Configuration.SCREENLAYOUT_SIZE_SMALL)
                    myfont.setTextSize(13f);
                return view;
            }
        };
        dataAdapter.setDropDownViewResource(R.layout.aoutotext);
        edittext_bhour_dialog.setAdapter(dataAdapter);

        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(Marriage_Compatibility_activity.this.getApplicationContext(), R.layout.aoutotext, list_minute) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView myfont = (TextView) view.findViewById(android.R.id.text1);
                if (Splash1.screenSize_category >= Configuration.SCREENLAYOUT_SIZE_LARGE)
                    myfont.setTextSize(30f);
                if (Splash1.screenSize_category == Configuration.SCREENLAYOUT_SIZE_NORMAL)
                    myfont.setTextSize(19f);
                if (Splash1.screenSize_category == Configuration.SCREENLAYOUT_SIZE_SMALL)
                    myfont.setTextSize(13f);
                return view;
            }
        };
        dataAdapter1.setDropDownViewResource(R.layout.aoutotext);
        edittext_bminut_dialog.setAdapter(dataAdapter1);


        // Backed by the static tz_complete list itself, so each spinner position maps straight to
        // the same index in tz_value.
        ArrayAdapter dataAdapter3 = new ArrayAdapter<String>(Marriage_Compatibility_activity.this.getApplicationContext(), R.layout.aoutotext, AstrosoftTimeZone.tz_complete) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView myfont = (TextView) view.findViewById(android.R.id.text1);
                if (Splash1.screenSize_category >= Configuration.SCREENLAYOUT_SIZE_LARGE)
                    myfont.setTextSize(30f);
                if (Splash1.screenSize_category == Configuration.SCREENLAYOUT_SIZE_NORMAL)
                    myfont.setTextSize(19f);
                if (Splash1.screenSize_category == Configuration.SCREENLAYOUT_SIZE_SMALL)
                    myfont.setTextSize(13f);
                return view;
            }
        };
        dataAdapter3.setDropDownViewResource(R.layout.aoutotext);
        edittext_tz_dialog.setAdapter(dataAdapter3);
        edittext_tz_dialog.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes tz_value because the two lists are filled in step.
                selectedspinner_tz = AstrosoftTimeZone.tz_value.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Handles both steps. The button text decides the person: "Next" stores the boy's values
        // and "Ok" the girl's. Only the girl step, reached with okbtnpressed true, builds both
        // horoscopes and fills the table.
        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strdate = edittext_date_dialog.getText().toString();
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
                strtz = edittext_tz_dialog.getSelectedItem().toString();

                // The name and time copies are made before the empty-field and letter checks
                // below, so even a rejected click replaces them. The next accepted click on the
                // same step writes them again.
                if (okbtn.getText().toString().contains("Next"))
                    strname_boy = strname;
                else if (okbtn.getText().toString().contains("Ok"))
                    strname_girl = strname;
                if (strhour.length() != 0) {
                    strhournew = Integer.parseInt(strhour);
                    // The zero-padded spinner labels parse as plain numbers, so "07" gives 7.
                    strmin_new = Integer.parseInt(strmin);

                    // Converts the 12-hour picker value to a 24-hour hour. PM adds 12 except at
                    // 12, so 3 PM becomes 15 and 12 PM stays 12. 12 AM becomes 0.
                    if (strAmPm.contains("PM")) {
                        if (strhournew != 12) {
                            strhournew += 12;
                            if (strhournew == 24 && strmin_new > 0)
                                strhournew = 0;
                        }
                    } else {
                        if (strhournew == 12)
                            strhournew = 0;
                    }
                    if (okbtn.getText().toString().contains("Next")) {
                        strhournew_boy = strhournew;
                        strmin_new_boy = strmin_new;
                    } else if (okbtn.getText().toString().contains("Ok")) {
                        strhournew_girl = strhournew;
                        strmin_new_girl = strmin_new;
                    }
                }
                // Every text must be non-empty. On failure a toast appears and the form is left as
                // it was, so the user can correct it.
                if (strname.length() != 0 && strdate.length() != 0 && strmin.length() != 0 && strhour.length() != 0 && strplacecity.length() != 0 && strlatdg.length() != 0 && strlatmn.length() != 0 && strlongdg.length() != 0 && strlongmn.length() != 0 && strtz.length() != 0) {
                    String mytest = strname;
                    boolean lettersOnly = mytest.matches("[a-zA-Z ]+");
                    mytest = strplacecity;
                    boolean cityLettersOnly = mytest.matches("[a-zA-Z ]+");
                    // Both the name and the city must consist of ASCII letters and spaces, the
                    // same rule the field watchers mark.
                    if (lettersOnly && cityLettersOnly) {
                        // Name, city and coordinates are cleared for the next step. Date, time,
                        // AM/PM, directions and time zone stay, so the girl step starts with the
                        // boy's values in those boxes. Clearing the city also fires its watcher
                        // with empty text.
                        edittext_name_dialog.setText("");
                        edittext_placecity_dialog.setText("");
                        edittext_latdg_dialog.setText("");
                        edittext_latmn_dialog.setText("");
                        edittext_longdg_dialog.setText("");
                        edittext_longmn_dialog.setText("");

                        // At most one step is accepted within THRESHOLD_MILLIS. lastClickMillis is
                        // set after every click that passes the checks, accepted or not. A click
                        // inside the window therefore clears the fields without storing them and
                        // restarts the window.
                        long now = SystemClock.elapsedRealtime();
                        if (now - lastClickMillis > THRESHOLD_MILLIS) {

                            if (strdate.length() > 0) {
                                // The date text comes from ondate as "day MonthName year", such as
                                // "5 March 1990", so splitting on spaces gives three parts.
                                String[] dateParts = strdate.split(" ");
                                String strday = dateParts[0];
                                String strmonthname = dateParts[1];
                                String stryear = dateParts[2];

                                int intdate = Integer.parseInt(strday);
                                int intyear = Integer.parseInt(stryear);
                                astrosoft_year = intyear;
                                astrosoft_date = intdate;

                                // Joda parses the English month name into a number from 1 to 12,
                                // so March gives 3. The Horoscope calls receive this numbering.
                                DateTimeFormatter dtf = DateTimeFormat.forPattern("MMM");
                                DateTime dt = dtf.withLocale(Locale.ENGLISH).parseDateTime(strmonthname);
                                astrosoft_month = dt.getMonthOfYear();
                                // "Next" means the boy step. Any other button text stores the
                                // girl's values.
                                if (okbtn.getText().toString().contains("Next")) {
                                    astrosoft_date_boy = astrosoft_date;
                                    astrosoft_year_boy = astrosoft_year;
                                    astrosoft_month_boy = astrosoft_month;
                                    selectedspinner_tz_boy = selectedspinner_tz;
                                } else {
                                    astrosoft_date_girl = astrosoft_date;
                                    astrosoft_year_girl = astrosoft_year;
                                    astrosoft_month_girl = astrosoft_month;
                                    selectedspinner_tz_girl = selectedspinner_tz;
                                }
                            }
                            // Degrees plus minutes over 60, with the sign of the degrees: 28 degrees
                            // 36 minutes gives 28 + 36/60 = 28.6, -28 gives -28.6. SOUTH and WEST
                            // then negate the value.
                            final_latitude = (float) (Integer.parseInt(strlatdg) + (strlatdg.startsWith("-") ? -1 : 1) * (Integer.parseInt(strlatmn) / 60.0));
                            final_longitude = (float) (Integer.parseInt(strlongdg) + (strlongdg.startsWith("-") ? -1 : 1) * (Integer.parseInt(strlongmn) / 60.0));
                            if (strns.contains("SOUTH"))
                                final_latitude = -final_latitude;
                            if (strew.contains("WEST"))
                                final_longitude = -final_longitude;
                            // This local strplus hides the field of the same name. It records
                            // which step this click completed, so the dialog closes only after the
                            // girl step.
                            String strplus;
                            // Boy step accepted: the boy's place values are kept and the form
                            // turns into the girl step.
                            if (okbtn.getText().toString().contains("Next")) {
                                final_latitude_boy = final_latitude;
                                final_longitude_boy = final_longitude;
                                strplacecity_boy = strplacecity;
                                enter_birthdetail.setText("Girl Data");
                                okbtn.setText("Ok");
                                strplus = "one_time_pressed";
                            } else {
                                final_latitude_girl = final_latitude;
                                final_longitude_girl = final_longitude;
                                strplacecity_girl = strplacecity;
                                strplus = "second_time_pressed";
                            }
                            // okbtnpressed is still false during the boy step and true during the
                            // girl step, because it is set true only after this check. The show
                            // listener resets it.
                            if (okbtnpressed == true) {
                                // Horoscope receives longitude before latitude, then the time zone
                                // offset and the place name. Every value comes from the per-person
                                // fields.
                                boyHoroscope = new Horoscope(strname_boy, astrosoft_date_boy, astrosoft_month_boy, astrosoft_year_boy, strhournew_boy, strmin_new_boy, final_longitude_boy, final_latitude_boy, selectedspinner_tz_boy, strplacecity_boy);
                                girlHoroscope = new Horoscope(strname_girl, astrosoft_date_girl, astrosoft_month_girl, astrosoft_year_girl, strhournew_girl, strmin_new_girl, final_longitude_girl, final_latitude_girl, selectedspinner_tz_girl, strplacecity_girl);
                                System.out.print("        ");
                                // The instance is not kept. The lines below read Compactibility's
                                // static strings, so this call must come before them.
                                new Compactibility(boyHoroscope, girlHoroscope);
                                System.out.print("        ");

                                // The form goes back to the boy step before it closes, ready for
                                // its next showing.
                                enter_birthdetail.setText("Boy Data");
                                okbtn.setText("Next");
                                et_boyname.setText(":" + Compactibility.strname_boy);
                                et_birthtime_boy.setText(":" + Compactibility.strtob_boy);
                                et_dob_boy.setText(":" + Compactibility.strdob_boy);
                                et_place_boy.setText(":" + Compactibility.strplace_boy);
                                et_nakshatra_boy.setText(":" + Compactibility.strboynakshatra);
                                et_rasi_boy.setText(":" + Compactibility.strboyrasi);
                                et_currentperiod_boy.setText(":" + Compactibility.strboycurrentperiod);
                                et_beeja_boy.setText(":" + Compactibility.strbeeja);

                                et_girlname.setText(":" + Compactibility.strname_girl);
                                et_birthtime_girl.setText(":" + Compactibility.strtob_girl);
                                et_dob_girl.setText(":" + Compactibility.strdob_girl);
                                et_place_girl.setText(":" + Compactibility.strplace_girl);
                                et_nakshatra_girl.setText(":" + Compactibility.strgirlnakshatra);
                                et_rasi_girl.setText(":" + Compactibility.strgirlrasi);
                                et_currentperiod_girl.setText(":" + Compactibility.strgirlcurrentperiod);
                                et_kshetra_girl.setText(":" + Compactibility.strkshetra);

                                tv_dina_kg.setText(Compactibility.strdina);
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
                            // From here on, the next accepted click counts as the girl step when
                            // horoscopes are built.
                            okbtnpressed = true;
                            // cancel closes the dialog after the girl step. After the boy step the
                            // dialog stays open for the girl's data.
                            if (strplus.contains("second_time_pressed"))
                                dialog_birth_details.cancel();
                        }
                        lastClickMillis = now;
                    } else
                        customtoast("Name should be in string.");
                } else
                    customtoast("Fields should not be empty.");
            }
        });
        // The date box is filled only through the picker. The ok handler depends on the exact text
        // that ondate writes.
        edittext_date_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(Marriage_Compatibility_activity.this.getApplicationContext(), R.layout.aoutotext, strarray) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView text2 = (TextView) view.findViewById(android.R.id.text1);
                Fontsize.setFontsize(text2);
                return view;
            }
        };
        adapter.setDropDownViewResource(R.layout.aoutotext);
        spinner_marriagecompatibility.setAdapter(adapter);
        // A touch marks the user's own interaction. A selection reported before any touch is
        // ignored, so no fragment opens without one.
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
                if (ontouch == true) {
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    // The old fragment is removed in its own transaction and the new one is added
                    // in another. Choosing Kuta only removes and adds nothing.
                    if (fragment_marriage != null)
                        getSupportFragmentManager().beginTransaction().remove(fragment_marriage).commit();
                    if (strarray[position].contains("Dosha")) {
                        fragment_marriage = new Dosha();
                        fragmentTransaction.add(R.id.framelayout, fragment_marriage);
                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        fragmentTransaction.commit();
                    } else if (strarray[position].contains("Boy Horoscope")) {
                        fragment_marriage = new New_boyhoroscope();
                        fragmentTransaction.add(R.id.framelayout, fragment_marriage);
                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        fragmentTransaction.commit();
                    } else if (strarray[position].contains("Girl Horoscope")) {
                        fragment_marriage = new New_girlhoroscope();
                        fragmentTransaction.add(R.id.framelayout, fragment_marriage);
                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        fragmentTransaction.commit();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Closes the database opened in onCreate, after the framework's own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        databasehelper.closeDataBase();
    }

    /**
     * Minimum gap between accepted ok-button steps, 3 seconds in milliseconds. lastClickMillis
     * starts at 0, so the first click passes once the device has been up for more than 3 seconds.
     */
    final long THRESHOLD_MILLIS = 3 * 1000;
    long lastClickMillis = 0;
    String strplus = "qwerty";

    /**
     * With no overlay it asks whether to leave. With the muhurta overlay up it removes the overlay
     * instead. The first branch does not change backpressed, so only one branch acts per call.
     */
    public void exitDialog() {
        if (backpressed == true) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Do you want to exit?");
            builder.setCancelable(true);
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Yes opens the home screen and finishes this activity, rather than returning
                    // to an earlier screen.
                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(startMain);
                    finish();
                    dialogInterface.cancel();
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }
        if (backpressed == false) {
            getSupportFragmentManager().beginTransaction().remove(muhurtaFragment).commit();
            backpressed = true;
        }
    }

    /**
     * Opens the picker at today's date in the device's default time zone, not in the zone of the
     * today field. The chosen date reaches edittext_date_dialog through ondate.
     */
    private void showDatePicker() {
        DatePickerFragment date = new DatePickerFragment();
        Calendar calendar = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calendar.get(Calendar.YEAR));
        args.putInt("month", calendar.get(Calendar.MONTH));
        args.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        date.setCallBack(ondate);
        date.show(getFragmentManager(), "Date Picker");
    }

    /**
     * monthOfYear is 0-based, as in Calendar, so 11 picks December: day 31 of it in 1985 writes
     * "31 December 1985".
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String month_name = new DateFormatSymbols(Locale.ENGLISH).getMonths()[monthOfYear];
            edittext_date_dialog.setText(dayOfMonth + " " + month_name + " " + year);
        }
    };

    /**
     * Shows msg in the custom toast layout, centred and pushed down by a quarter of the screen
     * height. The text size is set after show, on the same view, by screen size class: 36 for
     * large and above, 23 for normal, 18 for small.
     */
    public void customtoast(String msg) {
        LayoutInflater inflater = getLayoutInflater();
        toastlinear = (LinearLayout) inflater.inflate(R.layout.toast, (ViewGroup) findViewById(R.id.toast_linear));
        TextView text = (TextView) toastlinear.findViewById(R.id.toast_text);
        text.setText(msg);
        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, screenheight * 25 / 100);
        toast.setView(toastlinear);
        toast.show();
        if (Splash1.screenSize_category >= Configuration.SCREENLAYOUT_SIZE_LARGE)
            text.setTextSize(36f);
        else if (Splash1.screenSize_category == Configuration.SCREENLAYOUT_SIZE_NORMAL)
            text.setTextSize(23f);
        else if (Splash1.screenSize_category == Configuration.SCREENLAYOUT_SIZE_SMALL)
            text.setTextSize(18f);
    }
}
