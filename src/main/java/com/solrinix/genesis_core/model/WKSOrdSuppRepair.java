/*
 * A serializable class with no members, carrying no data.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class WKSOrdSuppRepair implements Serializable {

}
