/*
 * Static file helpers: read a whole file into memory, write a bitmap as a JPEG reduced until it
 * fits ChatFileUploader.fileSizeLimit, and create uniquely named temporary files. Errors are
 * printed or logged rather than thrown. Callers therefore get a null array, a null File, or an
 * unwritten target file instead of an exception.
 */
package com.zalnolio.cchelper.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * FileUtils
 * Desc: 文件操作类
 */
public class FileUtils {
    private static final File externalStorageDir = Environment
            .getExternalStorageDirectory();
    private static String basePath = "";

    /**
     * Returns the complete contents, or null if the file cannot be opened or read; the 1000-byte
     * buffer only sets the chunk size, not a size limit.
     */
    public static byte[] readFileToBytes(File file) {
        FileInputStream is = null;
        ByteArrayOutputStream os = null;
        byte[] ret = null;
        try {
            is = new FileInputStream(file);
            os = new ByteArrayOutputStream(1000);
            byte[] buffer = new byte[1000];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            ret = os.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Starts at JPEG quality 80 and lowers it by 10 per pass until the encoded size is within
     * ChatFileUploader.fileSizeLimit. For example, if the limit were 500 KB and quality 80 gave
     * 600 KB but 70 gave 400 KB, the file would be written at quality 70.
     */
    public static void compressBitmapToFile(Bitmap bitmap, File file) {
        // 0-100 100为不压缩
        int options = 80;
        // The loop re-encodes into this same stream, so it must be reset before each pass;
        // otherwise the new bytes would be appended and the size would never drop.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);
        // 图片压缩大于fileSizeLimit，循环压缩
        while (byteArrayOutputStream.toByteArray().length > ChatFileUploader.fileSizeLimit) {
            // 重置baos即清空outputStream
            byteArrayOutputStream.reset();
            // 每次都减少10
            options -= 10;
            // 这里压缩options%，把压缩后的数据存放到baos中
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // The stream holds only the output of the last compression pass, which is what gets
            // written.
            byte[] bytes = byteArrayOutputStream.toByteArray();
            fileOutputStream.write(bytes);
            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates dir and any missing parents, then an empty file named "appcache", a generated number
     * and "." + ext, e.g. appcache123456.jpg for ext "jpg"; returns null if creation fails.
     */
    public static File createTempFile(String dir, String ext) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File tempFile = null;
        try {
            tempFile = File.createTempFile("appcache", "." + ext,
                    folder);
            Logger.d("create tempFile:" + tempFile.getAbsolutePath());
        } catch (IOException e) {
        }
        return tempFile;
    }

    /**
     * Prefers an images folder under the cache directory from StorageUtils; if that folder is
     * missing and cannot be created, the cache directory itself is used.
     */
    public static File createImageTempFile(Context context, String ext) {
        File folder = new File(StorageUtils.getCacheDirectory(context).getAbsolutePath() + "/images/");
        if (!folder.exists() && !folder.mkdirs()) {
            folder = StorageUtils.getCacheDirectory(context);
        }
        // Covers the fallback case, where the cache directory may not exist yet.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File tempFile = null;
        try {
            tempFile = File.createTempFile("appcache", "." + ext,
                    folder);
            Logger.d("create tempFile:" + tempFile.getAbsolutePath());
        } catch (IOException e) {
            Logger.d("create tempFile error:" + e.getMessage());
        }
        return tempFile;
    }
}
