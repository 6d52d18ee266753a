/*
 * Pins down the validation and formatting rules of StringUtils, NumUtil and BigDecimalUtil by
 * asserting exact outputs for sample inputs, including the user-facing Chinese messages that ID
 * checks return.
 */
package com.prideza.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules that sign-up, attestation, prices and counts rest on. */
public class UtilRulesTest {

    @Test
    public void phoneNumbersAreElevenDigitsStartingWithOneAndThreeToNine() {
        // A second digit of 2 fails, as do ten digits or a trailing letter; resetPhone keeps the
        // first three and last four digits and masks the middle four, so 13800000000 becomes
        // 138****0000.
        assertTrue(StringUtils.isPhoneNumber("13800000000"));
        assertFalse(StringUtils.isPhoneNumber("12800000000"));
        assertFalse(StringUtils.isPhoneNumber("1380000000"));
        assertFalse(StringUtils.isPhoneNumber("1380000000a"));
        assertEquals("138****0000", StringUtils.resetPhone("13800000000"));
    }

    @Test
    public void idNumbersAreCheckedForLengthDateAreaAndCheckDigit() {
        // A lowercase x is accepted as the check digit. 440304199001011233 passes while
        // 440304199001011234 differs only in the last digit and fails the check-digit test.
        assertEquals("该身份证有效！", StringUtils.IDCardValidate("11010519491231002x"));
        assertEquals("该身份证有效！", StringUtils.IDCardValidate("440304199001011233"));
        assertEquals("身份证号码长度应该为18位。", StringUtils.IDCardValidate("11010519491231002"));
        assertEquals("身份证生日无效。", StringUtils.IDCardValidate("110105194902301233"));
        assertEquals("身份证地区编码错误。", StringUtils.IDCardValidate("990105194912310021"));
        assertEquals("身份证无效，不是合法的身份证号码", StringUtils.IDCardValidate("440304199001011234"));
    }

    @Test
    public void moneyCountsAndDistancesAreFormattedAsTheScreensShowThem() {
        assertEquals("12.50", NumUtil.customFormat00(12.5));
        assertEquals("0.00", NumUtil.customFormat00("abc"));
        // Metres are cut rather than rounded (850.7 gives 850m), and 1249 metres gives 1.2km;
        // counts switch to 万 above 9999, with 12999 shown as 1.2万.
        assertEquals("850m", NumUtil.getCalculationDistance(850.7));
        assertEquals("1.2km", NumUtil.getCalculationDistance(1249));
        assertEquals("9999", NumUtil.getFabulousUi(9999));
        assertEquals("1.2万", NumUtil.getFabulousUi(12999));
    }

    @Test
    public void decimalArithmeticRoundsHalfUpExceptTheCutForCounts() {
        assertEquals("0.67", BigDecimalUtil.div(2, 3, 2));
        // 29999 / 10000 = 2.9999 is cut down to 2, whereas div rounds 2 / 3 = 0.666… half up to
        // 0.67.
        assertEquals(2.0, BigDecimalUtil.divRoundDown(29999, 10000, 0), 0);
        assertEquals(0.3, BigDecimalUtil.sub(0.5, 0.2, 2), 0);
        assertEquals(39.9, BigDecimalUtil.mul(13.3, 3), 0);
    }
}
