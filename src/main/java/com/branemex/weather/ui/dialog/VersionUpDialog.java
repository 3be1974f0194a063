/*
 * Shows a prompt offering an app update, built from version information cached earlier through
 * ACacheUtil. The view is inflated in the constructor before onCreateDialog reads from it. The
 * dialog cannot be dismissed by back or by an outside tap, so only its two buttons close it.
 * Cancel closes it and notifies the optional callback; start opens the download dialog through
 * DialogUtils and then closes this one.
 */
package com.branemex.weather.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.entity.VersionInfo;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.DialogUtils;

public class VersionUpDialog  implements View.OnClickListener {

    private Dialog versionUpDialog;
    private TextView version_code;
    private RoundTextView version_up_cancel;
    private RoundTextView version_up_start;
    private View view;
    private Context mContext;
    private VersionInfo mVersionInfo;
    private String updateContent;
    private TextView version_up_content_tv;
    private UpdateDialogClick updateDialogClick;



    public VersionUpDialog (Context context) {
        this.mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.version_up_dialog_layout,null);
        onCreateDialog(context);
    }

    public UpdateDialogClick getUpdateDialogClick() {
        return updateDialogClick;
    }

    public void setUpdateDialogClick(UpdateDialogClick updateDialogClick) {
        this.updateDialogClick = updateDialogClick;
    }

    private void onCreateDialog(Context context) {

        // The cached version info is read once, at construction. It must be non-null, since its
        // version and description are read right away.
        mVersionInfo = ACacheUtil.getVersionInformation();

        versionUpDialog = new Dialog(context,R.style.MyDialogStylet);
        versionUpDialog.setCanceledOnTouchOutside(false);
        version_up_cancel = view.findViewById(R.id.version_up_cancel);
        version_up_cancel.setOnClickListener(this);
        version_up_start = view.findViewById(R.id.version_up_start);
        version_up_start.setOnClickListener(this);
        version_up_content_tv = view.findViewById(R.id.version_up_content_tv);
        version_code = view.findViewById(R.id.version_code);
        version_code.setText("检测到" +mVersionInfo.getApp_version() + "新版本,是否更新？");

        // The description is rendered as HTML, so markup in the cached text is shown formatted.
        version_up_content_tv.setText(Html.fromHtml("" + mVersionInfo.getDesc()));

        // The title feature must be requested before setContentView, or the platform throws.
        versionUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        versionUpDialog.setContentView(view);
        // Together with the outside-touch setting, this leaves the two buttons as the only way to
        // close the dialog.
        versionUpDialog.setCancelable(false);

    }
    public void show () {
        versionUpDialog.show();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.version_up_cancel:
                versionUpDialog.cancel();
                if (updateDialogClick != null) {
                    updateDialogClick.OnCancelClick();
                }
                break;
            case R.id.version_up_start:
                // The download dialog is opened before this one is cancelled. The cancel callback
                // is not invoked on this path.
                DialogUtils.showVersionDownDialog(mContext);
                versionUpDialog.cancel();
                break;


        }

    }

    /**
     * Invoked only from the cancel button, after the dialog has been cancelled.
     */
    public interface UpdateDialogClick {
        void OnCancelClick();
    }
}
