/*
 * Lets the user choose a rasi, one of its nakshatras, two filter options and a city in a dialog,
 * then computes muhurta periods with the astrosoft Muhurtha class and shows them in four
 * side-by-side lists. onCreateView builds that dialog and wires its listeners: the rasi spinner
 * refills the nakshatra spinner, the city field queries Databasehelper for suggestions, and
 * picking a city turns its stored latitude and longitude into decimal degrees. The Ok and More
 * buttons clear the shared result lists and run Get_muhurt_data, which appends a header row, reads
 * MuhurthaBean.muhurta_complete_list after the calculation and binds the lists in onPostExecute.
 * Ok starts the search at Marriage_Compatibility_activity.today, while More continues from the end
 * date of the last listed period.
 */
package com.gallenor.vapps.kundali.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.astrosoft.beans.MuhurthaBean;
import app.astrosoft.consts.Nakshathra;
import app.astrosoft.consts.Rasi;
import app.astrosoft.core.Muhurtha;
import app.astrosoft.ui.AstroSoft;

import com.gallenor.vapps.kundali.Activity.Marriage_Compatibility_activity;
import com.gallenor.vapps.kundali.Activity.Splash1;
import com.gallenor.vapps.kundali.Adapter.Setadapter;
import com.gallenor.vapps.kundali.Classes.Fontsize;
import com.gallenor.vapps.kundali.Classes.Height_width_header;
import com.gallenor.vapps.kundali.Classes.Spannable_string;
import com.gallenor.vapps.kundali.Classes_muhurt.Muhurta_data;
import com.gallenor.vapps.kundali.Classes_muhurt.MySalaryComp;
import com.gallenor.vapps.kundali.Databases.Databasehelper;
import com.gallenor.vapps.kundali.R;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Fragment_muhurta extends Fragment{
    View view;
    /**
     * Screen size in pixels from onCreateView; the header, buttons and toast are sized as
     * percentages of it.
     */
    int height_muhurt,width_muhurt;
    RelativeLayout relativeLayout_footer,relativeLayout_header;
    String selected_rasi,selected_nakshatra;
    boolean boolean_checkbox1,boolean_checkbox2;
    ImageView drawerbtn,open_muhurtdialog,close_muhurtdialog;
    String TAG = "fragment_muhurt";
    ArrayAdapter<String> arrayAdapter;
    /**
     * Degree and minute parts of the picked city's coordinates as strings. They are reset to empty
     * whenever the dialog opens, and Ok accepts the city only once newlat_degree is non-empty
     * again, that is, after a suggestion has been picked.
     */
    String newlat_degree,newlat_minut,newlong_degree,newlong_minut;
    ListView l_timeperiod,l_nakshatra,l_rasi,l_rank;
    /**
     * Spinner position i indexes this array, and the rasi listener derives the nakshatra range
     * from i, so the order matters. Rasi.valueOf later needs each name to match an enum constant
     * exactly.
     */
    String[] rasiarray = {"Mesha","Vrishabha","Mithuna","Kataka","Simha","Kanya","Thula","Vrichika","Dhanush","Makara","Kumbha","Meena"};
    /**
     * Display names for the nakshatra spinner, index-aligned with original_nak_array: entry i of
     * one is paired with entry i of the other.
     */
    String[] nakshatraarray = {"Ashwini", "Bharani", "Krithika","Rohini", "Mrigasira", "Ardra","Punarvasu", "Pushyami", "Ashlesha","Magha", "Purva Phalguni", "Uttra Phalguni",
        "Hasta", "Chitra", "Swathi","Vishakha", "Anuradha", "Jyeshta","Moola", "Purva Ashadha", "Uttra Ashadha","Shravana", "Dhanishta", "Shatbhisha","Purva Bhadrapada", "Uttra Bhadrapada", "Revathi"};

    /**
     * Names handed to Nakshathra.valueOf, reached from a display name through the map built in
     * onCreateView.
     */
    String[] original_nak_array = {"Ashwini","Bharani","Krithika","Rohini","Mrigasira","Thiruvaadhirai","Punarpoosam","Poosam","Ayilyam","Magam","Pooram","Uththiram","Hastam","Chittirai","Swathi",
            "Vishakham","Anusham","Kettai","Moolam","Pooradam","Uththiradam","Thiruvonam","Avittam","Shathayam","Poorattadhi","Uttarattadhi","Revathi"};

    Dialog dialog_muhurta;
    /**
     * Latest text of the city field, refreshed on every text change and used as the database
     * search term.
     */
    public static String citystring;

    /**
     * Coordinates of the picked city in decimal degrees, computed in the suggestion click handler.
     */
    public static float mdialog_latitude, mdialog_longitude;
    ArrayList<String> mylistcityname = null;
    // The suggestions shown before the last text change, i.e. the list a picked suggestion came from
    ArrayList<String> shownlistcityname = null;
    ArrayList<Integer> mycityid = null;
    Databasehelper databasehelper;
    ArrayList<String> arrayList_of_rasiarray,arrayList_of_nakarray,arrayList_of_original_nakarray;
    /**
     * These five lists, plus arrayList_new_startdate, run in parallel: index 0 holds the header
     * row and index i (i >= 1) holds the i-th period after sorting. Each search clears all of them
     * first because the task only appends.
     */
    ArrayList<String> arrayList_muhurtstartdate = new ArrayList<>();
    ArrayList<String> arrayList_muhurtenddate = new ArrayList<>();
    ArrayList<String> arrayList_muhurtnakshatra = new ArrayList<>();
    ArrayList<String> arrayList_muhurtrasi = new ArrayList<>();
    ArrayList<String> arrayList_muhurtrank = new ArrayList<>();
    ArrayList<String> arrayList_new_startdate = new ArrayList<>();

    /**
     * Nakshatras offered in the second spinner for the current rasi; the rasi listener replaces
     * its contents.
     */
    ArrayList<String> arrayList_new_muhurtnak = new ArrayList<>();
    /**
     * Start date for a More search, with the month 0-based as in Calendar.
     */
    int muhurt_currentmonth, muhurt_currentyear, muhurt_currentdate;
    Calendar calendar;
    /**
     * Text of the button that started the last search; the task checks whether it contains "Ok" to
     * choose its start date.
     */
    String morebtn_text;
    int date_btnpressed,month_btnpressed,yr_btnpressed;
    TextView heading_muhurta;
    Setadapter setAdapterclass = new Setadapter();
    Button btnmore;
    LinearLayout toastlinear;
    public static SpannableStringBuilder builder,buildernak,builderrank;
    /**
     * Static calendar in the time zone of the place selected in the AstroSoft preferences, created
     * once when the class loads.
     */
    public static Calendar today = new GregorianCalendar(AstroSoft.getPreferences()
            .getPlaceSelected().astrosoftTimeZone().getTimeZone());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Coordinates start empty so that Ok refuses to search until a city suggestion is picked.
        view = inflater.inflate(R.layout.muhurta, container, false);
        newlat_degree = "";
        newlat_minut = "";
        newlong_degree = "";
        newlong_minut = "";
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        height_muhurt = dm.heightPixels;
        width_muhurt = dm.widthPixels;

        l_timeperiod = (ListView)view.findViewById(R.id.list_period);
        l_nakshatra = (ListView)view.findViewById(R.id.list_nakshatra);
        l_rasi = (ListView)view.findViewById(R.id.list_rasi);
        l_rank = (ListView)view.findViewById(R.id.list_rank);
        drawerbtn = (ImageView)view.findViewById(R.id.drawer_btn_muhurt);
        open_muhurtdialog = (ImageView)view.findViewById(R.id.open_m_dialog);
        heading_muhurta =  (TextView)view.findViewById(R.id.heading_muhurta);
        btnmore =  (Button)view.findViewById(R.id.muhurt_btn_more);

        relativeLayout_header = (RelativeLayout) view.findViewById(R.id.header_muhurta);
        Height_width_header.setHeightwidth_header(getContext(),relativeLayout_header,heading_muhurta);

        // Sizes as percentages of the screen, e.g. on a 1920 px tall screen the button gets
        // 1920*7/100 = 134 px of height.
        btnmore.getLayoutParams().height = (height_muhurt * 7) / 100;
        btnmore.getLayoutParams().width = (width_muhurt * 25) / 100;

        Fontsize.setFontsize(btnmore);

        drawerbtn.getLayoutParams().height = (height_muhurt * 7) / 100;
        drawerbtn.getLayoutParams().width = (height_muhurt * 7) / 100;

        open_muhurtdialog.getLayoutParams().height = (height_muhurt * 7) / 100;
        open_muhurtdialog.getLayoutParams().width = (height_muhurt * 7) / 100;

        // Clears the previous city's coordinates before reopening, so a new suggestion must be
        // picked before Ok will search.
        open_muhurtdialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newlat_degree="";
                newlat_minut = "";
                newlong_degree="";
                newlong_minut ="";
                dialog_muhurta.show();
            }
        });

        arrayList_of_rasiarray = new ArrayList<>(Arrays.asList(rasiarray));
        arrayList_of_nakarray = new ArrayList<>(Arrays.asList(nakshatraarray));
        arrayList_of_original_nakarray = new ArrayList<>(Arrays.asList(original_nak_array));

        // Maps the displayed nakshatra name to the name used by the Nakshathra enum
        final Map<String, String> map = new HashMap<>();

        // Both arrays hold 27 names in the same order, so index i pairs each display name with its
        // enum name.
        for (int i = 0; i < arrayList_of_nakarray.size(); i++) {
            map.put(arrayList_of_nakarray.get(i), arrayList_of_original_nakarray.get(i));
        }

        // The spinner starts with entries 0 to 2, the same range the rasi listener gives for the
        // first rasi at position 0.
        for (int i = 0; i<=2;i++){
            arrayList_new_muhurtnak.add(arrayList_of_nakarray.get(i));
        }

        // Captured once, so every later "current" date read from this calendar is the time the
        // view was created, not the time of the click.
        calendar = Calendar.getInstance();
        muhurt_currentmonth = calendar.get(Calendar.MONTH);
        muhurt_currentyear = calendar.get(Calendar.YEAR);
        muhurt_currentdate = calendar.get(Calendar.DATE);


        dialog_muhurta = new Dialog(getContext());
        dialog_muhurta.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_muhurta.setContentView(R.layout.muhurta_dialog);
        // Not cancellable by back or outside touch; it closes only through the close icon or a
        // valid Ok.
        dialog_muhurta.setCancelable(false);


        // Full width and 90% of the screen height; the dialog opens as soon as the view is
        // created.
        dialog_muhurta.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,(height_muhurt*90)/100);
        dialog_muhurta.show();

        Button mdialog_okbtn = dialog_muhurta.findViewById(R.id.muhurtadialog_okbtn);

        Spinner spinner = dialog_muhurta.findViewById(R.id.spinner1);
        Spinner spinner2 = dialog_muhurta.findViewById(R.id.spinner2);
        TextView muhurta_dialog_heading = dialog_muhurta.findViewById(R.id.muhurta_dialog_heading);
        TextView mdialog_nakshatra_heading = dialog_muhurta.findViewById(R.id.mdialog_nakshatra_heading);
        TextView mdialog_rasi = dialog_muhurta.findViewById(R.id.mdialog_rasi);
        TextView mdialog_nakhatra = dialog_muhurta.findViewById(R.id.mdialog_nakhatra);
        TextView mdialog_muhurta_filterby = dialog_muhurta.findViewById(R.id.mdialog_muhurta_filterby);
        AutoCompleteTextView mdialog_autoCompleteTextView =  dialog_muhurta.findViewById(R.id.mdialog_aoutocomplete);
        TextView mdialog_place = dialog_muhurta.findViewById(R.id.mdialog_place);
        CheckBox mdialog_checkbox1 = dialog_muhurta.findViewById(R.id.mdialog_checkbox1);
        CheckBox mdialog_checkbox2 = dialog_muhurta.findViewById(R.id.mdialog_checkbox2);
        close_muhurtdialog = dialog_muhurta.findViewById(R.id.close_muhurtdialog);


        // Sized from the static screen size on Marriage_Compatibility_activity rather than from
        // the metrics read above.
        mdialog_okbtn.getLayoutParams().height = (Marriage_Compatibility_activity.screenheight * 7)/100;
        mdialog_okbtn.getLayoutParams().width = (Marriage_Compatibility_activity.screenwidth * 25)/100;

        Fontsize.setFontsize(mdialog_okbtn);
        Fontsize.setFontsize(muhurta_dialog_heading);
        Fontsize.setFontsize(mdialog_nakshatra_heading);
        Fontsize.setFontsize(mdialog_rasi);
        Fontsize.setFontsize(mdialog_nakhatra);
        Fontsize.setFontsize(mdialog_muhurta_filterby);
        Fontsize.setFontsize(mdialog_checkbox1);
        Fontsize.setFontsize(mdialog_checkbox2);
        Fontsize.setFontsize(mdialog_autoCompleteTextView);
        Fontsize.setFontsize(mdialog_place);

        setSpinner(getActivity(), spinner, arrayList_of_rasiarray);
        setSpinner(getActivity(), spinner2, arrayList_new_muhurtnak);


        // Checkbox 1 starts checked and the flags are set by hand, because the change listeners
        // are attached later and do not see this call.
        mdialog_checkbox1.setChecked(true);
        boolean_checkbox1 = true;
        boolean_checkbox2 = false;

        databasehelper = new Databasehelper(getContext());
        // Copies and opens the city database; an IOException is only printed, and the handlers
        // below still query databasehelper.
        try {
            databasehelper.createDatabase();
            databasehelper.openDatabase();

        } catch (IOException e) {
            e.printStackTrace();
        }

        mdialog_autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s)
            {

            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Non-letter input only sets an error hint on the field; the database query below
            // still runs with that text.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                citystring = mdialog_autoCompleteTextView.getText().toString();

                if (mdialog_autoCompleteTextView.getText().toString().length() > 0) {
                    if (!mdialog_autoCompleteTextView.getText().toString().matches("[a-zA-Z ]+")) {
                        mdialog_autoCompleteTextView.setError("Name should be in string.");
                    } else {
                        mdialog_autoCompleteTextView.setError(null);
                    }
                }

                // Keeps the list that is about to be replaced so the click handler can find the
                // clicked row in it.
                shownlistcityname = mylistcityname;
                mylistcityname=(ArrayList<String>) databasehelper.getCity(citystring);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.aoutotext,mylistcityname);
                mdialog_autoCompleteTextView.setAdapter(adapter);
            }
        });

        mdialog_autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Looks up every id stored under the picked name; more than one means several
                // cities share that name.
                mycityid =(ArrayList<Integer>) databasehelper.getId(mdialog_autoCompleteTextView.getText().toString());

                int cityid;
                // With several ids for the picked name, the count of that name above the clicked
                // suggestion picks one (both queries list rows in table order). Picking wrote the
                // name into the field, which already replaced the list, so the shown one is read.
                // With exactly one id, it is used directly. An empty result makes get(0) throw.
                if(mycityid.size()>1){
                    cityid = mycityid.get(Collections.frequency(shownlistcityname.subList(0, position), mdialog_autoCompleteTextView.getText().toString())).intValue();
                }else{
                    cityid = mycityid.get(0).intValue();
                }

                // Fills the static Databasehelper.latitude and longitude for that id, which the
                // splitting below reads.
                databasehelper.getlatitude(cityid);

                // Degrees before the decimal point, first two decimal digits taken as minutes
                String[] latarray = String.valueOf(Databasehelper.latitude).split("\\.");

                newlat_degree = latarray[0];

                // Only the first two decimal digits count as minutes; a single digit is used as it
                // stands, so "12.5" gives 12 + 5/60 ≈ 12.083.
                if(latarray[1].length()>2){
                    newlat_minut = latarray[1].substring(0,2);
                }else {
                    newlat_minut = latarray[1];
                }

                String[] longarray = String.valueOf(Databasehelper.longitude).split("\\.");
                newlong_degree = longarray[0];
                if(longarray[1].length()>2){
                    newlong_minut = longarray[1].substring(0,2);
                }else {
                    newlong_minut = longarray[1];
                }

                // Minutes become a fraction of a degree, with the sign of the degrees. For example,
                // "12.3456" becomes 12 + 34/60 ≈ 12.567 and "-12.3456" becomes -12.567.
                mdialog_latitude = (float)(Integer.parseInt(newlat_degree) + (newlat_degree.startsWith("-") ? -1 : 1) * (double)Integer.parseInt(newlat_minut)/60);
                mdialog_longitude = (float)(Integer.parseInt(newlong_degree) + (newlong_degree.startsWith("-") ? -1 : 1) * (double)Integer.parseInt(newlong_minut)/60);

            }
        });

        // Any completed search leaves at least the header row in the rasi list, so then the dialog
        // just closes over the results. Without one, the fragment removes itself and sets the
        // activity's backpressed flag.
        close_muhurtdialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (arrayList_muhurtrasi.size()!=0) {
                    dialog_muhurta.dismiss();
                }else {
                    dialog_muhurta.dismiss();
                    getActivity().getSupportFragmentManager().beginTransaction().remove(Fragment_muhurta.this).commit();
                    Marriage_Compatibility_activity.backpressed = true;
                }
            }
        });

        // Keeps boolean_checkbox1 in step with the box; it becomes the first boolean argument of
        // Muhurtha.
        mdialog_checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    boolean_checkbox1 = true;
                }else {
                    boolean_checkbox1 = false;
                }
            }
        });

        // Same for the second box and the second boolean argument of Muhurtha.
        mdialog_checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    boolean_checkbox2 = true;
                }else {
                    boolean_checkbox2 = false;
                }
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Re-reads the date from the calendar captured at view creation, so a new choice
                // drops any date set by More.
                muhurt_currentmonth = calendar.get(Calendar.MONTH);
                muhurt_currentyear = calendar.get(Calendar.YEAR);
                muhurt_currentdate = calendar.get(Calendar.DATE);

                // Picks the nakshatras that belong to the selected rasi
                int startposition1 = 0,startposition2 = 0,startposition3 = 0,startposition4 = 0;
                // Each rasi gets three consecutive names. Positions 0 to 3 start at 2i (i=0 gives
                // 0..2, i=3 gives 6..8), 4 to 7 at 2i+1 (i=4 gives 9..11), 8 to 11 at 2i+2 (i=11
                // gives 24..26). Neighbours inside each group of four share one name.
                if(i<4){
                    startposition1 = i*2;
                    startposition2 = 2;
                }

                if(i>=4 && i < 8){
                    startposition1 = (i*2)+1;
                    startposition3 = 3;
                }

                if(i >=8 ){
                    startposition1 = (i*2)+2;
                    startposition4 = 4;
                }

                // The list is refilled in place and a new adapter is then built on it, so the
                // second spinner shows only the names for this rasi.
                arrayList_new_muhurtnak.clear();

                for(int j = startposition1;j<=(i*2)+startposition2+startposition3+startposition4;j++){
                    arrayList_new_muhurtnak.add(arrayList_of_nakarray.get(j));
                }
                selected_rasi = arrayList_of_rasiarray.get(i);

                setSpinner(getContext() ,spinner2, arrayList_new_muhurtnak);

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                muhurt_currentmonth = calendar.get(Calendar.MONTH);
                muhurt_currentyear = calendar.get(Calendar.YEAR);
                muhurt_currentdate = calendar.get(Calendar.DATE);

                // Translates the shown name to the enum name, e.g. "Ardra" at index 5 becomes
                // "Thiruvaadhirai".
                selected_nakshatra = map.get(arrayList_new_muhurtnak.get(i));
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        mdialog_okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs both text in the field and coordinates from a picked suggestion; typed
                // text alone fails the second check.
                if(mdialog_autoCompleteTextView.getText().toString().length()>0){
                    // Stores this button's text so the task finds "Ok" and starts from today
                    // instead of the More date.
                    morebtn_text = mdialog_okbtn.getText().toString();
                    if(newlat_degree.length()>0) {
                        MuhurthaBean.muhurta_complete_list.clear();
                        arrayList_muhurtnakshatra.clear();
                        arrayList_muhurtrank.clear();
                        arrayList_muhurtrasi.clear();
                        arrayList_muhurtstartdate.clear();
                        arrayList_muhurtenddate.clear();
                        arrayList_new_startdate.clear();
                        muhurt_currentmonth = calendar.get(Calendar.MONTH);
                        muhurt_currentyear = calendar.get(Calendar.YEAR);
                        muhurt_currentdate = calendar.get(Calendar.DATE);

                        // The lists are cleared before the task starts because doInBackground
                        // appends the header row and every period.
                        new Get_muhurt_data().execute();

                        // Empties the field and closes the dialog while the task runs; the
                        // progress dialog covers the wait.
                        mdialog_autoCompleteTextView.setText("");
                        dialog_muhurta.cancel();
                    }else {
                        customtoast("Please enter valid city name.");
                    }
                }else {
                    customtoast("Enter city name.");
                }
            }
        });

        btnmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A label without "Ok" makes the task use the muhurt_current date fields set
                // below.
                morebtn_text = btnmore.getText().toString();
                // Continue the search from the end date of the last listed period. When the last
                // search listed none (only the header row), continue from the end of its two
                // months instead.
                if(arrayList_muhurtenddate.size()>1){
                // The indices expect an end date spaced like the header strings: "W  19 May 2018"
                // splits into W, an empty string, 19, May and 2018, giving day, month name and
                // year.
                String startdate = arrayList_muhurtenddate.get(arrayList_muhurtenddate.size()-1);
                String[] arr_startdate = startdate.split(" ");

                muhurt_currentdate = Integer.parseInt(arr_startdate[2]);
                String strMonth = arr_startdate[3];
                muhurt_currentyear = Integer.parseInt(arr_startdate[4]);

                // Sets muhurt_currentmonth from the month abbreviation.
                convertMonthtoint(strMonth);
                }else {
                    // Calendar.add clamps the day to the new month's length, e.g. 30 Dec 2018 plus
                    // two months gives 28 Feb 2019.
                    Calendar next = new GregorianCalendar(muhurt_currentyear,muhurt_currentmonth,muhurt_currentdate);
                    next.add(Calendar.MONTH,2);
                    muhurt_currentdate = next.get(Calendar.DATE);
                    muhurt_currentmonth = next.get(Calendar.MONTH);
                    muhurt_currentyear = next.get(Calendar.YEAR);
                }

                // Cleared before the task, for the same reason as with Ok, so the new page does
                // not pile onto the old one.
                MuhurthaBean.muhurta_complete_list.clear();
                arrayList_muhurtnakshatra.clear();
                arrayList_muhurtrank.clear();
                arrayList_muhurtrasi.clear();
                arrayList_muhurtstartdate.clear();
                arrayList_muhurtenddate.clear();
                arrayList_new_startdate.clear();
                new Get_muhurt_data().execute();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the city database opened in onCreateView
        databasehelper.closeDataBase();
    }

    /**
     * Parses an English month abbreviation into a 0-based month number, e.g. "May" becomes 4. The
     * parsed date carries only the month, and only MONTH is read from it.
     */
    public void convertMonthtoint(String strMonth){
        Date date = null;
        try {
            date = new SimpleDateFormat("MMM", Locale.ENGLISH).parse(strMonth);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
         muhurt_currentmonth = (cal.get(Calendar.MONTH));

    }

    /**
     * Builds an adapter on the given list with the same layout for the closed view and the
     * drop-down. Only getView is overridden, so Fontsize touches the closed view; drop-down rows
     * come from getDropDownView and keep the layout's size.
     */
    public void setSpinner(Context context,Spinner spinner,ArrayList<String> arrayList){
        ArrayAdapter<String> aa = new ArrayAdapter<String>(context,R.layout.aoutotext,arrayList){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                TextView textView = row.findViewById(android.R.id.text1);

                Fontsize.setFontsize(textView);

                return row;
            }
        };

        aa.setDropDownViewResource(R.layout.aoutotext);

        spinner.setAdapter(aa);
    }


    /**
     * Runs one search: onPreExecute shows a non-cancellable progress dialog, doInBackground fills
     * the fragment's parallel lists, and onPostExecute binds them to the four ListViews on the UI
     * thread. It reads the fragment fields directly, so they must be set before execute().
     */
    class Get_muhurt_data extends AsyncTask<String, Void, String> {

        ProgressDialog progressDialog;

        protected void onPreExecute() {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("Please Wait....");
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... strings) {
            // The static builders are recreated on every run, so each search formats a fresh
            // header.
            builder = new SpannableStringBuilder();
            builderrank = new SpannableStringBuilder();
            buildernak = new SpannableStringBuilder();

            // Header row of the result lists
            String start = "W" +" "+ " "+"19"+" "+"May"+" "+"201";
            String end= "W" +" "+" "+"19"+" "+"May"+" "+"208";
             Spannable_string.spannableString(builder,start,"Period",end);

            String rank = "18";
            Spannable_string.spannableString(builderrank,rank,"Rank",rank);

            String nakshathra = "WS"+" ";
            String rasi = "WM" + " ";
            Spannable_string.spannableString(buildernak,nakshathra,"Nakshatra",rasi);

            // Index 0 of each list is the header, so the period copied in the loop below lands at
            // index i+1 and the date loop starts at 1.
            arrayList_muhurtstartdate.add("W  19 May 2018,Period,W  19 May 2018");
            arrayList_muhurtenddate.add("W  19 May 2018,Period,W  19 May 2018");
            arrayList_new_startdate.add(String.valueOf(builder));
            arrayList_muhurtnakshatra.add(String.valueOf(buildernak));
            arrayList_muhurtrasi.add("     "+"Rasi"+"    ");
            arrayList_muhurtrank.add(String.valueOf(builderrank));
            Muhurtha muhurtha = null;

            // valueOf throws IllegalArgumentException unless the name matches a constant, which is
            // why the nakshatra goes through the map.
            if (morebtn_text.contains("Ok")) {
                Log.e(TAG, "ok doin     : ");
                muhurtha = new Muhurtha(Marriage_Compatibility_activity.today,  Rasi.valueOf(selected_rasi),
                        Nakshathra.valueOf(selected_nakshatra),boolean_checkbox1,boolean_checkbox2,2);
                }
            else {
                Log.e(TAG, "more doin     : ");
                muhurtha = new Muhurtha(new GregorianCalendar(muhurt_currentyear,muhurt_currentmonth,muhurt_currentdate),  Rasi.valueOf(selected_rasi),
                        Nakshathra.valueOf(selected_nakshatra),boolean_checkbox1,boolean_checkbox2,2);
            }

            // calcMuhurtha runs before getNextTransitPeriods, and the results are read from
            // MuhurthaBean.muhurta_complete_list afterwards, which Ok and More clear before each
            // run.
            muhurtha.calcMuhurtha();
            muhurtha.getNextTransitPeriods();

            // Sorted with MySalaryComp before copying, so every list gets the periods in the same
            // order.
            Collections.sort(MuhurthaBean.muhurta_complete_list, new MySalaryComp());
            for(Muhurta_data period : MuhurthaBean.muhurta_complete_list){
                arrayList_muhurtstartdate.add(""+period.getStartDate());
                arrayList_muhurtenddate.add(period.getEnddate());
                arrayList_muhurtrasi.add(period.getRasi());
                arrayList_muhurtrank.add(period.getRank());
                arrayList_muhurtnakshatra.add(period.getNakshatra());
            }

            // Drops a midnight time part of the start date and appends the end date
            for(int i =1;i<arrayList_muhurtstartdate.size(); i++){
                // Every period gets a row, so row i matches the other lists. For a value shaped
                // like "Sat May 19 00:00:00 IST 2018", this keeps "Sat May 19 " and "2018", then
                // appends " - " and the end date. A start at another time is kept whole.
                if(arrayList_muhurtstartdate.get(i).contains("00:00:00")){
                    String startdate = arrayList_muhurtstartdate.get(i);
                    String firstsplit = startdate.substring(0,11);
                    String secondsplit = startdate.substring( startdate.length() - 4, startdate.length() );
                    arrayList_new_startdate.add(firstsplit+secondsplit+" "+"-"+" "+arrayList_muhurtenddate.get(i));
                }else {
                    arrayList_new_startdate.add(arrayList_muhurtstartdate.get(i)+" "+"-"+" "+arrayList_muhurtenddate.get(i));
                }


            }
        return null;
        }
        protected void onPostExecute(String result) {
             // Widens the rasi column to 35% of the screen before the four lists are bound, then
             // closes the progress dialog.
             l_rasi.getLayoutParams().width = (width_muhurt * 35)/100;
            setAdapterclass.setAdapter_arraylist_formuhurt(getContext(),l_timeperiod,arrayAdapter,arrayList_new_startdate);
            setAdapterclass.setAdapter_arraylist_fornak(getContext(),l_nakshatra,arrayAdapter,arrayList_muhurtnakshatra);
            setAdapterclass.setAdapter2(getContext(),l_rasi, arrayAdapter,arrayList_muhurtrasi);
            setAdapterclass.setAdapter_arraylist_formuhurt(getContext(),l_rank,arrayAdapter,arrayList_muhurtrank);
            progressDialog.cancel();
        }
    }


    /**
     * Linear scan returning the first key whose value equals the argument, or null when none does.
     * Values are compared with equals, so the map must hold no null values. With duplicate values,
     * the key returned follows the map's iteration order.
     */
    public static Object getKeyFromValue(Map hm, Object value) {
        for (Object o : hm.keySet()) {
            if (hm.get(o).equals(value)) {
                return o;
            }
        }
        return null;
    }

    /**
     * Shows a short custom toast centred on the screen and shifted down by 25% of the screen
     * height.
     */
    public void customtoast(String string){
        toastlinear = (LinearLayout) getActivity().getLayoutInflater()
                .inflate(R.layout.toast ,(ViewGroup) view.findViewById(R.id.toast_linear));

        TextView textView = toastlinear.findViewById(R.id.toast_text);

        textView.setText(string);

        Toast toast = new Toast(getContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0,(height_muhurt *25)/100);
        toast.setView(toastlinear);
        toast.show();
        // Text size in sp by the screen category Splash1 stored: 36 for large and above, 23 for
        // normal, 18 for small; any other category keeps the layout's size.
        if(Splash1.screenSize_category>=Configuration.SCREENLAYOUT_SIZE_LARGE){
            textView.setTextSize(36);
        }else if(Splash1.screenSize_category==Configuration.SCREENLAYOUT_SIZE_NORMAL){
            textView.setTextSize(23);
        }else if(Splash1.screenSize_category==Configuration.SCREENLAYOUT_SIZE_SMALL){
            textView.setTextSize(18);
        }

    }
}
