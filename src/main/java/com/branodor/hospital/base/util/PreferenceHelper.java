/*
 * Wraps a SharedPreferences file with chainable writes and defaulted reads. init must store a
 * context before getPreferences or getInstance is called, otherwise they throw
 * IllegalStateException; each call returns a new helper. Writes go to one Editor held by that
 * helper and are saved only when commit applies it, while reads go straight to the file and do not
 * see pending writes. remove works separately: it uses a fresh Editor and applies it at once.
 */
package com.branodor.hospital.base.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.support.v4.content.SharedPreferencesCompat;

/**
 * SharePreference 使用辅助类
 */
public class PreferenceHelper {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context;
    }

    public static PreferenceHelper getPreferences(String name) {
        return getPreferences(name, Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getPreferences(String name, int flag) {
        if (appContext == null) {
            throw new IllegalStateException("not init");
        }

        return new PreferenceHelper(appContext.getSharedPreferences(name, flag));
    }

    private SharedPreferences preferences;
    private Editor editor;

    public PreferenceHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @SuppressLint("CommitPrefEdits")
    private Editor getEditor() {
        // The editor is created lazily and reused for every put until commit clears it, so all
        // puts on one helper are applied together.
        if (editor == null) {
            editor = this.preferences.edit();
        }

        return editor;
    }


    public PreferenceHelper putString2(String key, String value) {
        getEditor().putString(key, value);
        return this;
    }

    public static PreferenceHelper getInstance(String name) {
        return getPreferences(name);
    }

    public PreferenceHelper putString(String key, String value) {
        return putString2(key, value);
    }

    public PreferenceHelper putBoolean2(String key, boolean value) {
        getEditor().putBoolean(key, value);
        return this;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultVal) {
        return preferences.getString(key, defaultVal);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultVal) {

        return preferences.getBoolean(key, defaultVal);
    }

    public void remove(String key) {
        Editor editor = preferences.edit();
        editor.remove(key);
        getEditorCompat().apply(editor);
    }


    /**
     * SharedPreferencesCompat.EditorCompat
     */
    public SharedPreferencesCompat.EditorCompat getEditorCompat() {
        return SharedPreferencesCompat.EditorCompat.getInstance();
    }


    public void commit() {
        if (editor != null) {
            // apply updates the in-memory values at once and writes to disk in the background;
            // commit with no pending puts does nothing.
            getEditorCompat().apply(editor);
            editor = null;
        }
    }
}
