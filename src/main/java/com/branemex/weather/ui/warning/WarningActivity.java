/*
 * Shows the weather warnings for one city as a list of cards, with the city name taken from the
 * launching intent's extras. onCreate sets up the light status bar and the title bar, builds the
 * adapter around alarmBeanList, then creates a WarningPresenter and asks it for the city's
 * warnings. Results come back through showData, which appends them to that same list, sorts it
 * newest first and refreshes the adapter. Tapping a card's share icon switches the card into its
 * share layout and opens a ShareDialog; dismissing the dialog switches it back. Title-bar taps
 * arrive in onClick.
 */
package com.branemex.weather.ui.warning;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.custom.XCRoundImageView;
import com.soldetec.commonlibrary.divider.HorizontalDividerItemDecoration;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.application.WeatherApplication;
import com.branemex.weather.entity.WarningBean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.ui.dialog.ShareDialog;
import com.branemex.weather.ui.warning.mvp.WarningContract;
import com.branemex.weather.ui.warning.mvp.WarningPresenter;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.TimeFormate;
import com.branemex.weather.util.WeatherUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WarningActivity extends BaseActivity implements WarningContract.WarningView
{
    /**
     * These view fields are filled in by WarningActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, so they are null before that.
     */
    TextView tvTitleMain;
    ImageView imgTitleRightOne;
    TextView mTvTitleRight;
    RecyclerView recyclerView;
    RelativeLayout titleBar;
    LinearLayout scenicMainLayout;
    /**
     * 15 dp converted to pixels once, when the class loads, using the application context; every
     * margin change on a card uses it.
     */
    private static final int margin = DisplayUtil.dp2px(WeatherApplication.getApplication(), 15);

    private WarningAdapter warningAdapter;
    private String cityName = "";
    /**
     * The adapter holds this same list instance, so it is changed in place and never replaced.
     */
    private List<WeatherInformationBean.AlarmnewsBean> alarmBeanList;
    private WarningContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_title_recycleview);
        // Binding has to come before the bar setup below, because addMarginTopEqualStatusBarHeight
        // works on titleBar.
        ButterKnife.bind(this);
        //改变状态栏颜色，变深色模式
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.addMarginTopEqualStatusBarHeight(titleBar);
        // The intent must carry extras, or getString is called on null and throws. A missing key
        // leaves cityName null, and the title then shows the text null.
        cityName = getIntent().getExtras().getString("cityName");
        // Created before initView because the adapter is built around this list.
        alarmBeanList = new ArrayList<>();
        initView();
        // initData runs last because showData needs warningAdapter, which initView creates.
        initData();
    }

    private void initView()
    {
        // The title is the city name directly followed by the warning string, with no separator.
        tvTitleMain.setText(String.format("%s%s", cityName, getResources().getString(R.string.warning)));
        mTvTitleRight.setVisibility(View.GONE);
        mTvTitleRight.setText("预警指南");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider color is transparent, so it only adds spacing between cards, not a visible
        // line.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.transparent)).size(1).build());
        warningAdapter = new WarningAdapter(this, alarmBeanList);
        // A blank 15 dp footer keeps the last card off the bottom edge.
        warningAdapter.addFooterView(initFootView());
        recyclerView.setAdapter(warningAdapter);
        warningAdapter.setListener(new WarningAdapter.onChildClickListener()
        {
            @Override
            public void ChildClick(View view,int position)
            {
                // view is the card root passed in by the adapter; ll_child_view is the inner block
                // whose bars and margins are swapped while sharing.
                final LinearLayout mView = view.findViewById(R.id.ll_child_view);
                // Swaps the normal bar for the share bar and gives the block a bottom margin, so
                // the card is in its share layout while the dialog holds it.
                mView.findViewById(R.id.rl_bar_1).setVisibility(View.GONE);
                mView.findViewById(R.id.ll_bar_2).setVisibility(View.VISIBLE);

                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) (mView).getLayoutParams();
                layoutParams.setMargins(margin, margin, margin, margin);
                // Changing the margins on the existing params object does not trigger a layout
                // pass by itself, so requestLayout is called to apply them.
                mView.requestLayout();

                ShareDialog shareDialog = new ShareDialog(WarningActivity.this, 5, view);
                shareDialog.showDialog();
                // On dismiss the normal bar comes back and the bottom margin returns to 0, undoing
                // the changes made before the dialog opened.
                shareDialog.getShareDialog().setOnDismissListener(new DialogInterface.OnDismissListener()
                {
                    @Override
                    public void onDismiss(DialogInterface dialog)
                    {
                        mView.findViewById(R.id.rl_bar_1).setVisibility(View.VISIBLE);
                        mView.findViewById(R.id.ll_bar_2).setVisibility(View.GONE);

                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) (mView).getLayoutParams();
                        layoutParams.setMargins(margin, margin, margin, 0);
                        mView.requestLayout();
                    }
                });
                MobclickAgent.onEvent(WarningActivity.this, "weather_weatherWarning_share.click");
            }
        });
    }

    /**
     * Inflates a detached card for one warning, already in its share layout: all four margins are
     * set, the normal bar is hidden and the share bar is shown. It fills the same fields as
     * WarningAdapter.convert, but formats the detail time with getStrTime_MDHM followed by 发布
     * instead of longFormatTime. The card uses scenicMainLayout only for its layout params and is
     * not attached to it.
     */
    private View shareView(WeatherInformationBean.AlarmnewsBean item)
    {
        View child = LayoutInflater.from(this).inflate(R.layout.item_warning, scenicMainLayout, false);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) (child).getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        child.requestLayout();
        child.findViewById(R.id.rl_bar_1).setVisibility(View.GONE);
        child.findViewById(R.id.ll_bar_2).setVisibility(View.VISIBLE);
        TextView tv_title = child.findViewById(R.id.item_warning_title);
        TextView tv_time = child.findViewById(R.id.item_warning_time);
        TextView tv_title_top = child.findViewById(R.id.item_warning_title_top);
        TextView tv_time_top = child.findViewById(R.id.item_warning_time_top);
        TextView tv_title_one = child.findViewById(R.id.tv_title_1);
        TextView tv_desc_one = child.findViewById(R.id.tv_desc_1);
        TextView tv_info = child.findViewById(R.id.item_warning_info);
        tv_title.setText(String.format("%s%s%s", item.getType(), item.getLevel(), getResources().getString(R.string.warning)));
        tv_time.setText(String.format("%s发布", TimeFormate.getStrTime_MDHM(item.getTime())));
        tv_title_top.setText(String.format("%s%s%s", item.getType(), item.getLevel(), getResources().getString(R.string.warning)));
        tv_time_top.setText(String.format("%s", TimeFormate.getStrTime_MDHM(item.getTime())));
        tv_title_one.setText(item.getTitle());
        tv_desc_one.setText(item.getContent());
        tv_info.setText(item.getDetail().getContent());
        XCRoundImageView img = child.findViewById(R.id.xr_image);
        XCRoundImageView img_top = child.findViewById(R.id.xr_image_top);
        //根据预警等级，选取对应的背景色
        WarningBean warningBean = WeatherUtil.getWarning(this, item.getLevel());
        int resId = WeatherUtil.getWarningType(item);
        // Classes 1 to 4 map to blue, yellow, orange and red backgrounds on both icons; any other
        // class leaves both icons without a background or image.
        switch (warningBean.getWarningClass())
        {
            case 1:
                img.setBackground(getResources().getDrawable(R.drawable.shape_integral_blue));
                img.setImageResource(resId);
                img_top.setBackground(getResources().getDrawable(R.drawable.shape_integral_blue));
                img_top.setImageResource(resId);
                break;
            case 2:
                img.setBackground(getResources().getDrawable(R.drawable.shape_integral_yellow));
                img.setImageResource(resId);
                img_top.setBackground(getResources().getDrawable(R.drawable.shape_integral_yellow));
                img_top.setImageResource(resId);
                break;
            case 3:
                img.setBackground(getResources().getDrawable(R.drawable.shape_integral_orange));
                img.setImageResource(resId);
                img_top.setBackground(getResources().getDrawable(R.drawable.shape_integral_orange));
                img_top.setImageResource(resId);
                break;
            case 4:
                img.setBackground(getResources().getDrawable(R.drawable.shape_integral_red));
                img.setImageResource(resId);
                img_top.setBackground(getResources().getDrawable(R.drawable.shape_integral_red));
                img_top.setImageResource(resId);
                break;
        }
        return child;
    }

    /**
     * A full-width spacer 15 dp tall, used as the list footer.
     */
    private View initFootView()
    {
        View mView = new View(this);
        mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(this, 15)));
        return mView;
    }

    private void initData()
    {
        presenter = new WarningPresenter(this);
        presenter.searchCacheCityByCityName(cityName);
    }

    @Override
    public void onClick(View v)
    {
        // Reached through the debounced listeners that the view binding attaches to the left and
        // right title views.
        switch (v.getId())
        {
            case R.id.img_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                String gsonData = "http://guide.weather.example/index/pages.html?type=1";
                if (!TextUtils.isEmpty(gsonData))
                {
                    // Opens the /h5/public route and passes the guide title and page address as
                    // string extras.
                    ARouter.getInstance().build("/h5/public").withString("title", "预警指南").withString("url", gsonData).navigation();
                }
                break;
        }
    }

    @Override
    public void showData(List<WeatherInformationBean.AlarmnewsBean> alarmnewsBeans)
    {
        // Appends rather than replaces, so each call adds to whatever the list already holds.
        alarmBeanList.addAll(alarmnewsBeans);
        Collections.sort(alarmBeanList, new Comparator<WeatherInformationBean.AlarmnewsBean>()
        {
            @Override
            public int compare(WeatherInformationBean.AlarmnewsBean o1, WeatherInformationBean.AlarmnewsBean o2)
            {
                // Times are numeric strings parsed as longs, and comparing o2 before o1 sorts
                // newest first: times 100 and 200 end up in the order 200, 100. A non-numeric time
                // throws NumberFormatException and stops the refresh.
                return Long.compare(Long.valueOf(o2.getTime()), Long.valueOf(o1.getTime()));//降序
            }
        });
        // A full refresh is needed because sorting can move every item.
        warningAdapter.notifyDataSetChanged();
    }
}
