// Stand-in for the HiSense HK716 SDK's MagCard (com.hisense.pos.aidl), which is not served by any
// registry here. Written from its caller (MyAppActivity.magCard), which calls no member of it.
package com.hisense.pos.aidl;

/** The HK716 magnetic card reader. */
public interface MagCard {
}
