/*
 * Holds one generic history entry of action, status and codes, with five free TEXT strings and
 * five float VALUE slots.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class RunHistory implements Serializable {

    public String ACTION = "";
    public String Account = "";
    public String BRANCH = "";
    public String CO = "";
    /**
     * DTO is a single string here, not the DTODATE and DTOTIME split used elsewhere, though
     * DTOUSER also appears.
     */
    public String DTO = "";
    public String DTOUSER = "";
    public String Description1 = "";
    public String Description2 = "";
    public String LINKCODE = "";
    public String MODCODE = "";
    public String PriceCode = "";
    public String STATUS = "";
    public String STOCKCODE = "";
    public String TEXT1 = "";
    public String TEXT2 = "";
    public String TEXT3 = "";
    public String TEXT4 = "";
    public String TEXT5 = "";
    public String TXTP = "";
    public float VALUE1;
    public float VALUE2;
    public float VALUE3;
    public float VALUE4;
    public float VALUE5;
}
