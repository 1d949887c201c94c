/*
 * Pins AccountUtils.getUserLogin to known digests, so a change to argument sorting, joining or hex
 * formatting, such as dropping leading zero digits, fails here.
 */
package com.cysarix.utils.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AccountUtilsTest {

    @Test
    public void userLoginIsSha1OfSortedJoinedStrings() throws Exception {
        // SHA-1 of "abc", joined from the sorted "a", "b", "c"
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", AccountUtils.getUserLogin("c", "a", "b"));
        // SHA-1 of "bhm" starts with zero bytes, which stay in the 40 hex digits
        assertEquals("0004af1d29b20c565e608b40905f010f88b26004", AccountUtils.getUserLogin("m", "h", "b"));
    }
}
