package com.solrinix.genesis_core.control;

import com.hisense.pos.aidl.hk716Api;

/** The HiSense HK716 device service, set while the app is bound to it (null otherwise). */
public class HK716Defines {
    /**
     * Read it at each use, since binding and unbinding replace it.
     */
    public static hk716Api hk716ApiHandler = null;
}
