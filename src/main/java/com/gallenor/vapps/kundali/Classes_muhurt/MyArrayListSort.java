/*
 * A standalone entry point that parses one fixed day-date string with the pattern "E dd MMM yyyy"
 * and discards the result.
 */
package com.gallenor.vapps.kundali.Classes_muhurt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class MyArrayListSort {

    public static void main(String[] args) throws ParseException {

        try {
            // Locale.ENGLISH lets "Thu" and "Jan" parse whatever the device locale is.
            new SimpleDateFormat("E dd MMM yyyy",Locale.ENGLISH).parse("Thu 25 Jan 2018");
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

}
