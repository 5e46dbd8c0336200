/*
 * Checks that the ProtocolMessages builders produce SignalProtocol messages whose fields survive a
 * protobuf round trip. Before that, it confirms the descriptor's file name and that the graphic
 * field has the DsGraphic message type.
 */
package com.zalnolio.smartsdk.protocol;

import static org.junit.Assert.assertEquals;

import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol;
import com.zalnolio.cchelper.protocol.NetworkInfoFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtocolMessagesTest {

	/**
	 * Each message is serialised and then parsed again, so the assertions see only what the wire
	 * format carries.
	 */
	private static SignalProtocol wire(SignalProtocol signal) throws Exception {
		return SignalProtocol.parseFrom(signal.toByteArray());
	}

	@Test
	public void signalsWithNestedMessagesSurviveTheWire() throws Exception {
		assertEquals("zalnolio_b2b_message.proto", CChelperB2BProtocol.getDescriptor().getName());
		assertEquals("com.zalnolio.cchelper.b2b.protos.DsGraphic", CChelperB2BProtocol.getDescriptor()
				.findMessageTypeByName("SignalProtocol").findFieldByName("graphic").getMessageType().getFullName());

		SignalProtocol login = wire(ProtocolMessages.buildUserLogin(3, "s-1", true));
		assertEquals(370, login.getType());
		assertEquals(2, login.getVersion());
		assertEquals(3, login.getUserLogin().getMode());
		assertEquals(NetworkInfoFactory.appType.value(), login.getUserLogin().getProductType());
		assertEquals("s-1", login.getUserLogin().getSessionId());
		// For a login signal, the data length comes through the wire as -1.
		assertEquals(-1, login.getDataLength());

		// The second argument must come back as the desktop height, and the third as its session
		// id.
		SignalProtocol desktop = wire(ProtocolMessages.buildInitialRequest(720, 1280, 9));
		assertEquals(23, desktop.getType());
		assertEquals(1280, desktop.getDesktopInfo().getHeight());
		assertEquals(9, desktop.getDesktopInfo().getSessionId());
		assertEquals("sig", wire(ProtocolMessages.buildGraffitiOpenAck("sig")).getDataString());
	}
}
