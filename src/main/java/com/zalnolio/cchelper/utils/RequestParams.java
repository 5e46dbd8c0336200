/*
 * Builds the JSON request bodies for the SDK's server calls: ICE-server lookup, company lookup,
 * auto-registration, broker and provider queries, provider login, and the signed "data" part for
 * chat file uploads. Several builders collect device and app details from DeviceInfo and InfoUtil.
 * Each then attaches an authentication value: a check_key from NativeRSAUtils, or a token from
 * computeToken over strings built from the request's key fields. The file-upload builders sign
 * with an MD5 of tokenSalt joined to the file details and assemble their JSON by string
 * concatenation. The builders return different things when a step throws, so callers see different
 * fallbacks.
 */
package com.zalnolio.cchelper.utils;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.zalnolio.cchelper.protocol.NetworkInfoFactory;
import com.zalnolio.cchelper.utils.device.DeviceInfo;
import com.zalnolio.cloudcc.utils.NativeRSAUtils;

import java.util.UUID;

import org.json.JSONObject;

public class RequestParams {
    /**
     * Each call makes new local and remote IDs: a UUID's 36 characters minus its 4 dashes leaves
     * 32 hex characters. The check_key covers only the type string, and on any failure a minimal
     * JSON holding just the type is returned.
     */
    public static String buildIceServerParams() {
        JSONObject obj = new JSONObject();
        try {
            int product_type = NetworkInfoFactory.PRODUCT_TYPE.value();
            String type = "ice_server";
            String local = UUID.randomUUID().toString().trim().replaceAll("-", "");
            String remote = UUID.randomUUID().toString().trim().replaceAll("-", "");
            obj.put("type", type);
            obj.put("local", local);
            obj.put("remote", remote);
            obj.put("product_type", product_type);
            obj.put("check_key", NativeRSAUtils.native_encrypt(type, 3));
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("dxt", "paramsICEServerFetcher e = " + e.getMessage());
            return "{\"type\":\"ice_server\"}";
        }
        return obj.toString();
    }

    /**
     * Unlike the other builders, this one returns an empty string on failure rather than partial
     * JSON; its check_key encrypts the company code alone, with the same mode argument 3 as the
     * ICE builder.
     */
    public static String buildCompanyParams(Context context, String companyCode, String sdkVersion) {
        JSONObject obj = new JSONObject();
        try {
            String appVersion = InfoUtil.getAppVersionName(context);
            String deviceId = InfoUtil.getDeviceId(context);
            String btmac = DeviceInfo.getBluetoothMac();
            String phoneModel = DeviceInfo.getModel();
            String phoneCompany = DeviceInfo.getManufacturer();
            int product_type = NetworkInfoFactory.PRODUCT_TYPE.value();
            obj.put("company_guid", companyCode);
            obj.put("sdk_version", sdkVersion);
            obj.put("app_version", appVersion);
            obj.put("device_id", deviceId);
            obj.put("product_type", product_type);
            obj.put("btmac", btmac);
            obj.put("model", phoneModel);
            obj.put("manufacturer", phoneCompany);

            obj.put("check_key", NativeRSAUtils.native_encrypt(companyCode, 3));
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("dxt", "paramsRequestQueryBroker e = " + e.getMessage());
            return "";
        }
        return obj.toString();
    }

    /**
     * On an exception the JSON built so far is still returned, possibly without the token.
     */
    public static String buildAutoRegisterParams(Context ctx, String sdkVersion, String appKey) {
        JSONObject obj = new JSONObject();
        try {
            String phoneModel = DeviceInfo.getModel();
            String btmac = DeviceInfo.getBluetoothMac();
            String deviceId = InfoUtil.getDeviceId(ctx);
            String packageName = InfoUtil.getAppPackageName(ctx);
            String appName = InfoUtil.getAppName(ctx);
            String phoneCompany = DeviceInfo.getManufacturer();
            String appVersion = InfoUtil.getAppVersionName(ctx);
            String android_version = DeviceInfo.getAndroidVersion();
            String version_name = DeviceInfo.getSystemVersion();

            obj.put("model", phoneModel);
            obj.put("company", phoneCompany);
            obj.put("device_id", deviceId);
            obj.put("btmac", btmac);
            obj.put("package_name", packageName);
            obj.put("app_name", appName);
            obj.put("app_key", appKey);
            obj.put("app_version", appVersion);
            obj.put("sdk_version", sdkVersion);
            obj.put("os_version", android_version);
            obj.put("system_version", version_name);

            // The token joins the app key and package name, so the same key used from a different
            // package gives a different token.
            String S_MSGCODE = appKey+"YOUR_TOKEN_SECRET"+packageName;
            String B_MSGCODE = appKey+ packageName;
            String token = computeToken(S_MSGCODE, B_MSGCODE);
            obj.put("token", token);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("dxt", "paramsAutoRegister e = " + e.getMessage());
        }
        return obj.toString();
    }

    /**
     * Sends the same device fields as buildAutoRegisterParams, plus the version code and name of
     * the separate service package; the app key goes under "company_guid", and there is no
     * "system_version".
     */
    public static String buildAutoRegisterWithServiceParams(Context ctx, String sdkVersion, String appKey) {
        JSONObject obj = new JSONObject();
        try {
            String phoneModel = DeviceInfo.getModel();
            String btmac = DeviceInfo.getBluetoothMac();
            String deviceId = InfoUtil.getDeviceId(ctx);
            String packageName = InfoUtil.getAppPackageName(ctx);
            String appName = InfoUtil.getAppName(ctx);
            String phoneCompany = DeviceInfo.getManufacturer();
            String appVersion = InfoUtil.getAppVersionName(ctx);
            String android_version = DeviceInfo.getAndroidVersion();

            String servicePkgName = "com.zalnolio.cloudcc.service";
            String serviceVersion = String.valueOf(InfoUtil.getServiceVersionCode(ctx, servicePkgName));
            String serviceVersionName = InfoUtil.getServiceAppVersionName(ctx, servicePkgName);

            obj.put("model", phoneModel);
            obj.put("company_guid", appKey);
            obj.put("company", phoneCompany);
            obj.put("device_id", deviceId);
            obj.put("btmac", btmac);
            obj.put("package_name", packageName);
            obj.put("service_status", serviceVersion);
            obj.put("service_version", serviceVersionName);
            obj.put("app_name", appName);
            obj.put("app_version", appVersion);
            obj.put("sdk_version", sdkVersion);
            obj.put("os_version", android_version);


            String S_MSGCODE = appKey + "YOUR_TOKEN_SECRET" + packageName;
            String B_MSGCODE = appKey + packageName;
            String token = computeToken(S_MSGCODE, B_MSGCODE);
            obj.put("token", token);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("dxt", "paramsAutoRegister e = " + e.getMessage());
        }
        return obj.toString();
    }

    // Base64 of the hex HMAC-SHA1 computed over the lowercase MD5 digests of both strings.
    public static String computeToken(String s_msgcode, String b_msgcode) {
        String s_sign = CChelperToolUtil.getMD5String(s_msgcode).toLowerCase();
        String b_sign = CChelperToolUtil.getMD5String(b_msgcode).toLowerCase();
        // The two digests play different roles in the HMAC, so swapping the arguments gives a
        // different token and the S string must stay first.
        byte[] sign = CChelperToolUtil.hmacSHA1Encrypt(s_sign, b_sign);
        // The raw MAC is turned into hex text before Base64, and NO_WRAP keeps line breaks out of
        // the JSON value. If byte2Hex writes two characters per byte, a 20-byte SHA-1 MAC gives 40
        // characters and a 56-character token.
        String token = Base64.encodeToString(InfoUtil.byte2Hex(sign).getBytes(), Base64.NO_WRAP);
        return token;
    }

    /**
     * system_type 1 and token_version 0 are fixed, and the token is derived from the app key
     * alone.
     */
    public static String buildQueryBrokerParams(Context context, String sdkVersion, String appKey) {
        JSONObject object = new JSONObject();
        try {
            object.put("app_key", appKey);
            object.put("system_type", 1);
            object.put("system_version", DeviceInfo.getAndroidVersion());
            object.put("token_version", 0);
            object.put("sdk_version", sdkVersion);
            object.put("app_version", InfoUtil.getAppVersionName(context));

            String S_MSGCODE = appKey + "YOUR_TOKEN_SECRET";
            String B_MSGCODE = appKey;
            String token = computeToken(S_MSGCODE, B_MSGCODE);

            object.put("token", token);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("dxt", "paramsRequestQueryBroker e = " + e.getMessage());
        }
        return object.toString();
    }

    /**
     * Same layout as the broker query, but keyed and signed by the company GUID instead of an app
     * key.
     */
    public static String buildCompanyQueryParams(Context context, String sdkVersion, String companyGuid) {
        JSONObject object = new JSONObject();
        try {
            object.put("company_guid", companyGuid);
            object.put("system_type", 1);
            object.put("system_version", DeviceInfo.getAndroidVersion());
            object.put("token_version", 0);
            object.put("sdk_version", sdkVersion);
            object.put("app_version", InfoUtil.getAppVersionName(context));

            String S_MSGCODE = companyGuid + "YOUR_TOKEN_SECRET";
            String B_MSGCODE = companyGuid;
            String token = computeToken(S_MSGCODE, B_MSGCODE);

            object.put("token", token);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("dxt", "paramsRequestQueryBroker e = " + e.getMessage());
        }
        return object.toString();
    }

    public static String buildProviderQueryParams(Context context, String sdkVersion, String appKey, String password) {
        JSONObject object = new JSONObject();

        try {
            object.put("provider_account", appKey);
            object.put("system_type", 1);
            object.put("system_version", DeviceInfo.getAndroidVersion());
            object.put("token_version", 0);
            object.put("sdk_version", sdkVersion);
            object.put("app_version", InfoUtil.getAppVersionName(context));

            // The password is lowercased before signing, so "AbC" and "abc" give the same token; a
            // null password throws here and the JSON comes back without a token.
            password = password.toLowerCase();
            String S_MSGCODE = appKey + "YOUR_TOKEN_SECRET" + password;
            String B_MSGCODE = appKey + password;
            String token = computeToken(S_MSGCODE, B_MSGCODE);

            object.put("token", token);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("dxt", "paramsRequestQueryBroker e = " + e.getMessage());
        }
        return object.toString();
    }

    /**
     * The lowercased password also travels in the body. The salt is mixed into both signed
     * strings, so a new salt changes the token even for the same account and password.
     */
    public static String buildProviderLoginParams(String product_type, String appKey, String password, String salt) {
        JSONObject object = new JSONObject();

        try {
            object.put("product_type", product_type);
            object.put("provider_account", appKey);
            password = password.toLowerCase();
            object.put("password", password);

            object.put("salt", salt);
            String S_MSGCODE = appKey+salt+password;
            String B_MSGCODE = password+salt;
            String token = computeToken(S_MSGCODE, B_MSGCODE);

            object.put("token", token);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("dxt", "paramsRequestQueryBroker e = " + e.getMessage());
        }
        return object.toString();
    }

    /**
     * Shared by both file-upload signatures.
     */
    private static String tokenSalt = "YOUR_FILE_TOKEN_SALT";

    /**
     * The signature is the lowercase MD5 of "salt:name:md5"; for name "v.amr" and MD5 "ab12" it
     * hashes tokenSalt + ":v.amr:ab12". The duration is sent as a quoted string and is not signed.
     */
    public static String buildFileUploadParams(String fileName, String md5, String duration) {
        String signatureTmp = tokenSalt + ":" + fileName + ":" + md5;
        String signature = CChelperToolUtil.getMD5String(signatureTmp).toLowerCase();
        StringBuffer sbParams = new StringBuffer();
        sbParams.append("{\"file-name\":\"");
        sbParams.append(fileName);
        sbParams.append("\", \"md5\":\"");
        sbParams.append(md5);
        sbParams.append("\", \"duration\":\"");
        sbParams.append(duration);
        sbParams.append("\", \"token\":\"");
        sbParams.append(signature);
        sbParams.append("\"}");
        return sbParams.toString();
    }

    /**
     * The image variant signs only "salt:name", since no MD5 is sent for images.
     */
    public static String buildFileInfoParams(String fileName) {
        String signatureTmp = tokenSalt + ":" + fileName;
        String signature = CChelperToolUtil.getMD5String(signatureTmp).toLowerCase();
        StringBuffer sbParams = new StringBuffer();
        sbParams.append("{\"file-name\":\"");
        sbParams.append(fileName);
        sbParams.append("\", \"token\":\"");
        sbParams.append(signature);
        sbParams.append("\"}");
        return sbParams.toString();
    }
}
