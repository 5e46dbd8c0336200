/*
 * Holds one process-wide WifiRouterBean that any caller may set; getRouter returns null until
 * setRouter is called.
 */
package com.zalnolio.smartsdk.wifi;

public class RouterHolder {

	private static RouterHolder instance = null;

	private RouterHolder() {
	}

	public static RouterHolder getInstance() {
		// Locking on the class makes concurrent first calls create only one instance.
		synchronized (RouterHolder.class) {
			if (instance == null) {
				instance = new RouterHolder();
			}
			return instance;
		}
	}

	private WifiRouterBean router;

	public WifiRouterBean getRouter() {
		return router;
	}

	public void setRouter(WifiRouterBean router) {
		this.router = router;
	}

}
