/*
 * A serializable record: a paramNO and its paramValue string for a company, branch and MODCODE,
 * plus recID.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SysParameter implements Serializable {

    public String Branch = "";
    public String CO = "";
    public String MODCODE = "";
    public int paramNO;
    public String paramValue = "";
    public int recID;
}
