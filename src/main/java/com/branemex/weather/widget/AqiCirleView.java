/*
 * Draws an air-quality style dial: a centred background bitmap, value labels around a ring, and a
 * coloured arc that starts at the left of the ring and turns clockwise by currentCount/maxCount of
 * a full circle. Callers set maxCount, then call setCurrentCount, which clamps the value and asks
 * for a redraw. onMeasure stores the size in mWidth and mHeight, and onDraw and every helper use
 * these to find the centre. On each draw, onDraw resets the two shared paints through initPaint
 * and then chooses which band helpers to call. Each helper draws one band with a two-colour
 * gradient from neighbouring colorList entries, and only the last one called adds a round dot at
 * the arc's end.
 */
package com.branemex.weather.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.branemex.weather.R;

public class AqiCirleView extends View {

	private float maxCount;// 最大的数
	private float currentCount;// 当前文本的数

	private Paint mPaint;
	private Paint mTextPaint;

	/**
	 * Radius of the dot at the arc's end. initPaint sets it to 5dp, so it stays 0 until the first
	 * draw.
	 */
	private float smallRadauis;

	/**
	 * Measured width and height from onMeasure. The dial centre is taken as (mWidth/2, mHeight/2),
	 * which matches the centred bitmap in onDraw.
	 */
	private int mWidth;

	private int mHeight;

	// 六个颜色逐渐变化
	private int[] colorList = new int[] {
			getContext().getResources().getColor(R.color.common_aqi_1),
			getContext().getResources().getColor(R.color.common_aqi_2),
			getContext().getResources().getColor(R.color.common_aqi_3),
			getContext().getResources().getColor(R.color.common_aqi_4),
			getContext().getResources().getColor(R.color.common_aqi_5),
			getContext().getResources().getColor(R.color.common_aqi_6) };

	public float getMaxCount() {
		return maxCount;
	}

	public float getCurrentCount() {
		return currentCount;
	}

	/**
	 * Only stores the value, which takes effect on the next draw. setCurrentCount clamps against
	 * whatever maxCount holds at that moment, so set this first.
	 */
	public void setMaxCount(float maxCount) {
		this.maxCount = maxCount;
	}

	/**
	 * 设置当前数
	 * 
	 * @param currentCount
	 */
	public void setCurrentCount(float currentCount) {
		// Values above maxCount are cut to maxCount so the sweep never passes 360 degrees. For
		// example, maxCount 500 and 620 give 500, a full ring. Negative values are kept as they
		// are.
		this.currentCount = currentCount > maxCount ? maxCount : currentCount;
		invalidate();
	}

	public AqiCirleView(Context context, AttributeSet attrs, int defStyleAttr) {
		// Field initialisers, including colorList which calls getContext(), run after super(...)
		// returns, so the context is already set when they read the colour resources.
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public AqiCirleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		init(context);
	}

	public AqiCirleView(Context context) {
		this(context, null);
		init(context);
	}

	/**
	 * Only allocates the paints. Their style, colour and shader are set on every draw by
	 * initPaint.
	 */
	private void init(Context context) {
		mPaint = new Paint();
		mTextPaint = new Paint();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		try {
			// The background image is decoded on every draw, and its size sets the ring's bounds.
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.quality_img_circle);
			// width holds the horizontal offset and height the vertical one; they are passed to
			// drawBitmap as left and top respectively.
			int width = (mWidth - bitmap.getWidth()) / 2;
			int height = (mHeight - bitmap.getHeight()) / 2;
			canvas.drawBitmap(bitmap, width, height, null);
			initPaint();

			// Insets the ring from the bitmap edges. For example, a 300px bitmap at density 2
			// gives lineWidth 36 and a 228px square box for the arcs.
			int lineWidth = dipToPx(18);// 距离bitmap的距离
			RectF rectF = new RectF(width + lineWidth, height + lineWidth,
					width + bitmap.getWidth() - lineWidth, height + bitmap.getHeight() - lineWidth);
			// Strokes the whole ring with mPaint as initPaint just left it: a 10px round-capped
			// stroke with no shader.
			canvas.drawArc(rectF, 0, 360, false, mPaint);
			mPaint.setColor(Color.BLACK);
			drawKeDu(rectF, canvas);

			// Fraction of the dial to fill. For example, maxCount 500 and currentCount 120 give
			// 0.24 and an 86.4 degree sweep.
			float radio = currentCount / maxCount;
			float sweepAngle = radio * 360;
			// Values from 0 to 50 use a single flat colour via drawD50. At exactly 0 no arc is
			// drawn; the else only sets the paint colour.
			if (currentCount >= 0 && currentCount <= 50) {
				if (radio != 0) {
					mPaint.setColor(colorList[0]);
					drawD50(rectF, sweepAngle, canvas);
				} else {
					mPaint.setColor(Color.TRANSPARENT);
				}
			} else {
				// Cumulative sweep at each band boundary, measured from the start point. With
				// maxCount 500 these are 72, 108, 144, 216 and 360 degrees.
				float sweepAngle100 = 100 / maxCount * 360;
				float sweepAngle150 = 150 / maxCount * 360;
				float sweepAngle200 = 200 / maxCount * 360;
				float sweepAngle300 = 300 / maxCount * 360;
				float sweepAngle500 = 500 / maxCount * 360;
				// The ranges below don't overlap, so at most one block runs. Earlier bands are
				// drawn to their full boundary without a dot, and the band holding the value gets
				// the true sweep and the dot. Tracing 120 of 500: the sweep of 86.4 lies between
				// 72 and 108, so band 100 is drawn to 72 degrees and band 150 runs from 252 to
				// 266.4 degrees on the canvas, with its dot.
				if (sweepAngle <= sweepAngle100) {
					drawD100(rectF, sweepAngle, canvas, true);
				}
				if (sweepAngle > sweepAngle100 && sweepAngle <= sweepAngle150) {
					drawD100(rectF, sweepAngle100, canvas, false);
					drawD150(rectF, sweepAngle, canvas, true);
				}
				if (sweepAngle > sweepAngle150 && sweepAngle <= sweepAngle200) {
					drawD100(rectF, sweepAngle100, canvas, false);
					drawD150(rectF, sweepAngle150, canvas, false);
					drawD200(rectF, sweepAngle, canvas, true);
				}
				if (sweepAngle > sweepAngle200 && sweepAngle <= sweepAngle300) {
					drawD100(rectF, sweepAngle100, canvas, false);
					drawD150(rectF, sweepAngle150, canvas, false);
					drawD200(rectF, sweepAngle200, canvas, false);
					drawD300(rectF, sweepAngle, canvas, true);
				}
				if (sweepAngle > sweepAngle300 && sweepAngle <= sweepAngle500) {
					drawD100(rectF, sweepAngle100, canvas, false);
					drawD150(rectF, sweepAngle150, canvas, false);
					drawD200(rectF, sweepAngle200, canvas, false);
					drawD300(rectF, sweepAngle300, canvas, false);
					drawD500(rectF, sweepAngle, canvas, true);
				}

			}
		} catch (Exception e) {
			// Any exception while drawing, such as a null bitmap from decodeResource, is printed
			// and the rest of the frame is skipped.
			e.printStackTrace();
		}

	}

	/**
	 * 绘制刻度文字
	 * 
	 * @param rectF
	 * @param canvas
	 */
	private void drawKeDu(RectF rectF, Canvas canvas) {
		int ox = mWidth / 2, oy = mHeight / 2;
		float radius = rectF.width() / 2;
		// Each label point sits on the ring at 180 degrees plus its value's share of 360, using
		// drawArc's clockwise-from-the-right angles. With maxCount 500, 50 lands at 216 degrees
		// and 300 at 396, which is 36 degrees below the right side.
		float beginAngle = 180;
		float x0 = (float) (ox + radius
				* Math.cos(Math.PI * beginAngle / 180));
		float y0 = (float) (oy + radius
				* Math.sin(Math.PI * beginAngle / 180));

		float x50 = (float) (ox + radius
				* Math.cos(Math.PI * (50 / maxCount * 360 + 180) / 180));
		float y50 = (float) (oy + radius
				* Math.sin(Math.PI * (50 / maxCount * 360 + 180) / 180));
		float x100 = (float) (ox + radius
				* Math.cos(Math.PI * (100 / maxCount * 360 + 180) / 180));
		float y100 = (float) (oy + radius
				* Math.sin(Math.PI * (100 / maxCount * 360 + 180) / 180));
		float x150 = (float) (ox + radius
				* Math.cos(Math.PI * (150 / maxCount * 360 + 180) / 180));
		float y150 = (float) (oy + radius
				* Math.sin(Math.PI * (150 / maxCount * 360 + 180) / 180));
		float x200 = (float) (ox + radius
				* Math.cos(Math.PI * (200 / maxCount * 360 + 180) / 180));
		float y200 = (float) (oy + radius
				* Math.sin(Math.PI * (200 / maxCount * 360 + 180) / 180));
		float x300 = (float) (ox + radius
				* Math.cos(Math.PI * (300 / maxCount * 360 + 180) / 180));
		float y300 = (float) (oy + radius
				* Math.sin(Math.PI * (300 / maxCount * 360 + 180) / 180));
		// Labels on the left are right-aligned and pulled 15px left so the text ends near the
		// ring. "0/500" marks the start point, where a full 360 degree sweep also ends.
		canvas.drawText("0/500", x0 - 15, y0, mTextPaint);
		canvas.drawText("50", x50 - 15, y50, mTextPaint);

		// 100 sits near the top, so it is lifted 15px instead of shifted sideways.
		canvas.drawText("100", x100, y100 - 15, mTextPaint);
		// From here labels are left-aligned and pushed 15px right. initPaint restores RIGHT
		// alignment at the next draw, so the first three labels stay right-aligned every time.
		mTextPaint.setTextAlign(Paint.Align.LEFT);
		canvas.drawText("150", x150 + 15, y150, mTextPaint);
		canvas.drawText("200", x200 + 15, y200, mTextPaint);
		canvas.drawText("300", x300 + 15, y300, mTextPaint);

	}

	/**
	 * 画50
	 * 
	 * @param rectF
	 * @param sweepAppal
	 * @param canvas
	 */
	private void drawD50(RectF rectF, float sweepAppal, Canvas canvas) {
		// sweepAppal is measured from 180 degrees, and (x0, y0) is the arc's end point, where the
		// dot goes.
		int ox = mWidth / 2, oy = mHeight / 2;
		float radius = rectF.width() / 2;
		float beginAngle = 180;
		float x0 = (float) (ox + radius
				* Math.cos(Math.PI * (beginAngle + sweepAppal) / 180));
		float y0 = (float) (oy + radius
				* Math.sin(Math.PI * (beginAngle + sweepAppal) / 180));
		mPaint.setColor(colorList[0]);

		canvas.drawArc(rectF, 180, sweepAppal, false, mPaint);

		// The dot uses its own fill paint because mPaint strokes.
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(colorList[0]);
		canvas.drawCircle(x0, y0, smallRadauis, paint);

	}

	/**
	 * 画0-100的渐变弧
	 * 
	 * @param rectF
	 * @param sweepAppal
	 * @param canvas
	 * @param flag
	 *            true时在弧的末端画圆点
	 */
	private void drawD100(RectF rectF, float sweepAppal, Canvas canvas,
			boolean flag) {
		int ox = mWidth / 2, oy = mHeight / 2;
		float radius = rectF.width() / 2;
		float beginAngle = 180;
		// (x0, y0) is the arc start and (x50, y50) its end. The gradient runs along the straight
		// chord between them, so colour follows position along that chord rather than angle, and
		// CLAMP keeps the end colours beyond it.
		float x0 = (float) (ox + radius
				* Math.cos(Math.PI * beginAngle / 180));
		float y0 = (float) (oy + radius
				* Math.sin(Math.PI * beginAngle / 180));
		float x50 = (float) (ox + radius
				* Math.cos(Math.PI * (beginAngle + sweepAppal) / 180));
		float y50 = (float) (oy + radius
				* Math.sin(Math.PI * (beginAngle + sweepAppal) / 180));
		// 渐变色
		LinearGradient linearGradient = new LinearGradient(x0, y0, x50, y50,
				new int[] { colorList[0], colorList[1] }, null,
				Shader.TileMode.CLAMP);
		// The shader stays on mPaint, so the next band replaces it before it draws.
		mPaint.setShader(linearGradient);
		canvas.drawArc(rectF, 180, sweepAppal, false, mPaint);
		// Only the band holding the current value passes true, which gives one dot per draw.
		if (flag) {
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setColor(colorList[1]);
			canvas.drawCircle(x50, y50, smallRadauis, paint);
		}
	}

	/**
	 * 画100-150的渐变弧
	 * 
	 * @param rectF
	 * @param sweepAppal
	 * @param canvas
	 * @param flag
	 *            true时在弧的末端画圆点
	 */
	private void drawD150(RectF rectF, float sweepAppal, Canvas canvas,
			boolean flag) {
		// sweepAppal is still the total sweep from 180 degrees, so the band starts at
		// startSweep+180 and is sweepAppal minus startSweep long. With maxCount 500 and sweepAppal
		// 108, it covers 252 to 288 degrees.
		int ox = mWidth / 2, oy = mHeight / 2;
		float radius = rectF.width() / 2;
		float startSweep = 100 / maxCount * 360;
		float beginAngle = startSweep + 180;
		float x0 = (float) (ox + radius
				* Math.cos(Math.PI * beginAngle / 180));
		float y0 = (float) (oy + radius
				* Math.sin(Math.PI * beginAngle / 180));
		float x50 = (float) (ox + radius
				* Math.cos(Math.PI * (sweepAppal + 180) / 180));
		float y50 = (float) (oy + radius
				* Math.sin(Math.PI * (sweepAppal + 180) / 180));
		// 渐变色
		LinearGradient linearGradient = new LinearGradient(x0, y0, x50, y50,
				new int[] { colorList[1], colorList[2] }, null,
				Shader.TileMode.CLAMP);
		mPaint.setShader(linearGradient);
		// Round caps make neighbouring bands overlap at their join. This band is drawn later, so
		// its colour covers the overlap.
		canvas.drawArc(rectF, beginAngle, sweepAppal - startSweep, false, mPaint);
		if (flag) {
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setColor(colorList[2]);
			canvas.drawCircle(x50, y50, smallRadauis, paint);
		}
	}

	/**
	 * 画150-200的渐变弧
	 * 
	 * @param rectF
	 * @param sweepAppal
	 * @param canvas
	 * @param flag
	 *            true时在弧的末端画圆点
	 */
	private void drawD200(RectF rectF, float sweepAppal, Canvas canvas,
			boolean flag) {
		int ox = mWidth / 2, oy = mHeight / 2;
		float radius = rectF.width() / 2;
		// Works like drawD150, starting at the 150 boundary and blending colorList entries 2 to 3.
		float startSweep = 150 / maxCount * 360;
		float beginAngle = startSweep + 180;
		float x0 = (float) (ox + radius
				* Math.cos(Math.PI * beginAngle / 180));
		float y0 = (float) (oy + radius
				* Math.sin(Math.PI * beginAngle / 180));
		float x50 = (float) (ox + radius
				* Math.cos(Math.PI * (sweepAppal + 180) / 180));
		float y50 = (float) (oy + radius
				* Math.sin(Math.PI * (sweepAppal + 180) / 180));
		// 渐变色
		LinearGradient linearGradient = new LinearGradient(x0, y0, x50, y50,
				new int[] { colorList[2], colorList[3] }, null,
				Shader.TileMode.CLAMP);
		mPaint.setShader(linearGradient);
		canvas.drawArc(rectF, beginAngle, sweepAppal - startSweep, false, mPaint);
		if (flag) {
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setColor(colorList[3]);
			canvas.drawCircle(x50, y50, smallRadauis, paint);
		}
	}

	/**
	 * 画200-300的渐变弧
	 * 
	 * @param rectF
	 * @param sweepAppal
	 * @param canvas
	 * @param flag
	 *            true时在弧的末端画圆点
	 */
	private void drawD300(RectF rectF, float sweepAppal, Canvas canvas,
			boolean flag) {
		int ox = mWidth / 2, oy = mHeight / 2;
		float radius = rectF.width() / 2;
		// Starts at the 200 boundary. With maxCount 500 that is 324 degrees on the canvas, and a
		// full band ends at 396.
		float startSweep = 200 / maxCount * 360;
		float beginAngle = startSweep + 180;
		float x0 = (float) (ox + radius
				* Math.cos(Math.PI * beginAngle / 180));
		float y0 = (float) (oy + radius
				* Math.sin(Math.PI * beginAngle / 180));
		float x50 = (float) (ox + radius
				* Math.cos(Math.PI * (sweepAppal + 180) / 180));
		float y50 = (float) (oy + radius
				* Math.sin(Math.PI * (sweepAppal + 180) / 180));
		// 渐变色
		LinearGradient linearGradient = new LinearGradient(x0, y0, x50, y50,
				new int[] { colorList[3], colorList[4] }, null,
				Shader.TileMode.CLAMP);
		mPaint.setShader(linearGradient);
		canvas.drawArc(rectF, beginAngle, sweepAppal - startSweep, false, mPaint);
		if (flag) {
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setColor(colorList[4]);
			canvas.drawCircle(x50, y50, smallRadauis, paint);
		}
	}

	/**
	 * 画300-500的渐变弧
	 * 
	 * @param rectF
	 * @param sweepAppal
	 * @param canvas
	 * @param flag
	 *            true时在弧的末端画圆点
	 */
	private void drawD500(RectF rectF, float sweepAppal, Canvas canvas,
			boolean flag) {
		int ox = mWidth / 2, oy = mHeight / 2;
		float radius = rectF.width() / 2;
		// With maxCount 500 this band runs from 396 (36) to 540 (180) degrees, closing the ring
		// back at the start point.
		float startSweep = 300 / maxCount * 360;
		float beginAngle = startSweep + 180;
		float x0 = (float) (ox + radius
				* Math.cos(Math.PI * beginAngle / 180));
		float y0 = (float) (oy + radius
				* Math.sin(Math.PI * beginAngle / 180));
		float x50 = (float) (ox + radius
				* Math.cos(Math.PI * (sweepAppal + 180) / 180));
		float y50 = (float) (oy + radius
				* Math.sin(Math.PI * (sweepAppal + 180) / 180));
		// 渐变色
		LinearGradient linearGradient = new LinearGradient(x0, y0, x50, y50,
				new int[] { colorList[4], colorList[5] }, null,
				Shader.TileMode.CLAMP);
		mPaint.setShader(linearGradient);
		canvas.drawArc(rectF, beginAngle, sweepAppal - startSweep, false, mPaint);
		if (flag) {
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setColor(colorList[5]);
			canvas.drawCircle(x50, y50, smallRadauis, paint);
		}
	}

	/**
	 * 初始化画笔
	 */
	private void initPaint() {
		// Called at the start of every draw to undo the colour, shader and text alignment left on
		// the shared paints by the previous draw.
		mPaint.setAntiAlias(true);
		mPaint.setStrokeWidth(10);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setColor(Color.TRANSPARENT);
		mPaint.setShader(null);
		mTextPaint.setAntiAlias(true);
		mTextPaint.setStrokeWidth(3);
		mTextPaint.setTextAlign(Paint.Align.RIGHT);
		mTextPaint.setTextSize(dipToPx(14));
		// The colour string gives alpha first (#AARRGGBB), so this is white at about a quarter
		// opacity.
		mTextPaint.setColor(Color.parseColor("#40FFFFFF"));
		smallRadauis = dipToPx(5);
	}

	private int dipToPx(int dip) {
		float density = getContext().getResources().getDisplayMetrics().density;
		// Rounds half away from zero. For example, 5dp at density 1.5 gives 7.5+0.5=8, and -5dp
		// gives -8.
		return (int) (dip * density + (dip >= 0 ? 0.5f : -0.5f));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthModel = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);// 宽的尺寸
		int heightModel = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		// Width follows the parent's size for EXACTLY and AT_MOST, and is 0 when UNSPECIFIED.
		if (widthModel == MeasureSpec.EXACTLY
				|| widthModel == MeasureSpec.AT_MOST) {
			mWidth = widthSize;
		} else {
			mWidth = 0; // 自己设置默认的值
		}
		// Height uses the spec only when EXACTLY. AT_MOST and UNSPECIFIED give 15dp, which is 30px
		// at density 2.
		if (heightModel == MeasureSpec.AT_MOST
				|| heightModel == MeasureSpec.UNSPECIFIED) {
			mHeight = dipToPx(15);
		} else {
			mHeight = heightSize;
		}
		// mWidth and mHeight are kept for onDraw, which centres the bitmap, ring and labels on
		// them.
		setMeasuredDimension(mWidth, mHeight);
	}

}
