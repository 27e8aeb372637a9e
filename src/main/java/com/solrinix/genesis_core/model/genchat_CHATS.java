/*
 * Holds one chat message row: routing, status, interactive reply, location and media fields as
 * strings starting empty, plus a media file size and a long TIMESTAMP. Equality mostly rests on
 * TIMESTAMP, and RECID can only separate two rows that both carry a positive id. Hashing uses
 * TIMESTAMP, so equal rows hash alike.
 */
package com.solrinix.genesis_core.model;

public class genchat_CHATS {

    public int RECID;
    public String CO = "";
    public String TICKET = "";
    public String CODE = "";
    public String FROM = "";
    public String TO = "";
    public String TYPE = "";
    public String MESSENGER = "";
    public String USER = "";
    public String TRANSDATE = "";
    public String TRANSTIME = "";
    public String DTODATE = "";
    public String DTOTIME = "";
    public String DTOUSER = "";

    public String FORWARDED = "";
    public String FREQUENTLY_FORWARDED = "";
    public String CONTEXT_FROMCODE = "";
    public String CONTEXT_IDCODE = "";
    public String IS_LIVE_CHAT = "";

    public String STATUS = "";
    public String STATUSDATE = "";
    public String STATUSTIME = "";
    public String STATUSUSER = "";

    public String FROM_NAME = "";
    public String USER_NAME = "";
    public String MSG_TEXT = "";
    public String INTERACTIVE_TYPE = "";
    public String INTERACTIVE_REPLY_ID = "";
    public String INTERACTIVE_REPLY_TITLE = "";
    public String INTERACTIVE_PARENT_CODE = "";
    public String INTERACTIVE_ACTION_TYPE = "";

    public String LOCATION_NAME = "";
    public String LOCATION_ADDRESS = "";
    public String LOCATION_LONGITUDE = "";
    public String LOCATION_LATITUDE = "";

    public String MSG_EMOJI = "";
    public String MSG_MAIN_MSG = "";
    public String MSG_MEDIA_CAPTION = "";
    public String MSG_MEDIA_LINK = "";
    public String MSG_MEDIA_ID = "";
    public int MSG_MEDIA_FILESIZE;
    public String MSG_MEDIA_FILENAME = "";
    public String MSG_MEDIA_MIME = "";
    public String MSG_MEDIA_FILENAME2 = "";

    public String MSG_ERRORS = "";
    public String MSG_SENT = "";
    public String MSG_DELIVERED = "";
    public String MSG_READ = "";

    /**
     * Drives both equality and hashing, so changing it on a message already held in a hash-based
     * collection leaves the message filed under its old hash.
     */
    public long TIMESTAMP;

    public genchat_CHATS() {
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            // Worked cases: RECID 5 and 7 are unequal whatever their TIMESTAMP. RECID 5 and 0 with
            // equal TIMESTAMP are equal. RECID 5 and 5 still need an equal TIMESTAMP to be equal.
            genchat_CHATS that = (genchat_CHATS)o;
            // Record ids only decide when both sides have one
            if (this.RECID > 0 && that.RECID > 0 && this.RECID != that.RECID) {
                return false;
            } else {
                return this.TIMESTAMP == that.TIMESTAMP;
            }
        } else {
            return false;
        }
    }

    /**
     * Uses TIMESTAMP alone, since rows that are equal always share it.
     */
    public int hashCode() {
        return Long.hashCode(this.TIMESTAMP);
    }
}
