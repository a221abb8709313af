/*
 * Each getInstance call wraps PreferenceHelper.getPreferences(name) in a new object. put stages a
 * value through putString2 and returns this for chaining, and apply saves the staged values
 * through commit.
 */
package com.branodor.hospital.base.util;

/**
 * A named preferences file, read and written through PreferenceHelper.
 */
public class PreferenceStore {

    private final PreferenceHelper helper;

    private PreferenceStore(PreferenceHelper helper) {
        this.helper = helper;
    }

    public static PreferenceStore getInstance(String name) {
        return new PreferenceStore(PreferenceHelper.getPreferences(name));
    }

    public String getString(String key) {
        return helper.getString(key);
    }

    /**
     * Staged until apply().
     */
    public PreferenceStore put(String key, String value) {
        helper.putString2(key, value);
        return this;
    }

    public void apply() {
        helper.commit();
    }
}
