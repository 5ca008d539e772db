/*
 * Saves, loads and deletes objects as JSON strings in SharedPreferences, using the object's simple
 * class name as the key. Each operation has two forms. One takes an explicit Context and file
 * name. The other uses the static mContext and FILE_NAME, which must be assigned beforehand or it
 * throws RuntimeException. Writes use commit, so they finish synchronously before returning.
 */
package com.ly.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * 功能描述：SharedPreferences工具类
 */
public class SharedPreferencesUtils {
    /**
     * Shared by all no-argument overloads; assign together with FILE_NAME before calling them.
     */
    public static Context mContext;
    public static String FILE_NAME;
    /**
     * A single Gson instance serves every call.
     */
    private static Gson gson = new Gson();

    /**
     * 存储
     */
    public static <T> void set(Context context, String FILE_NAME, T t) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        String result = gson.toJson(t);
        // t must be non-null because its class supplies the key; classes with the same simple name
        // in different packages overwrite each other's entry.
        editor.putString(t.getClass().getSimpleName(), result);
        editor.commit();
    }

    /**
     * 存储
     */
    public static <T> void set(T t) {
        if (mContext == null || TextUtils.isEmpty(FILE_NAME)) {
            throw new RuntimeException("context or fileName is null");
        }
        SharedPreferences.Editor editor = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        String result = gson.toJson(t);
        editor.putString(t.getClass().getSimpleName(), result);
        editor.commit();
    }

    /**
     * 获取存储值
     */
    public static <T> T get(Context context, String FILE_NAME, Class<T> clazz) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // An absent key yields null, and Gson returns null for null input, so a never-saved class
        // reads back as null.
        String result = sharedPreferences.getString(clazz.getSimpleName(), null);
        try {
            // JSON that no longer matches clazz is logged and turned into null rather than thrown.
            return gson.fromJson(result, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取存储值
     */
    public static <T> T get(Class<T> clazz) {
        // Same guard as the other no-argument overloads: empty or null FILE_NAME counts as unset.
        if (mContext == null || TextUtils.isEmpty(FILE_NAME)) {
            throw new RuntimeException("context or fileName is null");
        }
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String result = sharedPreferences.getString(clazz.getSimpleName(), null);
        try {
            return gson.fromJson(result, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 清除指定实体类数据缓存
     */
    public static <T> void clear(Context context, String FILE_NAME, Class<T> clazz) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        // Putting a null string removes the key, so a later get for this class returns null.
        editor.putString(clazz.getSimpleName(), null);
        editor.commit();
    }

    /**
     * 清除指定实体类数据缓存
     */
    public static <T> void clear(Class<T> clazz) {
        if (mContext == null || TextUtils.isEmpty(FILE_NAME)) {
            throw new RuntimeException("context or fileName is null");
        }
        SharedPreferences.Editor editor = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(clazz.getSimpleName(), null);
        editor.commit();
    }

    /**
     * 清除文件名为FILE_NAME的所有数据缓存
     */
    public static void clearAll(Context context, String FILE_NAME) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        // Removes every key in this preferences file, not only entries written by set.
        editor.clear();
        editor.commit();
    }

    /**
     * 清除文件名为FILE_NAME的所有数据缓存
     */
    public static void clearAll() {
        // Clears the file named by the static FILE_NAME, so it depends on the same prior setup as
        // the other no-argument overloads.
        if (mContext == null || TextUtils.isEmpty(FILE_NAME)) {
            throw new RuntimeException("context or fileName is null");
        }
        SharedPreferences.Editor editor = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

}
