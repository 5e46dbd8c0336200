/*
 * Probes each address from startAddress to endAddress on a fixed pool of THREADS threads, with one
 * task per address. A host is published through publishProgress when it answers within TIMEOUT or
 * when the ARP lookup gave a MAC other than the all-zero one. Stopping or cancelling halts
 * submission, and probes already queued check the same flags and return at once.
 */
package com.zalnolio.smartsdk.wifi;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * <p>Title: NetworkScanTask.java</p>
 * <p>Description: 扫描 NetworkDiscovery 给出的地址范围: 每个地址探测是否可达 (或已在 ARP 表中),
 * 找到的主机逐个通过 publishProgress 发出</p>
 */
public class NetworkScanTask extends HostScanTask {

    /** 每个地址的探测超时 (毫秒) */
    private static final int TIMEOUT = 500;
    private static final int THREADS = 16;

    public NetworkScanTask(NetworkDiscovery discovery, HostScanListener hostScanListener) {
        super(hostScanListener);
    }

    @Override
    protected Void scanHosts(Void... params) {
        ExecutorService pool = Executors.newFixedThreadPool(THREADS);
        for (long address = startAddress; address <= endAddress && !mStop && !isCancelled(); address++) {
            final long ip = address;
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    probe(ip);
                }
            });
        }
        pool.shutdown();
        try {
            // Blocks until every submitted probe has finished; an interruption instead abandons
            // the queued probes via shutdownNow.
            pool.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            pool.shutdownNow();
        }
        return null;
    }

    private void probe(long address) {
        if (mStop || isCancelled()) {
            return;
        }
        HostBean host = new HostBean();
        host.ip = NetworkDiscovery.longToIp(address);
        // Offset into the scanned range, e.g. the address five above startAddress gets position 5.
        host.position = (int) (address - startAddress);
        host.mac = NetworkDiscovery.lookupMacFromArp(host.ip);
        try {
            if (InetAddress.getByName(host.ip).isReachable(TIMEOUT) || !"00:00:00:00:00:00".equals(host.mac)) {
                publishProgress(host);
            }
        } catch (IOException e) {
            // 不可达
        }
    }
}
