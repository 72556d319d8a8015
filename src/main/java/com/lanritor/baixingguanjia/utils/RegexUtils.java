package com.lanritor.baixingguanjia.utils;

/**
 * Checks of typed text.
 */
public class RegexUtils {

    /** A mainland mobile number: 11 digits, 1 then 3-9. */
    public static boolean isMobileExact(CharSequence input) {
        return input != null && input.toString().matches("1[3-9][0-9]{9}");
    }
}
