/*
 * Applies the same text-size scales as Fontsize but reads the category from
 * AstroSoft.screenSize_category, which must hold a value before these static methods run.
 * Large-or-bigger, normal and small screens each get a fixed size. A category matching none of
 * them, such as SCREENLAYOUT_SIZE_UNDEFINED, leaves the view's size unchanged. Every method
 * returns 0, and the constructor only stores a Context.
 */
package com.gallenor.vapps.kundali.Classes;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import app.astrosoft.ui.AstroSoft;

public class Fontsize_marriage_comp {

        Context context;

        public Fontsize_marriage_comp(Context context1){
                this.context=context1;
                }

        /**
         * Body text: 27 on large or extra-large screens (through the >= test), 20 on normal, 15 on
         * small.
         */
        public static int setFontsize(TextView textView){
                // The three ifs are not chained with else, but the three conditions are mutually
                // exclusive, so at most one size is applied.
                if(AstroSoft.screenSize_category>=Configuration.SCREENLAYOUT_SIZE_LARGE){
                        textView.setTextSize(27);
                }
                if(AstroSoft.screenSize_category==Configuration.SCREENLAYOUT_SIZE_NORMAL){
                        textView.setTextSize(20);
                }
                if(AstroSoft.screenSize_category==Configuration.SCREENLAYOUT_SIZE_SMALL){
                        textView.setTextSize(15);
                }
                return 0;
        }

        /**
         * The same 27, 20, 15 scale as setFontsize, for an EditText.
         */
        public static int setFontsize_Edittext(EditText textView){

                if(AstroSoft.screenSize_category>=Configuration.SCREENLAYOUT_SIZE_LARGE){
                        textView.setTextSize(27);
                }
                if(AstroSoft.screenSize_category==Configuration.SCREENLAYOUT_SIZE_NORMAL){
                        textView.setTextSize(20);
                }
                if(AstroSoft.screenSize_category==Configuration.SCREENLAYOUT_SIZE_SMALL){
                        textView.setTextSize(15);
                }
                return 0;
        }
        /**
         * A scale two points above setFontsize: 29, 22 and 17.
         */
        public static int setFontsize_firstitem(TextView textView){

                if(AstroSoft.screenSize_category>=Configuration.SCREENLAYOUT_SIZE_LARGE){
                        textView.setTextSize(29);
                }
                if(AstroSoft.screenSize_category==Configuration.SCREENLAYOUT_SIZE_NORMAL){
                        textView.setTextSize(22);
                }
                if(AstroSoft.screenSize_category==Configuration.SCREENLAYOUT_SIZE_SMALL){
                        textView.setTextSize(17);
                }
                return 0;
        }

        /**
         * Radio buttons use the 29, 22, 17 scale of setFontsize_firstitem.
         */
        public static int setFontsize_radiobtn(RadioButton radioButton){
                if(AstroSoft.screenSize_category>=Configuration.SCREENLAYOUT_SIZE_LARGE){
                        radioButton.setTextSize(29);
                }
                if(AstroSoft.screenSize_category==Configuration.SCREENLAYOUT_SIZE_NORMAL){
                        radioButton.setTextSize(22);
                }
                if(AstroSoft.screenSize_category==Configuration.SCREENLAYOUT_SIZE_SMALL){
                        radioButton.setTextSize(17);
                }
                return 0;
        }

        /**
         * Footer scale 27, 16, 13: equal to body text on large screens and smaller on normal and
         * small ones.
         */
        public static int setFontsize_footertext(TextView textView){
                if(AstroSoft.screenSize_category>=Configuration.SCREENLAYOUT_SIZE_LARGE){
                        textView.setTextSize(27);
                }
                if(AstroSoft.screenSize_category==Configuration.SCREENLAYOUT_SIZE_NORMAL){
                        textView.setTextSize(16);
                }
                if(AstroSoft.screenSize_category==Configuration.SCREENLAYOUT_SIZE_SMALL){
                        textView.setTextSize(13);
                }
                return 0;
        }
}
