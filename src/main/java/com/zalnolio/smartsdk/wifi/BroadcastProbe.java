/*
 * Discovers peers on a UDP port through a small exchange of a one-byte tag followed by a four-byte
 * id. Each instance binds the port and starts a daemon listener. The listener answers any 'P'
 * packet that carries this instance's requestId with a 'Q' packet holding localId, sent back to
 * the sender on the same port. sendProbe broadcasts a 'P' packet, waits, and returns the 'Q'
 * answers the listener collected into the shared replies list in the meantime. disconnect ends the
 * listener for good, since the stop flag is never cleared.
 */
package com.zalnolio.smartsdk.wifi;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

public class BroadcastProbe {

    public final int requestId;
    public final int port;
    /**
     * Id sent back in every 'Q' answer; stays 0 unless a caller sets it, and the listener reads it
     * at each answer.
     */
    public int localId;

    private final DatagramSocket socket;
    private final InetSocketAddress broadcastAddress;
    /**
     * Checked by the listener after each receive; once it is true and the socket is closed, the
     * loop exits.
     */
    private boolean stopped = false;
    /**
     * Non-null only while sendProbe is collecting; the listener adds to it under the list's own
     * lock.
     */
    private volatile List<Reply> replies = null;
    private InetAddress lastReplyAddress = null;
    /**
     * Receives any exception that ends the listener; setting it to null drops such exceptions
     * silently.
     */
    public ErrorHandler errorHandler = new ErrorHandler();

    /** Where probes are sent; e.g. "127.0.0.1" keeps them on this machine. */
    public static String probeAddress = "255.255.255.255";
    /** The local address the socket binds; null binds all local addresses. */
    public static String localAddress = null;

    private Thread listenThread = new Thread(BroadcastProbe.class
            .getSimpleName()
            + " broadcast listen thread") {
        @Override
        public void run() {
            try {
                DatagramPacket packet;
                // One 5-byte buffer is reused for every packet: byte 0 is the tag and bytes 1–4 a
                // big-endian id. Longer datagrams are cut to 5 bytes.
                byte[] data = new byte[5];
                packet = new DatagramPacket(data, data.length);
                while (!stopped) {
                    try {
                        // Clears the tag so an empty datagram, which writes no bytes, is ignored
                        // rather than read with the previous packet's tag.
                        data[0] = 0;
                        socket.receive(packet);
                        // Read before the tag check: for 'P' it is the requester's id, for 'Q' the
                        // responder's localId.
                        int buf = readInt(data, 1);

                        // Only probes carrying this instance's requestId get an answer; other 'P'
                        // packets are ignored.
                        if (data[0] == 'P' && buf == requestId) {
                            byte[] replyData = new byte[5];
                            replyData[0] = 'Q';
                            writeInt(localId, replyData, 1);
                            DatagramPacket replyPacket = new DatagramPacket(
                                    replyData, replyData.length,
                                    packet.getAddress(), port);
                            lastReplyAddress = packet.getAddress();
                            socket.send(replyPacket);
                        } else if (data[0] == 'Q') {
                            // Read once: outside sendProbe the list is null and the reply is
                            // dropped.
                            List<Reply> list = replies;
                            if (list != null) {
                                synchronized (list) {
                                    list.add(new Reply(packet.getAddress(), buf));
                                }
                            }
                        }
                    } catch (SocketException e) {
                        // ignored; the loop ends once stopped is set
                    }
                }
                socket.disconnect();
                socket.close();
            } catch (Exception e) {
                if (errorHandler != null) {
                    errorHandler.onError(e);
                }
            }
        }
    };

    /**
     * Default handler; it prints the stack trace.
     */
    public class ErrorHandler {
        public void onError(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One answer: the sender's address and the localId it reported.
     */
    public class Reply {
        public final InetAddress address;
        public final int data;

        private Reply(InetAddress address, int data) {
            this.address = address;
            this.data = data;
        }

        @Override
        public String toString() {
            return address.getHostAddress() + " " + data;
        }
    }

    /**
     * Binds the port on localAddress (all local addresses by default) and throws if it is taken.
     * Starts the listener as a daemon so it does not keep the process alive.
     */
    public BroadcastProbe(int requestId, int port) throws IOException {
        this.requestId = requestId;
        this.port = port;

        socket = localAddress == null ? new DatagramSocket(port)
                : new DatagramSocket(port, InetAddress.getByName(localAddress));
        broadcastAddress = new InetSocketAddress(probeAddress, port);
        listenThread.setDaemon(true);
        listenThread.start();
    }

    /**
     * Wakes a sendProbe blocked in wait, sets the stop flag and closes the socket, so the
     * listener's blocked receive throws and the loop sees stopped. join then waits for the
     * listener to end. sendProbe releases this monitor while it waits, so this can run during a
     * probe, which then returns early.
     */
    public synchronized void disconnect() {
        notifyAll();
        stopped = true;
        socket.close();
        socket.disconnect();


        try {
            listenThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }


    }

    /**
     * Calls on one instance never overlap, because the method is synchronized. replies is set
     * before the send so that an immediate answer is kept. wait(timeout) releases the monitor, and
     * a timeout of 0 waits until disconnect's notifyAll. An interrupt just ends the wait early.
     * The copy and the null-out happen under the list's lock, so a concurrent add lands either in
     * the result or in the discarded list. The result is an empty array when nothing answered.
     */
    public synchronized Reply[] sendProbe(int timeout, byte deviceType)
            throws IOException {
        replies = new ArrayList<Reply>();

        byte[] data = new byte[5];
        data[0] = 'P';

        writeInt(requestId, data, 1);

        DatagramPacket packet = new DatagramPacket(data, data.length,
                broadcastAddress);
        socket.send(packet);

        try {
            wait(timeout);
        } catch (final InterruptedException e) {

        }

        synchronized (replies) {
            final Reply[] result = replies.toArray(new Reply[replies.size()]);
            replies = null;
            return result;
        }
    }

    /**
     * Big-endian: the bytes 0, 0, 0x1B, 0x39 starting at index i give 6969.
     */
    private static int readInt(byte[] b, int i) {
        return 0 | ((b[i] & 0xFF) << 24) | ((b[i + 1] & 0xFF) << 16)
                | ((b[i + 2] & 0xFF) << 8) | (b[i + 3] & 0xFF);
    }

    /**
     * Inverse of readInt: 6969 becomes 0, 0, 0x1B, 0x39 from index i on.
     */
    private static void writeInt(int v, byte[] b, int i) {
        b[i] = (byte) ((v >> 24) & 0xFF);
        b[i + 1] = (byte) ((v >> 16) & 0xFF);
        b[i + 2] = (byte) ((v >> 8) & 0xFF);
        b[i + 3] = (byte) (v & 0xFF);
    }
}
