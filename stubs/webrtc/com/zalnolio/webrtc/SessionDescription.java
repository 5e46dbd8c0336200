/*
 * Stand-in for the native WebRTC media engine (com.zalnolio.webrtc), which cannot be had here.
 * It carries no media: only the members this project's code calls, as plain Java.
 */
package com.zalnolio.webrtc;

import java.util.Locale;

/**
 * An SDP offer or answer: its type and the SDP text.
 */
public class SessionDescription {

    public enum Type {
        OFFER, ANSWER;

        /** "offer" or "answer", as signalling carries it. */
        public static Type fromCanonicalForm(String canonical) {
            return Type.valueOf(canonical.toUpperCase(Locale.US));
        }
    }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
