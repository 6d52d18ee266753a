package com.prideza.app.util;

import java.math.BigDecimal;

public class BigDecimalUtil {

    public static double mul(double v1, int v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /** v1 / v2 rounded half up to scale decimals, as text. */
    public static String div(double v1, double v2, int scale) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** v1 / v2 cut (not rounded) to scale decimals: 25000 / 10000 at scale 0 is 2, for "2W+". */
    public static double divRoundDown(double v1, double v2, int scale) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, BigDecimal.ROUND_DOWN).doubleValue();
    }

    public static double sub(double v1, double v2, int scale) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
