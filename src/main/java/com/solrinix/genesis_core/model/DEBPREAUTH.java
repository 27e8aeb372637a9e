/*
 * Declares no members; instances serialize with no field data.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class DEBPREAUTH implements Serializable {

}
