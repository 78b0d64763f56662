// Stand-in for com.erongdu.wireless (tools: file sizes): written from this app's callers, not the real library.
package com.erongdu.wireless.tools.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Size of a file or folder tree, and size text in B/KB/MB/GB.
 */
public class FileSizeUtil {

    /**
     * Length of a file, or the summed lengths of all files under a folder.
     */
    public static long getFileSizes(File file) {
        if (file.isDirectory()) {
            long size = 0;
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    size += getFileSizes(child);
                }
            }
            return size;
        }
        return file.length();
    }

    /**
     * E.g. 512 -> "512B", 1536 -> "1.50KB", 3145728 -> "3.00MB".
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
