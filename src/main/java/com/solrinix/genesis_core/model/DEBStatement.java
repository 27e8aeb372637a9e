/*
 * Groups account keys, FROM_AP and TO_AP strings, two float balances and a list.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DEBStatement implements Serializable {

    public String ACCOUNT = "";
    public String BRANCH = "";
    public float CLOSE_BALANCE;
    public String CO = "";
    public String FROM_AP = "";
    public float OPEN_BALANCE;
    public String TO_AP = "";
    /**
     * Starts as an empty ArrayList; Java serialization needs every element to be Serializable.
     */
    public List<Object> TRANSACTIONS = new ArrayList<>();
}
