/*
 * Vertical index bar that draws each string in its list as a column of characters over a
 * background bitmap, one after another from top to bottom, with the chosen entry on the selected
 * bitmap. onDraw lays out the entries and records the y of the last character drawn, and
 * dispatchTouchEvent uses that value to map a touch y to an entry index. On a new index it calls
 * the listener and redraws. setData and setChoose don't redraw by themselves.
 */
package com.branemex.weather.wnl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.branemex.weather.R;
import com.cyrerio.userlibrary.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class SideBar extends View {
    Context mContext;
    private static final String TAG = "SideBar";
    // 触摸事件
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    // 选择项
    private int choose = 0;
    // 画笔
    private Paint paint = new Paint();

    float size = 0.0f;

    /**
     * Text size in sp, turned into pixels once on the first draw.
     */
    private int mDayTextSize = 11;
    // 取字母高度
    private float height = 0.0f;
    private Bitmap unselectedBitmap, selectedBitmap;
    private DisplayMetrics mMetrics;

    // 倍数
    private float fontCount = 2.0f;
    // 画笔粗细
    private float strokeWidth = 0.0f;
    //单个字段高度
    private int singleHeight = 0;

    public SideBar(Context context) {
        super(context);
        mContext = context;
        // Both bitmaps are decoded once per view here in every constructor and then reused for
        // each entry on every draw.
        unselectedBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.details_bg_oval);
        selectedBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.details_bg_oval_pre);
    }

    public SideBar(Context context, AttributeSet paramAttributeSet) {
        super(context, paramAttributeSet);
        mContext = context;
        unselectedBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.details_bg_oval);
        selectedBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.details_bg_oval_pre);

    }

    public SideBar(Context context, AttributeSet paramAttributeSet, int paramInt) {
        super(context, paramAttributeSet, paramInt);
        mContext = context;
        unselectedBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.details_bg_oval);
        selectedBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.details_bg_oval_pre);
    }

    private List<String> stringList = new ArrayList<>();

    public void setData(List<String> list) {
        // The list is kept by reference; call invalidate after changing it, since this method
        // doesn't.
        this.stringList = list;
    }


    public void setChoose(int choose) {
        this.choose = choose;
    }

    int color = Color.parseColor("#FFFEFE");//设置默认颜色


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // One-time setup: once the text size is set, size is non-zero and this block is skipped on
        // later draws.
        if (size == 0.0f) {

            paint.setAntiAlias(true);
            mMetrics = getResources().getDisplayMetrics();

            paint.setTextSize(DisplayUtil.sp2px(mContext, mDayTextSize));

            size = paint.getTextSize();

            // Keeps the default stroke width so it can be restored after the outline width used
            // for unselected entries.
            strokeWidth = paint.getStrokeWidth();
        }
        fontCount = 2.0f;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // One character slot is a full line height; with top -20 and bottom 5 it is 25 px.
        singleHeight = (int) (fontMetrics.bottom - fontMetrics.top);

        for (int i = 0; i < stringList.size(); i++) {


            int num = stringList.get(i).toCharArray().length;

            RectF rectF = new RectF();
            rectF.left = DisplayUtil.dip2px(mContext, 7);
            // The top is fontCount slots plus half a slot: with singleHeight 20 and fontCount 2,
            // the first entry starts at 50.
            rectF.top = (0 + fontCount * singleHeight + singleHeight / 2);
            rectF.right = DisplayUtil.dip2px(mContext, 23);
            // Each entry advances the offset by one slot per character; with the 1.2 added at the
            // end, a 2-character first entry moves fontCount from 2 to 5.2, so the next top is
            // 5.2*20+10 = 114.
            fontCount = fontCount + num;
            // Only left and top are used below, to place the bitmap; the bitmap's own size sets
            // the drawn box.
            rectF.bottom = (rectF.top + singleHeight * num + singleHeight - 10);
            paint.setColor(color);
            if (i == choose) {
                paint.setStyle(Paint.Style.FILL);

                canvas.drawBitmap(selectedBitmap, rectF.left, rectF.top, new Paint());

            } else {
                // The style carries over to the text drawn below, so unselected entries are drawn
                // as outlines and the chosen one is filled.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(DisplayUtil.dip2px(mContext, 1));
                canvas.drawBitmap(unselectedBitmap, rectF.left, rectF.top, new Paint());

            }
            // Restores the original width so the 1dp outline width doesn't carry over to the next
            // entry.
            paint.setStrokeWidth(strokeWidth);


            if (i == choose) {
                paint.setColor(Color.parseColor("#FFFEFE"));
            } else {
                paint.setColor(color);
            }

            // Centres the column on the width of the first character, then shifts it 2dp right;
            // this throws if an entry is an empty string.
            float posX = (width - paint.measureText("" + stringList.get(i).toCharArray()[0])) / 2;
            posX = posX + DisplayUtil.dip2px(mContext, 2);
            float posY = rectF.top + singleHeight - DisplayUtil.dip2px(mContext, 3);


            // drawPosText takes an x,y pair per character, so a 3-character entry needs 6 floats.
            float[] pos = new float[2 * num];// 一个字符的位置信息，一个char则两个。
            for (int r = 0; r < pos.length - 1; r += 2){
                pos[r] = posX;// X坐标
                // Characters stack one slot apart: with posY 60 and singleHeight 20 they sit at
                // 70, 90 and 110.
                pos[r + 1] = posY + (r / 2) * singleHeight+10; // y坐标
                height = pos[r + 1];
            }
            canvas.drawPosText("" + stringList.get(i), pos, paint);
            fontCount = (float) (fontCount + 1.2);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // Treats the bar as equal slices up to the last drawn baseline: with height 300 and 5
        // entries, y=130 gives (int)(2.17) = 2. Touches below that line give indexes past the end,
        // which the range check ignores.
        final int c = (int) (y / height * stringList.size());
        switch (action) {
            case MotionEvent.ACTION_UP:
                // On release the bar is only redrawn; the choice is updated by the check below,
                // whatever the action.
                invalidate();
                break;

        }
        if (oldChoose != c) {
            if (c >= 0 && c < stringList.size()) {
                if (listener != null) {
                    // The listener runs before choose is updated, so reading the choice from
                    // inside it still gives the old index.
                    listener.onTouchingLetterChanged(c);
                }
                choose = c;
                invalidate();
            }
        }
        // Consumes every touch event, so parent views and child listeners never receive them.
        return true;
    }


    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(int index);
    }

}
