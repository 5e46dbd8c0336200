package com.zalnolio.smartsdk.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsEvent;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsGraphic;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.RSA;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.UserLoginRespond;
import com.zalnolio.cchelper.protocol.NetworkInfoFactory;
import com.zalnolio.cchelper.utils.RsaUtils;

import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtocolMessagesTest {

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
		assertEquals(-1, login.getDataLength());

		SignalProtocol desktop = wire(ProtocolMessages.buildInitialRequest(720, 1280, 9));
		assertEquals(23, desktop.getType());
		assertEquals(1280, desktop.getDesktopInfo().getHeight());
		assertEquals(9, desktop.getDesktopInfo().getSessionId());
		assertEquals("sig", wire(ProtocolMessages.buildDataString304("sig")).getDataString());

		// what the relay sends back: a login result and a remote touch
		SignalProtocol in = wire(SignalProtocol.newBuilder().setVersion(2).setType(259)
				.setUserLoginRespond(UserLoginRespond.newBuilder().setResult(0).setSessionId("s-1"))
				.setDesktopEvent(DsEvent.newBuilder().setEventType(1).setX(10).setY(20).setTimeStamp(1L << 40).setKeyCode(4))
				.build());
		assertEquals("s-1", in.getUserLoginRespond().getSessionId());
		assertEquals(20, in.getDesktopEvent().getY());
		assertEquals(1L << 40, in.getDesktopEvent().getTimeStamp());
		assertEquals(4, in.getDesktopEvent().getKeyCode());
	}

	@Test
	public void screenBlockCarriesAnAesKeyThatThePeersPrivateKeyOpens() throws Exception {
		// the peer's key pair, its public half sent as SignalSender.sendEncryptedInt does
		HashMap<String, Object> keys = RsaUtils.generateRsaKeyPair(2048);
		RSAPublicKey pub = (RSAPublicKey) keys.get("public");
		SignalProtocol offer = wire(SignalProtocol.newBuilder().setVersion(2).setType(2619).setDataInt(1)
				.setRsa(NetworkInfoFactory.createRsa(2, RsaUtils.encodeExponent(pub), RsaUtils.encodeModulus(pub)))
				.build());
		RSA rsa = offer.getRsa();

		byte[] image = new byte[40];
		for (int i = 0; i < image.length; i++) {
			image[i] = (byte) (i * 7);
		}
		SignalProtocol block = wire(ProtocolMessages.buildUpdateBlockByAes(1, image, 8, (short) 360, (short) 640,
				(short) 720, (short) 1280, 5, 6, 50, 16, false, rsa));
		assertEquals(2739, block.getType());
		DsGraphic g = block.getGraphic();
		assertEquals(720, g.getWidth());
		assertEquals(640, g.getCompressHeight());
		assertEquals(5, g.getSessionId());
		assertEquals(16, g.getGranularity());
		assertEquals(1, g.getEncryptType());
		assertEquals(false, g.getFullScreen());
		assertEquals(g.getData().size(), g.getDataLength());

		Cipher rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		rsaCipher.init(Cipher.DECRYPT_MODE, (RSAPrivateKey) keys.get("private"));
		byte[] aesKey = rsaCipher.doFinal(g.getKey().toByteArray());
		assertEquals(16, aesKey.length);
		Cipher aes = Cipher.getInstance("AES/CBC/NoPadding");
		aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(new byte[16]));
		byte[] plain = aes.doFinal(g.getData().toByteArray());
		// start 8 of 40 bytes: 32 bytes, already a whole number of blocks
		assertArrayEquals(Arrays.copyOfRange(image, 8, 40), plain);
		assertTrue(block.isInitialized());
	}
}
