/*
 * Base for a TLS client connection with separate connect, send and receive paths. connect() checks
 * the IP, then runs a ConnectTask on a new thread. That task first goes through disconnect, then
 * builds an SSL socket that trusts a BKS key store in the app's files directory and connects with
 * a 5 s timeout. A HandlerThread then writes queued byte arrays through SendHandler.
 * receiveCommand leaves framing to decodeMessage, and subclasses turn outcomes reported through
 * notifyState, with the MSG_ constants, into callbacks.
 */
package com.zalnolio.smartsdk.connect;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.zalnolio.cchelper.utils.InfoUtil;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.RSAUtils_php;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.security.KeyStore;

import javax.net.SocketFactory;
import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

abstract class SocketConnection {
	protected SendHandler sendHandler;
	protected HandlerThread sendThread;

	protected Socket socket;
	protected DataOutputStream outputStream;
	protected DataInputStream inputStream;
	/**
	 * Set by disconnect after teardown and cleared only after a later connect has opened its
	 * streams; while set, socket exceptions are not reported.
	 */
	protected boolean closed = false;

	private Object connectLock = new Object();

	private String keyStoreType = "BKS";
	private String password = "KEYSTORE_PASSWORD";
	private String trustAlgorithm = "X509";
	private String protocol = "SSL";

	public void logMessage(String info) {
		Logger.d("[baseConnect]" + info);
	}

	public void connect(String ip, int port, Context context) {
		// An invalid address reports MSG_CONNECT_FAILED at once on the caller's thread; all other
		// outcomes are reported from worker threads.
		if (TextUtils.isEmpty(ip) || !InfoUtil.isAvailableIp(ip)) {
			Logger.e("Ip address is invalid!");
			notifyState(MSG_CONNECT_FAILED);
			return;
		}
		Logger.d("start connect ");
		String keyStorePath = new File(context.getFilesDir(), RSAUtils_php.ssl_bks_name)
				.getPath();
		new Thread(new ConnectTask(ip, port, keyStorePath)).start();
	}

	public void release() {
		disconnect((ConnectCallback) null);
	}

	public void disconnect(final ConnectCallback callback) {
		// Queued outgoing bytes are dropped before teardown so they are not written to a socket
		// that is being closed.
		clearMessages();
		new Thread(new Runnable() {

			@Override
			public void run() {
				synchronized (connectLock) {
					// When already closed, only the callback runs, so ConnectTask can still go on
					// to open a new socket.
					if (closed) {
						if (callback != null) {
							callback.onReady();
						}
						return;
					}
					if (sendThread != null) {
						sendThread.quit();
						sendThread = null;
					}
					sendHandler = null;
					try {
						if (socket != null)
							socket.close();
						if (outputStream != null)
							outputStream.close();
						if (inputStream != null)
							inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					socket = null;
					outputStream = null;
					inputStream = null;

					closed = true;
					if (callback != null) {
						callback.onReady();
					}
					logMessage("connect release");
				}
			}
		}).start();

	}

	public boolean isClosed() {
		return this.closed;
	}

	/**
	 * send message with lock
	 */
	protected void sendBytes(byte[] bytes) {
		// A local copy is taken because disconnect can null sendHandler from another thread; with
		// no handler the bytes are dropped.
		SendHandler handler = sendHandler;
		if (handler != null) {
			synchronized (handler) {
				Message messagee = handler.obtainMessage();
				messagee.obj = bytes;
				messagee.sendToTarget();
			}
		}
	}

	/**
	 * remove all messages in queue
	 */
	public void clearMessages() {
		SendHandler handler = sendHandler;
		if (handler != null) {
			synchronized (handler) {
				handler.removeCallbacksAndMessages(null);
			}
		}
	}

	/**
	 * receive command
	 * 
	 * @throws IOException
	 */
	public void receiveCommand() throws IOException {
		logMessage("Thread " + Thread.currentThread().getName()
				+ " receiveCommand! mReader = " + inputStream);
		if (inputStream == null) {
			return;
		}
		DataInputStream reader = inputStream;
		try {
			decodeMessage(reader);
		} catch (IOException e) {
			e.printStackTrace();
			Logger.e("receiveCommand exception. e = " + e.toString());
			// Reports only while the connection is open and the stream is still the one that was
			// read, so a reader left on a torn-down socket does not trigger a reconnect. The
			// exception is rethrown to the caller.
			if (!isClosed() && reader == inputStream
					&& inputStream != null) {
				notifyState(MSG_SOCKET_EXCEPTION);
			}
			throw e;
		}
	}

	/**
	 * read bytes from inputstream
	 * 
	 * @param in
	 * @param buf
	 * @param len
	 * @return
	 * @throws IOException
	 */
	protected boolean readFully(InputStream in, byte[] buf, int len)
			throws IOException {
		boolean rc = true;
		synchronized (in) {
			int total = 0;
			int reln = 0;

			// Loops until exactly len bytes are stored. End of stream throws, so the method
			// returns true or throws and never returns false.
			while (len > 0) {
				reln = in.read(buf, total, len);
				logMessage(Thread.currentThread().getName()
						+ ":read byte count->" + reln);
				if ((reln == -1)) {
					throw new IOException(
							"Socket connection is disconnected, return -1.");

				}
				len -= reln;
				total += reln;
			}
		}
		return rc;
	}

	protected abstract boolean decodeMessage(InputStream in)
			throws IOException;

	protected abstract void notifyState(int state);

	protected static final int MSG_CONNECTED_SUCCESS = 0;
	protected static final int MSG_SOCKET_EXCEPTION = 1;
	protected static final int MSG_CONNECT_FAILED = 2;

	/**
	 * Runs on sendThread's Looper; each message carries one complete frame that is written and
	 * flushed.
	 */
	protected class SendHandler extends Handler {
		public SendHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {

			synchronized (SocketConnection.this) {
				byte[] bt = (byte[]) msg.obj;
				if (bt == null || bt.length == 0) {
					return;
				}

				// disconnect nulls the socket under another lock; nothing is left to send on.
				Socket sendSocket = socket;
				if (sendSocket == null) {
					return;
				}
				DataOutputStream sendOutputStream;
				sendOutputStream = null;
				try {
					// A fresh stream wraps the current socket for each write instead of using the
					// outputStream field.
					sendOutputStream = new DataOutputStream(
							sendSocket.getOutputStream());
					logMessage(getClass().getName() + ":sendMessageBySocket");

					if (sendOutputStream != null) {
						sendOutputStream.write(bt);
						sendOutputStream.flush();
					}
				} catch (IOException e) {
					e.printStackTrace();
					Logger.e("send message exception.");
					// A failed write is reported the same way as a failed read.
					notifyState(MSG_SOCKET_EXCEPTION);
				} finally {
					sendOutputStream = null;
					msg.obj = null;
				}

			}
		}
	}

	private class ConnectTask implements Runnable {

		private final String host;
		private final int port;
		private final String keyStorePath;

		public ConnectTask(String host, int port, String keyStorePath) {
			this.host = host;
			this.port = port;
			this.keyStorePath = keyStorePath;
		}

		@Override
		public void run() {
			synchronized (connectLock) {
				// Every connect goes through disconnect, so the previous socket is closed first.
				// Everything below runs in onReady on the disconnect worker thread once it gets
				// connectLock.
				disconnect(new ConnectCallback() {

					@Override
					public void onReady() {

						try {
							KeyStore keyStore = KeyStore.getInstance(keyStoreType);
							logMessage("path=" + keyStorePath);
							FileInputStream keyStoreFis = new FileInputStream(
									keyStorePath);
							keyStore.load(keyStoreFis, password.toCharArray());
							keyStoreFis.close();
							TrustManagerFactory tmf = TrustManagerFactory
									.getInstance(trustAlgorithm);
							tmf.init(keyStore);
							TrustManager[] tm = tmf.getTrustManagers();
							SSLContext sc = SSLContext.getInstance(protocol);
							sc.init(null, tm, null);
							SocketFactory socketFactory = sc.getSocketFactory();
							// The factory returns an unconnected socket; the address is applied by
							// the connect call below.
							socket = socketFactory.createSocket();
							((SSLSocket) socket).setUseClientMode(true);
							((SSLSocket) socket)
									.addHandshakeCompletedListener(new HandshakeCompletedListener() {
										@Override
										public void handshakeCompleted(
												HandshakeCompletedEvent event) {
											logMessage(SocketConnection.this
													.toString()
													+ ":handshakeCompleted "
													+ event.toString());
										}
									});

						} catch (Exception e) {
							e.printStackTrace();
							notifyState(MSG_CONNECT_FAILED);
							return;
						}

						InetSocketAddress socketAddress = new InetSocketAddress(
								host, port);
						try {
							socket.setTcpNoDelay(true);
						} catch (SocketException e2) {
							e2.printStackTrace();
							Logger.e(e2.getMessage() + "");
						}
						try {
							// Waits at most 5000 ms; a timeout or refusal is reported as
							// MSG_CONNECT_FAILED.
							socket.connect(socketAddress, 5000);
							outputStream = new DataOutputStream(
									socket.getOutputStream());
							inputStream = new DataInputStream(
									socket.getInputStream());
						} catch (Exception e1) {
							e1.printStackTrace();
							notifyState(MSG_CONNECT_FAILED);
							return;
						}
						closed = false;
						// A send thread is created only when none exists; disconnect quits and
						// nulls it, so each new connection after a disconnect gets a fresh one.
						if (sendThread == null) {
							sendThread = new HandlerThread("udp_send_thread");
							sendThread.start();
							sendHandler = new SendHandler(
									sendThread.getLooper());
						}
						notifyState(MSG_CONNECTED_SUCCESS);
						logMessage(SocketConnection.this.toString()
								+ ":connect Success!");
					}
				});
			}
		}
	}

	public interface ConnectCallback {
		public void onReady();
	}
}
