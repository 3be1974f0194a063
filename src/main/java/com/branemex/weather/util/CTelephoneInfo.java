/*
 * Collects per-slot device identifiers on dual-SIM phones through one shared instance. getInstance
 * creates that instance once and stores the latest context, which every lookup uses, so it must be
 * called first. setCTelephoneInfo fills the fields by calling slot-indexed TelephonyManager
 * methods through reflection, trying getImei and then getDeviceId, and the getters return only
 * what it stored. getMEID uses the platform API on Android 8.0 and later, or a system property
 * before that.
 */
package com.branemex.weather.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * 双卡、设备信息
 */

public class CTelephoneInfo {

    private static final String TAG = CTelephoneInfo.class.getSimpleName();

    private String imeiSIM1;

    private String imeiSIM2;

    private String meidSIM;

    /**
     * This static field has the class's own name, so expressions like CTelephoneInfo.imeiSIM1
     * below resolve to this instance's fields, not to the type.
     */
    private static CTelephoneInfo CTelephoneInfo;

    private static Context mContext;

    private CTelephoneInfo() {
    }

    public synchronized static CTelephoneInfo getInstance(Context context) {
        if (CTelephoneInfo == null) {
            CTelephoneInfo = new CTelephoneInfo();
        }
        // The context is replaced on every call, even when the instance already exists, so later
        // lookups use the most recently passed context.
        mContext = context;
        return CTelephoneInfo;
    }

    public String getImeiSIM1() {
        return imeiSIM1;
    }

    public String getImeiSIM2() {
        return imeiSIM2;
    }

    /**
     * 获取meid
     *
     * @return meid or null
     */
    public String getMeidSIMSIM2() {
        // The value is filled lazily: if setCTelephoneInfo left meidSIM empty, it comes from
        // DeviceUtil.getImei and is kept for later calls.
        if (TextUtils.isEmpty(meidSIM)) {
            meidSIM = DeviceUtil.getImei(mContext);
        }
        return meidSIM;
    }

    /**
     * 取得双卡信息
     */
    public void setCTelephoneInfo() {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            CTelephoneInfo.meidSIM = tm.getDeviceId();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // Both slots are reset to "" first. If the getImei lookup throws on either slot, both
        // slots are retried with getDeviceId, and a slot whose retry also fails keeps its earlier
        // value.
        CTelephoneInfo.imeiSIM1 = "";
        CTelephoneInfo.imeiSIM2 = "";
        try {
            CTelephoneInfo.imeiSIM1 = getOperatorBySlot(mContext,
                    "getImei", 0);
            CTelephoneInfo.imeiSIM2 = getOperatorBySlot(mContext,
                    "getImei", 1);

        } catch (GeminiMethodNotFoundException e) {
            e.printStackTrace();
            //获取不到getImei时，使用getDeviceId获取试试
            try {
                CTelephoneInfo.imeiSIM1 = getOperatorBySlot(mContext,
                        "getDeviceId", 0);
                CTelephoneInfo.imeiSIM2 = getOperatorBySlot(mContext,
                        "getDeviceId", 1);
            } catch (GeminiMethodNotFoundException e1) {
                e1.printStackTrace();

            }
        }
    }

    /**
     * 通过SlotID获取
     *
     * @param mContext    上下文
     * @param predictedMethodName 被预测的方法（"getImei"|"getDeviceId"）
     * @param slotID      卡槽ID
     * @return 返回对应信息
     */
    private static String getOperatorBySlot(Context mContext, String predictedMethodName, int slotID)
            throws GeminiMethodNotFoundException {

        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String inumeric = null;

        try {
            // Reflection on the runtime class finds overloads that take an int slot index. Any
            // failure, including the invoked method throwing, is rethrown as
            // GeminiMethodNotFoundException so the caller can try another method name. A null
            // result gives null.
            Class<?> telephonyClass = Class.forName(telephonyManager.getClass().getName());
            Class<?>[] parameter = new Class[1];
            parameter[0] = int.class;
            Method getSimID = telephonyClass.getMethod(predictedMethodName, parameter);
            Object[] obParameter = new Object[1];
            obParameter[0] = slotID;
            Object ob_phone = getSimID.invoke(telephonyManager, obParameter);
            if (ob_phone != null) {
                inumeric = ob_phone.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new GeminiMethodNotFoundException(predictedMethodName);
        }
        return inumeric;
    }

    private static class GeminiMethodNotFoundException extends Exception {

        private static final long serialVersionUID = -3241033488141442594L;

        public GeminiMethodNotFoundException(String info) {
            super(info);
        }
    }


    /**
     * 获取设备MEID串码
     *
     * @return 唯一的设备MEID串码
     */
    public String getMEID() {
        String deviceId = "";
        try {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            // From API level 26 (O) the public getMeid is used, and earlier versions use getMEID2.
            // Any exception gives "".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return tm.getMeid();
            } else {
                return getMEID2();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w(TAG, "getMEID error : " + e.getMessage());
        }
        return deviceId;
    }

    private String getMEID2() {
        String meid = "";
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            // This calls the static get(key, default) with the default "", so a missing property
            // gives "" rather than null.
            meid = (String) get.invoke(c, "ril.cdma.meid", "");
            if (!TextUtils.isEmpty(meid)) {
                Log.d(TAG, "getMEID meid: " + meid);
                return meid;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w(TAG, "getMEID error : " + e.getMessage());
        }
        return meid;
    }


}
