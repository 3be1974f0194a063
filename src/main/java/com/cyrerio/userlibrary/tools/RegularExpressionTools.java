/*
 * Tells whether a string is a mainland mobile number by matching the whole string against one
 * precompiled pattern; null is rejected.
 */
package com.cyrerio.userlibrary.tools;

import java.util.regex.Pattern;

public class RegularExpressionTools {

    /** Mainland mobile number: 11 digits, "1" then 3-9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
