/*
 * Closes a Closeable such as a cursor or stream, ignoring null and printing any IOException
 * instead of throwing it.
 */
package com.lz.selectphoto.loader.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * 关闭流，忽略异常；null 时什么也不做
 */
public class CloseUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
