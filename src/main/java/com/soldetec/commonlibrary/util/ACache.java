package com.soldetec.commonlibrary.util;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A small key-value cache in files under the app's cache folder ("ACache"), one file per key.
 * Values are strings or Serializable objects; a value put with a save time (seconds) reads as
 * absent once that time has passed since the put, and its file is then deleted. Values put
 * without a save time never expire.
 */
public class ACache {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    /** Header: "<put time millis>-<save time seconds>\n"; save time -1 means no expiry */
    private static final byte HEADER_END = '\n';
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        return get(new File(context.getCacheDir(), "ACache"));
    }

    private static synchronized ACache get(File cacheDir) {
        String key = cacheDir.getAbsolutePath();
        ACache cache = INSTANCES.get(key);
        if (cache == null) {
            cache = new ACache(cacheDir);
            INSTANCES.put(key, cache);
        }
        return cache;
    }

    // ---------------------------------------------------------------- strings

    public void put(String key, String value) {
        put(key, value, -1);
    }

    /**
     * @param saveTime seconds the value stays readable
     */
    public void put(String key, String value, int saveTime) {
        write(key, value == null ? new byte[0] : value.getBytes(UTF8), saveTime);
    }

    /**
     * The string put under key, or null when absent or expired
     */
    public String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, UTF8);
    }

    // ---------------------------------------------------------------- objects

    public void put(String key, Serializable value) {
        put(key, value, -1);
    }

    public void put(String key, Serializable value, int saveTime) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        write(key, bytes.toByteArray(), saveTime);
    }

    /**
     * The object put under key, or null when absent, expired or not an object
     */
    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- lists

    /**
     * Stores a copy of the list (its elements must be Serializable); never expires
     */
    public void put(String key, List<String> list) {
        put(key, list == null ? null : new ArrayList<>(list), -1);
    }

    /**
     * The list put under key, or null when absent
     */
    @SuppressWarnings("unchecked")
    public List<String> getList(String key) {
        Object value = getAsObject(key);
        return value instanceof List ? (List<String>) value : null;
    }

    // ---------------------------------------------------------------- files

    private File file(String key) {
        return new File(cacheDir, String.valueOf(key.hashCode()) + "_" + key.replaceAll("[^A-Za-z0-9_.-]", "_"));
    }

    private synchronized void write(String key, byte[] payload, int saveTime) {
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return;
        }
        byte[] header = (System.currentTimeMillis() + "-" + saveTime).getBytes(UTF8);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file(key));
            out.write(header);
            out.write(HEADER_END);
            out.write(payload);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The payload under key; null when there is none or it has expired (the file is then deleted)
     */
    private synchronized byte[] read(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        byte[] all;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream((int) file.length());
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            all = bytes.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        int end = -1;
        for (int i = 0; i < all.length; i++) {
            if (all[i] == HEADER_END) {
                end = i;
                break;
            }
        }
        if (end < 0) {
            return null;
        }
        String header = new String(all, 0, end, UTF8);
        int dash = header.indexOf('-');
        try {
            long putTime = Long.parseLong(header.substring(0, dash));
            long saveTime = Long.parseLong(header.substring(dash + 1));
            if (saveTime >= 0 && System.currentTimeMillis() > putTime + saveTime * 1000L) {
                file.delete();
                return null;
            }
        } catch (RuntimeException e) {
            return null;
        }
        byte[] payload = new byte[all.length - end - 1];
        System.arraycopy(all, end + 1, payload, 0, payload.length);
        return payload;
    }
}
