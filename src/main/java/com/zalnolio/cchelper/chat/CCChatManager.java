/*
 * Process-wide singleton that fronts the chat features. Init runs only in the app's main process,
 * where it prepares the message database, builds the notifier and installs a default settings
 * provider. Until init succeeds, most public calls return early or return null or 0, and release
 * clears the flag so they stop working again. Sending and chat-callback registration go to
 * XmppClientManager, and local history is read from and written to the DBManager store. Close-chat
 * events fan out to registered CCChatStatusCallback listeners, and pushed and popped activities
 * decide what hasForegroundActivies answers.
 */
package com.zalnolio.cchelper.chat;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.zalnolio.cchelper.xmpp.XmppClientManager;
import com.zalnolio.cchelper.plugin.db.DBManager;
import com.zalnolio.cchelper.utils.AsyncHttpURLConnection;
import com.zalnolio.cchelper.utils.HttpUtils;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.SharedPreferencesUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CCChatManager {

	private static final String TAG = CCChatManager.class.getSimpleName();
	private static CCChatManager instance = null;
	private Context appContext = null;
	private boolean sdkInited = false;
	private CCChatNotifier notifier = null;
	/**
	 * Stack of visible activities with the newest at index 0; pushActivity checks before adding,
	 * so no entry appears twice.
	 */
	private List<Activity> activityList = new ArrayList<>();
	
	public void pushActivity(Activity activity){
		if(!activityList.contains(activity))
			activityList.add(0, activity);
	}
	
	/**
	 * Removing an activity that was never pushed changes nothing.
	 */
	public void popActivity(Activity activity){
		activityList.remove(activity);
	}
	
	private CCChatManager() {
	}

	/**
	 * Created lazily under the class lock, so concurrent first calls share one instance.
	 */
	public static synchronized CCChatManager getInstance() {
		if (instance == null)
			instance = new CCChatManager();
		return instance;
	}

	/**
	 * Returns true at once if already initialized. In any other process it returns false with
	 * appContext set but sdkInited still false, so later calls keep being ignored.
	 */
	public synchronized boolean init(Context context) {
		if (isInitialized())
			return true;
		appContext = context.getApplicationContext();
		int pid = android.os.Process.myPid();
		String processAppName = getAppName(pid);
		Logger.d(TAG + "init process app name : " + processAppName);
		// only the main process (named after the package) initializes the chat SDK
		if (processAppName == null || !processAppName.equalsIgnoreCase(appContext.getPackageName())) {
			Log.e(TAG, "enter the service process!");
			return false;
		}
		
		// The database must be initialized before setDBConfig registers the message class on it.
		DBManager.getInstance().init(appContext);
		DBManager.getInstance().setDBConfig(CCChatMessage.class);
		// Runs after appContext is set because the notifier's init needs it; a notify provider set
		// before this call is handed over here.
		initNotifier();
		registerMessageListener();
		// A provider set through setSettingsProvider before init is kept; only a missing one is
		// replaced by the all-true default.
		if (settingsProvider == null)
			settingsProvider = new DefaultSettingsProvider();
		sdkInited = true;
		return true;
	}

	public boolean isInitialized() {
		return sdkInited;
	}
	
	/**
	 * Resets the notifier's counters and cancels its notification; the notifier object stays until
	 * a later init replaces it.
	 */
	public void release(){
		if (!isInitialized()) {
			return;
		}
		getNotifier().reset();
		sdkInited = false;
	}

	public void resetUnreadCount() {
		if (!isInitialized()) {
			return;
		}
		getNotifier().resetUnreadCount();
	}

	/**
	 * Returns 0 before init, otherwise the notifier's unread count.
	 */
	public int getUnradNum() {
		if (!isInitialized()) {
			return 0;
		}
		return getNotifier().getUnreadCount();
	}
	void initNotifier() {
		notifier = createNotifier();
		notifier.init(appContext);
		notifier.setInfoProvider(notifyProvider);
	}

	private void registerMessageListener()
	{
		
	}
	
	protected CCChatNotifier createNotifier() {
		return new CCChatNotifier();
	}

	public CCChatNotifier getNotifier() {
		return notifier;
	}
	
	/**
	 * True while at least one pushed activity has not been popped.
	 */
	public boolean hasForegroundActivies(){
		if(activityList.size() != 0){
			return true;
		}
		
		return false;
	}

	private CChelperSettingsProvider settingsProvider;
	private CCNotificationInfoProvider notifyProvider;

	public void setSettingsProvider(CChelperSettingsProvider settingsProvider) {
		this.settingsProvider = settingsProvider;
	}

	public CChelperSettingsProvider getSettingsProvider() {
		return settingsProvider;
	}

	protected class DefaultSettingsProvider implements CChelperSettingsProvider {

		@Override
		public boolean isMsgNotifyAllowed(CCChatMessage message) {
			return true;
		}
		
		@Override
		public boolean isMsgSoundAllowed(CCChatMessage message) {
			return true;
		}

		@Override
		public boolean isMsgVibrateAllowed(CCChatMessage message) {
			return true;
		}
		
		@Override
		public boolean isSpeakerOpened() {
			return true;
		}
		

	}
	
	public static interface CChelperSettingsProvider {
		
		boolean isMsgNotifyAllowed(CCChatMessage message);
		
		boolean isMsgSoundAllowed(CCChatMessage message);
		
		boolean isMsgVibrateAllowed(CCChatMessage message);
		
		boolean isSpeakerOpened();
		

	}
	
	public CCNotificationInfoProvider getNotifyProvider() {
		return notifyProvider;
	}

	/**
	 * After init the new provider also reaches the live notifier; before init it is only stored
	 * and initNotifier passes it on.
	 */
	public void setNotifyProvider(CCNotificationInfoProvider notifyProvider) {
		this.notifyProvider = notifyProvider;
		if(notifier != null){
			notifier.setInfoProvider(notifyProvider);
		}
	}
	
	public static interface CCNotificationInfoProvider {

		String getDisplayedText(CCChatMessage message);

		String getLatestText(CCChatMessage message, int fromUsersNum, int messageNum);

		String getTitle(CCChatMessage message);

		int getSmallIcon(CCChatMessage message);

		Intent getLaunchIntent(CCChatMessage message);

	}
	
	/**
	 * Guarded by its own monitor; add does not check for duplicates, so a callback registered
	 * twice is called twice.
	 */
	private ArrayList<CCChatStatusCallback> chatStatusCallbacks = new ArrayList<CCChatStatusCallback>();

	public void registerChatStatusCallbacks(CCChatStatusCallback callback) {
		if (!isInitialized()) {
			return;
		}
		synchronized (chatStatusCallbacks) {
			chatStatusCallbacks.add(callback);
		}
	}

	public void unRegisterChatStatusCallbacks(CCChatStatusCallback callback) {
		if (!isInitialized()) {
			return;
		}
		synchronized (chatStatusCallbacks) {
			chatStatusCallbacks.remove(callback);
		}
	}

	/**
	 * Copies the list under the lock so callbacks run without holding it and may unregister
	 * themselves; returns null when the list is empty.
	 */
	private Object[] collectChatStatusCallbacks() {
		Object[] listeners = null;
		synchronized (chatStatusCallbacks) {
			if (chatStatusCallbacks.size() > 0) {
				listeners = chatStatusCallbacks.toArray();
			}
		}
		return listeners;
	}

	public void onCloseChat() {
		if (!isInitialized()) {
			return;
		}
		Object[] listeners = collectChatStatusCallbacks();
		if (listeners != null) {
			for (int i = 0; i < listeners.length; i++) {
				Object listener = listeners[i];
				if (listener instanceof CCChatStatusCallback) {
					((CCChatStatusCallback) listener).onCloseChat();
				}
			}
		}
	}
	
	/**
	 * Ignored before init; otherwise forwarded to XmppClientManager.
	 */
	public void registerCChelperChatCallbacks(CChelperChatCallbacks callbacks) {
		if (!isInitialized()) {
			return;
		}
		XmppClientManager.getInstance().registerChatCallbacks(callbacks);
	}

	public void unRegisterCChelperChatCallbacks(CChelperChatCallbacks callbacks) {
		if (!isInitialized()) {
			return;
		}
		XmppClientManager.getInstance().unregisterChatCallbacks(callbacks);
	}
	
	/**聊天发送文本消息
	 * @param targetUUID  聊天对方的UUID
	 * @param content  发送的文本内容
	 * @return 返回聊天信息
	 */
	public CCChatMessage sendTextMessage(String targetUUID, String content) {
		if (!isInitialized()) {
			return null;
		}
		return XmppClientManager.getInstance().sendTextMessage(targetUUID, content);
	}
	
	/**聊天发送图片消息
	 * @param targetUUID  聊天对方的UUID
	 * @param imagePath  发送的图片路径
	 * @return 返回聊天信息
	 */
	public CCChatMessage sendPicMessage(String targetUUID, String imagePath) {
		if (!isInitialized()) {
			return null;
		}
		return XmppClientManager.getInstance().sendPicMessage(targetUUID, imagePath);
	}

	/**聊天发送语音消息
	 * @param targetUUID  聊天对方的UUID
	 * @param audioPath 语音文件的路径
	 * @param audioLength 语音文件的时长
	 * @return 返回聊天信息
	 */
	public CCChatMessage sendShortAudioMessage(String targetUUID, String audioPath, int audioLength) {
		if (!isInitialized()) {
			return null;
		}
		return XmppClientManager.getInstance().sendShortAudioMessage(targetUUID, audioPath, audioLength);
	}
	
	/**
	 * Finds the running process with this pid and returns its name only when PackageManager
	 * resolves that name as an application; returns null if no entry qualifies.
	 */
	private String getAppName(int pID)
	{
		String processName = null;
		ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
		List l = am.getRunningAppProcesses();
		Iterator i = l.iterator();
		PackageManager pm = appContext.getPackageManager();
		while (i.hasNext())
		{
			ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
			try
			{
				if (info.pid != pID)
					continue;
				// throws for processes whose name is not a package, so those are skipped
				pm.getApplicationLabel(pm.getApplicationInfo(info.processName, PackageManager.GET_META_DATA));
				processName = info.processName;
				return processName;
			}
			catch (Exception e)
			{
			}
		}
		return processName;
	}
	//分页获取与对方的聊天信息，按时间从早到晚排列
	public List<CCChatMessage> getLocalChatMessage(String targetUUID, int beginTime, int endTime) {
		// Matches messages in both directions between this app's UUID and the target.
		String selection = "(chatFrom=? and chatTo=?) or (chatFrom=? and chatTo=?)";
		String[] selectionArgs = new String[] { SharedPreferencesUtils.getAppUUID(), targetUUID, targetUUID, SharedPreferencesUtils.getAppUUID() };
		// The two ints are joined into the limit string; for example, 0 and 20 give "0,20".
		String limit = String.valueOf(beginTime) +","+ String.valueOf(endTime);
		// Rows come newest first, so the limit applies to the latest messages; the list is then
		// reversed to oldest first, and a null result is returned unchanged.
		List<CCChatMessage> list = DBManager.getInstance().getDBProxy().find(CCChatMessage.class, selection, selectionArgs, "messageTime desc", limit);
		if (list != null) {
			Collections.reverse(list);
		}
		return list;
	}
	
	/**更新聊天信息
	 * @param chatMessage 要更新的聊天信息
	 */
	public void updateChatMessage(CCChatMessage chatMessage) {
		// Unlike the send methods, this method has no init check.
		DBManager.getInstance().getDBProxy().update(chatMessage, true);
	}


	/**
	 * Does nothing for a null message or an empty URL. Files go under CChelper/audio on external
	 * storage, and the folder is created if missing. On success the message gets the local path
	 * and is inserted into the DB, and the handler receives 1. On error the handler receives 0,
	 * and an empty success path is logged without any handler message.
	 */
	public void downloadAudio(final CCChatMessage chatMsg, final Handler handler) {
		if (chatMsg != null && !TextUtils.isEmpty(chatMsg.getUrl())) {
			String downloadPath = Environment.getExternalStorageDirectory() + "/CChelper/audio";
			File filePath = new File(downloadPath);
			if (!filePath.exists()) {
				filePath.mkdirs();
			}
			HttpUtils.getFiles(chatMsg.getUrl(), filePath, new AsyncHttpURLConnection.AsyncHttpEvents() {

				@Override
				public void onHttpProgress(int completed) {
				}

				@Override
				public void onHttpError(String error) {
					Logger.d("=========download audio error" + error);
					if (handler != null)
						handler.sendEmptyMessage(0);
				}

				@Override
				public void onHttpComplete(String path) {
					Logger.d("=========download audio success" + path);
					if (TextUtils.isEmpty(path)) {
						Logger.d("=========download audio ,file path is null");
						return;
					}
					chatMsg.setLocalPath(path);
					DBManager.getInstance().getDBProxy().insert(chatMsg, true);
					if (handler != null)
						handler.sendEmptyMessage(1);
					Logger.d("=========chat msg " + chatMsg);
				}
			});
		}
	}

	public Context getContext() {
		return appContext;
	}
}
