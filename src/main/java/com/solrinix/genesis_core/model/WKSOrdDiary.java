/*
 * A serializable diary entry on a WKSNo order: title and notes, entry, due, completion and
 * transaction dates, the ONLAccount and a RecID.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class WKSOrdDiary implements Serializable {

    public String CompleteDate = "";
    public String DueDate = "";
    public String EntryDate = "";
    public String Notes = "";
    public String ONLAccount = "";
    public int RecID;
    public String Title = "";
    public String TranDate = "";
    public String WKSNo = "";
}
