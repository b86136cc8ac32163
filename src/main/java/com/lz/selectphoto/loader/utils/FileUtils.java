/*
 * Holds the bitmap cache path on external storage and creates that directory when it is missing.
 */
package com.lz.selectphoto.loader.utils;

import android.os.Environment;

import java.io.File;

/**
 * 缓存文件夹获取
 *
 */
public class FileUtils {

    /**
     * The trailing slash lets callers append a key as a plain file name.
     */
    public static String cacheDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/az/cache/";

    public static void createCacheDirectory() {
        File cacheDir = new File(cacheDirectory);
        if(!cacheDir.exists()){
            // mkdirs also creates any missing parent folders; its result is not checked.
            cacheDir.mkdirs();
        }
    }
}
