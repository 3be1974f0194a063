/*
 * Handles JPush broadcasts by their action: a received notification is parsed and stored, a tapped
 * notification is routed to an app screen, and other actions are only logged. The EXTRA JSON of
 * the bundle is parsed into PushMessage with fastjson. savePushmsg stores messages whose address
 * is 1 or 3, then posts a cache-count refresh event. processCustomMessage and clickJump pick the
 * screen from address and msg_type. printBundle builds the log text for both notification actions
 * and, while walking the keys, may send a local "skin" broadcast with a badge extra; no state is
 * kept between broadcasts.
 */
package com.branemex.weather.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.branemex.weather.entity.PushMessage;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.PageSwitcher;
import com.branemex.weather.ui.main.mainactivity.MainActivity;
import com.branemex.weather.util.TimeFormate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every branch below reads this extras bundle except the connection branch, which reads
        // its flag straight from the intent.
        Bundle bundle = intent.getExtras();

        // Registration only logs the id; nothing is stored here.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // Bundle.getInt yields 0 when the id key is absent.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            //接收到推送下来的通知
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知" + intent.getAction() + ", extras: " + printBundle(context,bundle));
            // The notification is stored when it arrives, so it is saved even if the user never
            // taps it.
            savePushmsg(bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知" + intent.getAction() + ", extras: " + printBundle(context,bundle));
            // Tap handling routes by the parsed EXTRA JSON, while custom MESSAGE_RECEIVED pushes
            // above are only logged.
            processCustomMessage(context, bundle);
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the connection extra is missing.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 打印所有的 intent extra 数据
     */
    private static String printBundle(Context cxt,Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Local to this call and filled from the keys visited so far; it is used only to decide
        // whether to send the badge broadcast.
        PushMessage pushMessage = new PushMessage();
        // Each known key is read with its own type: the notification id as int, the connection
        // flag as boolean, and the rest as strings.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA string skips JSON parsing for this key only; the loop goes on
                // with the next key.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // key is always the EXTRA key inside this branch, so each JSON field is
                        // appended by the third branch and tagged with 3.
                        if (key.equals("cn.jpush.android.ALERT")) {
                            sb.append("\nkey:" +1+ key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                        }else  if (key.equals("cn.jpush.android.TITLE")) {
                            sb.append("\nkey:" +1+ key + ", value: [" +
                                    myKey + " - " + json.optString(myKey) + "]");
                        }else  if (key.equals("cn.jpush.android.EXTRA")) {
                            sb.append("\nkey:" +3+ key + ", value: [" +
                                    myKey + " - " + json.optString(myKey) + "]");
                            // Only the type, url and schedule_time fields are copied into
                            // pushMessage; other fields are only logged.
                            if( myKey.equals("type"))
                                pushMessage.setType(json.optString(myKey));
                             else if(myKey.equals("url"))
                                 pushMessage.setType(json.optString(myKey));
                             else if(myKey.equals("schedule_time"))
                                pushMessage.setTime(json.optString(myKey));
                        }

                    }
                } catch (JSONException e) {
                    // Malformed EXTRA JSON only logs an error; text appended so far stays and the
                    // loop continues with the next key.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else if(key.equals("cn.jpush.android.ALERT")){
                sb.append("\nkey:" +1+ key + ", value: [" + bundle.getString(key) + "]");
                // Content for the badge check comes from the alert text, not from the EXTRA JSON.
                pushMessage.setContent(bundle.getString(key));
            } else if(key.equals("cn.jpush.android.NOTIFICATION_CONTENT_TITLE")){
                sb.append("\nkey:" +1+ key + ", value: [" + bundle.getString(key) + "]");
                pushMessage.setTitle(bundle.getString(key));
                pushMessage.setStatue(0);
                // The badge broadcast fires only if type and content were set by keys visited
                // before this title key; key order comes from the bundle's key set, so a title
                // visited first sends nothing.
                if(pushMessage.getType()!=null&&pushMessage.getContent()!=null&&pushMessage.getTitle()!=null) {
                    if(pushMessage.getTime()==null || TextUtils.isEmpty(pushMessage.getTime()))
                    pushMessage.setTime(new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime()));
                    Intent mIntent = new Intent();
                    mIntent.setAction("skin");
                    mIntent.putExtra("badge","badge");
                    // LocalBroadcastManager delivers only inside this app's process, to receivers
                    // registered for the action "skin".
                    LocalBroadcastManager.getInstance(cxt).sendBroadcast(mIntent);
                }
            }
        }
        return sb.toString();
    }
    /**
     * 处理收到的自定义消息
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        // Both values are only logged here; the routing below parses extras again through
        // parsePushMessage.
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Log.e(TAG, "收到了自定义消息@@消息内容是: " + message);
        Log.e(TAG, "收到了自定义消息@@消息extra是: " + extras);

        //解析extras 然后跳转
        try {
            // Missing or unparseable extras reopen MainActivity; a routing exception is caught
            // below, and the tap then opens nothing.
            PushMessage pushMessage = parsePushMessage(extras);
            int address = pushMessage == null ? 0 : pushMessage.getAddress();
            // Addresses 1, 2 and 3 all go to clickJump, which is the only place msg_type is
            // checked; any other address opens MainActivity.
            switch (address) {
                case 1:
                    clickJump(pushMessage, context, bundle);
                    break;
                case 2:
                    clickJump(pushMessage, context, bundle);
                    break;
                case 3:
                    clickJump(pushMessage, context, bundle);
                    break;
                default:
                    Intent mIntent = new Intent(context, MainActivity.class);
                    mIntent.putExtras(bundle);
                    // NEW_TASK is required to start an activity from a receiver's non-activity
                    // context; CLEAR_TOP reuses an existing MainActivity by clearing the
                    // activities above it.
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(mIntent);
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null instead of throwing, so the caller treats any parse failure as address 0.
     */
    private PushMessage parsePushMessage(String extras) {
        try {
            return JSON.parseObject(extras, PushMessage.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void clickJump(PushMessage pushMessage, Context context, Bundle bundle) {

        int msg_type = pushMessage.getMsg_type();
        // Worked cases: address 2 with msg_type 1 reopens MainActivity; address 1 or 3 with
        // msg_type 1 opens page 6401; msg_type 2 opens page 35; msg_type 3 opens the /h5/public
        // route; any other msg_type reopens MainActivity.
        if (pushMessage.getAddress() == 2 && msg_type == 1) {
            Intent mIntent = new Intent(context, MainActivity.class);
            mIntent.putExtras(bundle);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
            return;
        }

        if (msg_type == 1) {
            PageSwitcher.switchToPage(context, 6401, null, Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (msg_type == 2) {
            Bundle mBundle = new Bundle();
            // For msg_type 2 idurl is passed as the ZIXUNID id, while for msg_type 3 the same
            // field is used as the page url.
            mBundle.putString("ZIXUNID",pushMessage.getIdurl());
            mBundle.putString("ZIXUNTITLE",pushMessage.getTitle());
            PageSwitcher.switchToPage(context, 35, mBundle, Intent.FLAG_ACTIVITY_NEW_TASK);
        }else if (msg_type == 3) {
            ARouter.getInstance()
                    .build("/h5/public")
                    .withString("title", pushMessage.getTitle())
                    .withString("url", pushMessage.getIdurl())
                    .withBoolean("ISSHOW", true)
                    .navigation();
        } else {
            Intent mIntent = new Intent(context, MainActivity.class);
            mIntent.putExtras(bundle);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        }
    }

    private void savePushmsg(Bundle bundle) {
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Log.e(TAG, "收到了自定义消息@@消息extra是: " + extras);

        try {
            // Any parse or save failure, including extras that yield no object, is caught below,
            // and the notification is then not stored.
            PushMessage pushMessage = JSON.parseObject(extras, PushMessage.class);
            int address = pushMessage.getAddress();
            // Only addresses 1 and 3 are stored; address 2 and other values are routed on tap but
            // never saved.
            if (address == 1 || address==3) {
                // Both time fields are overwritten with the arrival moment, replacing any
                // schedule_time sent in the payload.
                pushMessage.setTime(TimeFormate.getYMd2(System.currentTimeMillis()));
                pushMessage.setSchedule_time(TimeFormate.getLongTime(System.currentTimeMillis()));
                pushMessage.save();
                // Posted only after save() returns, so a failed save skips the refresh event.
                EventUtil.postRefreshCacheNumber();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
