/*
 * A serializable entry with code, description, value, category code and description, a Manufacture
 * string and an int logo.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class TransType implements Serializable {

    public String CategoryCode = "";
    public String CategoryDescription = "";
    public String Code = "";
    public String Description = "";
    public String Manufacture = "";
    public String Value = "";
    public int logo;
}
