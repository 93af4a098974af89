package com.cyletor.agr.model;

/** A farm input (农资) item; same JSON shape as PropertyModel (id, name...). */
public class PropertyItem extends PropertyModel {
}
