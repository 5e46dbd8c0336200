/*
 * Counts the hosts with deviceType 1 that a NetworkDiscovery subnet scan finds, and hands the
 * total to the callback when the scan finishes. start creates the NetworkDiscovery on first use
 * and passes it the listener, whose callbacks maintain the discovering flag and the count. stop
 * cancels the scan and drops the NetworkDiscovery, so the next start builds a new one.
 */
package com.zalnolio.smartsdk.wifi;

import android.content.Context;

import com.zalnolio.smartsdk.ui.SmartLog;

public class HostDiscovery {

    private NetworkDiscovery discovery;
    private volatile int hostCount = 0;
    private boolean discovering = false;
    private HostCountCallback callback;

    public HostDiscovery(HostCountCallback callback) {
        this.callback = callback;
    }

    public void start(Context context) {
        // Ignored while a scan runs; discovering only turns true once the scan reports that it
        // started.
        if (discovering) {
        } else {
            hostCount = 0;
            if (discovery == null) {
                discovery = new NetworkDiscovery(context);
            }

            discovery.startDiscovering(discoveryListener);
        }
    }

    private HostScanTask.HostScanListener discoveryListener = new HostScanTask.HostScanListener() {

        @Override
        public void onScanStarted() {
            discovering = true;
            hostCount = 0;
           SmartLog.debug(
                   "startDiscoveryHost -----onPreDiscovery----");
        }

        @Override
        public void onHostFound(HostBean host) {
            // Only hosts whose deviceType is 1 are counted; null reports are skipped.
            if (host != null && host.deviceType == 1) {
                hostCount++;
                SmartLog.debug(
                        "startDiscoveryHost -----onDiscoveryHost----hostCount="
                                + hostCount);
            }
        }

        @Override
        public void onScanFinished() {
            discovering = false;
            if (callback != null) {
                callback.onFinished(hostCount);
            }
        }
    };

    public void stop() {
        if (discovery != null) {
            discovery.stopDiscovering();
            discovery = null;
        }
        hostCount = 0;
    }

    public interface HostCountCallback {

        void onFinished(int hostCount);
    }
}
