package com.branemex.weather.util;

import com.branemex.weather.R;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class Utils {

    public static void closeCloseable(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * e.g. 512B, 1.50KB, 12.30MB, 1.00GB
     */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.CHINA, "%.2fKB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.CHINA, "%.2fMB", mb);
        }
        return String.format(Locale.CHINA, "%.2fGB", mb / 1024.0);
    }

    /**
     * Air quality level of an AQI value (HJ 633 bands), in the short form the screens build on:
     * one character for clean air ("空气" + 良), two for a pollution degree (轻度 + "污染").
     */
    public static String getAqiLevel(int aqi) {
        if (aqi <= 50) {
            return "优";
        } else if (aqi <= 100) {
            return "良";
        } else if (aqi <= 150) {
            return "轻度";
        } else if (aqi <= 200) {
            return "中度";
        } else if (aqi <= 300) {
            return "重度";
        }
        return "严重";
    }

    /**
     * Color resource of the AQI band.
     */
    public static int getAqiColor(int aqi) {
        if (aqi <= 50) {
            return R.color.common_aqi_1;
        } else if (aqi <= 100) {
            return R.color.common_aqi_2;
        } else if (aqi <= 150) {
            return R.color.common_aqi_3;
        } else if (aqi <= 200) {
            return R.color.common_aqi_4;
        } else if (aqi <= 300) {
            return R.color.common_aqi_5;
        }
        return R.color.common_aqi_6;
    }
}
