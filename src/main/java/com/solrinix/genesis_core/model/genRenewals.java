/*
 * A serializable renewal row for a company branch: name, SERIALNO, LICENSEKEY and RENEWKEY, an int
 * PERIOD and a status. It records the activation date, time and method, a TIMESTAMP kept as a
 * string, and recID.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class genRenewals implements Serializable {

    public String BRANCH = "";
    public String CO = "";
    public String DATEACTIVATED = "";
    public String LICENSEKEY = "";
    public String METHODACTIVATED = "";
    public String NAME = "";
    public int PERIOD;
    public String RENEWKEY = "";
    public String SERIALNO = "";
    public String STATUS = "";
    public String TIMEACTIVATED = "";
    public String TIMESTAMP = "";
    public int recID;
}
