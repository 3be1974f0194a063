// Stands in for the app's servers (main API api.weatherapp.example, task API
// rwapi.weatherapp.example, the calendar API, the user server): a JDK HTTP server on a free
// loopback port. It decodes the app's requests with the app's own scheme (JmTools with
// util.jm.Security), dispatches on the service name through ServiceTable and answers
// {"ret":200,"msg":"","data":<payload>}, or a ret other than 200 with a msg.
// Point the app at it with the system property weather.server = baseUrl().
package com.branemex.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.branemex.weather.util.jm.Security;
import com.branemex.weather.util.jm.Sorting;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {

    /** The same keys as JmTools (encryptKey, signKEY) */
    static final String ENCRYPT_KEY = "ENCRYPT_KEY_PLACEHOLDER";
    public static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";
    /** The key signatures are checked with; a test sets another one to make every signature bad */
    public static volatile String signKey = SIGN_KEY;

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final HttpServer server;
    private final ExecutorService executor;
    private final StandInData data;
    private final ServiceTable table;
    private final UserServer users = new UserServer();

    private StandInServer(HttpServer server, StandInData data) {
        this.server = server;
        this.data = data;
        this.table = ServiceTable.standard(data);
        this.executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
    }

    /** Starts a server on a free loopback port */
    public static StandInServer start() {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            StandInServer standIn = new StandInServer(server, new StandInData());
            server.start();
            return standIn;
        } catch (IOException e) {
            throw new IllegalStateException("server stand-in did not start", e);
        }
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The held data, to read or change */
    public StandInData data() {
        return data;
    }

    /** The user server's state (accounts, codes), to read or change */
    public UserServer users() {
        return users;
    }

    /** The service table, to add services */
    public ServiceTable table() {
        return table;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void exchange(HttpExchange exchange) throws IOException {
        // A release package (MineServices) is a file, not an answer.
        byte[] file = MineServices.download(data, exchange.getRequestURI().getPath());
        if (file != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        String body;
        try {
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            Map<String, String> form = parseForm(readBody(exchange.getRequestBody()));
            String originalHost = exchange.getRequestHeaders().getFirst("X-Original-Host");
            String path = exchange.getRequestURI().getPath();
            if (UserServer.HOST.equals(originalHost)) {
                body = users.handle(path, form);
            } else {
                body = answer(path, originalHost, query, form);
            }
        } catch (RuntimeException e) {
            body = envelope(500, "服务器错误：" + e, null);
        }
        byte[] bytes = body.getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(String path, String originalHost, Map<String, String> query, Map<String, String> form) {
        Map<String, String> params;
        try {
            params = form.containsKey("data") && form.containsKey("T") ? decrypt(form.get("data"), form.get("T")) : form;
        } catch (StandInException e) {
            return envelope(e.getRet(), e.getMessage(), null);
        }
        String service = query.get("service");
        if (service == null || service.isEmpty()) {
            service = params.get("service");
        }
        ServiceTable.Service handler = service == null ? null : table.find(service);
        if (handler == null) {
            return envelope(404, "接口不存在：" + service, null);
        }
        try {
            return envelope(200, "", handler.answer(new StandInRequest(service, path, originalHost, params)));
        } catch (StandInException e) {
            return envelope(e.getRet(), e.getMessage(), null);
        }
    }

    /** JmTools.encryptParams undone: data = AES(md5(T + encryptKey)[0,16], JSON), s checked */
    static Map<String, String> decrypt(String cipher, String t) throws StandInException {
        JSONObject json;
        try {
            String key = Security.md5(t + ENCRYPT_KEY).substring(0, 16);
            json = JSON.parseObject(Security.decrypt(key, cipher));
        } catch (RuntimeException e) {
            throw new StandInException(400, "数据解密失败");
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (String key : json.keySet()) {
            params.put(key, json.getString(key));
        }
        List<String> keys = new ArrayList<>(params.keySet());
        keys.remove("s");
        StringBuilder values = new StringBuilder();
        for (String key : Sorting.listSort(keys)) {
            values.append(params.get(key));
        }
        if (!Security.md5(values + signKey).equals(params.get("s"))) {
            throw new StandInException(401, "签名错误");
        }
        return params;
    }

    static String envelope(int ret, String msg, Object data) {
        JSONObject envelope = new JSONObject(true);
        envelope.put("ret", ret);
        envelope.put("msg", msg);
        envelope.put("data", data == null ? "" : data);
        return JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), UTF_8);
    }

    /** application/x-www-form-urlencoded (body or query) to a map */
    static Map<String, String> parseForm(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(name), decode(value));
        }
        return map;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
