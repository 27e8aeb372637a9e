/*
 * Holds a GROUP code with its NAME and an int RecID.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class GENFORMGROUP implements Serializable {

    public String GROUP = "";
    public String NAME = "";
    public int RecID;
}
