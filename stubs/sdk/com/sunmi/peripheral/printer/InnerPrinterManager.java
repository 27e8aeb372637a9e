// Stand-in for the Sunmi printer SDK's InnerPrinterManager (com.sunmi.peripheral.printer), which is not
// served by any registry here. Written from its callers (MyAppActivity.Binding / onDestroy).
package com.sunmi.peripheral.printer;

import android.content.Context;

/**
 * Binds an app to the Sunmi inner printer service. This machine is not a Sunmi device and has no
 * such service, so a bind never connects: bindService reports false and the callback's onConnected
 * is never called, which is what the SDK does on a device without the service.
 */
public class InnerPrinterManager {
    private static final InnerPrinterManager instance = new InnerPrinterManager();

    private InnerPrinterManager() {
    }

    public static InnerPrinterManager getInstance() {
        return instance;
    }

    /** There is no printer service to bind to, so nothing is bound and false comes back. */
    public boolean bindService(Context context, InnerPrinterCallback callback) {
        return false;
    }

    /** Nothing was bound, so there is nothing to unbind. */
    public boolean unBindService(Context context, InnerPrinterCallback callback) {
        return false;
    }
}
