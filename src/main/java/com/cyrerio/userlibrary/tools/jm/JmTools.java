package com.cyrerio.userlibrary.tools.jm;

import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs the parameters of a user-server request. To the caller's fields it adds service, os,
 * version (when known) and t (Unix seconds), then sign = lowercase hex md5 of
 * "k1=v1&k2=v2&...&key=SIGN_KEY" over every field but sign, keys in ascending order, null and
 * empty values left out. The user server recomputes it and refuses a mismatch.
 */
public class JmTools {

    /** Signing secret shared with the user server. */
    static final String SIGN_KEY = "USER_SIGN_KEY_PLACEHOLDER";

    /**
     * The signed parameters as a JSON object text (see buildMap).
     */
    public static String JM(Context context, HashMap<String, String> params, String service) {
        JSONObject json = new JSONObject(true);
        json.putAll(sign(context, params, service));
        return json.toJSONString();
    }

    /**
     * Turns the JSON of JM into a URL query "k1=v1&k2=v2..." (keys in order, URL-encoded).
     */
    public static String buildMap(String jm) {
        JSONObject json = JSONObject.parseObject(jm);
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, Object> entry : new TreeMap<>(json).entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(encode(entry.getKey())).append('=').append(encode(String.valueOf(entry.getValue())));
        }
        return query.toString();
    }

    /**
     * A new map holding the caller's non-null fields plus service, os, version, t and sign.
     */
    public static HashMap<String, String> sign(Context context, Map<String, String> params, String service) {
        HashMap<String, String> signed = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    signed.put(entry.getKey(), entry.getValue());
                }
            }
        }
        signed.put("service", service);
        signed.put("os", "1");
        String version = getVersion(context);
        if (version != null) {
            signed.put("version", version);
        }
        signed.put("t", String.valueOf(System.currentTimeMillis() / 1000));
        signed.remove("sign");
        signed.put("sign", signature(signed));
        return signed;
    }

    static String signature(Map<String, String> fields) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(fields).entrySet()) {
            if ("sign".equals(entry.getKey()) || entry.getValue() == null || entry.getValue().isEmpty()) {
                continue;
            }
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append("key=").append(SIGN_KEY);
        return md5(text.toString());
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String getVersion(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
