package com.solrinix.genesis_core.control;

/** The document groups the sales statistics calls tell apart. */
public enum TXTP_GROUPS {
    /**
     * Declaration order fixes ordinal(): SALES is 0 and RETURNS is 1.
     */
    SALES,
    RETURNS
}
