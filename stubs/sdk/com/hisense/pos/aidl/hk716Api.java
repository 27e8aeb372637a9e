// Stand-in for the HiSense HK716 SDK's service interface hk716Api (com.hisense.pos.aidl), which is not
// served by any registry here. Written from its callers (MyAppActivity.connHK716 / iniHK716, MyPrinter).
package com.hisense.pos.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The HK716 device service: cash drawer, line display, card reader and printer. The app gets it from
 * the binder of the bound HK716 service (package com.hisense.hk716api). Without that service nothing
 * binds, so the app never holds one.
 */
public interface hk716Api {

    CashBox getCashBox() throws RemoteException;

    LD getLd() throws RemoteException;

    MagCard getMagCard() throws RemoteException;

    Printer getPrinter() throws RemoteException;

    abstract class Stub {
        private static final String DESCRIPTOR = "com.hisense.pos.aidl.hk716Api";

        /**
         * The service's interface from its binder: the binder's own local interface when it has one,
         * otherwise null (this stand-in has no way to reach a remote HK716 service).
         */
        public static hk716Api asInterface(IBinder service) {
            if (service == null) {
                return null;
            }
            IInterface local = service.queryLocalInterface(DESCRIPTOR);
            if (local instanceof hk716Api) {
                return (hk716Api) local;
            }
            // Generated AIDL stubs wrap a remote binder in a proxy; this gives null.
            return null;
        }
    }
}
