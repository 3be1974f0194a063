/*
 * Bridges two task stores: the server task list kept as a fastjson string under the preference key
 * "task_result", and per-type progress rows of TaskLocalBean kept through LitePal's DataSupport.
 * Lookups parse that JSON on each call and return the first task whose type, and optionally urlid,
 * matches, or null when the string is empty, nothing matches or an exception is thrown.
 * toTaskLocalBean copies a server task into a local row stamped with today's date, and
 * saveOrUpdateTaskLocalBean inserts it or overwrites the first stored row of the same type;
 * clearToZeroTaskLocal chains these to reset type "5" progress to "0".
 */
package com.branemex.weather.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.branemex.weather.entity.TaskCenterBean;
import com.branemex.weather.entity.TaskLocalBean;
import com.branemex.weather.util.TimeFormate;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 描述：任务管理类
 */
public class TaskManager {

    /**
     * Returns a new instance on each call rather than a shared one; the class has no fields, so
     * any instance behaves the same.
     */
    public static TaskManager getInstance() {
        return new TaskManager();
    }

    /**
     * 任务实体转换
     */
    public TaskLocalBean toTaskLocalBean(TaskCenterBean.TaskBean taskBean) {
        TaskLocalBean taskLocalBean = new TaskLocalBean();
        taskLocalBean.setType(taskBean.getType());
        taskLocalBean.setTitle(taskBean.getTitle());
        taskLocalBean.setTasktitle(taskBean.getTasktitle());
        taskLocalBean.setDesc(taskBean.getDesc());
        taskLocalBean.setComplete(taskBean.getComplete());
        taskLocalBean.setButtonf(taskBean.getButtonf());
        taskLocalBean.setButtona(taskBean.getButtona());
        taskLocalBean.setCategory(taskBean.getCategory());
        taskLocalBean.setCoin(taskBean.getCoin());
        taskLocalBean.setDuration(taskBean.getDuration());
        // The date comes from the current clock, not from the server task; currentComplete is not
        // copied here, so callers that track progress must set it themselves.
        taskLocalBean.setDate(TimeFormate.getYMd2(System.currentTimeMillis()));
        return taskLocalBean;
    }

    /**
     * 本地任务更新
     */
    public void saveOrUpdateTaskLocalBean(TaskLocalBean taskLocalBean) {
        try {
            // Loads every stored row and scans in Java for the type; if several rows share a type,
            // only the first one found is overwritten.
            List<TaskLocalBean> taskLocalBeans = DataSupport.findAll(TaskLocalBean.class);
            if (taskLocalBeans == null || taskLocalBeans.size() == 0) {
                taskLocalBean.save();
                return;
            }
            for (TaskLocalBean taskBean : taskLocalBeans) {
                if (TextUtils.equals(taskBean.getType(), taskLocalBean.getType())) {
                    // Writes the new bean's values onto the stored row with that id instead of
                    // inserting, which keeps one row per type for getTaskLocalBean.
                    taskLocalBean.update(taskBean.getId());
                    return;
                }
            }
            // no stored task of this type yet
            taskLocalBean.save();
        } catch (Exception e) {
            // Database failures are only printed; the caller gets no signal that nothing was
            // saved.
            e.printStackTrace();
        }
    }

    public void clearToZeroTaskLocal(){
        // Expects "task_result" to hold a task of type "5". Otherwise getTaskBean returns null and
        // nothing is reset.
        TaskCenterBean.TaskBean taskBean = getTaskBean("5");
        if (taskBean == null) {
            return;
        }
        TaskLocalBean taskLocalBean = toTaskLocalBean(taskBean);
        // Progress restarts at "0" while the other fields are taken fresh from the server task, so
        // the saved row also picks up the current title, coin and today's date.
        taskLocalBean.setCurrentComplete("0");
        saveOrUpdateTaskLocalBean(taskLocalBean);
    }

    public TaskCenterBean.TaskBean getTaskBean(String type) {
        try {
            // The whole stored JSON is parsed again on every call; the empty default makes a
            // missing value fall straight through to null.
            String taskBeanJson = SharePrefManager.getString("task_result", "");
            if (!TextUtils.isEmpty(taskBeanJson)) {
                TaskCenterBean taskCenterBean = JSON.parseObject(taskBeanJson, TaskCenterBean.class);
                // A null task list makes the for-each throw, which the catch turns into a null
                // result.
                for (TaskCenterBean.TaskBean taskBean : taskCenterBean.getTask()) {
                    if (TextUtils.equals(taskBean.getType(), type)) {
                        return taskBean;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public TaskCenterBean.TaskBean getTaskBean(String type, String urlid) {
        try {
            String taskBeanJson = SharePrefManager.getString("task_result", "");
            if (!TextUtils.isEmpty(taskBeanJson)) {
                TaskCenterBean taskCenterBean = JSON.parseObject(taskBeanJson, TaskCenterBean.class);
                for (TaskCenterBean.TaskBean taskBean : taskCenterBean.getTask()) {
                    // Both type and urlid must match; TextUtils.equals treats two nulls as equal,
                    // so a null urlid matches tasks that have no urlid.
                    if (TextUtils.equals(taskBean.getType(), type)&&TextUtils.equals(taskBean.getUrlid(), urlid)) {
                        return taskBean;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same type search as the one-argument overload but over an already parsed response, so
     * "task_result" is not read or parsed; a null response yields null.
     */
    public TaskCenterBean.TaskBean getTaskBean(TaskCenterBean taskCenterBean, String type) {
        if (taskCenterBean != null) {
            try {
                for (TaskCenterBean.TaskBean taskBean : taskCenterBean.getTask()) {
                    if (TextUtils.equals(taskBean.getType(), type)) {
                        return taskBean;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public TaskLocalBean getTaskLocalBean(String type) {
        try {
            // Returns the first stored row of the type, or null for an empty table, no match or a
            // query failure.
            List<TaskLocalBean> taskLocalBeans = DataSupport.findAll(TaskLocalBean.class);
            if (taskLocalBeans == null || taskLocalBeans.size() == 0) {
                return null;
            }
            for (TaskLocalBean taskBean : taskLocalBeans) {
                if (TextUtils.equals(taskBean.getType(), type)) {
                    return taskBean;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public TaskCenterBean.UserBean getTaskUser() {
        try {
            String taskBeanJson = SharePrefManager.getString("task_result", "");
            if (!TextUtils.isEmpty(taskBeanJson)) {
                TaskCenterBean taskCenterBean = JSON.parseObject(taskBeanJson, TaskCenterBean.class);
                // Returns the user part of the same cached response; it is null when the JSON has
                // no user object.
                return taskCenterBean.getUser();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
