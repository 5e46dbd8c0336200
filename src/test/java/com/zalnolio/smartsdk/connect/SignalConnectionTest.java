/*
 * Tests SignalConnection on its own, through a helper that builds a connection whose listener
 * records every callback into heard. State events are recorded as strings, and decoded signals as
 * the parsed SignalProtocol. One test feeds a hand-built frame through inputStream and calls
 * receiveCommand directly; the other connects to an address that cannot parse as IPv4. Each test
 * idles the main looper before checking heard, so callbacks posted there have run.
 */
package com.zalnolio.smartsdk.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SignalConnectionTest {

	/**
	 * Shared by all four callbacks in order of arrival; strings mark state events and
	 * SignalProtocol objects mark decoded signals.
	 */
	private final List<Object> heard = new ArrayList<Object>();

	private SignalConnection connection() {
		SignalConnection c = new SignalConnection();
		c.setListener(new SignalConnection.SignalListener() {
			public void onConnected() {
				heard.add("connected");
			}

			public void onConnectFailed() {
				heard.add("failed");
			}

			public void onSocketException() {
				heard.add("exception");
			}

			public void onSignal(SignalProtocol signal) {
				heard.add(signal);
			}
		});
		return c;
	}

	// 0x00EF, big-endian length, SignalProtocol: a payload over 255 bytes needs all length bytes in order
	@Test
	public void readsABigEndianSignalFrame() throws Exception {
		// 300 characters cycling a to z make the encoded payload longer than 255 bytes, so the
		// second-lowest length byte is nonzero and a reader using only the last byte would cut the
		// message short.
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 300; i++) {
			text.append((char) ('a' + i % 26));
		}
		byte[] payload = SignalProtocol.newBuilder().setVersion(1).setType(294).setDataString(text.toString())
				.build().toByteArray();
		ByteArrayOutputStream frame = new ByteArrayOutputStream();
		// Two header bytes, then a four-byte big-endian length whose top two bytes are zero; the
		// low two come from payload.length, so a length of 308 would give 0x01, 0x34.
		frame.write(new byte[] { 0x00, (byte) 0xEF, 0, 0, (byte) (payload.length >> 8), (byte) payload.length });
		frame.write(payload);

		SignalConnection c = connection();
		// Sets the stream field directly so receiveCommand reads this in-memory frame.
		c.inputStream = new DataInputStream(new ByteArrayInputStream(frame.toByteArray()));
		c.receiveCommand();
		ShadowLooper.idleMainLooper();

		assertEquals(1, heard.size());
		SignalProtocol got = (SignalProtocol) heard.get(0);
		assertEquals(294, got.getType());
		assertEquals(text.toString(), got.getDataString());
	}

	@Test
	public void refusesAnAddressThatIsNotAnIp() {
		SignalConnection c = connection();
		// 256 is outside an octet's 0 to 255 range, so this is not a valid IPv4 literal and the
		// listener must hear failed.
		c.connect(RuntimeEnvironment.getApplication(), "10.0.0.256", 443);
		ShadowLooper.idleMainLooper();
		assertTrue(heard.contains("failed"));
	}
}
