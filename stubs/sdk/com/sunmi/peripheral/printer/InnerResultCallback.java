// Stand-in for the Sunmi printer SDK's InnerResultCallback (com.sunmi.peripheral.printer), which is not
// served by any registry here. Written from its callers (MyAppActivity.callback, MyPrinter).
package com.sunmi.peripheral.printer;

/** Receives the results of the printer service's calls. */
public abstract class InnerResultCallback {

    public abstract void onRunResult(boolean isSuccess);

    public abstract void onReturnString(String result);

    public abstract void onRaiseException(int code, String msg);

    public abstract void onPrintResult(int code, String msg);
}
