/*
 * Holds one parameter row as public fields; equality and hashing use paramNO, CO, Branch and
 * MODCODE as the key.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class AppParameter implements Serializable {

    public int recID;
    public int paramNO;
    public String CO;
    public String Branch;
    public String MODCODE;
    public String paramValue;

    public AppParameter(){

    }

    /**
     * recID and paramValue take no part here, so two rows with the same key but different values
     * compare equal.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppParameter appParam = (AppParameter) o;
        return paramNO == appParam.paramNO &&
                CO.equals(appParam.CO) &&
                Branch.equals(appParam.Branch) &&
                MODCODE.equals(appParam.MODCODE);
    }

    /**
     * Hashes the same four key fields in the same order as equals, so objects that compare equal
     * get one hash.
     */
    @Override public int hashCode() {
        int result = 0;
        result = 31 * result + paramNO;
        result = 31 * result + CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + MODCODE.hashCode();
        return result;
    }



}
