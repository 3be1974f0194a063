/*
 * Null-tolerant string checks, copying text to the Android clipboard, and lowercase-hex SHA-256
 * digests and HMAC-SHA1/SHA256 signatures. getSHA256StrJava hexes its digest through the private
 * byte2Hex. hmacSha1 and hmacSha256 share hmacSha, which has its own lookup table. hash returns
 * raw digest bytes that toHex can render. No state is kept between calls.
 */
package com.branemex.weather.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class StringUtil {

    /**
     * Whitespace-only text counts as empty, because the check runs on the trimmed string; null
     * also gives true.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean equals(String str1, String string2) {
        // Two nulls are equal through the reference test, while a null first argument with a
        // non-null second gives false.
        return (str1 == string2) || (str1 != null && str1.equals(string2));
    }

    public static boolean equalsIgnoreCase(String str1, String str2) {
        // A null first argument always gives false, even when the second is also null.
        return str1 != null && str1.equalsIgnoreCase(str2);
    }

    public static boolean contains(String motherStr, String childStr) {
        // A null motherStr gives false, but a null childStr still reaches String.contains, which
        // throws NullPointerException.
        return motherStr != null && motherStr.contains(childStr);
    }

    //10.0℃的格式转成100
    public static int stringToInt(String temp) {
        // Every dot is removed before parsing, so "1.25" gives 125; any other non-digit, such as a
        // trailing unit sign, makes Integer.valueOf throw NumberFormatException.
        return Integer.valueOf(temp.replace(".", ""));
    }

    /**
     * 复制到剪切板
     *
     * @param context
     * @param info
     */
    public static void copyToClipboard(Context context, String info) {
        // Logs the text and puts it on the clipboard as plain text labelled "text"; copyToClip
        // below differs only in toasting through ToastUtil.
        ClipboardManager myClipboard;
        Logger.i("复制的信息是 text = " + info);
        myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText("text", info);
        myClipboard.setPrimaryClip(myClip);
        DisplayUtil.showToast(context, "文字信息已复制");
    }

    public static void copyToClip(Context context, String info) {
        ClipboardManager myClipboard;
        Logger.i("复制的信息是 text = " + info);
        myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText("text", info);
        myClipboard.setPrimaryClip(myClip);
        ToastUtil.showToast("已复制");
    }

    /**
     * Java 调用此方法生成sha256
     *
     * @param str
     * @return
     */
    public static String getSHA256StrJava(String str) {
        MessageDigest messageDigest;
        // Returned as "" when SHA-256 or UTF-8 is unavailable; otherwise it holds the 64 hex
        // characters of the 32-byte digest.
        String encodestr = "";
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(str.getBytes("UTF-8"));
            encodestr = byte2Hex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodestr;
    }

    /**
     * 将byte转为16进制
     *
     * @param bytes
     * @return
     */
    private static String byte2Hex(byte[] bytes) {
        // Masking with 0xFF reads negative bytes as 0 to 255, and single-digit results get a
        // leading zero, so 10 gives "0a" and (byte) 0xF3 gives "f3".
        StringBuffer stringBuffer = new StringBuffer();
        String temp = null;
        for (int i = 0; i < bytes.length; i++) {
            temp = Integer.toHexString(bytes[i] & 0xFF);
            if (temp.length() == 1) {
                //1得到一位的进行补0操作
                stringBuffer.append("0");
            }
            stringBuffer.append(temp);
        }
        return stringBuffer.toString();
    }

    public static String hmacSha1(String bodyKey, String content) {
        return hmacSha(bodyKey, content, "HmacSHA1");
    }

    public static String hmacSha256(String bodyKey, String content) {
        return hmacSha(bodyKey, content, "HmacSHA256");
    }

    private static String hmacSha(String bodyKey, String content, String algorithm) {
        try {
            // Key and content are both encoded as UTF-8. Any failure, including a null argument,
            // is rethrown wrapped in RuntimeException.
            SecretKeySpec signingKey = new SecretKeySpec(bodyKey.getBytes("UTF-8"), algorithm);
            Mac mac = Mac.getInstance(algorithm);
            mac.init(signingKey);
            byte[] rawHmac = mac.doFinal(content.getBytes("UTF-8"));

            byte[] hexArray = {
                    (byte) '0', (byte) '1', (byte) '2', (byte) '3',
                    (byte) '4', (byte) '5', (byte) '6', (byte) '7',
                    (byte) '8', (byte) '9', (byte) 'a', (byte) 'b',
                    (byte) 'c', (byte) 'd', (byte) 'e', (byte) 'f'
            };
            byte[] hexChars = new byte[rawHmac.length * 2];
            for (int j = 0; j < rawHmac.length; j++) {
                // The high and low nibbles each index the digit table: 0xA7 gives v = 167, 167 >>>
                // 4 = 10 ('a') and 167 & 0x0F = 7 ('7').
                int v = rawHmac[j] & 0xFF;
                hexChars[j * 2] = hexArray[v >>> 4];
                hexChars[j * 2 + 1] = hexArray[v & 0x0F];
            }
            return new String(hexChars);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static byte[] hash(String source) {
        try {
            // Raw 32-byte digest of the UTF-8 text, or null when SHA-256 is missing; toHex turns
            // it into text.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(source.getBytes(StandardCharsets.UTF_8));
            return md.digest();
        } catch (NoSuchAlgorithmException ignored) {
            return null;
        }
    }

    public static String toHex(byte[] bytesToDigest) {
        String hexStr;
        // Integer.toHexString sign-extends a negative byte, so (byte) 0x80 becomes "ffffff80" and
        // keeps only "80"; a positive byte such as 5 becomes "05".
        StringBuilder sb = new StringBuilder(bytesToDigest.length * 2);
        for (byte b : bytesToDigest) {
            hexStr = Integer.toHexString(b);
            if (hexStr.length() == 1) {
                sb.append("0");
            } else if (hexStr.length() == 8) {
                // 负数的字节只保留最后两位
                hexStr = hexStr.substring(6);
            }
            sb.append(hexStr);
        }
        return sb.toString().toLowerCase(Locale.getDefault());
    }

    public static String getString(String str) {
        return str == null ? "" : str;
    }
}
