/*
 * Checks whether anything answers probes on a UDP port. Each startPortDetection call spawns a
 * thread that binds a BroadcastProbe with request id 6969 to the port, broadcasts one probe and
 * waits up to 4000 ms. It reports the port open if any reply arrived and closed if none did. It
 * reports an error if binding or sending threw, for example when the port is already bound
 * locally. The probe is disconnected in every case.
 */
package com.zalnolio.smartsdk.wifi;

import com.zalnolio.smartsdk.ui.SmartLog;

public class PortDetector {

    private PortDetectionCallback callback;

    /**
     * Only the constructor sets this back to false, so after stop every later detection on this
     * instance ends silently after its wait.
     */
    private boolean mStop = false;

    public PortDetector(PortDetectionCallback callback) {
        this.callback = callback;
        mStop = false;
    }

    public interface PortDetectionCallback {

        void onPortOpen(int port);

        void onPortClosed(int port);

        void onPortError(int port);
    }

    public void startPortDetection(final int port) {
       SmartLog.debug(
               "startUdpPortDetection port = " + port);
        new Thread(new Runnable() {

            @Override
            public void run() {
                BroadcastProbe probe = null;
                BroadcastProbe.Reply[] replies = null;
                try {
                    probe = new BroadcastProbe(6969, port);
                    replies = probe.sendProbe(4000, (byte) 0);
                    // Checked only after the wait, so stop does not shorten the 4-second wait.
                    if (mStop) {
                        if (probe != null) {
                            probe.disconnect();
                            probe = null;
                        }
                        return;
                    }
                    if (replies != null && replies.length > 0) {
                        if (callback != null) {
                            callback.onPortOpen(port);
                        }
                    } else {
                        if (callback != null) {
                            callback.onPortClosed(port);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SmartLog.debug(
                            "startUdpPortDetection  port = " + port + ","
                                    + "Exception e = " + e.toString());
                    if (callback != null) {
                        callback.onPortError(port);
                    }
                } finally {
                    if (probe != null) {
                        probe.disconnect();
                        probe = null;
                    }
                   SmartLog.debug(
                           "startUdpPortDetection end port = " + port);
                }
            }
        }).start();

    }

    /**
     * Also clears callback, so a thread already past the mStop check skips its report if it reads
     * callback after this.
     */
    public void stop() {
        mStop = true;
        callback = null;
    }
}
