// Stand-in for the Getui push SDK (com.igexin): no push server; push intents are sent by tests.
package com.igexin.push.util;

/** Helpers of the SDK's message encryption. */
public final class EncryptUtils {

    /** The SDK version this stand-in reports. */
    static final String VERSION = "2.12.5.0";

    private EncryptUtils() {
    }

    public static String getVersion() {
        return VERSION;
    }
}
