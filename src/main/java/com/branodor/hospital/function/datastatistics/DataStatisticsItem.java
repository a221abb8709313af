/*
 * Plain bean of three strings (a title, a fragment name and an extra value), each with a getter
 * and a setter and no checks.
 */
package com.branodor.hospital.function.datastatistics;

public class DataStatisticsItem {
    private String title;
    private String fragment;
    private String extra;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFragment() {
        return fragment;
    }

    public void setFragment(String fragment) {
        this.fragment = fragment;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
