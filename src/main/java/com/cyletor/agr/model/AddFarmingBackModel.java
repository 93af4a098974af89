package com.cyletor.agr.model;

/**
 * Has no fields or methods, so an instance carries no data.
 */
public class AddFarmingBackModel {
}
