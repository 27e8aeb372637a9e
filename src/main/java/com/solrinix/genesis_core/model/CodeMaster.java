/*
 * A Serializable pair of code and description, both "" until set.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class CodeMaster implements Serializable {

    public String Code = "";
    public String Description = "";
}
