/*
 * Captures views (scroll views, recycler lists, the activity window, web views and plain views)
 * into bitmaps and writes the result as a PNG for sharing. Most public *Png entry points follow
 * the same path: capture, stack the parts vertically with topJointBottom (often adding the
 * fenxiang_1 banner underneath), draw the result over a solid backdrop with forthCoverBack, then
 * pass it to saveBitmapToCamera and recycle the intermediates. Every save goes to the same file
 * under SharePicture_PATH, so each capture overwrites the previous one. Captures based on
 * getWidth/getHeight need views that are already laid out, because Bitmap.createBitmap rejects a
 * zero width or height.
 */
package com.branemex.weather.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v4.util.LruCache;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.branemex.weather.R;
import com.branemex.weather.application.WeatherApplication;
import com.branemex.weather.manager.SharedPreferenceUtil;
import com.orhanobut.logger.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ScreenShotUtil {
    /**
     * Folder that holds the saved share image; it is built from the external storage root once,
     * when the class is loaded.
     */
    public static String SharePicture_PATH = Environment.getExternalStorageDirectory()
            + "/tianqibao/ScreenShot/";
    /**
     * Converted from 15 dp to pixels once, at class load, through the application object, so the
     * application must already exist when this class is first touched.
     */
    private static final int margin = DisplayUtil.dp2px(WeatherApplication.getApplication(), 15.0F);

    /**
     * Produces a full-height scroll capture with the banner appended below it and the title bar
     * placed above both, then saves the result; the final order from top to bottom is title,
     * content, banner.
     */
    public static void ScrollViewPng(Context mContext, ScrollView pScrollView, RelativeLayout mViewTitle) {
        Bitmap mBitmap = getScrollViewBitmap(mContext, pScrollView);
        Bitmap mTitleBitmap = getRelativeLayoutBitmap(mContext, mViewTitle);

        Bitmap mBitmapFenxiang = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.fenxiang_1);
        mContext.getResources().getIdentifier("day_sunny", "drawable", mContext.getPackageName());

        // With pIsBaseMax true, the narrower of the two images is scaled up to the wider width, so
        // the content and the banner end up the same width before the title is joined on top.
        Bitmap mBitmap2 = topJointBottom(mBitmap, mBitmapFenxiang, true);
        Bitmap bitmap = topJointBottom(mTitleBitmap, mBitmap2, true);
        Bitmap sb = forthCoverBack(mContext, bitmap, R.drawable.start);
        saveBitmapToCamera(mContext, sb);
        // Recycling happens only after the save returns, because compress reads the pixels
        // synchronously.
        recycleBitmap(mBitmap);
        recycleBitmap(mBitmapFenxiang);
        recycleBitmap(mBitmap2);
        recycleBitmap(bitmap);
        recycleBitmap(sb);
        recycleBitmap(mTitleBitmap);
    }

    /**
     * Window capture (trimmed according to index), banner below, backdrop, save.
     */
    public static void content2Png(Context mContext, Activity mActivity, int index) {
        Bitmap mBitmapContent = convertViewToBitmap(mContext, mActivity, index);
        Bitmap mBitmapFenxiang = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.fenxiang_1);
        mContext.getResources().getIdentifier("day_sunny", "drawable", mContext.getPackageName());

        Bitmap bitmap = topJointBottom(mBitmapContent, mBitmapFenxiang, true);
        Bitmap sb = forthCoverBack(mContext, bitmap, R.drawable.start);
        saveBitmapToCamera(mContext, sb);
        recycleBitmap(mBitmapContent);
        recycleBitmap(mBitmapFenxiang);
        recycleBitmap(bitmap);
        recycleBitmap(sb);
    }

    /**
     * Lays the view out again at the exact screen size and saves that rendering with no banner; a
     * null view does nothing.
     */
    public static void home2Png(Context mContext, View view) {
        if(view == null){
            return ;
        }
              Bitmap mBitmapContent =  createBitmap3(view,DisplayUtil.getScreenWidth(mContext),DisplayUtil.getScreenHeight(mContext) );
        saveBitmapToCamera(mContext,mBitmapContent);
        recycleBitmap(mBitmapContent);
    }

    /**
     * Renders the view at its current laid-out size, appends the banner below, and saves it over
     * the backdrop.
     */
    public static void warning2Png(Context mContext, View view) {
        if(view == null){
            return ;
        }
        Bitmap mBitmapContent = getViewLayoutBitmap(view);
        Bitmap mBitmapFenxiang = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.fenxiang_1);
        Bitmap mBitmap = topJointBottom(mBitmapContent, mBitmapFenxiang, true);
        Bitmap sb = forthCoverBack(mContext, mBitmap, R.color.white);
        saveBitmapToCamera(mContext, sb);
        recycleBitmap(mBitmapContent);
        recycleBitmap(mBitmapFenxiang);
        recycleBitmap(mBitmap);
        recycleBitmap(sb);
    }

    /**
     * EXACTLY specs force the measured size to equal width and height, and layout at the origin
     * makes getWidth/getHeight match, so a 1080×1920 request yields a 1080×1920 ARGB_8888 bitmap
     * of about 8.3 MB. The view keeps this new layout after the call.
     */
    public static Bitmap createBitmap3(View v, int width, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */

        v.draw(c);

        return bmp;
    }

    /**
     * Saves the trimmed window capture as it is, with no banner or backdrop.
     */
    public static void content2Png2(Context mContext, Activity mActivity, int index) {

        Bitmap mBitmapContent = convertViewToBitmap(mContext, mActivity, index);
        saveBitmapToCamera(mContext, mBitmapContent);
        recycleBitmap(mBitmapContent);

    }

    //保存核心拼图接口
    public static Bitmap shotRecyclerView(RecyclerView view,final Context context) {
        //先获取对应的适配器
        Bitmap bigBitmap = null;
        // Renders every adapter position, including rows that are off screen, by creating and
        // binding a fresh view holder for each one. The rows are stacked top to bottom into one
        // bitmap that is as wide as the list. Returns null when the list has no adapter.
        RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter != null) {
            // Replaces the list background with color 0 (transparent); the change stays on the
            // list after this method returns.
            view.setBackgroundColor(0);
            //当前绘制的纵向位置
            int height = 0;
            //总共高度
            int maxHeight = 0;
            Paint paint = new Paint();
            int itemCount = adapter.getItemCount();
            //将所有图片进行缓存
            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            //使用最大内存的1/8作为缓存大小
            final int cacheSize = maxMemory / 8;
            LruCache<String, Bitmap> bitmaCache = new LruCache<>(cacheSize);
            // Heights are recorded separately so that a row whose bitmap is missing from the cache
            // still moves the y offset down in the draw loop.
            int[] rowHeights = new int[itemCount];
            for (int i = 0; i < itemCount; i++) {
                int viewType = adapter.getItemViewType(i);
                RecyclerView.ViewHolder viewHolder = adapter.createViewHolder(view, viewType);
                adapter.onBindViewHolder(viewHolder, i);
                // The width is fixed to the list width and the height is UNSPECIFIED, so each row
                // takes its natural height.
                viewHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                viewHolder.itemView.layout(0, 0, viewHolder.itemView.getMeasuredWidth(), viewHolder.itemView.getMeasuredHeight());
                // Each position has its own holder, so each cached bitmap is a separate view's
                // drawing cache rather than one shared buffer.
                viewHolder.itemView.setDrawingCacheEnabled(true);
                viewHolder.itemView.buildDrawingCache();
                Bitmap bitmap = viewHolder.itemView.getDrawingCache();
                if (bitmap != null) {
                    bitmaCache.put(String.valueOf(i), bitmap);
                }
                rowHeights[i] = viewHolder.itemView.getMeasuredHeight();
                maxHeight += viewHolder.itemView.getMeasuredHeight();
            }

            // The height is the sum of all row heights, for example 200 + 300 + 150 = 650. An
            // adapter with no items gives height 0, which Bitmap.createBitmap rejects.
            bigBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), maxHeight, Bitmap.Config.ARGB_8888);
            //背景使用Drawable，默认透明背景，当有背景的时候，应以背景为准
            Canvas bigCanvas = new Canvas(bigBitmap);
            Drawable lBackground = view.getBackground();
            if (lBackground instanceof ColorDrawable) {
                // 填充整个Canvas
                ColorDrawable lColorDrawable = (ColorDrawable) lBackground;
                int lColor = lColorDrawable.getColor();
                bigCanvas.drawColor(lColor);
            }
            // Rows are drawn at a running y offset. With the heights above, row 0 is drawn at 0,
            // row 1 at 200 and row 2 at 500.
            for (int i = 0; i < itemCount; i++) {
                Bitmap bitmap = bitmaCache.get(String.valueOf(i));
                if (bitmap == null) {
                    height += rowHeights[i];
                    continue;
                }
                bigCanvas.drawBitmap(bitmap, 0f, height, paint);
                height += bitmap.getHeight();
                // Each row bitmap is recycled as soon as it is drawn, because the composite now
                // holds its pixels.
                bitmap.recycle();
            }
        }
        return bigBitmap;
    }


    /**
     * Full recycler list capture, banner below, backdrop, save.
     */
    public static void contentLinearLayoutPng2(Context mContext,RecyclerView viewTit){

        Bitmap mBitmapContent =  ScreenShotUtil.shotRecyclerView(viewTit,mContext);
        Bitmap mBitmapFenxiang = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.fenxiang_1);
        mContext.getResources().getIdentifier("day_sunny", "drawable", mContext.getPackageName());

        Bitmap bitmap = topJointBottom(mBitmapContent, mBitmapFenxiang, true);
        Bitmap sb = forthCoverBack(mContext, bitmap, R.drawable.start);
        saveBitmapToCamera(mContext, sb);
        recycleBitmap(mBitmapContent);
        recycleBitmap(mBitmapFenxiang);
        recycleBitmap(bitmap);
        recycleBitmap(sb);

    }

    /**
     * Joins the title capture above the scroll capture with mergeBitmap_TB and saves the result
     * directly, without a banner or forthCoverBack. The intermediates are recycled only when the
     * scroll capture exists and has not been recycled.
     */
    public static void contentLinearLayoutPng(Context mContext, RelativeLayout pLinearLayout, final ScrollView sclView, LinearLayout scrollViewContentL) {

        Bitmap mBitmap = getScrollViewBitmap(mContext, sclView);
        Bitmap mTitleBitmap = getRelativeLayoutBitmap(mContext, pLinearLayout);


        Bitmap bitmap = mergeBitmap_TB(mContext, mTitleBitmap, mBitmap, true);

        saveBitmapToCamera(mContext, bitmap);

        if(mBitmap != null && !mBitmap.isRecycled()){
            recycleBitmap(mBitmap);
            recycleBitmap(mTitleBitmap);
            recycleBitmap(bitmap);
        }


        if(pLinearLayout != null) {
            // The title layout is left with a transparent background after the capture.
            pLinearLayout.setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));

        }



    }

    /**
     * Saves the web view's drawing cache, which covers only its current on-screen area, and then
     * releases that cache.
     */
    public static void contentWebView2Png(Context mContext, WebView mWebView) {
        Bitmap mBitmap = captureWebView(mWebView);
        saveBitmapToCamera(mContext, mBitmap);
        mWebView.destroyDrawingCache();
        if(mBitmap != null){
            if(!mBitmap.isRecycled()){
                mBitmap.recycle();
            }
        }
    }

    /**
     * Copies the packaged hongbao.png asset into the share file. Any exception, such as a missing
     * asset, is printed and skips the save, and the stream is closed in every case.
     */
    public static void contentHongBao2Png(Context mContext) {
        Bitmap b = null;
        InputStream is = null;
        try {
            is = new BufferedInputStream(mContext.getAssets().open("hongbao.png"));
            b = BitmapFactory.decodeStream(is);

            saveBitmapToCamera(mContext, b);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("==========file not found======");
        } finally {
            Utils.closeCloseable(is);
        }
    }

    /**
     * Once caching is enabled, getDrawingCache builds the cache on demand. The returned bitmap
     * belongs to the view's cache, not to the caller.
     */
    private static Bitmap captureWebView(WebView webView) {
        webView.setDrawingCacheEnabled(true);
        return webView.getDrawingCache();
    }

    /**
     * RecyclerView variant of getScrollViewBitmap. Only attached children are summed, so the
     * height covers the rows currently on screen; if that sum is 0, the screen height is used
     * instead.
     */
    public static Bitmap getScrollViewBitmap2(Context mContext, RecyclerView scrollView) {
        if (scrollView == null) {
            return null;
        }
        scrollView.setBackgroundColor(0);
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getMeasuredHeight();
        }
        if (h <= 0) {
            h = DisplayUtil.getScreenHeight(mContext);
        }
        Logger.e(" h= " + h);
        Bitmap bm = Bitmap.createBitmap(DisplayUtil.getScreenWidth(mContext), h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bm);
        Bitmap mBitmap_Content;
        String pPictureName = "day_sunny";
        if (mContext.getResources().getIdentifier(pPictureName, "drawable", mContext.getPackageName()) > 0)
            mBitmap_Content = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.start);
        else
            mBitmap_Content = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.start);
        // Crops R.dimen.widtHeig pixels off the top of the image. For example, a 1080×1920 image
        // with a dimen of 200 keeps the 1080×1720 region starting at y = 200.
        Bitmap abc = Bitmap.createBitmap(mBitmap_Content, 0, (int) mContext.getResources().getDimension(R.dimen.widtHeig), mBitmap_Content.getWidth(), mBitmap_Content.getHeight() - (int) mContext.getResources().getDimension(R.dimen.widtHeig));
        Matrix matrix = new Matrix();

        float sx = DisplayUtil.getScreenWidth(mContext) / abc.getWidth();
        float sy = h / abc.getHeight();
        matrix.postScale(sx, sy);// 长和宽放大缩小的比例

        // Stretches only vertically to the capture height h; the width stays that of the image.
        Bitmap resizeBmp = Bitmap.createScaledBitmap(abc, abc.getWidth(), h, true);


        BitmapDrawable drawable = new BitmapDrawable(resizeBmp);
        // The stretched image is the background of child 0 only while drawing. Setting null
        // afterwards leaves child 0 with no background, not the background it had before.
        scrollView.getChildAt(0).setBackgroundDrawable(drawable);
        scrollView.draw(canvas);
        scrollView.getChildAt(0).setBackgroundDrawable(null);
        return bm;
    }


    /**
     * A ScrollView child's measured height is its full content height, so the bitmap is screen
     * width by the whole content height; for example, content 3200 px tall gives a bitmap 3200 px
     * tall. The start drawable is stretched to that height and serves as a backdrop for the draw.
     */
    public static Bitmap getScrollViewBitmap(Context mContext, ScrollView scrollView) {
        if (scrollView == null) {
            return null;
        }
        // Clears the scroll view's own background to transparent, so the temporary child
        // background shows through; the change persists after this method returns.
        scrollView.setBackgroundColor(0);
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getMeasuredHeight();
        }
        if (h <= 0) {
            h = DisplayUtil.getScreenHeight(mContext);
        }
        Logger.i(" h= " + h);
        Bitmap bm = Bitmap.createBitmap(DisplayUtil.getScreenWidth(mContext), h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bm);
        Bitmap mBitmap_Content;
        String pPictureName = "start";
        if (mContext.getResources().getIdentifier(pPictureName, "drawable", mContext.getPackageName()) > 0)
            mBitmap_Content = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.start);
        else
            mBitmap_Content = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.start);
        Matrix matrix = new Matrix();

        float sx = DisplayUtil.getScreenWidth(mContext) / mBitmap_Content.getWidth();
        float sy = h / mBitmap_Content.getHeight();
        matrix.postScale(sx, sy);// 长和宽放大缩小的比例

        Bitmap resizeBmp = Bitmap.createScaledBitmap(mBitmap_Content, mBitmap_Content.getWidth(), h, true);


        BitmapDrawable drawable = new BitmapDrawable(resizeBmp);
        scrollView.getChildAt(0).setBackgroundDrawable(drawable);
        scrollView.draw(canvas);
        scrollView.getChildAt(0).setBackgroundDrawable(null);
        return bm;
    }

    /**
     * 合并两张bitmap为一张
     *
     * @param backgroud
     * @param foreground
     * @return Bitmap
     */
    public static Bitmap mergeBitmap_TB(Context mContext, Bitmap backgroud, Bitmap foreground, boolean pIsBaseMax) {
        // Returns null if either input is null or recycled. Both images are brought to a shared
        // width, with the aspect ratio kept, and stacked first-above-second on top of the start
        // drawable. The result is RGB_565, so it has no alpha.
        if (null == backgroud || backgroud.isRecycled() || foreground == null || foreground.isRecycled()) {
            return null;
        }

        int bgWidth = 0;
        // With pIsBaseMax true, widths of 1080 and 720 give 1080; with false, they give 720.
        if (pIsBaseMax) {// 以大的边长为基准
            if (backgroud.getWidth() > foreground.getWidth()) {
                bgWidth = backgroud.getWidth();
            } else {
                bgWidth = foreground.getWidth();
            }
        } else {// 以小的边长为基准
            if (backgroud.getWidth() < foreground.getWidth()) {
                bgWidth = backgroud.getWidth();
            } else {
                bgWidth = foreground.getWidth();
            }
        }

        // bgWidth always equals one of the two widths, so at most one image is scaled. For
        // example, a foreground of 720×400 becomes 400 / 720 × 1080 = 600 tall.
        if (backgroud.getWidth() != bgWidth) {
            int nHeight = (int) (backgroud.getHeight() * 1.0f / backgroud.getWidth() * bgWidth);
            backgroud = Bitmap.createScaledBitmap(backgroud, bgWidth, nHeight, false);
        } else if (foreground.getWidth() != bgWidth) {
            // 创建一个新的和SRC长度宽度一样的位图
            int nHeight = (int) (foreground.getHeight() * 1.0f / foreground.getWidth() * bgWidth);
            foreground = Bitmap.createScaledBitmap(foreground, bgWidth, nHeight, false);
        }
        int bgHeight = backgroud.getHeight() + foreground.getHeight();
        Bitmap newmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.RGB_565);

        Canvas cv = new Canvas(newmap);
        Rect src = new Rect(0, 0, backgroud.getWidth(), backgroud.getHeight());

        Rect src2 = new Rect(0, 0, foreground.getWidth(), foreground.getHeight());
        Rect dst2 = new Rect(0, backgroud.getHeight(), bgWidth, bgHeight);
        // The same rectangle is used as source and destination, so the start drawable is drawn
        // unscaled from the origin as the backdrop.
        Rect all = new Rect(0, 0, backgroud.getWidth(), backgroud.getHeight() + foreground.getHeight());
        cv.drawBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.start), all, all, null);
        cv.drawBitmap(backgroud, src, src, null);
        cv.drawBitmap(foreground, src2, dst2, null);
        return newmap;
    }

    /**
     * Draws the layout at its current size into an RGB_565 bitmap, whose pixels start at zero; any
     * transparent areas of the layout therefore come out black.
     */
    public static Bitmap getRelativeLayoutBitmap(Context mContext, RelativeLayout linearLayout) {
        Bitmap returnBitmap = null;
        returnBitmap = Bitmap.createBitmap(linearLayout.getWidth(), linearLayout.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(returnBitmap);
        linearLayout.draw(canvas);
        return returnBitmap;
    }


    /**
     * 截取当前窗口内容（去掉状态栏）
     */
    public static Bitmap convertViewToBitmap(Context mContext, Activity mActivity, int index) {
        // Crops the decor view's drawing cache from frame.top down to the display height. Index 4
        // keeps that crop, 9 re-creates it at the same size, and any other value trims it to
        // height + getBarHeight − 50 dp. For example, 1848 + 126 − 150 = 1824 at density 3. This
        // trimmed height must not exceed the bitmap's height, or createBitmap throws.
        View v = mActivity.getWindow().getDecorView();
        v.buildDrawingCache();
        Rect frame = new Rect();
        v.getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame is taken as the status bar height to cut off.
        int statusBarHeight = frame.top;

        Display display = mActivity.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        // 允许当前窗口保存缓存信息
        v.setDrawingCacheEnabled(true);
        Bitmap d = v.getDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(d, 0, statusBarHeight, width, height - statusBarHeight);


        if (index != 4) {
            if (index == 9) {
                bitmap = Bitmap.createBitmap(bitmap, 0, 0,bitmap.getWidth() , bitmap.getHeight());
            } else {
                int h1 = bitmap.getHeight() + DisplayUtil.getBarHeight(mContext) - DisplayUtil.dp2px(mContext, 50);

                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), h1);
            }
        }


        v.destroyDrawingCache();

        return bitmap;
    }

    /**
     * 保存生成的图片到相册
     *
     * @param bitmap
     */
    public static Boolean saveBitmapToCamera(Context mContext, Bitmap bitmap) {
        // Always writes picturePath.png in SharePicture_PATH, replacing the previous file. The
        // path is stored in preferences before the write, so it is recorded even when the write
        // then fails. Returns false only when opening or flushing the file throws.
        FileUtil.makeDirs(SharePicture_PATH);
        File file = new File(SharePicture_PATH, "picturePath" + ".png");

        SharedPreferenceUtil.SaveSharePicturePath(SharePicture_PATH+"picturePath.png");

        FileOutputStream ostream = null;
        try {
            ostream = new FileOutputStream(file);
            // A null bitmap still creates or truncates the file, leaving it empty, and the method
            // returns true. PNG is lossless, so the quality value 80 has no effect.
            if (null != bitmap) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, ostream);// 存储为png
            }
            ostream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            Utils.closeCloseable(ostream);
        }
        return true;
    }

    /**
     * 对图片进行回收
     *
     * @param bitmap
     */
    public static void recycleBitmap(Bitmap bitmap) {
        // Accepts null and already-recycled bitmaps, so callers can pass every intermediate even
        // when a join returned null or two variables refer to the same bitmap.
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

    }

    /**
     * Returns the view's own drawing cache, which is replaced whenever the view rebuilds or
     * destroys that cache.
     */
    public static Bitmap loadBitmapFromViewBySystem(View v) {
        if (null == v) {
            return null;
        }

        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap bitmap = v.getDrawingCache();

        return bitmap;
    }

    /**
     * Draws into a new ARGB_8888 bitmap at the view's current size, so transparent areas stay
     * transparent; the view must already be laid out.
     */
    public static Bitmap getViewLayoutBitmap(View view) {
        if (null == view) {
            return null;
        }
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvasTemp = new Canvas(bitmap);
        view.draw(canvasTemp);

        return bitmap;
    }

    /**
     * 生成图片分享
     */
    @SuppressWarnings("deprecation")
    public static void ShareWeatherHome(Context mContext, RelativeLayout mViewTitle, LinearLayout mScrollViewContent) {

        // Title and content are captured at their current sizes, joined title-above-content,
        // placed on the backdrop and saved.
        Bitmap mTopPicture = ScreenShotUtil.getViewLayoutBitmap(mViewTitle);
        Bitmap mBodyPicture = ScreenShotUtil.getViewLayoutBitmap(mScrollViewContent);

        mContext.getResources().getIdentifier("day_sunny", "drawable", mContext.getPackageName());

        Bitmap mBitmap_All = ScreenShotUtil.topJointBottom(mTopPicture,mBodyPicture,true);

        Bitmap sb = forthCoverBack(mContext, mBitmap_All, R.drawable.start);
        ScreenShotUtil.saveBitmapToCamera(mContext, sb);
        recycleBitmap(mTopPicture);
        recycleBitmap(mBodyPicture);
        recycleBitmap(mBitmap_All);
        recycleBitmap(sb);
    }


    /**
     * 拼接图片
     */
    @SuppressWarnings("deprecation")
    public static Bitmap topJointBottom(Bitmap backgroud, Bitmap foreground, boolean pIsBaseMax) {
        // Uses the same width rule as mergeBitmap_TB but outputs ARGB_8888 with no backdrop, and
        // returns null on null or recycled input. For example, a 1080×200 background with a
        // 720×300 foreground scales the foreground to 1080×450, giving a 1080×650 result.
        if (null == backgroud || backgroud.isRecycled() || foreground == null || foreground.isRecycled()) {
            return null;
        }

        int bgWidth = 0;
        if (pIsBaseMax) {// 以大的边长为基准
            if (backgroud.getWidth() > foreground.getWidth()) {
                bgWidth = backgroud.getWidth();
            } else {
                bgWidth = foreground.getWidth();
            }
        } else {// 以小的边长为基准
            if (backgroud.getWidth() < foreground.getWidth()) {
                bgWidth = backgroud.getWidth();
            } else {
                bgWidth = foreground.getWidth();
            }
        }
        //重新调整图片大小
        if (backgroud.getWidth() != bgWidth) {
            int nHeight = (int) (backgroud.getHeight() * 1.0f / backgroud.getWidth() * bgWidth);
            backgroud = Bitmap.createScaledBitmap(backgroud, bgWidth, nHeight, false);
        } else if (foreground.getWidth() != bgWidth) {
            // 创建一个新的和SRC长度宽度一样的位图
            int nHeight = (int) (foreground.getHeight() * 1.0f / foreground.getWidth() * bgWidth);
            foreground = Bitmap.createScaledBitmap(foreground, bgWidth, nHeight, false);
        }

        int bgHeight = backgroud.getHeight() + foreground.getHeight();
        Bitmap newmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);

        Canvas cv = new Canvas(newmap);
        Rect src = new Rect(0, 0, backgroud.getWidth(), backgroud.getHeight());
        Rect src2 = new Rect(0, 0, foreground.getWidth(), foreground.getHeight());
        Rect dst2 = new Rect(0, backgroud.getHeight(), bgWidth, bgHeight);

        cv.drawBitmap(backgroud, src, src, null);
        cv.drawBitmap(foreground, src2, dst2, null);

        return newmap;
    }

    /*
     * 透传背景
     */
    public static Bitmap forthCoverBack(Context mContext, Bitmap newmap, int picture_id) {

        // Creates an RGB_565 bitmap of the same size, filled with one fixed color, and draws
        // newmap over it at 1:1. Transparent parts of newmap therefore show the fill color, and
        // the result has no alpha. newmap must be non-null.
        int mWidht = newmap.getWidth();
        int mHeight = newmap.getHeight();
        Bitmap mBitmapContent = Bitmap.createBitmap(mWidht, mHeight, Bitmap.Config.RGB_565);
        mBitmapContent.eraseColor(Color.parseColor("#F6F6F6"));
        Matrix matrix = new Matrix();

        float sx = mWidht / mBitmapContent.getWidth();
        float sy = mHeight / mBitmapContent.getHeight();
        matrix.postScale(sx, sy);// 长和宽放大缩小的比例

        Bitmap resizeBmp = Bitmap.createScaledBitmap(mBitmapContent, mWidht, mHeight, true);
        // The mutable copy is taken before resizeBmp is recycled, so base does not depend on
        // resizeBmp even if scaling returned the same bitmap.
        Bitmap base = resizeBmp.copy(Bitmap.Config.RGB_565, true);

        recycleBitmap(resizeBmp);
        // 在浅灰色底图上绘制原图
        Canvas cv = new Canvas(base);
        Rect dst = new Rect(0, 0, mWidht, mHeight);
        cv.drawBitmap(newmap, new Rect(0, 0, mWidht, mHeight), dst, null);

        return base;
    }



    /**
     * Decodes the packaged promotions_icon drawable and saves it as the share image, unchanged.
     */
    public static void promotions2Png(Context mContext) {
        Bitmap mBitmapContent = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.promotions_icon);
        saveBitmapToCamera(mContext,mBitmapContent);
        recycleBitmap(mBitmapContent);
    }

}
