// Stand-in for XPopup interfaces.OnSelectListener (obfuscated b.f): a(position, text) = onSelect.
package com.lxj.xpopup.b;

public interface f {
    void a(int position, String text);
}
