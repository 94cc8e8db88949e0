/*
 * Maps 0 to 25 onto uppercase letters, for example 2 becomes C; any other number throws.
 */
package com.health.eye.util;

public class NumberUtil {

    public static String numberToLetter(int number) {
        if (number < 0 || number > 25) {
            throw new IllegalArgumentException("数字必须在0-25范围内");
        }
        return String.valueOf((char) (number + 'A'));
    }
}
