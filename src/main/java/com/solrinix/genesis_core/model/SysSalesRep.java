/*
 * A serializable sales rep record at a company branch: code, name, sales category and EarnComm as
 * strings, plus two ints, RecID and a numeric rep code.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SysSalesRep implements Serializable {

    public String Branch = "";
    public String CO = "";
    public String EarnComm = "";
    public int RecID;
    public String RepCode = "";
    public String RepName = "";
    public int SAPREPCODE;
    public String SalesCategory = "";
}
