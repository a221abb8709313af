/*
 * Holds the Creator callback that builds a page fragment from a KeyValue and its position.
 */
package com.branodor.hospital.base.base.core;

import android.support.v4.app.Fragment;

import com.branodor.hospital.base.model.KeyValue;

public class FragmentFactory {
    public interface Creator {
        Fragment create(KeyValue item, int position);
    }
}
