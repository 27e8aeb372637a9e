/*
 * A serializable record linking an AccessNo to a company, branch, ModCode and Option, plus recID.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SysAccess implements Serializable {

    public int AccessNo;
    public String Branch = "";
    public String CO = "";
    public String ModCode = "";
    public String Option = "";
    public int recID;
}
