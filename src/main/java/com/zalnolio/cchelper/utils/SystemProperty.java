/*
 * Holds capture, upload and chat settings in public static fields shared across the app. Loading
 * the class runs initToDefaultValue. init(JSONObject) resets every field to its default before
 * applying each key present in the JSON, so a field missing from the JSON never keeps a value from
 * an earlier call. getPrintlnString summarizes the result for the log.
 */
package com.zalnolio.cchelper.utils;

import android.util.Log;

import org.json.JSONObject;

public final class SystemProperty {
 
	
	public static int SC_company_id 			= -1;
	public static String SC_upload_url 	= "";
	
	public static int SC_rotation 			= -1;	
	public static int SC_quality			= 35;		
	public static int SC_display_pixels		= 0;
	public static int SC_send_mode			= 0;
	public static int SC_graphic_mode		= 0;
	public static int SC_chat_len			= 2048;	
	public static int SC_upload_size		= 300;
	
	public static int SC_camera_quality 	= 50;
	public static int SC_camera_yuv_quality = 65;
	public static int SC_camera_display_pixels 	= 640;
	public static int SC_camera_send_mode 		= 2;
	public static float SC_ratio				= 3.5f;
	public static float SC_camera_ratio 		= 3.5f;
	public static int SC_capture_mode			= 0;
	public static int SC_buffer_size			= 3;
	
	static{
		// Assigns the same values as the field initializers and writes a log line when the class
		// loads.
		initToDefaultValue();
	}
	
	
	private static void initToDefaultValue() {
		Log.d("ccdebug", "system property init");
		SC_company_id 			= -1;
		SC_upload_url 		= "";
		SC_rotation 			= -1;	
		SC_quality				= 35;		
		SC_display_pixels		= 0;
		SC_send_mode			= 0;
		SC_graphic_mode			= 0;
		SC_chat_len				= 2048;	
		SC_upload_size			= 300;
		
		SC_camera_quality = 50;
		SC_camera_yuv_quality 		= 65;
		SC_camera_display_pixels 	= 640;
		SC_camera_send_mode 		= 2;
		SC_ratio					= 3.5f;
		SC_camera_ratio = 3.5f;
		SC_capture_mode				= 0;
		SC_buffer_size				= 3;
	}
	
	
	public static void init(JSONObject jsonObject) {
		
		initToDefaultValue();
		
		try {
			if(jsonObject.has("upload_url")){
				SC_upload_url = jsonObject.optString("upload_url").trim();
			}
			
			if(jsonObject.has("chat_len")){
				int clen = jsonObject.getInt("chat_len");
				// chat_len, quality and file_upload_max_size are taken only when positive, so
				// "quality": 0 keeps 35; the other integer keys are copied as given, negatives
				// included.
				if(clen > 0){
					SC_chat_len = clen;
				}
			}
			
			if(jsonObject.has("rotation")){
				SC_rotation = jsonObject.getInt("rotation");
			}
			
			if(jsonObject.has("quality")){
				int quality = jsonObject.getInt("quality");
				if(quality > 0){
					SC_quality = quality;
				}
			}
			
			if(jsonObject.has("display_pixels")){
				SC_display_pixels = jsonObject.getInt("display_pixels");
			}
			
			if(jsonObject.has("send_mode")){
				SC_send_mode = jsonObject.getInt("send_mode");
			}
			
			if(jsonObject.has("graphic_mode")){
				SC_graphic_mode = jsonObject.getInt("graphic_mode");
			}
			
			if(jsonObject.has("camera_quality")){
				SC_camera_quality = jsonObject.getInt("camera_quality");
			}
			
			if(jsonObject.has("camera_yuv_quality")){
				SC_camera_yuv_quality = jsonObject.getInt("camera_yuv_quality");
			}
			
			if(jsonObject.has("camera_send_mode")){
				SC_camera_send_mode = jsonObject.getInt("camera_send_mode");
			}
			
			if(jsonObject.has("ratio")){
				// getString turns a JSON number into its text, so 2.5 and "2.5" both give 2.5f;
				// non-numeric text throws NumberFormatException.
				SC_ratio = Float.valueOf(jsonObject.getString("ratio"));
			}
			
			if(jsonObject.has("camera_ratio")){
				SC_camera_ratio = Float.valueOf(jsonObject.getString("camera_ratio"));
			}
			
			if(jsonObject.has("camera_display_pixels")){
				SC_camera_display_pixels = jsonObject.getInt("camera_display_pixels");
			}
			
			if(jsonObject.has("company_id")){
				// optInt gives 0 for a value that is not a number, where getInt would throw.
				SC_company_id = jsonObject.optInt("company_id");
			}
			
			if(jsonObject.has("file_upload_max_size")){
				int size = jsonObject.optInt("file_upload_max_size");
				if(size > 0){
					SC_upload_size = size;
				}
			}
			
			if(jsonObject.has("capture_mode")){
				SC_capture_mode = jsonObject.getInt("capture_mode");
			}
			
			if(jsonObject.has("buffer_size")){
				SC_buffer_size = jsonObject.getInt("buffer_size");
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.d("ccdebug", "init complete. " + getPrintlnString());
	}
	
	/**
	 * One value per line; the camera settings and both ratios are not included.
	 */
	public static String getPrintlnString(){
		return "system property " + SC_company_id + "\n"+SC_upload_url +"\n" + SC_upload_size + "\n" + SC_rotation +"\n"+ SC_quality +"\n"+ SC_display_pixels +"\n" + SC_send_mode +"\n"+ SC_graphic_mode +"\n"+ SC_chat_len + "\n" + SC_capture_mode + "\n" + SC_buffer_size;
	}
}
