/*
 * Wraps PackageManager and system intents to uninstall, install and launch apps, read version data
 * of installed packages and APK files, and test which activity is on top. Lookups of installed
 * packages go through getPackageInfo and report failure as -1, an empty string, false or null
 * instead of throwing. Title and icon reads on an APK file pair two reflective helpers: one parses
 * the file's ApplicationInfo through the hidden PackageParser, the other builds a Resources over
 * the file through the hidden AssetManager. All methods are static and share no state.
 */
package com.branemex.weather.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 包工具类
 */
public class PackageUtil {
    /**
     * 启动卸载
     *
     * @param context
     */
    public static void startUninstall(Context context, String pkg) {
        // The "package:" scheme URI names the app that the system uninstall screen acts on.
        Uri packageUri = Uri.parse("package:" + pkg);
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context.
        uninstallIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        uninstallIntent.setData(packageUri);
        context.startActivity(uninstallIntent);
    }

    /**
     * 启动安装
     *
     * @param context
     */
    public static void startInstall(Context context, File file) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, "com.branemex.weather.fileprovider", file);
            install.setDataAndType(contentUri, "application/vnd.android.package-archive");
            // When no installer handles the intent, the exception is caught and a toast is shown;
            // the pre-N branch below has no such catch.
            try {
                context.startActivity(install);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "没有找到打开此类文件的程序", Toast.LENGTH_SHORT).show();
            }
        } else {
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            context.startActivity(install);
        }
    }

    /**
     * 启动第三方应用
     *
     * @param pkgName
     */
    public static boolean startApp(Context context, String pkgName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // getLaunchIntentForPackage returns null when the package is missing or has no
            // launcher activity. The setFlags call below then throws, the catch logs it, and the
            // method returns false.
            Intent runIntent = packageManager.getLaunchIntentForPackage(pkgName);
            runIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(runIntent);
        } catch (Exception e) {
            Logger.i(e.toString());
            return false;
        }
        return true;
    }

    /**
     * 获取本app版本号
     *
     * @param context
     * @return
     */
    public static int getVersionCode(Context context) {
        return getAppVersionCode(context, context.getPackageName());
    }

    /**
     * 获取指定app版本号
     *
     * @param context
     * @param pkgName
     * @return
     */
    public static int getAppVersionCode(Context context, String pkgName) {
        // A null or empty name returns -1 without a lookup, and a failed lookup also leaves -1.
        // For example, an uninstalled package gives -1.
        if (TextUtils.isEmpty(pkgName)) return -1;
        int versionCode = -1;

        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(pkgName, 0);
            versionCode = pinfo.versionCode;
        } catch (Exception e) {
            // do nothing
        }

        return versionCode;
    }

    /**
     * 获取本app版本名
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        return getAppVersionName(context, context.getPackageName());
    }

    /**
     * 获取指定app版本名
     *
     * @param context
     * @param pkgName
     * @return
     */
    public static String getAppVersionName(Context context, String pkgName) {
        // Empty names and failed lookups give an empty string. If the package declares no version
        // name, pinfo.versionName is null and null is returned.
        if (TextUtils.isEmpty(pkgName)) return "";
        String versionName = "";

        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(pkgName, 0);
            versionName = pinfo.versionName;
        } catch (Exception e) {
            // do nothing
        }

        return versionName;
    }

    /**
     * 检查本地apk是否可用
     *
     * @param context
     * @param apkFile
     * @return
     */
    public static boolean isApkValid(Context context, File apkFile) {
        // An APK counts as valid only when the package manager can parse the file; a missing or
        // corrupt file gives false.
        return queryPackageInfo(context, apkFile) != null;
    }

    /**
     * @param context
     * @param packagename:
     * @return
     * @description 判断相应包名的App是否能够用intent启动起来
     */
    public static boolean isAPPCanLaunch(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for an uninstalled package, which the
            // catch turns into false before the launcher query runs.
            PackageInfo pinfo = pm.getPackageInfo(packagename, 0);

            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            resolveIntent.setPackage(pinfo.packageName);
            // Asks for MAIN/LAUNCHER activities inside that one package, so a package with no
            // launcher entry yields an empty list and false.
            List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(resolveIntent, 0);

            if (resolveInfoList == null || resolveInfoList.size() <= 0) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            Logger.i(e.toString());
            return false;
        }
    }

    /**
     * 获取已安装app信息
     *
     * @param context
     * @param pkg     包名
     * @return
     */
    public static PackageInfo queryPackageInfo(Context context, String pkg) {
        // A null context or an empty name returns null; so does NameNotFoundException.
        if (context == null || TextUtils.isEmpty(pkg)) return null;
        try {
            return context.getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 获取本地app信息
     *
     * @param context
     * @param file
     * @return
     */
    public static PackageInfo queryPackageInfo(Context context, File file) {
        // A file that fails FileUtil.isFileExist returns null before the archive parser is
        // invoked.
        if (!FileUtil.isFileExist(file) || TextUtils.isEmpty(file.getAbsolutePath())) {
            return null;
        }
        try {
            // GET_ACTIVITIES asks the parser to also fill in the archive's activity list.
            // getPackageArchiveInfo returns null for a file it cannot parse, and that null falls
            // through to the final return.
            PackageInfo localPackageInfo = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
            if (localPackageInfo != null) {
                return localPackageInfo;
            }
        } catch (Exception e) {
            // do nothing
        }
        return null;
    }

    /**
     * 检测某个应用是否在安装状态
     *
     * @param context
     * @param pkg
     * @return
     */
    public static boolean isAppInstall(Context context, String pkg) {
        // Returns true only when all three hold: a package manager exists, the name is non-empty,
        // and the installed-package lookup finds it.
        return !(context.getPackageManager() == null || TextUtils.isEmpty(pkg)
                || null == PackageUtil.queryPackageInfo(context, pkg));
    }

    /**
     * 检查app是否为指定版本号的版本
     *
     * @param context
     * @param pkg
     * @param versionCode
     * @return
     */
    public static boolean isAppInstall(Context context, String pkg, int versionCode) {
        // The installed check runs before comparing, so a -1 from a failed lookup never reaches
        // the equality test. For example, an installed version 42 asked about 42 gives true, and
        // asked about 41 gives false.
        int ver = getAppVersionCode(context, pkg);
        if (null == queryPackageInfo(context, pkg))
            return false;
        return versionCode == ver;
    }

    /**
     * 检查app是否为指定版本名的版本
     *
     * @param context
     * @param pkg
     * @param versionName
     * @return
     */
    public static boolean isAppInstall(Context context, String pkg, String versionName) {
        String ver = getAppVersionName(context, pkg);
        if (null == queryPackageInfo(context, pkg))
            return false;
        // versionName is dereferenced, so a null argument throws once the package is found
        // installed.
        if (versionName.equals(ver)) {
            return true;
        }
        return false;
    }

    /**
     * @param context
     * @param filePath:
     * @return
     * @description 获取指定apk文件对象的标题
     */
    public static String getApkFileTitle(Context context, String filePath) {
        // The label id from the parsed ApplicationInfo must be resolved against the APK's own
        // resources, so both are needed; if either is null the result is empty.
        ApplicationInfo info = getApkFileApplicationInfo(filePath);
        Resources reses = getApkFileResources(context, filePath);
        if (reses == null || info == null) {
            return "";
        }
        // When the label is plain text, labelRes is 0 and the text is held in nonLocalizedLabel.
        if (info.labelRes == 0) {
            return info.nonLocalizedLabel == null ? "" : info.nonLocalizedLabel.toString();
        }
        return reses.getText(info.labelRes).toString();
    }

    /**
     * @param context
     * @param filePath:
     * @return
     * @description 获取指定apk文件对象的图标
     */
    public static Drawable getApkFileIcon(Context context, String filePath) {
        ApplicationInfo info = getApkFileApplicationInfo(filePath);
        Resources reses = getApkFileResources(context, filePath);
        if (reses == null || info == null) {
            return null;
        }
        // The icon id is looked up in the APK's resources. An icon id of 0 makes getDrawable throw
        // Resources.NotFoundException.
        return reses.getDrawable(info.icon);
    }

    /**
     * @param context
     * @param filePath:
     * @return
     * @description 得到指定apk文件对象的Resources
     */
    public static Resources getApkFileResources(Context context, String filePath) {
        Resources reses = null;
        try {
            // AssetManager's no-arg constructor and addAssetPath are hidden, so they are reached
            // by reflection, and adding the APK path lets resource ids from that file resolve.
            Class<?> assetMagCls = Class.forName("android.content.res.AssetManager");
            Constructor<?> assetMagCt = assetMagCls.getConstructor((Class[]) null);
            Object assetMag = assetMagCt.newInstance((Object[]) null);
            Method assetMag_addAssetPathMtd = assetMagCls.getDeclaredMethod("addAssetPath", String.class);
            assetMag_addAssetPathMtd.invoke(assetMag, filePath);
            Resources res = context.getResources();
            // reses holds the app's own Resources before the reflective constructor runs. So if
            // that constructor fails, the app's Resources are returned rather than null; a failure
            // earlier in the block returns null.
            reses = res;
            // The Resources constructor is looked up by the runtime classes of the asset manager,
            // metrics and configuration, and is then given the app's current display metrics and
            // configuration.
            Constructor<Resources> resCt = Resources.class.getConstructor(assetMag.getClass(), res.getDisplayMetrics().getClass(), res.getConfiguration().getClass());
            reses = resCt.newInstance(assetMag, res.getDisplayMetrics(), res.getConfiguration());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reses;
    }

    /**
     * @param filePath:
     * @return
     * @description 得到指定apk文件对象的ApplicationInfo
     */
    public static ApplicationInfo getApkFileApplicationInfo(String filePath) {
        try {
            Class<?> packageParserClass = Class.forName("android.content.pm.PackageParser");
            Constructor<?> packageParserConstructor = null;

            // API 20 is the split point. From 20 on, PackageParser has a no-arg constructor and
            // parseMonolithicPackage(File, int). Below it, the constructor takes the path and
            // parsePackage takes (File, String, DisplayMetrics, int).
            if (Build.VERSION.SDK_INT >= 20) {
                packageParserConstructor = packageParserClass.getConstructor();
            } else {
                packageParserConstructor = packageParserClass.getConstructor(String.class);
            }

            Object[] packageParserArgs = new Object[]{filePath};
            Object packageParser = null;

            if (Build.VERSION.SDK_INT >= 20) {
                packageParser = packageParserConstructor.newInstance();
            } else {
                packageParser = packageParserConstructor.newInstance(packageParserArgs);
            }

            // Default metrics are passed only on the pre-20 parsePackage path; the newer signature
            // takes none.
            DisplayMetrics metrics = new DisplayMetrics();
            metrics.setToDefaults();

            Class[] typeArgs = null;
            if (Build.VERSION.SDK_INT >= 20) {
                typeArgs = new Class[]{File.class, int.class};
            } else {
                typeArgs = new Class[]{File.class, String.class, DisplayMetrics.class, int.class};
            }
            Object pkgParserPkg = null;
            Method pkgParser_parsePackageMtd = null;
            if (Build.VERSION.SDK_INT >= 20) {
                pkgParser_parsePackageMtd = packageParserClass.getDeclaredMethod("parseMonolithicPackage", typeArgs);
            } else {
                pkgParser_parsePackageMtd = packageParserClass.getDeclaredMethod("parsePackage", typeArgs);
            }

            Object[] valueArgs = null;
            if (Build.VERSION.SDK_INT >= 20) {
                valueArgs = new Object[]{new File(filePath), 0};
            } else {
                valueArgs = new Object[]{new File(filePath), filePath, metrics, 0};
            }

            if (Build.VERSION.SDK_INT >= 20) {
                pkgParserPkg = pkgParser_parsePackageMtd.invoke(packageParser, valueArgs);
            } else {
                pkgParserPkg = pkgParser_parsePackageMtd.invoke(packageParser, valueArgs);
            }

            // The parsed Package object carries an applicationInfo field, read reflectively. Any
            // failure along the chain, such as a missing class or method, is logged and gives
            // null.
            Field appInfoFld = pkgParserPkg.getClass().getDeclaredField("applicationInfo");
            return (ApplicationInfo) appInfoFld.get(pkgParserPkg);
        } catch (Exception e) {
            Logger.i(e.toString());
            return null;
        }
    }

    public static boolean isForeground(Activity activity) {
        // Checks by the runtime class of the given activity, so a subclass is matched by its own
        // name.
        return isForeground(activity, activity.getClass().getName());
    }

    public static boolean isForeground(Context context, String className) {
        // A null context or an empty class name returns false without asking the ActivityManager.
        if (context == null || TextUtils.isEmpty(className))
            return false;
        // 获取Activity管理器
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // 获取任务栈
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        // Only the top task is requested, and its top activity's class name must equal className
        // exactly. An empty or null task list gives false.
        if (list != null && list.size() > 0) {
            // 获取正在活动的Activity
            ComponentName cpn = list.get(0).topActivity;
            // 判断Activity
            if (className.equals(cpn.getClassName()))
                return true;
        }
        return false;
    }
}
