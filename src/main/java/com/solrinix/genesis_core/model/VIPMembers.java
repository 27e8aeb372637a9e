/*
 * A serializable class declaring nothing, so an instance carries no data.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class VIPMembers implements Serializable {

}
