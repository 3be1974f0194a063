// Part of the server stand-in (stands in for the task API rwapi.weatherapp.example, "App.Task_*",
// and the main API's "Step.*" services): each user's gold, 7-day sign-in, tasks, reward log and
// invited friends, and each device's step log.
// A user is the uid the app sends (login_key with it); without a uid the task list is the
// logged-out one and every reward asks for a login. App.Task_Index.Index lists the tasks with
// today's state and the user's balance; App.Task_Success.* completes one task (sign-in once a day,
// the answer checked, steps exchanged at the task's rate up to its daily maximum, an invite code
// being another user's uid, once; online time, browse, read and click once a day) and answers the
// gold added; App.Task_User.GetMoneyLog pages the user's gold log (15 a page, newest first),
// GetMoneyNotice lists the latest rewards of all users, GetInviteLog pages the friends who
// entered the user's code (20 a page) with what they brought. Step.AddLog keeps a device's steps
// of a day (yyyyMMdd), Step.GetLog pages them newest first.
package com.branemex.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class TaskServices {

    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final int GOLD_LOG_PAGE = 15;
    static final int INVITE_PAGE = 20;
    /** Bonus on top of the sign-in task's coin for day 1..7 of a streak */
    static final String[] SIGN_BONUS = {"0", "5", "10", "15", "20", "25", "40"};
    /** Gold a user brings the one whose code they entered */
    static final int INVITER_REWARD = 50;

    /** One task of the list: type (as the app reads it), category 1 daily, 2 beginner, 3 activity */
    private static final class Task {
        final String id, type, category, title, desc, coin;
        String urlid, duration, step, maxStep, question, rightAnswer;
        List<String> answers;

        Task(String id, String type, String category, String title, String desc, String coin) {
            this.id = id;
            this.type = type;
            this.category = category;
            this.title = title;
            this.desc = desc;
            this.coin = coin;
        }

        /** Beginner tasks are done once; the others once a day */
        boolean once() {
            return "2".equals(category);
        }
    }

    private static final class User {
        final String uid;
        int money, moneyOut;
        final Set<LocalDate> signDays = new HashSet<>();
        /** task id -> day done (the date of a beginner task's completion) */
        final Map<String, LocalDate> done = new HashMap<>();
        final Map<LocalDate, Integer> stepsExchanged = new HashMap<>();
        /** newest last */
        final List<JSONObject> log = new ArrayList<>();
        /** uids of the friends who entered this user's code, first first */
        final List<String> friends = new ArrayList<>();
        /** gold each friend brought */
        final Map<String, Integer> broughtBy = new HashMap<>();

        User(String uid) {
            this.uid = uid;
        }
    }

    private final List<Task> tasks = new ArrayList<>();
    private final Map<String, User> users = new HashMap<>();
    /** every reward of every user, newest last */
    private final List<JSONObject> notices = new ArrayList<>();
    /** device uuid -> day (yyyyMMdd) -> steps */
    private final Map<String, TreeMap<String, String>> stepLogs = new HashMap<>();

    public TaskServices() {
        Task sign = new Task("1", "8", "1", "每日签到", "连续签到7天奖励更多金币", "10");
        tasks.add(sign);
        Task online = new Task("2", "5", "1", "在线时长", "每天使用天气满1分钟", "20");
        online.duration = "60";
        tasks.add(online);
        Task question = new Task("3", "4", "1", "每日问答", "答对问题领金币", "15");
        question.question = "一年中白天最长的节气是？";
        question.answers = Arrays.asList("春分", "夏至", "秋分", "冬至");
        question.rightAnswer = "2";
        tasks.add(question);
        Task step = new Task("4", "6", "1", "步数换金币", "每100步兑换1金币", "1");
        step.step = "100";
        step.maxStep = "10000";
        tasks.add(step);
        Task read = new Task("5", "3", "1", "阅读资讯", "阅读资讯满30秒", "10");
        read.duration = "30";
        tasks.add(read);
        Task invite = new Task("6", "7", "2", "填写邀请码", "填写好友的邀请码", "100");
        tasks.add(invite);
        Task calendar = new Task("7", "2", "3", "浏览万年历", "浏览万年历满30秒", "10");
        calendar.urlid = "WECalendarViewController";
        calendar.duration = "30";
        tasks.add(calendar);
        // a click task: its urlid names the Mine tab's tool to tap
        Task click = new Task("8", "1", "3", "使用计步器", "在我的页面打开计步器", "5");
        click.urlid = "WEMeItemType_Tool_setp";
        tasks.add(click);
    }

    public void register(ServiceTable table) {
        table.add("App.Task_Index.Index", this::index);
        table.add("App.Task_User.GetMoneyNotice", this::moneyNotice);
        table.add("App.Task_User.GetMoneyLog", this::moneyLog);
        table.add("App.Task_User.GetInviteLog", this::inviteLog);
        table.add("App.Task_Success.Checkin", this::checkin);
        table.add("App.Task_Success.Step", this::step);
        table.add("App.Task_Success.Answer", this::answer);
        table.add("App.Task_Success.Invite", this::invite);
        for (String name : new String[]{"Active", "Scan", "Read", "Click"}) {
            table.add("App.Task_Success." + name, this::timed);
        }
        table.add("Step.AddLog", this::addStepLog);
        table.add("Step.GetLog", this::getStepLog);
    }

    private LocalDate today() {
        return LocalDate.now(ZONE);
    }

    private User userOrNull(StandInRequest request) {
        String uid = request.get("uid").trim();
        if (uid.isEmpty()) {
            return null;
        }
        User user = users.get(uid);
        if (user == null) {
            user = new User(uid);
            users.put(uid, user);
        }
        return user;
    }

    private User user(StandInRequest request) throws StandInException {
        User user = userOrNull(request);
        if (user == null) {
            throw new StandInException(201, "请先登录");
        }
        return user;
    }

    private Task task(StandInRequest request, String type) throws StandInException {
        for (Task task : tasks) {
            if (task.id.equals(request.get("id").trim()) && (type == null || task.type.equals(type))) {
                return task;
            }
        }
        throw new StandInException(201, "任务不存在");
    }

    private boolean isDone(User user, Task task) {
        LocalDate day = user.done.get(task.id);
        return day != null && (task.once() || day.equals(today()));
    }

    /** Consecutive signed days ending today (if signed) or yesterday */
    private int streak(User user) {
        LocalDate day = user.signDays.contains(today()) ? today() : today().minusDays(1);
        int n = 0;
        while (user.signDays.contains(day)) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    private JSONObject reward(User user, Task task, int amount, String taskName) {
        user.money += amount;
        user.done.put(task.id, today());
        JSONObject row = new JSONObject(true);
        row.put("user_logo", "");
        row.put("user_name", "用户" + user.uid.substring(Math.max(0, user.uid.length() - 4)));
        row.put("task_name", taskName);
        row.put("money", String.valueOf(amount));
        row.put("icon", "");
        row.put("ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(new Date()));
        user.log.add(row);
        notices.add(row);
        JSONObject data = new JSONObject(true);
        data.put("add_money", String.valueOf(amount));
        data.put("user_money", String.valueOf(user.money));
        return data;
    }

    private synchronized Object index(StandInRequest request) {
        User user = userOrNull(request);
        JSONArray list = new JSONArray();
        for (Task task : tasks) {
            JSONObject item = new JSONObject(true);
            item.put("id", task.id);
            item.put("type", task.type);
            item.put("category", task.category);
            item.put("title", task.title);
            item.put("tasktitle", task.title);
            item.put("desc", task.desc);
            item.put("icon", "");
            item.put("coin", task.coin);
            boolean done = user != null && isDone(user, task);
            item.put("complete", done ? "1" : "0");
            item.put("buttonf", "8".equals(task.type) ? "签到" : "去完成");
            item.put("buttona", "已完成");
            item.put("urlid", task.urlid);
            item.put("duration", task.duration);
            if (task.step != null) {
                Integer had = user == null ? null : user.stepsExchanged.get(today());
                item.put("step", task.step);
                item.put("step_had", String.valueOf(had == null ? 0 : had));
                item.put("max_step", task.maxStep);
            }
            if (task.question != null) {
                item.put("question", task.question);
                JSONObject answer = new JSONObject(true);
                answer.put("answer", task.answers);
                answer.put("rightanswer", task.rightAnswer);
                item.put("answer", answer);
            }
            if ("8".equals(task.type)) {
                JSONObject more = new JSONObject(true);
                JSONArray days = new JSONArray();
                for (int day = 1; day <= SIGN_BONUS.length; day++) {
                    days.add(String.valueOf(day));
                }
                more.put("pcoin", Arrays.asList(SIGN_BONUS));
                more.put("ansrtimeqd", days);
                item.put("more_content", more);
            }
            list.add(item);
        }
        JSONObject userInfo = new JSONObject(true);
        userInfo.put("money", String.valueOf(user == null ? 0 : user.money));
        userInfo.put("money_out", String.valueOf(user == null ? 0 : user.moneyOut));
        userInfo.put("sign_days_on", String.valueOf(user == null ? 0 : streak(user)));
        userInfo.put("sign_status", user != null && user.signDays.contains(today()) ? "1" : "0");
        userInfo.put("u_status", "1");
        JSONObject data = new JSONObject(true);
        data.put("task", list);
        data.put("user", userInfo);
        return data;
    }

    private synchronized Object moneyNotice(StandInRequest request) {
        JSONArray list = new JSONArray();
        for (int i = notices.size() - 1; i >= 0 && list.size() < 10; i--) {
            list.add(notices.get(i));
        }
        return list;
    }

    private synchronized Object moneyLog(StandInRequest request) throws StandInException {
        User user = user(request);
        int page = Math.max(1, request.intValue("page", 1));
        JSONArray rows = new JSONArray();
        for (int i = user.log.size() - 1 - (page - 1) * GOLD_LOG_PAGE; i >= 0 && rows.size() < GOLD_LOG_PAGE; i--) {
            rows.add(user.log.get(i));
        }
        return rows;
    }

    private synchronized Object inviteLog(StandInRequest request) throws StandInException {
        User user = user(request);
        int page = Math.max(1, request.intValue("page", 1));
        int all = 0;
        for (Integer gold : user.broughtBy.values()) {
            all += gold;
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * INVITE_PAGE; i < user.friends.size() && list.size() < INVITE_PAGE; i++) {
            String friend = user.friends.get(i);
            JSONObject row = new JSONObject(true);
            row.put("username", "用户" + friend.substring(Math.max(0, friend.length() - 4)));
            row.put("all_con_money", String.valueOf(user.broughtBy.get(friend)));
            list.add(row);
        }
        JSONObject data = new JSONObject(true);
        data.put("all_money", String.valueOf(all));
        data.put("all_invite", String.valueOf(user.friends.size()));
        data.put("list", list);
        return data;
    }

    private synchronized Object checkin(StandInRequest request) throws StandInException {
        User user = user(request);
        Task task = task(request, "8");
        if (user.signDays.contains(today())) {
            throw new StandInException(201, "今日已签到");
        }
        int day = streak(user) % 7 + 1;
        user.signDays.add(today());
        int amount = Integer.parseInt(task.coin) + Integer.parseInt(SIGN_BONUS[day - 1]);
        return reward(user, task, amount, task.title + "第" + day + "天");
    }

    private synchronized Object step(StandInRequest request) throws StandInException {
        User user = user(request);
        Task task = task(request, "6");
        int rate = Integer.parseInt(task.step);
        Integer had = user.stepsExchanged.get(today());
        int left = Integer.parseInt(task.maxStep) - (had == null ? 0 : had);
        int steps = Math.min(request.intValue("value", 0), left);
        int amount = steps / rate;
        if (amount <= 0) {
            throw new StandInException(201, left <= 0 ? "今日兑换已达上限" : "步数不足" + rate + "步，无法兑换");
        }
        user.stepsExchanged.put(today(), (had == null ? 0 : had) + amount * rate);
        return reward(user, task, amount, task.title);
    }

    private synchronized Object answer(StandInRequest request) throws StandInException {
        User user = user(request);
        Task task = task(request, "4");
        if (isDone(user, task)) {
            throw new StandInException(201, "今日已答题");
        }
        if (!task.rightAnswer.equals(request.get("value").trim())) {
            throw new StandInException(201, "回答错误，明天再来");
        }
        return reward(user, task, Integer.parseInt(task.coin), task.title);
    }

    private synchronized Object invite(StandInRequest request) throws StandInException {
        User user = user(request);
        Task task = task(request, "7");
        if (isDone(user, task)) {
            throw new StandInException(201, "已填写过邀请码");
        }
        String code = request.get("value").trim();
        User inviter = users.get(code);
        if (code.isEmpty() || inviter == null || inviter == user) {
            throw new StandInException(201, "邀请码无效");
        }
        inviter.friends.add(user.uid);
        inviter.broughtBy.put(user.uid, INVITER_REWARD);
        // the inviter's own invite-code task keeps its state
        LocalDate inviterDone = inviter.done.get(task.id);
        reward(inviter, task, INVITER_REWARD, "邀请好友");
        if (inviterDone == null) {
            inviter.done.remove(task.id);
        } else {
            inviter.done.put(task.id, inviterDone);
        }
        return reward(user, task, Integer.parseInt(task.coin), task.title);
    }

    /** Online time, browse, read and click: the task's coin once a day */
    private synchronized Object timed(StandInRequest request) throws StandInException {
        User user = user(request);
        Task task = task(request, null);
        if (isDone(user, task)) {
            throw new StandInException(201, "今日任务已完成");
        }
        return reward(user, task, Integer.parseInt(task.coin), task.title);
    }

    private synchronized Object addStepLog(StandInRequest request) throws StandInException {
        String uuid = request.get("uuid");
        String day = request.get("cdate").trim();
        if (!day.matches("\\d{8}")) {
            throw new StandInException(201, "日期错误");
        }
        TreeMap<String, String> log = stepLogs.get(uuid);
        if (log == null) {
            log = new TreeMap<>();
            stepLogs.put(uuid, log);
        }
        log.put(day, String.valueOf(request.intValue("step", 0)));
        return "";
    }

    private synchronized Object getStepLog(StandInRequest request) {
        TreeMap<String, String> log = stepLogs.get(request.get("uuid"));
        int page = Math.max(1, request.intValue("page", 1));
        int limit = Math.max(1, request.intValue("limit", 15));
        JSONArray rows = new JSONArray();
        if (log != null) {
            int skip = (page - 1) * limit;
            for (Map.Entry<String, String> day : log.descendingMap().entrySet()) {
                if (skip-- > 0) {
                    continue;
                }
                if (rows.size() == limit) {
                    break;
                }
                JSONObject row = new JSONObject(true);
                row.put("cdate", day.getKey());
                row.put("step", day.getValue());
                rows.add(row);
            }
        }
        return rows;
    }
}
