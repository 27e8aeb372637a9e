// Stand-in for the HiSense HK716 SDK's CashBox (com.hisense.pos.aidl), which is not served by any
// registry here. Written from its caller (MyAppActivity.cashBox), which calls no member of it.
package com.hisense.pos.aidl;

/** The HK716 cash drawer. */
public interface CashBox {
}
