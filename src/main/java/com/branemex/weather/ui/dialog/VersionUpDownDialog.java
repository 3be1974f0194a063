/*
 * Downloads a new APK version and shows its progress in a dialog, then hands the finished file to
 * an install dialog. The constructor reads the cached version info; if there is none it shows a
 * toast and stops, so the dialog is never built and show() does nothing. Otherwise it derives the
 * file name from the version and checks storage permissions, and once they are granted
 * startDownload fixes the target path, removes any old file and calls onCreateDialog. That method
 * starts the FileDownloader task and builds the dialog, whose seek bar and size labels are fields
 * the download callbacks update. The context must be an Activity, because the permission code
 * casts it.
 */
package com.branemex.weather.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.branemex.weather.R;
import com.branemex.weather.entity.VersionInfo;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.DialogUtils;
import com.branemex.weather.util.FileUtil;
import com.branemex.weather.util.UIUtils;
import com.branemex.weather.util.Utils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class VersionUpDownDialog {

    /**
     * Stays null until onCreateDialog runs, and show() depends on that to skip showing when no
     * download was started.
     */
    private Dialog versionUpDownDialog;
    private View view;
    private Context mContext;

    private SeekBar version_up_down_sb;
    private TextView version_up_down_total_size, version_up_down_now_size;
    private ImageView version_up_down_exit;
    /**
     * For a version "2.1" this becomes "appName_2.1", and the file is saved as "appName_2.1.apk".
     */
    private String appName = "";
    /**
     * Set in startDownload before onCreateDialog, and read or deleted by the download callbacks.
     */
    private File apkFile;

    private VersionInfo versionInfo;

    public VersionUpDownDialog(Context context) {
        this.mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.version_up_down_dialog_layout, null);
        versionInfo = ACacheUtil.getVersionInformation();
        // Returning here skips the permission check and the download, so versionUpDownDialog stays
        // null.
        if (UIUtils.isEmpty(versionInfo)) {
            Toast.makeText(context, "安装包异常，请前往应用商城下载", Toast.LENGTH_SHORT).show();
            return;
        }

        appName = "appName_" + versionInfo.getApp_version();

        initPermissions();
    }

    private void onCreateDialog(Context context) {
        // setForceReDownload(true) asks the library to fetch the file again instead of reusing a
        // finished file at the same path.
        FileDownloader.getImpl().create(versionInfo.getApp_url())
                .setPath(apkFile.getPath())
                .setForceReDownload(true)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        //等待，已经进入下载队列
                        //处理等待进度...
                        Log.d("FileDownloader", soFarBytes + "=pending=" + totalBytes);
                        // The seek bar's maximum is the byte total, so progress maps directly from
                        // bytes. For example, 1048576 of 4194304 bytes fills a quarter of the bar.
                        version_up_down_sb.setMax(totalBytes);
                        version_up_down_sb.setProgress(soFarBytes);
                        version_up_down_total_size.setText(Utils.formatFileSize(totalBytes));
                        version_up_down_now_size.setText(Utils.formatFileSize(soFarBytes));
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        //更新下载进度
                        //处理下载进度...
                        if (soFarBytes == 0 || totalBytes == 0) {
                            return;
                        }
                        version_up_down_sb.setMax(totalBytes);
                        version_up_down_sb.setProgress(soFarBytes);
                        version_up_down_total_size.setText(Utils.formatFileSize(totalBytes));
                        version_up_down_now_size.setText(Utils.formatFileSize(soFarBytes));

                        Log.d("FileDownloader", soFarBytes + "=progress=" + totalBytes);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        //已完成下载
                        Log.d("FileDownloader", "=completed=");
                        Toast.makeText(mContext, "下载完成", Toast.LENGTH_SHORT).show();
                        // The progress dialog is closed first, so only the install dialog remains
                        // on screen.
                        versionUpDownDialog.dismiss();
                        DialogUtils.showInstallAPKDialog(mContext, apkFile);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        //暂停
                        Log.d("FileDownloader", "=paused=");
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        //下载出错
                        Toast.makeText(mContext, "下载出错,请到应用商城下载", Toast.LENGTH_SHORT).show();
                        Log.d("FileDownloader", "=下载出错=");
                        // The partial file is removed so a later attempt starts clean; the
                        // progress dialog stays open.
                        FileUtil.deleteFile(apkFile);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        //在下载队列中(正在等待/正在下载)已经存在相同下载连接与相同存储路径的下载任务
                        FileUtil.deleteFile(apkFile);
                        Log.d("FileDownloader", "=warn=");
                    }
                }).start();

        versionUpDownDialog = new Dialog(context);
        // Outside touches do not close it; only the exit icon does.
        versionUpDownDialog.setCanceledOnTouchOutside(false);

        version_up_down_sb = view.findViewById(R.id.version_up_down_sb);
        // The bar only displays progress; disabling it stops the user from dragging it.
        version_up_down_sb.setEnabled(false);

        version_up_down_now_size = view.findViewById(R.id.version_up_down_now_size);
        version_up_down_total_size = view.findViewById(R.id.version_up_down_total_size);

        // Android requires the window feature to be set before setContentView.
        versionUpDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        versionUpDownDialog.setContentView(view);

        version_up_down_exit = view.findViewById(R.id.version_up_down_exit);
        version_up_down_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the dialog closes; nothing here pauses the task, so the listener keeps
                // running and completed still opens the install dialog.
                versionUpDownDialog.dismiss();
            }
        });
    }

    public void show() {
        // 未取得版本信息或权限时对话框尚未创建
        if (versionUpDownDialog != null) {
            versionUpDownDialog.show();
        }
    }

    /*动态权限*/
    private void initPermissions() {
        //检查权限是否全部已授权
        boolean isAllGranted = checkPermissionAllGranted(
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }
        );
        // If both permissions are already held, the download starts at once and no request is
        // made.
        if (isAllGranted) {
            startDownload();
            return;
        }
        // 请求权限方法
        ActivityCompat.requestPermissions((Activity) mContext,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                },
                98);

        // The request code 98 matches the one passed to requestPermissions above.
        new ActivityCompat.OnRequestPermissionsResultCallback() {
            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                switch (requestCode) {
                    case 98: {
                        // Reads the current permission state again rather than reading
                        // grantResults.
                        boolean isAllGranted = checkPermissionAllGranted(
                                new String[]{
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                }
                        );
                        if (isAllGranted) {
                            // 如果所有的权限都授予了，则开始下载
                            startDownload();
                        } else {
                            Toast.makeText((Activity) mContext, "权限申请失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        };
    }

    /**
     * Stops at the first permission that is not granted. An empty array returns true.
     */
    private boolean checkPermissionAllGranted(String[] PERMISSIONS) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission((Activity) mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }

    private void startDownload() {
        // The APK goes in the root of external storage, which is why the write permission is
        // needed.
        apkFile = new File(Environment.getExternalStorageDirectory() + "/" + appName + ".apk");
        // Any old file from an earlier run is removed before the new download writes to the same
        // path.
        FileUtil.deleteFile(apkFile);

        onCreateDialog(this.mContext);
    }
}
