/*
 * Declares an empty public class with no fields or methods.
 */
package com.cyletor.agr.model;

public class Crosses {
}
