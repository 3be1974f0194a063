/*
 * Shows a centered dialog that collects an invite code for one task entry. Close and cancel only
 * dismiss it. Confirm reads the typed code and, when a listener has been set, passes it to the
 * listener together with the task bean given at construction; it dismisses in either case. setGold
 * fills the reward line from a formatted string resource.
 */
package com.branemex.weather.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.entity.TaskCenterBean;

public class TaskInviteCodeDialog {
    private Context mContext;
    private View view;
    private Dialog shareDialog;
    private ImageView imgClose;
    private TextView tvGoldNum;
    private EditText edtInviteCode;
    private RoundTextView rtCancle;
    private RoundTextView rtSure;
    private TaskCenterBean.TaskBean taskBean;
    /**
     * The listener is read at click time, so it may be set before or after showDialog. If it is
     * never set, confirm simply closes the dialog.
     */
    private OnTaskInviteListener onTaskInviteListener;

    public TaskInviteCodeDialog(Context mContext, TaskCenterBean.TaskBean taskBean) {
        this.mContext = mContext;
        this.taskBean = taskBean;
        onCreateDialog();
    }

    protected void onCreateDialog() {
        view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_invite_code, null);
        shareDialog = new Dialog(mContext, R.style.CustomStyle2);
        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
        imgClose = view.findViewById(R.id.img_close);
        tvGoldNum = view.findViewById(R.id.tv_gold_num);
        edtInviteCode = view.findViewById(R.id.edt_invite_code);
        rtCancle = view.findViewById(R.id.rt_cancle);
        rtSure = view.findViewById(R.id.rt_sure);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        rtCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        rtSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTaskInviteListener != null) {
                    // The text is passed exactly as typed, without trimming or an emptiness check,
                    // so an empty code reaches the listener as "".
                    String inviteCode = edtInviteCode.getText().toString();
                    onTaskInviteListener.onTaskInviteCodeEdit(taskBean, inviteCode);
                }
                shareDialog.dismiss();
            }
        });
        shareDialog.setContentView(view);
        Window dialogWindow = shareDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Unlike the share sheet, this window keeps its content size and sets no gravity, so its
        // position follows the dialog style.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    public void showDialog() {
        shareDialog.show();
    }

    public void setGold(String goldNum) {
        // The gold value fills the format argument of the invite_gold resource. It must be called
        // after construction, because the text view only exists once onCreateDialog has run.
        String goldTitle = mContext.getResources().getString(R.string.invite_gold, goldNum);
        tvGoldNum.setText(goldTitle);
    }

    public void setOnTaskInviteListener(OnTaskInviteListener onTaskInviteListener) {
        this.onTaskInviteListener = onTaskInviteListener;
    }

    public interface OnTaskInviteListener {
        void onTaskInviteCodeEdit(TaskCenterBean.TaskBean taskBean, String inviteCode);
    }
}
