/*
 * Holds a FROMQTY and TOQTY float pair with an int Points value for one stock item under a
 * RewardCode.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class POSVIPRewardDet implements Serializable {

    public String DESCRIPTION1 = "";
    public float FROMQTY;
    public String LINKCODE = "";
    public int Points;
    public int RecID;
    public String RewardCode = "";
    public String STOCKCODE = "";
    public float TOQTY;
}
