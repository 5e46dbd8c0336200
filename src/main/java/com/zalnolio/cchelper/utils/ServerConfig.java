/*
 * Holds the server endpoint URLs in static fields shared across the process. Defaults are built
 * from one fixed host, some over http and some over https. updateFromJson lets a server response
 * replace many of them. The getters return the current values, so a URL fetched before an update
 * keeps its default. officialRequestUri and clientId are public and settable directly or through
 * the setters.
 */
package com.zalnolio.cchelper.utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ServerConfig
 * Desc: ServerConfig
 */
public class ServerConfig {
    private static String HTTP = "http://";
    private static String HTTPS = "https://";
    private static String host = "api.service.example";
    /**
     * Static initializers run in declaration order, so the base URLs are built after HTTP, HTTPS
     * and host are set; the URL fields below take their values once at class initialization.
     */
    private static String httpBaseUrl = HTTP + host;
    private static String httpsBaseUrl = HTTPS + host;
    public static String clientId = "";
    public static String officialRequestUri = "https://api.service.example/server-php/api/getOfficialRequestUri";

    /**
     * A null or empty argument restores the default URI; this behaves the same as
     * setOfficialRequestUriOrDefault.
     */
    public static void setOfficialRequestUri(String officialRequestUri) {
        if (TextUtils.isEmpty(officialRequestUri)){
            ServerConfig.officialRequestUri ="https://api.service.example/server-php/api/getOfficialRequestUri";
        }else {
            ServerConfig.officialRequestUri = officialRequestUri;
        }
    }

    // ===========直接写死==============
    private static String autoRegisterSmartUrl = httpsBaseUrl
            + "/server-php/api/auto_register_caihongxz";
    /**
     * autoRegisterSmartUrl and autoRegisterNewUrl are never changed after initialization, while
     * downloadRsaPublicKeyUrl and iceServerInfoUrl can be replaced by updateFromJson.
     */
    private static String autoRegisterNewUrl = httpsBaseUrl
            + "/server-php/api/auto_register_new";
    private static String downloadRsaPublicKeyUrl = httpsBaseUrl
            + "/server-php/api/downloadRSAPublicKey";
    /**
     * Uses plain http, unlike the three https endpoints above.
     */
    private static String iceServerInfoUrl = httpBaseUrl
            + "/server-php/api/getIceServerInfo";


    // ===========开关接口=============
    // 用户自动注册
    private static String autoRegister = "";
    // 获取openfire服务信息
    private static String openFireDataUrl = httpBaseUrl
            + "/server-php/Api/getopenfiredata";
    /**
     * The endpoint fields from here down can be overwritten by updateFromJson; those initialized
     * to "" stay empty until a response supplies them.
     */
    private static String openFireDataNewUrl = httpsBaseUrl
            + "/server-php/Api_pc/getopenfiredata";
    // 服务记录列表接口
    private static String serviceListUrl = "";
    // 服务记录接口
    private static String serviceRecordUrl = "";
    // 免责声明
    private static String statementUrl = "";

    /**
     * Each getter returns the current field value, which reflects any override already applied by
     * updateFromJson.
     */
    public static String getDownloadRsaPublicKeyUrl() {
        return downloadRsaPublicKeyUrl;
    }

    public static String getIceServerInfoUrl() {
        return iceServerInfoUrl;
    }

    public static String getAutoRegisterSmartUrl() {
        return autoRegisterSmartUrl;
    }

    public static String getAutoRegisterNewUrl() {
        return autoRegisterNewUrl;
    }

    public static String getOpenFireDataUrl() {
        return openFireDataUrl;
    }

    public static String getOpenFireDataNewUrl() {
        return openFireDataNewUrl;
    }

    /**
     * Returns "" until updateFromJson has received a non-empty "auto_register".
     */
    public static String getAutoRegister() {
        return autoRegister;
    }

    public static String getClientId() {
        return clientId;
    }

    /**
     * Stores the value as given, with no empty check, unlike the URI setters.
     */
    public static void setClientId(String clientId) {
        ServerConfig.clientId = clientId;
    }

    public static void setOfficialRequestUriOrDefault(String tmpUrl) {
        if (!TextUtils.isEmpty(tmpUrl)) {
            officialRequestUri = tmpUrl;
        } else {
            officialRequestUri = "https://api.service.example/server-php/api/getOfficialRequestUri";
        }
    }

    /**
     * For each known key that is present and non-empty, copies the value into its URL field;
     * absent or empty keys leave the current value. A result of true does not mean any key
     * matched.
     */
    public static boolean updateFromJson(JSONObject result) {
        try {
            if (result.has("downloadRSAPublicKey")) {
                String temp = result
                        .getString("downloadRSAPublicKey");
                if (!TextUtils.isEmpty(temp)) {
                    downloadRsaPublicKeyUrl = temp;
                }
            }
            if (result.has("auto_register")) {
                String temp = result
                        .getString("auto_register");
                if (!TextUtils.isEmpty(temp)) {
                    autoRegister = temp;
                }
            }
            if (result.has("getopenfiredata")) {
                String temp = result
                        .getString("getopenfiredata");
                if (!TextUtils.isEmpty(temp)) {
                    openFireDataUrl = temp;
                }
            }
            if (result.has("getopenfiredata_new")) {
                String temp = result
                        .getString("getopenfiredata_new");
                if (!TextUtils.isEmpty(temp)) {
                    openFireDataNewUrl = temp;
                }
            }

            // Both this key and getIceServerInfo_caihongxz write iceServerInfoUrl; the later check
            // wins, so a non-empty getIceServerInfo_caihongxz takes precedence.
            if (result.has("getIceServerInfo")) {
                String temp = result
                        .getString("getIceServerInfo");
                if (!TextUtils.isEmpty(temp)) {
                    iceServerInfoUrl = temp;
                }
            }

            if (result.has("getIceServerInfo_caihongxz")) {
                String temp = result
                        .getString("getIceServerInfo_caihongxz");
                if (!TextUtils.isEmpty(temp)) {
                    iceServerInfoUrl = temp;
                }
            }

            // Both serviceList_new and getClientHistoryServicelog_new write serviceListUrl; the
            // second wins when both are non-empty.
            if (result.has("serviceList_new")) {
                String temp = result
                        .getString("serviceList_new");
                if (!TextUtils.isEmpty(temp)) {
                    serviceListUrl = temp;
                }
            }

            if (result.has("getClientHistoryServicelog_new")) {
                String temp = result
                        .getString("getClientHistoryServicelog_new");
                if (!TextUtils.isEmpty(temp)) {
                    serviceListUrl = temp;
                }
            }

            // Both showAndroidServiceRecord_new and serviceRecord_new write serviceRecordUrl;
            // serviceRecord_new wins when both are non-empty.
            if (result.has("showAndroidServiceRecord_new")) {
                String temp = result
                        .getString("showAndroidServiceRecord_new");
                if (!TextUtils.isEmpty(temp)) {
                    serviceRecordUrl = temp;
                }
            }

            if (result.has("serviceRecord_new")) {
                String temp = result
                        .getString("serviceRecord_new");
                if (!TextUtils.isEmpty(temp)) {
                    serviceRecordUrl = temp;
                }
            }

            // Both statement and showProviderServiceLogById write statementUrl;
            // showProviderServiceLogById wins when both are non-empty.
            if (result.has("statement")) {
                String temp = result
                        .getString("statement");
                if (!TextUtils.isEmpty(temp)) {
                    statementUrl = temp;
                }
            }

            if (result.has("showProviderServiceLogById")) {
                String temp = result
                        .getString("showProviderServiceLogById");
                if (!TextUtils.isEmpty(temp)) {
                    statementUrl = temp;
                }
            }
            // Also returned when no known key is present and nothing changed.
            return true;
        } catch (JSONException e) {
            // Fields already assigned before the exception keep their new values; only the
            // remaining keys are skipped.
            e.printStackTrace();
            return false;
        }
    }
}
