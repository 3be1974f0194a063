/*
 * Asks the user to confirm installing a downloaded APK. The constructor builds the message from
 * the app name in shared preferences, the cached new version and the installed version, then
 * creates a full-width dialog anchored at the bottom. Confirm checks the file with PackageUtil and
 * either starts the install or shows a toast; both buttons cancel the dialog.
 */
package com.branemex.weather.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.branemex.weather.R;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.PackageUtil;

import java.io.File;

public class InstallAPKDialog implements View.OnClickListener {

    Context mContext ;
    File mFile;
    String nowVersion;
    String newVersion;
    String installContent;

    Dialog installAPKDialog;

    View view;
    TextView install_apk_cancel;
    TextView install_apk_enter;
    TextView install_apk_content_tv;

    public InstallAPKDialog(Context context , File file) {
        this.mContext = context;
        this.mFile = file;
        view =
                LayoutInflater.from(mContext).inflate(R.layout.install_apk_dialog_layout, null);


        nowVersion = PackageUtil.getVersionName(mContext);
        newVersion = ACacheUtil.getVersionInformation().getApp_version();
        String appName = SharePrefManager.getString("appName" , "天气君");
        // With name App, new version 2.1 and current version 2.0, the text reads App(2.1) will
        // replace the current version (2.0), keeping all earlier user data.
        installContent = appName+"("+newVersion+")"+"将替换当前版本"+"("+nowVersion+")"+",会保存所有以前的用户数据";
        onCreateDialog(mContext);
    }

    private void onCreateDialog(Context context) {
        installAPKDialog = new Dialog(context, R.style.CustomStyle);
        installAPKDialog.setCanceledOnTouchOutside(false);
        install_apk_content_tv = (TextView) view.findViewById(R.id.install_apk_content_tv);
        install_apk_content_tv.setText(installContent);
        install_apk_cancel = (TextView) view.findViewById(R.id.install_apk_cancel);
        install_apk_cancel.setOnClickListener(this);
        install_apk_enter = (TextView) view.findViewById(R.id.install_apk_enter);
        install_apk_enter.setOnClickListener(this);
        installAPKDialog.setContentView(view);
        Window window = installAPKDialog.getWindow();
        // Zero decor padding lets the MATCH_PARENT width reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
    case R.id.install_apk_cancel:
            installAPKDialog.cancel();
        break;
    case R.id.install_apk_enter:
        // An invalid file gets only a toast and the dialog still closes, so the user must reopen
        // it to retry.
        if(PackageUtil.isApkValid(mContext,mFile)){
            PackageUtil.startInstall(mContext, mFile);
        }else {
            Toast.makeText(mContext, "apk不合法", Toast.LENGTH_SHORT).show();
        }
            installAPKDialog.cancel();
        break;
            default:
                break;
        }

    }

    public void show(){

        // The context is cast to Activity here, so it must be one. A finishing activity gets no
        // dialog, which avoids showing one on a closing window.
        if (!((Activity) mContext).isFinishing())
            installAPKDialog.show();

    }
}
