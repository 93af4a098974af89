/*
 * Declares an empty class with no fields or methods.
 */
package com.cyletor.agr.model;

public class AlarmItemModel {
}
