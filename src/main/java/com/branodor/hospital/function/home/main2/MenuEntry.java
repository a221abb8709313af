/*
 * One home menu item: a title, an icon resource and its position within its group.
 */
package com.branodor.hospital.function.home.main2;

public class MenuEntry {
    public String title;
    public int iconRes;

    public int index;

    public MenuEntry(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

}
