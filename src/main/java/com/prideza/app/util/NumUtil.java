package com.prideza.app.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumUtil {

    /** Two-decimal money text, e.g. 12.5 -> "12.50". */
    public static String customFormat00(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /** Same for a number given as text; empty or non-numeric text counts as 0. */
    public static String customFormat00(String value) {
        try {
            return customFormat00(StringUtils.isEmptys(value) ? 0 : Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return customFormat00(0);
        }
    }

    /** Price text without "¥". */
    public static String getAmountSum00(double value) {
        return customFormat00(value);
    }

    public static String getAmountSum00(String value) {
        return customFormat00(value);
    }

    /** Distance in metres: "850m", "1.2km". */
    public static String getCalculationDistance(double meters) {
        if (meters < 1000) return (int) meters + "m";
        return new DecimalFormat("0.0").format(meters / 1000) + "km";
    }

    /** A count as text: below 10000 as is, above as "1.2万". */
    public static String getFabulousUi(int num) {
        if (num < 10000) return String.valueOf(Math.max(num, 0));
        return new BigDecimal(num).divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "万";
    }

    public static String getCommentNum(int num) {
        return getFabulousUi(num) + "评论";
    }

    public static String getCommentNumList(int num) {
        return "评论 " + getFabulousUi(num);
    }

    /** Chart value label: up to two decimals, no trailing zeros. */
    public static String datacheck(float value) {
        return new DecimalFormat("0.##").format(value);
    }
}
