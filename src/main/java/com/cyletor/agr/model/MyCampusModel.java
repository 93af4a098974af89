/*
 * Declares an empty Serializable type with no fields, so serializing it carries no data.
 */
package com.cyletor.agr.model;

import java.io.Serializable;

public class MyCampusModel implements Serializable {
}
