package com.cyletor.agr.oss.model;

/**
 * The object key and local file of the next OSS upload; set by the uploading screen before
 * Initialicloud.initSamples() builds the PutObject.
 */
public class Paramet {

    public static String uploadObject;
    public static String uploadFilePath;
}
