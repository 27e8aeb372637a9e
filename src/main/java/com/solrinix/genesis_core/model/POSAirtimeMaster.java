/*
 * Holds a category code and description with a discount type string and float value, a VATCode and
 * a manufacturer.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class POSAirtimeMaster implements Serializable {

    public String Branch = "";
    public String CO = "";
    public String CatCode = "";
    public String CatDescription = "";
    public String DiscType = "";
    public float DiscValue;
    public String Manufacturer = "";
    public int RecID;
    public String VATCode = "";
}
