/*
 * Appends three strings to a SpannableStringBuilder in argument order, the outer two coloured
 * transparent and the middle one white. Transparent text is still laid out, so the visible middle
 * part sits where it would with all three shown.
 */
package com.gallenor.vapps.kundali.Classes;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

public class Spannable_string {
    public static void spannableString(SpannableStringBuilder strbuilder, String str_left, String str_middle, String str_right) {

        SpannableString str_one = new SpannableString(str_left);
        str_one.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, str_one.length(), 0);
        strbuilder.append(str_one);

        SpannableString str_two = new SpannableString(str_middle);
        str_two.setSpan(new ForegroundColorSpan(Color.WHITE), 0, str_two.length(), 0);
        strbuilder.append(str_two);

        SpannableString str_three = new SpannableString(str_right);
        str_three.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, str_three.length(), 0);
        strbuilder.append(str_three);
    }
}
