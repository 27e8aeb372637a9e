/*
 * A serializable trolley line: a supplier code, stock and link codes, a variant and a float Units
 * count. It has getters for every field except SuppCode. The fields are public too, so callers can
 * read or change them directly and the getters add no checks.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class TrolleyItem implements Serializable {

    public String SuppCode = "";
    public String StockCode = "";
    public String LinkCode = "";
    public String Variant = "";
    public float Units;

    public String getStockCode() {
        return StockCode;
    }

    public String getLinkCode() {
        return LinkCode;
    }

    public String getVariant() {
        return Variant;
    }

    public float getUnits() {
        return Units;
    }
}
