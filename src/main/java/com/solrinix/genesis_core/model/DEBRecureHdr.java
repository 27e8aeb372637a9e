/*
 * Contains no fields or methods and so holds no state.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class DEBRecureHdr implements Serializable {

}
