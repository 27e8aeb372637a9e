/*
 * Carries ten of DEBDISPDET's fields by the same names and types, without its keys, plus
 * NEWQUANTITY, which DEBDISPDET lacks.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class DispatchGrid implements Serializable {

    public String DESCRIPTION1 = "";
    public String DESCRIPTION2 = "";
    public float DISPATCHQTY;
    public float INVQTY;
    public String LINKCODE = "";
    public float NEWQUANTITY;
    public float SQMBOX;
    public String STOCKCODE = "";
    public String TILEITEM = "";
    public float UNITS;
    public String WH = "";
}
