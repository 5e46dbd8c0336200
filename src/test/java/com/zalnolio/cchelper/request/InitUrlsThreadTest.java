/*
 * Runs InitUrlsThread against an HTTP stub on a free local port. run points ServerConfig at the
 * stub, starts the thread and waits up to 20 seconds for the listener's outcome. The test then
 * checks the request the stub saw and the URL table that ServerConfig took from the response.
 */
package com.zalnolio.cchelper.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalnolio.cchelper.utils.ServerConfig;
import com.zalnolio.stubs.HttpStub;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** HttpUtils.postMessage as InitUrlsThread uses it, against the stand-in HTTP API. */
@RunWith(RobolectricTestRunner.class)
public class InitUrlsThreadTest {

	private HttpStub stub;
	private final LinkedBlockingQueue<String> results = new LinkedBlockingQueue<String>();

	@Before
	public void setUp() throws Exception {
		stub = new HttpStub("127.0.0.1", 0, null).start();
	}

	@After
	public void tearDown() {
		stub.stop();
		// Resetting to null restores the default URI, so later tests do not reach the stopped
		// stub.
		ServerConfig.setOfficialRequestUriOrDefault(null);
	}

	private String run(String officialUri) throws Exception {
		ServerConfig.setOfficialRequestUriOrDefault(officialUri);
		InitUrlsThread t = new InitUrlsThread().setListener(new InitUrlsThread.UrlsCallback() {
			public void onSuccess() {
				results.add("success");
			}

			public void onError() {
				results.add("error");
			}
		});
		t.buildParams(RuntimeEnvironment.getApplication(), "3.2.1", "AK-42");
		t.start();
		// poll returns null when no callback comes within 20 seconds, which then fails the
		// equality check.
		return results.poll(20, TimeUnit.SECONDS);
	}

	@Test
	public void postsTheSignedBodyAndTakesTheUrlTable() throws Exception {
		assertEquals("success", run(stub.officialUri()));
		HttpStub.Request r = stub.awaitRequest("getOfficialRequestUri", 1000);
		assertEquals("POST", r.method);
		assertTrue(r.toString(), r.ok);
		assertEquals(stub.url("getopenfiredata"), ServerConfig.getOpenFireDataUrl());
	}
}
