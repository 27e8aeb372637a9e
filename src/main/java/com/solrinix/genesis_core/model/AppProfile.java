/*
 * Holds an application profile: server, account, primary database connection and audit fields, all
 * starting as empty strings. Identity rests on AppID and ServerCode alone, and toString builds a
 * display label from Account and Name.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

public class AppProfile implements Serializable {

    public int RecID;
    public String AppID = "";
    public String ServerCode = "";
    public String Account = "";
    public String ServerHost = "";
    public String ServerProtocol = "";
    public String Name = "";
    public String Primary_DB_HOST = "";
    public String Primary_DB_PORT = "";
    public String Primary_DB_USER = "";
    public String Primary_DB_PWD = "";
    public String Primary_DB_NAME = "";
    public String DTODATE = "";
    public String DTOTIME = "";
    public String DTOUSER = "";
    public String DTOMACID = "";

    public AppProfile() {
    }

    /**
     * Picks the label by which of Name and Account are non-empty. For example, Account "A1" with
     * Name "Shop" gives "A1 - Shop", Account "A1" alone gives "A1 - Genesis", and both empty gives
     * "Genesis".
     */
    public String toString() {
        if (!this.Name.isEmpty() && !this.Account.isEmpty()) {
            return this.Account + " - " + this.Name;
        } else if (!this.Name.isEmpty()) {
            return this.Name;
        } else if (!this.Account.isEmpty()) {
            return this.Account + " - Genesis";
        } else {
            return "Genesis";
        }
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            AppProfile that = (AppProfile) o;
            if (!Objects.equals(this.AppID, that.AppID)) {
                return false;
            } else {
                return Objects.equals(this.ServerCode, that.ServerCode);
            }
        } else {
            return false;
        }
    }

    /**
     * A null field hashes to 0, which matches the null-tolerant Objects.equals checks in equals.
     */
    public int hashCode() {
        int result = this.AppID != null ? this.AppID.hashCode() : 0;
        result = 31 * result + (this.ServerCode != null ? this.ServerCode.hashCode() : 0);
        return result;
    }
}
