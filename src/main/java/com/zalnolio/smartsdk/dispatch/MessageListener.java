package com.zalnolio.smartsdk.dispatch;

/**
 * Called on the main thread for each dispatched message.
 */
public interface MessageListener {
    /**
     * 处理消息
     * 
     * @param type 消息类型
     * @param arg 消息参数
     * @param obj 自定义数据
     */
    void onMessage(int type, int arg, Object obj);
}
