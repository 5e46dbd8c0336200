/*
 * Frames signal traffic over the inherited socket and relays socket events to one SignalListener.
 * Outgoing bytes get a 2-byte type and a 4-byte big-endian length; sendWrappedPacket nests that
 * frame inside a second header. decodeMessage reads one incoming frame, parses type 239 payloads
 * into SignalProtocol and posts them to mHandler. notifyState posts connect results to the same
 * handler, so every listener callback runs on mHandler's thread in queue order.
 */
package com.zalnolio.smartsdk.connect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol;
import com.zalnolio.cchelper.utils.InfoUtil;
import com.zalnolio.cchelper.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

class SignalConnection extends SocketConnection {

	private SignalListener listener;

	public interface SignalListener {
		public void onConnected();

		public void onConnectFailed();

		public void onSocketException();

		public void onSignal(SignalProtocol signal);
	}

	/**
	 * The log line is written only when the listener actually changes.
	 */
	public void setListener(SignalListener mListener) {
		if (listener != mListener) {
			listener = mListener;
			logMessage("setOnConnectorListener===>>>" + listener);
		}

	}

	public void connect(Context context, String ip, int port) {
		super.connect(ip, port, context);
	}

	@Override
	protected boolean decodeMessage(InputStream in) throws IOException {
		// Locking the stream keeps one frame's header and payload together when more than one
		// thread reads.
		synchronized (in) {
			Logger.d("Thread " + Thread.currentThread().getName()
					+ " decodeServerMessage");
			// 1. Read type
			SignalProtocol signal;
			byte[] typeBuffer = new byte[2];
			byte[] payloadLenBuffer = new byte[4];
			if (!readFully(in, typeBuffer, typeBuffer.length))
				return false;
			short videoMsgType = InfoUtil.bytesToShort(typeBuffer, 0);
			Logger.d("VideoMessage Type is:" + videoMsgType);
			// A frame of any other type consumes only its two type bytes and still returns true.
			switch (videoMsgType) {
			case 239: // signal packet (0x00EF), as framed by sendSignalPacket
				// 2. Read payload length
				if (!readFully(in, payloadLenBuffer, payloadLenBuffer.length))
					return false;

				// The length is a signed int; readPayload rejects negative values before any
				// buffer is allocated.
				int payLoadLength = InfoUtil.bytesToInt(payloadLenBuffer, 0);
				// 3. Read payload data
				byte[] payload = readPayload(in, payLoadLength);
				if (payload == null)
					return false;
				// 4. Dispatch message
				signal = SignalProtocol.parseFrom(payload);
				logMessage("Video signal===" + signal.toString());
				sendMessage(SignalConnection.MSG_GENERIC_SIGNAL, signal);

				break;
			}
			return true;
		}
	}

	private byte[] readPayload(InputStream in, int length) throws IOException {
		if (length < 0) {
			throw new IOException("Invalid payload length: " + length);
		}
		// Reads in chunks of at most 8192 bytes, so a large length does not allocate a full buffer
		// up front. For example, 20000 is read as 8192, 8192 and 3616. A length of 0 skips the
		// loop and returns an empty array.
		int chunkSize = Math.min(length, 8192);
		ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
		byte[] chunk = new byte[chunkSize];
		int remaining = length;
		while (remaining > 0) {
			int n = Math.min(remaining, chunk.length);
			if (!readFully(in, chunk, n))
				return null;
			out.write(chunk, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	private void sendMessage(int msgId, Object message) {
		// State notifications pass null, so msg.obj is set only for parsed signals.
		Message msg = mHandler.obtainMessage(msgId);
		if (message != null)
			msg.obj = message;
		msg.sendToTarget();
	}

	private static final int MSG_CONNECTED_SUCCESS = 0;
	private static final int MSG_SOCKET_EXCEPTION = 1;
	private static final int MSG_CONNECT_FAILED = 2;
	/**
	 * Ids 0 to 2 match the base-class constants, so notifyState can pass its state straight
	 * through as the message id; 4 is kept apart from them.
	 */
	private static final int MSG_GENERIC_SIGNAL = 4;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case MSG_CONNECTED_SUCCESS:
				logMessage("MSG_CONNECTED_SUCCESS" + listener);
				if (listener != null) {
					listener.onConnected();
				}
				break;
			case MSG_SOCKET_EXCEPTION:
				// Exceptions raised after disconnect has marked the connection closed are not
				// reported.
				if (listener != null && !SignalConnection.this.closed) {
					listener.onSocketException();
				}
				break;
			case MSG_GENERIC_SIGNAL:
				logMessage("mListener====>" + listener);
				if (listener != null) {
					listener.onSignal((SignalProtocol) msg.obj);
				}
				break;
			case MSG_CONNECT_FAILED:
				if (listener != null) {
					listener.onConnectFailed();
				}
				break;
			}
		};
	};

	@Override
	protected void notifyState(int state) {
		sendMessage(state, null);
	}

	/**
	 * remove all queued messages, including pending listener notifications
	 */
	@Override
	public void clearMessages() {
		// Clears the queued outgoing bytes in the base class and also the listener notifications
		// still waiting on mHandler.
		super.clearMessages();
		if (mHandler != null) {
			synchronized (mHandler) {
				mHandler.removeCallbacksAndMessages(null);
			}
		}
	}

	/**
	 * send signal message
	 * 
	 * @param data
	 */
	public void sendSignalPacket(byte[] data) {
		// For 300 bytes of data the packet is 306 bytes: 00 EF, then 00 00 01 2C, then the data.
		int vmtLen = 2;
		int infoLen = data.length;
		int packetLen = vmtLen + infoLen + 4;

		byte[] btSendInfo = new byte[packetLen];
		int iPos = 0;
		btSendInfo[iPos++] = 0x00;
		btSendInfo[iPos++] = (byte) 0xEF;

		btSendInfo[iPos++] = (byte) (infoLen >> 24);
		btSendInfo[iPos++] = (byte) (infoLen >> 16);
		btSendInfo[iPos++] = (byte) (infoLen >> 8);
		btSendInfo[iPos++] = (byte) infoLen;

		System.arraycopy(data, 0, btSendInfo, iPos, infoLen);

		sendBytes(btSendInfo);
	}

	/**
	 * send wrappedpacket
	 * 
	 * @param data
	 */
	public void sendWrappedPacket(byte[] data) {
		// 2bytes type + 4bytes length
		int vmtLen = 2;
		int infoLen = data.length;
		int packetLen = vmtLen + infoLen + 4;
		// The outer header is 00 EE followed by the inner packet's length. For example, 300 data
		// bytes make a 306-byte inner packet and a 312-byte total, with 306 in the outer length
		// field.
		int wrapperLen = packetLen + 2 + 4;

		byte[] btSendInfo = new byte[wrapperLen];
		int iPos = 0;
		btSendInfo[iPos++] = 0x00;
		btSendInfo[iPos++] = (byte) 0xEE;

		btSendInfo[iPos++] = (byte) (packetLen >> 24);
		btSendInfo[iPos++] = (byte) (packetLen >> 16);
		btSendInfo[iPos++] = (byte) (packetLen >> 8);
		btSendInfo[iPos++] = (byte) (packetLen);

		btSendInfo[iPos++] = 0x00;
		btSendInfo[iPos++] = (byte) 0xEF;

		btSendInfo[iPos++] = (byte) (infoLen >> 24);
		btSendInfo[iPos++] = (byte) (infoLen >> 16);
		btSendInfo[iPos++] = (byte) (infoLen >> 8);
		btSendInfo[iPos++] = (byte) infoLen;

		System.arraycopy(data, 0, btSendInfo, iPos, infoLen);

		sendBytes(btSendInfo);
	}

}
