// Stand-in for FlycoTabLayout listener.CustomTabEntity: title and icons of one tab.
package com.flyco.tablayout.listener;

public interface CustomTabEntity extends com.flyco.tablayout.a.a {
}
