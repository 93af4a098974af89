package com.cyletor.agr.util;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ValidatorTest {

    @Test
    public void mobile() {
        assertTrue(Validator.isMobile("13800138000"));
        assertTrue(Validator.isMobile("19912345678"));
        assertFalse(Validator.isMobile("12800138000"));  // 第二位不是 3-9
        assertFalse(Validator.isMobile("1380013800"));   // 10 位
        assertFalse(Validator.isMobile("138001380001")); // 12 位
        assertFalse(Validator.isMobile("1380013800a"));
        assertFalse(Validator.isMobile(""));
        assertFalse(Validator.isMobile(null));
    }

    @Test
    public void url() {
        assertTrue(Validator.isUrl2("http://192.168.1.10:8080/api/"));
        assertTrue(Validator.isUrl2("https://api.example.com"));
        assertFalse(Validator.isUrl2("ftp://api.example.com"));
        assertFalse(Validator.isUrl2("http://"));
        assertFalse(Validator.isUrl2("api.example.com"));
        assertFalse(Validator.isUrl2(null));
    }
}
