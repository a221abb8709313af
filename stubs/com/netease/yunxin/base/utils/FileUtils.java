// Stand-in for yunxin base.utils.FileUtils.
package com.netease.yunxin.base.utils;

import java.io.File;
import java.util.List;

public class FileUtils {
    public static void deleteFiles(List<String> paths) {
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            new File(path).delete();
        }
    }
}
