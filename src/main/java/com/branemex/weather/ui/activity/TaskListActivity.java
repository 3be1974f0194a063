/*
 * Shows a list of tasks that the task center saved as JSON in shared preferences, under a toolbar
 * whose back icon closes the screen. onCreate inflates the layout, binds the views and then fills
 * the list from the last saved result.
 */
package com.branemex.weather.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.entity.TaskCenterBean;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.ui.adapter.TaskListRecycleAdapter;
import com.branemex.weather.util.JsonUtil;
import com.branemex.weather.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskListActivity extends BaseActivity {

    /**
     * These fields are package-private so the binding class in the same package can assign them.
     * They stay null until ButterKnife.bind runs.
     */
    RelativeLayout tool_bar_rl;

    TextView tool_bar_tv_title;

    ImageView tool_bar_iv_back;

    RecyclerView recyclerview;

    private List<TaskCenterBean.TaskBean> listTask = new ArrayList<TaskCenterBean.TaskBean>();
    private TaskListRecycleAdapter taskListRecycleAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
        // ButterKnife.bind locates TaskListActivity_ViewBinding, which fills these view fields and
        // wires the back icon. The call must come after setContentView and before any field is
        // used.
        ButterKnife.bind(this);

        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        // Gives the toolbar a top margin equal to the status bar height, so the title row sits
        // below the bar.
        BarUtils.addMarginTopEqualStatusBarHeight(tool_bar_rl);
        tool_bar_tv_title.setText("如何获得金币?");

        initRecycleView();
    }

    /**
     * Requires recyclerview to be bound already. The adapter is created empty and keeps no data
     * when nothing was saved or the parsed result holds no tasks.
     */
    private void initRecycleView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);

        taskListRecycleAdapter = new TaskListRecycleAdapter(R.layout.item_task_list_view);
        recyclerview.setAdapter(taskListRecycleAdapter);


        // Task list cached by the task center
        String string = SharePrefManager.getString("task_result", "");
        if (!UIUtils.isEmpty(string)) {
            TaskCenterBean taskCenterBean = JsonUtil.parseJsonToBean(string, TaskCenterBean.class);
            if (!UIUtils.isEmpty(taskCenterBean) && !UIUtils.isEmpty(taskCenterBean.getTask()) && taskCenterBean.getTask().size() > 0) {
                taskListRecycleAdapter.setNewData(taskCenterBean.getTask());
                taskListRecycleAdapter.notifyDataSetChanged();
            }

        }
    }


    /**
     * Reached only through the listener the binding installs on the back icon. Any other id is
     * ignored.
     */
    public void OnViewClick(View view) {
        if (view.getId() == R.id.tool_bar_iv_back) {
            this.finish();
        }
    }
}
