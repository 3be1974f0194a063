// Part of the server stand-in (stands in for the app's servers): stable pseudo-random numbers
// derived from the request's values (city, date, ...), so the same question gets the same answer.
package com.branemex.standin;

public class Numbers {

    /** A number in [0, 1) fixed by the given parts */
    public static double unit(Object... parts) {
        long h = 1125899906842597L;
        for (Object part : parts) {
            String text = String.valueOf(part);
            for (int i = 0; i < text.length(); i++) {
                h = 31 * h + text.charAt(i);
            }
            h = 31 * h + '|';
        }
        h ^= h >>> 33;
        h *= 0xff51afd7ed558ccdL;
        h ^= h >>> 33;
        h *= 0xc4ceb9fe1a85ec53L;
        h ^= h >>> 33;
        return (h >>> 11) / (double) (1L << 53);
    }
}
