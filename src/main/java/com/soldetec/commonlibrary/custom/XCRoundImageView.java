/*
 * Draws the view's drawable as a filled circle. onDraw turns the drawable into a bitmap through
 * toBitmap, scales it so its shorter side fills the circle's diameter, and centres it on the
 * padded content area. It then paints a circle with a BitmapShader carrying that transform. With
 * no drawable, no content area or no bitmap, drawing falls back to ImageView's own onDraw.
 */
package com.soldetec.commonlibrary.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its image cropped to the largest centred circle (centre-crop scaled).
 * A background, if any, is drawn as usual behind it.
 */
public class XCRoundImageView extends ImageView {

    /**
     * The paint and matrix are reused on every draw, which is why onDraw resets the matrix before
     * setting it.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();

    public XCRoundImageView(Context context) {
        this(context, null);
    }

    public XCRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || width <= 0 || height <= 0) {
            super.onDraw(canvas);
            return;
        }
        Bitmap bitmap = toBitmap(drawable, width, height);
        if (bitmap == null) {
            super.onDraw(canvas);
            return;
        }
        float diameter = Math.min(width, height);
        // Centre-crop scale: a 100x100 content area and a 200x400 bitmap give max(100/200,
        // 100/400) = 0.5, so the bitmap becomes 100x200 and covers the whole circle, while min
        // would leave gaps at the sides.
        float scale = Math.max(diameter / bitmap.getWidth(), diameter / bitmap.getHeight());
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        matrix.reset();
        matrix.setScale(scale, scale);
        // Puts the scaled bitmap's centre on (cx, cy). In the example with no padding, x moves by
        // 50 - 200*0.5/2 = 0 and y by 50 - 400*0.5/2 = -50, so the extra 100 px of height is split
        // evenly above and below.
        matrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
        // After centre-crop scaling the circle stays inside the bitmap, so the CLAMP edges are not
        // reached.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(cx, cy, diameter / 2f, paint);
    }

    private static Bitmap toBitmap(Drawable drawable, int width, int height) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable reporting no positive intrinsic size is rasterised at the content-area size
        // instead; a new bitmap is allocated on each onDraw for any non-BitmapDrawable.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
