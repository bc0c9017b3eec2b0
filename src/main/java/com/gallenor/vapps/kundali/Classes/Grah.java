/*
 * Derives labels for a chart: planet classes for a lagna, the gana of a nakshatra and the paya of
 * a rashi. getPlanets fills a prefixed planet list, sets an ishta planet and remedy text, and
 * wraps them in GrahData. gana and paya compare their input against built-in English name tables
 * after passing each name through translatedString. translatedString finds the string resource
 * whose English value equals its argument and reads that resource again after
 * LocaleHelper.setLocale with strlan. State carries across calls: the planet list and info only
 * grow, and paya leaves lagna at the matched sign number.
 */
package com.gallenor.vapps.kundali.Classes;

import android.app.Activity;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.gallenor.vapps.kundali.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;

public class Grah {
    /**
     * Holds every entry getPlanets adds, each prefixed "ausu:", "inausu:" or "neutral:"; it is
     * never cleared, so repeated calls on one object keep appending.
     */
    ArrayList<String> AusupiciousPlanet=new ArrayList<>();
    String sun="Sun";
    String moon="Moon";
    String mars="Mars";
    String mercury="Mercury";
    String jupiter="Jupiter";
    String venus="Venus";
    String saturn="Saturn";
    String ishta="";
    String remedy="";
    ArrayList<GrahData> info=new ArrayList<>();
    /**
     * Index plus one is the sign number that paya counts from, so Mesha is 1 and Meena is 12; the
     * order must not change.
     */
    String[] Rashi={"Mesha","Vrishabha","Mithuna","Kataka","Simha","Kanya","Thula","Vrichika","Dhanus","Makara","Kumbha","Meena"};
    /**
     * The three tables map a nakshatra to Dev, Manushya or Rakshas gana in gana; no name appears
     * in two tables, so at most one loop matches.
     */
    String[] arrgana1={"Ashwini","Mrigasira","Punarvasu","Pushyami","Hasta","Swathi","Anuradha","Shravana","Revathi"};
    String[] arrgana2={"Bharani","Rohini","Ardra","Purva Phalguni","Uttra Phalguni","Purva Ashadha","Uttra Ashadha","Purva Bhadrapada","Uttra Bhadrapada"};
    String [] arrgana3={"Ashlesha","Vishakha","Krithika","Chitra","Magha","Jyeshta","Moola","Dhanishta","Shatabhisha"};
    /**
     * Written only by paya, which leaves it at the number of the matched sign.
     */
    int lagna;

    Activity ac;
    /**
     * Language code passed to LocaleHelper.setLocale after each lookup in translatedString.
     */
    String strlan;
    public Grah(Activity ac,String strlan) {
        this.ac=ac;
        this.strlan=strlan;
    }

    /**
     * Adds seven entries for the given lagna, one per planet, and sets ishta and remedy. Example:
     * lagna 5 adds Sun, Jupiter, Mars and Mercury as ausu, Saturn and Moon as inausu and Venus as
     * neutral, with ishta Jupiter.
     */
    public ArrayList<GrahData> getPlanets(int lagna){
        // A lagna outside 1..12 adds nothing and leaves ishta and remedy at their previous values,
        // which are empty on a new object.
        switch (lagna)
        {
            case 1:
                AusupiciousPlanet.add("ausu:"+mars);
                AusupiciousPlanet.add("ausu:"+sun);
                AusupiciousPlanet.add("ausu:"+jupiter);
                AusupiciousPlanet.add("inausu:"+venus);
                AusupiciousPlanet.add("inausu:"+mercury);
                AusupiciousPlanet.add("neutral:"+moon);
                AusupiciousPlanet.add("neutral:"+saturn);
                ishta=sun;
                remedy="You should worship lord surya,it is beneficial for you.";
                break;
            case 2:
                AusupiciousPlanet.add("ausu:"+venus);
                AusupiciousPlanet.add("ausu:"+mercury);
                AusupiciousPlanet.add("ausu:"+saturn);
                AusupiciousPlanet.add("inausu:"+mars);
                AusupiciousPlanet.add("inausu:"+jupiter);
                AusupiciousPlanet.add("inausu:"+moon);
                AusupiciousPlanet.add("neutral:"+sun);
                ishta=mercury;
                remedy="You should worship lord ganesha,it is beneficial for you.";
                break;
            case 3:
                AusupiciousPlanet.add("ausu:"+mercury);
                AusupiciousPlanet.add("ausu:"+venus);
                AusupiciousPlanet.add("ausu:"+saturn);
                AusupiciousPlanet.add("inausu:"+moon);
                AusupiciousPlanet.add("inausu:"+sun);
                AusupiciousPlanet.add("inausu:"+mars);
                AusupiciousPlanet.add("neutral:"+jupiter);
                ishta=venus;
                remedy="You should worship maa laxmi,it is beneficial for you.";
                break;
            case 4:
                AusupiciousPlanet.add("ausu:"+moon);
                AusupiciousPlanet.add("ausu:"+mars);
                AusupiciousPlanet.add("ausu:"+jupiter);
                AusupiciousPlanet.add("inausu:"+sun);
                AusupiciousPlanet.add("inausu:"+mercury);
                AusupiciousPlanet.add("inausu:"+saturn);
                AusupiciousPlanet.add("neutral:"+venus);
                ishta=mars;
                remedy="You should worship lord hanuman,it is beneficial for you.";
                break;
            case 5:
                AusupiciousPlanet.add("ausu:"+sun);
                AusupiciousPlanet.add("ausu:"+jupiter);
                AusupiciousPlanet.add("ausu:"+mars);
                AusupiciousPlanet.add("ausu:"+mercury);
                AusupiciousPlanet.add("inausu:"+saturn);
                AusupiciousPlanet.add("inausu:"+moon);
                AusupiciousPlanet.add("neutral:"+venus);
                ishta=jupiter;
                remedy="You should worship lord vishnu,it is beneficial for you.";
                break;
            case 6:
                AusupiciousPlanet.add("ausu:"+mercury);
                AusupiciousPlanet.add("ausu:"+saturn);
                AusupiciousPlanet.add("ausu:"+venus);
                AusupiciousPlanet.add("inausu:"+mars);
                AusupiciousPlanet.add("inausu:"+moon);
                AusupiciousPlanet.add("inausu:"+sun);
                AusupiciousPlanet.add("neutral:"+jupiter);
                ishta=saturn;
                remedy="You should worship shani dev,it is beneficial for you.";
                break;
            case 7:
                AusupiciousPlanet.add("ausu:"+venus);
                AusupiciousPlanet.add("ausu:"+saturn);
                AusupiciousPlanet.add("ausu:"+mercury);
                AusupiciousPlanet.add("inausu:"+jupiter);
                AusupiciousPlanet.add("inausu:"+sun);
                AusupiciousPlanet.add("inausu:"+mars);
                AusupiciousPlanet.add("neutral:"+moon);
                ishta=saturn;
                remedy="You should worship shani dev,it is beneficial for you.";
                break;
            case 8:
                AusupiciousPlanet.add("ausu:"+mars);
                AusupiciousPlanet.add("ausu:"+jupiter);
                AusupiciousPlanet.add("ausu:"+moon);
                AusupiciousPlanet.add("inausu:"+mercury);
                AusupiciousPlanet.add("inausu:"+venus);
                AusupiciousPlanet.add("neutral:"+sun);
                AusupiciousPlanet.add("neutral:"+saturn);
                ishta=jupiter;
                remedy="You should worship lord vishnu,it is beneficial for you.";
                break;
            case 9:
                AusupiciousPlanet.add("ausu:"+jupiter);
                AusupiciousPlanet.add("ausu:"+mars);
                AusupiciousPlanet.add("ausu:"+sun);
                AusupiciousPlanet.add("inausu:"+venus);
                AusupiciousPlanet.add("inausu:"+moon);
                AusupiciousPlanet.add("neutral:"+mercury);
                AusupiciousPlanet.add("neutral:"+saturn);
                ishta=mars;
                remedy="You should worship lord hanuman,it is beneficial for you.";
                break;
            case 10:
                AusupiciousPlanet.add("ausu:"+saturn);
                AusupiciousPlanet.add("ausu:"+venus);
                AusupiciousPlanet.add("ausu:"+mercury);
                AusupiciousPlanet.add("inausu:"+moon);
                AusupiciousPlanet.add("inausu:"+sun);
                AusupiciousPlanet.add("inausu:"+jupiter);
                AusupiciousPlanet.add("neutral:"+mars);
                ishta=venus;
                remedy="You should worship maa laxmi,it is beneficial for you.";
                break;
            case 11:
                AusupiciousPlanet.add("ausu:"+saturn);
                AusupiciousPlanet.add("ausu:"+mercury);
                AusupiciousPlanet.add("ausu:"+venus);
                AusupiciousPlanet.add("inausu:"+moon);
                AusupiciousPlanet.add("inausu:"+sun);
                AusupiciousPlanet.add("neutral:"+jupiter);
                AusupiciousPlanet.add("neutral:"+mars);
                ishta=mercury;
                remedy="You should worship lord ganesha,it is beneficial for you.";
                break;
            case 12:
                AusupiciousPlanet.add("ausu:"+jupiter);
                AusupiciousPlanet.add("ausu:"+moon);
                AusupiciousPlanet.add("ausu:"+mars);
                AusupiciousPlanet.add("inausu:"+sun);
                AusupiciousPlanet.add("inausu:"+venus);
                AusupiciousPlanet.add("inausu:"+saturn);
                AusupiciousPlanet.add("neutral:"+mercury);
                ishta=moon;
                remedy="You should worship lord shiv,it is beneficial for you.";
                break;
        }
        // The one list is passed as all three lists, so each GrahData getter returns every
        // prefixed entry; the prefix is what separates the categories.
        GrahData gd=new GrahData(AusupiciousPlanet,AusupiciousPlanet,AusupiciousPlanet,ishta,remedy);

        // info also grows per call, so the returned list holds one GrahData per call made on this
        // object, each sharing the same planet list.
        info.add(gd);

        return info;
    }

    /**
     * Takes the text before the first "~" in g_nakshatra, trimmed, and returns the translated gana
     * name of the table that contains it, or an empty string when none does. Example: "Rohini ~ 2"
     * matches the second table and gives Manushya Gana when the names translate to themselves.
     */
    public String gana(String g_nakshatra) {

        String strResult = "";
        int i;
        for (i = 0; i < arrgana1.length; i++) {
                // The input must already be in the target language, since it is compared with the
                // translated table entry, not the English one.
                if (translatedString(arrgana1[i]).equals(g_nakshatra.split("~")[0].trim())) {
                    strResult= translatedString("Dev Gana");
                    break;
                }
        }
        // Each table is scanned even after an earlier match; because the tables share no names
        // this does not change the result.
        for (i = 0; i < arrgana2.length; i++) {
            if (translatedString(arrgana2[i]).equals(g_nakshatra.split("~")[0].trim())) {
                strResult = translatedString("Manushya Gana");
                break;
            }
        }
        for (i = 0; i < arrgana3.length; i++) {
            if (translatedString(arrgana3[i]).equals(g_nakshatra.split("~")[0].trim())) {
                strResult =translatedString("Rakshas Gana");
                break;
            }
        }
        return strResult;
    }

    /**
     * Overwrites the lagna field with lagnaSign, then counts forward from it to the sign whose
     * translated name equals rasi.
     */
    public String paya(String rasi, int lagnaSign) {
        lagna=lagnaSign;

        String g_paya="";
        // Starts at 1 so the lagna's own sign counts as the first house.
        int counter = 1;
        for (int i = 0; i < Rashi.length; i++) {
            // On a match i is the zero-based index; the inner loop first makes it the one-based
            // sign number to stop at.
            if (translatedString(Rashi[i]).equals(rasi.trim())) {
                // count houses from the lagna up to this rashi, wrapping after 12
                for (i += 1; lagna != i; counter++) {
                    lagna++;
                    // Wrapping keeps lagna in 1..12, so for a lagnaSign in that range the loop
                    // reaches i after at most 11 steps.
                    if (lagna > 12) {
                        lagna = 1;
                    }
                }
                // counter is 1 plus the forward steps, so it ranges over 1..12. Example: lagnaSign 10
                // with Mesha (i becomes 1) steps 10, 11, 12, 1, giving counter 4 and Iron. lagnaSign 1
                // with Mesha gives counter 1 and Gold.
                if (counter == 1 || counter == 6 || counter == 11) {
                    g_paya=translatedString("Gold");
                } else if (counter == 2 || counter == 5 || counter == 9) {
                    g_paya=translatedString("Silver");
                } else if (counter == 3 || counter == 7 || counter == 10) {
                    g_paya=translatedString("Copper");
                } else {
                    g_paya=translatedString("Iron");
                }
                // The break ends the outer loop; i was already changed by the inner loop, so
                // scanning must not go on.
                break;
            }

        }



        // Empty when rasi matches no sign.
        return g_paya;

    }

    /**
     * Maps English text to the same string in strlan by finding the resource whose English value
     * equals it. Returns the text itself when no resource matches. Each call scans every field of R.string,
     * and gana and paya call it once per candidate.
     */
    public String translatedString(String englishString) {
        // Assets and display metrics are reused so the English Resources differ from the app's
        // only in locale.
        Resources currentResources = ac.getResources();
        AssetManager assets = currentResources.getAssets();
        DisplayMetrics metrics = currentResources.getDisplayMetrics();

                /* Build English resources to look up the string's resource id. */
        Locale locale = new Locale("en");

        // This changes the process-wide default locale; it is set back on a match and on a miss.
        Locale.setDefault(locale);
        Configuration config = new Configuration(currentResources.getConfiguration());
        config.locale = locale;
        Resources currentResourcesEnglish = new Resources(assets, metrics, config);

        // Public static fields of R.string, one per string resource; Class.getFields gives no set
        // order, so when two resources share English text either may be chosen.
        Field[] fields = R.string.class.getFields();
        // loop over all fields
        for (Field field : fields) {

            // Looks up the id by field name against the English Resources so getString returns the
            // English value to compare.
            int resourceId = currentResourcesEnglish.getIdentifier(field.getName(),
                    "string", ac.getPackageName());
            if (currentResourcesEnglish.getString(resourceId).equals(englishString)) {

                int id = 0;
                try {
                    // Reads the static id value; the argument is ignored for a static field.
                    id = field.getInt(R.string.class);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Called before reading ac.getResources so the matched id is read after strlan has
                // been applied.
                LocaleHelper.setLocale(ac, strlan);

                return ac.getResources().getString(id);
            }
        }
        // No resource matches: the language is set back and the text is returned as it is.
        LocaleHelper.setLocale(ac, strlan);
        return englishString;
    }

}
