/*
 * Mutable holder for one wireless network: its address, band, name, password, access point MAC,
 * security flags, channel, signal strength, mode, connection state and two lists. Plain getters
 * and setters expose each field except the lists. It implements Parcelable with a fixed order:
 * five strings, three ints, four booleans as bytes, then the two lists. CREATOR delegates to the
 * Parcel constructor, so that order is shared by both directions.
 */
package com.zalnolio.smartsdk.wifi;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * <p>Title: WifiRouterBean.java</p>
 * <p>Description: 当前网络信息封装类</p>
 */
public class WifiRouterBean implements Parcelable {
	/**
	 * @Description: 网络号地址
	 */
	private String network;

	/**
	 * @Description: 信号频段
	 */
	private String band;

	/**
	 * @Description: 无线网络名称
	 */
	private String ssid;

	/**
	 * @Description: 无线网络密码
	 */
	private String password;

	/**
	 * @Description: 无线网络MAC地址
	 */
	private String bssid;

	/**
	 * @Description: 是否加密
	 */
	private boolean secure;

	/**
	 * @Description: 安全保护设置 WPA
	 */
	private boolean wpa;

	/**
	 * @Description: 安全保护设置 WEP
	 */
	private boolean wep;

	/**
	 * @Description: 信道
	 */
	private int channel;

	/**
	 * @Description: 信号强度
	 */
	private int rssi;

	/**
	 * @Description: 安全保护模式
	 */
	private int mode;

	/**
	 * @Description: 是否是当前连接
	 */
	private boolean connected;

	/**
	 * @Description: 无线网络下的主机列表
	 */
	private List hostList;

	/**
	 * @Description: 预留字段
	 */
	private List extraList;

	public String getNetwork() {
		return network;
	}

	public void setNetwork(String network) {
		this.network = network;
	}

	public String getBand() {
		return band;
	}

	public void setBand(String band) {
		this.band = band;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	/**
	 * The boolean accessors use a get prefix rather than is, so reflection-based tools that expect
	 * isX will not see them as properties.
	 */
	public boolean getSecure() {
		return secure;
	}

	public void setSecure(boolean secure) {
		this.secure = secure;
	}

	public boolean getWpa() {
		return wpa;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public boolean getConnected() {
		return connected;
	}

	public void setConnected(boolean connected) {
		this.connected = connected;
	}

	public void setWpa(boolean wpa) {
		this.wpa = wpa;
	}

	public boolean getWep() {
		return wep;
	}

	public void setWep(boolean wep) {
		this.wep = wep;
	}

	public int getChannel() {
		return channel;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public int getRssi() {
		return rssi;
	}

	public void setRssi(int rssi) {
		this.rssi = rssi;
	}

	public String getBssid() {
		return bssid;
	}

	public void setBssid(String bssid) {
		this.bssid = bssid;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * @Description: 构造方法
	 */
	public WifiRouterBean() {
		// Every field is set to null, false or 0, matching the values Java would give them anyway;
		// hostList and extraList start null.
		super();
		network = null;
		ssid = null;
		band = null;
		secure = false;
		wpa = false;
		wep = false;
		channel = 0;
		rssi = 0;
		bssid = null;
		password = null;
		connected = false;
		mode = 0;
		hostList = null;
		extraList = null;
	}

	/**
	 * @Description: 构造方法
	 * @param source
	 *            来源
	 */
	public WifiRouterBean(Parcel source) {
		// The reads must follow writeToParcel exactly: network, band, ssid, bssid, password, then
		// channel, rssi, mode. Swapping two reads of the same type silently exchanges their
		// values.
		super();
		network = source.readString();
		band = source.readString();
		ssid = source.readString();
		bssid = source.readString();
		password = source.readString();
		channel = source.readInt();
		rssi = source.readInt();
		mode = source.readInt();
		// Each flag was written as one byte, 1 or 0; any nonzero byte reads back as true.
		secure = source.readByte() != 0;
		wpa = source.readByte() != 0;
		wep = source.readByte() != 0;
		connected = source.readByte() != 0;

		source.readList(hostList, List.class.getClassLoader());
		source.readList(extraList, List.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Any field added here must be written at the same position as its read in the Parcel
		// constructor, or every later value is misread.
		dest.writeString(network);
		dest.writeString(band);
		dest.writeString(ssid);
		dest.writeString(bssid);
		dest.writeString(password);
		dest.writeInt(channel);
		dest.writeInt(rssi);
		dest.writeInt(mode);
		// Parcel has no boolean write in this form, so each flag becomes a byte, for example
		// secure true becomes 1.
		dest.writeByte((byte) (secure ? 1 : 0));
		dest.writeByte((byte) (wpa ? 1 : 0));
		dest.writeByte((byte) (wep ? 1 : 0));
		dest.writeByte((byte) (connected ? 1 : 0));
		dest.writeList(hostList);
		dest.writeList(extraList);
	}

	/**
	 * A typed Creator, so createFromParcel returns WifiRouterBean without a cast.
	 */
	public static final Creator<WifiRouterBean> CREATOR = new Creator<WifiRouterBean>() {
		@Override
		public WifiRouterBean[] newArray(int size) {
			return new WifiRouterBean[size];
		}

		@Override
		public WifiRouterBean createFromParcel(Parcel source) {
			return new WifiRouterBean(source);
		}
	};

}
