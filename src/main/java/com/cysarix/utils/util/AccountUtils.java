/*
 * Builds a login hash: SHA-1 over the three inputs joined in sorted order, returned as lowercase
 * hex.
 */
package com.cysarix.utils.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class AccountUtils {

    public static String getUserLogin(String userName, String queryKey, String password) throws NoSuchAlgorithmException {
        String[] authorization = new String[3];
        authorization[0] = userName;
        authorization[1] = queryKey;
        authorization[2] = password;
        // Sorting makes argument order irrelevant, so "b", "c" and "a" join to "abc".
        Arrays.sort(authorization);
        String temp = "";
        for (String s : authorization) {
            temp = temp + s;
        }
        MessageDigest instance = MessageDigest.getInstance("SHA-1");
        instance.update(temp.getBytes());
        byte[] digest = instance.digest();
        // %040x restores the leading zeros that BigInteger drops, giving 40 hex digits.
        return String.format("%040x", new BigInteger(1, digest));
    }

}
