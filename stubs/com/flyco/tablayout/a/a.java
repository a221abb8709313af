// Stand-in for FlycoTabLayout listener.CustomTabEntity under its obfuscated name a.a (CustomTabEntity extends it).
package com.flyco.tablayout.a;

public interface a {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
