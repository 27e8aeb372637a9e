/*
 * Holds one scanned line against a GRV, with ordered, received, invoiced and scanned quantities as
 * floats and text fields starting empty. Equality and hashing use CO, BRANCH, TxTp, StockCode and
 * LinkCode, so rows differing only in quantities, LineNo, ScanCode or Notes compare equal. clone
 * gives a field-by-field copy.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

public class STKGRVDScan implements Serializable, Cloneable {

    public int RecID;
    public String CO = "";
    public String BRANCH = "";
    public String Account = "";

    public String TxTp = "";
    public final String GRVNo;
    public int LineNo;
    public String LinkCode;
    public String StockCode;
    public String Description1;
    public String PackSize;
    public String ScanCode;

    public float OrdQty;
    public float RecvQty;

    public float InvQty;
    public float ScanQty;

    public String Status;
    public String RetnClaim;
    public String Notes;
    public int Units;

    public STKGRVDScan() {
        this.GRVNo = "";
        this.LinkCode = "";
        this.StockCode = "";
        this.Description1 = "";
        this.PackSize = "";
        this.ScanCode = "";

        this.Status = "";
        this.RetnClaim = "";
        this.Notes = "";
    }

    /**
     * Objects.equals lets any of the five key fields be null without throwing, and two nulls count
     * as a match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        STKGRVDScan that = (STKGRVDScan) o;
        if (!Objects.equals(CO, that.CO)) return false;
        if (!Objects.equals(BRANCH, that.BRANCH)) return false;
        if (!Objects.equals(TxTp, that.TxTp)) return false;
        if (!Objects.equals(StockCode, that.StockCode)) return false;
        return Objects.equals(LinkCode, that.LinkCode);
    }

    @Override
    public int hashCode() {
        int result = CO != null ? CO.hashCode() : 0;
        result = 31 * result + (BRANCH != null ? BRANCH.hashCode() : 0);
        result = 31 * result + (TxTp != null ? TxTp.hashCode() : 0);
        result = 31 * result;
        result = 31 * result + (StockCode != null ? StockCode.hashCode() : 0);
        result = 31 * result + (LinkCode != null ? LinkCode.hashCode() : 0);
        return result;
    }

    /**
     * super.clone copies every field, so the clone shares String references with its source.
     * Strings are immutable, though, so reassigning a field on one copy leaves the other
     * untouched. The catch cannot run, because the class implements Cloneable.
     */
    @Override
    public STKGRVDScan clone() {
        try {
            return (STKGRVDScan) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
