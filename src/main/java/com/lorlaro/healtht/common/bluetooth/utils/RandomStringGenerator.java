/*
 * Returns a string of the requested length, each character drawn uniformly from 62 letters and
 * digits by one shared SecureRandom.
 */
package com.lorlaro.healtht.common.bluetooth.utils;

import java.security.SecureRandom;

public class RandomStringGenerator {

    private static final String UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String LOWER = UPPER.toLowerCase();
    private static final String DIGITS = "0123456789";

    private static final String ALL = UPPER + LOWER + DIGITS;

    private static SecureRandom random = new SecureRandom();

    public static String generate(int length) {
        // Zero gives an empty string; a negative length throws from the StringBuilder constructor.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(ALL.charAt(random.nextInt(ALL.length())));
        }
        return sb.toString();
    }

}
