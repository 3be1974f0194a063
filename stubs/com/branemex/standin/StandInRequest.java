// Part of the server stand-in (stands in for the app's servers): one decoded request.
package com.branemex.standin;

import java.util.Map;

public class StandInRequest {

    /** service name, e.g. Tianqi.Index */
    public final String service;
    /** request path, e.g. /V2/ */
    public final String path;
    /** the host the app named (X-Original-Host), or null */
    public final String originalHost;
    /** the parameters: decrypted from data/T, or the plain form and query */
    public final Map<String, String> params;

    public StandInRequest(String service, String path, String originalHost, Map<String, String> params) {
        this.service = service;
        this.path = path;
        this.originalHost = originalHost;
        this.params = params;
    }

    public String get(String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }

    /** true when a flag parameter such as hour24 is "1" (or a positive count) */
    public boolean flag(String key) {
        return intValue(key, 0) > 0;
    }

    public int intValue(String key, int fallback) {
        try {
            return Integer.parseInt(get(key).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
