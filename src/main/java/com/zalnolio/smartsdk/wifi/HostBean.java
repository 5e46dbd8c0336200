/*
 * Mutable record of one device on the network, with public fields. writeToParcel flattens it into
 * a Parcel, and the Parcel constructor rebuilds it through readFromParcel. CREATOR lets Android
 * recreate instances and arrays.
 */
package com.zalnolio.smartsdk.wifi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>Title: HostBean.java</p>
 * <p>Description: 网络终端设备信息封装</p>
 */
public class HostBean implements Parcelable{

	public int position;

	/** 连接状态 */
	public int connectState;

	/** 设备类型 */
	public int deviceType;

	/** mac地址 */
    public String mac;

    /** ip地址 */
    public String ip;

    /** 设备名称 */
	public String hostname;

	/** wifi信号强度 */
	public int signal;

	/**
	 * @Description: 无参的构造方法
	 */
	public HostBean() {
		super();
		// The no-argument constructor starts deviceType and connectState at 1, numeric fields at
		// 0, and ip and hostname at null.
		this.deviceType = 1;
		this.connectState = 1;
		this.position = 0;
		this.signal = 0;
		this.ip = null;
		this.hostname = null;
		this.mac = "00:00:00:00:00:00";
	}

	/**
	 * @Description: 从Parcel中读取数据的构造函数
	 */
	public HostBean(Parcel source) {
		super();
		readFromParcel(source);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// 重写这个方法是将要传递的属性写到这个方法里面即可
		dest.writeInt(deviceType);
		// The order must match readFromParcel exactly: int, int, string, string, string, int, int.
		// Moving one write without its read shifts every later field.
		dest.writeInt(connectState);
		dest.writeString(ip);
		dest.writeString(hostname);
		dest.writeString(mac);
		dest.writeInt(signal);
		dest.writeInt(position);
	}

	private void readFromParcel(Parcel in) {
		// 注意读取属性的顺序
		deviceType = in.readInt();
		connectState = in.readInt();
		ip = in.readString();
		hostname = in.readString();
		mac = in.readString();
		signal = in.readInt();
		position = in.readInt();
	}

	/**
	 * A raw Creator, so createFromParcel returns Object and callers must cast to HostBean.
	 */
	public static final Creator CREATOR = new Creator() {

		@Override
		public Object createFromParcel(Parcel source) {
			return new HostBean(source);
		}

		@Override
		public Object[] newArray(int size) {
			return new HostBean[size];
		}
	};
}
