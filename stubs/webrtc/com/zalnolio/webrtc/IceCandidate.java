/*
 * Stand-in for the native WebRTC media engine (com.zalnolio.webrtc), which cannot be had here.
 * It carries no media: only the members this project's code calls, as plain Java.
 */
package com.zalnolio.webrtc;

/**
 * One ICE candidate of a media section: its mid, the section's index and the candidate line.
 */
public class IceCandidate {
    public final String sdpMid;
    public final int sdpMLineIndex;
    public final String sdp;

    public IceCandidate(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
    }
}
