/*
 * A serializable branch record within a company: branch code, name and short name, four-line
 * business and postal addresses, telephone, fax, e-mail and website. It also holds BranchCategory,
 * BranchType, Licence, Online and TradingBranch values as strings. Every string starts empty, and
 * recID is the only number.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SysBranch implements Serializable {

    public String BRBusAddress1 = "";
    public String BRBusAddress2 = "";
    public String BRBusAddress3 = "";
    public String BRBusAddress4 = "";
    public String BREmail = "";
    public String BRFax = "";
    public String BRName = "";
    public String BRPostAddress1 = "";
    public String BRPostAddress2 = "";
    public String BRPostAddress3 = "";
    public String BRPostAddress4 = "";
    public String BRTel = "";
    public String BRWebSite = "";
    public String Branch = "";
    public String BranchCategory = "";
    public String BranchType = "";
    public String CO = "";
    public String Licence = "";
    public String Online = "";
    public String ShortName = "";
    public String TradingBranch = "";
    public int recID;
}
