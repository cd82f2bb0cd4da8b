/*
 * MD5 digest as lowercase hex.
 */
package com.brilavan.core.common.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of the string's UTF-8 bytes as 32 lowercase hex digits. %032x restores leading zeros that
 * BigInteger drops, and "hello" gives 5d41402abc4b2a76b9719d911017c592.
 */
public class p {
    public static String d(String input) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(input.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
