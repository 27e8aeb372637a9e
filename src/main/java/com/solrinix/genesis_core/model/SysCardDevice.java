/*
 * A serializable card device record at a company branch: bank, issuer, device id and type, serial
 * number, host address, default till and MAC id, reference, unique id and status. RecID is the
 * only number.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SysCardDevice implements Serializable {

    public String BankName = "";
    public String Branch = "";
    public String CO = "";
    public String DefaultMACID = "";
    public String DefaultTill = "";
    public String DeviceID = "";
    public String DeviceType = "";
    public String HostAddress = "";
    public String Issuer = "";
    public int RecID;
    public String ReferenceID = "";
    public String SerialNo = "";
    public String Status = "";
    public String UniqueID = "";
}
