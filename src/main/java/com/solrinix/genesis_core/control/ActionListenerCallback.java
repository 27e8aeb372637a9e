package com.solrinix.genesis_core.control;

import android.util.SparseArray;

/** Told the outcome of a session action such as SignOut. */
public interface ActionListenerCallback {
    /**
     * SignOut sends slot 0 as "0" and slot 1 as a short message.
     */
    void onActionComplete(SparseArray<String> results);

    void onActionError(Throwable t);
}
