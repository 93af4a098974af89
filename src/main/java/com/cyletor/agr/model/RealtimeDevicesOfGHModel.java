/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.cyletor.agr.model;

public class RealtimeDevicesOfGHModel{
}
