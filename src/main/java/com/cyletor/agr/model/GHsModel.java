/*
 * Declares a model type with no fields or methods, so instances hold no data.
 */
package com.cyletor.agr.model;

public class GHsModel {
}
