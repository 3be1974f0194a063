/*
 * Shows the notes screen: a header card for one featured note, a list of the remaining notes, and
 * today's date and weather in the title area. onCreate binds the views, registers with EventBus,
 * loads the drawer fragment and sends two requests, one for notes and one for weather. Both
 * replies arrive in onNext and are routed by their method string. A notes reply fills the header
 * through initNotesView and appends the other notes to noteBeanList, which the adapter shows.
 * Refresh events received in refreshCategory reload the list, optionally filtered by a category id
 * from the drawer.
 */
package com.branemex.weather.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.divider.HorizontalDividerItemDecoration;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.entity.NoteBean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.adapter.NotesAdapter;
import com.branemex.weather.ui.main.drawer.DrawerNotesFragment;
import com.branemex.weather.util.DateUtils;
import com.branemex.weather.util.DeviceUtil;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.JsonUtil;
import com.branemex.weather.util.TimeFormate;
import com.branemex.weather.util.WeatherUtil;
import com.branemex.weather.widget.MyLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for view clicks, through onClick, and for HTTP replies, through onNext and
 * onError.
 */
public class NotesActivity extends BaseActivity implements HttpOnNextListener {

    private DataManager dataManager = new DataManager();
    /**
     * The four view fields without an initializer are filled by ButterKnife.bind in onCreate,
     * through NotesActivity_ViewBinding.
     */
    DrawerLayout drawerLayout;

    ImageView imgNotesWeather;//天气图片

    TextView tvTemperature;//天气文字
    /**
     * Nothing shown changes this, so every request asks for page 1.
     */
    private int page=1;
    /**
     * The list passed to NotesAdapter. getNotesData clears it before each request and onNext
     * appends to it, so the adapter sees the same list object throughout.
     */
    List<NoteBean> noteBeanList=new ArrayList<>();
    RelativeLayout mRlTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_container);
        // Must run before BarUtils uses mRlTitle on the next lines, since that field is only set
        // here.
        ButterKnife.bind(this);

        BarUtils.setNavBarVisibility(this,false);
        BarUtils.setStatusBarColor(this,getResources().getColor(R.color.transparent));
        BarUtils.addMarginTopEqualStatusBarHeight(mRlTitle);
        // Registered before the first load so that refresh events posted by other screens (type 2
        // from NotesDetailActivity) reach refreshCategory.
        EventBus.getDefault().register(this);
        initDrawLayout();
        getNotesData(null);
        getWeatherMsg();
    }

    /**
     * Fills the header card from the featured note and builds the list adapter. It is called from
     * onNext only for a non-empty page, so the header and the adapter stay unset until such a page
     * arrives.
     */
    private void initNotesView(NoteBean noteBean) {
        findViewById(R.id.image_back).setOnClickListener(this);
        findViewById(R.id.tv_more).setOnClickListener(this);
        findViewById(R.id.tv_history_today).setOnClickListener(this);
        findViewById(R.id.tv_add_notes).setOnClickListener(this);
        TextView tvNotesTitle = (TextView) findViewById(R.id.tv_notes_title);
        TextView tvCurrentDate = (TextView) findViewById(R.id.tv_current_date);
        TextView tv_notes_year = (TextView) findViewById(R.id.tv_notes_year);
        TextView tv_notes_date = (TextView) findViewById(R.id.tv_notes_date);
        TextView tvTag2 = (TextView) findViewById(R.id.tv_tag_2);
        RecyclerView rvNotes = (RecyclerView) findViewById(R.id.rv_notes);
        LinearLayout ll_center = (LinearLayout) findViewById(R.id.ll_center);
        RelativeLayout rl_content = (RelativeLayout) findViewById(R.id.rl_content);
        tvNotesTitle.setText(noteBean.getTitle());
        // ctime holds seconds, and multiplying by 1000 gives the milliseconds that TimeFormate
        // expects.
        String Ymd = TimeFormate.getYMd(Long.parseLong(noteBean.getCtime()) * 1000);
        tvCurrentDate.setText(Ymd + " " + TimeFormate.getWeek2(Long.parseLong(noteBean.getCtime()) * 1000));
        // The sign of the difference between today and the note date picks the tag text: a
        // positive value gets the first text, and zero or a negative value gets the second. Only
        // the absolute value is shown as digits, so -3 and 3 both display as 3.
        long time = DateUtils.getTimeExpend(DateUtils.getDate(), Ymd);
        tvTag2.setText(time > 0 ? "还有" : "已经");
        doLessDayLayout(ll_center, String.valueOf(Math.abs(time)));
        // The small date block shows today's date, not the note's date. Calendar.MONTH counts from
        // 0, hence the +1.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE);
        tv_notes_year.setText(year + "年");
        tv_notes_date.setText((month + 1) + "月" + date + "日 " + DateUtils.getWeek());
        // Tapping the card opens NotesDetailActivity with the featured note as a serializable
        // extra under "note".
        rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(NotesActivity.this, NotesDetailActivity.class);
                intent.putExtra("note", noteBean);
                startActivity(intent);
            }
        });

        // The adapter is rebuilt on each call, but always over the same noteBeanList.
        notesAdapter = new NotesAdapter(this, noteBeanList);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvNotes.setLayoutManager(linearLayoutManager);
        rvNotes.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.line_divede_color_light)).size(2).build());
        rvNotes.setAdapter(notesAdapter);
    }

    /**
     * Stays null until the first non-empty notes page, which is why onNext checks it before
     * notifying.
     */
    private NotesAdapter notesAdapter;

    private void initDrawLayout() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_container_drawer, new DrawerNotesFragment());
        // Allowing state loss lets the commit go through even if it runs after the activity state
        // has been saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_add_notes:
                // Records an analytics event before opening the new-note screen.
                MobclickAgent.onEvent(this,"personal_tools_note_addNote.click");
                Intent intent = new Intent();
                intent.setClass(NotesActivity.this, NewNotesActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_more:
                drawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.tv_history_today:
                intent = new Intent();
                intent.setClass(NotesActivity.this, HistoryTodayActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, and only leaves the screen when the drawer is already
        // closed.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onNext(String resulet, String method) {
        // Notes reply: the featured note is the one whose id is stored under "NoteToTop", if it is
        // on this page, and otherwise the first note. Every other note is appended to
        // noteBeanList.
        if (TextUtils.equals(method, "V2/?service=Note.GetNote")) {
            List<NoteBean> list = JSONArray.parseArray(resulet, NoteBean.class);
            String noteid = SharePrefManager.getString("NoteToTop", "");
            boolean isFind = false;
            // An empty page skips both branches, so no header is set and nothing is appended.
            if (!TextUtils.isEmpty(noteid) && list.size() > 0) {
                for (NoteBean bean : list) {
                    // The stored id was written from getId() in NotesDetailActivity, so it parses
                    // as a long.
                    if (bean.getId() == Long.parseLong(noteid)) {
                        initNotesView(bean);
                        // The loop breaks right after this removal, so iteration does not continue
                        // over the changed list.
                        list.remove(bean);
                        isFind = true;
                        break;
                    }
                }
                if (isFind) {
                    for (int i = 0; i < list.size(); i++) {
                        noteBeanList.add(list.get(i));
                    }
                } else {
                    // The pinned id is not on this page, for example after a category filter, so
                    // the first note is featured instead and the rest start at index 1.
                    initNotesView(list.get(0));
                    for (int i = 1; i < list.size(); i++) {
                        noteBeanList.add(list.get(i));
                    }
                }
            } else if (list.size() > 0) {
                initNotesView(list.get(0));
                for (int i = 1; i < list.size(); i++) {
                    noteBeanList.add(list.get(i));
                }
            }
            // An empty page hides the header, which would still show the last note.
            findViewById(R.id.rl_content).setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
            // Skipped when no non-empty page has arrived yet, because initNotesView has not
            // created the adapter.
            if (notesAdapter != null)
                notesAdapter.notifyDataSetChanged();
            // refreshCategory unregisters on a type 2 event, so registration is restored here once
            // the reloaded list arrives.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);

        } else if (TextUtils.equals(method, "V2/?service=Tianqi.Index")) {
            // Weather reply: only the base section is read, for the temperature range and the
            // icon.
            WeatherInformationBean weatherInformationBean = JsonUtil.parseJsonToBean(resulet, WeatherInformationBean.class);
            WeatherInformationBean.BaseBean baseBean = weatherInformationBean.getBase();
            // Low temperature first, then high. For example, "12" and "20" give "12/20°C".
            String temperature = String.format("%1$s/%2$s°C", baseBean.getLtemp(), baseBean.getHtemp());
            tvTemperature.setText(temperature);
            imgNotesWeather.setImageResource(WeatherUtil.getWeatherStateImage(baseBean.getImg_num(), 70));
        }
    }

    @Override
    public void onError(ApiException e) {
        // Failures are only logged. The screen keeps whatever it last showed.
        Log.e("NotesLog","===="+e.getMessage());
    }

    //按位显示天数
    private void doLessDayLayout(LinearLayout linearLayout, String lessDay) {
        // Cleared first because initNotesView can run again on a reload, and the old digits would
        // otherwise remain.
        linearLayout.removeAllViews();

        // One view per digit. For example, "125" gives three views showing 1, 2 and 5, each with a
        // 10dp left margin.
        for (int i = 0; i < lessDay.length(); i++) {
            TextView textView = (TextView) View.inflate(this, R.layout.textview_less_day, null);
            linearLayout.addView(textView);
            textView.setText(lessDay.substring(i, i + 1));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = DisplayUtil.dp2px(this, 10);
            textView.setLayoutParams(layoutParams);
        }
        // The unit label always follows the digits, aligned to the bottom.
        TextView tvDay = (TextView) View.inflate(this, R.layout.textview_day, null);
        linearLayout.addView(tvDay);
        tvDay.setGravity(Gravity.BOTTOM);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DisplayUtil.dp2px(this, 10);
        tvDay.setLayoutParams(layoutParams);

    }

    /**
     * Requests the weather for the stored coordinates. When none are stored, the coordinates are
     * sent as empty strings.
     */
    private void getWeatherMsg() {
        String lat = SharePrefManager.getString("lat", "");
        String lng = SharePrefManager.getString("lng", "");
        HashMap map = new HashMap();
        // These "0" flags go with the request next to the coordinates. Only the base section of
        // the reply is used in onNext.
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

        dataManager.getCityWeatherInformation(this, map, this);
    }

    /**
     * Reloads the first page of notes, filtered by category when one is given. A null or empty
     * category sends no category parameter.
     */
    private void getNotesData(String category) {
        // Cleared at request time, so the list stays empty until onNext refills it.
        noteBeanList.clear();
        HashMap map = new HashMap();
        map.put("order", "1");
        map.put("page", page + "");
        //每页显示条数
        map.put("limit", "10");
        if(!TextUtils.isEmpty(category)){
            map.put("category",category);
        }
        // Notes are looked up by the device id sent as uuid.
        map.put("uuid", DeviceUtil.getImei(this));
        dataManager.getNotes(this, map, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener from EventBus when the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because both branches touch views or start requests that update
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCategory(EventUtil.refreshCategroy refreshCategroy) {
        if (refreshCategroy != null) {
            // Type 2 is posted by NotesDetailActivity after pinning or deleting a note. The whole
            // list reloads without a category filter.
            if (refreshCategroy.type == 2) {
                getNotesData(null);//刷新纪念日事件
                // Stays unregistered until onNext registers again on the next notes reply, so
                // further events are ignored while the reload is in flight.
                EventBus.getDefault().unregister(this);
            } else if (refreshCategroy.type == 4) {//类目
                // Type 4 comes with a category id, presumably from the drawer. The drawer closes
                // and the list reloads filtered by that id.
                drawerLayout.closeDrawer(Gravity.START);
                getNotesData(refreshCategroy.id);
            }
        }
    }
}
