package com.branemex.weather.util;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;

public class JsonUtil {

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * @return null when the text is empty or is not JSON of that shape
     */
    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        if (json == null || json.trim().length() == 0) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            Logger.e("JSON 解析失败: " + e.getMessage());
            return null;
        }
    }
}
