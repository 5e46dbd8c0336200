/*
 * Static wrapper over one private SharedPreferences file. init must run with a Context before use;
 * otherwise every setter does nothing and every getter returns its default. All methods are
 * synchronized on the class, and every write uses commit, so the value is saved before the call
 * returns. Private key names have dedicated accessors, while the public constants name keys for
 * the generic saveValue and get*Value methods.
 */
package com.zalnolio.cchelper.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
	
	/**
	 * Null until init gets a non-null Context; every read and write checks it.
	 */
	private static SharedPreferences sp = null;
	private static final String SHARED_PRE_NAME = "xmpp_sdk_Info";
	private static final String APP_UUID = "app_uuid";
	private static final String AUTO_REGISTER = "auto_register";
	private static final String AUTO_REGISTER_THIRD = "auto_register_third";
	private static final String XMPP_REGISTER = "xmpp_register";
	private static final String DEBUG_MODE = "isdebug";
	
	
	public static final String rsa_md5 = "rsa_md5";
	
	public static final String SERVER_IP 				= "server_ip";
	public static final String BROKER_IP 				= "broker_ip";
	public static final String LOGIN_MODE 				= "login_mode";
	
	public static final String PROVIDERS				= "providers";
	public static final String PROVIDER 				= "provider";
	public static final String PROVIDER_OS_TYPE 		= "provider_os_type";
	public static final String REMOTE_VIDEO_MAX_SIZE 	= "remote_video_max_size";
	public static final String GRAPHIC_SCALE_SUPPORT	= "graphic_scale_support";	
	public static final String REMOTE_IM_SUPPORT 		= "remote_im_support";
	public static final String SCREENSHOT_SCHEME 		= "screenshot_scheme";
	

	/**
	 * A null Context leaves any earlier file in place; a second call rebinds to the same file
	 * name.
	 */
	public static synchronized void init(Context app){
		if(app != null){
			sp = app.getSharedPreferences(SHARED_PRE_NAME, Context.MODE_PRIVATE);
		}
	}
	
	/**
	 * Stores by runtime type: String, Integer, Boolean, Float or Long; any other type, or null,
	 * matches no branch and nothing is written.
	 */
	public static synchronized <T> void saveValue(String key, T value){
		if(sp != null){
			
			if(value instanceof String){
				sp.edit().putString(key, (String)value).commit();
			}else if (value instanceof Integer){
				sp.edit().putInt(key, (Integer)value).commit();
			}else if (value instanceof Boolean){
				sp.edit().putBoolean(key, (Boolean)value).commit();
			}else if (value instanceof Float){
				sp.edit().putFloat(key, (Float)value).commit();
			}else if (value instanceof Long){
				sp.edit().putLong(key, (Long)value).commit();
			}
		}
	}
	
	/**
	 * Falls back to the same default for a missing key and for no init; a value stored under this
	 * key as another type makes getString throw ClassCastException.
	 */
	public static synchronized String getStringValue(String key){
		if(sp != null){
			return sp.getString(key, "");
		}
		return "";
	}
	
	public static synchronized int getIntValue(String key){
		if(sp != null){
			// -1 is the fallback, so a stored -1 cannot be told apart from a missing key.
			return sp.getInt(key, -1);
		}
		return -1;
	}
	
	public static synchronized boolean getbooleanValue(String key){
		if(sp != null){
			return sp.getBoolean(key, false);
		}
		return false;
	}
	
	public static synchronized void setAppUUID(String uuid){
		if(sp != null){
			sp.edit().putString(APP_UUID, uuid).commit();
		}
	}
	
	public static synchronized String getAppUUID(){
		if(sp != null){
			return sp.getString(APP_UUID, "");
		}
		return "";
	}
	
	/**
	 * Debug mode, like the register flags below, reads false both when unset and before init.
	 */
	public static synchronized boolean getDebugMode(){
		if(sp != null){
			return sp.getBoolean(DEBUG_MODE, false);
		}
		return false;
	}
	
	public static synchronized void setDebugMode(boolean isdebug){
		if(sp != null){
			sp.edit().putBoolean(DEBUG_MODE, isdebug).commit();
		}
	}
	
	public static synchronized boolean getXmppRegister(){
		if(sp != null){
			return sp.getBoolean(XMPP_REGISTER, false);
		}
		return false;
	}
	
	public static synchronized void setXmppRegister(boolean isxmppRegister){
		if(sp != null){
			sp.edit().putBoolean(XMPP_REGISTER, isxmppRegister).commit();
		}
	}
	
	public static synchronized boolean getAutoRegister(){
		if(sp != null){
			return sp.getBoolean(AUTO_REGISTER, false);
		}
		return false;
	}
	
	public static synchronized void setAutoRegister(boolean isautoRegister){
		if(sp != null){
			sp.edit().putBoolean(AUTO_REGISTER, isautoRegister).commit();
		}
	}
	
	public static synchronized boolean getAutoRegisterThird(){
		if(sp != null){
			return sp.getBoolean(AUTO_REGISTER_THIRD, false);
		}
		return false;
	}
	
	public static synchronized void setAutoRegisterThird(boolean isautoRegisterThird){
		if(sp != null){
			sp.edit().putBoolean(AUTO_REGISTER_THIRD, isautoRegisterThird).commit();
		}
	}
	
	/**
	 * Stored under the public rsa_md5 key name, so saveValue and getStringValue reach the same
	 * entry.
	 */
	public static synchronized String getRSAMd5(){
		if(sp != null){
			return sp.getString(rsa_md5, "");
		}
		return "";
	}
	
	public static synchronized void setRsaMd5(String rmd5){
		if(sp != null){
			sp.edit().putString(rsa_md5, rmd5).commit();
		}
	}
	
}
