/*
 * Loads the native library when the class initialises and caches getad's result in addd.
 */
package com.gallenor.vapps.kundali.Classes;

public class ApiKeys {

        static {
            System.loadLibrary("native-lib");
        }
        public static native String getad();

        public static String addd = getad();
}
