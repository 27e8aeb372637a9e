/*
 * A Serializable record made only of public fields. Every text field starts as "" and RecID as 0,
 * so a new instance reads as empty values rather than nulls.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class AppTrigger implements Serializable {

    public String ACCOUNT = "";
    public String BRANCH = "";
    public String CO = "";
    public String DOCNO = "";
    public String DTO = "";
    public String LINKCODE = "";
    public String PARAM_1 = "";
    public String PARAM_2 = "";
    public String PARAM_3 = "";
    public String PARAM_4 = "";
    public String PARAM_5 = "";
    public String REQ_DATE = "";
    public String REQ_TIME = "";
    public String REQ_USER = "";
    public String RES_DATE = "";
    public String RES_MSG = "";
    public String RES_TIME = "";
    public String RES_USER = "";
    /**
     * The only numeric field; 0 until it is set.
     */
    public int RecID;
    public String STATUS = "";
    public String STOCKCODE = "";
    public String TASK = "";
    public String TASK_ACTION = "";
    public String TXTP = "";
}
