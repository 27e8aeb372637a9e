package com.solrinix.genesis_core.mlkit.vision.preference;

import android.content.Context;

/** The scanner's own preferences, kept in the app's default preferences file. */
public class PreferenceUtils {
    private static final String AUTO_ZOOM = "auto_zoom";

    /** Whether the scanner may zoom the camera by itself. Off unless the preference is set. */
    public static boolean shouldEnableAutoZoom(Context context) {
        // The file name is the package name plus "_preferences", the name of the default
        // preferences file, so settings written there are read here.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getBoolean(AUTO_ZOOM, false);
    }
}
