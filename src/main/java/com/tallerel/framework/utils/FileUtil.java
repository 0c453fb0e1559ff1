/*
 * Small file helpers; deleteFile returns false when nothing was deleted, including for a missing
 * file.
 */
package com.tallerel.framework.utils;

import java.io.File;

public class FileUtil {

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    public static String getFileName(String url) {
        // Text after the last slash: a/b/c.apk gives c.apk, a string without a slash comes back
        // whole, a trailing slash gives an empty name.
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
