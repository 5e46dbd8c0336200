/*
 * Builds and posts chat-message notifications and plays the vibration and ringtone alert. init
 * must run first: it sets up the NotificationManager, the channel on API 26 and later, the
 * locale-chosen text table, and the audio and vibrator services the other methods rely on.
 * notifyMessage posts a foreground or background notification, as CChelperToolUtil decides, then
 * calls alertUser. Message, sender and unread counters are shared by postNotification,
 * resetUnreadCount and reset, and an optional CCNotificationInfoProvider can override the title,
 * texts, icon and launch intent.
 */
package com.zalnolio.cchelper.chat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import com.zalnolio.cchelper.utils.CChelperToolUtil;
import com.zalnolio.cchelper.utils.Logger;

import java.util.HashSet;
import java.util.Locale;

/**
 * 通知栏
 */

public class CCChatNotifier {

    /**
     * Cached after the first lookup in alertUser, so a ringtone that is already playing is seen
     * and not restarted.
     */
    Ringtone ringtone = null;

    /**
     * Indexes 0 to 5 are text, picture, voice, location, video and file; index 6 is the summary
     * template whose %1 and %2 take the sender and message counts.
     */
    protected final static String[] englishNotifyTexts = {"sent a message","sent a picture","sent a voice","sent location message","sent a video","sent a file","%1 contacts sent %2 messages"};
    protected final static String[] chineseNotifyTexts = {"发来一条消息","发来一张图片","发来一段语音","发来位置信息","发来一个视频","发来一个文件","%1个联系人发来%2条消息"};

    protected static final String CHANNEL_ID = "cchelper_chat";
    /**
     * Background notifications reuse this id, so each replaces the previous one; foreground ones
     * use groupNotificationId.
     */
    protected static int notificationId = CCChatNotifier.class.hashCode();
	protected static int groupNotificationId = CCChatNotifier.class.hashCode() + 100;
    protected Context appContext;

    protected NotificationManager notificationManager = null;

    protected String packageName;
    protected String[] notifyTexts;
    protected AudioManager audioManager;
    protected Vibrator vibrator;
   
    /**
     * Together with messageCount, counts only background messages since the last reset; the set
     * counts a repeated chat name once.
     */
    protected HashSet<String> chatNames = new HashSet<String>();
    protected int messageCount = 0;
    protected CCChatManager.CCNotificationInfoProvider infoProvider;
    protected int unreadCount = 0;
    /**
     * While false, foreground messages are not added to unreadCount; resetUnreadCount turns it on
     * and resetCounters turns it off.
     */
    protected boolean unreadCountActive = true;
    /**
     * Time of the last alert, used to drop alerts less than 1000 ms apart.
     */
    protected long lastNotifyTime;
    

    public CCChatNotifier(){
    	
    }

    public CCChatNotifier init(Context context){
        appContext = context;
        notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    appContext.getPackageManager().getApplicationLabel(appContext.getApplicationInfo()),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }

        packageName = appContext.getApplicationInfo().packageName;
        Locale locale = Locale.getDefault();
        // Only the language "zh" selects Chinese; every other locale uses English.
        if(locale.getLanguage().equals("zh")){
        	notifyTexts = chineseNotifyTexts;
        } else {
        	notifyTexts = englishNotifyTexts;
        }

        audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
        return this;
    }
    
    /**
     * Zeroes the unread count and resumes counting foreground messages; messageCount and chatNames
     * are kept.
     */
    void resetUnreadCount() {
		unreadCount = 0;
		unreadCountActive = true;
    }
    
    int getUnreadCount() {
    	return unreadCount;
    }

    /**
     * Also turns unreadCountActive off through resetCounters, so foreground messages stop counting
     * until resetUnreadCount.
     */
    public void reset(){
    	resetCounters();
    	cancelNotification();
    }
    
    void resetCounters() {
		messageCount = 0;
		unreadCount = 0;
		unreadCountActive = false;
		chatNames.clear();
    }

    void cancelNotification() {
    	if (notificationManager != null)
    		notificationManager.cancel(notificationId);
    }

    public synchronized void notifyMessage(CCChatMessage msg){

    	if(!CChelperToolUtil.isAppRunningForeground(appContext)){
    		Logger.d("cc_notifyapp is running in backgroud");
    		showNotification(msg, false);
    	} else {
    		showNotification(msg, true);
    	}
    	
    	alertUser(msg);
    	
    }
    
    protected void showNotification(final CCChatMessage message, boolean isForeground) {
    	postNotification(message, isForeground, true);
    }
    
    
    protected void postNotification(CCChatMessage message, boolean isForeground, boolean handleSound) {
        String chatName = message.getChatName();
        try {
        
        	String notifyText = chatName + " ";
   
        	// Unmatched types fall to default and leave only the name and a space, unless the
        	// provider supplies text.
        	switch (message.getMsgType()) {
        		case TXT:
        		{
        			notifyText +=  notifyTexts[0];
        			break;
        		}
        		case IMAGE:{
        			notifyText +=  notifyTexts[1];
        			break;
        		}
        		case VIDEO:{
        			notifyText +=  notifyTexts[4];
        			break;
        		}
        		case LOCATION:{
        			notifyText +=  notifyTexts[3];
        			break;
        		}
        		case VOICE:{
        			notifyText +=  notifyTexts[2];
        			break;
        		}
        		case FILE:{
        			notifyText +=  notifyTexts[5];
        			break;
        		}
        		default:
        			break;
        	}

        	String notifyTitle = (String) appContext.getPackageManager().getApplicationLabel(appContext.getApplicationInfo());
        	
            // Non-null provider values replace the defaults; null keeps them.
            if(infoProvider != null) {
				String tmpText = infoProvider.getDisplayedText(message);
				String title = infoProvider.getTitle(message);
				if(tmpText != null) {
					notifyText = tmpText;
				}
				if(title != null) {
					notifyTitle = title;
				}
			}

    		Notification.Builder builder = Build.VERSION.SDK_INT >= 26
    				? new Notification.Builder(appContext, CHANNEL_ID) : new Notification.Builder(appContext);
    		builder.setSmallIcon(appContext.getApplicationInfo().icon);
    		builder.setWhen(System.currentTimeMillis());
    		builder.setAutoCancel(true);
    		
    		Intent msgIntent = appContext.getPackageManager().getLaunchIntentForPackage(packageName);
            // When a provider is set, its intent always replaces the package's launch intent.
            if(infoProvider != null) {
				msgIntent = infoProvider.getLaunchIntent(message);
			}
            // Uses notificationId as the request code with FLAG_UPDATE_CURRENT, so each post
            // updates the same pending intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(appContext, notificationId, msgIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            
            // Always true from showNotification. Two background messages from A and one from B
            // give messageCount 3, chatNames {A, B} and unreadCount 3.
            if (handleSound) {
				if (!isForeground) {
					messageCount++;
					chatNames.add(message.getChatName());
				}
				if (!isForeground || unreadCountActive)
					unreadCount++;
			}
            
            int fromUsersNum = chatNames.size();
            // With 2 senders and 3 messages, the English result is "2 contacts sent 3 messages".
            String latestText = notifyTexts[6].replaceFirst("%1", Integer.toString(fromUsersNum)).replaceFirst("%2", Integer.toString(messageCount)); 

			if(infoProvider != null) {
				String tmpText = infoProvider.getLatestText(message, fromUsersNum, messageCount);
				if(tmpText != null) {
					latestText = tmpText;
				}
				int smallIconId = infoProvider.getSmallIcon(message);
				// 0 keeps the app icon set above.
				if(smallIconId != 0) {
					builder.setSmallIcon(smallIconId);
				}
			}

			builder.setContentTitle(notifyTitle);
			builder.setTicker(notifyText);
			builder.setContentText(latestText);
			builder.setContentIntent(pendingIntent);

            Notification notification = builder.build();

			// in foreground only the ticker is shown, the notification is removed at once
			if (isForeground) {
				notificationManager.notify(groupNotificationId, notification);
				notificationManager.cancel(groupNotificationId);
			} else {
				notificationManager.notify(notificationId, notification);
			}

        } catch (Exception e) {
        	// Failures are printed and swallowed, so notifyMessage still reaches alertUser, and
        	// counters already incremented stay incremented.
        	e.printStackTrace();
        }
    }
    
    public void alertUser(CCChatMessage message) {

		// lastNotifyTime is set before the ringer check, so calls in silent mode also restart the
		// one-second window.
		if((System.currentTimeMillis() - lastNotifyTime) < 1000) {
    		return;
    	}
    	
    	try {

			lastNotifyTime = System.currentTimeMillis();

			int ringerMode = audioManager.getRingerMode();
			if(ringerMode == AudioManager.RINGER_MODE_SILENT ) {
				Logger.e("cc_notifyin slient mode now");
				return;
			}
			//震动通知
			long[] pattern = new long[] { 0, 180, 80, 120 };
			// Starts at once, vibrates 180 ms, pauses 80 ms, then vibrates 120 ms; -1 means no
			// repeat.
			vibrator.vibrate(pattern, -1);
        	
        	if(ringtone == null) {
        		Uri notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            	ringtone = RingtoneManager.getRingtone(appContext, notificationUri);
            	if(ringtone == null) {
            		Logger.d("cc_notifycant find ringtone at:" + notificationUri.getPath());
            		return;
            	}
        	}
        	
        	if(ringtone.isPlaying()) {
        		return;
        	}
        	
        	String vendor = Build.MANUFACTURER;
        	
        	ringtone.play();
        	
        	// on Samsung devices stop the ringtone after 3s if it is still playing
        	if(vendor != null && vendor.toLowerCase().contains("samsung")) {
        		// Runs apart from alertUser: it sleeps 3 s, then stops the shared ringtone if it
        		// is still playing.
        		Thread ctlThread = new Thread() {
        			public void run() {
        				try {
        					Thread.sleep(3000);
            				if(ringtone.isPlaying()) {
            					ringtone.stop();
            				}
        				} catch (Exception e ) {
        				}
        			}
        		};
        		ctlThread.start();
        	}
    	}catch (Exception e) {
    		e.printStackTrace();
    	}
    }

    /**
     * Used from the next postNotification on; null restores the default texts, title and intent.
     */
    public void setInfoProvider(CCChatManager.CCNotificationInfoProvider provider) {
		this.infoProvider = provider;
	}
}
