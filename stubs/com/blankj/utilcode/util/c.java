// Stand-in for AndroidUtilCode FileUtils (obfuscated name c): b(String) = createOrExistsDir.
package com.blankj.utilcode.util;

import java.io.File;

public final class c {
    public static boolean b(String dirPath) {
        if (dirPath == null || dirPath.trim().isEmpty()) return false;
        File dir = new File(dirPath);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }
}
