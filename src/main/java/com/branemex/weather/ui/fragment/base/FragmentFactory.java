/*
 * Maps integer screen-type codes to new fragment instances and can keep one instance per code in a
 * SparseArray, so repeated requests for a screen return the same object. getFragment checks the
 * cache first when asked to, otherwise builds through a switch, and writes the result back only
 * when caching was requested. removeFragment, getFragmentFromCache and clearCache manage that same
 * array. Codes with no case, or whose case only breaks, yield null. Access to the cache is
 * unsynchronized.
 */
package com.branemex.weather.ui.fragment.base;

import android.util.SparseArray;

import com.soldetec.commonlibrary.base.BaseFragment;
import com.branemex.weather.ui.fragment.MineV2Fragment;
import com.branemex.weather.ui.fragment.map.MapNewFragment;
import com.branemex.weather.ui.main.ZixunDetailFragment;
import com.branemex.weather.ui.main.home.HomeModuleOrderSettingFragment;
import com.branemex.weather.ui.main.home.InformationNavigationFragment;
import com.branemex.weather.ui.main.mine.BindPhoneFragment;
import com.branemex.weather.ui.main.mine.FastLoginFragment;
import com.branemex.weather.ui.main.mine.FeedbackFragment;
import com.branemex.weather.ui.main.mine.ForgetPWFragment;
import com.branemex.weather.ui.main.mine.HWYuYingSettingFragment;
import com.branemex.weather.ui.main.mine.LoginFragment;
import com.branemex.weather.ui.main.mine.NewPushFragment;
import com.branemex.weather.ui.main.mine.NotificationFragment;
import com.branemex.weather.ui.main.mine.RecommendAppFragment;
import com.branemex.weather.ui.main.mine.RegisterFragment;
import com.branemex.weather.ui.main.mine.RemindCityFragment;
import com.branemex.weather.ui.main.mine.SetPasswordFragment;
import com.branemex.weather.ui.main.mine.TripartiteRegisterFragment;
import com.branemex.weather.ui.main.mine.VersionUpdateFragment;
import com.branemex.weather.ui.main.scenic.ScenicV2Fragment;

public class FragmentFactory {
    /**
     * 首页-天气
     */
    public final static int FRAGMENT_TYPE_WEATHER = 0x0001;
    /**
     * 首页-生活
     */
    public final static int FRAGMENT_TYPE_LIFE = 0x0002;
    /**
     * 首页-地毯图
     */
    public final static int FRAGMENT_TYPE_MAP = 0x0003;
    /**
     * 首页-我的
     */
    public final static int FRAGMENT_TYPE_MINE = 0x0004;
    /**
     * 周四两日
     */
    public final static int FRAGMENT_TYPE_WEATHER_DETAIL = 0x0005;
    /**
     * This code has a switch case that only breaks, so getFragment returns null for it.
     */
    public final static int FRAGMENT_TYPE_TEST = 0x0006;
    /**
     * 登录
     */
    public final static int FRAGMENT_TYPE_LOGIN = 0x0008;
    /**
     * 通知
     */
    public final static int FRAGMENT_TYPE_NOTIFICATION = 0x0009;
    /**
     *反馈
     */
    public final static int FRAGMENT_TYPE_FEEDBACK = 0x000A;
    /**
     *忘记密码
     */
    public final static int FRAGMENT_TYPE_FORGETPW = 0x000B;
    /**
     * 主题设置
     */
    public final static int FRAGMENT_TYPE_THEME = 0x000C;
    /**
     *个人AI助手
     */
    public final static int FRAGMENT_TYPE_ASSISTANT = 0x000D;
    /**
     * 城市管理
     */
    public final static int FRAGMENT_TYPE_CITY = 0x000E;
    /**
     * 版本
     */
    public final static int FRAGMENT_TYPE_VERSION = 0x000F;
    /**
     * 快捷登录
     */
    public final static int FRAGMENT_TYPE_FAST_LOGIN = 0x0011;
    /**
     * 绑定手机号
     */
    public final static int FRAGMENT_TYPE_BIND_PHONE = 0x0012;
    /**
     * 用户设置密码
     */
    public final static int FRAGMENT_TYPE_USER_SET_PASSWORD = 0x0013;
    /**
     * This shares the value 0x0013 with FRAGMENT_TYPE_USER_SET_PASSWORD. Passing it to getFragment
     * therefore builds a SetPasswordFragment and uses the same cache slot.
     */
    public static final int FRAGMENT_TYPE_GUIDE_THIRD = 0x0013;
    /**
     * 气象提醒
     */
    public final static int FRAGMENT_TYPE_REMIND = 0x0014;

    /**
     * 主题皮肤
     */
    public static final int FRAGMENT_TYPE_SKIN = 0x0015;
    /**
     * 第三方账号注册
     */
    public static final int FRAGMENT_TYPE_REGISTER_TRIPARTITE = 0x0016;

    /**
     * Decimal 24 is 0x18, which does not match any of the hex codes above. The switch matches it
     * like any other code.
     */
    public static final int FRAGMENT_TYPE_MODULE_ORDER_SETTING = 24;


    //注册
    public final static int FRAGMENT_TYPE_REGISTER = 0x0007;
    /**
     * 空气质量指数
     */
    public final static int FRAGMENT_TYPE_AQI = 0x1000;
    /**
     * 0x1000 + 0x300 = 0x1300 (4864). Both AQI codes reach a case that only breaks.
     */
    public static final int FRAGMENT_TYPE_AQI_RANK = FRAGMENT_TYPE_AQI + 0x300;
    /**
     * 全国紫外线图完整详情路由
     */
    public static final int URBAN_AIR_QUALITY = 17;
    /**
     * 消息推送
     */
    public static final int FRAGMENT_TYPE_PUSH_MESSAGE = 0x1901;
    /**
     * 应用推荐
     */
    public static final int FRAGMENT_TYPE_RECOMMENDAPP = 0x1902;

    /**
     * 版本更新
     */
    public static final int FRAGMENT_TYPE_VERSION_UPDATE = 0x1903;

    /**
     * 华为语音设置
     */
    public static final int FRAGMENT_TYPE_YUYING_SETTING = 0x1904;

    /**
     * 线上天气直播
     */
    public static final int FRAGMENT_TYPE_WEATHER_TEST = 0x1900;

    /**
     * 资讯页面
     */
    public static final int FRAGMENT_TYPE_HOME_INFORMATION = 34;
    /**
     * 资讯详情
     */
    public static final int FRAGMENT_TYPE_HOME_ZIXUN_DETAIL = FRAGMENT_TYPE_HOME_INFORMATION + 1;
    /**
     * 天气预警  任务卡片
     */
    public static final int FRAGMENT_TYPE_MAP_WEATHER = FRAGMENT_TYPE_HOME_INFORMATION + 2;
    /**
     * 景点比数
     */
    public static final int FRAGMENT_TYPE_HOME_BISHU = FRAGMENT_TYPE_HOME_INFORMATION + 3;

    /**
     * The cache is keyed by type code. A key may map to null, because getFragment stores whatever
     * the switch produced.
     */
    private SparseArray<BaseFragment> mFragmentCache;


    public FragmentFactory() {
        mFragmentCache = new SparseArray<>();
    }

    /**
     * Returns a fragment for type, or null when no case creates one. With isNeedCache false, a new
     * instance is built on every call and the cache is neither read nor written. With true, a
     * cached non-null instance is returned before anything is constructed.
     */
    public BaseFragment getFragment(int type, boolean isNeedCache) {
        BaseFragment fragment = null;

        if (isNeedCache) {
            fragment = mFragmentCache.get(type);
            // A cached null counts as a miss, so the switch runs again. For example, calling
            // getFragment(FRAGMENT_TYPE_LOGIN, true) twice builds LoginFragment once and returns
            // the same object the second time. getFragment(FRAGMENT_TYPE_MAP, true) stores null
            // each time.
            if (fragment != null) {
                return fragment;
            }
        }


        // Cases that end in break without an assignment, and codes with no case at all, leave
        // fragment null.
        switch (type) {
            // These three home codes get no fragment from this factory.
            case FRAGMENT_TYPE_WEATHER:
            case FRAGMENT_TYPE_LIFE:
            case FRAGMENT_TYPE_MAP:
                break;
            case FRAGMENT_TYPE_MINE:
                fragment = MineV2Fragment.newInstance();
                break;
            case FRAGMENT_TYPE_TEST:
                break;
            case FRAGMENT_TYPE_LOGIN:
                fragment = LoginFragment.newInstance();
                break;
            case FRAGMENT_TYPE_NOTIFICATION:
                fragment = NotificationFragment.newInstance();
                break;
            case FRAGMENT_TYPE_REGISTER:
                fragment = RegisterFragment.newInstance();
                break;
            case FRAGMENT_TYPE_FEEDBACK:
                fragment = FeedbackFragment.newInstance();//反馈
                break;
            case FRAGMENT_TYPE_FORGETPW:
                fragment = ForgetPWFragment.newInstance();//改密码
                break;
            case FRAGMENT_TYPE_FAST_LOGIN:
                fragment = FastLoginFragment.newInstance();
                break;
            case FRAGMENT_TYPE_BIND_PHONE:
                fragment = BindPhoneFragment.newInstance();
                break;
            case FRAGMENT_TYPE_USER_SET_PASSWORD:
                fragment = SetPasswordFragment.newInstance();
                break;
            case FRAGMENT_TYPE_REMIND:
                fragment = RemindCityFragment.newInstance();
                break;
            case FRAGMENT_TYPE_AQI:
            case FRAGMENT_TYPE_AQI_RANK:
                break;
            case FRAGMENT_TYPE_WEATHER_DETAIL:
                break;
            case FRAGMENT_TYPE_REGISTER_TRIPARTITE:
                //第三方账号注册
                fragment = TripartiteRegisterFragment.newInstance();
                break;
            case FRAGMENT_TYPE_MODULE_ORDER_SETTING:
                //首页模块顺序设置
                fragment = HomeModuleOrderSettingFragment.newInstance();
                break;
            case FRAGMENT_TYPE_PUSH_MESSAGE://新版消息推送
                fragment = NewPushFragment.newInstance();
                break;
            case FRAGMENT_TYPE_HOME_INFORMATION://首页 --- 资讯页面
                fragment = InformationNavigationFragment.newInstance();
                break;
            case FRAGMENT_TYPE_HOME_ZIXUN_DETAIL:// 首页 -- 资讯详情页
                fragment = ZixunDetailFragment.newInstance();
                break;
            case FRAGMENT_TYPE_RECOMMENDAPP: //应用推荐
                fragment = RecommendAppFragment.newInstance();
                break;
            case FRAGMENT_TYPE_VERSION_UPDATE:
                fragment = VersionUpdateFragment.newInstance();
                break;
            case FRAGMENT_TYPE_YUYING_SETTING:
                fragment = HWYuYingSettingFragment.newInstance();
                break;
            // Code 36 maps to MapNewFragment, while FRAGMENT_TYPE_MAP (3) yields null.
            case FRAGMENT_TYPE_MAP_WEATHER://预警任务卡片
                fragment = MapNewFragment.newInstance();
                break;
            case FRAGMENT_TYPE_HOME_BISHU://景点比数
                // This fragment is created with its no-argument constructor instead of a
                // newInstance method.
                fragment = new ScenicV2Fragment();
                break;
        }


        // The store happens even when fragment is null, replacing any earlier entry for type.
        if (isNeedCache) {
            mFragmentCache.put(type, fragment);
        }

        return fragment;
    }

    /**
     * Drops the cached instance, so the next cached getFragment call for type builds a new one.
     * Nothing happens if type is not cached.
     */
    public void removeFragment(int type) {
        mFragmentCache.remove(type);
    }

    /**
     * Reads the cache without creating anything. It returns null both when type was never cached
     * and when null was cached.
     */
    public BaseFragment getFragmentFromCache(int type) {
        return mFragmentCache.get(type);
    }

    /**
     * Empties every slot. Fragments already handed out are not affected, but cached calls will no
     * longer return them.
     */
    public void clearCache() {
        mFragmentCache.clear();
    }
}
