/*
 * Lists stored birth records and lets the user edit or delete each one. Each row shows the name,
 * plus the stored time and city, with an edit icon whose popup offers edit or delete. Delete
 * removes the record through Data by date, time and city, then recreates the activity. Edit opens
 * a dialog prefilled from the record, with city suggestions from Databasehelper that fill latitude
 * and longitude, hour and minute spinners, AM/PM and direction popups, and a date picker. On OK
 * the inputs are checked, converted into a UserData and written with updatekundali under the
 * original date, time and city. The dialog's widgets and time parts live in fields shared by the
 * open step, its listeners and the save step, so showEditDialog must set them before any listener
 * runs.
 */
package com.gallenor.vapps.kundali.Classes;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.astrosoft.util.AstrosoftTimeZone;

import com.gallenor.vapps.kundali.Activity.Newtimezone;
import com.gallenor.vapps.kundali.Databases.Data;
import com.gallenor.vapps.kundali.Databases.Databasehelper;
import com.gallenor.vapps.kundali.R;

import java.lang.reflect.Field;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Keeps the record list plus the widgets of the most recently opened edit dialog in fields; each
 * showEditDialog call reassigns those fields, and listeners read them through the adapter at the
 * time they fire.
 */
public class ListAdapter extends BaseAdapter {
    public Activity mContext;
    /**
     * Rows come from this list in order; getCount returns its size and each row's position indexes
     * it directly.
     */
    ArrayList<UserData> userData;
    LayoutInflater layoutInflater;
    private PopupMenu popup;
    /**
     * Reassigned on each edit; the close icon, the OK button and the date picker all reach the
     * current dialog through this field.
     */
    Dialog dialog_birth_details;
    /**
     * Static, so the date picker callback writes into whichever date view the latest
     * showEditDialog call stored here.
     */
    public static TextView edittext_date_dialog;
    Spinner edittext_bhour_dialog,edittext_bminut_dialog;
    EditText edittext_name_dialog;
    /**
     * Created anew per dialog open and kept so the city watcher and the pick listener can query
     * suggestions, ids and coordinates.
     */
    Databasehelper databasehelper;
    /**
     * Latest city suggestions from getCity; each keystroke replaces it after moving the previous
     * list into shownlistcityname.
     */
    ArrayList<String> mylistcityname;
    // The suggestions shown before the last text change, i.e. the list a picked suggestion came from
    ArrayList<String> shownlistcityname;
    ArrayList<Integer> mycityid;
    TextView text_name_dialog,enter_birthdetail,text_date_dialog,text_birthtime_dialog,text_place_dialog,text_lat_dialog,text_long_dialog,text_tz_dialog,text_am_dialog,text_pop_N,text_pop_E;
    EditText edittext_latdg_dialog,edittext_latmn_dialog,edittext_longdg_dialog,edittext_longmn_dialog;
    Spinner edittext_tz_dialog;
    AutoCompleteTextView edittext_placecity_dialog;
    /**
     * Set by each constructor call from the display metrics; the dialog height (90%) and OK button
     * height (7%) derive from screenheight.
     */
    public static int screenheight,screenwidth;
    /**
     * Signed decimal degrees built on save from degree and minute fields; south and west values
     * are negated.
     */
    public float final_latitude,final_longitude;
    /**
     * hr and mn carry the stored hour and minute into the spinner selection when the dialog opens,
     * then serve as scratch values on save. strlan holds the app language read in the constructor
     * and is reapplied after each English lookup.
     */
    String hr,mn,ampm,strlan="";
    CheckBox mycheck;
    int strhournew,strmin_new;
    Button okbtn;
    /**
     * Text parts of a looked-up coordinate, split at the decimal point into the degree and minute
     * fields.
     */
    String newlat_degree,newlat_minut,newlong_degree,newlong_minut;
    /**
     * The only id showDatePicker accepts; any other id gets null.
     */
    static final int DATE_DIALOG_ID = 0;
    EditText edittext_placestate_dialog,edittext_placecountry_dialog;
    /**
     * Date parts from the picker; mMonth is zero-based as Calendar and DatePickerDialog give it,
     * and updateDisplay uses it directly as an index into the month names.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Written whenever the timezone spinner selects an item, from tz_value at the same position.
     */
    public static Double selectedspinner_tz;
    /**
     * Screen size bucket compared against SMALL, NORMAL and LARGE to pick text sizes; XLARGE also
     * passes the LARGE test since its constant is larger.
     */
    public static int screenSize_category;
    /**
     * Maps an English string to the same resource in the app language. An English-configured copy
     * of Resources resolves every R.string field by name, and the first field whose English text
     * equals enstring supplies the id, which is read from the context's resources after
     * LocaleHelper reapplies strlan. Returns null when no string matches.
     */
    public String translatedString(String enstring){
        Resources standardResources = mContext.getResources();
        AssetManager assets = standardResources.getAssets();
        DisplayMetrics metrics = standardResources.getDisplayMetrics();
        Locale locale = new Locale("en"); //The target locale I want to display the string in
        // Sets the JVM default locale to English; only the match branch calls LocaleHelper
        // afterwards.
        Locale.setDefault(locale);
        Configuration config = new Configuration(standardResources.getConfiguration());
        config.locale = locale;
        // A separate Resources object gives English text without changing the configuration of the
        // context's own resources.
        Resources localizedResources = new Resources(assets, metrics,config);
        Field[] fields = R.string.class.getFields(); //Get all the fields in string class
        for (Field field : fields) {
            String variableName = field.getName();  //Get the variable name
            String retvalString = localizedResources.getString(localizedResources.getIdentifier(variableName, "string", mContext.getPackageName())); //Get the string in this locale
            if (retvalString.equals(enstring)) {
                //Get the id of the variable for this locale
                int id = 0;
                try {
                    // The field is static, so getInt ignores its object argument and returns the
                    // generated resource id.
                    id = field.getInt(R.string.class);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Reapplied before reading, so getString returns the text in the user's language
                // rather than English.
                LocaleHelper.setLocale(mContext,strlan);
                return mContext.getResources().getString(id);
            }
        }
        return null;
    }
    /**
     * Measures the display, reads the saved language and applies it, and records the screen size
     * bucket; all of these are stored in fields that later size rows and dialogs.
     */
    public ListAdapter(Activity myContext,ArrayList<UserData> mydata) {
        mContext = myContext;
        userData=mydata;
        layoutInflater  = LayoutInflater.from(mContext);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        screenheight = displayMetrics.heightPixels;
        screenwidth = displayMetrics.widthPixels;

        strlan= LocaleHelper.getLanguage(mContext);
        LocaleHelper.setLocale(mContext,strlan);
        // Masking screenLayout keeps only the size bits, e.g. SCREENLAYOUT_SIZE_NORMAL on a
        // typical phone.
        screenSize_category = mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }
    @Override
    public int getCount() {
        // One row per record; an empty list shows no rows.
        return userData.size();
    }

    @Override
    public Object getItem(int position) {
        // Click handlers read userData by the position captured in getView, so nothing here
        // returns a record.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not reused, so each row gets its
        // own listeners bound to its own position.
        View view=layoutInflater.inflate(R.layout.row,null);
        TextView name = (TextView)view.findViewById(R.id.name);
        TextView city = (TextView)view.findViewById(R.id.city);
        ImageView edit = (ImageView)view.findViewById(R.id.kedit);

        // Text sizes follow the screen bucket; a bucket matching none of the three tests keeps the
        // layout's own sizes.
        if (screenSize_category >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            name.setTextSize(26);
            city.setTextSize(22);
        }
        if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            name.setTextSize(22);
            city.setTextSize(18);
        }
        if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            name.setTextSize(16);
            city.setTextSize(12);
        }

        name.setText(userData.get(position).getUname());
        // The stored time, hour and minute joined by a dash, is shown before the city, e.g. "14-30
        // ,Delhi".
        city.setText(userData.get(position).getUtime()+ " ," +userData.get(position).getUcity());
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // The popup anchors on the tapped icon, and its menu listener captures position,
                 // so the chosen action applies to this row's record.
                 popup = new PopupMenu(mContext,v);
                 popup.getMenuInflater().inflate(R.menu.popupcontext, popup.getMenu());
                 popup.show();
                 popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                     @Override
                     public boolean onMenuItemClick(MenuItem item) {
                         switch (item.getItemId()) {
                             case R.id.edit:
                                 // All ten record fields are passed on; date, time and city also
                                 // act as the key the dialog later updates by.
                                 String mainname=userData.get(position).getUname();
                                 String ampm=userData.get(position).getUampm();
                                 String lat=userData.get(position).getUlat();
                                 String lon=userData.get(position).getUlong();
                                 String date=userData.get(position).getUdob();
                                 String time=userData.get(position).getUtime();
                                 String city=userData.get(position).getUcity();
                                 String style=userData.get(position).getUstr();
                                 String north=userData.get(position).getUnorth();
                                 String east=userData.get(position).getUeast();
                             showEditDialog(mainname,ampm,lat,lon,date,time,city,style,north,east);
                             break;


                             case R.id.del:
                                 // Deletion is keyed by date of birth, time and city, the same
                                 // three values the edit dialog uses as its update key.
                                 String date1=userData.get(position).getUdob();
                                 String time1=userData.get(position).getUtime();
                                 String city1=userData.get(position).getUcity();
                                 Data data =new Data(mContext);
                                 data.deletekundali(date1,time1,city1);
                                 // Recreating the activity rebuilds the list from storage; this
                                 // adapter's userData is not changed in place.
                                 mContext.recreate();
                                 break;
                         }
                         // Returning false reports the menu click as not consumed.
                         return false;
                     }
                 });
            }
        });
        return view;
    }
    /**
     * Opens a non-cancelable edit dialog prefilled from one stored record. udaten, utimen and
     * uplacen are kept unchanged as the key for the update. unorth and ueast preset the direction
     * labels, and style is written back as given.
     */
    public void showEditDialog(String uname, final String ampm,String ulat,String ulong, String udaten,String utimen, final String uplacen, String style,String unorth,String ueast) {
        // Filled only on the save path and then passed whole to updatekundali.
        final UserData user =new UserData();
        dialog_birth_details = new Dialog(mContext);
        dialog_birth_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_birth_details.setContentView(R.layout.activity_enter_birth_data1);

        // Back presses and outside taps do not close it; it closes through the close icon or after
        // a successful update.
        dialog_birth_details.setCancelable(false);

        // Full width and 90% of screen height, e.g. 2000 px gives 1800 px.
        dialog_birth_details.getWindow().setLayout(
                WindowManager.LayoutParams.FILL_PARENT,
                (int) ((double) (screenheight * 90) / 100));

        edittext_name_dialog = (EditText) dialog_birth_details . findViewById (R.id.edittext_name_dialog) ;
        edittext_bhour_dialog = (Spinner) dialog_birth_details.findViewById (R.id.edittext_bhour_dialog) ;
        edittext_bminut_dialog = (Spinner) dialog_birth_details . findViewById(R.id.edittext_bminut_dialog1) ;
        edittext_placecity_dialog = (AutoCompleteTextView) dialog_birth_details . findViewById(R.id.edittext_placecity_dialog) ;
        edittext_latdg_dialog = (EditText) dialog_birth_details . findViewById(R.id.edittext_latdg_dialog) ;
        edittext_latmn_dialog = (EditText) dialog_birth_details . findViewById(R.id.edittext_latmn_dialog) ;
        edittext_longdg_dialog = (EditText) dialog_birth_details . findViewById(R.id.edittext_longdg_dialog) ;
        edittext_longmn_dialog = (EditText) dialog_birth_details . findViewById(R.id.edittext_longmn_dialog) ;
        edittext_tz_dialog = (Spinner) dialog_birth_details . findViewById(R.id.edittext_tz_dialog) ;
        edittext_date_dialog = (TextView) dialog_birth_details . findViewById (R.id.edittext_date_dialog) ;
        text_name_dialog=(TextView) dialog_birth_details . findViewById (R.id.text_name_dialog) ;
        enter_birthdetail=(TextView) dialog_birth_details . findViewById (R.id.enter_birthdetail) ;
        text_date_dialog=(TextView) dialog_birth_details . findViewById (R.id.text_date_dialog) ;
        text_birthtime_dialog=(TextView) dialog_birth_details . findViewById (R.id.text_birthtime_dialog) ;
        text_place_dialog=(TextView) dialog_birth_details . findViewById (R.id.text_place_dialog) ;
        text_lat_dialog=(TextView) dialog_birth_details . findViewById (R.id.text_lat_dialog) ;
        text_long_dialog=(TextView) dialog_birth_details . findViewById (R.id.text_long_dialog) ;
        text_tz_dialog=(TextView) dialog_birth_details . findViewById (R.id.text_tz_dialog) ;
        text_am_dialog=(TextView) dialog_birth_details . findViewById (R.id.text_am_dialog) ;
        text_pop_N=(TextView) dialog_birth_details . findViewById (R.id.text_pop_N) ;
        text_pop_E=(TextView) dialog_birth_details . findViewById (R.id.text_pop_E) ;
        mycheck=(CheckBox)dialog_birth_details . findViewById (R.id.savekundali) ;
        // Hidden here; the save path writes to the existing record whatever the checkbox holds.
        mycheck.setVisibility(View.GONE);
         okbtn = (Button) dialog_birth_details . findViewById(R.id.okbtn) ;
        // Looked up by its English text, so the label appears in the app language when that
        // language defines the string.
        okbtn.setText(translatedString("Update Kundali"));
        edittext_name_dialog.setText(uname);
        edittext_date_dialog.setText(udaten);
        edittext_placecity_dialog.setText(uplacen);
        // Opening the dialog already needs this helper, because coordinates are looked up by the
        // stored city name before any editing.
        databasehelper= new Databasehelper(mContext);
        // Coordinates are looked up from the place database by city name. A city missing from it
        // shows the record's own ulat/ulong.
        int selrowid = databasehelper.getId1(uplacen);

        if(selrowid!=0) {
            databasehelper.getlatitude(selrowid);

            // The degree field gets the integer part of latitude and the minute field gets the digits
            // after the point, read as text. For example, a value printing as 28.36 gives "28" and
            // "36", which the save step reads as 28 degrees 36 minutes.
            newlat_degree = String.valueOf(Databasehelper.latitude).split("\\.")[0];
            newlat_minut = String.valueOf(Databasehelper.latitude).split("\\.")[1];
            edittext_latdg_dialog.setText(newlat_degree);
            edittext_latmn_dialog.setText(newlat_minut);
            newlong_degree = String.valueOf(Databasehelper.longitude).split("\\.")[0];
            newlong_minut = String.valueOf(Databasehelper.longitude).split("\\.")[1];
            edittext_longdg_dialog.setText(newlong_degree);
            edittext_longmn_dialog.setText(newlong_minut);
        }
        else {
            // Stored as signed decimal degrees, e.g. 26.916666 gives 26 degrees 55 minutes.
            float la = Math.abs(Float.parseFloat(ulat)), lo = Math.abs(Float.parseFloat(ulong));
            edittext_latdg_dialog.setText(String.valueOf((int) la));
            edittext_latmn_dialog.setText(String.valueOf(Math.round((la - (int) la) * 60)));
            edittext_longdg_dialog.setText(String.valueOf((int) lo));
            edittext_longmn_dialog.setText(String.valueOf(Math.round((lo - (int) lo) * 60)));
        }
        if (screenSize_category >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            edittext_date_dialog.setTextSize(30);
            text_name_dialog.setTextSize(30);
            enter_birthdetail.setTextSize(33);
            text_date_dialog.setTextSize(30);
            text_birthtime_dialog.setTextSize(30);
            text_place_dialog.setTextSize(30);
            text_lat_dialog.setTextSize(30);
            text_long_dialog.setTextSize(30);
            text_tz_dialog.setTextSize(30);
            text_am_dialog.setTextSize(30);
            text_pop_N.setTextSize(30);
            text_pop_E.setTextSize(30);
            edittext_name_dialog.setTextSize(30);
            edittext_placecity_dialog.setTextSize(30);
            edittext_latdg_dialog.setTextSize(30);
            edittext_latmn_dialog.setTextSize(30);
            edittext_longdg_dialog.setTextSize(30);
            edittext_longmn_dialog.setTextSize(30);
        }
        if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            edittext_date_dialog.setTextSize(19);
            text_name_dialog.setTextSize(19);
            enter_birthdetail.setTextSize(21);
            text_date_dialog.setTextSize(19);
            text_birthtime_dialog.setTextSize(19);
            text_place_dialog.setTextSize(19);
            text_lat_dialog.setTextSize(19);
            text_long_dialog.setTextSize(19);
            text_tz_dialog.setTextSize(19);
            text_am_dialog.setTextSize(19);
            text_pop_N.setTextSize(19);
            text_pop_E.setTextSize(19);
            edittext_name_dialog.setTextSize(19);
            edittext_placecity_dialog.setTextSize(19);
            edittext_latdg_dialog.setTextSize(19);
            edittext_latmn_dialog.setTextSize(19);
            edittext_longdg_dialog.setTextSize(19);
            edittext_longmn_dialog.setTextSize(19);
        }
        if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            edittext_date_dialog.setTextSize(13);
            text_name_dialog.setTextSize(13);
            enter_birthdetail.setTextSize(15);
            text_date_dialog.setTextSize(13);
            text_birthtime_dialog.setTextSize(13);
            text_place_dialog.setTextSize(13);
            text_lat_dialog.setTextSize(13);
            text_long_dialog.setTextSize(13);
            text_tz_dialog.setTextSize(13);
            text_am_dialog.setTextSize(13);
            text_pop_N.setTextSize(13);
            text_pop_E.setTextSize(13);
            edittext_name_dialog.setTextSize(13);
            edittext_placecity_dialog.setTextSize(13);
            edittext_latdg_dialog.setTextSize(13);
            edittext_latmn_dialog.setTextSize(13);
            edittext_longdg_dialog.setTextSize(13);
            edittext_longmn_dialog.setTextSize(13);
        }

        // The stored time is hour and minute joined by a dash, e.g. "14-30" gives hr "14" and mn
        // "30".
        String[] array = utimen.split("-");
        hr=array[0];
        mn=array[1];
        String time=hr+":"+mn;
        this.ampm=ampm;
        // For PM the 24-hour hour becomes 1 to 12 so it can index the hours spinner: "14:30" turns
        // into "2:30", hr "2". An AM hour such as "09" is used as stored. On a ParseException hr
        // and mn keep the split values.
        if(ampm.contains("PM")) {
            try {
                SimpleDateFormat fmt = new SimpleDateFormat("H:mm");
                Date d = fmt.parse(time);
                // 12-hour form (1-12) to match the hour spinner entries
                String param = "h:mm";
                time = new SimpleDateFormat(param).format(d);
                String[] separated = time.split(":");
                hr=separated[0];
                mn=separated[1];
                System.out.println(new SimpleDateFormat(param).format(d));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        dialog_birth_details.show();

        // Hours run "01" to "12" and minutes "00" to "59", so a spinner index is the hour minus
        // one and the minute itself.
        ArrayList<String> hours = new ArrayList();
        ArrayList<String> minutes = new ArrayList();
        for (int i = 1; i <= 12; i++) {
            hours.add(new DecimalFormat("00").format(i));
        }
        for (int i = 0; i <= 59; i++) {
            minutes.add(new DecimalFormat("00").format(i));
        }
        // Closes the dialog without saving; the isShowing test makes a repeated tap do nothing.
        ImageView upImageView = (ImageView)dialog_birth_details.findViewById(R.id.closedialog123);
        upImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dialog_birth_details.isShowing()) {
                    dialog_birth_details.dismiss();
                }
            }
        });
        // 7% of screen height, e.g. 2000 px gives 140 px.
        okbtn.getLayoutParams().height = (int) ((double) (screenheight *7)/ 100);
        Fontsize.setFontsize(okbtn);
        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every text field and both time spinners must be non-empty; otherwise a
                // translated toast appears and nothing is written.
                if(edittext_name_dialog.getText().toString().length()!=0 &&edittext_date_dialog.getText().toString().length()!=0 &&edittext_bhour_dialog.getSelectedItem().toString().length()!=0 &&edittext_bminut_dialog.getSelectedItem().toString().length()!=0 &&
                        edittext_placecity_dialog.getText().toString().length()!=0 &&edittext_latdg_dialog.getText().toString().length()!=0 &&edittext_latmn_dialog.getText().toString().length()!=0 &&edittext_longdg_dialog.getText().toString().length()!=0 &&edittext_longmn_dialog.getText().toString().length()!=0)
                {

                    // Only letters and spaces pass for both name and city; a city with a dot,
                    // hyphen or digit gets the same name message.
                    if(edittext_name_dialog.getText().toString().matches("[a-zA-Z ]+") && edittext_placecity_dialog.getText().toString().matches("[a-zA-Z ]+"))
                    {
                        user.setUname(edittext_name_dialog.getText().toString());
                        String datendb=  edittext_date_dialog.getText().toString();
                        // A date with a dash is already in stored form, e.g. "5-3-1990", and is
                        // kept as is; picker text uses spaces and is rebuilt into that form.
                        if(datendb.contains("-")) {
                            user.setUdob(edittext_date_dialog.getText().toString());
                        } else {
                            // Picker text is day, month name and year separated by spaces; the
                            // month is parsed in English with Joda's "MMM" pattern, e.g. "5 March
                            // 1990" becomes "5-3-1990".
                            String[] manualstringdate = datendb.split(" ");
                            String manualdate = manualstringdate[0];
                            String manualmonth = manualstringdate[1];
                            String manualyear = manualstringdate[2];
                            int birthday = Integer.parseInt(manualdate);
                            int birthyear = Integer.parseInt(manualyear);
                            DateTimeFormatter formatter = DateTimeFormat.forPattern("MMM");
                            DateTime localDate = formatter.withLocale(Locale.ENGLISH).parseDateTime(manualmonth);
                            int monthNumber = localDate.getMonthOfYear();
                            user.setUdob(birthday + "-" + monthNumber + "-" + birthyear);
                        }
                        user.setUcity(edittext_placecity_dialog.getText().toString());

                        String lat = edittext_latdg_dialog.getText().toString();
                        String latmin = edittext_latmn_dialog.getText().toString();
                        String longi = edittext_longdg_dialog.getText().toString();
                        String longimin = edittext_longmn_dialog.getText().toString();
                        // Degree and minute fields parse as whole numbers, so minutes count as
                        // sixtieths, e.g. 19 and 6 give 19 + 6/60 = 19.1.
                        int intlat = Integer.parseInt(lat);
                        int intlatmin = Integer.parseInt(latmin);
                        int intlongi = Integer.parseInt(longi);
                        int intlongimin = Integer.parseInt(longimin);
                        final_latitude = (float) (intlat + intlatmin / 60.0);
                        final_longitude = (float) (intlongi + intlongimin / 60.0);
                        // The sign comes from the N/E labels, tested for the English words "SOUTH"
                        // and "WEST" that the direction popups show.
                        if (text_pop_N.getText().toString().contains("SOUTH"))
                        {
                            final_latitude = -final_latitude;
                        }
                        if (text_pop_E.getText().toString().contains("WEST"))
                        {
                            final_longitude = -final_longitude;
                        }
                        // The AM/PM marker is read from the label text. A PM time is parsed with
                        // "hh:mm a" in English, whatever the app language, and written in 24-hour
                        // form, e.g. "02:30 PM" becomes "14-30" and "12:15 PM" becomes "12-15".
                        if (text_am_dialog.getText().toString().contains("PM")) {
                            try {
                                hr = edittext_bhour_dialog.getSelectedItem().toString();
                                mn = edittext_bminut_dialog.getSelectedItem().toString();
                                String time = hr + ":" + mn+" "+"PM";
                                SimpleDateFormat fmt = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                                SimpleDateFormat fmt2 = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                                Date d = null;
                                try {
                                    d = fmt2.parse(time);
                                } catch (ParseException e1) {
                                    e1.printStackTrace();
                                }
                                // If parsing failed, d is null and format throws; the outer catch
                                // then skips setting time and marker while the rest of the save
                                // still runs.
                                String[] separated = fmt.format(d).split(":");
                                hr = separated[0];
                                mn = separated[1];

                                user.setUtime(hr + "-" + mn);
                                user.setUampm(text_am_dialog.getText().toString());

                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        } else {
                            // AM values are stored as shown, e.g. "09" and "05" give "09-05", with
                            // the AM/PM label text stored beside them.
                            hr = edittext_bhour_dialog.getSelectedItem().toString();
                            mn = edittext_bminut_dialog.getSelectedItem().toString();
                            user.setUtime(hr + "-" + mn);
                            user.setUampm(text_am_dialog.getText().toString());
                        }
                        // Written as the float's decimal text, carrying the sign set above.
                        user.setUlat(String.valueOf(final_latitude));
                        user.setUlong(String.valueOf(final_longitude));
                        // Label text is saved as shown, in whatever language the popup titles had;
                        // reopening the record tests these values for "SOUTH" and "WEST".
                        user.setUnorth(text_pop_N.getText().toString());
                        user.setUeast(text_pop_E.getText().toString());
                        // The stored timezone is the literal "5.5"; the timezone spinner's
                        // selection is not read on this path.
                        user.setUtinezone("5.5");
                        user.setUstr(style);
                        Data data =new Data(mContext);
                        // The record to update is found by the original date, time and city passed
                        // into showEditDialog, not by the edited values. These three must stay the
                        // unedited key values captured when the dialog opened.
                        data.updatekundali(udaten,utimen,uplacen,user);
                        // The dialog is dismissed, then the activity is recreated so the list
                        // reloads from storage, and the toast is raised on the same context.
                        dialog_birth_details.dismiss();
                        mContext.recreate();
                        Toast.makeText(mContext,translatedString("Successfully Updated"),Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        Toast.makeText(mContext, translatedString("Name should be in string."), Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                     Toast.makeText(mContext, translatedString("Fields should not be empty."), Toast.LENGTH_SHORT).show();
                }
            }
        });



        // Both timezone lists are static and shared; clearing first stops repeated opens from
        // piling up entries, and IST is added at index 0 before Newtimezone.fillTimeZones runs.
        // The two lists must stay parallel because one spinner position indexes both.
        AstrosoftTimeZone.tz_complete.clear();
        AstrosoftTimeZone.tz_value.clear();

        AstrosoftTimeZone.tz_complete.add("IST (GMT +05:30)");
        AstrosoftTimeZone.tz_value.add(5.5);
        Newtimezone.fillTimeZones();
        edittext_name_dialog.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text leaves any earlier error in place; otherwise the error is set while
                // any character other than a letter or space is present, and cleared when none is.
                if(edittext_name_dialog.getText().toString().length()>0){
                    if (!edittext_name_dialog.getText().toString().matches("[a-zA-Z ]+")) {
                        edittext_name_dialog.setError("Name should be in string.");
                    } else {
                        edittext_name_dialog.setError(null);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edittext_placecity_dialog.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text=edittext_placecity_dialog.getText().toString();

                // Uses the same letters-and-spaces rule as the save step, with the name message,
                // so a bad city is flagged while typing.
                if(edittext_placecity_dialog.getText().toString().length()>0){
                    if (!edittext_placecity_dialog.getText().toString().matches("[a-zA-Z ]+")) {
                        edittext_placecity_dialog.setError("Name should be in string.");
                    } else {
                        edittext_placecity_dialog.setError(null);
                    }
                }
                // Suggestions are queried again on every keystroke, and a new adapter replaces the
                // old one each time. The list shown before is kept, as a pick's position indexes it.
                shownlistcityname = mylistcityname;
                mylistcityname =  (ArrayList<String>) databasehelper.getCity(text);

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext,
                        R.layout.aoutotext,mylistcityname);
                edittext_placecity_dialog.setAdapter(adapter);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // position indexes the suggestion list. When a city name has several ids, the pick is counted
        // among the suggestions of that name, which getCity returns in the order getId does. Picking
        // wrote the name into the field, which already replaced the list, so the shown one is read.
        edittext_placecity_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mycityid=  (ArrayList<Integer>) databasehelper.getId(edittext_placecity_dialog.getText().toString());
                    int selrowid;
                    // e.g. with the shown list ["Delhi", "Delhi Cantt", "Delhi"], picking position
                    // 2 counts one "Delhi" before it, so the second id is used. A single id is
                    // used directly.
                    if(mycityid.size()>1){
                        selrowid= mycityid.get(Collections.frequency(shownlistcityname.subList(0, position), edittext_placecity_dialog.getText().toString()));
                    }
                    else {
                        selrowid= mycityid.get(0);
                    }
                // Loads the chosen row's coordinates into static Databasehelper fields, which are
                // read right below and split at the decimal point in the same way as when the
                // dialog opens.
                databasehelper.getlatitude(selrowid);

                    newlat_degree = String.valueOf(Databasehelper.latitude).split("\\.")[0];
                    newlat_minut = String.valueOf(Databasehelper.latitude).split("\\.")[1];
                    edittext_latdg_dialog.setText(newlat_degree);
                    edittext_latmn_dialog.setText(newlat_minut);
                    newlong_degree = String.valueOf(Databasehelper.longitude).split("\\.")[0];
                    newlong_minut = String.valueOf(Databasehelper.longitude).split("\\.")[1];
                    edittext_longdg_dialog.setText(newlong_degree);
                    edittext_longmn_dialog.setText(newlong_minut);

            }
        });

        // Each spinner adapter sizes the closed spinner's text by screen bucket; getDropDownView
        // is not overridden, so dropdown rows keep the layout's own size.
        ArrayAdapter<String> adaptertime = new ArrayAdapter<String>(mContext, R.layout.aoutotext ,hours){
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view.findViewById(android.R.id.text1);

                if (screenSize_category >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    tv.setTextSize(30);

                }
                if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    tv.setTextSize(19);

                }
                if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_SMALL) {
                    tv.setTextSize(13);

                }
                return view;
            }
        };
        adaptertime.setDropDownViewResource(R.layout.aoutotext);
        edittext_bhour_dialog.setAdapter(adaptertime);

        // e.g. hr "2" selects index 1, showing "02"; valid indexes 0 to 11 match the twelve hour
        // entries.
        edittext_bhour_dialog.setSelection(Integer.parseInt(hr)-1);


        ArrayAdapter<String> adaptertime1 = new ArrayAdapter<String>(mContext, R.layout.aoutotext ,minutes){
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view.findViewById(android.R.id.text1);

                if (screenSize_category >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    tv.setTextSize(30);

                }
                if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    tv.setTextSize(19);

                }
                if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_SMALL) {
                    tv.setTextSize(13);

                }
                return view;
            }
        };
        adaptertime1.setDropDownViewResource(R.layout.aoutotext);
        edittext_bminut_dialog.setAdapter(adaptertime1);
        // Minute text parses to a number used directly as the index, e.g. "05" selects index 5,
        // showing "05".
        edittext_bminut_dialog.setSelection(Integer.parseInt(mn));

        ArrayAdapter<String> adaptertime2 = new ArrayAdapter<String>(mContext, R.layout.aoutotext ,AstrosoftTimeZone.tz_complete){
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view.findViewById(android.R.id.text1);

                if (screenSize_category >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    tv.setTextSize(30);

                }
                if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    tv.setTextSize(19);

                }
                if (screenSize_category == Configuration.SCREENLAYOUT_SIZE_SMALL) {
                    tv.setTextSize(13);

                }
                return view;
            }
        };
        adaptertime2.setDropDownViewResource(R.layout.aoutotext);
        edittext_tz_dialog.setAdapter(adaptertime2);
        // Position indexes tz_value, so the two static lists must be built in step.
        edittext_tz_dialog.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedspinner_tz = AstrosoftTimeZone.tz_value.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Starts from the record's stored marker; the save path tests this label for "PM" to
        // decide on the 24-hour conversion.
        text_am_dialog.setText(ampm);
        text_am_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(mContext, text_am_dialog);
                popup.getMenuInflater().inflate(R.menu.popupampm, popup.getMenu());
                popup.show();
                popup.setOnMenuItemClickListener(new androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // The chosen title replaces the label text; returning false leaves the
                        // click unconsumed.
                        text_am_dialog.setText(item.getTitle());
                        return false;
                    }
                });
            }
        });
        // The initial label comes from testing the stored text for "WEST", with EAST otherwise.
        text_pop_E.setText(ueast.contains("WEST") ? R.string.WEST : R.string.EAST);
        text_pop_E.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies strlan to the context's resources before inflating, so the menu titles
                // appear in the app language; the chosen title then becomes the label text that
                // the save path tests for "WEST".
                Locale locale = new Locale(strlan);
                Locale.setDefault(locale);
                Resources resources = mContext.getResources();
                Configuration config = resources.getConfiguration();
                config.locale = locale;
                resources.updateConfiguration(config, resources.getDisplayMetrics());
                final androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(mContext, text_pop_E);
                popup.getMenuInflater().inflate(R.menu.popup_east, popup.getMenu());
                popup.show();
                popup.setOnMenuItemClickListener(new androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        text_pop_E.setText(item.getTitle());
                        return false;
                    }
                });
            }
        });
        // The initial label comes from testing the stored text for "SOUTH", with NORTH otherwise.
        text_pop_N.setText(unorth.contains("SOUTH") ? R.string.SOUTH : R.string.NORTH);
        text_pop_N.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies strlan before inflating, like the east popup; the chosen title becomes
                // the label the save path tests for "SOUTH".
                Locale locale = new Locale(strlan);
                Locale.setDefault(locale);
                Resources resources = mContext.getResources();
                Configuration config = resources.getConfiguration();
                config.locale = locale;
                resources.updateConfiguration(config, resources.getDisplayMetrics());
                final androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(mContext, text_pop_N);
                popup.getMenuInflater().inflate(R.menu.popup_north, popup.getMenu());
                popup.show();
                popup.setOnMenuItemClickListener(new androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        text_pop_N.setText(item.getTitle());
                        return false;
                    }
                });
            }
        });

        // The picker opens on today's date, not the record's. English is applied through
        // LocaleHelper first, and updateDisplay restores strlan after writing the date.
        edittext_date_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LocaleHelper.setLocale(mContext,"en");
                Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(mContext,mDateSetListener,mYear,mMonth,mDay).show();
            }
        });
    }
    /**
     * Builds a date picker on today's date for DATE_DIALOG_ID; its result goes through the same
     * listener and updateDisplay as the date field's own picker.
     */
    public Dialog showDatePicker(int id) {
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(mContext, mDateSetListener, mYear, mMonth, mDay);

        }
        return null;

    }
    private void updateDisplay() {
        // The month name comes from the default locale's symbols, indexed by the zero-based month:
        // 2 gives the third name, "March" in English.
        String month_name = new DateFormatSymbols().getMonths()[mMonth];

        // e.g. day 5, month 2, year 1990 gives "5 March 1990", the space-separated form that the
        // save path splits.
        edittext_date_dialog.setText(mDay+" "+month_name+" "+mYear);
        // Restores the user's language after the English date text is written.
        LocaleHelper.setLocale(mContext,strlan);
    }
    /**
     * Copies the picked year, zero-based month and day into the fields, then writes the date text
     * through updateDisplay.
     */
    DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    updateDisplay();
                }
            };
}
