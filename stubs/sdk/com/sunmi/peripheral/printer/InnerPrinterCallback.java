// Stand-in for the Sunmi printer SDK's InnerPrinterCallback (com.sunmi.peripheral.printer), which is not
// served by any registry here. Written from its caller (MyAppActivity.innerPrinterCallback).
package com.sunmi.peripheral.printer;

/**
 * Told when the Sunmi printer service connects or goes away. With the stand-in InnerPrinterManager
 * the service never connects, so neither method is called.
 */
public abstract class InnerPrinterCallback {

    protected abstract void onConnected(SunmiPrinterService service);

    protected abstract void onDisconnected();
}
