// Part of the server stand-in (stands in for the main API's "Note" services of the notes screens):
// the notes and note categories of each user, the user being the device the request names (uuid,
// as the app sends it). Every user starts with the three fixed categories (ids 1-3, which cannot
// be renamed or deleted); Note.AddNoteCategory adds one (or renames it with categoryid),
// Note.DelNoteCategory deletes one with its notes, Note.GetNoteCategory lists them with their note
// counts. Note.AddNote adds a note (or changes it with noteid): ctime comes as "yyyy-MM-dd HH:mm",
// a lunar date when time_type is 1 (turned into the solar date), and is kept and answered in
// seconds; Note.GetNote pages through a user's notes (order 1: newest written first, else by date),
// optionally of one category; Note.DelNote deletes one.
package com.branemex.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.branemex.weather.util.Lunar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps every user's notes and categories in memory only, in a map from the request's uuid to a
 * Book that book() creates on first use, seeded with the fixed categories; register binds each
 * handler to its service name in the ServiceTable. Note ids and added category ids come from two
 * counters shared by all users of this instance, so ids never repeat across users, and byId
 * matches them as strings against the trimmed request value. Every handler is synchronized on this
 * object, and each failure is reported as a StandInException with code 201.
 */
public class NotesServices {

    /** The fixed categories every user has, ids 1 to 3 */
    static final String[] FIXED_CATEGORIES = {"纪念日", "生日", "工作"};

    /** One user's notes and categories, oldest first */
    private static class Book {
        final List<JSONObject> notes = new ArrayList<>();
        final List<JSONObject> categories = new ArrayList<>();
    }

    private final Map<String, Book> books = new HashMap<>();
    private long nextNoteId = 1;
    private long nextCategoryId = FIXED_CATEGORIES.length + 1;

    public void register(ServiceTable table) {
        table.add("Note.AddNote", this::addNote);
        table.add("Note.GetNote", this::getNote);
        table.add("Note.DelNote", this::delNote);
        table.add("Note.AddNoteCategory", this::addCategory);
        table.add("Note.GetNoteCategory", this::getCategory);
        table.add("Note.DelNoteCategory", this::delCategory);
    }

    private Book book(StandInRequest request) {
        String user = request.get("uuid");
        Book book = books.get(user);
        if (book == null) {
            book = new Book();
            for (int i = 0; i < FIXED_CATEGORIES.length; i++) {
                JSONObject category = new JSONObject(true);
                category.put("id", (long) i + 1);
                category.put("name", FIXED_CATEGORIES[i]);
                book.categories.add(category);
            }
            books.put(user, book);
        }
        return book;
    }

    private static JSONObject byId(List<JSONObject> list, String id) {
        for (JSONObject item : list) {
            if (item.getString("id").equals(id.trim())) {
                return item;
            }
        }
        return null;
    }

    private synchronized Object addNote(StandInRequest request) throws StandInException {
        Book book = book(request);
        String title = request.get("title").trim();
        if (title.isEmpty()) {
            throw new StandInException(201, "事件名不能为空");
        }
        if (byId(book.categories, request.get("category")) == null) {
            throw new StandInException(201, "分类不存在");
        }
        long ctime = seconds(request.get("ctime"), "1".equals(request.get("time_type")));
        JSONObject note;
        if (request.get("noteid").isEmpty()) {
            note = new JSONObject(true);
            note.put("id", nextNoteId++);
            book.notes.add(note);
        } else {
            note = byId(book.notes, request.get("noteid"));
            if (note == null) {
                throw new StandInException(201, "事件不存在");
            }
        }
        note.put("title", title);
        note.put("content", request.get("content"));
        note.put("ctime", String.valueOf(ctime));
        note.put("category", request.get("category").trim());
        note.put("time_type", "1".equals(request.get("time_type")) ? "1" : "0");
        note.put("notice_type", request.get("notice_type"));
        note.put("notice_time", request.get("notice_time"));
        note.put("device_id", request.get("device_id"));
        return note.getLongValue("id");
    }

    /** "yyyy-MM-dd HH:mm" (a lunar year-month-day when lunar) in seconds */
    private static long seconds(String ctime, boolean lunar) throws StandInException {
        String[] parts = ctime.trim().split("[- :]");
        try {
            int[] date = {Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
            int hour = Integer.parseInt(parts[3]);
            int minute = Integer.parseInt(parts[4]);
            if (parts.length != 5 || date[1] < 1 || date[1] > 12 || date[2] < 1 || date[2] > (lunar ? 30 : 31)
                    || hour > 23 || minute > 59) {
                throw new StandInException(201, "时间格式不正确");
            }
            if (lunar) {
                date = Lunar.lunarToSolar(date[0], date[1], date[2], false);
            }
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.setLenient(false);
            calendar.set(date[0], date[1] - 1, date[2], hour, minute);
            return calendar.getTimeInMillis() / 1000;
        } catch (RuntimeException e) {
            throw new StandInException(201, "时间格式不正确");
        }
    }

    private synchronized Object getNote(StandInRequest request) {
        Book book = book(request);
        String category = request.get("category").trim();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject note : book.notes) {
            if (category.isEmpty() || category.equals(note.getString("category"))) {
                list.add(note);
            }
        }
        if ("1".equals(request.get("order"))) {
            list.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
        } else {
            list.sort((a, b) -> Long.compare(a.getLongValue("ctime"), b.getLongValue("ctime")));
        }
        int limit = Math.max(1, request.intValue("limit", 10));
        int page = Math.max(1, request.intValue("page", 1));
        JSONArray answer = new JSONArray();
        for (int i = (page - 1) * limit; i < list.size() && i < page * limit; i++) {
            answer.add(list.get(i));
        }
        return answer;
    }

    private synchronized Object delNote(StandInRequest request) throws StandInException {
        Book book = book(request);
        JSONObject note = byId(book.notes, request.get("noteid"));
        if (note == null) {
            throw new StandInException(201, "事件不存在");
        }
        book.notes.remove(note);
        return note.getLongValue("id");
    }

    private synchronized Object addCategory(StandInRequest request) throws StandInException {
        Book book = book(request);
        String name = request.get("categoryname").trim();
        if (name.isEmpty()) {
            throw new StandInException(201, "分类名称不能为空");
        }
        String id = request.get("categoryid").trim();
        if (id.isEmpty()) {
            JSONObject category = new JSONObject(true);
            category.put("id", nextCategoryId++);
            category.put("name", name);
            book.categories.add(category);
            return category.getLongValue("id");
        }
        JSONObject category = byId(book.categories, id);
        if (category == null) {
            throw new StandInException(201, "分类不存在");
        }
        if (category.getLongValue("id") <= FIXED_CATEGORIES.length) {
            throw new StandInException(201, "默认分类不能修改");
        }
        category.put("name", name);
        return category.getLongValue("id");
    }

    private synchronized Object getCategory(StandInRequest request) {
        Book book = book(request);
        JSONArray answer = new JSONArray();
        for (JSONObject category : book.categories) {
            int count = 0;
            for (JSONObject note : book.notes) {
                if (category.getString("id").equals(note.getString("category"))) {
                    count++;
                }
            }
            JSONObject item = new JSONObject(true);
            item.putAll(category);
            item.put("count", count);
            answer.add(item);
        }
        return answer;
    }

    private synchronized Object delCategory(StandInRequest request) throws StandInException {
        Book book = book(request);
        JSONObject category = byId(book.categories, request.get("categoryid"));
        if (category == null) {
            throw new StandInException(201, "分类不存在");
        }
        if (category.getLongValue("id") <= FIXED_CATEGORIES.length) {
            throw new StandInException(201, "默认分类不能删除");
        }
        book.categories.remove(category);
        book.notes.removeIf(note -> category.getString("id").equals(note.getString("category")));
        return category.getLongValue("id");
    }
}
