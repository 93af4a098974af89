package com.cyletor.agr.model;

/**
 * 类描述：农户信息
 */
public class FarmerModel {
}
