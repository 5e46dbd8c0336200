package com.zalnolio.smartsdk.thread;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import com.zalnolio.smartsdk.ui.SmartLog;
import com.zalnolio.smartsdk.wifi.NetworkUtil;
import com.zalnolio.smartsdk.wifi.RouterHolder;
import com.zalnolio.smartsdk.wifi.WifiRouterBean;

import java.util.List;

/**
 * 收集当前网络及 WiFi 路由器信息
 * 
 */
public class WifiRouterInfoThread extends Thread {

    private Context mContext = null;
    private WifiManager wifiManager = null;
    private WifiRouterBean routerInfo = null;

    public WifiRouterInfoThread(Context context) {
        setDaemon(true);
        SmartLog.debug("ObtainWifiRouterInfoThread ");
        mContext = context;
        wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        routerInfo = new WifiRouterBean();
    }

    @Override
    public void run() {
        if (mContext == null) {
            return;
        }
        collectNetworkType();
        RouterHolder.getInstance().setRouter(routerInfo);
    }

    private void collectNetworkType() {
        final int type = NetworkUtil.getNetworkType(mContext);
        // 3: WiFi, 0/1/2: 2G/3G/4G, -1: unknown, -2: no network
        switch (type) {
        case 3:
            routerInfo.setNetwork("WiFi");
            collectWifiDetails();
            break;
        case 0:
            routerInfo.setNetwork("2G");
            break;
        case 1:
            routerInfo.setNetwork("3G");
            break;
        case 2:
            routerInfo.setNetwork("4G");
            break;
        case -1:
            routerInfo.setNetwork("未知网络");
            break;
        case -2:
            routerInfo.setNetwork("网络不可用");
            break;
        default:
            break;
        }
    }

    private void collectWifiDetails() {
        if (null == wifiManager) {
            return;
        }

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = wifiInfo.getSSID();
        String head = ssid.substring(0, 1);
        String footer = ssid.substring(ssid.length() - 1, ssid.length());
        if ("\"".endsWith(head) && "\"".endsWith(footer)) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        SmartLog.debug("wifi ssid name = " + ssid);
        routerInfo.setSsid(ssid);
        routerInfo.setWep(wifiInfo.getHiddenSSID());
        routerInfo.setWpa(ssid.length() >= 32);
        routerInfo.setSecure(!ssid.matches("[a-zA-Z0-9]*"));

        int frequency = findFrequency(wifiInfo);
        if (NetworkUtil.isFrequency24G(frequency)) {
            routerInfo.setBand("2.4G");
        } else if (NetworkUtil.isFrequency5G(frequency)) {
            routerInfo.setBand("5G");
        } else {
            routerInfo.setBand("未知");
        }

        int rssi = wifiInfo.getRssi();
        routerInfo.setChannel(rssi);
        routerInfo.setRssi(WifiManager.calculateSignalLevel(rssi, 5));

        collectIpInfo();
        collectSecurityMode(wifiInfo);
        routerInfo.setMode(0);
    }

    private void collectSecurityMode(WifiInfo wifiInfo) {
        if (null == wifiInfo || null == wifiManager) {
            return;
        }
        List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
        if (null == configurations) {
            return;
        }
        for (WifiConfiguration conf : configurations) {
            if (conf.SSID.equalsIgnoreCase(wifiInfo.getSSID())) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < conf.allowedKeyManagement.size(); i++) {
                    if (conf.allowedKeyManagement.get(i)) {
                        sb.append(" ");
                        if (i < WifiConfiguration.KeyMgmt.strings.length) {
                            sb.append(WifiConfiguration.KeyMgmt.strings[i]);
                        } else {
                            sb.append("??");
                        }
                    }
                }
                routerInfo.setBssid(sb.toString());
                return;
            }
        }
    }

    private void collectIpInfo() {
        if (null == wifiManager) {
            return;
        }
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        if (null != dhcpInfo) {
            int ip = dhcpInfo.ipAddress;
            SmartLog.debug("ObtainWifiRouterInfoThread dhcpInfo.ipAddress = " + ip);
            routerInfo.setPassword(Formatter.formatIpAddress(ip));
            routerInfo.setConnected((ip & 0xff) >= 192 && (ip & 0xff) <= 223);
        }
    }

    private int findFrequency(WifiInfo wifiInfo) {
        if (null == wifiInfo) {
            return -1;
        }
        List<ScanResult> scanResults = wifiManager.getScanResults();
        if (null != scanResults) {
            for (ScanResult result : scanResults) {
                if (result.BSSID.equalsIgnoreCase(wifiInfo.getBSSID())) {
                    // Unquoted names, such as hex SSIDs, are compared whole.
                    String currentName = wifiInfo.getSSID().replaceAll("^\"(.*)\"$", "$1");
                    if (result.SSID.equalsIgnoreCase(currentName)) {
                        return result.frequency;
                    }
                }
            }
        }
        return -1;
    }
}
