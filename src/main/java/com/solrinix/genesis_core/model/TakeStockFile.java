/*
 * A serializable record of a CODE, its CODETYPE, DESCRIPTION and PACKSIZE, plus RecID.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class TakeStockFile implements Serializable {

    public String CODE = "";
    public String CODETYPE = "";
    public String DESCRIPTION = "";
    public String PACKSIZE = "";
    public int RecID;
}
