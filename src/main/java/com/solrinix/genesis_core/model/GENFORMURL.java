/*
 * Holds one titled URL line; GROUP matches the GROUP string in GENFORMGROUP.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class GENFORMURL implements Serializable {

    public String DESCRIPTION = "";
    public String GROUP = "";
    public int LINENO;
    public int RecID;
    public String TITLE = "";
    public String URL = "";
}
