/*
 * Pairs a name string with a Bitmap image; both are kept by reference and can be replaced through
 * the setters.
 */
package com.gallenor.vapps.kundali.Classes;

import android.graphics.Bitmap;

public class LoadData {

    String GodName;
    Bitmap GodImage;

    public LoadData(String godName, Bitmap godImage) {
        GodName = godName;
        GodImage = godImage;
    }

    public Bitmap getGodImage() {
        return GodImage;
    }

    public String getGodName() {
        return GodName;
    }

    public void setGodImage(Bitmap godImage) {
        GodImage = godImage;
    }

    public void setGodName(String godName) {
        GodName = godName;
    }
}
