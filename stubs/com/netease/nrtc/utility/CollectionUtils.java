// Stand-in for NRTC utility.CollectionUtils.
package com.netease.nrtc.utility;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
