/*
 * Loads the saved session and chat state from private SharedPreferences into public fields once,
 * at construction; nothing in this class writes them back, so later changes to the preferences
 * need a new instance.
 */
package com.solrinix.genesis_core.control;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrinix.genesis_core.R;

/**
 * The values kept in the SharedPreferences named after app_name: the sign-in that AuthActivity
 * stores, the shortcut flag SplashActivity sets and the chat position GenChatService keeps.
 */
public class LOCAL_SESSION {

    public String APP_ID;
    public String APP_MODULE;
    public String SIGN_TIME;
    public String USERID;
    public String USERCODE;
    public String USERNAME;
    public String CO;
    public String BRANCH;
    public boolean ICON_CREATED;
    public String GENCHAT_TICKET;
    public String GENCHAT_KEYWORD;
    public long GENCHAT_LASTID;
    public long GENCHAT_LAST_TIME;

    public LOCAL_SESSION(Context context) {
        // The preference file is named by the app_name string resource, so a different value of
        // that resource reads a different, possibly empty, file.
        SharedPreferences data = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        // A missing key leaves its field at the default: an empty string, false for ICON_CREATED,
        // or 0 for the two GENCHAT longs.
        APP_ID = data.getString("APP_ID", "");
        APP_MODULE = data.getString("APP_MODULE", "");
        SIGN_TIME = data.getString("SIGN_TIME", "");
        USERID = data.getString("USERID", "");
        USERCODE = data.getString("USERCODE", "");
        USERNAME = data.getString("USERNAME", "");
        CO = data.getString("CO", "");
        BRANCH = data.getString("BRANCH", "");
        ICON_CREATED = data.getBoolean("ICON_CREATED", false);
        GENCHAT_TICKET = data.getString("GENCHAT_TICKET", "");
        GENCHAT_KEYWORD = data.getString("GENCHAT_KEYWORD", "");
        GENCHAT_LASTID = data.getLong("GENCHAT_LASTID", 0);
        GENCHAT_LAST_TIME = data.getLong("GENCHAT_LAST_TIME", 0);
    }
}
