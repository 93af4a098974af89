/*
 * An empty class with no fields or methods.
 */
package com.cyletor.agr.model;

public class StandardDTO {
}
