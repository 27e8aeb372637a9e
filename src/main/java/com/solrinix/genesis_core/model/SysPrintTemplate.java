/*
 * Holds a print template with code, description, body, type, density and two CM_ float values. It
 * is identified by CODE alone and displays as its DESCRIPTION.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

public class SysPrintTemplate implements Serializable{

    public int RecID;
    public String CODE;
    public String DESCRIPTION;
    public String BODY;
    public String TYPE;
    public String DENSITY;
    public float CM_X;
    public float CM_Y;
    public boolean IsSystem;

    /**
     * Every field is first set to its default and CODE is overwritten last with the argument. This
     * makes the constructor match the no-argument one apart from CODE, and IsSystem starts true in
     * both.
     */
    public SysPrintTemplate(String code){
        CODE = "";
        DESCRIPTION = "";
        BODY = "";
        TYPE = "";
        DENSITY = "";
        CM_X = 0.0f;
        CM_Y = 0.0f;
        IsSystem = true;
        this.CODE = code;

    }
    public SysPrintTemplate(){
        CODE = "";
        DESCRIPTION = "";
        BODY = "";
        TYPE = "";
        DENSITY = "";
        CM_X = 0.0f;
        CM_Y = 0.0f;
        IsSystem = true;
    }

    @Override
    public String toString() {
        return this.DESCRIPTION;
    }



    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SysPrintTemplate that = (SysPrintTemplate) o;
        return Objects.equals(CODE, that.CODE);
    }

    @Override
    public int hashCode() {
        return CODE != null ? CODE.hashCode() : 0;
    }
}
