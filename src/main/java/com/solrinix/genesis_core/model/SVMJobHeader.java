/*
 * Holds a job header keyed by the int JobNo shared with SVMJobDetails, with contact, priority,
 * status, a TechCode, and schedule date and time kept as strings.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SVMJobHeader implements Serializable {

    public String Account = "";
    public String Contact = "";
    public String ContactPhone = "";
    public String Description = "";
    public int JobNo;
    public String JobType = "";
    public String LOBCODE = "";
    public String LogMethod = "";
    public String NOTES = "";
    public String Name = "";
    public String Priority = "";
    public String Reference = "";
    public String SCHEDULEDATE = "";
    public String SCHEDULETIME = "";
    public String Status = "";
    public String TechCode = "";
}
