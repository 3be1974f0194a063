/*
 * Gathers device, storage, package and locale facts through static methods that query Android
 * services or files directly. The storage helpers turn StatFs block counts into kilobytes or
 * bytes, and getTotalAvailStorageSizeInKiloBytes adds the internal and external figures. The
 * identifier helpers fall back in a chain: getImei uses the telephony device id and, on exception,
 * getMacAddress. getMacAddress and getUniqueID keep their result in a static field and a hidden
 * file under getRootDirPath, so later calls and runs reuse it. Errors are caught in each method
 * and turned into a default such as 0, "", "none" or null.
 */
package com.branemex.weather.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.branemex.weather.application.WeatherApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 设备信息获取类
 *
 */
public class DeviceUtil {

    private static String GPU = "";
    private static String CpuType;
    private static String Mac = "";
    private static String UniqueID = "";

    public static boolean isSDCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 获取sd卡可用空间(kb)
     *
     * @return
     */
    public static long getAvailExternalStorageSizeInKiloBytes() {

        long availibleBlocks = 0;

        long blockSize = 0;

        long availUsableMemInKB = 0;

        String state = Environment.getExternalStorageState();

        // Read-only mounts are measured too. Any other state, or an exception from StatFs, returns
        // 0.
        if (state.equals(Environment.MEDIA_MOUNTED) || state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            try {
                File root = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(root.getPath());
                blockSize = stat.getBlockSize();
                availibleBlocks = stat.getAvailableBlocks();
                // blockSize is a long, so the product is computed in long. For example, 4096-byte
                // blocks × 1,000 free blocks = 4,096,000 bytes, and / 1024 gives 4,000 KB.
                availUsableMemInKB = (blockSize * availibleBlocks) / 1024;
            } catch (Exception e) {
                return 0;
            }
        } else {
            return 0;
        }
        return availUsableMemInKB;
    }

    /**
     * 获取手机内部存储可用空间(kb)
     *
     * @return 大小
     */
    public static long getAvailInternalStorageSizeInKiloBytes() {
        long availibleBlocks = 0;
        long blockSize = 0;
        long availUsableMemInKB = 0;
        try {
            File root = Environment.getDataDirectory();
            StatFs stat = new StatFs(root.getPath());
            blockSize = stat.getBlockSize();
            availibleBlocks = stat.getAvailableBlocks();
            availUsableMemInKB = (blockSize * availibleBlocks) / 1024;
        } catch (Exception e) {
            return 0;
        }
        return availUsableMemInKB;
    }

    /**
     * 获取已使用空间
     *
     * @return
     */
    public static long getStorageUsedSize() {

        List<String> pathList = new ArrayList<>();

        // Only volumes typed INTERNAL or EXTERNAL are measured, and any other type is skipped.
        List<StorageHelper.StorageVolume> volumeList = StorageHelper.getStorages(false);
        for (StorageHelper.StorageVolume storageVolume : volumeList) {
            switch (storageVolume.getType()) {
                case INTERNAL:
                    pathList.add(storageVolume.file.getAbsolutePath()); // 内置内存卡
                    break;
                case EXTERNAL:
                    pathList.add(storageVolume.file.getAbsolutePath()); // 外置内存卡
                    break;
            }
        }
        long totalSize = 0;
        long availSize = 0;

        try {
            for (String path : pathList) {
                StatFs statfs = new StatFs(path);
                long blockSize;
                long blockCount;
                long availableBlocks;
                // From API 18 the long getters are used, and older versions widen the int results
                // before multiplying.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    blockSize = statfs.getBlockSizeLong();
                    blockCount = statfs.getBlockCountLong();
                    availableBlocks = statfs.getAvailableBlocksLong();
                } else {
                    blockSize = (long) statfs.getBlockSize();
                    blockCount = (long) statfs.getBlockCount();
                    availableBlocks = (long) statfs.getAvailableBlocks();
                }
                // These totals are in bytes, not kilobytes. An exception on one volume ends the
                // loop and keeps the sums gathered so far.
                totalSize += blockSize * blockCount;//总空间
                availSize += blockSize * availableBlocks;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        long usedSize = 0;

        try {
            // For example, 4096-byte blocks with 1,000 total and 250 free give 4,096,000 −
            // 1,024,000 = 3,072,000 bytes used.
            usedSize = totalSize - availSize;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return usedSize;
    }

    /**
     * 获取手机全部可用存储空间(kb)
     *
     * @return
     */
    public static long getTotalAvailStorageSizeInKiloBytes() {
        return getAvailInternalStorageSizeInKiloBytes() + getAvailExternalStorageSizeInKiloBytes();
    }

    public static int getDenisity(Context context) {
        DisplayMetrics mDisplayMetrics = context.getResources().getDisplayMetrics();
        return mDisplayMetrics.densityDpi;
    }

    public static boolean haveRoot() {
        boolean rooted = false;
        try {
            File file = new File("/system/bin/su");
            // The device counts as rooted when su exists at either fixed path. An error while
            // checking leaves the result false.
            rooted = file.exists();
            File local = new File("/system/xbin/su");
            rooted = rooted || local.exists();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return rooted;
    }

    public static String getImei(Context context) {
        try {
            Log.i("response","imei============getImei");
            TelephonyManager mTm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = mTm.getDeviceId();
            // An empty id and an id made only of zeros both return "".
            if ( TextUtils.isEmpty(imei) || "000000000000000".equals(imei)) {
                Log.i("response","imei============null");
                imei = "";
            }else{
                Log.i("response","imei============ not null"+imei);
            }
            return imei;
        } catch (Exception e) {
            // Any exception while reading the device id makes the method return the Wi-Fi MAC
            // instead, which can be null.
            String mac = getMacAddress(context);
            Log.i("response","imei============ Exception"+mac);
            e.printStackTrace();
            return mac;
        }
    }

    /**
     * 取得WifiMacAddress
     *
     * @param context
     * @return
     */
    public static String getMacAddress(Context context) {
        // The static Mac holds the result for the process, and an empty value forces a file or
        // Wi-Fi read.
        if (!TextUtils.isEmpty(Mac)) {
            return Mac;
        }
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            File f = new File(getRootDirPath(context) + "/data/.systemmac");
            if (!f.exists()) {

                // With no file, the MAC comes from the current Wi-Fi connection and is written to
                // the file only when non-empty. If the connection info is null, the method returns
                // "".
                WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo ipaddr = wifi.getConnectionInfo();
                if (ipaddr != null) {
                    Mac = ipaddr.getMacAddress();
                    if (!TextUtils.isEmpty(Mac)) {
                        File tmpf = f.getParentFile();
                        if (!tmpf.exists()) {
                            tmpf.mkdirs();
                        }
                        outputStream = new FileOutputStream(f);
                        outputStream.write(Mac.getBytes("UTF-8"));
                    }
                }

            } else {
                inputStream = new FileInputStream(f);
                // The whole file is read into a buffer sized to its length and decoded as UTF-8.
                // An empty file gives "", so the next call reads it again.
                byte buff[] = new byte[(int) f.length()];
                inputStream.read(buff);
                Mac = new String(buff, "UTF-8");
            }
            return Mac;
        } catch (Throwable e) {
            e.printStackTrace();
            // Any error returns null, not "", and the finally block closes whichever stream was
            // opened.
            return null;
        } finally {
            Utils.closeCloseable(outputStream);
            Utils.closeCloseable(inputStream);
        }
    }

    /**
     * unique id
     *
     * @param context
     * @return
     */
    public static String getUniqueID(Context context) {
        if (!TextUtils.isEmpty(UniqueID)) {
            return UniqueID;
        }
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            // Without mounted external storage the method returns "" and caches nothing. A
            // Throwable returns "none".
            if (isSDCardMounted()) {
                File f = new File(getRootDirPath(context) + "/data/.systemid");
                if (!f.exists()) {
                    // A random UUID is made only when the file is missing and is then written, so
                    // later calls and runs read the same id back.
                    UniqueID = UUID.randomUUID().toString();
                    File tmpf = f.getParentFile();
                    if (!tmpf.exists()) {
                        tmpf.mkdirs();
                    }
                    outputStream = new FileOutputStream(f);
                    outputStream.write(UniqueID.getBytes("UTF-8"));
                } else {
                    inputStream = new FileInputStream(f);
                    byte buff[] = new byte[(int) f.length()];
                    inputStream.read(buff);
                    UniqueID = new String(buff, "UTF-8");
                }

                return UniqueID;
            } else {
                return "";
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return "none";
        } finally {
            Utils.closeCloseable(outputStream);
            Utils.closeCloseable(inputStream);
        }
    }


    public static String getRootDirPath(Context context) {
        // Both checks test the same mounted state. Without it, the path falls back to a folder
        // inside the app's private files directory.
        if (DeviceUtil.isSDCardMounted() && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        } else {
            return context.getFilesDir().getAbsolutePath() + "/Mzw/";
        }
    }

    /**
     * 获取versionCode
     *
     * @param context
     * @return
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getCountry() {
        String country = Locale.getDefault().getCountry();
        // When the two-letter country code is empty, the three-letter ISO code is tried.
        if(TextUtils.isEmpty(country)){
            country = Locale.getDefault().getISO3Country();
        }
        return country;
    }

    public static String getMobileNumber(Context context) {
        if (!checkPermission(context, "android.permission.READ_PHONE_STATE")) {
            return "";
        }

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String mobile = tm.getLine1Number();
        if (TextUtils.isEmpty(mobile)) {
            mobile = "";
        }
        if (!TextUtils.isEmpty(mobile)) {
            String pattern = "\\+86";
            // The regex escapes "+", so it removes the literal "+86" wherever it appears; for
            // example "+86123" becomes "123". A null number ends up as "".
            mobile = mobile.replaceAll(pattern, "");
        }
        return mobile;
    }

    /**
     * 是否支持加速度传感器
     *
     * @return
     */
    public static int supportSensor(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        if (defaultSensor == null) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * The first entry is the default locale at class load time.
     */
    public final static Locale LANGUAGE_CATEGORY[] = {Locale.getDefault(), Locale.CHINESE, Locale.ENGLISH, Locale.KOREAN, Locale.TAIWAN};

    public static void changeLanguage(Context context, Locale language) {
        Configuration config = context.getResources().getConfiguration();
        // This changes the Configuration object the resources hold and applies it with null
        // display metrics, only for the given context's resources.
        config.locale = language;
        Resources resources = context.getResources();
        resources.updateConfiguration(config, null);
    }

    public static boolean checkPermission(Context context, String permission) {
        PackageManager pm = context.getPackageManager();
        if (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    public static String getqid() {
        try {
            ApplicationInfo appInfo = null;
            Context application = WeatherApplication.getApplication();
            appInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            // Reads the channel entry from the manifest meta-data. Any exception, including a
            // missing meta-data bundle, returns null.
            return appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 获取app versionName
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * 获取手机型号
     *
     * @return
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 获取手机厂商
     *
     * @return
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 获取手机Android 版本（4.4、5.0、5.1 ...）
     *
     * @return
     */
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取非系统应用数
     *
     * @param mContext
     * @return
     */
    public static int getAllAppInstalledCount(Context mContext) {
        int count = 0;
        PackageManager pm = mContext.getPackageManager();
        List<PackageInfo> packInfos = pm.getInstalledPackages(0);
        for (int i = 0; i < packInfos.size(); i++) {
            PackageInfo pInfo = packInfos.get(i);
            // Only count the non-system apps
            if ((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                count++;
            }
        }
        return count;
    }


    /**
     * 获取非系统应用名字
     *
     * @param mContext
     * @return
     */
    public static String getAllAppInstalledPackageName(Context mContext) {
        StringBuilder names = new StringBuilder();
        PackageManager pm = mContext.getPackageManager();
        List<PackageInfo> packInfos = pm.getInstalledPackages(0);
        for (int i = 0; i < packInfos.size(); i++) {
            PackageInfo pInfo = packInfos.get(i);
            // Only collect the non-system app names
            if ((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                // Each label is followed by a comma, so two apps give "A,B," and no apps give "".
                names.append((pInfo.applicationInfo.loadLabel(pm)).toString()).append(",");
            }
        }
        return names.toString();
    }

}
