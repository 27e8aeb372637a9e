/*
 * A serializable serial-number row tied to a document line: company, branch, till, TXTP,
 * transaction date, account, DOCNO and LINENO. It also holds the stock and link codes, the
 * SerialNo and a LinkedSerialNo, plus RecID.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class TempSerials implements Serializable {

    public String ACCOUNT = "";
    public String BRANCH = "";
    public String CO = "";
    public String DOCNO = "";
    public int LINENO;
    public String LINKCODE = "";
    public String LinkedSerialNo = "";
    public int RecID;
    public String STOCKCODE = "";
    public String SerialNo = "";
    public String TILLNO = "";
    public String TRANDATE = "";
    public String TXTP = "";
}
