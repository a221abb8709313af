/*
 * One pager page, holding its rows and the viewType that keys its adapter and listener config.
 */
package com.branodor.hospital.widget.navigationrecycle;

import java.util.ArrayList;

public class PageData<T> {
    public ArrayList<T> items = new ArrayList<>();
    public int viewType;
}
