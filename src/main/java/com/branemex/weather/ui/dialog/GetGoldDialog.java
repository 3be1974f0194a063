/*
 * Wraps a plain Dialog announcing a gold reward, with the number and description filled through
 * string resources. showDialog shows it and posts a gold refresh event. If setGetVisibilityGone
 * hid the button first, it also schedules message 1, which the handler turns into a dismiss two
 * seconds later.
 */
package com.branemex.weather.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.manager.EventUtil;

public class GetGoldDialog {
    private View view;
    private Context mContext;
    private Dialog shareDialog;
    private RoundTextView rtGet;
    private TextView tvGoldNum,tvGoldDesc;
    /**
     * Built without a Looper argument, this Handler binds to the thread that constructs the
     * dialog, which must therefore have a Looper, such as the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        // The user may have closed the dialog before the delayed message arrives,
                        // so it dismisses only while showing. Any exception from dismiss, such as
                        // a window no longer attached, is logged and dropped.
                        if (shareDialog != null && shareDialog.isShowing()) {
                            shareDialog.dismiss();
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;

            }
        }
    };

    public GetGoldDialog( Context context){
        this.mContext = context;
        onCreateDialog();
    }

    protected void onCreateDialog(){
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_get_gold, null);
        shareDialog = new Dialog(mContext, R.style.CustomStyle2);
        shareDialog.setCanceledOnTouchOutside(true);
        Window mAliertDialogWindow = shareDialog.getWindow();
        if (mAliertDialogWindow != null) {
            mAliertDialogWindow.setWindowAnimations(android.R.style.Animation_InputMethod);
        }
        tvGoldNum = (TextView) view.findViewById(R.id.tv_gold_num);
        tvGoldDesc = (TextView) view.findViewById(R.id.tv_gold_desc);
        rtGet = (RoundTextView) view.findViewById(R.id.rt_get);
        rtGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        shareDialog.setContentView(view);
        Window dialogWindow = shareDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }
    public void setGoldNum(String goldNum){
        String gold = mContext.getResources().getString(R.string.gold_number,goldNum);
        tvGoldNum.setText(gold);
    }
    public void setGoldDesc(String goldDesc){
        String gold = mContext.getResources().getString(R.string.task_award,goldDesc);
        tvGoldDesc.setText(gold);
    }
    /**
     * With the button hidden there is no close control, so the dialog relies on touch-outside
     * cancel and on the timed dismiss. Call this before showDialog to get that timer.
     */
    public void setGetVisibilityGone(){
        if (shareDialog==null){
            return;
        }
        rtGet.setVisibility(View.GONE);
        shareDialog.setCanceledOnTouchOutside(true);
    }
    public void showDialog(){
        if(shareDialog==null){
            return;
        }
        shareDialog.show();
        if (rtGet.getVisibility() == View.GONE){
            mHandler.sendEmptyMessageDelayed(1,2000);
        }
        // The refresh event is posted on every show, with or without the button.
        EventUtil.postRefreshUserGold(6);
    }
    public Dialog getDialog(){
        return shareDialog;
    }
}
