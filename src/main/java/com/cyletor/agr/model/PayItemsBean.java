/*
 * Holds one payable item as plain mutable state: a String name, an int price and an int quantity,
 * plus six loosely typed Object fields. Each field has a getter and a setter, with no validation
 * and no derived values.
 */
package com.cyletor.agr.model;

public class PayItemsBean {

  private String productName;
  /**
   * Defaults to 0 until set. No unit or range is enforced here, so negative values are stored as
   * given.
   */
  private int productPrice;
  /**
   * Stored apart from the price, and nothing here multiplies the two, so any line total is left to
   * whoever reads this bean.
   */
  private int productQuantity;
  /**
   * Declared as Object, this field and the ones below accept any value, including null. Readers
   * must check the runtime type before casting.
   */
  private Object promotionAmount;
  private Object desc;
  private Object plotName;
  private Object facilityName;
  private Object userExpiryTime;
  private Object userExpiryTimestamp;

  public String getProductName() {
    return productName;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  public int getProductPrice() {
    return productPrice;
  }

  public void setProductPrice(int productPrice) {
    this.productPrice = productPrice;
  }

  public int getProductQuantity() {
    return productQuantity;
  }

  public void setProductQuantity(int productQuantity) {
    this.productQuantity = productQuantity;
  }

  public Object getPromotionAmount() {
    return promotionAmount;
  }

  public void setPromotionAmount(Object promotionAmount) {
    this.promotionAmount = promotionAmount;
  }

  public Object getDesc() {
    return desc;
  }

  public void setDesc(Object desc) {
    this.desc = desc;
  }

  public Object getPlotName() {
    return plotName;
  }

  public void setPlotName(Object plotName) {
    this.plotName = plotName;
  }

  public Object getFacilityName() {
    return facilityName;
  }

  public void setFacilityName(Object facilityName) {
    this.facilityName = facilityName;
  }

  public Object getUserExpiryTime() {
    return userExpiryTime;
  }

  public void setUserExpiryTime(Object userExpiryTime) {
    this.userExpiryTime = userExpiryTime;
  }

  public Object getUserExpiryTimestamp() {
    return userExpiryTimestamp;
  }

  public void setUserExpiryTimestamp(Object userExpiryTimestamp) {
    this.userExpiryTimestamp = userExpiryTimestamp;
  }
}
