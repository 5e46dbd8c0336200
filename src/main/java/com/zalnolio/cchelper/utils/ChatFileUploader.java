/*
 * Uploads the local image or voice file behind a chat message to a caller-given URL on a new
 * background thread, and reports the outcome through UploadCallback. uploadFileAsync starts an
 * UploadThread, whose run calls uploadFile. uploadFile checks the file, shrinks oversized images
 * and builds multipart form data with a signed "data" text part from RequestParams. It then posts
 * the form through HttpUtils. The HTTP reply goes through parseUploadResponse, which writes the
 * server URL and a derived thumbnail URL onto the message before either callback fires.
 */
package com.zalnolio.cchelper.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.zalnolio.cchelper.net.FormData;
import com.zalnolio.cchelper.chat.CCChatMessage;

import java.io.File;

import org.json.JSONObject;

public class ChatFileUploader {

    /**
     * Exceptions thrown from onSuccess are caught and printed by the uploader, so they never turn
     * into an onFailure call.
     */
    public interface UploadCallback {
        void onFailure(CCChatMessage message, String errorCode);

        void onSuccess(CCChatMessage message) throws Exception;
    }
    /**
     * An image larger than 5 * 1024 * 1024 = 5,242,880 bytes is recompressed into a temp file
     * before it is sent.
     */
    private static int imageSizeLimit =5 * 1024 * 1024;
    public static int fileSizeLimit = 5 * 1024 * 1024;
    /**
     * Returns at once and starts one new thread per call with no queue, so several uploads can run
     * in parallel.
     */
    public static void uploadFileAsync(Context ctx, CCChatMessage message, UploadCallback callback,String url) {
        new UploadThread(message, callback, ctx, url).start();
    }
    static class UploadThread extends Thread {

        private CCChatMessage message;
        private UploadCallback callback;
        private Context context;
        private String url;
        public UploadThread(CCChatMessage message, UploadCallback callback, Context ctx,String url) {
            this.message = message;
            this.callback = callback;
            this.context = ctx;
            this.url=url;
        }

        @Override
        public void run() {
            // The thread was built without a Runnable, so super.run() does nothing and all the
            // work is in uploadFile.
            super.run();
            uploadFile(context,url, message, callback);
        }
    }


    private static void uploadFile(Context ctx,String url,final CCChatMessage message, final UploadCallback callback) {
        File file = new File(message.getLocalPath());
        // A missing local file goes straight to onFailure and no request is made.
        if (file.exists()) {
            FormData formData = new FormData();
            switch (message.getMsgType()) {
                case IMAGE:
                    // The suffix check is case-sensitive, so "photo.JPG" is rejected here.
                    if(!(file.getName().endsWith(".jpg")||file.getName().endsWith(".png")||file.getName().endsWith(".gif"))){
                        if (callback != null) {
                            callback.onFailure(message, "The file type error,only support PNG, git, JPG format.");
                        }
                        return;
                    }
                    // For "/sdcard/a.png" the index points at the last dot and the suffix is
                    // "png". From here on `file` is the compressed temp copy, so its name, not the
                    // original's, goes into the token and the form part.
                    if(file.length()>imageSizeLimit){
                        int index = message.getLocalPath().lastIndexOf(".");
                        if(index!=-1){
                            String suffix=message.getLocalPath().substring(index+1);
                        file= FileUtils.createImageTempFile(ctx,suffix);
                            Bitmap bitmap= BitmapFactory.decodeFile(message.getLocalPath());
                            FileUtils.compressBitmapToFile(bitmap,file);
                            // Frees the decoded pixels as soon as they are written, since a
                            // full-size image can take a lot of memory.
                            bitmap.recycle();
                            bitmap=null;
                        }

                    }
                    // The token is signed over the name of the file actually sent, so this must
                    // come after any temp-file swap.
                    formData.addText("data", RequestParams.buildFileInfoParams(file.getName()));
                    break;
                case VOICE:
                    // Voice uploads also send the file's MD5 and the message duration; the
                    // signature covers the name and MD5 but not the duration.
                    String md5 = CChelperToolUtil.getFileMD5(file);
                    formData.addText("data", RequestParams.buildFileUploadParams(file.getName(), md5, String.valueOf(message.getDuration())));
                    break;
                // Other message types send the file with no "data" part.
                default:
                    break;

            }
            // The form part is named after the file itself.
            formData.addFile(file.getName(), file);
            HttpUtils.postFiles(url, formData, new AsyncHttpURLConnection.AsyncHttpEvents() {
                @Override
                public void onHttpError(String errorMessage) {
                    Logger.d("initAutoUpdateVersion errorMessage =" + errorMessage);
                    if (callback != null) {
                        callback.onFailure(message, errorMessage);
                    }
                }

                @Override
                public void onHttpComplete(String response) {
                    // A null or empty result means the reply parsed and the message already holds
                    // its new URLs.
                    String error = parseUploadResponse(response, message);
                    if (TextUtils.isEmpty(error)) {
                        try {
                            if (callback != null) {
                                callback.onSuccess(message);
                            }
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailure(message, error);
                        }
                    }
                }

                // Progress events are ignored.
                @Override
                public void onHttpProgress(int progress) {

                }
            });
        } else {
            if (callback != null) {
                callback.onFailure(message, "The local file is not found.");
            }
        }
    }

    private static String parseUploadResponse(String response, CCChatMessage message) {
        Logger.d("dongxt roomHttpResponseParse " + " response=" + response);
        try {
            JSONObject object = new JSONObject(response);
            String result = object.getString("result");
            // Anything other than "success" marks the message FAIL and returns the server's
            // errorMsg; if that key is missing, the catch turns the result into "parseError".
            if (!result.equals("success")) {
                message.setMessageStatus(CCChatMessage.Status.FAIL);
                return object.getString("errorMsg");
            }
            String url = null;
            switch (message.getMsgType()) {
                case IMAGE:
                    url = object.getString("imageUrl");
                    break;
                case VOICE:
                    url = object.getString("fileUrl");
                    break;
                default:
                    break;
            }
            message.setUrl(url);
            int index = url.lastIndexOf(".");
            if(index>0){
                String suffix = url.substring(index);
                String extraUrl = url.substring(0, index)+"_300x300"+suffix;
                message.setExtraUrl(extraUrl);
            }
            return null;
        } catch (Exception e) {
            // Any JSON or missing-key failure collapses into "parseError", which onHttpComplete
            // passes to onFailure.
            return "parseError";
        }
    }
}
