package com.cyletor.agr.model;

/**
 * The device's monitor video object, same shape as DeviceTypeNameBySnModel.monitorVOBean
 * (monitorId, monitorName, url).
 */
public class VoBean extends DeviceTypeNameBySnModel.monitorVOBean {
}
