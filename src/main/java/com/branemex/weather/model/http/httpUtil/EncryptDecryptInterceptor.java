/*
 * Rewrites the parameters of each outgoing request before it is sent. intercept first gathers the
 * parameters into a map via resetParams: query values for GET, or form fields for a FormBody under
 * POST, PUT, DELETE or PATCH. It adds pid, os and version, and when isEncrypt is set JmTools
 * replaces the map with an encrypted data field and a timestamp T. resetRequest then writes the
 * map back as a new FormBody, while readResponseStr and isPlaintext read a buffered response body
 * as text.
 */
package com.branemex.weather.model.http.httpUtil;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.branemex.weather.application.WeatherApplication;
import com.branemex.weather.util.JsonUtil;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 对请求参数进行加工和加密操作
 */

public class EncryptDecryptInterceptor implements Interceptor {

    /**
     * Set once by the constructor; when false, the server receives the plain fields plus the base
     * parameters.
     */
    private boolean isEncrypt = true;//是否需要加密

    public EncryptDecryptInterceptor(boolean isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        // The map is taken from the original request first, since resetRequest copies it into the
        // replacement body.
        Request request = chain.request();

        //返回加工后的请求参数
        HashMap<String, String> hashMap = resetParams(request);

        //重置请求体
        request = resetRequest(request, hashMap);

        //获取响应值
        if (request != null) {
            Response response = chain.proceed(request);
            if (response != null) {
                return response;
            } else {
                throw new RuntimeException("Response返回值不能为空");
            }
        } else {
            throw new RuntimeException("Request返回值不能为空");
        }
    }

    //对参数统一加工处理
    private HashMap<String, String> resetParams(Request request) {
        // Example: a form POST with city=X gives {city=X, pid=4, os=1, version=...}, and with
        // encryption on it then becomes only {data=..., T=...}.
        String method = request.method();
        HashMap<String, String> finalParams = null;
        if ("GET".equals(method)) {
            finalParams = doGet(request);
        } else if ("POST".equals(method) || "PUT".equals(method) || "DELETE".equals(method) || "PATCH".equals(method)) {
            RequestBody requestBody = request.body();
            // 只处理表单请求体
            if (requestBody != null) {
                // Retrofit @FormUrlEncoded calls build a FormBody and take this branch; any other
                // body leaves finalParams null.
                if (requestBody instanceof FormBody) {
                    finalParams = doForm(request);
                }
            }
        }

        //添加base参数（APP版本等）
        finalParams = addBaseParams(finalParams);

        //如果需要加密，则对参数进行加密处理
        Log.d("发送method=",request.url()+"="+JsonUtil.toJson(finalParams));
        if (isEncrypt) {
            // The service value passed on is the text after the first '=' in the full URL, e.g.
            // Tianqi.World for V2/?service=Tianqi.World when the base URL holds no '='.
            finalParams = encryptParams(request, finalParams);
        }
        return finalParams;
    }

    //GET请求
    private HashMap<String, String> doGet(Request request) {
        HashMap<String, String> params = new HashMap<String, String>();
        // 把参数放入到一个map中进行保存
        HttpUrl httpUrl = request.url();
        // Each distinct name appears once in the set; the loop pairs the i-th name with the value
        // of the i-th query parameter.
        Set<String> paramsNameSet = httpUrl.queryParameterNames();
        if (paramsNameSet != null) {
            Iterator<String> it = paramsNameSet.iterator();
            int i = 0;
            while (it.hasNext()) {
                String paramsName = it.next();
                String paramsValue = httpUrl.queryParameterValue(i);
                params.put(paramsName, paramsValue);
                i++;
            }
        }
        return params;
    }

    //POST请求,带参数
    private HashMap<String, String> doForm(Request request) {
        HashMap<String, String> params = new HashMap<String, String>();
        FormBody formBody = null;
        try {
            formBody = (FormBody) request.body();
        } catch (ClassCastException e) {

        }
        if (formBody != null) {
            int size = formBody.size();
            if (size > 0) {
                // A repeated field name keeps only its last value, as put overwrites.
                for (int i = 0; i < size; i++) {
                    params.put(formBody.name(i), formBody.value(i));
                }
            }
        }
        return params;
    }

    //接口参数重置
    private Request resetRequest(Request request, HashMap<String, String> params) {
        String method = request.method();
        if ("POST".equals(method) || "PUT".equals(method) || "DELETE".equals(method) || "PATCH".equals(method)) {
            RequestBody requestBody = request.body();
            // Only a FormBody under these methods is rebuilt; the new body holds exactly the map's
            // entries, so with encryption on it carries just data and T.
            if (requestBody != null && requestBody instanceof FormBody) {
                FormBody.Builder newBody = new FormBody.Builder();
                Set<Map.Entry<String, String>> entrySet = params.entrySet();
                for (Map.Entry<String, String> entry : entrySet) {
                    newBody.add(entry.getKey(), entry.getValue());
                }
                Request.Builder requestBuilder = request.newBuilder();
                // newBuilder keeps the URL and headers; method() swaps in the new body under the
                // same HTTP method.
                request = requestBuilder.method(method, newBody.build()).build();
            }
        }
        return request;
    }


    //添加加密过程中的一些base参数
    private HashMap<String, String> addBaseParams(HashMap<String, String> params) {
        //提交公共的数据
        params.put("pid", "4");
        // JmTools.encryptParams puts the same three values again, so these are what the server
        // receives only when encryption is off.
        params.put("os", "1");
        params.put("version", getVersion());
        return params;
    }

    //对参数进行加密
    public static HashMap<String, String> encryptParams(Request request, HashMap<String, String> params) {
        //加密住执行的正式操作
        return JmTools.encryptParams(params, request.url().toString().split("=")[1].trim());
    }


    /**
     * 获取响应数据字符串
     *
     * @param response 响应
     * @return 响应字符串, 需要链式过滤
     */
    private String readResponseStr(Response response) {
        String bodyStr = null;
        ResponseBody body = response.body();
        BufferedSource source = body.source();
        try {
            // Requesting Long.MAX_VALUE bytes pulls the whole body into the buffer; if that fails,
            // null is returned.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (Exception e) {
            e.printStackTrace();
            return bodyStr;
        }
        Buffer buffer = source.buffer();
        if (isPlaintext(buffer)) {
            MediaType contentType = body.contentType();
            Charset charset = Charset.forName("UTF-8");
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            // Reading a clone leaves the buffer full, so the body can still be read later; UTF-8
            // applies when Content-Type names no charset.
            bodyStr = buffer.clone().readString(charset);
        }
        return bodyStr;
    }


    /**
     * 字符串明文判定
     *
     * @param buffer 字符源
     * @return 是否明文
     */
    static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // At most 64 bytes and 16 code points are checked; a 10-byte body copies 10 bytes and
            // the loop ends once prefix is exhausted.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // A control character other than whitespace such as tab or newline marks the body
                // as not text.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }


    //获取APP版本号
    private static String getVersion() {
        try {
            Context context = WeatherApplication.getApplication();
            // Returns this app's versionName, or null if the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
