/*
 * Returns a fixed folder path under external storage, which NimConfig uses as the SDK storage
 * root.
 */
package com.branodor.hospital.chat.messaging;

import android.os.Environment;

import com.blankj.utilcode.util.c;

public class FileStorage {

    public static String getAvDir() {
        String rootPath = Environment.getExternalStorageDirectory() + "/hykd/av/";
        // The path is passed to c.b before it is returned.
        c.b(rootPath);
        return rootPath;
    }
}
