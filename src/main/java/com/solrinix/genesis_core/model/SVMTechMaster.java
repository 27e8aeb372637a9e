/*
 * Holds one TechCode with names, contact strings and a GenesisUserCode; TechCode is the string
 * SVMJobHeader and SVMJobDetails also carry.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SVMTechMaster implements Serializable {

    public String Branch = "";
    public String CO = "";
    public String CellPhone = "";
    public String EMailAddy = "";
    public String GenesisUserCode = "";
    public int RecID;
    public String ShortName = "";
    public String TechCode = "";
    public String TechName = "";
}
