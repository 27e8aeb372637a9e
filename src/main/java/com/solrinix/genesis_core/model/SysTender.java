/*
 * A serializable tender record for a company: type, description, form, code type and display
 * sequence, plus two account codes. ALLOWSUBTYPES is held as a string, alongside a RecID.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SysTender implements Serializable {

    public String ALLOWSUBTYPES = "";
    public String CO = "";
    public String CodeType = "";
    public int DisplaySeq;
    public String GLACNO = "";
    public int RecID;
    public String SAPGLCODE = "";
    public String TENDERDESC = "";
    public String TENDERTYPE = "";
    public String TenderForm = "";
}
