/*
 * Pins the boundaries of getOffsetTime, in seconds. Anything up to 60, negatives included, is
 * "Just now"; after that the label names the largest whole unit, truncated down, so 7199 seconds
 * gives 1 hour(s) and Utils.YEAR - 1 gives 52 week(s).
 */
package vn.telnevia.adm.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void offsetTimeNamesTheLargestWholeUnit() {
        assertEquals("Just now", Utils.getOffsetTime(-5));
        assertEquals("Just now", Utils.getOffsetTime(60));
        assertEquals("1 minute(s)", Utils.getOffsetTime(61));
        assertEquals("59 minute(s)", Utils.getOffsetTime(3599));
        assertEquals("1 hour(s)", Utils.getOffsetTime(7199));
        assertEquals("23 hour(s)", Utils.getOffsetTime(86399));
        assertEquals("6 day(s)", Utils.getOffsetTime(604799));
        assertEquals("1 week(s)", Utils.getOffsetTime(604800));
        assertEquals("52 week(s)", Utils.getOffsetTime(Utils.YEAR - 1));
        assertEquals("1 year(s)", Utils.getOffsetTime(Utils.YEAR));
        assertEquals("9 year(s)", Utils.getOffsetTime(Utils.DECADE - 1));
        assertEquals("1 decade(s)", Utils.getOffsetTime(Utils.DECADE));
        // At 100 decades the label is an empty string.
        assertEquals("", Utils.getOffsetTime(100 * Utils.DECADE));
    }
}
