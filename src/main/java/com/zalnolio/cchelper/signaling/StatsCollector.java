package com.zalnolio.cchelper.signaling;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * CPU load in percent from the "cpu" line of /proc/stat, where that file can be read.
 */
public class StatsCollector {
    private static final String PROC_STAT = "/proc/stat";

    private long lastBusy;
    private long lastTotal;
    private long sumCurrent;
    private int samples;

    public boolean isSupported() {
        return readCpu() != null;
    }

    /** Load since boot. */
    public int getCpuPercent() {
        long[] cpu = readCpu();
        return cpu == null ? 0 : percent(cpu[0], cpu[1]);
    }

    /** Load since the previous call (the first time, since boot); it counts into the average. */
    public synchronized int getCpuCurrent() {
        long[] cpu = readCpu();
        if (cpu == null) {
            return 0;
        }
        int current = percent(cpu[0] - lastBusy, cpu[1] - lastTotal);
        lastBusy = cpu[0];
        lastTotal = cpu[1];
        sumCurrent += current;
        samples++;
        return current;
    }

    /** Mean of the loads getCpuCurrent gave. */
    public synchronized int getCpuAverage() {
        return samples == 0 ? 0 : (int) (sumCurrent / samples);
    }

    private static int percent(long busy, long total) {
        return total <= 0 ? 0 : (int) (busy * 100 / total);
    }

    /**
     * {busy, total} jiffies: user nice system idle iowait irq softirq steal; idle and iowait are
     * not busy.
     */
    private static long[] readCpu() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(PROC_STAT));
            String line = reader.readLine();
            if (line == null || !line.startsWith("cpu ")) {
                return null;
            }
            String[] fields = line.trim().split("\\s+");
            long total = 0;
            long idle = 0;
            for (int i = 1; i < fields.length && i <= 8; i++) {
                long value = Long.parseLong(fields[i]);
                total += value;
                if (i == 4 || i == 5) {
                    idle += value;
                }
            }
            return new long[] { total - idle, total };
        } catch (IOException | NumberFormatException e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
