package com.branemex.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The letter index beside a city list: "定" (the location city) and A to Z, evenly spaced. Touching
 * or dragging over it reports the letter under the finger to the listener and shows it in the
 * given TextView until the finger lifts; the list can mark the letter of its first visible row with
 * setChoiceString.
 */
public class SideBar extends View {
    private final List<String> letters = new ArrayList<>(Arrays.asList("定", "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"));
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView textDialog;
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(11 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The view that shows the touched letter large while the finger is down.
     */
    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        onTouchingLetterChangedListener = listener;
    }

    /**
     * Inserts an entry at index (clamped to the list), e.g. "热" for hot cities at 0.
     */
    public void addTextOrLetter(String text, int index) {
        index = Math.max(0, Math.min(letters.size(), index));
        letters.add(index, text);
        requestLayout();
        invalidate();
    }

    /**
     * Marks the given entry as the current one; an unknown entry clears the mark.
     */
    public void setChoiceString(String letter) {
        choose = letters.indexOf(letter);
        invalidate();
    }

    /**
     * Index of the entry under y: the height is split evenly between the entries, and a y above or
     * below the bar gives the first or last entry.
     */
    public int letterIndexAt(float y) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0 || letters.isEmpty()) {
            return -1;
        }
        int index = (int) ((y - getPaddingTop()) / height * letters.size());
        return Math.max(0, Math.min(letters.size() - 1, index));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int index = letterIndexAt(event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                if (textDialog != null) {
                    textDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                setBackgroundColor(Color.parseColor("#1A000000"));
                if (index >= 0 && (index != choose || event.getAction() == MotionEvent.ACTION_DOWN)) {
                    choose = index;
                    String letter = letters.get(index);
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(letter);
                    }
                    if (textDialog != null) {
                        textDialog.setText(letter);
                        textDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (letters.isEmpty() || height <= 0) {
            return;
        }
        float single = height / (float) letters.size();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? Color.parseColor("#0FA2EF") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            float y = getPaddingTop() + single * i + single / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, y, paint);
        }
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
