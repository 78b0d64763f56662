// Stand-in for com.infrastructure (utils: file cache under cacheDir/ACache, one file per key): written from this app's callers, not the real library.
package com.infrastructure.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class ACache {

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        dir.mkdirs();
        return new ACache(dir);
    }

    /** Writes value (UTF-8) to cacheDir/ACache/key. */
    public void put(String key, String value) {
        try (Writer out = new OutputStreamWriter(new FileOutputStream(new File(dir, key)), "UTF-8")) {
            out.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
