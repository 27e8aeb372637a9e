package com.solrinix.genpod.control;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Pairs a description with a bitmap; DESC starts empty rather than null. A Bitmap is not
 * Serializable, so DATA is written as PNG bytes after the other fields.
 */
public class BitmapDesc implements Serializable {
    public String DESC="";
    public transient Bitmap DATA;

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        if (DATA != null) DATA.compress(Bitmap.CompressFormat.PNG, 100, png);
        out.writeObject(png.toByteArray());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        byte[] png = (byte[]) in.readObject();
        DATA = png.length == 0 ? null : BitmapFactory.decodeByteArray(png, 0, png.length);
    }
}
