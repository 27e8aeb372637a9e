/*
 * A serializable time-sheet entry for a job: JobNo, technician, account, contact details, job type
 * and bill code, plus start, log and completion dates and times. It keeps a float Hours alongside
 * a text TotalHours, and every string starts empty.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SVMTimeSheet implements Serializable {

    public String Account = "";
    public String BillCode = "";
    public String Category = "";
    public String Cellphone = "";
    public String Contact = "";
    public String DateComplete = "";
    public String DateLogged = "";
    public String DateStarted = "";
    public float Hours;
    public int JobNo;
    public String JobType = "";
    public String LOBCODE = "";
    public String Name = "";
    public String Notes = "";
    public int RecID;
    public String TechCode = "";
    public String TimeComplete = "";
    public String TimeLogged = "";
    public String TimeStarted = "";
    public String TotalHours = "";
}
