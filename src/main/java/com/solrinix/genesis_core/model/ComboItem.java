/*
 * Carries one title string and six subtext strings, each starting empty rather than null.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class ComboItem implements Serializable {

    public String subtext1 = "";
    public String subtext2 = "";
    public String subtext3 = "";
    public String subtext4 = "";
    public String subtext5 = "";
    public String subtext6 = "";
    public String title = "";
}
