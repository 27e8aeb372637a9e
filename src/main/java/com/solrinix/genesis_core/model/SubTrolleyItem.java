package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * A serializable record of Code, LinkCode, PARENT, StockCode and Title strings, each defaulting to
 * empty.
 */
public class SubTrolleyItem implements Serializable {

    public String Code = "";
    public String LinkCode = "";
    public String PARENT = "";
    public String StockCode = "";
    public String Title = "";
}
