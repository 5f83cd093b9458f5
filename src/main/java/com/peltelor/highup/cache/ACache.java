/*
 * A single instance from get(Context) stores each value as UTF-8 text in a file named by the
 * decimal hashCode of its key, so int key 12 becomes "12" and the file "1569". JSON objects and
 * Gson beans go through the same string put and getAsString, and a failed read comes back as null
 * rather than an exception.
 */
package com.peltelor.highup.cache;

import android.content.Context;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * File cache in the app's cache directory ("ACache"): one file per key holding JSON text.
 * Int keys are the request tags whose replies Request may serve from here.
 */
public class ACache {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static ACache instance;
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        if (!dir.exists()) dir.mkdirs();
    }

    public static synchronized ACache get(Context ctx) {
        File dir = new File(ctx.getCacheDir(), "ACache");
        // A new instance is made only when none exists or the cache directory path differs from
        // the held one; the constructor creates the directory if it is missing.
        if (instance == null || !instance.dir.equals(dir)) instance = new ACache(dir);
        return instance;
    }

    public void put(String key, String value) {
        // A null value deletes the key's file, so a later read returns null.
        if (value == null) {
            remove(key);
            return;
        }
        File file = new File(dir, String.valueOf(key.hashCode()));
        try {
            // FileOutputStream truncates an existing file, so a put replaces the whole old value;
            // a write error is printed and dropped.
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(value.getBytes(UTF8));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getAsString(String key) {
        File file = new File(dir, String.valueOf(key.hashCode()));
        if (!file.exists()) return null;
        try {
            InputStream in = new FileInputStream(file);
            try {
                // The buffer is sized from the file length; the loop stops early at end of stream,
                // and only the bytes actually read are decoded.
                byte[] buf = new byte[(int) file.length()];
                int off = 0, n;
                while (off < buf.length && (n = in.read(buf, off, buf.length - off)) > 0) off += n;
                return new String(buf, 0, off, UTF8);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    public void put(String key, JSONObject value) {
        put(key, value == null ? null : value.toString());
    }

    public void put(int key, JSONObject value) {
        put(String.valueOf(key), value);
    }

    public JSONObject getAsJSONObject(String key) {
        String s = getAsString(key);
        if (s == null) return null;
        try {
            return new JSONObject(s);
        } catch (JSONException e) {
            return null;
        }
    }

    public JSONObject getAsJSONObject(int key) {
        return getAsJSONObject(String.valueOf(key));
    }

    public void putBean(String key, Object bean) {
        put(key, bean == null ? null : new Gson().toJson(bean));
    }

    public <T> T getBean(String key, Class<T> clazz) {
        String s = getAsString(key);
        if (s == null) return null;
        try {
            return new Gson().fromJson(s, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns false when the key had no file.
     */
    public boolean remove(String key) {
        return new File(dir, String.valueOf(key.hashCode())).delete();
    }

    public void clear() {
        File[] files = dir.listFiles();
        if (files != null)
            for (File f : files) f.delete();
    }
}
