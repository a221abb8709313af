package com.branodor.hospital.base.manager;

import com.branodor.hospital.base.util.ActivityStack;

/**
 * ActivityStack under the name older screens import.
 */
public class util extends ActivityStack {
}
