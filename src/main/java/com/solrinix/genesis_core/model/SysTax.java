/*
 * A serializable tax entry: code, description, a float rate and recID.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SysTax implements Serializable {

    public int recID;
    public String taxCode = "";
    public String taxDesc = "";
    public float taxRate;
}
