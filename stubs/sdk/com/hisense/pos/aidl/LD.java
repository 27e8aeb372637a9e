// Stand-in for the HiSense HK716 SDK's LD (com.hisense.pos.aidl), which is not served by any registry
// here. Written from its caller (MyAppActivity.SetLCDText2Lines).
package com.hisense.pos.aidl;

import android.os.RemoteException;

/** The HK716 customer line display. */
public interface LD {

    void initLD(int baudRate) throws RemoteException;

    void cls() throws RemoteException;

    void displayText(int line, int column, byte[] text) throws RemoteException;
}
