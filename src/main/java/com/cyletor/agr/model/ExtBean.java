package com.cyletor.agr.model;

/**
 * Same device message "ext" object as the nested MqttMessageModel.ExtBean (data, dtp, dvr, id, ie,
 * sn, tm).
 */
public class ExtBean extends MqttMessageModel.ExtBean {
}
