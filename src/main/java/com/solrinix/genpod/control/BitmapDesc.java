package com.solrinix.genpod.control;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * Pairs a description with a bitmap; DESC starts empty rather than null.
 */
public class BitmapDesc implements Serializable {
    public String DESC="";
    public Bitmap DATA;
}
