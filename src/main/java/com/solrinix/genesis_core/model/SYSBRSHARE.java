/*
 * A serializable row pairing a CO and BRANCH with six SH-prefixed strings, each starting empty.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SYSBRSHARE implements Serializable {

    public String BRANCH = "";
    public String CO = "";
    public String SHCRD = "";
    public String SHDEB = "";
    public String SHGLG = "";
    public String SHPUR = "";
    public String SHSTK = "";
    public String SHVIP = "";
}
