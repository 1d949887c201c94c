package com.cysarix.utils.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AccountUtilsTest {

    @Test
    public void userLoginIsSha1OfSortedJoinedStrings() throws Exception {
        // SHA-1 of "abc", joined from the sorted "a", "b", "c"
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", AccountUtils.getUserLogin("c", "a", "b"));
    }
}
