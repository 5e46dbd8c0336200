package com.zalnolio.smartsdk.ui;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件相关 1、获取指定camera目录文件路径 2、建立camera目录文件路径 3、保存图片
 * 
 */
public class ImageFileUtil {

    private final static File externalDir = Environment.getExternalStorageDirectory();

    private static String cameraDirPath = "";

    private static String getCameraDir() {
        if (cameraDirPath.equals("")) {
            StringBuilder buff = new StringBuilder();
            buff.append(externalDir.getAbsolutePath()).append("/").append("camera1");

            cameraDirPath = buff.toString();

            File cameraDir = new File(cameraDirPath);
            if (!cameraDir.exists()) {
                cameraDir.mkdir();
            }
        }
        return cameraDirPath;

    }

    public static boolean saveBitmap(Bitmap bitmap) {
        String dirPath = getCameraDir();
        if (TextUtils.isEmpty(dirPath)) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();

        String jpegName = new StringBuilder().append(dirPath).append("/").append(currentTimeMillis).append(".jpg")
                .toString();
        SmartLog.debugTagged("FileUtil", "saveBitmap:jpegName = " + jpegName);

        FileOutputStream outStream = null;
        BufferedOutputStream bos = null;
        try {
            outStream = new FileOutputStream(jpegName);
            bos = new BufferedOutputStream(outStream);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            SmartLog.debugTagged("FileUtil", "saveBitmap success");
        } catch (Exception e) {
            SmartLog.debugTagged("FileUtil", "saveBitmap failed : " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            if (null != bos) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != outStream) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;

    }

}
