/*
 * Sets a view's text size from the screen-size category in Splash1.screenSize_category, which must
 * be set before any of these methods run. Each method compares the category with the large, normal
 * and small Configuration constants and applies the matching size in scale-independent pixels. Any
 * other value leaves the size as it was. Every method returns 0.
 */
package com.gallenor.vapps.kundali.Classes;

import android.content.res.Configuration;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gallenor.vapps.kundali.Activity.Splash1;

public class Fontsize {

        /**
         * Body text: 27 for large or bigger, 20 for normal, 15 for small. The first test uses >=,
         * so an extra-large screen also gets 27.
         */
        public static int setFontsize(TextView textView){

                if(Splash1.screenSize_category>=Configuration.SCREENLAYOUT_SIZE_LARGE){
                        textView.setTextSize(27);
                }
                if(Splash1.screenSize_category==Configuration.SCREENLAYOUT_SIZE_NORMAL){
                        textView.setTextSize(20);
                }
                if(Splash1.screenSize_category==Configuration.SCREENLAYOUT_SIZE_SMALL){
                        textView.setTextSize(15);
                }
                return 0;
        }
        /**
         * The same 27, 20, 15 scale as setFontsize, applied to an EditText.
         */
        public static int setFontsize_Edittext(EditText textView){

                if(Splash1.screenSize_category>=Configuration.SCREENLAYOUT_SIZE_LARGE){
                        textView.setTextSize(27);
                }
                if(Splash1.screenSize_category==Configuration.SCREENLAYOUT_SIZE_NORMAL){
                        textView.setTextSize(20);
                }
                if(Splash1.screenSize_category==Configuration.SCREENLAYOUT_SIZE_SMALL){
                        textView.setTextSize(15);
                }
                return 0;
        }
        /**
         * A scale two points above body text: 29, 22 and 17.
         */
        public static int setFontsize_firstitem(TextView textView){

                if(Splash1.screenSize_category>=Configuration.SCREENLAYOUT_SIZE_LARGE){
                        textView.setTextSize(29);
                }
                if(Splash1.screenSize_category==Configuration.SCREENLAYOUT_SIZE_NORMAL){
                        textView.setTextSize(22);
                }
                if(Splash1.screenSize_category==Configuration.SCREENLAYOUT_SIZE_SMALL){
                        textView.setTextSize(17);
                }
                return 0;
        }

        /**
         * Radio buttons use the same 29, 22, 17 scale as setFontsize_firstitem.
         */
        public static int setFontsize_radiobtn(RadioButton radioButton){
                if(Splash1.screenSize_category>=Configuration.SCREENLAYOUT_SIZE_LARGE){
                        radioButton.setTextSize(29);
                }
                if(Splash1.screenSize_category==Configuration.SCREENLAYOUT_SIZE_NORMAL){
                        radioButton.setTextSize(22);
                }
                if(Splash1.screenSize_category==Configuration.SCREENLAYOUT_SIZE_SMALL){
                        radioButton.setTextSize(17);
                }
                return 0;
        }

        /**
         * Footer text matches body text on large or bigger screens (27) but is smaller elsewhere:
         * 16 on normal and 13 on small.
         */
        public static int setFontsize_footertext(TextView textView){
                if(Splash1.screenSize_category>=Configuration.SCREENLAYOUT_SIZE_LARGE){
                        textView.setTextSize(27);
                }
                if(Splash1.screenSize_category==Configuration.SCREENLAYOUT_SIZE_NORMAL){
                        textView.setTextSize(16);
                }
                if(Splash1.screenSize_category==Configuration.SCREENLAYOUT_SIZE_SMALL){
                        textView.setTextSize(13);
                }
                return 0;
        }
}
