package com.zalnolio.smartsdk.connect.xmpp;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.zalnolio.cchelper.broker.BrokerListener;
import com.zalnolio.cchelper.broker.BrokerManager;
import com.zalnolio.cchelper.utils.Logger;

public class CChelperService extends Service {
	private static final int NOTIFICATION_ID = CChelperService.class.hashCode();

	private void log(String msg) {
		Log.d("dev", msg);
	}

	@Override
	public void onCreate() {
		log("onCreate");
		super.onCreate();
		stopForeground(true);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		log("onStart");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		log("onStartCommand");
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		log("onDestroy");
		BrokerManager.getInstance().stop();
		stopForeground(true);
	}

	@Override
	public IBinder onBind(Intent intent) {
		log("onBind");
		connectBroker();
		Notification notification = new Notification();
		startForeground(NOTIFICATION_ID, notification);
		return new LocalBinder();
	}
	
	private void connectBroker() {
            Logger.d("connect broker ");
		BrokerManager.getInstance().connect();
	}
	
	class LocalBinder extends Binder {

		public void setListener(BrokerListener listener) {
			BrokerManager.getInstance().setListener(listener);
		}
	}
}
