/*
 * Checks Validator.isMobile with one accepted 11-digit number and one rejected for its second
 * digit.
 */
package com.cyletor.agr.util;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ValidatorTest {

    @Test
    public void mobile() {
        assertTrue(Validator.isMobile("13800138000"));
        assertFalse(Validator.isMobile("12800138000"));  // 第二位不是 3-9
    }
}
