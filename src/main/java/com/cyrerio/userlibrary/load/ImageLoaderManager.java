/*
 * Wraps Glide so that screens can load images into an ImageView with one static call. Sources can
 * be a URL, a resource id or name, a Bitmap or a BitmapDrawable, and the result can be plain,
 * rounded, circular or shown with a progress bar. The many overloads funnel into a few request
 * builders: Bitmap defaults become Drawables, missing defaults become fixed or random drawables,
 * and a zero radius becomes defaultCircle. The only shared state is the static builder from init,
 * which is read only by the two private disk-cache setters.
 */
package com.cyrerio.userlibrary.load;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.soldetec.commonlibrary.custom.XCRoundImageView;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.cyrerio.userlibrary.R;
import com.cyrerio.userlibrary.utils.BitmapUtil;
import com.cyrerio.userlibrary.utils.ToastUtil;
import com.cyrerio.userlibrary.utils.ViewUtil;

import java.util.Random;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 图片加载工具类
 *
 */
public class ImageLoaderManager {
    /**
     * Set by init and read only by the private cache setters, so init must run before either of
     * them or they throw NullPointerException.
     */
    private static GlideBuilder glideBuilder;
    /**
     * Corner radius, in pixels, that the rounding methods use when the caller passes 0.
     */
    private static int defaultCircle = 20;
    /**
     * The seven drawables from which the three-argument displayImageByUrl picks one at random; the
     * bound passed to nextInt there must stay equal to this array's length.
     */
    private static int[] defultImage = new int[]{R.drawable.five, R.drawable.four,
            R.drawable.one, R.drawable.sex, R.drawable.sex_57,
            R.drawable.three, R.drawable.two};

    public static void init(Context context) {
        glideBuilder = new GlideBuilder(context);
    }


    /**
     * Swaps the builder's disk cache for one kept in the app's private cache directory, named
     * cacheName and limited to maxSize bytes.
     */
    private static void setInternalCacheDiskCache(String cacheName, int maxSize, Context context) {
        InternalCacheDiskCacheFactory internalCacheDiskCacheFactory = new InternalCacheDiskCacheFactory(context, cacheName, maxSize);
        glideBuilder.setDiskCache(internalCacheDiskCacheFactory);
    }

    /**
     * Same as the internal variant, but the cache lives in the external cache directory.
     */
    private static void setExternalCacheDiskCache(String cacheName, int maxSize, Context context) {
        ExternalCacheDiskCacheFactory externalCacheDiskCacheFactory = new ExternalCacheDiskCacheFactory(context, cacheName, maxSize);
        glideBuilder.setDiskCache(externalCacheDiskCacheFactory);
    }

    /**
     * 根据网络地址从缓存或者网络中获取图片
     *
     * @param mContext
     * @param imageview
     * @param url
     */
    public static void displayImageByUrl(Context mContext, ImageView imageview, String url, Bitmap defaultBitmap) {
        // Turns the Bitmap into a Drawable and then follows the same path as the Drawable
        // overload.
        Drawable drawable = BitmapUtil.bitmap2Drawable(defaultBitmap);

        displayImageByUrl(mContext, imageview, url, drawable);
    }

    /**
     * 根据网络地址从缓存或者网络中获取图片
     *
     * @param mContext
     * @param imageview
     * @param url
     */
    public static void displayImageByUrl(Context mContext, ImageView imageview, String url, Drawable defaultDrawable) {
        // Null or empty URL is loaded as a null model, so the view drops its old image and shows
        // the fallback.
        if (url != null && url.equals("")) {
            url = null;
        }
        // One drawable serves three roles: the placeholder while loading, the error image on
        // failure and the fallback when url is null.
        Glide.with(mContext).load(url)
                .error(defaultDrawable)
                .placeholder(defaultDrawable)
                .fallback(defaultDrawable)
                .into(imageview);
    }

    /**
     * 根据网络地址从缓存或者网络中获取图片，失败时显示随机默认图
     *
     * @param mContext
     * @param imageview
     * @param url
     */
    public static void displayImageByUrl(Context mContext, ImageView imageview, String url) {
        Random random = new Random();
        // nextInt(7) returns 0 to 6, so for example 3 selects the fourth entry, R.drawable.sex.
        int r = random.nextInt(7);
        displayImageByUrl(mContext, imageview, url, defultImage[r]);
    }

    /**
     * 根据网络地址从缓存或者网络中获取图片
     *
     * @param mContext
     * @param imageview
     * @param url
     */
    public static void displayImageByUrls(Context mContext, ImageView imageview, String url) {
        // Same as the int overload, with the small fail icon fixed as the error image.
        displayImageByUrl(mContext, imageview, url, R.drawable.ico_fail_small);
    }

    /**
     * 根据网络地址从缓存或者网络中获取图片
     *
     * @param mContext
     * @param imageview
     * @param url
     */
    public static void displayImageByUrl(Context mContext, ImageView imageview, String url, int defaultImg) {
        // Sets only an error image with a cross-fade; unlike the Drawable overload, empty strings
        // are not turned into null here.
        Glide.with(mContext).load(url).
                crossFade().error(defaultImg)
                .into(imageview);

    }

    /**
     * 根据网络地址获取图片（不使用缓存），加载期间显示进度条
     *
     * @param mContext
     * @param imageview
     * @param url
     */
    public static void displayImageByUrl(final Context mContext, final ImageView imageview, final CircleProgressBar progressBar, String url) {
        Random random = new Random();
        int r = random.nextInt(7);
        // Skipping both the memory and disk caches forces every call to fetch the URL again.
        Glide.with(mContext)
                .load(url)
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new GlideDrawableImageViewTarget(imageview) {
                    // super must run first so that the target still shows the error drawable; the
                    // bar is then hidden and a long toast reports the failure.
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        ViewUtil.gone(progressBar);
                        ToastUtil.toastLong(mContext, "图片加载失败");
                    }

                    // Shows the bar once Glide starts the request; super sets the placeholder on
                    // the view.
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        ViewUtil.visible(progressBar);
                    }

                    // super puts the loaded image into the view, and only then is the bar hidden.
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        ViewUtil.gone(progressBar);
                    }
                });
    }

    /**
     * 根据网络地址从缓存或者网络中获取圆角图片
     *
     * @param mContext
     * @param imageview
     * @param url
     */
    public static void displayRoundImageByUrl(Context mContext, ImageView imageview, String url) {
        // Uses the launcher icon as placeholder and error image, and defaultCircle as the radius.
        displayRoundImageByUrl(mContext, imageview, url, R.drawable.ic_launcher);
    }

    /**
     * 根据网络地址从缓存或者网络中获取圆角图片
     *
     * @param mContext
     * @param imageview
     * @param url
     */
    public static void displayRoundImageByUrl(Context mContext, ImageView imageview, String url, int defaultImg) {
        displayRoundImageByUrl(mContext, imageview, url, defaultImg, defaultCircle);
    }

    /**
     * 根据网络地址从缓存或者网络中获取圆角图片，gif 图不做圆角处理
     *
     * @param mContext
     * @param imageview
     * @param url
     */
    public static void displayRoundImageByUrl(Context mContext, ImageView imageview, String url, int defaultImg, int circle) {
        // Only exactly 0 is replaced; for example, circle 0 becomes 20, while 5 or a negative
        // value passes through unchanged.
        if (circle == 0) {
            circle = defaultCircle;
        }
        // For XCRoundImageView the same rounding applies but without animation, where other views
        // get a cross-fade.
        if (imageview instanceof XCRoundImageView) {
            Glide.with(mContext)
                    .load(url)
                    .bitmapTransform(new RoundedCornersTransformation(Glide.get(mContext).getBitmapPool(), circle, 0))
                    .dontAnimate()
                    .error(defaultImg)
                    .placeholder(defaultImg)
                    .into(imageview);
        } else {
            // Matches any URL whose text ends in "gif", case-sensitive. asBitmap decodes just the
            // first frame, which is shown without rounding or cross-fade. isEmpty guards against a
            // null url before endsWith is called.
            if (!TextUtils.isEmpty(url) && url.endsWith("gif")) {
                Glide.with(mContext).load(url).asBitmap()
                        .error(defaultImg)
                        .placeholder(defaultImg)
                        .into(imageview);
            } else {
                Glide.with(mContext)
                        .load(url)
                        .bitmapTransform(new RoundedCornersTransformation(Glide.get(mContext).getBitmapPool(), circle, 0))
                        .crossFade()
                        .error(defaultImg)
                        .placeholder(defaultImg)
                        .into(imageview);
            }
        }
    }

    /**
     * Rounds a local resource the same way as the URL path, with no GIF check and always with a
     * cross-fade.
     */
    public static void displayRoundImageByResource(Context mContext, ImageView imageview, int newResId, int defaultImg, int circle) {
        if (circle == 0) {
            circle = defaultCircle;
        }
        Glide.with(mContext)
                .load(newResId)
                .bitmapTransform(new RoundedCornersTransformation(Glide.get(mContext).getBitmapPool(), circle, 0))
                .crossFade()
                    .error(defaultImg)
                    .placeholder(defaultImg)
                    .into(imageview);
    }

    /**
     * 根据网络地址从缓存或者网络中获取圆形图片
     *
     * @param mContext
     * @param imageview
     * @param url
     */
    public static void displayCircleImageByUrl(Context mContext, ImageView imageview, String url, int defaultImg) {
        // Crops to a circle from the shared bitmap pool; the two branches differ only in
        // dontAnimate versus crossFade.
        if (imageview instanceof XCRoundImageView) {
            Glide.with(mContext)
                    .load(url)
                    .bitmapTransform(new CropCircleTransformation(Glide.get(mContext).getBitmapPool()))
                    .dontAnimate()
                    .error(defaultImg)
                    .placeholder(defaultImg)
                    .into(imageview);
        } else {
            Glide.with(mContext)
                    .load(url)
                    .bitmapTransform(new CropCircleTransformation(Glide.get(mContext).getBitmapPool()))
                    .crossFade()
                    .error(defaultImg)
                    .placeholder(defaultImg)
                    .into(imageview);
        }
    }

    /**
     * 加载 bitmapDrawable 类型图片
     *
     * @param mContext
     * @param imageview
     * @param bitmapDrawable
     * @param bitmap
     */
    public static void displayImageByBitmapDrawable(Context mContext, ImageView imageview, BitmapDrawable bitmapDrawable, Bitmap bitmap) {
        // Converts the Bitmap default to a Drawable and delegates to the Drawable overload.
        Drawable defaultBitmap = BitmapUtil.bitmap2Drawable(bitmap);
        displayImageByBitmapDrawable(mContext, imageview, bitmapDrawable, defaultBitmap);
    }

    /**
     * 加载 bitmapDrawable 类型图片
     *
     * @param mContext
     * @param imageview
     * @param bitmapDrawable
     */
    public static void displayImageByBitmapDrawable(Context mContext, ImageView imageview, BitmapDrawable bitmapDrawable, Drawable defaultDrawable) {
        // The drawable is encoded to bytes so that Glide loads it as a byte-array model; no
        // placeholder is set, and the fallback covers a null byte array.
        byte[] bytes = BitmapUtil.Drawable2Bytes(bitmapDrawable);
        Glide.with(mContext).load(bytes)
                .error(defaultDrawable)
                .fallback(defaultDrawable)
                .into(imageview);
    }

    /**
     * 加载 bitmapDrawable 类型图片
     *
     * @param mContext
     * @param imageview
     * @param bitmapDrawable
     */
    public static void displayImageByBitmapDrawable(Context mContext, ImageView imageview, BitmapDrawable bitmapDrawable) {
        // Uses the launcher icon as the error and fallback image.
        displayImageByBitmapDrawable(mContext, imageview, bitmapDrawable, R.drawable.ic_launcher);
    }

    /**
     * 加载 bitmapDrawable 类型图片
     *
     * @param mContext
     * @param imageview
     * @param bitmapDrawable
     */
    public static void displayImageByBitmapDrawable(Context mContext, ImageView imageview, BitmapDrawable bitmapDrawable, int defaultImg) {
        // Same byte-array path as the Drawable overload, with resource ids for the error and
        // fallback images.
        byte[] bytes = BitmapUtil.Drawable2Bytes(bitmapDrawable);
        Glide.with(mContext).load(bytes)
                .error(defaultImg)
                .fallback(defaultImg)
                .into(imageview);
    }

    /**
     * 加载 Drawable 类型图片
     *
     * @param mContext
     * @param imageview
     */
    public static void displayImageByDrawable(Context mContext, ImageView imageview, Drawable drawable) {
        // Sets the drawable directly, without Glide, so a pending Glide request on this view is
        // not cancelled and can later replace it.
        imageview.setImageDrawable(drawable);
    }

    /**
     * 将资源图片设置为背景
     *
     * @param mContext
     * @param imageview
     * @param resId
     */
    public static void displayImageByDrawable(Context mContext, ImageView imageview, int resId) {
        // Sets the background rather than the image source, so any image already set on the view
        // stays drawn on top.
        imageview.setBackgroundResource(resId);
    }

    /**
     * 根据资源名称和类型加载图片
     *
     * @param mContext
     * @param imageview
     * @param defType
     * @param imageName
     */
    public static void displayImageByResource(Context mContext, ImageView imageview, String defType, String imageName) {
        // getIdentifier looks the name up in the app's own package and returns 0 when nothing
        // matches; for example, defType "drawable" with imageName "two" resolves R.drawable.two.
        int imageid = mContext.getResources().getIdentifier(imageName, defType, mContext.getPackageName());

        imageview.setImageResource(imageid);
    }


}
