package com.zalnolio.cchelper.xmpp2;

/**
 * 客服端经 XMPP 发给客户端的信令类型, 与 SignalSender 发出的类型同一编号空间:
 * 应答为请求类型 + 1 (256 登录 / 257 登录结果, 320 等待 / 321 排队位置 …)
 */
public final class SignalTypes {

	private SignalTypes() {
	}

	/** 登录结果, 回复 256: data_int 为结果 (1 已接通, 2 客服全忙, 其他为错误码), 接通时 providers(0) 的 id 为客服 JID, name 为工号 */
	public static final int LOGIN_RESULT = 257;
	/** 排队位置, 回复 320: data_int 为前面等待的人数 */
	public static final int WAIT_RESULT = 321;
	/** 请求共享屏幕, 由 20 应答: session_server 为中转地址与会话, rsa 为客服公钥, ds_request 为可控与会话模式 */
	public static final int DESKTOP_REQUEST = 17;
	/** 请求打开摄像头, 由 2619 应答: data_int 为摄像头 id, session_server 与 rsa 同 DESKTOP_REQUEST */
	public static final int CAMERA_REQUEST = 2618;
	/** 请求满意度评价, 由 280 应答 */
	public static final int SATISFACTION_REQUEST = 279;
	/** 客服结束服务 */
	public static final int PROVIDER_STOP = 290;
	/** 转接客服: providers(0) 为新客服, 同 LOGIN_RESULT */
	public static final int PROVIDER_SWITCH = 288;
	/** 请求语音, 由 353 应答; 之后的语音信令为 19 (data_string 为 JSON) */
	public static final int RTC_REQUEST = 352;
	/** 语音信令 (JSON), 与发出的 19 相同 */
	public static final int RTC_SIGNAL = 19;
	/** 端口测试: ports 为待测 UDP 端口, 由 2660 应答 */
	public static final int PORT_TEST = 2659;
	/** 网络与路由器信息请求, 由 2661 (网络类型) 与 2663 (网络信息) 应答 */
	public static final int NETWORK_REPORT_REQUEST = 2662;
	/** 统计 Wi-Fi 内主机数, 由 2666 应答 */
	public static final int HOST_COUNT_REQUEST = 2665;
	/** 远程输入文字: data_string 为文字 */
	public static final int REMOTE_TEXT = 2667;
}
