/*
 * Adapts a key listener to MyAppActivity. Each instance captures an activity, two text fields, a
 * string, an int, a callback and a dialog. On each key event it passes all of them, followed by
 * the view, key code and event, to one activity method. Android reads the boolean that method
 * returns as whether the key event was consumed.
 */
package com.solrinix.genesis_core.model;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.control.ActionListenerCallback;
import com.solrinix.genesis_core.view.BoldDialog;

public final /* synthetic */  
        class MyAppActivity$$ExternalSyntheticLambda23
implements View.OnKeyListener {
    public final /* synthetic */ MyAppActivity f$0;
    public final /* synthetic */ TextInputEditText f$1;
    public final /* synthetic */ TextInputEditText f$2;
    public final /* synthetic */ String f$3;
    public final /* synthetic */ int f$4;
    public final /* synthetic */ ActionListenerCallback f$5;
    public final /* synthetic */ BoldDialog f$6;

    public /* synthetic */ MyAppActivity$$ExternalSyntheticLambda23(MyAppActivity myAppActivity, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, String str, int i, ActionListenerCallback actionListenerCallback, BoldDialog boldDialog) {
        this.f$0 = myAppActivity;
        this.f$1 = textInputEditText;
        this.f$2 = textInputEditText2;
        this.f$3 = str;
        this.f$4 = i;
        this.f$5 = actionListenerCallback;
        this.f$6 = boldDialog;
    }

    /**
     * The captured values keep their constructor order in this call, and the listener's own
     * arguments come after them.
     */
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        return this.f$0._lambda$SuperLogin$66$com_solrinix_genesis_core_model_MyAppActivity(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, view, i, keyEvent);
    }
}
