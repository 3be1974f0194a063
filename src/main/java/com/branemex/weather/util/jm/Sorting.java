package com.branemex.weather.util.jm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Key order of the request signature: ascending by character code, as the server sorts.
 */
public class Sorting {

    public static List<String> listSort(List<String> keys) {
        List<String> sorted = new ArrayList<>(keys);
        Collections.sort(sorted);
        return sorted;
    }
}
