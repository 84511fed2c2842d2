package com.brivivia.sdk.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money in yuan as text with two decimals, e.g. 128 gives "128.00".
 */
public class PriceFormatter {

    public static String format(double money) {
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
