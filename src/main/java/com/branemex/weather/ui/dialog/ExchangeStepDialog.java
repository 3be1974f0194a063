/*
 * Wraps a plain Dialog that offers to trade steps for gold. The constructor inflates and wires it,
 * setters fill the step, gold and tip text, and setGold picks the button label. Tapping the button
 * while it shows the confirm label reports the gold amount times mGold to the listener, then
 * closes the dialog.
 */
package com.branemex.weather.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;

public class ExchangeStepDialog {
    private View view;
    private Context mContext;
    private Dialog shareDialog;
    private TextView tvStep,tvGold,tvTip;
    private ImageView imgClose;
    private RoundTextView rtGet;
    private int mGold;//金币与步数比例
    private OnExchangeStepListener onExchangeStepListener;
    public interface OnExchangeStepListener{
        void onExchangeStep(int exchangeGold,String getGold);
    }
    public ExchangeStepDialog(Context context){
        this.mContext = context;
        // onCreateDialog runs in the constructor, so every setter can reach the views right away.
        onCreateDialog();
    }

    protected void onCreateDialog(){
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_exchange_step, null);
        shareDialog = new Dialog(mContext, R.style.CustomStyle2);

        // Only the close icon or the button closes it, not a touch outside.
        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
        tvStep = (TextView) view.findViewById(R.id.tv_step);
        imgClose = (ImageView) view.findViewById(R.id.img_close);
        tvGold = (TextView) view.findViewById(R.id.tv_gold);
        tvTip = (TextView) view.findViewById(R.id.tv_tip);
        rtGet = (RoundTextView) view.findViewById(R.id.rt_known);
        rtGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The label check ties this click to setGold: a positive amount sets the
                    // confirm text; otherwise the tap just closes the dialog.
                    if (TextUtils.equals(rtGet.getText().toString(),mContext.getResources().getString(R.string.exchange_sure))) {
                        if(onExchangeStepListener!=null){
                            // With tvGold "5" and mGold 100 the listener gets 500 and "5"; mGold
                            // stays 0 until setmGold runs, giving 0. A non-numeric amount throws
                            // here, the catch logs it and dismiss is skipped, so the dialog stays
                            // open.
                            int gold = Integer.parseInt(tvGold.getText().toString()) * mGold;
                            onExchangeStepListener.onExchangeStep(gold,tvGold.getText().toString());
                        }
                    }
                    shareDialog.dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        shareDialog.setContentView(view);
        Window dialogWindow = shareDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    public void setSteps(String step){
        tvStep.setText(step);
    }
    public void setGold(String gold){
        tvGold.setText(gold);
        // gold must be an integer string: "0" or a negative value sets the decline label, and a
        // non-numeric value throws NumberFormatException to the caller.
        if (Integer.parseInt(gold) > 0){
            rtGet.setText(R.string.exchange_sure);
        }else {
            rtGet.setText(R.string.exchange_no);
        }
    }
    public void setTip(String tip){
        tvTip.setText(tip);
    }
    public void showDialog(){
        shareDialog.show();
    }
    public Dialog getDialog(){
        return shareDialog;
    }
    public void setmGold(int mGold) {
        this.mGold = mGold;
    }

    public void setOnExchangeStepListener(OnExchangeStepListener onExchangeStepListener) {
        this.onExchangeStepListener = onExchangeStepListener;
    }
}
