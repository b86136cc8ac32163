/*
 * Stores bitmaps as files under FileUtils.cacheDirectory, appending the key directly to that path,
 * and reads them back by decoding the same file. The constructor creates the directory first so
 * that put can open files in it.
 */
package com.lz.selectphoto.loader.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lz.selectphoto.loader.callback.ImageCache;
import com.lz.selectphoto.loader.utils.CloseUtils;
import com.lz.selectphoto.loader.utils.FileUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * 硬盘缓存
 *
 */
public class DiskCache implements ImageCache {

    public DiskCache() {
        FileUtils.createCacheDirectory();
    }

    @Override
    public Bitmap get(String key) {
        // 从文件中读取图片
        return BitmapFactory.decodeFile(FileUtils.cacheDirectory + key);
    }

    @Override
    public void put(String key, Bitmap bitmap) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(FileUtils.cacheDirectory + key);
            // PNG is lossless, so the quality value of 100 has no effect. If the open fails, the
            // trace is printed and no file is written.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // fos is still null here when the open failed.
            CloseUtils.closeQuietly(fos);
        }
    }
}
