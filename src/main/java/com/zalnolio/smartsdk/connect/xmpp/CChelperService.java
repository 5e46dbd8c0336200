package com.zalnolio.smartsdk.connect.xmpp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.zalnolio.cchelper.broker.BrokerManager;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.xmpp.XmppCallback;

public class CChelperService extends Service {
	private static final int NOTIFICATION_ID = CChelperService.class.hashCode();
	private static final String CHANNEL_ID = "cchelper_service";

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
		Notification.Builder builder = new Notification.Builder(this)
				.setSmallIcon(getApplicationInfo().icon)
				.setContentTitle(getPackageManager().getApplicationLabel(getApplicationInfo()));
		if (Build.VERSION.SDK_INT >= 26) {
			((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
					new NotificationChannel(CHANNEL_ID, getPackageManager().getApplicationLabel(getApplicationInfo()),
							NotificationManager.IMPORTANCE_LOW));
			builder.setChannelId(CHANNEL_ID);
		}
		Notification notification = builder.build();
		if (Build.VERSION.SDK_INT >= 29) {
			startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
		} else {
			startForeground(NOTIFICATION_ID, notification);
		}
		return new LocalBinder();
	}
	
	private void connectBroker() {
            Logger.d("connect broker ");
		BrokerManager.getInstance().connect();
	}
	
	class LocalBinder extends Binder {

		public void setListener(XmppCallback listener) {
			BrokerManager.getInstance().setListener(listener);
		}
	}
}
