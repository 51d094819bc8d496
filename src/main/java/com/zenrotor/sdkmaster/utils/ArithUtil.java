package com.zenrotor.sdkmaster.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for money.
 */
public class ArithUtil {
    /**
     * a × b without binary rounding error, e.g. 0.1 × 3 = 0.3.
     */
    public static double mul(double a, double b) {
        // Double.toString gives the shortest decimal form, so 0.1 enters as exactly 0.1 rather
        // than its binary value.
        return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b))).doubleValue();
    }
}
