/*
 * A RelativeLayout that draws an animated weather scene. It reuses six ImageViews from an inflated
 * layout and adds full-size particle views (rain, hail, snow, haze, sand storm, night) into one
 * content container. Callers pass an external weather type and a day/night flag to
 * setChangeWeatherView, which maps the type to an internal state code. A new code fades the
 * container out over 300 ms, tears down images, animators, particle views and the lightning timer,
 * builds the scene for that code, then fades back in. The thunder scene loops through an animator
 * listener, a Timer and a weakly held Handler, all gated by the isCancelLight flag that the
 * teardown sets.
 */
package weather.branemex.com.weatheranimation;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.soldetec.commonlibrary.util.BitMapUtil;
import com.soldetec.commonlibrary.util.DpUtil;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import weather.branemex.com.weatheranimation.View.night.FineNightView;
import weather.branemex.com.weatheranimation.View.rainView.HailView;
import weather.branemex.com.weatheranimation.View.rainView.RainView;
import weather.branemex.com.weatheranimation.View.snowView.SnowView;

/**
 * @Description 天气动画view
 */
public class WeatherAnimationView extends RelativeLayout {
    /**
     * Used for inflating, resource lookups and Glide; init casts it to Activity to read the screen
     * size.
     */
    private Context mContext;
    /**
     * Container whose alpha is faded during a switch, and to which the particle views are added
     * and from which they are removed.
     */
    private RelativeLayout weatherContent;
    /**
     * 上一个天气状态
     */
    private int oldWeatherState = -1;

    // 较短时长
    private long animationTime = 300;
    // 获取屏幕分辨率相关
    private int screenWidth = -1;
    private int screenHeight = -1;

    /**
     * Carriers 1 and 2 hold the scrolling foreground strip. Carrier 3 holds a knockout background,
     * a third cloud or the first lightning bolt, and carrier 4 holds the second bolt. The sun
     * views hold the disc and its halo.
     */
    private ImageView img_weather_1, img_weather_2, img_weather_3, img_weather_4, img_sun_1, img_sun_2;
    /**
     * Each particle field points at the instance added by the current state, or at the one last
     * removed; init6View removes whichever are non-null before a new state adds fresh ones.
     */
    private RainView rainView;
    private FineNightView fineNightView;
    private HailView hailView;
    private SnowView snowView;
    private SnowView sandStormView;
    private SnowView hazeView;
    private Animation Tanimation3;
    /**
     * Flash animators for img_weather_3 and img_weather_4, inflated for each thunder scene and
     * nulled by stopAnimation.
     */
    private Animator LightAnimator1;
    private Animator LightAnimator2;
    // 闪电动画销毁标志
    private boolean isCancelLight = true;
    private Animation translateAnimation1;
    private Animation translateAnimation2;
    /**
     * sunAnimator1 rotates the halo; 2 fades it out and 3 fades it in, both started from 1's
     * update listener.
     */
    private ObjectAnimator sunAnimator1;
    private ObjectAnimator sunAnimator2;
    private ObjectAnimator sunAnimator3;
    private long sunRotationTime;
    private long alphaTime;
    /**
     * Endless horizontal drift of the third cloud in the cloudy scene.
     */
    private ObjectAnimator animatorThirdlyCloudy;
    /**
     * Fade-in created by each removeAndAddNewView call and started from the fade-out's end
     * listener, which reads this field at that moment.
     */
    private ObjectAnimator animation2;
    /**
     * One-shot timer that re-triggers the first bolt 8 s after each flash; created lazily and
     * cancelled and nulled in init6View.
     */
    private TimerTask mTask;
    private Timer mTimer;
    /**
     * 0 for day, 1 for night; -1 until the first setChangeWeatherView call.
     */
    private int currentTime = -1;

    /**
     * All three constructors run the same init, so a view built from XML and one built in code are
     * set up alike.
     */
    public WeatherAnimationView(Context context) {
        super(context);
        init(context);
    }

    public WeatherAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WeatherAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * @Description 初始化
     */
    private void init(Context context) {
        // The child views are looked up before the Activity cast. If the context is not an
        // Activity, the ClassCastException is caught here with the views found and both screen
        // sizes left at -1.
        try {
            mContext = context;
            // With attachToRoot true the layout is added under this view and the returned root is
            // this view, so findViewById searches the inflated children.
            View root = LayoutInflater.from(mContext).inflate(R.layout.weather_layout, this, true);
            weatherContent = root.findViewById(R.id.weather_content);
            img_weather_1 = root.findViewById(R.id.img_weather_1);
            img_weather_2 = root.findViewById(R.id.img_weather_2);
            img_weather_3 = root.findViewById(R.id.img_weather_3);
            img_weather_4 = root.findViewById(R.id.img_weather_4);
            img_sun_1 = root.findViewById(R.id.img_sun_1);
            img_sun_2 = root.findViewById(R.id.img_sun_2);
            screenWidth = BitMapUtil.getScreenWidth((Activity) mContext);
            screenHeight = BitMapUtil.getScreenHeight((Activity) mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param weatherType 天气类型
     * @param currentTime 时间 "0"-白天, "1"-夜晚
     * @Description 设置天气view的变化
     */
    public void setChangeWeatherView(int weatherType, int currentTime) {
        // Stored before the duplicate check in setAnimation, so a day/night change with the same
        // mapped state is remembered but does not redraw the scene until the state changes.
        this.currentTime = currentTime;
        // Maps external types to internal codes: 4 becomes 3, 7 becomes 31, 18 becomes 2, and
        // unknown types become 0. Code 11 (type 17) has no branch in setWeatherState, so it only
        // clears the scene.
        switch (weatherType) {
            case 0:// 晴
                setAnimation(0);
                break;
            case 1:// 多云
                setAnimation(1);
                break;
            case 2:// 阴
                setAnimation(2);
                break;
            case 3:// 雨
            case 4:
            case 5:
            case 6:
                setAnimation(3);
                break;
            case 7://阵雨
                setAnimation(31);
                break;
            case 8://雷阵雨
                setAnimation(4);
                break;
            case 9:
                setAnimation(5);
                break;
            case 10:
                setAnimation(6);
                break;
            case 11:
            case 12:
            case 13:
                setAnimation(7);
                break;
            case 14:
                setAnimation(8);
                break;
            case 15:
                setAnimation(9);
                break;
            case 16:
                setAnimation(10);
                break;
            case 17:
                setAnimation(11);
                break;
            case 18:// 多云
                setAnimation(2);
                break;
            default:
                setAnimation(0);
                break;
        }
    }

    /**
     * @param toWeatherState 当前带切换的天气状态
     */
    private void setAnimation(int toWeatherState) {
        // oldWeatherState starts at -1 and every mapped code is 0 or more, so the first call
        // always switches.
        if (oldWeatherState == toWeatherState) return;
        // Recorded before the fade starts, so a repeat call during the 300 ms fade is dropped.
        oldWeatherState = toWeatherState;
        removeAndAddNewView(toWeatherState);
    }

    /**
     * @param weatherState 当前的天气状况
     */
    private void setWeatherState(int weatherState) {
        // Runs after init6View has cleared the scene, and each branch builds its state from
        // scratch. Sleet (8) layers the rain view over the snow scene because neither setup clears
        // the other.
        switch (weatherState) {
            case 0:// 晴
                setSunView();
                break;
            case 1:// 多云
                setOvercastView();
                break;
            case 2:// 阴
                setCloudyView();
                break;
            case 3:// 雨
                setRainView();
                break;
            case 4:
                setThunderRainView();
                break;
            case 5:// 雾
                setFogView();
                break;
            case 6:// 霾
                setHazeView();
                break;
            case 7:
                // 雪
                setSnowView();
                break;
            case 8:
                // 雨夹雪
                setSnowView();
                setRainView();
                break;
            case 9:
                setHailView();
                break;
            case 10:
                setStormView();
                break;
            case 31://阵雨
                addShower();
                break;
            default:
                break;
        }
    }

    /**
     * @Description 清空所有图片、动画和天气view
     */
    private void init6View() {
        // View animations started with startAnimation, such as the carrier strip's x translation,
        // are stopped before the images are cleared.
        img_sun_1.clearAnimation();
        img_sun_2 .clearAnimation();
        img_weather_1 .clearAnimation();
        img_weather_2 .clearAnimation();
        img_weather_3 .clearAnimation();
        img_weather_4 .clearAnimation();
        // The thunder scene hides views 3 and 4 until a flash, so they are made visible again for
        // states that reuse them.
        img_weather_3.setVisibility(VISIBLE);
        img_weather_4.setVisibility(VISIBLE);
        // Zero-size params plus no image leave each view taking no space until a state sizes it
        // again.
        setImgNull(img_sun_1);
        setImgNull(img_sun_2);
        setImgNull(img_weather_1);
        setImgNull(img_weather_2);
        setImgNull(img_weather_3);
        setImgNull(img_weather_4);
        stopAnimation();
        // Rain and hail get a stop call before removal; the other particle views are only removed.
        if (rainView != null) {
            rainView.stopRain();
            removeAnimView(weatherContent, rainView);
        }
        if (fineNightView != null) {
            removeAnimView(weatherContent, fineNightView);
        }
        if (hailView != null) {
            hailView.stopHailv();
            removeAnimView(weatherContent, hailView);
        }
        if (snowView != null) {
            removeAnimView(weatherContent, snowView);
        }
        if (sandStormView != null) {
            removeAnimView(weatherContent, sandStormView);
        }
        if (hazeView != null) {
            removeAnimView(weatherContent, hazeView);
        }
        // Once set, any runnable or message 11 already queued by the lightning loop reaches
        // startLight's check and does nothing.
        isCancelLight = true;
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        Log.i("xxq", "isCancelLight=" + isCancelLight);

        // A 1 ms alpha animator is started, cancelled and then ended. end() on the stopped
        // animator jumps to the final value, so both views end at full alpha whatever the
        // lightning animators left.
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(img_weather_3, "alpha", 0f, 1f).setDuration(1);
        objectAnimator3.start();
        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(img_weather_4, "alpha", 0f, 1f).setDuration(1);
        objectAnimator4.start();
        img_weather_3.clearAnimation();
        img_weather_4.clearAnimation();
        objectAnimator3.cancel();
        objectAnimator3.end();
        objectAnimator4.cancel();
        objectAnimator4.end();
    }

    /**
     * @Description 移除该view
     */
    private void removeAnimView(ViewGroup weatherContent, View view) {
        weatherContent.removeView(view);
    }

    /**
     * @Description 设置该img为空
     */
    private void setImgNull(ImageView imgWeather1) {
        imgWeather1.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
        imgWeather1.setImageResource(0);
    }

    /**
     * 设置冰雹view
     */
    private void setHailView() {
        // Hail uses the snow cloud strip and background; the new hail view replaces the field so
        // init6View can stop and remove it on the next switch.
        setBackgroundAndAnimation(R.drawable.snow_img_cloud_move, R.drawable.snow_bg_cloud);
        hailView = new HailView(mContext);
        weatherContent.addView(hailView);
        // MATCH_PARENT, so the particle view covers the whole content area.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        hailView.setLayoutParams(layoutParams);
    }

    private void setSnowView() {
        setBackgroundAndAnimation(R.drawable.snow_img_cloud_move, R.drawable.snow_bg_cloud);
        // A fresh SnowView each switch; the previous one was removed by init6View.
        snowView = new SnowView(getContext()).setSnowViewColor(getContext().getResources().getColor(R.color.snow_color));
        weatherContent.addView(snowView);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        snowView.setLayoutParams(layoutParams);
    }

    private void setStormView() {
        // A knockout of 0 skips setBackground, so img_weather_3 keeps the zero size set by
        // init6View; haze and fog do the same.
        setBackgroundAndAnimation(R.drawable.shachenbao_img_move, 0);
        // Same particle class as snow, recoloured and with its own radius and count: 40 particles
        // here against 20 for haze.
        sandStormView = new SnowView(getContext())
                .setSnowViewColor(getContext().getResources().getColor(R.color.storm_color))
                .setMinRadius(4)
                .setMaxRadius(1)
                .setSnowNumber(40);
        weatherContent.addView(sandStormView);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        sandStormView.setLayoutParams(layoutParams);
    }

    /**
     * Shower is the rain view over its own cloud strip and background, with the drop count set to
     * 50 after the view is added. The thunder scene builds on it.
     */
    private void addShower() {
        setBackgroundAndAnimation(R.drawable.shower_img_cloud_move, R.drawable.shower_bg_cloud);
        addRainView();
        rainView.setRainNumber(50);
    }

    /**
     * Plain rain adds only the particle view with no cloud strip, so the carriers stay empty
     * unless the snow setup ran first, as in sleet.
     */
    private void setRainView() {
        addRainView();
    }

    private void setHazeView() {
        setBackgroundAndAnimation(R.drawable.wumai_img_move, 0);
        hazeView = new SnowView(getContext())
                .setSnowViewColor(getContext().getResources().getColor(R.color.haze_color))
                .setMinRadius(1)
                .setMaxRadius(3)
                .setSnowNumber(20);
        weatherContent.addView(hazeView);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        hazeView.setLayoutParams(layoutParams);
    }

    /**
     * Fog is only the scrolling strip, with no particle view and no background.
     */
    private void setFogView() {
        setBackgroundAndAnimation(R.drawable.fog_img_move, 0);
    }

    /**
     * Builds on the shower scene, then takes over img_weather_3, which addShower had just given
     * the shower background, for the first bolt.
     */
    private void setThunderRainView() {
        addShower();
        // Each bolt view is sized to the picture dimensions reported by BitMapUtil. Bolt 1 sits 20
        // dp from the left and bolt 2 against the right edge.
        int[] bitmapWH = BitMapUtil.GetPictureDimens(mContext, R.drawable.thunder_img_lightning_1_strong);
        LayoutParams rl1 = new LayoutParams(bitmapWH[0], bitmapWH[1]);
        rl1.setMargins(DpUtil.dp2px(getContext(), 20), 0, 0, 0);
        img_weather_3.setLayoutParams(rl1);
        // Hidden until startLight makes it visible for a flash.
        img_weather_3.setVisibility(View.INVISIBLE);
        Glide.with(mContext).load(R.drawable.thunder_img_lightning_1_strong).into(img_weather_3);
        bitmapWH = BitMapUtil.GetPictureDimens(mContext, R.drawable.thunder_img_lightning_2_strong);
        LayoutParams rl = new LayoutParams(bitmapWH[0], bitmapWH[1]);
        rl.addRule(ALIGN_PARENT_RIGHT);
        img_weather_4.setLayoutParams(rl);
        img_weather_4.setVisibility(View.INVISIBLE);
        Glide.with(mContext).load(R.drawable.thunder_img_lightning_2_strong).into(img_weather_4);
        // The animators must exist before startLight, which skips a null one. initLightAnimation
        // also clears isCancelLight, which the teardown had set.
        initLightAnimation();
        startLight(1);
    }

    /**
     * @Description 闪电动画设置
     */
    private void initLightAnimation() {
        // Cleared here so startLight and the delayed callbacks run; init6View sets it back to stop
        // the loop.
        isCancelLight = false;
        LightAnimator1 = AnimatorInflater.loadAnimator(mContext, R.animator.light_animation);
        LightAnimator1.setTarget(img_weather_3);
        LightAnimator1.setInterpolator(new LinearInterpolator());
        // The cycle: bolt 1 ends, bolt 2 starts 1000 ms later, and 8000 ms after bolt 1 ended a
        // TimerTask asks the Handler to start bolt 1 again. Its end repeats the chain.
        LightAnimator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (LightAnimator2 != null) {
                    if (!isCancelLight) {
                        // The Handler binds to the thread running the listener. The flag is
                        // checked again when the runnable runs because a teardown can happen
                        // within that second.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isCancelLight) {
                                    startLight(2);
                                }
                            }
                        }, 1000);
                    }
                    // The TimerTask runs on the Timer's own thread, so it only sends message 11
                    // and lets the Handler call startLight on the thread that created it.
                    mTask = new TimerTask() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(11);
                        }
                    };
                    // The timer is reused across cycles and recreated only after init6View has
                    // cancelled and nulled it.
                    if (mTimer == null) {
                        mTimer = new Timer();
                    }
                    mTimer.schedule(mTask, 8000);
                }
            }
        });
        // The second bolt's listener only logs and schedules nothing, so the loop is driven only
        // from the end of the first bolt.
        LightAnimator2 = AnimatorInflater.loadAnimator(mContext, R.animator.light_animation2);
        LightAnimator2.setTarget(img_weather_4);
        LightAnimator2.setInterpolator(new LinearInterpolator());
        LightAnimator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                Log.i("xxq", "闪电2开始   isCancelLight=" + isCancelLight);
            }
        });
    }

    /**
     * Created during construction, so it is bound to the Looper of the thread that constructs the
     * view.
     */
    private MyFragmentHandler handler = new MyFragmentHandler(WeatherAnimationView.this);

    /**
     * Holds the view weakly so a queued message does not keep it reachable; a message arriving
     * after the view is collected is ignored.
     */
    static class MyFragmentHandler extends Handler {
        WeakReference<WeatherAnimationView> mFrag;

        MyFragmentHandler(WeatherAnimationView aFragment) {
            mFrag = new WeakReference<>(aFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            WeatherAnimationView theFrag = mFrag.get();
            int i = msg.what;
            // Only message 11, the lightning restart, is handled.
            if (i == 11 && theFrag != null) {
                theFrag.startLight(1);
            }
        }
    }

    /**
     * @param index 选择启动哪个闪电 1或2
     * @Description 开始闪电
     */
    public void startLight(int index) {
        // Public, but flashes only while the thunder scene is active; indexes other than 1 or 2 do
        // nothing.
        if (!isCancelLight) {
            if (index == 1) {
                img_weather_3.setVisibility(View.VISIBLE);
                if (LightAnimator1 != null) {
                    LightAnimator1.start();
                }
            } else if (index == 2) {
                img_weather_4.setVisibility(View.VISIBLE);
                if (LightAnimator2 != null) {
                    LightAnimator2.start();
                }
            }

        } else {
            Log.i("xxq", "已经取消闪电了");
        }
    }

    /**
     * Creates a fresh rain view each time and stores it so init6View can stop and remove it;
     * shower, thunder and sleet all come through here.
     */
    private void addRainView() {
        rainView = new RainView(mContext);
        weatherContent.addView(rainView);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rainView.setLayoutParams(layoutParams);
    }

    /**
     * Uses currentTime: 0 picks day art and 1 night art; any other value leaves only the
     * visibility change.
     */
    private void setCloudyView() {
        // 第3个云
        img_weather_3.setVisibility(View.VISIBLE);
        if (currentTime == 0) {// 白天
            setBackgroundAndAnimation(R.drawable.cloudy_img_cloud_1, 0);
            // The third cloud can use img_weather_3 because the knockout argument is 0 and
            // setBackground is skipped.
            setThirdlyCloudyView(img_weather_3, R.drawable.cloudy_img_cloud_2);
            setThirdlyCloudyViewAnimation(img_weather_3, R.drawable.cloudy_img_cloud_2);
        } else if (currentTime == 1) {// 夜晚
            setBackgroundAndAnimation(R.drawable.cloudy_night_img_cloud_1, 0);
            setThirdlyCloudyView(img_weather_3, R.drawable.cloudy_night_img_cloud_2);
            setThirdlyCloudyViewAnimation(img_weather_3, R.drawable.cloudy_night_img_cloud_2);
        }
    }

    private void setThirdlyCloudyViewAnimation(ImageView imgWeather3, int id) {
        int[] bitmapWH = BitMapUtil.GetPictureDimens(mContext, id);
        // Drifts from -screenWidth to the picture width over 150 s, then restarts. For example, on
        // a 1080 px screen with a 400 px cloud it covers 1480 px, about 9.9 px per second.
        animatorThirdlyCloudy = ObjectAnimator.ofFloat(imgWeather3, "translationX", -screenWidth, bitmapWH[0]);
        animatorThirdlyCloudy.setDuration(150000);
        animatorThirdlyCloudy.setRepeatCount(ValueAnimator.INFINITE);
        animatorThirdlyCloudy.setRepeatMode(ValueAnimator.RESTART);
        animatorThirdlyCloudy.start();
    }

    /**
     * Sizes the view to the picture's own size and loads it through Glide.
     */
    private void setThirdlyCloudyView(ImageView imgWeather3, int id) {
        int[] bitmapWH = BitMapUtil.GetPictureDimens(mContext, id);
        LayoutParams rl = new LayoutParams(bitmapWH[0], bitmapWH[1]);
        imgWeather3.setLayoutParams(rl);
        Glide.with(mContext).load(id).into(imgWeather3);
    }

    /**
     * A scrolling cloud strip over a knockout background, with no particle view.
     */
    private void setOvercastView() {
        setBackgroundAndAnimation(R.drawable.overcast_img_cloud_move, R.drawable.overcast_bg_cloud);
    }

    /**
     * @param imgForeground 前景图 需要做移动动画
     * @param imgKnockout   背景图 挖空
     * @Description 获取抠公式的图片的背景图尺寸，并设置层级关系 并开启动画
     */
    private void setBackgroundAndAnimation(int imgForeground, int imgKnockout) {
        // The same picture goes into both carrier views, and each is driven by its own translation
        // XML.
        setImgRes1And2(imgForeground, imgForeground);
        xTranslationCycle(img_weather_1, img_weather_2, R.anim.x_animation, R.anim.x_animation2);
        // A knockout of 0 means no background, leaving img_weather_3 for the scene to use or at
        // zero size.
        if (imgKnockout != 0) {
            setBackground(img_weather_3, imgKnockout);
        }
    }

    /**
     * @param imageView 将背景放大至屏幕一样宽
     */
    private void setBackground(ImageView imageView, int srcID) {
        imageView.setVisibility(View.VISIBLE);
        int[] bitmapWH = BitMapUtil.GetPictureDimens(mContext, srcID);
        // Scales the height by the picture's aspect ratio to fill the screen width. For example, a
        // 750x400 picture on a 1080 px screen gives 1080*400/750 = 576 px. Integer division
        // truncates, and the picture width must be non-zero.
        int bitmapHeight = screenWidth * bitmapWH[1] / bitmapWH[0];
        LayoutParams rl = new LayoutParams(screenWidth, bitmapHeight);
        imageView.setLayoutParams(rl);
        imageView.setImageResource(srcID);
    }

    private void setSunView() {
        // Only 0 selects the day sun; night and the initial -1 both get the night view.
        if (currentTime == 0) {// 白天
            setWhAndImage(img_sun_1, R.drawable.fine_img_sun);// 太阳
            setWhAndImage(img_sun_2, R.drawable.fine_img_halo);// 光环
            // Only the halo rotates and fades; the sun disc stays still.
            initSunAnimation(img_sun_2);
        } else {
            // 夜晚
            fineNightView = new FineNightView(getContext());
            weatherContent.addView(fineNightView);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            fineNightView.setLayoutParams(layoutParams);
        }
    }

    /**
     * @param imageView 设置该img宽高和图片
     */
    private void setWhAndImage(ImageView imageView, int resourceId) {
        int[] bitmapWH = BitMapUtil.GetPictureDimens(mContext, resourceId);
        LayoutParams rl = new LayoutParams(bitmapWH[0], bitmapWH[1]);
        imageView.setLayoutParams(rl);
        imageView.setImageResource(resourceId);
    }

    /**
     * @param toWeatherState 需要切换到的天气状态
     * @Description 淡出原来的天气，切换后再淡入新的天气
     */
    private void removeAndAddNewView(int toWeatherState) {
        // Fade-out of the whole container over animationTime. The new scene is built only in its
        // end callback, so the old one is never cleared while still visible.
        ObjectAnimator animation1 = ObjectAnimator.ofFloat(weatherContent, "alpha", 1f, 0f).setDuration(animationTime);
        animation1.setInterpolator(new LinearInterpolator());
        animation1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 清空原来动画
                init6View();
                // 显示现在的天气背景图
                setWeatherState(toWeatherState);
                // Starts whichever fade-in the latest call stored in animation2.
                animation2.start();

            }
        });
        animation1.start();
        // Assigned after the fade-out starts; the end callback comes later, by which time the
        // field is set.
        animation2 = ObjectAnimator.ofFloat(weatherContent, "alpha", 0f, 1f).setDuration(animationTime);
        animation2.setInterpolator(new LinearInterpolator());
    }

    /**
     * @Description 将2方图片作为栽体 赋值宽高和图片
     */
    private void setImgRes1And2(int resID, int resBgID) {
        // Each carrier spans the screen width and takes its own picture's height.
        int[] bitmapWH = BitMapUtil.GetPictureDimens(mContext, resID);
        LayoutParams rl = new LayoutParams(screenWidth, bitmapWH[1]);
        img_weather_1.setLayoutParams(rl);
        bitmapWH = BitMapUtil.GetPictureDimens(mContext, resBgID);
        rl = new LayoutParams(screenWidth, bitmapWH[1]);
        img_weather_2.setLayoutParams(rl);
        img_weather_1.setImageResource(resID);
        img_weather_2.setImageResource(resBgID);
    }

    private void initSunAnimation(View view) {
        sunRotationTime = 12000;
        // 12 * 12000 / 48 = 3000 ms, a quarter of the rotation period.
        alphaTime = 12 * sunRotationTime / 48;
        // The halo turns 0 to 120 degrees every 12 s and snaps back on restart. The fade-out from
        // 90 degrees covers the last 30 of 120 degrees, exactly 3000 ms, so the halo is
        // transparent when it jumps back and fades in again from 0.
        sunAnimator1 = ObjectAnimator.ofFloat(view, "rotation", 0.0f, 120F).setDuration(sunRotationTime);
        sunAnimator1.setInterpolator(new LinearInterpolator());
        sunAnimator1.setRepeatCount(ValueAnimator.INFINITE);
        sunAnimator1.setRepeatMode(ValueAnimator.RESTART);
        sunAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The angle is truncated to an int, so a trigger fires on any frame in [0,1) or
                // [90,91); the isRunning checks stop later frames in that range from restarting a
                // fade.
                int r = (int) ((float) animation.getAnimatedValue());
                if (r == 0) {
                    if (!sunAnimator3.isRunning()) {
                        sunAnimator3.start();
                    }
                }
                if (r == 90) {
                    if (!sunAnimator2.isRunning()) {
                        sunAnimator2.start();
                    }
                }
            }
        });

        // Created after the listener is registered but before sunAnimator1.start(), so the
        // listener never sees them null on the first frame.
        sunAnimator2 = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(alphaTime);
        sunAnimator2.setInterpolator(new LinearInterpolator());
        sunAnimator3 = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(alphaTime);
        sunAnimator3.setInterpolator(new LinearInterpolator());
        sunAnimator1.start();

    }

    /**
     * @param view1    需要移动的view
     * @param view2    需要移动的第二个view
     * @param xmlId    需要移动的xml文件一
     * @param xmlId2   需要移动的xml文件二
     */
    private void xTranslationCycle(View view1, View view2, int xmlId, int xmlId2) {
        // 1.获取动画
        translateAnimation1 = AnimationUtils.loadAnimation(mContext, xmlId);
        translateAnimation1.setInterpolator(new LinearInterpolator());
        view1.startAnimation(translateAnimation1);
        translateAnimation1.start();
        translateAnimation2 = AnimationUtils.loadAnimation(mContext, xmlId2);
        translateAnimation2.setInterpolator(new LinearInterpolator());
        view2.startAnimation(translateAnimation2);
        translateAnimation2.start();
    }

    /**
     * @Description 停止所有动画
     */
    private void stopAnimation() {
        // Each animator is ended, cancelled and nulled, so the null checks in startLight and the
        // lightning listener treat it as gone.
        if (sunAnimator1 != null) {
            sunAnimator1.end();
            sunAnimator1.cancel();
            sunAnimator1 = null;
        }
        if (sunAnimator2 != null) {
            sunAnimator2.end();
            sunAnimator2.cancel();
            sunAnimator2 = null;
        }
        if (sunAnimator3 != null) {
            sunAnimator3.end();
            sunAnimator3.cancel();
            sunAnimator3 = null;
        }
        if (translateAnimation1 != null) {
            translateAnimation1.cancel();
            translateAnimation1 = null;
        }

        if (translateAnimation2 != null) {
            translateAnimation2.cancel();
            translateAnimation2 = null;
        }
        if (Tanimation3 != null) {
            Tanimation3.cancel();
            Tanimation3 = null;
        }
        if (translateAnimation1 != null) {
            translateAnimation1.cancel();
            translateAnimation1 = null;
        }

        if (translateAnimation2 != null) {
            translateAnimation2.cancel();
            translateAnimation2 = null;
        }
        if (Tanimation3 != null) {
            Tanimation3.cancel();
            Tanimation3 = null;
        }
        // Ending LightAnimator1 runs its end listener while LightAnimator2 is still set and
        // isCancelLight is still false. The delayed runnable re-checks the flag, and init6View
        // cancels the timer afterwards.
        if (LightAnimator1 != null) {
            LightAnimator1.end();
            LightAnimator1.cancel();
            LightAnimator1 = null;
        }
        if (LightAnimator2 != null) {
            LightAnimator2.end();
            LightAnimator2.cancel();
            LightAnimator2 = null;
        }
        // The infinite cloud drift is ended here because it would otherwise keep animating
        // img_weather_3 into later scenes.
        if (animatorThirdlyCloudy != null) {
            animatorThirdlyCloudy.end();
            animatorThirdlyCloudy.cancel();
            animatorThirdlyCloudy = null;
        }
    }
}
