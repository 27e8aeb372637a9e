/*
 * A serializable notes template: a NoteType, its Notes text and RecID.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class WKSNotesTemplates implements Serializable {

    public String NoteType = "";
    public String Notes = "";
    public int RecID;
}
