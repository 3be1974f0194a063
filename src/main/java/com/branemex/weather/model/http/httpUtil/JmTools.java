/*
 * Builds the signed and encrypted form that the interceptor sends, and decrypts server replies.
 * encryptParams completes the parameter map with common fields, a timestamp in seconds and a
 * signature from NRJM. It then serializes the map to JSON and encrypts it through
 * encryptionEnhanced, whose key is derived from that timestamp. DecryptKey derives its key the
 * same way from a reply's T.
 */
package com.branemex.weather.model.http.httpUtil;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.branemex.weather.application.WeatherApplication;
import com.branemex.weather.util.jm.Security;
import com.branemex.weather.util.jm.Sorting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class JmTools {

    private static String encryptKey = "ENCRYPT_KEY_PLACEHOLDER";//加密密钥
    private static String signKEY = "SIGN_KEY_PLACEHOLDER";//签名密钥

    //取前16个字符
    public static String DKAETYA16(String source) {
        // Throws StringIndexOutOfBoundsException when source has fewer than 16 characters.
        return source.substring(0, 16);
    }

    public static HashMap<String, String> encryptParams(HashMap<String, String> params, String service) {
        // Seconds, not milliseconds: the same t goes into the signed fields, the key derivation
        // and the returned T, so the server can rebuild the key.
        long t = System.currentTimeMillis() / 1000;

        //提交公共的数据
        params.put("os", "1");
        params.put("version", getVersion());
        params.put("pid", "4");
        params.put("service", service);
        params.put("t", t + "");
        params.remove("s");//a reused map still holds the previous signature
        // The signature is computed after service and t are set, so it covers them too; the
        // caller's map is changed in place.
        params.put("s", NRJM(params, service));//签名

        Iterator iterator = params.keySet().iterator();
        JSONObject jsonObject = new JSONObject();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            jsonObject.put(key, params.get(key));
        }

        String result = encryptionEnhanced(t + "", jsonObject.toJSONString());

        HashMap<String, String> map = new HashMap<>();
        map.put("data", result);
        map.put("T", t + "");
        Log.e("http", "&data=" + result + "&" + "T=" + t);
        // Only data and T leave this method; the plain fields travel inside the ciphertext.
        return map;
    }


    private static String getVersion() {
        try {
            Context context = WeatherApplication.getApplication();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }


    public static String DecryptKey(JSONObject jsonObject) {
        String result = jsonObject.getString("result");
        // The key is the first 16 characters of md5(T + encryptKey), the same rule
        // encryptionEnhanced uses when sending.
        String mi_yao = DKAETYA16(Security.md5(jsonObject.getString("T") + encryptKey));
        return Security.decrypt(mi_yao, result);
    }

    /**
     * java版加密算法
     *
     * @param string 时间戳
     * @param text   待加密文本
     * @return 密文
     */
    public static String encryptionEnhanced(String string, String text) {
        String mi_yao = DKAETYA16(Security.md5(string + encryptKey));
        return Security.encrypt(mi_yao, text);
    }

    /**
     * java版
     * 参数签名
     *
     * @param para    参数
     * @param service 接口名
     * @return 签名
     */
    public static String NRJM(HashMap<String, String> para, String service) {
        List<String> keys = new ArrayList<String>();
        for (Object key : para.keySet()) {
            keys.add(key.toString());
        }
        // Only values are joined, with no key names, in the order Sorting.listSort gives the keys;
        // e.g. with keys ordered a, b and values 1, 2, the result is md5("12" + signKEY).
        keys = Sorting.listSort(keys);
        String value = "";
        for (String key : keys) {

            //a null value is left out, as the JSON that is sent leaves it out
            value = new StringBuilder(value).append(para.get(key) == null ? "" : para.get(key)).toString();
        }
        return Security.md5(value + signKEY);
    }

}
