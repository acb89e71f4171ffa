package com.dordavan.hht6.util;

public class DateUtil {
    /**
     * A year of 365.25 days: 31,557,600,000 ms.
     */
    private static final double YEAR_MILLIS = 365.25 * 24 * 3600 * 1000;

    /** The age in years, with its fraction, of someone born at birth (epoch milliseconds). */
    public static double birth2Age(long birth) {
        return (System.currentTimeMillis() - birth) / YEAR_MILLIS;
    }
}
