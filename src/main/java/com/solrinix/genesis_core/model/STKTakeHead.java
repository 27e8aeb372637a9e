/*
 * Holds a batch's counter, status and selection as strings, including BatchNo and CounterID, which
 * STKTakeCounts stores as ints.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class STKTakeHead implements Serializable {

    public String BatchNo = "";
    public String Branch = "";
    public String CO = "";
    public String CounterID = "";
    public String CounterName = "";
    public String ExtractSelection = "";
    public String LocalNumber = "";
    public String Status = "";
}
