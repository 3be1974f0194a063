package com.branemex.weather.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;

import com.branemex.weather.manager.ActivityWeatherSkip;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * View 工具类
 */
public class ViewUtil {

    /**
     * wnlCode stays -1 until isCalendarAvilible finds the calendar package and stores its
     * versionCode here. calendarJudge reads it to pick the activity class, so the check must run
     * first.
     */
    public static int wnlCode=-1;

    /**
     * 0.设置背景
     *
     * @param view       view
     * @param background background
     */
    public static void setViewBackground(View view, Drawable background) {
        // setBackground exists only from Jelly Bean (API 16). Older releases need the deprecated
        // setBackgroundDrawable.
        if (SDKCompat.hasJellyBean()) {
            view.setBackground(background);
        } else {
            view.setBackgroundDrawable(background);
        }
    }

    /**
     * 设置背景
     *
     * @param view       view
     * @param resBackgroundId resBackgroundId
     */
    public static void setViewBackground(View view, int resBackgroundId) {
        Drawable background = view.getContext().getResources().getDrawable(resBackgroundId);
        setViewBackground(view, background);
    }

    /**
     * 1.View 是否显示
     *
     * @param view view
     * @return 是否显示
     */
    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * 2.设置为可见
     *
     * @param view view
     */
    public static void setViewVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 3.设置为不可见
     *
     * @param view view
     */
    public static void setViewGone(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * 3.设置为不可见 但占空间
     *
     * @param view view
     */
    public static void setViewInvisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * 4.释放 资源 图片释放 ImageView 设置背景图
     *
     * @param imageView imageView
     */
    public static void releaseImageDrawable(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            // Detaches the drawable's callback so it no longer refers back to the view before the
            // view lets go of it.
            drawable.setCallback(null);
        }
        imageView.setImageDrawable(null);

        // Passing null also clears the background through the API-level switch.
        setViewBackground(imageView, null);
    }

    /**
     * 5.释放 资源 图片释放
     *
     * @param layoutLatout view
     */
    public static void releaseLayoutDrawable(View layoutLatout) {
        if (layoutLatout == null) {
            return;
        }
        Drawable backgroundDrawable = layoutLatout.getBackground();
        if (backgroundDrawable != null) {
            backgroundDrawable.setCallback(null);
        }
        setViewBackground(layoutLatout, null);
    }

    /***
     * 6.简单的findViewById 无空指针异常检查
     *
     * @param <V> 必须是view的子类
     * @return 注意 这里可能返回null 简单的封装
     */
    public static <V> V findView(Activity activity, int viewId) {
        // The cast to V is unchecked. A wrong type only fails with ClassCastException where the
        // caller assigns the result.
        return (V) activity.findViewById(viewId);
    }

    /***
     * 7.简单的findViewById 无空指针异常检查
     *
     * @param <V> 必须是view的子类
     * @return 注意 这里可能返回null 简单的封装
     */
    public static <V> V findView(View container, int viewId) {
        return (V) container.findViewById(viewId);
    }

    /***
     * 8.简单的findViewById 无空指针异常检查 绑定 onclick
     *
     * @param onClickListener onClickListener
     * @param <V>             必须是view的子类
     * @return 找到的 view
     */
    public static <V> V findViewAttachOnclick(Activity activity, int viewId
            , View.OnClickListener onClickListener) {
        View view = activity.findViewById(viewId);
        // Throws NullPointerException when the id is not found, because the listener is set before
        // returning.
        view.setOnClickListener(onClickListener);
        return (V) view;
    }

    /***
     * 9.简单的findViewById 无空指针异常检查  绑定 onclick
     *
     * @param onClickListener onClickListener
     * @param <V>             必须是view的子类
     * @return 找到的 view
     */
    public static <V> V findViewAttachOnclick(View container,
                                              int viewId, View.OnClickListener onClickListener) {
        View view = container.findViewById(viewId);
        view.setOnClickListener(onClickListener);
        return (V) view;
    }

    /***
     * 10.RecyclerView 是否 手指拖动到顶部
     *
     * @return true 拖动到顶部
     */
    public static boolean isScrollTop(RecyclerView recyclerView) {
        // A null view or one with no children counts as at the top. Otherwise the first attached
        // child must be the first adapter item and must not sit above the top edge.
        return recyclerView == null || recyclerView.getChildCount() <= 0
                || (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) == 0
                && recyclerView.getChildAt(0).getTop() >= 0);
    }

    /***
     * 11.ListView 是否 手指拖动到顶部
     *
     * @return true 拖动到顶部
     */
    public static boolean isScrollTop(ListView listView) {
        return listView == null || listView.getChildCount() <= 0
                || listView.getChildAt(0).getTop() >= 0;
    }

    /***
     * 12.ExpandableListView 是否 手指拖动到顶部
     *
     * @return true 拖动到顶部
     */
    public static boolean isScrollTop(ExpandableListView elv) {
        return elv == null || elv.getChildCount() <= 0
                || elv.getChildAt(0).getTop() >= 0;
    }

    /**
     * 13.ScrollView 是否滚动 到顶部
     *
     * @return true 已经到顶部
     */
    public static boolean isScrollTop(ScrollView scrollView) {
        // A null ScrollView counts as at the top.
        return scrollView == null || scrollView.getScrollY() <= 0;
    }

    /**
     * 14.视图切换  简单的封装
     *
     * @param view   vi
     * @param toggle 是否显示
     */
    public static void toggleView(View view, boolean toggle) {
        if (toggle) {
            setViewVisible(view);
        } else {
            setViewGone(view);
        }
    }


    /**
     * 15.隐藏软件盘
     *
     * @param view View
     * @param ctx  context
     */
    public static void hiddenInputKeyboard(View view, Context ctx) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 打开万年历：已安装则启动应用，否则打开网页
     */
    public static void calendarJudge(Activity activity, int adverType, boolean isBack) {
        if(!isCalendarAvilible(activity)){
            // When the app is absent, adverType 1 opens the calendar home page with isBack forced
            // to false. Any other value opens the page for today's year, month and day and passes
            // isBack through.
            if (adverType == 1) {
                ActivityWeatherSkip.SkipUrlType(activity, "http://calendar.example/", "1", "民间万年历", false);
            } else {
                String year = TimeFormate.getYear(System.currentTimeMillis());
                String month = TimeFormate.getMonth(System.currentTimeMillis());
                String day = TimeFormate.getDay(System.currentTimeMillis());
                Logger.e("日期"+"====="+"年："+year+" 月："+month+"日："+day);
                ActivityWeatherSkip.SkipUrlType(activity, "http://calendar.example/index/huangli?y="+year+"&m="+month+"&d="+day, "1", "民间万年历", isBack);
            }
        }else{
            String cal;
            // Version code 13 and above is started through the ui.activity class. Lower codes,
            // including the initial -1, use the activity class without ui.
            if(wnlCode>=13) {
                cal="com.wapu.calendar.app.ui.activity.WelcomeActivity";
            }else {
                cal = "com.wapu.calendar.app.activity.WelcomeActivity";

            }
            // The intent names both package and class. If that class does not exist in the
            // installed version, startActivity throws ActivityNotFoundException.
            Intent intent=new Intent(Intent.ACTION_VIEW);
            intent.setClassName("com.wapu.calendar.app", cal);
            activity.startActivity(intent);


        }

    }


    /**
     * Scans every installed package and stops at the first match. As a side effect it stores the
     * match's versionCode in wnlCode. When the package is absent it returns false and leaves
     * wnlCode unchanged.
     */
    public static boolean isCalendarAvilible(Context ctx){
        boolean isExist=false;
        List<PackageInfo> packages = ctx.getPackageManager().getInstalledPackages(0);
        if(packages!=null) {
            for (int i = 0; i < packages.size(); i++) {
                String packageName = packages.get(i).packageName;
                if (packageName.equals("com.wapu.calendar.app")) {
                    isExist = true;
                    wnlCode=packages.get(i).versionCode;
                    break;
                }
            }
        }
        return isExist;
    }

}
