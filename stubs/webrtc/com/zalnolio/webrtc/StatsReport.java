/*
 * Stand-in for the native WebRTC media engine (com.zalnolio.webrtc), which cannot be had here.
 * It carries no media: only the members this project's code calls, as plain Java.
 */
package com.zalnolio.webrtc;

/**
 * One statistics report: its id, its type (e.g. "googCandidatePair") and its name/value pairs.
 */
public class StatsReport {

    public static class Value {
        public final String name;
        public final String value;

        public Value(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public final String id;
    public final String type;
    public final Value[] values;

    public StatsReport(String id, String type, Value[] values) {
        this.id = id;
        this.type = type;
        this.values = values;
    }
}
