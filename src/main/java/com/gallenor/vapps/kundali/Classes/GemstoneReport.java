/*
 * Builds a list describing a gemstone chosen by a numeric index, with a name, a description and a
 * bitmap decoded from drawable resources. getReportGemstone stores the Activity and language code
 * in fields, then picks the stone by index. Each English text is passed through translatedString,
 * which finds the string resource whose English value matches and returns that resource after
 * LocaleHelper.setLocale is called with the language code. Each result is wrapped in a
 * GemstoneData and appended to the instance's gemstones list.
 */
package com.gallenor.vapps.kundali.Classes;

import android.app.Activity;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import com.gallenor.vapps.kundali.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;

public class GemstoneReport {

    /**
     * Shared across calls: each getReportGemstone call on the same instance appends to this list
     * and returns it, so a second call yields two entries.
     */
    ArrayList<GemstoneData> gemstones = new ArrayList<>();
    String Description;
    String StoneName;
    Bitmap GemstoneImage;
    int index;
    String strlan;
    Activity ac;
    public GemstoneReport() {
    }
    /**
     * The arguments are not stored here. ac and strlan are set only by getReportGemstone, which
     * must run before translatedString.
     */
    public GemstoneReport(int index, Activity ac, String strlan) {
    }

    public ArrayList<GemstoneData> getReportGemstone(int index, Activity ac, String strlan) {
        this.index = index;
        this.ac = ac;
        this.strlan = strlan;

        // Twelve indices map to seven stones. Index 5 alone gives Ruby and 4 alone gives Pearl,
        // while the pairs 9 and 12, 1 and 8, 3 and 6, 2 and 7, and 10 and 11 each share a stone.
        // Any other index adds nothing, and the list comes back unchanged.
        switch (index) {

            case 5:
                StoneName = translatedString("Ruby");
                // The text passed to translatedString must equal a string resource's English value
                // exactly, including the line break, or the lookup returns null.
                Description = translatedString("Wear in ring finger with gold on Sunday \n" +
                        "Mantra-Om Hring Hraung Suryay Namah.");
                GemstoneImage = BitmapFactory.decodeResource(ac.getResources(), R.drawable.manik);
                GemstoneData gemstoneData = new GemstoneData(StoneName, Description, GemstoneImage);
                gemstones.add(gemstoneData);
                break;

            case 9:
            case 12:
                StoneName = translatedString("Yellow Sapphire");
                Description = translatedString("Wear in index finger with gold on Thursday \n" +
                        "Mantra-Om Hring Cling hung Brihsptye Namah.");
                GemstoneImage = BitmapFactory.decodeResource(ac.getResources(), R.drawable.pukhraj);
                GemstoneData gemstoneData9 = new GemstoneData(StoneName, Description, GemstoneImage);
                gemstones.add(gemstoneData9);
                break;
            case 4:
                StoneName = translatedString("Pearl");
                Description = translatedString("Wear in little finger with silver on Monday \n" +
                        "Mantra-Om Aing Kling Somay Namah.");
                GemstoneImage = BitmapFactory.decodeResource(ac.getResources(), R.drawable.moti);
                GemstoneData gemstoneData2 = new GemstoneData(StoneName, Description, GemstoneImage);
                gemstones.add(gemstoneData2);
                break;
            case 1:
            case 8:
                StoneName = translatedString("Red Coral");
                Description = translatedString("Wear in ring finger with copper on Tuesday \n" +
                        "Mantra-Om Hung Shring Bhaumay Namah.");
                GemstoneImage = BitmapFactory.decodeResource(ac.getResources(), R.drawable.munga);
                GemstoneData gemstoneData3 = new GemstoneData(StoneName, Description, GemstoneImage);
                gemstones.add(gemstoneData3);
                break;
            case 3:
            case 6:
                StoneName = translatedString("Embrald");
                Description = translatedString("Wear in little finger with gold or silver on Wednesday \n" +
                        "Mantra-Om Aing Shring Shring Budhay Namah.");

                GemstoneImage = BitmapFactory.decodeResource(ac.getResources(), R.drawable.panna);
                GemstoneData gemstoneData4 = new GemstoneData(StoneName, Description, GemstoneImage);
                gemstones.add(gemstoneData4);
                break;
            case 2:
            case 7:
                StoneName = translatedString("Diamond");
                Description = translatedString("Wear in middle finger with silver on Friday \n" +
                        "Mantra-Om Hring Shring Shukray Namah.");

                GemstoneImage = BitmapFactory.decodeResource(ac.getResources(), R.drawable.heera);
                GemstoneData gemstoneData5 = new GemstoneData(StoneName, Description, GemstoneImage);
                gemstones.add(gemstoneData5);
                break;
            case 10:
            case 11:
                StoneName = translatedString("Blue Sapphire");
                Description = translatedString("Wear in middle finger with silver on Saturday \n" +
                        "Mantra-Om Aing Hring Shring Shanaishchray Namah.");

                GemstoneImage = BitmapFactory.decodeResource(ac.getResources(), R.drawable.neelam);
                GemstoneData gemstoneData6 = new GemstoneData(StoneName, Description, GemstoneImage);
                gemstones.add(gemstoneData6);
                break;
            default:
                break;
        }
        return gemstones;
    }


    /**
     * Finds a string resource by its English text. A Resources object fixed to the en locale
     * resolves every R.string field, and the first field whose value equals the argument supplies
     * the id. For "Ruby", the field whose English value is exactly "Ruby" is found, and its id is
     * read from ac's resources after LocaleHelper.setLocale(ac, strlan). No match returns null,
     * and each call scans all R.string fields.
     */
    public String translatedString(String string) {


        Resources c = ac.getResources();
        AssetManager assetManager = c.getAssets();
        DisplayMetrics dislayMetrics = c.getDisplayMetrics();
        Locale locale = new Locale("en");
        // Changes the process-wide default locale to English, and nothing here restores it.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(c.getConfiguration());
        configuration.locale = locale;
        Resources r = new Resources(assetManager, dislayMetrics, configuration);
        Field[] fields = R.string.class.getFields();
        for (Field field : fields) {

            String englishText = r.getString(r.getIdentifier(field.getName(),
                    "string", ac.getPackageName()));

            if (englishText.equals(string)) {
                int value = 0;
                try {
                    // R.string fields are static, so the object passed to getInt is ignored and
                    // the field's resource id is returned.
                    value = field.getInt(R.string.class);

                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                LocaleHelper.setLocale(ac, strlan);
                return ac.getResources().getString(value);

            }
        }
        return null;
    }
}
