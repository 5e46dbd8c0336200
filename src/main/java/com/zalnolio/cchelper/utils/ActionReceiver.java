/*
 * Lets debug broadcasts change two runtime settings: one turns the static Logger.log flag on or
 * off, the other replaces the official request URI through ServerConfig.
 */
package com.zalnolio.cchelper.utils;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("action_log".equals(action)) {
            // A broadcast without the "log" extra reads as false, so it turns logging off rather
            // than leaving it unchanged.
            Logger.log = intent.getBooleanExtra("log", false);
            Logger.d("dongxt_eng_action  log = " +Logger.log);
        }else if ("action_test_server".equals(action)){
            String testServer = intent.getStringExtra("test_server");
            // The extra goes through unchecked, so an absent "test_server" extra passes null.
            ServerConfig.setOfficialRequestUri(testServer);
            Logger.d("dongxt_test_server = "+testServer);
        }
    }

    static public void registerActionReceiver(Context ctx, BroadcastReceiver receiver) {
        // A failed registration is only printed, and the receiver then stays unregistered.
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("action_log");
            filter.addAction("action_test_server");
            // only a sender holding DUMP gets through: the adb shell has it, other apps can't have it
            ctx.registerReceiver(receiver, filter, Manifest.permission.DUMP, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
