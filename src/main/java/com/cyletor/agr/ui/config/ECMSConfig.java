package com.cyletor.agr.ui.config;

/**
 * The news content service (ECMS): the list of a column's articles, paged by "start"/"limit".
 */
public class ECMSConfig {
    public static final String CONFIG_GET_CONTENT_LIST_URL = "https://203.0.113.1:8080/e/api/content/list";
}
