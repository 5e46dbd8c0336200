package com.zalnolio.smartsdk.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.zalnolio.cchelper.utils.AsyncHttpURLConnection;
import com.zalnolio.cchelper.utils.HttpUtils;
import com.zalnolio.cchelper.utils.InfoUtil;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.device.DeviceInfo;
import com.zalnolio.smartsdk.SdkController;

import org.json.JSONException;
import org.json.JSONObject;

public class GatherInfoReporter {

    private GatherInfoReporter() {
    }

    private static GatherInfoReporter instance = null;

    public static GatherInfoReporter getInstance() {
        if (instance == null) {
            synchronized (GatherInfoReporter.class) {
                if (instance == null) {
                    instance = new GatherInfoReporter();
                }
            }
        }
        return instance;
    }

    public static String saveUrl = "http://www.vendor.example/sdk/Smart_check/saveSmartCheckData";

    private void sendToServer(String info) {
        if (TextUtils.isEmpty(info)) {
            Logger.e("sendGatherInfoToServer info is null");
            return;
        }

        String param = Base64.encodeToString(info.getBytes(), Base64.DEFAULT);

        HttpUtils.postMessage(saveUrl, param, new AsyncHttpURLConnection.AsyncHttpEvents() {

            @Override
            public void onHttpError(String errorMessage) {
                Logger.d("Gather send info faild ---->" + errorMessage);
            }

            @Override
            public void onHttpComplete(String content) {
                Logger.d("Gather send info succes ---->" + content);
            }

            @Override
            public void onHttpProgress(int progress) {
            }
        });
    }

    private String buildGatherInfo(Context context, String gatherInfo, String sdkId) {
        Logger.d("Gather the infos ---->" + gatherInfo);
        try {
            JSONObject json = new JSONObject();

            String appKey = InfoUtil.getAppKey(context);
            // 随机字符---》对称加密的key
            String encryptKey = DesEncryptor.generateRandomId();
            String deviceId = InfoUtil.getDeviceId(context);
            String btMac = DeviceInfo.getBluetoothMac();// BT MAC
            String checkKey = InfoUtil.MD5(InfoUtil.MD5("gather_info" + deviceId + "_" + appKey + btMac + encryptKey
                    + "_vendor"));

            json.putOpt("sdk_id", DesEncryptor.encrypt(encryptKey, "1"));
            json.putOpt("sdk_version", DesEncryptor.encrypt(encryptKey, SdkController.VERSION));
            json.putOpt("device_id", DesEncryptor.encrypt(encryptKey, deviceId));
            json.putOpt("app_key", DesEncryptor.encrypt(encryptKey, appKey));
            json.putOpt("btmac", DesEncryptor.encrypt(encryptKey, btMac));
            json.putOpt("device_type", DesEncryptor.encrypt(encryptKey, DeviceInfo.getModel()));
            json.putOpt("android_version", DesEncryptor.encrypt(encryptKey, DeviceInfo.getAndroidVersion()));
            String providerId = TextUtils.isEmpty(sdkId) ? "no provider" : sdkId;

            json.putOpt("provider_id", DesEncryptor.encrypt(encryptKey, providerId));
            json.putOpt("gather_info", DesEncryptor.encrypt(encryptKey, gatherInfo));

            json.putOpt("extra", Base64.encodeToString(encryptKey.getBytes(), Base64.DEFAULT));
            json.putOpt("check_key", DesEncryptor.encrypt(encryptKey, checkKey));
            return json.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void report(Context context, String gatherInfo, String sdkId) {
        sendToServer(buildGatherInfo(context, gatherInfo, sdkId));
    }
}
