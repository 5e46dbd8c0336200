/*
 * Gathers three separate host-side utilities behind a singleton: a UDP port scan whose per-port
 * results are collected and delivered once, a HostDiscovery wifi monitor, and committing text into
 * the focused view of the resumed activity. startPortScan starts one PortDetector detection per
 * port. Each detection callback sorts the port into the enabled or disabled list and counts one
 * response in onPortResult, which gives copies of both lists to the listener when the count equals
 * the number of ports requested. stop ends the scan and the monitor and empties the lists, while
 * releaseResources drops the context and input connection.
 */
package com.zalnolio.smartsdk.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.zalnolio.smartsdk.activityManager.CCHelperActivityManager;
import com.zalnolio.smartsdk.ui.SmartLog;
import com.zalnolio.smartsdk.wifi.HostDiscovery;
import com.zalnolio.smartsdk.wifi.PortDetector;

import java.util.ArrayList;
import java.util.List;

class CommonController extends SessionBase {

    private static CommonController instance = null;

    private CommonController() {
    }

    public static CommonController getInstance() {
        synchronized (CommonController.class) {
            if (null == instance)
                instance = new CommonController();
            return instance;
        }
    }

    @Override
    protected String getLogTag() {
        return "[Common]";
    }

    @Override
    public void init() {
    }

    @Override
    public void releaseResources() {
        logMessage("release private resource");
        // With mContext null, getInputConnection returns null, so commitText does nothing until a
        // context is set again.
        inputConnection = null;
        mContext = null;
    }

    @Override
    public void stop() {
        stopPortScan();
        stopWifiMonitor();
        // The scan listener stays set; only the detector, the monitor and the collected ports are
        // cleared.
        if (enabledPorts != null)
            enabledPorts.clear();
        if (disabledPorts != null)
            disabledPorts.clear();
    }

    /**
     * Incremented only inside the synchronized onPortResult and reset by stopPortScan.
     */
    private volatile int responseCount = 0;

    private int expectedPortCount = 0;

    public interface PortScanListener {
        void onPortScanResult(ArrayList<Integer> enable, ArrayList<Integer> disable);
    }

    private PortScanListener portScanListener;

    private ArrayList<Integer> enabledPorts = new ArrayList<Integer>();

    private ArrayList<Integer> disabledPorts = new ArrayList<Integer>();

    /**
     * 设置个端口扫描监听器
     */
    public void startPortScan(List<Integer> ports,
                              PortScanListener listener) {
        // An empty or null list returns at once and leaves any running scan untouched.
        if ((ports == null) || (ports.size() <= 0))
            return;
        logMessage("start scan udp port,ports=" + ports);
        // The listener is set before stopPortScan(), which resets both counters and discards the
        // old detector, so every scan starts counting from zero with a new PortDetector and lists
        // that hold no port of an earlier scan.
        portScanListener = listener;
        stopPortScan();// stop last scan
        enabledPorts.clear();
        disabledPorts.clear();
        // The result fires only when the number of callbacks reaches this count, and a port listed
        // twice counts twice.
        expectedPortCount = ports.size();
        try {
            if (null == portScanner) {
                portScanner = new PortDetector(udpPortListener);
            }
            for (Integer port : ports) {
                portScanner.startPortDetection(port);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SmartLog.debug("onUdpPortDetect exception = " + e.toString());
        }
    }

    /**
     * Each callback puts the port in one list and removes it from the other, so a port is in at
     * most one list, and both error and closed count as disabled. Example: scanning 5000 and 5001,
     * an open for 5000 and then a close for 5001 give enabled [5000], disabled [5001] and a count
     * of 2, which calls the listener.
     */
    private PortDetector.PortDetectionCallback udpPortListener = new PortDetector.PortDetectionCallback() {
        @Override
        public void onPortOpen(int port) {
            logMessage("onUdpEnable port = " + port);
            if (enabledPorts != null && !enabledPorts.contains(port))
                enabledPorts.add(port);
            // The Integer cast selects remove(Object); an int argument would remove by index
            // instead.
            if (disabledPorts != null && disabledPorts.contains(port))
                disabledPorts.remove((Integer) port);
            onPortResult();
        }

        @Override
        public void onPortError(int port) {
            logMessage("onUdpException port = " + port);
            if (disabledPorts != null && !disabledPorts.contains(port))
                disabledPorts.add(port);
            if (enabledPorts != null && enabledPorts.contains(port))
                enabledPorts.remove((Integer) port);
            onPortResult();
        }

        @Override
        public void onPortClosed(int port) {
            logMessage("onUdpDisable port = " + port);
            if (disabledPorts != null && !disabledPorts.contains(port))
                disabledPorts.add(port);
            if (enabledPorts != null && enabledPorts.contains(port))
                enabledPorts.remove((Integer) port);
            onPortResult();
        }
    };

    private PortDetector portScanner;// 端口扫描

    private HostDiscovery wifiMonitor;// wifi监听

    private synchronized void onPortResult() {
        responseCount++;
        // Fires only when the count equals the target exactly, so callbacks after that do not fire
        // again; copies are passed so that later clears leave the listener's lists unchanged.
        if (responseCount == expectedPortCount && portScanListener != null) {
            ArrayList<Integer> enables = new ArrayList<Integer>(
                    enabledPorts);
            ArrayList<Integer> disables = new ArrayList<Integer>(
                    disabledPorts);
            portScanListener.onPortScanResult(enables, disables);
        }
    }

    private void stopPortScan() {
        logMessage("stop udp port scan");
        expectedPortCount = 0;
        responseCount = 0;
        if (null != portScanner) {
            // The detector is dropped, so the next scan creates a new one wired to
            // udpPortListener.
            portScanner.stop();
            portScanner = null;
        }
    }

    /**
     * 开始wifi监听
     */
    public void startWifiMonitor(HostDiscovery.HostCountCallback callback) {
        // The callback is only used when the monitor is created; while one exists, a new callback
        // is ignored and start is called again with the current context.
        if (wifiMonitor == null)
            wifiMonitor = new HostDiscovery(callback);
        wifiMonitor.start(mContext);
    }

    /**
     * 停止wifi监听
     */
    private void stopWifiMonitor() {
        if (wifiMonitor != null) {
            wifiMonitor.stop();
            wifiMonitor = null;
        }
    }

    private InputConnection inputConnection;

    /**
     * 处理提交文字
     */
    public void commitText(CharSequence text, boolean isRIM) {
        logMessage("text==" + text + ",isRIM==" + isRIM);
        // Text is committed only on the RIM path and only when it is non-empty; a new cursor
        // position of 1 places the cursor after the committed text.
        if (isRIM && !TextUtils.isEmpty(text)) {
            inputConnection = getInputConnection();
            logMessage("mInputConnection==" + inputConnection);
            if (inputConnection != null)
                inputConnection.commitText(text, 1);
        }
    }

    /**
     * 获取InputConnection: 当前在前台的 Activity 中获得焦点的 View 的输入连接
     */
    private InputConnection getInputConnection() {
        if (mContext == null)
            return null;
        Activity activity = CCHelperActivityManager.getInstance().getResumedActivity();
        View view = activity == null ? null : activity.getWindow().getDecorView().findFocus();
        // Any step can give null: no context, no resumed activity, no focused view, or a view
        // whose onCreateInputConnection returns null.
        return view == null ? null : view.onCreateInputConnection(new EditorInfo());
    }
}
