// Stand-in for the HiSense HK716 SDK's printer interface (com.hisense.pos.aidl), which is not served by
// any registry here. Written from its caller (MyPrinter.TestPrint_HK716).
package com.hisense.pos.aidl;

import android.os.RemoteException;

/** The HK716 built-in receipt printer. */
public interface Printer {

    /** Prints the text; 0 means printed, any other value is the printer's error code. */
    int printText(String text) throws RemoteException;
}
