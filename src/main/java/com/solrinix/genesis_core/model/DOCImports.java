/*
 * Pairs a TXTP and DOCNO with a BASETXTP and BASEDOC, the same pairing STKDocHead holds.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class DOCImports implements Serializable {

    public String BASEDOC = "";
    public String BASETXTP = "";
    public String BRANCH = "";
    public String CO = "";
    public String DOCNO = "";
    public String TXTP = "";
    public int recID;
}
