package com.gallenor.vapps.kundali.Classes;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gallenor.vapps.kundali.Activity.Splash1;

public class Fontsize {

        public static int setFontsize(TextView textView){

                if(Splash1.screenSize_category>=3){
                        textView.setTextSize(27);
                }
                if(Splash1.screenSize_category==2){
                        textView.setTextSize(20);
                }
                if(Splash1.screenSize_category==1){
                        textView.setTextSize(15);
                }
                return 0;
        }
        public static int setFontsize_Edittext(EditText textView){

                if(Splash1.screenSize_category>=3){
                        textView.setTextSize(27);
                }
                if(Splash1.screenSize_category==2){
                        textView.setTextSize(20);
                }
                if(Splash1.screenSize_category==1){
                        textView.setTextSize(15);
                }
                return 0;
        }
        public static int setFontsize_firstitem(TextView textView){

                if(Splash1.screenSize_category>=3){
                        textView.setTextSize(29);
                }
                if(Splash1.screenSize_category==2){
                        textView.setTextSize(22);
                }
                if(Splash1.screenSize_category==1){
                        textView.setTextSize(17);
                }
                return 0;
        }

        public static int setFontsize_radiobtn(RadioButton radioButton){
                if(Splash1.screenSize_category>=3){
                        radioButton.setTextSize(29);
                }
                if(Splash1.screenSize_category==2){
                        radioButton.setTextSize(22);
                }
                if(Splash1.screenSize_category==1){
                        radioButton.setTextSize(17);
                }
                return 0;
        }

        public static int setFontsize_footertext(TextView textView){
                if(Splash1.screenSize_category>=3){
                        textView.setTextSize(27);
                }
                if(Splash1.screenSize_category==2){
                        textView.setTextSize(16);
                }
                if(Splash1.screenSize_category==1){
                        textView.setTextSize(13);
                }
                return 0;
        }
}
