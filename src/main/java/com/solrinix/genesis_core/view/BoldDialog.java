package com.solrinix.genesis_core.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * The dialog every screen's helpers show. It has no title bar (each dialog layout draws its own
 * title) and its window sits where the gravity puts it.
 */
public class BoldDialog extends Dialog {

    public BoldDialog(Context context, int gravity) {
        super(context);
        // This must come before any content is set, because requestWindowFeature throws once the
        // content view exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // getWindow() may return null, in which case the gravity is simply not applied.
        if (window != null) {
            window.setGravity(gravity);
        }
    }
}
