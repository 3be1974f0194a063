/*
 * Wraps Fresco setup, image loading into SimpleDraweeView, and cache clearing behind static
 * helpers. init must run first, because every loader and cache method goes through Fresco's global
 * pipeline. The URL, file and resource loaders each turn their source into a Uri and pass it to
 * load. load builds an ImageRequest with resize, rotation and progressive options, then installs a
 * new controller on the view. loadRes2 additionally reads a drawable's pixel size and resizes the
 * view to match it or the screen width.
 */
package com.soldetec.commonlibrary.fresco;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.imagepipeline.cache.ImageCacheStatsTracker;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

public class FrescoUtil {

    /**
     * Subdirectory name for the disk cache; init places it under the app's cache directory.
     */
    private static final String PHOTO_FRESCO = "frescocache";


    /**
     * 初始化
     */
    public static void init(final Context context, int diskCacheSizeMiB) {
        // The size is given in MiB and converted to bytes, so 100 becomes 100 * 1024 * 1024 =
        // 104,857,600 bytes.
        DiskCacheConfig cacheConfig = DiskCacheConfig.newBuilder(context)
                .setMaxCacheSize(diskCacheSizeMiB * 1024 * 1024)       //设置总磁盘缓存容量,单位字节
                .setBaseDirectoryName(PHOTO_FRESCO)//设置子目录名称
                .setBaseDirectoryPathSupplier(new Supplier<File>() {//设置缓存的根目录
                    @Override
                    public File get() {
                        return context.getCacheDir();
                    }
                }).build();

        // Every callback of this tracker is empty, so cache hits and misses are accepted but not
        // recorded.
        MyImageCacheStatsTracker statsTracker = new MyImageCacheStatsTracker();


        // Downsampling lets ResizeOptions shrink images while decoding, and RGB_565 stores 2 bytes
        // per pixel instead of the 4 that ARGB_8888 uses.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context)
                .setMainDiskCacheConfig(cacheConfig)
                .setBitmapMemoryCacheParamsSupplier(new MyBitmapMemoryCacheParamsSupplier(
                        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)))
                .setImageCacheStatsTracker(statsTracker)
                .setDownsampleEnabled(true)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .build();

        Fresco.initialize(context, config);
    }


    /**
     * 1.把图片缩放到指定为宽高
     * 2.添加自动旋转
     * 3.设置WebP动图自动播放
     * 4.设置view原有的Controller
     * 5.设置渐进式加载
     * 6.是否支持触摸重试
     */
    public static void load(Uri uri, SimpleDraweeView sdv_view, BasePostprocessor postprocessor, int resizeWidth,
                            int resizeHeight, BaseControllerListener controllerListener) {
        // Only when both sizes are 0 is the view measured to take its size; a call like (300, 0)
        // skips measuring and ends with no resize.
        if (resizeHeight == 0 && resizeWidth == 0) {
            measureView(sdv_view);
            // If measureView returned early because the view has no layout params, these are
            // whatever the view last measured, possibly 0.
            resizeHeight = sdv_view.getMeasuredHeight();
            resizeWidth = sdv_view.getMeasuredWidth();
        }
        // Resizing is applied only when both sides are positive; for example, a measured size of
        // 200x0 yields null and the image decodes at full size.
        ResizeOptions resizeOptions = (resizeWidth > 0 && resizeHeight > 0) ? new ResizeOptions(resizeWidth,
                resizeHeight) : null;
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                .setPostprocessor(postprocessor)
                .setResizeOptions(resizeOptions)
                .setProgressiveRenderingEnabled(true)
                .setRotationOptions(RotationOptions.autoRotate())
                .build();

        // Passing the view's current controller as the old controller lets the builder reuse it
        // instead of allocating a fresh one on each load.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setControllerListener(controllerListener)
                .setOldController(sdv_view.getController())
                .setAutoPlayAnimations(true)
                .setTapToRetryEnabled(true)
                .build();

        sdv_view.setController(controller);

    }


    /**
     * 加载网络图片
     */
    public static void loadUrl(String imgUrl, SimpleDraweeView sdv_view, int resizeWidth, int resizeHeight,
                               BaseControllerListener controllerListener) {


        // The string goes straight to Uri.parse, so the scheme in imgUrl decides how the pipeline
        // fetches it.
        Uri url = Uri.parse(imgUrl);
        load(url, sdv_view, null, resizeWidth, resizeHeight, controllerListener);

    }

    /**
     * 加载File文件
     */
    public static void loadFile(String pathFile, SimpleDraweeView sdv_view,
                                BasePostprocessor postprocessor, int resizeWidth, int resizeHeight,
                                BaseControllerListener controllerListener) {
        Uri uri = getFileUri(pathFile);
        load(uri, sdv_view, postprocessor, resizeWidth, resizeHeight, controllerListener);
    }


    /**
     * 加载一个资源文件，按图片原始尺寸或屏幕宽度设置view的宽高
     */
    public static void loadRes2(Context context, SimpleDraweeView sdv_view, int res, boolean fullScreenWidth) {
        // Only bounds are decoded here, so options carries outWidth and outHeight but no bitmap.
        BitmapFactory.Options options = getPictureWidthAndHeight(context, res);
        int width;
        int height;
        if (fullScreenWidth) {
            width = getScreenWidth(context);
            // Keeps the drawable's aspect ratio at screen width; for example, a 400x300 drawable
            // on a 1080-pixel screen gives 1080x810.
            height = (options.outHeight * width) / options.outWidth;
        } else {
            width = options.outWidth;
            height = options.outHeight;
        }
        // The explicit width and height keep load from measuring the view, and they become its
        // resize target.
        loadRes(res, sdv_view, null, width, height, null);
        // Layout params are replaced only for RelativeLayout, FrameLayout or LinearLayout parents;
        // under any other parent the view keeps its current size.
        if (sdv_view.getParent() instanceof RelativeLayout) {
            sdv_view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        } else if (sdv_view.getParent() instanceof FrameLayout) {
            sdv_view.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        } else if (sdv_view.getParent() instanceof LinearLayout) {
            sdv_view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        }
    }

    public static void loadRes(int res, SimpleDraweeView sdv_view,
                               BasePostprocessor postprocessor, int resizeWidth,
                               int resizeHeight, BaseControllerListener controllerListener) {
        load(getResUri(res), sdv_view, postprocessor, resizeWidth, resizeHeight, controllerListener);
    }


    /**
     * 加载一个资源文件
     */
    public static void loadRes(SimpleDraweeView sdv_view, int res, int resizeWidth, int resizeHeight) {
        load(getResUri(res), sdv_view, null, resizeWidth, resizeHeight, null);
    }


    /**
     * 重新计算SimpleDraweeView的宽高度
     */
    public static void measureView(View child) {
        // Without layout params there is nothing to measure against, so the view is left as it is.
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp == null) {
            return;
        }
        int childWidthSpec;
        // A positive pixel size is measured exactly; MATCH_PARENT and WRAP_CONTENT are negative
        // constants and fall through to UNSPECIFIED.
        if (lp.width > 0) {
            childWidthSpec = View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY);
        } else {
            childWidthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        int childHeightSpec;
        if (lp.height > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        // Fills the measured width and height that load reads right after this call.
        child.measure(childWidthSpec, childHeightSpec);
    }


    public static Uri getFileUri(File file) {
        return Uri.fromFile(file);
    }

    public static Uri getFileUri(String pathFile) {
        return Uri.fromFile(new File(pathFile));
    }

    /**
     * Fresco's res scheme takes the resource id as its path.
     */
    public static Uri getResUri(int resPath) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("res").path(String.valueOf(resPath)).build();
        return Uri.parse("res:///" + resPath);
    }


    /**
     * 清理磁盘缓存
     */
    public static void clearDiskCache() {
        // Removes all entries from the pipeline's disk caches; decoded bitmaps already in memory
        // stay.
        Fresco.getImagePipeline().clearDiskCaches();
    }

    /**
     * 清理指定url的缓存
     */
    public static void clearCacheByUrl(String url) {
        // Evicts only the disk entry for this Uri; a bitmap already cached in memory for it can
        // still be shown.
        Fresco.getImagePipeline().evictFromDiskCache(Uri.parse(url));
    }

    /**
     * 清理所有和fresco相关的缓存
     */
    public static void clear() {

        // Needs init to have run, because the pipeline comes from Fresco's global state.
        ImagePipeline imagePipeline = Fresco.getImagePipeline();

        // Memory caches are cleared before the disk caches, and clearCaches then clears the
        // pipeline's caches once more.
        imagePipeline.clearMemoryCaches();

        imagePipeline.clearDiskCaches();

        imagePipeline.clearCaches();

    }


    /**
     * 获取图片宽高度
     */
    public static BitmapFactory.Options getPictureWidthAndHeight(Context context, int drawableId) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeResource allocates no pixels and only fills in the
        // size fields.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), drawableId, options);
        return options;
    }

    /**
     * Returns the width in pixels of the default display, read from a fresh DisplayMetrics.
     */
    private static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }


    /**
     * Every callback here has an empty body; statistics reach it only through init, which passes
     * an instance to the pipeline config.
     */
    public static class MyImageCacheStatsTracker implements ImageCacheStatsTracker {

        @Override
        public void onBitmapCacheHit(CacheKey cacheKey) {

        }

        @Override
        public void onBitmapCacheMiss() {

        }

        @Override
        public void onMemoryCacheHit(CacheKey key) {

        }

        @Override
        public void onStagingAreaHit(CacheKey key) {

        }

        @Override
        public void onStagingAreaMiss() {

        }

        @Override
        public void onMemoryCacheMiss() {

        }

        @Override
        public void onDiskCacheHit() {

        }

        @Override
        public void onDiskCacheMiss() {

        }

        @Override
        public void onDiskCacheGetFail() {

        }

        @Override
        public void registerBitmapMemoryCache(CountingMemoryCache<?, ?> bitmapMemoryCache) {

        }

        @Override
        public void registerEncodedMemoryCache(CountingMemoryCache<?, ?> encodedMemoryCache) {

        }

        @Override
        public void onBitmapCachePut() {

        }

        @Override
        public void onMemoryCachePut() {

        }
    }


}
