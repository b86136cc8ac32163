/*
 * Declares the keyed get and put contract for bitmaps that DiskCache implements.
 */
package com.lz.selectphoto.loader.callback;

import android.graphics.Bitmap;

/**
 * 接口
 * get，put
 *
 */
public interface ImageCache {

    Bitmap get(String key);

    void put(String key, Bitmap bitmap);
}
