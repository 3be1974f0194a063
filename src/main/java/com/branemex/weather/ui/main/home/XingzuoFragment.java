/*
 * Shows one constellation's star ratings and texts (general, love, work, money) for a chosen
 * period, with a list of articles, a horizontal strip of the other constellations and a feed ad.
 * The owner passes data in through setDetailBean and setStarTitle before onLazyBindView runs. That
 * method fills the date line, the article list and the star rows and texts for the period chosen
 * by starPosition, then starts two asynchronous loads: the constellation strip and the ad. Every
 * step of onLazyBindView sits in one try block, so a failure at any step skips all later steps,
 * including both loads. Tapping the open-all view swaps the collapsed section for the expanded
 * one.
 */
package com.branemex.weather.ui.main.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.soldetec.commonlibrary.divider.HorizontalDividerItemDecoration;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.branemex.weather.R;
import com.branemex.weather.constans.TTAdManagerHolder;
import com.branemex.weather.entity.XingZuoBean;
import com.branemex.weather.entity.XingZuoDetailBean;
import com.branemex.weather.entity.ZixunListInfo;
import com.branemex.weather.manager.PageSwitcher;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.adapter.XingZuoYunSiAdapter;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.TimeFormate;
import com.branemex.weather.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class XingzuoFragment extends BaseFragment {

    /**
     * Vertical article list, filled from detailBean's zx entries.
     */
    @BindView(R.id.list_weather_tools)
    RecyclerView recyclerView;

    /**
     * Backing list shared with adapterWeatherLife, so a click position from the adapter indexes
     * straight into it.
     */
    private List<ZixunListInfo> listWeatherLife = new ArrayList<>();
    private ZixunContentAdapter adapterWeatherLife;

    @BindView(R.id.ll_zongheyunshi)
    LinearLayout llZongHeYunshi;
    @BindView(R.id.ll_aiqingyunshi)
    LinearLayout llAiQingYunshi;
    @BindView(R.id.ll_shiyexueye)
    LinearLayout llShiYeXueYe;
    @BindView(R.id.ll_caifuyunshi)
    LinearLayout llCaiFuYunShi;

    @BindView(R.id.tvzonghe_yunsi_close)
    TextView tvZongheYunsiClose;

    @BindView(R.id.ll_open)
    LinearLayout llOpen;
    @BindView(R.id.ll_close)
    LinearLayout llClose;

    @BindView(R.id.tv_week_date)
    TextView tvWeekDate;

    @BindView(R.id.ll_zongheyunshi_c)
    LinearLayout llZongHeYunshiC;
    @BindView(R.id.ll_aiqingyunshi_c)
    LinearLayout llAiQingYunshiC;
    @BindView(R.id.ll_shiyexueye_c)
    LinearLayout llShiYeXueYeC;
    @BindView(R.id.ll_caifuyunshi_c)
    LinearLayout llCaiFuYunShiC;

    @BindView(R.id.tv_zonghe)
    TextView tvZongheC;
    @BindView(R.id.tv_aiqing)
    TextView tvAiQingC;
    @BindView(R.id.tv_shiyexueye)
    TextView tvShiyeXueyeC;
    @BindView(R.id.tv_caifu)
    TextView tvCaifuC;

    @BindView(R.id.rv_xingzuo)
    RecyclerView rvXingZuo;

    /**
     * Source of every value shown; must be set before onLazyBindView, otherwise the first access
     * to it throws and the catch skips the rest of the setup.
     */
    private XingZuoDetailBean detailBean;

    /**
     * Host for the single ad image; cleared and refilled each time an ad loads.
     */
    @BindView(R.id.frame_adview)
    FrameLayout container;

    public XingzuoFragment() {
    }

    /**
     * Returns a fresh fragment with no data; setDetailBean and setStarTitle must be called on it
     * before it binds its views.
     */
    public static XingzuoFragment getInstance() {
        return new XingzuoFragment();
    }

    public void setDetailBean(XingZuoDetailBean detailBean) {
        this.detailBean = detailBean;
    }

    /**
     * Period selector: 0 day, 1 tomorrow, 2 week, 3 month, 4 year. Any other value fills no
     * ratings or texts, but the article list and both loads still run.
     */
    private int starPosition;

    public void setStarTitle(int starPosition) {
        this.starPosition = starPosition;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_xingzuo;
    }


    @Override
    public void onBindView() {
        // Fills the @BindView fields from the inflated root; every view access in onLazyBindView
        // depends on this having run first.
        ButterKnife.bind(this, mRootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLazyBindView() {

        try {
            String timeMinutes = "", timestr3 = "MM/dd", timestr4 = "MM月dd日";
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH counts from 0, hence the +1: for 5 March it returns 2, so the text
            // starts as "3/5".
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            timeMinutes = month + "/" + day;
            // Turns the numeric month/day string into the MM月dd日 pattern by parsing it with MM/dd.
            timeMinutes = TimeFormate.timeStringToTimeString(timeMinutes, timestr3, timestr4);
            String week = TimeFormate.getWeek(System.currentTimeMillis());
            tvWeekDate.setText(timeMinutes + " " + week);

            // Each article gets is_ad "0" and listtype "1" before the adapter is built, so every
            // row goes to the adapter with the same values for both. If getZx() is null, the loop
            // throws and the rest of the setup is skipped.
            for (ZixunListInfo zixunListInfo : detailBean.getZx()) {
                zixunListInfo.setIs_ad("0");
                zixunListInfo.setListtype("1");
                listWeatherLife.add(zixunListInfo);
            }
            adapterWeatherLife = new ZixunContentAdapter(listWeatherLife);
            adapterWeatherLife.setContext(mActivity);
            adapterWeatherLife.setZiXunList(true);
            adapterWeatherLife.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads from listWeatherLife rather than the adapter; this works because the
                    // adapter was built on this same list.
                    ZixunListInfo childlistmodels = listWeatherLife.get(position);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("ZIXUNID", childlistmodels.getId());
                    mBundle.putString("ZIXUNTITLE", childlistmodels.getTitle());
                    // The picture address travels under the ZIXUNURL key; XingzuoFrom tells the
                    // target page where the call came from.
                    mBundle.putString("ZIXUNURL", childlistmodels.getPicture());
                    mBundle.putBoolean("XingzuoFrom", true);
                    PageSwitcher.switchToPage(mActivity, 35, mBundle);
                }
            });

            MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(mActivity);
            myLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(myLinearLayoutManager);
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                    .color(getResources().getColor(R.color.line_divede_color_light))
                    .size(2)
                    .build());
            recyclerView.setAdapter(adapterWeatherLife);
            // Nested scrolling is off, so this list moves with its scrolling parent instead of
            // scrolling by itself.
            recyclerView.setNestedScrollingEnabled(false);
            if (starPosition == 0) {//今日
                XingZuoDetailBean.XzBean.DataBean.DayBean dayBean = detailBean.getXz().getData().getDay();
                // Integer.parseInt throws on an empty or non-numeric star field; the outer catch
                // then skips the texts, the constellation strip and the ad. Arguments go in
                // summary, work, money, love order to match setYunShiData's signature.
                setYunShiData(Integer.parseInt(dayBean.getSummary_star()), Integer.parseInt(dayBean.getWork_star()), Integer.parseInt(dayBean.getMoney_star()), Integer.parseInt(dayBean.getLove_star()));
                // The zongheyunsi string resource wraps the general text for the collapsed line;
                // the expanded section shows the raw text in tvZongheC.
                String txt = mActivity.getResources().getString(R.string.zongheyunsi, dayBean.getGeneral_txt());
                tvZongheYunsiClose.setText(txt);
                tvZongheC.setText(dayBean.getGeneral_txt());
                tvAiQingC.setText(dayBean.getLove_txt());
                tvShiyeXueyeC.setText(dayBean.getWork_txt());
                tvCaifuC.setText(dayBean.getMoney_txt());
            } else if (starPosition == 1) {//明日
                XingZuoDetailBean.XzBean.DataBean.TomorrowBean tomorrowBean = detailBean.getXz().getData().getTomorrow();
                setYunShiData(Integer.parseInt(tomorrowBean.getSummary_star()), Integer.parseInt(tomorrowBean.getWork_star()), Integer.parseInt(tomorrowBean.getMoney_star()), Integer.parseInt(tomorrowBean.getLove_star()));
                String txt2 = mActivity.getResources().getString(R.string.zongheyunsi, tomorrowBean.getGeneral_txt());
                tvZongheYunsiClose.setText(txt2);
                tvZongheC.setText(tomorrowBean.getGeneral_txt());
                tvAiQingC.setText(tomorrowBean.getLove_txt());
                tvShiyeXueyeC.setText(tomorrowBean.getWork_txt());
                tvCaifuC.setText(tomorrowBean.getMoney_txt());
            } else if (starPosition == 2) {//本周运势
                XingZuoDetailBean.XzBean.DataBean.WeekBean weekBean = detailBean.getXz().getData().getWeek();
                setYunShiData(Integer.parseInt(weekBean.getSummary_star()), Integer.parseInt(weekBean.getWork_star()), Integer.parseInt(weekBean.getMoney_star()), Integer.parseInt(weekBean.getLove_star()));
                String txt3 = mActivity.getResources().getString(R.string.zongheyunsi, weekBean.getGeneral_txt());
                tvZongheYunsiClose.setText(txt3);
                tvZongheC.setText(weekBean.getGeneral_txt());
                tvAiQingC.setText(weekBean.getLove_txt());
                tvShiyeXueyeC.setText(weekBean.getWork_txt());
                tvCaifuC.setText(weekBean.getMoney_txt());
            } else if (starPosition == 3) {//本月运势
                XingZuoDetailBean.XzBean.DataBean.MonthBean monthBean = detailBean.getXz().getData().getMonth();
                setYunShiData(Integer.parseInt(monthBean.getSummary_star()), Integer.parseInt(monthBean.getWork_star()), Integer.parseInt(monthBean.getMoney_star()), Integer.parseInt(monthBean.getLove_star()));
                String txt4 = mActivity.getResources().getString(R.string.zongheyunsi, monthBean.getGeneral_txt());
                tvZongheYunsiClose.setText(txt4);
                tvZongheC.setText(monthBean.getGeneral_txt());
                tvAiQingC.setText(monthBean.getLove_txt());
                tvShiyeXueyeC.setText(monthBean.getWork_txt());
                tvCaifuC.setText(monthBean.getMoney_txt());
            } else if (starPosition == 4) {//本年运势
                XingZuoDetailBean.XzBean.DataBean.YearBean yearBean = detailBean.getXz().getData().getYear();
                setYunShiData(Integer.parseInt(yearBean.getSummary_star()), Integer.parseInt(yearBean.getWork_star()), Integer.parseInt(yearBean.getMoney_star()), Integer.parseInt(yearBean.getLove_star()));
                String txt5 = mActivity.getResources().getString(R.string.zongheyunsi, yearBean.getGeneral_txt());
                tvZongheYunsiClose.setText(txt5);
                tvZongheC.setText(yearBean.getGeneral_txt());
                tvAiQingC.setText(yearBean.getLove_txt());
                tvShiyeXueyeC.setText(yearBean.getWork_txt());
                tvCaifuC.setText(yearBean.getMoney_txt());
            }

            // Runs only after the ratings succeed, so a bad star value also means no constellation
            // strip.
            initXingZuoYunsi();

            loadCSJAdBottom();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws each rating as that many star icons, each with a 5 dp right margin, in both the
     * collapsed row and its C (expanded) counterpart. For example, summary_star 3 adds three stars
     * to llZongHeYunshi and three to llZongHeYunshiC. A count of 0 or less adds nothing. Rows are
     * not cleared first, so each call adds to the stars already there.
     */
    private void setYunShiData(int summary_star, int work_star, int money_star, int love_star) {
        for (int i = 0; i < summary_star; i++) {
            ImageView imageView = new ImageView(mActivity);
            imageView.setImageResource(R.drawable.xingzuo_ico_star);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = DisplayUtil.dp2px(mActivity, 5.0F);
            imageView.setLayoutParams(params);
            llZongHeYunshi.addView(imageView);
        }


        for (int i = 0; i < love_star; i++) {
            ImageView imageView = new ImageView(mActivity);
            imageView.setImageResource(R.drawable.xingzuo_ico_star);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = DisplayUtil.dp2px(mActivity, 5.0F);
            imageView.setLayoutParams(params);
            llAiQingYunshi.addView(imageView);
        }

        for (int i = 0; i < work_star; i++) {
            ImageView imageView = new ImageView(mActivity);
            imageView.setImageResource(R.drawable.xingzuo_ico_star);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = DisplayUtil.dp2px(mActivity, 5.0F);
            imageView.setLayoutParams(params);
            llShiYeXueYe.addView(imageView);
        }

        for (int i = 0; i < money_star; i++) {
            ImageView imageView = new ImageView(mActivity);
            imageView.setImageResource(R.drawable.xingzuo_ico_star);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = DisplayUtil.dp2px(mActivity, 5.0F);
            imageView.setLayoutParams(params);
            llCaiFuYunShi.addView(imageView);
        }

        // The same four counts are drawn a second time into the C rows, so the expanded section
        // shows the same ratings as the collapsed one.
        for (int i = 0; i < summary_star; i++) {
            ImageView imageView = new ImageView(mActivity);
            imageView.setImageResource(R.drawable.xingzuo_ico_star);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = DisplayUtil.dp2px(mActivity, 5.0F);
            imageView.setLayoutParams(params);
            llZongHeYunshiC.addView(imageView);
        }

        for (int i = 0; i < love_star; i++) {
            ImageView imageView = new ImageView(mActivity);
            imageView.setImageResource(R.drawable.xingzuo_ico_star);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = DisplayUtil.dp2px(mActivity, 5.0F);
            imageView.setLayoutParams(params);
            llAiQingYunshiC.addView(imageView);
        }

        for (int i = 0; i < work_star; i++) {
            ImageView imageView = new ImageView(mActivity);
            imageView.setImageResource(R.drawable.xingzuo_ico_star);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = DisplayUtil.dp2px(mActivity, 5.0F);
            imageView.setLayoutParams(params);
            llShiYeXueYeC.addView(imageView);
        }

        for (int i = 0; i < money_star; i++) {
            ImageView imageView = new ImageView(mActivity);
            imageView.setImageResource(R.drawable.xingzuo_ico_star);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = DisplayUtil.dp2px(mActivity, 5.0F);
            imageView.setLayoutParams(params);
            llCaiFuYunShiC.addView(imageView);
        }
    }

    /**
     * One-way toggle: shows llOpen and hides llClose; no handler here switches back.
     */
    @OnClick({R.id.ll_open_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_open_all:
                llOpen.setVisibility(View.VISIBLE);
                llClose.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Requests the full constellation list with an empty parameter map and shows every entry
     * except the current one as a horizontal strip. The request is asynchronous, so the strip
     * appears after onLazyBindView returns.
     */
    private void initXingZuoYunsi() {
        DataManager authDataManager = new DataManager();
        HashMap<String, String> map = new HashMap<>();
        HttpOnNextListener httpOnNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(String response, String resultCount) {
                //移除自己的星座
                List<XingZuoBean> xzlistmodels = JSONArray.parseArray(response, XingZuoBean.class);
                // Removes only the first entry whose name contains the current constellation's
                // name. The break right after remove is needed because continuing the for-each
                // over a list changed in the loop would throw ConcurrentModificationException.
                for (XingZuoBean xzbean : xzlistmodels) {
                    String xzname = detailBean.getXz().getName();
                    if (xzbean.getName().contains(xzname)) {
                        xzlistmodels.remove(xzbean);
                        break;
                    }
                }
                MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(mActivity);
                myLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvXingZuo.setLayoutManager(myLinearLayoutManager);
                XingZuoYunSiAdapter adapter = new XingZuoYunSiAdapter(mActivity, R.layout.item_horoscope_item2, xzlistmodels);
                adapter.setTextColor("#FF0FA2EF");
                rvXingZuo.setAdapter(adapter);

                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The clicked bean is read from the item view's tag, not from the
                        // position, so the cast relies on the adapter storing the bean there.
                        XingZuoBean xingZuoBean = (XingZuoBean) view.getTag();
                        ARouter.getInstance().build("/ui/ConstellationDetailActivity").withSerializable("xingzuobean", xingZuoBean).navigation();
                        // Finishing the host activity means the opened detail screen replaces this
                        // one instead of stacking above it.
                        mActivity.finish();
                    }
                });
                rvXingZuo.setNestedScrollingEnabled(false);
            }

            @Override
            public void onError(ApiException e) {
            }
        };
        authDataManager.getConstellationConstella(mActivity, map, httpOnNextListener);
    }

    /**
     * Requests up to three feed ads, with a 690×388 accepted image size, and shows one of them as
     * a tappable image in container. Any failure leaves the container as it was.
     */
    private void loadCSJAdBottom() {
        String adid = "YOUR_CSJ_AD_CODE_ID";
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adid)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(690, 388)
                .setAdCount(3)
                .build();

        //请求广告
        TTAdManagerHolder.init(mActivity);
        // The ad manager is initialised right before use, so this method does not depend on an
        // earlier setup call.
        TTAdManagerHolder.getTTAdNative(mActivity).loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                try {
                    // Picks one ad at random: with three ads returned, nextInt(3) yields an index
                    // from 0 to 2.
                    TTFeedAd ad = ads.get(new Random().nextInt(ads.size()));
                    ImageView imageView = new ImageView(mActivity);
                    // Full width and a fixed 220 dp height; FIT_XY then stretches the image to
                    // that box whatever its aspect ratio.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(mActivity, 220.0F));
                    imageView.setLayoutParams(params);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Shows only the first image of the ad; if its image list is empty, get(0)
                    // throws and the catch leaves the container untouched.
                    Glide.with(mActivity).load(ad.getImageList().get(0).getImageUrl()).error(R.drawable.login_logo).into(imageView);
                    // Clearing first keeps a repeated load from stacking a second ad image under
                    // the first.
                    container.removeAllViews();
                    container.addView(imageView);
                    //可以被点击的view, 也可以把convertView放进去意味整个广告区域可被点击
                    List<View> clickViewList = new ArrayList<>();
                    // The whole container is registered as clickable, so a tap anywhere on the ad
                    // counts as an ad click; the creative list stays empty.
                    clickViewList.add(container);
                    //触发创意广告的view（点击下载或拨打电话）
                    List<View> creativeViewList = new ArrayList<>();
                    ad.registerViewForInteraction(container, clickViewList, creativeViewList, new TTNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {
                        }

                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                        }

                        @Override
                        public void onAdShow(TTNativeAd ad) {
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
