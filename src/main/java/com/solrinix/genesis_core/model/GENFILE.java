/*
 * Holds a name and a folder flag, both set through the single constructor.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class GENFILE implements Serializable {

    public boolean folder;
    public String name = "";

    /**
     * Stores name as given, so null replaces the empty default.
     */
    public GENFILE(String name, boolean folder) {
        this.name = name;
        this.folder = folder;
    }
}
