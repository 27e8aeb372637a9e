/*
 * Links one BARCODE string to a STOCKCODE and LINKCODE with a description.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class STKAltBarcodes implements Serializable {

    public String BARCODE = "";
    public String Branch = "";
    public String CO = "";
    public String DESCRIPTION1 = "";
    public String LINKCODE = "";
    public String STOCKCODE = "";
}
