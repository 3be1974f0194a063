/*
 * Shows an empty-notes screen with a three-page swipeable tip banner, indicator dots, today's
 * date, the current temperature and weather icon, and DrawerNotesFragment placed in a drawer
 * container. onCreate binds views, adjusts the bars and header size, and registers on EventBus. It
 * then builds the drawer, banner and date, and starts a weather request. The weather result comes
 * back through onNext, which fills the temperature text and icon. Taps on back, more, history and
 * add-notes all go to onClick. A category event of type 3 replaces this screen with NotesActivity,
 * and the event subscription lasts from onCreate to onDestroy.
 */
package com.branemex.weather.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.entity.NoNotesBean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.adapter.NoNotesAdapter;
import com.branemex.weather.ui.main.drawer.DrawerNotesFragment;
import com.branemex.weather.util.DateUtils;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.JsonUtil;
import com.branemex.weather.util.WeatherUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoNotesActivity extends BaseActivity implements HttpOnNextListener {

    /**
     * Issues the weather request; this activity is passed as the listener, so answers arrive in
     * onNext and onError.
     */
    private DataManager dataManager = new DataManager();


    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    DrawerLayout drawerLayout;
    ImageView imgNotesWeather;
    TextView tvTemperature;
    RelativeLayout mRlTitle;
    ImageView mIvImg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_notes_main);
        // Must come after setContentView, since binding looks views up in the window content, and
        // before mRlTitle or mIvImg are used below.
        ButterKnife.bind(this);
        BarUtils.setNavBarVisibility(this, false);
        // With a transparent status bar the layout draws beneath it, so the title bar is pushed
        // down by the status bar height on the next line.
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.transparent));
        BarUtils.addMarginTopEqualStatusBarHeight(mRlTitle);
        // Pairs with the unregister in onDestroy; refreshCategory receives events only between the
        // two.
        EventBus.getDefault().register(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvImg.getLayoutParams();
        // Header image height is 100 dp in pixels plus the action bar height; at a density of 3
        // that is 300 px plus the bar height.
        params.height = DisplayUtil.dp2px(this, 100) + BarUtils.getActionBarHeight();
        mIvImg.setLayoutParams(params);
        initDrawLayout();
        initNoNotesView();
        getWeatherMsg();
    }

    /**
     * 初始化view
     */
    private void initNoNotesView() {
        ViewPager mBanner = (ViewPager) findViewById(R.id.banner_best);
        List<NoNotesBean> contentList = new ArrayList<NoNotesBean>();
        NoNotesBean bean = new NoNotesBean(R.drawable.memopad_notcre_ico_img01,
                getResources().getString(R.string.no_notes_tip1),getResources().getString(R.string.no_notes_tip2));
        NoNotesBean bean1 = new NoNotesBean(R.drawable.memopad_notcre_ico_img02,
                getResources().getString(R.string.no_notes_tip3),getResources().getString(R.string.no_notes_tip4));
        NoNotesBean bean2 = new NoNotesBean(R.drawable.memopad_notcre_ico_img03,
                getResources().getString(R.string.no_notes_tip5),getResources().getString(R.string.no_notes_tip6));
        // The order of this list decides which indicator dot lights up in onPageSelected: position
        // 0 is the first bean, 1 the second, 2 the third.
        contentList.add(bean);
        contentList.add(bean1);
        contentList.add(bean2);
        NoNotesAdapter pagerAdapter = new NoNotesAdapter(contentList, this);
        mBanner.setAdapter(pagerAdapter);
        ImageView img1 = (ImageView) findViewById(R.id.img_tag1);
        ImageView img2 = (ImageView) findViewById(R.id.img_tag2);
        ImageView img3 = (ImageView) findViewById(R.id.img_tag3);
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 to 2 match the three pages; any other position leaves the dots
                // unchanged.
                if (position == 0) {
                    img1.setImageResource(R.drawable.shape_nonotes_banner_select);
                    img2.setImageResource(R.drawable.shape_nonotes_banner_normal);
                    img3.setImageResource(R.drawable.shape_nonotes_banner_normal);
                } else if (position == 1) {
                    img1.setImageResource(R.drawable.shape_nonotes_banner_normal);
                    img2.setImageResource(R.drawable.shape_nonotes_banner_select);
                    img3.setImageResource(R.drawable.shape_nonotes_banner_normal);
                } else if (position == 2) {
                    img1.setImageResource(R.drawable.shape_nonotes_banner_normal);
                    img2.setImageResource(R.drawable.shape_nonotes_banner_normal);
                    img3.setImageResource(R.drawable.shape_nonotes_banner_select);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ImageView tvImageBack = (ImageView) findViewById(R.id.image_back);
        // The activity itself is the click listener, so these four taps land in onClick, which
        // switches on the view id.
        tvImageBack.setOnClickListener(this);
        TextView tvMore = (TextView) findViewById(R.id.tv_more);
        tvMore.setOnClickListener(this);
        TextView tvHistoryToday = (TextView) findViewById(R.id.tv_history_today);
        tvHistoryToday.setOnClickListener(this);
        TextView tv_add_notes = (TextView) findViewById(R.id.tv_add_notes);
        tv_add_notes.setOnClickListener(this);
        TextView tvNotesYear = (TextView) findViewById(R.id.tv_notes_year);
        TextView tvNotesDate = (TextView) findViewById(R.id.tv_notes_date);
        Calendar calendar = Calendar.getInstance();
        tvNotesYear.setText(calendar.get(Calendar.YEAR) + "年");
        // Calendar months start at 0, so 1 is added: on March 5 MONTH is 2 and the text begins
        // "3月5日 ", followed by the weekday from DateUtils.
        tvNotesDate.setText((calendar.get(Calendar.MONTH) + 1) + "月" + (calendar.get(Calendar.DAY_OF_MONTH) + "日 " + DateUtils.getWeek()));
    }

    /**
     * 侧滑菜单
     */
    private void initDrawLayout() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_container_drawer, new DrawerNotesFragment());
        // Commits even if the activity state has already been saved, though the change can then be
        // lost when that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                this.finish();
                break;
            case R.id.tv_more:
                // Opens the bound drawer from its start edge, which is the left side in
                // left-to-right layouts.
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.tv_history_today:
                Intent intent = new Intent();
                intent.setClass(this, HistoryTodayActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_add_notes:
                Intent intentAddNotes = new Intent();
                intentAddNotes.setClass(this, NewNotesActivity.class);
                startActivity(intentAddNotes);
                break;

        }
    }

    /**
     * 获取天气信息
     */
    private void getWeatherMsg() {
        // Coordinates come from shared preferences, with empty strings as the default when none
        // have been saved.
        String lat = SharePrefManager.getString("lat", "");
        String lng = SharePrefManager.getString("lng", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("weather30", "0");
        map.put("hour24", "0");
        map.put("lifeindex", "0");
        map.put("alarmnews", "0");
        map.put("outline", "0");
        map.put("wind", "0");
        map.put("air", "0");
        map.put("alarmnews", "0");
        map.put("nl", "0");
        map.put("need_city", "0");
        map.put("precipitation_2h", "0");
        map.put("lat", lat);
        map.put("lng", lng);
        // The result is delivered to this activity's onNext or onError, tagged with the API method
        // name.
        dataManager.getCityWeatherInformation(this, map, this);
    }

    @Override
    public void onNext(String data, String apiMethod) {
        // Only the response for this API method is handled; any other method name is ignored.
        if (TextUtils.equals(apiMethod, "V2/?service=Tianqi.Index")) {
            WeatherInformationBean bean = JsonUtil.parseJsonToBean(data, WeatherInformationBean.class);
            WeatherInformationBean.BaseBean base = bean.getBase();
            // Low then high temperature: with ltemp "12" and htemp "20" the text becomes
            // "12/20°C".
            String temperature = String.format("%1$s/%2$s°C", base.getLtemp(), base.getHtemp());
            tvTemperature.setText(temperature);
            // WeatherUtil picks the icon resource from the weather's image number.
            int resId = WeatherUtil.getWeatherStateImage(base.getImg_num(), 70);
            imgNotesWeather.setImageResource(resId);
        }
    }

    @Override
    public void onError(ApiException exception) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Else a closed screen would still open another NotesActivity on each later type 3 event
        EventBus.getDefault().unregister(this);
    }

    /**
     * 类别事件类型为3时关闭本页并打开记事本页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  refreshCategory(EventUtil.refreshCategroy EventCategroy) {
        // A null event is ignored, and so is any type other than 3.
        if (EventCategroy != null) {
            switch (EventCategroy.type) {
                case 3:
                    // The screen finishes before NotesActivity starts, so NotesActivity takes its
                    // place in the back stack.
                    finish();
                    Intent intentNotes = new Intent(this, NotesActivity.class);
                    startActivity(intentNotes);
                    break;
            }
        }
    }
}
