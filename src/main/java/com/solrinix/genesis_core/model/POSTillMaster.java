/*
 * Holds a till's number, names, status, unlock key and CASHUPNO.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class POSTillMaster implements Serializable {

    public String Branch = "";
    public int CASHUPNO;
    public String CO = "";
    public String DefaultName = "";
    public String NAME = "";
    public int RecID;
    public String STATUS = "";
    /**
     * TILLNO is text, not a number, like the till fields in POSVoucher.
     */
    public String TILLNO = "";
    public String UNLOCKKEY = "";
}
