/*
 * Builds its view entirely in code: a padded vertical layout with a rounded, translucent black
 * background holding a spinner above a white message line. The window's own background is made
 * transparent so only that rounded box shows. setMessage swaps the text while it is up, and
 * dismiss reaches Dialog.dismiss only while the dialog is showing.
 */
package com.cyrerio.userlibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrerio.userlibrary.utils.DisplayUtil;

/**
 * A modal spinner with a message. Back does not close it; the caller dismisses it.
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;

    public LoadingDialog(Context context, String message) {
        super(context);
        setCancelable(false);
        // Taps outside the box do not close it either.
        setCanceledOnTouchOutside(false);

        // 20dp converted to pixels for the device density; half of it separates the message from
        // the spinner.
        int padding = DisplayUtil.dip2px(context, 20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(DisplayUtil.dip2px(context, 8));
        layout.setBackground(background);

        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setPadding(0, padding / 2, 0, 0);
        messageView.setText(message);
        layout.addView(messageView);

        setContentView(layout);
        if (getWindow() != null) {
            // Without this the default dialog frame would show around the rounded corners.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * Safe to call when not showing or when the window is gone.
     */
    @Override
    public void dismiss() {
        if (isShowing()) {
            try {
                super.dismiss();
            } catch (IllegalArgumentException ignored) {
                // The activity's window was already removed.
            }
        }
    }
}
