// Stand-in for the Sunmi printer SDK's SunmiPrinterService (com.sunmi.peripheral.printer), which is not
// served by any registry here. Written from its callers (MyAppActivity and MyPrinter).
package com.sunmi.peripheral.printer;

import android.graphics.Bitmap;
import android.os.RemoteException;

/**
 * The Sunmi inner printer service, as the app calls it. Only a connected service would give an
 * instance, and the stand-in InnerPrinterManager never connects, so nothing here implements it.
 */
public interface SunmiPrinterService {

    void printerInit(InnerResultCallback callback) throws RemoteException;

    int getPrinterMode() throws RemoteException;

    void commitPrinterBuffer() throws RemoteException;

    void printText(String text, InnerResultCallback callback) throws RemoteException;

    void lineWrap(int lines, InnerResultCallback callback) throws RemoteException;

    void openDrawer(InnerResultCallback callback) throws RemoteException;

    void sendLCDCommand(int flag) throws RemoteException;

    void sendLCDString(String text, InnerLcdCallback callback) throws RemoteException;

    void sendLCDDoubleString(String topText, String bottomText, InnerLcdCallback callback) throws RemoteException;

    void sendLCDBitmap(Bitmap bitmap, InnerLcdCallback callback) throws RemoteException;
}
