/*
 * Works out the local IPv4 subnet and scans it for hosts. startDiscovering checks the active
 * connection and fills in the Wi‑Fi or carrier details. It then finds the first non-loopback IPv4
 * interface address and its prefix length, turns them into a first and last address, and hands
 * that range to a NetworkScanTask with the caller's listener. The public fields hold the last
 * detected values across calls. The prefix comes from the DHCP netmask when Wi‑Fi supplied one,
 * and otherwise from the ip or ifconfig tools.
 */
package com.zalnolio.smartsdk.wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.zalnolio.smartsdk.ui.SmartLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetworkDiscovery {

    /**
     * Overwritten by detectLocalAddress with the name of the interface it stopped on.
     */
    public String interfaceName = "eth0";
    public String ipAddress = "0.0.0.0";
    /**
     * Number of network bits; it keeps its value when no netmask or tool output yields one.
     */
    public int prefixLength = 24;

    public int linkSpeed = 0;
    public String ssid = null;
    public String bssid = null;
    public String operatorName = null;
    public String macAddress = "00:00:00:00:00:00";
    public String netmask = "255.255.255.255";
    public String gateway = "0.0.0.0";

    /**
     * When set, the scan covers only this address (e.g. "127.0.0.1") instead of the detected
     * subnet; null scans the subnet.
     */
    public static String scanAddress = null;

    /**
     * Set by computeRange through ipToLong, and passed to the scan task together with the range.
     */
    private long networkBase = 0; // 本机IP
    /**
     * rangeStart and rangeEnd are the first and last addresses computeRange chose, passed to the
     * scan task.
     */
    private long rangeStart = 0; // 开始IP
    private long rangeEnd = 0; // 结束IP
    private Context context;
    private WifiInfo wifiInfo;

    private HostScanTask scanTask = null;

    public NetworkDiscovery(Context context) {
        this.context = context;
    }

    /*
     * Detect local interface that routes network: walks the interfaces and
     * keeps the first one with a non-loopback IPv4 address, then detects its
     * prefix length.
     */
    public void detectLocalAddress() {

        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface
                    .getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface anInterface = interfaces
                        .nextElement();
                // Set on every pass, so after the loop it names the matching interface, or the
                // last one tried when none matched.
                interfaceName = anInterface.getName();
                ipAddress = getFirstAddress(anInterface);
                if (ipAddress != "0.0.0.0")
                    break;
            }
        } catch (SocketException e) {
            SmartLog.errorTagged("NetworkDiscovery", e.getMessage());
        }
        // Runs even when no address was found, using whatever interfaceName then holds.
        detectPrefixLength();
    }

    private String getFirstAddress(final NetworkInterface anInterface) {
        if (anInterface == null)
            return "0.0.0.0";
        Enumeration<InetAddress> addresses = anInterface
                .getInetAddresses();
        while (addresses.hasMoreElements()) {
            InetAddress address = addresses.nextElement();
            if (!address.isLoopbackAddress()) {
                if (address instanceof Inet6Address) {
                    SmartLog.debugTagged("NetworkDiscovery",
                            "IPv6 detected and not supported yet!");
                } else {
                    return address.getHostAddress();
                }
            }
        }
        return "0.0.0.0";
    }
    /**
     * Without a DHCP netmask (none stored, or 0.0.0.0 reported), parses the prefix from the ip
     * tool: first its broadcast form, then its point-to-point "peer" form. Failing that, it reads
     * ifconfig's dotted mask. If nothing matches or the number won't parse, prefixLength keeps
     * its previous value, 24 by default.
     */
    private void detectPrefixLength() {
        String line = null;
        // On Wi‑Fi, updateWifiInfo has already stored the DHCP netmask, so this branch runs for
        // other connection types or when DHCP reported none.
        if ("255.255.255.255".equals(netmask) || "0.0.0.0".equals(netmask)) {
            try {
                if ((line = runCommandMatch(
                        "/system/xbin/ip",
                        String.format(" -f inet addr show %s",
                                interfaceName),
                        String.format(
                                "\\s*inet [0-9\\.]+\\/([0-9]+) brd [0-9\\.]+ scope global %s$",
                                interfaceName))) != null) {
                    prefixLength = Integer.parseInt(line);
                } else if ((line = runCommandMatch(
                        "/system/xbin/ip",
                        String.format(" -f inet addr show %s",
                                interfaceName),
                        String.format(
                                "\\s*inet [0-9\\.]+ peer [0-9\\.]+\\/([0-9]+) scope global %s$",
                                interfaceName))) != null) {
                    prefixLength = Integer.parseInt(line);
                } else if ((line = runCommandMatch(
                        "/system/bin/ifconfig", " "
                        + interfaceName,
                        String.format(
                                "^%s: ip [0-9\\.]+ mask ([0-9\\.]+) flags.*",
                                interfaceName))) != null) {
                    prefixLength = netmaskToPrefix(line);
                } else {
                    SmartLog.debugTagged("NetworkDiscovery",
                            "cannot find cidr, using default /24");
                }
            } catch (NumberFormatException e) {
                SmartLog.debugTagged("NetworkDiscovery", e
                        .getMessage()
                        + " -> cannot find cidr, using default /24");
            }
        } else {
            prefixLength = netmaskToPrefix(netmask);
        }
    }

    /**
     * Runs the command only if its file exists, and returns group 1 of the first output line that
     * the whole expression matches. It returns null when the file is missing, when no line
     * matches, or when anything throws. options is appended as it stands, so it must start with a
     * space.
     */
    private String runCommandMatch(String command, String options,
                                   String expression) {
        String result = null;
        Pattern p = null;
        Process process = null;
        BufferedReader reader = null;
        String line = null;

        try {
            File exe = new File(command);
            if (exe.exists()) {
                p = Pattern.compile(expression);
                // exec splits this string on whitespace into the program and its arguments.
                process = Runtime.getRuntime()
                        .exec(command + options);
                reader = new BufferedReader(new InputStreamReader(
                        process.getInputStream()), 8192);

                while ((line = reader.readLine()) != null) {
                    Matcher m = p.matcher(line);
                    if (m.matches()) {
                        result = m.group(1);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            SmartLog.errorTagged("NetworkDiscovery",
                    "Can't use native command: " + e.getMessage());
        } finally {
            // Also closes the process's streams, and so the reader on its output.
            if (process != null) {
                process.destroy();
            }
        }
        return result;
    }

    /**
     * Stores the carrier name when the telephony service is available, and returns false in either
     * case; startDiscovering ignores the result.
     */
    public boolean updateOperatorName() {
        TelephonyManager telephonyManager = null;

        telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            operatorName = telephonyManager.getNetworkOperatorName();
        }
        return false;
    }

    /**
     * Copies the link speed, SSID, BSSID, MAC, gateway and netmask from the Wi‑Fi manager,
     * converting the two DHCP values with intToIp. It returns false only when the service is
     * unavailable.
     */
    public boolean updateWifiInfo() {
        WifiManager wifi = null;
        wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifi != null) {
            wifiInfo = wifi.getConnectionInfo();
            linkSpeed = wifiInfo.getLinkSpeed();

            ssid = wifiInfo.getSSID();
            bssid = wifiInfo.getBSSID();

            macAddress = wifiInfo.getMacAddress();

            gateway = intToIp(wifi.getDhcpInfo().gateway);

            netmask = intToIp(wifi.getDhcpInfo().netmask);
            return true;
        } else {
            return false;
        }
    }

    public static long ipToLong(String ipAddress) {
        String[] ip = ipAddress.split("\\.");
        long result = 0;
        result += Integer.parseInt(ip[0])
                * 16777216;
        result += Integer.parseInt(ip[1])
                * 65536;
        result += Integer.parseInt(ip[2])
                * 256;
        result += Integer.parseInt(ip[3]);
        return result;
    }
    public static String intToIp(int ip) {
        String ipStr = "";
        for (int i = 0; i < 4; i++) {
            ipStr += ((ip >> (i * 8)) & 255) + ".";
        }
        return ipStr.substring(0, ipStr.length() - 1);
    }

    public static String longToIp(long ip) {
        String ipStr = "";
        for (int i = 3; i > -1; i--) {
            ipStr += ((ip >> (i * 8)) & 255) + ".";
        }
        return ipStr.substring(0, ipStr.length() - 1);
    }

    /**
     * Looks up the MAC for ipAddress in the kernel ARP table. It matches lines made of the
     * address, type 0x1, flags 0x2, a MAC, the mask "*" and a device name, with the dots in the
     * address escaped so they match only literal dots. It returns the first matching MAC, or its
     * initial value when ipAddress is null, no line matches or the file can't be read.
     */
    public static String lookupMacFromArp(String ipAddress) {
        String macAddress = "00:00:00:00:00:00";

        Pattern p = null;
        BufferedReader br = null;
        String line = null;
        try {
            if (ipAddress != null) {
                p = Pattern.compile(String.format(
                        "^%s\\s+0x1\\s+0x2\\s+([:0-9a-fA-F]+)\\s+\\*\\s+\\w+$",
                        ipAddress.replace(".", "\\.")));

                br = new BufferedReader(new FileReader(
                        "/proc/net/arp"), 8192);
                while ((line = br.readLine()) != null) {
                    Matcher m = p.matcher(line);
                    if (m.matches()) {
                        macAddress = m.group(1);
                        break;
                    }
                }
            } else {
                SmartLog.errorTagged("NetworkDiscovery",
                        "ip is null");
            }
        } catch (IOException e) {
            SmartLog.errorTagged("NetworkDiscovery",
                    "Can't open/read file ARP: " + e.getMessage());
            return macAddress;
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                SmartLog.errorTagged("NetworkDiscovery",
                        e.getMessage());
            }
        }
        return macAddress;
    }

    private int netmaskToPrefix(String netmask) {
        // Addresses outside the mask, 2^32 - mask: 256 for 255.255.255.0, 512 for 255.255.254.0.
        double missingOctetCnt = 1.0;

        String[] octets = netmask.split("\\.");

        for (String octet : octets) {
            missingOctetCnt = missingOctetCnt * 256.0 - Double
                    .parseDouble(octet);
        }

        // The base-2 log of the count is the number of host bits: 256 gives 8 and a prefix of 24,
        // and 512 gives 9 and a prefix of 23. The int cast truncates any fraction.
        double missingBits = Math.log(missingOctetCnt) / Math
                .log(2.0);

        int maskBits = 32
                - (int) missingBits;

        return maskBits;
    }

    /**
     * Does nothing unless an active network exists and is CONNECTED. For Wi‑Fi without an SSID,
     * mobile without an operator name, or a connected type not listed here, address detection is
     * skipped. The range then comes from the previous or default ipAddress and prefixLength.
     */
    public void startDiscovering(HostScanTask.HostScanListener listener) {
        ConnectivityManager conman = null;
        NetworkInfo netInfo = null;
        int type = -1;

        conman = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        netInfo = conman.getActiveNetworkInfo();

        if (netInfo != null) {
            SmartLog.debugTagged("NetworkDiscovery","startDiscovering--------------- NetworkState="+netInfo.getDetailedState());
            if (netInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
                type = netInfo.getType();

                if (type == ConnectivityManager.TYPE_WIFI) {
                    updateWifiInfo();
                    if (ssid != null) {
                        detectLocalAddress();
                    }
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    updateOperatorName();
                    if (operatorName != null) {
                        detectLocalAddress();
                    }
                } else if (type == ConnectivityManager.TYPE_MOBILE_SUPL
                        || type == ConnectivityManager.TYPE_ETHERNET) {
                    detectLocalAddress();
                    SmartLog.debugTagged("NetworkDiscovery",
                            "Ethernet connectivity detected!");
                }

                computeRange();
                scanTask = new NetworkScanTask(this, listener);
                scanTask.setRange(this.networkBase, this.rangeStart,
                        this.rangeEnd);
                scanTask.execute();
            }
        }
    }

    /**
     * Cancels with interruption allowed. The task is dropped either way, so the next start creates
     * a new one.
     */
    public void stopDiscovering() {
        SmartLog.errorTagged("NetworkDiscovery",
                 "stopDiscovering()");
        if (scanTask != null) {
            scanTask.cancel(true);
        }
        scanTask = null;
    }

    protected void computeRange() {
        // The override writes into ipAddress and prefixLength, so the fields keep it after the
        // scan.
        if (scanAddress != null) {
            ipAddress = scanAddress;
            prefixLength = 32;
        }
        this.networkBase = ipToLong(ipAddress);
        int zeroLenghtAddress = 32
                - prefixLength;
        if (prefixLength < 31) {
            this.rangeStart = ((this.networkBase >> zeroLenghtAddress) << zeroLenghtAddress) + 1;
            this.rangeEnd = ((this.rangeStart | ((1 << zeroLenghtAddress) - 1)) - 1);
        } else {
            this.rangeStart = ((this.networkBase >> zeroLenghtAddress) << zeroLenghtAddress);
            this.rangeEnd = (this.rangeStart | ((1 << zeroLenghtAddress) - 1));
        }
    }

}
