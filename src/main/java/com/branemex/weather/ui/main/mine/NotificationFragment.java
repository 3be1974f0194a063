/*
 * Settings screen for daily weather push: an on/off switch, two daily times and the city to push
 * for, all kept in SharePrefManager. The switch is stored as "notificationFlag" (default on), and
 * the times as "notificationTimeFirst" and "notificationTimeSecond" (defaults "07:00" and
 * "18:00"). While on, jpushSetTagAndAlia registers the alias "android"+IMEI with tags built from
 * the city id and the hour of each time. Switching off replaces the tags with just "android" and
 * stops push. The city comes from the cached city list, picked by the "selectedCity" index or else
 * the located city. One TimePicker dialog, built on each bind, serves both time rows; showDialog
 * records which row, and dismissDialog saves into it.
 */
package com.branemex.weather.ui.main.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.soldetec.commonlibrary.base.BaseFragment;
import com.branemex.weather.R;
import com.branemex.weather.constans.PhoneConstant;
import com.branemex.weather.entity.City;
import com.branemex.weather.manager.PageSwitcher;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.model.db.DbUtil;
import com.branemex.weather.widget.SwitchView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

public class NotificationFragment extends BaseFragment {

    @BindView(R.id.notification_city_tv)
    TextView notificationCityTv;
    @BindView(R.id.notification_city_layout)
    RelativeLayout notificationCityLayout;
    @BindView(R.id.notification_everyday)
    TextView notificationEveryday;
    @BindView(R.id.notification_switch)
    SwitchView notificationSwitch;
    @BindView(R.id.user_center_clear_cache_layout)
    RelativeLayout userCenterClearCacheLayout;
    @BindView(R.id.view_view)
    View viewView;
    @BindView(R.id.notification_first_time_tv)
    TextView notificationFirstTimeTv;
    @BindView(R.id.notification_first_time)
    TextView notificationFirstTime;
    @BindView(R.id.notification_first_layout)
    RelativeLayout notificationFirstLayout;
    @BindView(R.id.view_view2)
    View viewView2;
    @BindView(R.id.notification_second_time_tv)
    TextView notificationSecondTimeTv;
    @BindView(R.id.notification_second_time)
    TextView notificationSecondTime;
    @BindView(R.id.notification_second_layout)
    RelativeLayout notificationSecondLayout;
    Unbinder unbinder;
    private static String TAG = "NotificationFragment";
    TextView time_picker_finish;

    /**
     * Row selector shared by showDialog and dismissDialog: 0 is the first time, 1 the second. It
     * is static, so every instance of this fragment shares it.
     */
    private static int TYPE = 0;


    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    /**
     * Starts empty, so if the cache load fails the lookups below find nothing and return "".
     */
    List<City> cityList = new ArrayList<>();
    boolean isOpen = false;

    @Override
    protected int getLayoutRes() {
        return R.layout.notification_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume, so a city chosen on the page opened from the city row shows on
        // return. Underscores are removed for display, e.g. "a_b" shows as "ab". The default is
        // the located city's name.
        notificationCityTv.setText(SharePrefManager.getString("notificationCity", getLocalCity(cityList)).replaceAll("_", ""));
    }

    @Override
    public void onBindView() {

        ButterKnife.bind(this, mRootView);
        try {
            // A failure is only printed; cityList keeps its previous contents.
            cityList = DbUtil.CacheCityBeanToCityList(new DataManager().searchAllCacheCity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        isOpen = SharePrefManager.getBoolean("notificationFlag", true);

        // The switch state decides whether the two time rows and their dividers are visible. While
        // on, tags are registered again on every bind.
        if (isOpen) {
            notificationFirstLayout.setVisibility(View.VISIBLE);
            notificationSecondLayout.setVisibility(View.VISIBLE);
            viewView.setVisibility(View.VISIBLE);
            viewView2.setVisibility(View.VISIBLE);
            jpushSetTagAndAlia();
        } else {
            notificationFirstLayout.setVisibility(View.GONE);
            notificationSecondLayout.setVisibility(View.GONE);
            viewView.setVisibility(View.GONE);
            viewView2.setVisibility(View.GONE);
        }

        notificationFirstTime.setText(SharePrefManager.getString("notificationTimeFirst", "07:00"));
        notificationSecondTime.setText(SharePrefManager.getString("notificationTimeSecond", "18:00"));
        notificationSwitch.setOpened(isOpen);
        notificationSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                notificationFirstLayout.setVisibility(View.VISIBLE);
                notificationSecondLayout.setVisibility(View.VISIBLE);
                viewView.setVisibility(View.VISIBLE);
                viewView2.setVisibility(View.VISIBLE);
                // Registration runs before the flag is saved.
                jpushSetTagAndAlia();

                SharePrefManager.putBoolean("notificationFlag", true);
            }

            @Override
            public void toggleToOff() {
                notificationFirstLayout.setVisibility(View.GONE);
                notificationSecondLayout.setVisibility(View.GONE);
                viewView.setVisibility(View.GONE);
                viewView2.setVisibility(View.GONE);
                // Turning off re-registers the same alias with the single tag "android", which
                // drops the city and hour tags. The result callback ignores its outcome.
                Set<String> set = new TreeSet<>();
                set.add("android");
                JPushInterface.setAliasAndTags(mActivity, "android" + PhoneConstant.IMEI, set, new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {

                    }
                });

                JPushInterface.filterValidTags(set);
                SharePrefManager.putBoolean("notificationFlag", false);
                // Stops push only if it is currently running.
                if (!JPushInterface.isPushStopped(mActivity.getApplicationContext())) {
                    JPushInterface.stopPush(mActivity.getApplicationContext());
                }
            }

        });
        notificationCityTv.setText(SharePrefManager.getString("notificationCity", getLocalCity(cityList)).replaceAll("_", ""));
        initTimePickerDialog();
    }

    /**
     * The push-time dialog: the picked time goes to timeData as "HH:mm", and finish writes it into
     * the slot that showDialog chose.
     */
    private void initTimePickerDialog() {
        // mView and timePickerDialog are rebuilt here on each bind, so the dialog belongs to the
        // current view.
        mView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_notification_time, null);
        TimePicker timePicker = (TimePicker) mView.findViewById(R.id.time_picker);
        timePicker.setIs24HourView(true);
        // Seeded from the picker's starting time, so finish without moving the wheels still saves
        // a value. For example 9:05 gives "09:05".
        timeData = String.format(Locale.CHINA, "%02d:%02d", timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                timeData = String.format(Locale.CHINA, "%02d:%02d", hourOfDay, minute);
            }
        });
        time_picker_finish = (TextView) mView.findViewById(R.id.time_picker_finish);
        time_picker_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finish both saves and closes; the dialog has no separate cancel path here.
                dismissDialog();
            }
        });
        timePickerDialog = new Dialog(mActivity);
        timePickerDialog.setContentView(mView);
    }

    /**
     * The picker is not reset to the row's saved time, so it opens at whatever was last picked.
     */
    private void showDialog(int type) {
        TYPE = type;
        timePickerDialog.show();
    }

    /**
     * Only 0 and 1 save anything; any other TYPE saves nothing, yet tags are still registered
     * again.
     */
    private void dismissDialog() {
        switch (TYPE) {
            case 0:
                notificationFirstTime.setText(timeData);
                SharePrefManager.putString("notificationTimeFirst", timeData);
                break;
            case 1:
                notificationSecondTime.setText(timeData);
                SharePrefManager.putString("notificationTimeSecond", timeData);
                break;
        }
        // The time rows are gone while the switch is off, so this path is reached with push on.
        // The saved times feed the hour tags.
        jpushSetTagAndAlia();
        // Skips dismiss when the activity is already finishing.
        if (!mActivity.isFinishing()) {
            timePickerDialog.dismiss();
        }
    }

    @Override
    public void onLazyBindView() {

    }

    Dialog timePickerDialog;

    /**
     * Builds the tags from the city id and the hour of each saved time. City 101 with 07:00 and
     * 18:30 gives {"101", "101_07", "101_18"}. If both times share an hour, the set holds only two
     * tags. With an empty id nothing is registered and push is not resumed. Any exception,
     * including one from detailTime, is only printed.
     */
    private void jpushSetTagAndAlia() {
        try {
            notificationCityId = getNotificationCityId(cityList);
            if (!TextUtils.isEmpty(notificationCityId)) {
                Set<String> set = new TreeSet<>();
                set.add(notificationCityId);
                set.add(notificationCityId + "_" + detailTime(SharePrefManager.getString("notificationTimeFirst", "07:00")));
                set.add(notificationCityId + "_" + detailTime(SharePrefManager.getString("notificationTimeSecond", "18:00")));
                JPushInterface.filterValidTags(set);
                JPushInterface.setAliasAndTags(mActivity, "android" + PhoneConstant.IMEI, set, new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {
                    }
                });

                if (JPushInterface.isPushStopped(mActivity.getApplicationContext())) {
                    JPushInterface.resumePush(mActivity.getApplicationContext());
                }
                sendNotificationRequest();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the text before the first colon: "07:30" gives "07". With no colon, indexOf is -1
     * and substring(0, -1) throws StringIndexOutOfBoundsException.
     */
    public static String detailTime(String s) {
        int index = s.indexOf(":");
        return s.substring(0, index);
    }

    /**
     * Returns the name of the first city whose isLocation is 1, or "" if there is none or the list
     * is empty.
     */
    public String getLocalCity(List<City> cityList) {
        String localCity = "";
        for (int i = 0; i < cityList.size(); i++) {
            if (cityList.get(i).getIsLocation() == 1) {
                localCity = cityList.get(i).getCity();
                break;
            }
        }
        return localCity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.notification_city_layout, R.id.notification_first_layout, R.id.notification_second_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.notification_city_layout:
                // The city can be changed only while the switch is off. When it is on, a toast
                // asks the user to turn push off first.
                if (notificationSwitch.isOpened()) {
                    Toast.makeText(mActivity, "请关闭推送后再选择推送城市", Toast.LENGTH_SHORT).show();
                } else {
                    PageSwitcher.switchToPage(mActivity, 20);
                }
                break;
            case R.id.notification_first_layout:
                showDialog(0);
                break;
            case R.id.notification_second_layout:
                showDialog(1);
                break;
        }
    }

    String notificationCityId;

    /**
     * A stored index is used as a position in cityList. Index 2 gives cityList.get(2).getCityId().
     * An index out of range throws, is caught, and gives "".
     */
    public String getNotificationCityId(List<City> cityList) {
        try {
            // -1 when no city is selected and none is the located one
            int cityId = -1;
            int selectedCity = SharePrefManager.getInt("selectedCity", -1);

            if (selectedCity == -1) {
                for (int i = 0; i < cityList.size(); i++) {
                    if (cityList.get(i).getIsLocation() == 1) {
                        cityId = cityList.get(i).getCityId();
                        break;
                    }
                }
            } else {
                cityId = cityList.get(selectedCity).getCityId();
            }
            // Nothing found yields "", so jpushSetTagAndAlia skips registration.
            return cityId == -1 ? "" : "" + cityId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same selection as getNotificationCityId, but without the try. An out-of-range index throws
     * to the caller, and with no selection and no located city it returns "".
     */
    public String getNotificationCityPinyin(List<City> cityList) {
        int selectedCity = SharePrefManager.getInt("selectedCity", -1);

        if (selectedCity == -1) {
            for (int i = 0; i < cityList.size(); i++) {
                if (cityList.get(i).getIsLocation() == 1) {
                    return cityList.get(i).getPinyin();
                }
            }
            return "";
        } else {
            return cityList.get(selectedCity).getPinyin();
        }
    }

    /**
     * Written by the picker listener and read by dismissDialog; it holds the last picked "HH:mm".
     */
    public String timeData;
    View mView;

    public void sendNotificationRequest() {
    }
}
