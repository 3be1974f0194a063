/*
 * Receives the push SDK's callbacks by overriding the GTIntentService hooks. Every hook only
 * writes one line to the Android log at error level, under the tag "GTIntentService". None keeps
 * state, replies or passes data on, and no hook uses the Context argument.
 */
package com.branemex.weather.getui;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class DemoIntentService extends GTIntentService {

	/**
	 * Logs the process id that the SDK reports for its service; the value is not kept anywhere.
	 */
	@Override
	public void onReceiveServicePid(Context context, int pid) {
		Log.e("GTIntentService", "onReceiveServicePid -> pid = " + pid);
	}

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        // Only the message id is logged; the transmitted payload itself is never read here.
        Log.e("GTIntentService", "onReceiveMessageData -> msg = " + gtTransmitMessage.getMessageId());
    }

    @Override
	public void onReceiveClientId(Context context, String clientid) {
		Log.e("GTIntentService", "onReceiveClientId -> clientid = " + clientid);
	}

	@Override
	public void onReceiveOnlineState(Context context, boolean online) {
		Log.e("GTIntentService", "onReceiveOnlineState -> online = " + online);
	}

	@Override
	public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
		// Logs the client id carried by the command result, not the kind of command or its
		// outcome.
		Log.e("GTIntentService", "onReceiveCommandResult -> cmdMessage = " + cmdMessage.getClientId());
	}

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        // Arrival and click both log the notification content, so their log lines differ only by
        // the method name in the text.
        Log.e("GTIntentService", "onNotificationMessageArrived -> msg = " + gtNotificationMessage.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.e("GTIntentService", "onNotificationMessageClicked -> msg = " + gtNotificationMessage.getContent());
    }
}
