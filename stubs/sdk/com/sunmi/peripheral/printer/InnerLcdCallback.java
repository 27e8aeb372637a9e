// Stand-in for the Sunmi printer SDK's InnerLcdCallback (com.sunmi.peripheral.printer), which is not
// served by any registry here. Written from its caller (MyAppActivity.myLCD).
package com.sunmi.peripheral.printer;

import android.os.IInterface;

/** Receives the result of a customer display (LCD) call; its implementations also give asBinder. */
public abstract class InnerLcdCallback implements IInterface {

    public abstract void onRunResult(boolean success);
}
