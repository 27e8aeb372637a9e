/*
 * A serializable record holding only the Code and logo fields that TransType also has.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class TransType_Lite implements Serializable {

    public String Code = "";
    public int logo;
}
