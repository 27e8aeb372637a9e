/*
 * A serializable record of a RecID, a WH code and WHNAME.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SYSWH implements Serializable {

    public int RecID;
    public String WH = "";
    public String WHNAME = "";
}
