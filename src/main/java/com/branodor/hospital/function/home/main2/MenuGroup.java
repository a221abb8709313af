/*
 * Titled group of menu entries that keeps the list it is given by reference, so later changes to
 * that list show through.
 */
package com.branodor.hospital.function.home.main2;

import java.util.List;

public class MenuGroup {
    private String title;
    private List<MenuEntry> items;

    public MenuGroup(String title, List<MenuEntry> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<MenuEntry> getItems() {
        return items;
    }
}
