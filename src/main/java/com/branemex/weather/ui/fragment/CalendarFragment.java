/*
 * Builds a seven-column calendar grid for one of two pages and marks day cells with weather image
 * numbers from a 30-day forecast. The host sets the forecast, the page index and a click callback.
 * onBindView then registers with EventBus and fills listCalendar with seven weekday header cells
 * followed by day cells. Page 0 covers four weeks starting from the Sunday of the current week;
 * page 1 covers the days of the 30-day window outside the current month, preceded by the filler
 * days of their first week. A day's MM/dd string is the key shared by the forecast lookup, the
 * click callback and the EventBus event that moves the highlighted cell.
 */
package com.branemex.weather.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import butterknife.ButterKnife;

import com.soldetec.commonlibrary.base.BaseFragment;
import com.branemex.weather.R;
import com.branemex.weather.entity.CalendarItemBean;
import com.branemex.weather.entity.TianqiWeather30Bean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.ui.adapter.New30DaysCalendarAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's click listener so that taps on a cell reach the DaTaItemClink set
 * through initViewPageClink.
 */
public class CalendarFragment extends BaseFragment implements New30DaysCalendarAdapter.OnCalendarClickListener {

    RecyclerView recyclerView;

    /**
     * The same list instance is handed to the adapter, so flag changes made in refreshZiXun show
     * after notifyDataSetChanged without rebuilding the list. Cells are only ever appended,
     * headers first.
     */
    private List<CalendarItemBean> listCalendar = new ArrayList<>();
    private New30DaysCalendarAdapter calendarAdapter;

    /**
     * Selects the grid: 0 builds the four-week grid and 1 the next-month grid. Any other value
     * leaves both the grid and the adapter unset. It is also passed to the adapter through
     * initChoosPage.
     */
    private int index;

    /**
     * Must be set before onBindView, because both init methods read its day list. A null value
     * ends the try block before the adapter is attached.
     */
    private TianqiWeather30Bean weather30Bean;
    private DaTaItemClink dataItemClink;

    /**
     * Receives a tapped cell's MM/dd date string and its adapter position, which counts the seven
     * header cells.
     */
    public interface DaTaItemClink {
        void changeItemData(String date, int index);
    }

    public void setWeather30Bean(TianqiWeather30Bean weather30Bean) {
        this.weather30Bean = weather30Bean;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_calendar_view;
    }

    @Override
    public void onBindView() {
        // Registered here and unregistered in onDestroy, so refreshZiXun gets events only between
        // view binding and destruction.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, mRootView);

        if (index == 0) {
            initCalenerView();
        } else if (index == 1) {
            initCalenerView2();
        }
    }

    @Override
    public void onLazyBindView() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initCalenerView() {
        try {
            addCalendarWeekString();
            Calendar carlendar = Calendar.getInstance();
            //根据今天是星期几计算本周今天之前需要显示的天数
            int localDay = carlendar.get(Calendar.DAY_OF_WEEK);
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so add is the number
            // of days in this week before today. On a Wednesday (4) it is 3, which gives Sunday to
            // Tuesday as leading cells.
            int add = localDay -1 ;
            //本周已过去的日期
            for (int i =localDay-1 ;i>0;i--){
                // A fresh Calendar per pass lets subtracting i days roll back across month and
                // year ends. For example, 2 days before the 1st is the second-to-last day of the
                // previous month.
                Calendar localCarlendar = Calendar.getInstance();
                localCarlendar.add(Calendar.DAY_OF_MONTH, 0-i);
                int localDay1 = localCarlendar.get(Calendar.DAY_OF_MONTH);
                int localMonth1 = localCarlendar.get(Calendar.MONTH)+ 1;
                String adate;
                // Builds a zero-padded MM/dd key with no year: March 5 becomes 03/05 and November
                // 12 stays 11/12. It must equal the forecast's cdate string exactly for an image
                // number to be found.
                if (localMonth1<10) {
                    if (localDay1 < 10) {
                        adate="0"+localMonth1 + "/" + "0" + localDay1;
                    } else {
                        adate="0"+localMonth1 + "/" + localDay1;
                    }
                } else {
                    if (localDay1 < 10) {
                        adate=localMonth1 + "/" + "0" + localDay1;
                    } else {
                        adate=localMonth1 + "/" + localDay1;
                    }
                }
                // Past days get the flag pair (false, true), which the weather loop below skips
                // along with the headers.
                CalendarItemBean calendarItemBean = new CalendarItemBean(String.valueOf(localDay1),false,true,adate);
                listCalendar.add(calendarItemBean);
            }

            //从今天起补足四周，按星期排列
            int leftDay = 28-add;
            // Taking 28 minus the leading days keeps the day cells at exactly four rows of seven.
            // With add = 3, this loop adds 25 days from today and ends on the Saturday of the
            // fourth week.
            for (int i = 0; i <leftDay ; i++) {
                Calendar localCarlendar = Calendar.getInstance();
                localCarlendar.add(Calendar.DAY_OF_MONTH, i);
                int localDay1 = localCarlendar.get(Calendar.DAY_OF_MONTH);
                int localMonth1 = localCarlendar.get(Calendar.MONTH)+ 1;
                String adate;
                if (localMonth1<10) {
                    if (localDay1 < 10) {
                        adate="0"+localMonth1 + "/" + "0" + localDay1;
                    } else {
                        adate="0"+localMonth1 + "/" + localDay1;
                    }
                } else {
                    if (localDay1 < 10) {
                        adate=localMonth1 + "/" + "0" + localDay1;
                    } else {
                        adate=localMonth1 + "/" + localDay1;
                    }
                }
                CalendarItemBean calendarItemBean = new CalendarItemBean(String.valueOf(localDay1), false,false,adate);
                // Offset 0 is today, so only this loop's first cell starts highlighted;
                // refreshZiXun can later move the flag.
                if(i==0){
                    calendarItemBean.setToday(true);
                }
                listCalendar.add(calendarItemBean);
            }
            List<TianqiWeather30Bean.WeatherDaysBean> weather_days = weather30Bean.getWeather_days();
            for (CalendarItemBean calendarItemBean:listCalendar) {
                // Header and past-day cells are skipped. For the rest, the first forecast entry
                // with an equal date string supplies the image number and the loop stops there.
                // Cells without a match get no image number set here.
                if(!calendarItemBean.isWeek()&&!calendarItemBean.isOld()){
                    for (TianqiWeather30Bean.WeatherDaysBean days:weather_days) {
                        if(TextUtils.equals(calendarItemBean.getaDate(),days.getCdate())){
                            calendarItemBean.setImgNum(days.getImg_num());
                            break;
                        }
                    }
                }
            }

            // Seven spans line up with the seven header cells, and both the headers and the day
            // cells start on Sunday, so each day falls under its weekday.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity,7);
            recyclerView.setLayoutManager(gridLayoutManager);
            calendarAdapter = new New30DaysCalendarAdapter(R.layout.item_calendar_30days,listCalendar);
            calendarAdapter.initChoosPage(index);
            calendarAdapter.setOnCalendarClickListener(this);
            recyclerView.setAdapter(calendarAdapter);

        } catch (Exception e) {
            // Any exception only prints a stack trace, leaving the RecyclerView without this
            // adapter.
            e.printStackTrace();
        }
    }

    private void initCalenerView2() {
        try {
            addCalendarWeekString();
            Calendar startCalen = Calendar.getInstance();
            // Today's month, 1-based, used below to drop days of the current month from the 30-day
            // window.
            int startMonth = startCalen.get(Calendar.MONTH)+1;
            startCalen.add(Calendar.MONTH,1);
            // Adding a month and then pinning the day gives the first of next month. From January
            // 31, the add clamps to the end of February and the set gives February 1.
            startCalen.set(Calendar.DAY_OF_MONTH,1);
            //根据下月一号是星期几计算其前面需要显示的天数
            int localDay = startCalen.get(Calendar.DAY_OF_WEEK);

            //下月一号之前同一周内的日期
            for (int i =localDay-1 ;i>0;i--){
                // Each pass recomputes the first of next month and steps back i days, so these
                // cells are the current month's last days in the same week. If the 1st is a
                // Thursday (5), four cells Sunday to Wednesday are added. They carry the (false,
                // false) flags, so they take part in the weather lookup.
                Calendar localCarlendar = Calendar.getInstance();
                localCarlendar.add(Calendar.MONTH,1);
                localCarlendar.set(Calendar.DAY_OF_MONTH,1);
                localCarlendar.add(Calendar.DAY_OF_MONTH, -i);
                int localDay1 = localCarlendar.get(Calendar.DAY_OF_MONTH);
                int localMonth1 = localCarlendar.get(Calendar.MONTH) + 1;
                String adate;
                if (localMonth1 < 10) {
                    if (localDay1 < 10) {
                        adate="0" + localMonth1 + "/" + "0" + localDay1;
                    } else {
                        adate="0" + localMonth1 + "/" + localDay1;
                    }
                } else {
                    if (localDay1 < 10) {
                        adate=localMonth1 + "/" + "0" + localDay1;
                    } else {
                        adate=localMonth1 + "/" + localDay1;
                    }
                }
                CalendarItemBean calendarItemBean = new CalendarItemBean(String.valueOf(localDay1), false,false,adate);
                listCalendar.add(calendarItemBean);
            }

            //未来30天中不属于本月的日期
            for (int a = 0; a <30 ; a++) {
                // Walks 30 days from today and keeps only days whose month differs from today's.
                // On the 20th of a 31-day month, offsets 12 to 29 survive, which are the 1st to
                // the 18th of next month. The test is plain inequality, so a December-to-January
                // window and a window reaching a second month are also kept.
                Calendar localCarlendar = Calendar.getInstance();
                localCarlendar.add(Calendar.DAY_OF_MONTH,a);
                int localDay1 = localCarlendar.get(Calendar.DAY_OF_MONTH);
                int localMonth1 = localCarlendar.get(Calendar.MONTH)+ 1;
                if(startMonth!=localMonth1){
                    String adate;
                    if (localMonth1<10) {
                        if (localDay1 < 10) {
                            adate="0"+localMonth1 + "/" + "0" + localDay1;
                        } else {
                            adate="0"+localMonth1 + "/" + localDay1;
                        }
                    } else {
                        if (localDay1 < 10) {
                            adate=localMonth1 + "/" + "0" + localDay1;
                        } else {
                            adate=localMonth1 + "/" + localDay1;
                        }
                    }
                    CalendarItemBean calendarItemBean = new CalendarItemBean(String.valueOf(localDay1),false, false,adate);
                    listCalendar.add(calendarItemBean);
                }
            }


            List<TianqiWeather30Bean.WeatherDaysBean> weather_days = weather30Bean.getWeather_days();
            for (CalendarItemBean calendarItemBean:listCalendar) {
                if(!calendarItemBean.isWeek()&&!calendarItemBean.isOld()){
                    for (TianqiWeather30Bean.WeatherDaysBean days:weather_days) {
                        if(TextUtils.equals(calendarItemBean.getaDate(),days.getCdate())){
                            calendarItemBean.setImgNum(days.getImg_num());
                            break;
                        }
                    }
                }
            }

            GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity,7);
            recyclerView.setLayoutManager(gridLayoutManager);
            calendarAdapter = new New30DaysCalendarAdapter(R.layout.item_calendar_30days,listCalendar);
            calendarAdapter.initChoosPage(index);
            calendarAdapter.setOnCalendarClickListener(this);
            recyclerView.setAdapter(calendarAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //加入周日--周六
    private void addCalendarWeekString() {
        // Sunday comes first to match DAY_OF_WEEK ordering, which the leading-day counts in both
        // init methods rely on. The (true, true) flags keep these cells out of the weather lookup.
        CalendarItemBean sunday = new CalendarItemBean("周日", true,true,"");
        CalendarItemBean monday = new CalendarItemBean("周一", true,true,"");
        CalendarItemBean tuesday = new CalendarItemBean("周二", true,true,"");
        CalendarItemBean wednesday = new CalendarItemBean("周三", true,true,"");
        CalendarItemBean thursday = new CalendarItemBean("周四", true,true,"");
        CalendarItemBean friday = new CalendarItemBean("周五", true,true,"");
        CalendarItemBean saturday = new CalendarItemBean("周六", true,true,"");
        listCalendar.add(sunday);
        listCalendar.add(monday);
        listCalendar.add(tuesday);
        listCalendar.add(wednesday);
        listCalendar.add(thursday);
        listCalendar.add(friday);
        listCalendar.add(saturday);
    }


    /**
     * Passes the flag to the adapter. The adapter exists only after an init method has completed,
     * so this must not be called earlier.
     */
    public void setDataNotify(boolean isTom){
        calendarAdapter.notifyDataUi(isTom);
    }

    public void initViewPageClink(DaTaItemClink clink){
        this.dataItemClink = clink;
    }

    @Override
    public void calendarClick(CalendarItemBean item, int position) {
        // The callback from initViewPageClink has to be set before the first tap.
        dataItemClink.changeItemData(item.getaDate(),position);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshZiXun(EventUtil.ShowZiXun showZiXun){
        if (showZiXun!=null){
            String dateStr = showZiXun.dateStr;
            for (CalendarItemBean calendarItemBean:listCalendar) {
                if (TextUtils.equals(dateStr,calendarItemBean.getaDate())){
                    calendarItemBean.setToday(true);
                }else {
                    calendarItemBean.setToday(false);
                }
            }
            Log.e("calendar","=========="+dateStr);
            calendarAdapter.notifyDataSetChanged();
        }
    }
}
