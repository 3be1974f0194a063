/*
 * Builds a wrap-content award popup from the dialog_read_news_award layout once, in the
 * constructor, so the view lookups and both dismiss listeners exist before any setter or
 * showDialog call. Callers fill the three gold labels through the setters, in any order, then call
 * showDialog. The close icon and the acknowledge button both just dismiss it.
 */
package com.branemex.weather.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;

public class ReadNewsAwardDialog {
    private Context mContext;
    private Dialog shareDialog;
    private View view;

    private TextView tvGold1, tvGold2, tvGold3;
    private RoundTextView rtKnown;
    private ImageView imgClose;

    public ReadNewsAwardDialog(Context context) {
        this.mContext = context;
        onCreateDialog();
    }

    protected void onCreateDialog() {
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_read_news_award, null);
        shareDialog = new Dialog(mContext, R.style.CustomStyle2);
        // Touching outside does not close it, so the two click listeners below are the only
        // in-dialog ways out.
        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);

        tvGold1 = view.findViewById(R.id.tv_get_gold1);
        tvGold2 = view.findViewById(R.id.tv_get_gold2);
        tvGold3 = view.findViewById(R.id.tv_get_gold3);
        rtKnown = view.findViewById(R.id.rt_known);
        imgClose = view.findViewById(R.id.img_close);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        rtKnown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });

        // Content is set before the window attributes are read, and the window is sized to wrap
        // the inflated layout rather than fill the screen.
        shareDialog.setContentView(view);
        Window window = shareDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public void showDialog() {
        shareDialog.show();
    }

    /**
     * Each setter writes straight into its label, so it works before or after showDialog because
     * the views are created in the constructor.
     */
    public void setTvGold1(String text) {
        tvGold1.setText(text);
    }

    public void setTvGold2(String text) {
        tvGold2.setText(text);
    }

    public void setTvGold3(String text) {
        tvGold3.setText(text);
    }
}
