/*
 * Walks the notes feature through its screens in Robolectric, with a StandInServer for each test.
 * It covers writing a note from the intro screen, the list with its category drawer, editing,
 * sharing and deleting. It also covers category management, lunar dates, custom reminders and a
 * save that fails. The helpers open, launch, nextStarted, click, row, text, waitFor and idle come
 * from Screens, whose OPENED is cleared before each test. The category picker and the reminder
 * screen are started for result, launched from the recorded intent, and their result is fed back
 * with receiveResult.
 */
package com.branemex.weather.ui.activity;

import static com.branemex.weather.ui.activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.branemex.standin.StandInServer;
import com.branemex.weather.R;
import com.branemex.weather.application.WeatherApplication;
import com.branemex.weather.db.GreenDaoHelper;
import com.branemex.weather.ui.adapter.SelectNotesClassifyAdapter;
import com.branemex.weather.util.Lunar;
import com.branemex.weather.util.TimeFormate;
import com.branemex.weather.widget.MultiStateView;
import com.branemex.weather.widget.WheelView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** J20: notes and their categories, from the Mine tab's routes, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NotesScreensTest {

    /** Rows of SelectClassifyActivity: the three fixed categories come first */
    private static final int BIRTHDAY = 1;
    /**
     * The notes drawer uses the same row indexes, as the 生日 title at row BIRTHDAY there shows.
     */
    private static final int WORK = 2;

    private StandInServer server;

    @Before
    public void setUp() {
        // Set before any screen opens; one test later moves it to another address so that a save
        // fails.
        server = StandInServer.start();
        System.setProperty("weather.server", server.baseUrl());
        GreenDaoHelper.initGreenDb(WeatherApplication.getApplication());
        // Cleared so that records left by an earlier test do not count here.
        Screens.OPENED.clear();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("weather.server");
    }

    @Test
    public void aNoteWrittenWithACategoryIsListedWhenTheScreenOpensAgain() {
        // The intro screen's add button opens the editor, which writeNote then fills and saves.
        NoNotesActivity noNotes = (NoNotesActivity) open("/ui/NoNotesActivity");
        noNotes.findViewById(R.id.tv_add_notes).performClick();
        writeNote("结婚纪念日", BIRTHDAY);
        // the intro screen gives way to the notes screen
        assertTrue(noNotes.isFinishing());
        assertEquals(NotesActivity.class.getName(), nextStarted().getComponent().getClassName());

        NotesActivity notes = (NotesActivity) open("/ui/NotesActivity");
        // The list screen loads from the server, so the head note's title is awaited.
        waitFor(() -> "结婚纪念日".equals(text(notes, R.id.tv_notes_title)));
        // the drawer counts it under its category
        RecyclerView drawer = notes.findViewById(R.id.rv_classify);
        // Three rows are expected here: the fixed categories, with no category of the user's own
        // yet.
        waitFor(() -> drawer.getAdapter().getItemCount() == 3);
        assertEquals("生日", text(row(drawer, BIRTHDAY), R.id.tv_title));
        assertEquals("1", text(row(drawer, BIRTHDAY), R.id.tv_num));
        // tv_total_sum counts notes across all categories, 1 here.
        assertEquals("1", text(notes, R.id.tv_total_sum));
        click(notes, R.id.ll_history_today);
        assertEquals(HistoryTodayActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anEmptyTitleIsNotSaved() {
        // An untitled save must show the 请填写事件名 toast and leave the editor open.
        open("/ui/NoNotesActivity").findViewById(R.id.tv_add_notes).performClick();
        NewNotesActivity newNote = (NewNotesActivity) launch(nextStarted());
        newNote.findViewById(R.id.btn_save).performClick();
        assertEquals("请填写事件名", ShadowToast.getTextOfLatestToast());
        assertFalse(newNote.isFinishing());
    }

    @Test
    public void aNoteOpensAndIsEditedAndDeleted() {
        NotesActivity notes = openWithFirstNote("生日聚会", BIRTHDAY);
        // This time the editor opens from the notes screen itself; saving must then start no
        // further notes screen, which peekNextStartedActivity checks without taking the record.
        notes.findViewById(R.id.tv_add_notes).performClick();
        writeNote("项目评审", WORK);
        // the closed intro screen opens no second notes screen
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // the newest note heads the list, the other one is below it
        waitFor(() -> "项目评审".equals(text(notes, R.id.tv_notes_title)));
        RecyclerView list = notes.findViewById(R.id.rv_notes);
        // The head note sits in its own card above rv_notes, so the list holds only the older
        // note.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("生日聚会", text(row(list, 0), R.id.tv_notes_title));
        // a category picked in the drawer shows its notes only, "all" shows them all again
        RecyclerView drawer = notes.findViewById(R.id.rv_classify);
        waitFor(() -> drawer.getAdapter().getItemCount() == 3);
        // Filtering to 生日 puts its only note in the card and leaves the list empty; rl_all brings
        // back the unfiltered view with the newest note on top.
        row(drawer, BIRTHDAY).performClick();
        waitFor(() -> "生日聚会".equals(text(notes, R.id.tv_notes_title)));
        assertEquals(0, ((RecyclerView) notes.findViewById(R.id.rv_notes)).getAdapter().getItemCount());
        click(notes, R.id.rl_all);
        waitFor(() -> "项目评审".equals(text(notes, R.id.tv_notes_title)));

        // Tapping the card opens the detail of the head note.
        notes.findViewById(R.id.rl_content).performClick();
        NotesDetailActivity detail = (NotesDetailActivity) launch(nextStarted());
        assertEquals("项目评审", text(detail, R.id.tv_notes_title));
        // Share opens a dialog and shows img_share; once the dialog is dismissed, the title bar
        // rl_title must be visible again.
        click(detail, R.id.ll_share);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.img_share).getVisibility());
        share.dismiss();
        idle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_title).getVisibility());
        // The lunar link opens a page whose url ends with today's date, month and day zero-padded,
        // so month 3 and day 5 appear as 03 and 05.
        click(detail, R.id.ll_look_lunar);
        Calendar today = Calendar.getInstance();
        assertTrue(nextStarted().getStringExtra("url").endsWith(String.format("huangli?y=%d&m=%02d&d=%02d",
                today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))));
        // The editor opens filled from the note: the title at once, the category name only after
        // it loads.
        click(detail, R.id.ll_edit);
        NewNotesActivity edit = (NewNotesActivity) launch(nextStarted());
        assertEquals("项目评审", text(edit, R.id.edt_title));
        waitFor(() -> "工作".equals(text(edit, R.id.tv_type)));
        ((EditText) edit.findViewById(R.id.edt_title)).setText("项目终审");
        click(edit, R.id.btn_save);
        // The editor finishes once the change is saved.
        waitFor(edit::isFinishing);

        NotesActivity reopened = (NotesActivity) open("/ui/NotesActivity");
        waitFor(() -> "项目终审".equals(text(reopened, R.id.tv_notes_title)));
        reopened.findViewById(R.id.rl_content).performClick();
        NotesDetailActivity toDelete = (NotesDetailActivity) launch(nextStarted());
        // Delete asks for confirmation in a dialog, and its btn_delete must remove the note and
        // close the detail.
        click(toDelete, R.id.ll_del);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        waitFor(toDelete::isFinishing);

        // After the deletion only 生日聚会 remains, shown in the card, so the list is empty.
        NotesActivity afterDelete = (NotesActivity) open("/ui/NotesActivity");
        waitFor(() -> "生日聚会".equals(text(afterDelete, R.id.tv_notes_title)));
        RecyclerView rest = afterDelete.findViewById(R.id.rv_notes);
        assertEquals(0, rest.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyCategoryHidesTheLastNoteAndAClosedScreenStopsListening() {
        NotesActivity notes = openWithFirstNote("生日聚会", BIRTHDAY);
        RecyclerView drawer = notes.findViewById(R.id.rv_classify);
        waitFor(() -> drawer.getAdapter().getItemCount() == 3);
        // WORK has no notes, so the card is hidden; picking all must show it again.
        row(drawer, WORK).performClick();
        waitFor(() -> notes.findViewById(R.id.rl_content).getVisibility() == View.GONE);
        click(notes, R.id.rl_all);
        waitFor(() -> notes.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);

        // Finishing and idling runs the activity's destroy, which must unregister it from the
        // default EventBus.
        notes.finish();
        idle();
        assertFalse(EventBus.getDefault().isRegistered(notes));
    }

    @Test
    public void aSaveThatFailsLeavesTheNoteOnScreenAndSaysSo() {
        open("/ui/NoNotesActivity").findViewById(R.id.tv_add_notes).performClick();
        NewNotesActivity newNote = fillNote("生日聚会", BIRTHDAY);
        // no server answers
        System.setProperty("weather.server", "http://127.0.0.1:1");
        click(newNote, R.id.btn_save);
        waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the state view is back to content, so the typed note is still shown
        // and the editor stays open.
        assertEquals(MultiStateView.VIEW_STATE_CONTENT, ((MultiStateView) newNote.findViewById(R.id.stateView)).getViewState());
        assertFalse(newNote.isFinishing());
    }

    @Test
    public void aCategoryIsAddedRenamedAndRemoved() {
        NoNotesActivity noNotes = (NoNotesActivity) open("/ui/NoNotesActivity");
        // tv_more opens a menu whose ll_manager_type starts the category manager.
        noNotes.findViewById(R.id.tv_more).performClick();
        click(noNotes, R.id.ll_manager_type);
        SelectClassifyActivity manage = (SelectClassifyActivity) launch(nextStarted());
        RecyclerView rows = manage.findViewById(R.id.rv_classify);
        SelectNotesClassifyAdapter adapter = (SelectNotesClassifyAdapter) rows.getAdapter();
        waitFor(() -> adapter.getItemCount() == 3);
        // Adding puts a row titled 新分类 at index 3 straight away; its id turns positive only once
        // the server has saved it, which must happen before the rename.
        click(manage, R.id.btn_add_classify);
        assertEquals("新分类", text(row(rows, 3), R.id.tv_title));
        waitFor(() -> adapter.getClassifies().get(3).getId() > 0);
        // rename the new category
        click(manage, R.id.ll_edit);
        ((EditText) row(rows, 3).findViewById(R.id.edt_title)).setText("旅行");
        // This second ll_edit click commits the typed name; the first click, before setText, made
        // the titles editable.
        click(manage, R.id.ll_edit);
        // the drawer hears of the rename once the server has it
        RecyclerView drawer = noNotes.findViewById(R.id.rv_classify);
        // Row 3 is the first row after the three fixed ones.
        waitFor(() -> "旅行".equals(text(row(drawer, 3), R.id.tv_title)));

        // A fresh manager loads from the server, so this shows the rename was stored and not only
        // shown.
        SelectClassifyActivity again = (SelectClassifyActivity) launch(new Intent(manage, SelectClassifyActivity.class));
        RecyclerView againRows = again.findViewById(R.id.rv_classify);
        waitFor(() -> againRows.getAdapter().getItemCount() == 4 && "旅行".equals(text(row(againRows, 3), R.id.tv_title)));
        // remove it
        click(again, R.id.ll_edit);
        // In edit mode each row has img_del, and the confirm dialog's btn_delete removes the
        // category.
        row(againRows, 3).findViewById(R.id.img_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        waitFor(() -> againRows.getAdapter().getItemCount() == 3);

        // A third manager confirms that the removal was kept and that the fixed categories keep
        // their order, with 工作 at row 2.
        SelectClassifyActivity third = (SelectClassifyActivity) launch(new Intent(manage, SelectClassifyActivity.class));
        RecyclerView thirdRows = third.findViewById(R.id.rv_classify);
        waitFor(() -> thirdRows.getAdapter().getItemCount() == 3);
        assertEquals("工作", text(row(thirdRows, 2), R.id.tv_title));
    }

    @Test
    public void aLunarNoteTakesACustomReminderAndIsListedOnItsSolarDate() {
        open("/ui/NoNotesActivity").findViewById(R.id.tv_add_notes).performClick();
        NewNotesActivity newNote = (NewNotesActivity) launch(nextStarted());
        ((EditText) newNote.findViewById(R.id.edt_title)).setText("外婆生日");
        click(newNote, R.id.ll_set_date);
        Dialog date = ShadowDialog.getLatestDialog();
        ((ToggleButton) date.findViewById(R.id.tb_lunar)).setChecked(true);
        // next lunar new year: 正月初一 of next year
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // With lunar on, year items are labelled with 年; the year is chosen by label, and index 0
        // is taken on the month and day wheels.
        WheelView years = date.findViewById(R.id.wheel1);
        for (int i = 0; years.getItem(i) != null; i++) {
            if ((year + "年").equals(years.getItem(i))) {
                years.setCurrentIndex(i);
            }
        }
        ((WheelView) date.findViewById(R.id.wheel2)).setCurrentIndex(0);
        ((WheelView) date.findViewById(R.id.wheel3)).setCurrentIndex(0);
        date.findViewById(R.id.btn_sure).performClick();
        click(newNote, R.id.ll_time);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_done).performClick();

        // remindToday sets a custom reminder date, and the editor must then show that date in
        // tv_notes_remind.
        String todayText = remindToday(newNote);
        assertEquals(todayText, text(newNote, R.id.tv_notes_remind));

        pickCategory(newNote, BIRTHDAY);
        click(newNote, R.id.btn_save);
        waitFor(newNote::isFinishing);
        nextStarted();
        NotesActivity notes = (NotesActivity) open("/ui/NotesActivity");
        waitFor(() -> "外婆生日".equals(text(notes, R.id.tv_notes_title)));
        // The expected date converts the first lunar day of that year with Lunar.lunarToSolar; its
        // month comes back 1-based and is lowered by 1 for Calendar.
        int[] solar = Lunar.lunarToSolar(year, 1, 1, false);
        Calendar noteDay = Calendar.getInstance();
        noteDay.set(solar[0], solar[1] - 1, solar[2]);
        // Only the start of tv_current_date is compared, formatted by TimeFormate.getYMd.
        assertTrue(text(notes, R.id.tv_current_date).startsWith(TimeFormate.getYMd(noteDay.getTimeInMillis())));
    }

    @Test
    public void aNoteKeepsItsSolarDateWhenTheDateDialogIsClosedWithLunarOn() {
        NotesActivity notes = openWithFirstNote("体检", WORK);
        notes.findViewById(R.id.rl_content).performClick();
        NotesDetailActivity detail = (NotesDetailActivity) launch(nextStarted());
        click(detail, R.id.ll_edit);
        NewNotesActivity edit = (NewNotesActivity) launch(nextStarted());
        // The shown date is kept from before the dialog so that it can be compared after the save.
        String date = text(edit, R.id.tv_date);
        // lunar turned on in the date dialog, which is then closed without a date
        click(edit, R.id.ll_set_date);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ToggleButton) dialog.findViewById(R.id.tb_lunar)).setChecked(true);
        // Closing with tv_close instead of btn_sure must leave the stored solar date unchanged,
        // even though lunar was switched on.
        dialog.findViewById(R.id.tv_close).performClick();
        click(edit, R.id.btn_save);
        waitFor(edit::isFinishing);

        NotesActivity reopened = (NotesActivity) open("/ui/NotesActivity");
        waitFor(() -> "体检".equals(text(reopened, R.id.tv_notes_title)));
        assertTrue(text(reopened, R.id.tv_current_date).startsWith(date));
    }

    @Test
    public void aCustomReminderStaysWhenItsScreenIsOpenedAndLeftAgain() {
        open("/ui/NoNotesActivity").findViewById(R.id.tv_add_notes).performClick();
        NewNotesActivity newNote = (NewNotesActivity) launch(nextStarted());
        click(newNote, R.id.ll_set_date);
        // Date and time are confirmed at their defaults, as in fillNote, before the reminder is
        // set.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        click(newNote, R.id.ll_time);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_done).performClick();
        String todayText = remindToday(newNote);
        assertEquals(todayText, text(newNote, R.id.tv_notes_remind));

        // the reminder screen opened again and left as it is
        click(newNote, R.id.rl_tixing);
        // The start for result is captured and the screen built from its intent; after back, its
        // result code and intent are handed to the editor by receiveResult.
        ShadowActivity.IntentForResult again = shadowOf(newNote).getNextStartedActivityForResult();
        nextStarted();
        NewNotesRemindActivity unchanged = (NewNotesRemindActivity) launch(again.intent);
        unchanged.onBackPressed();
        shadowOf(newNote).receiveResult(again.intent, shadowOf(unchanged).getResultCode(), shadowOf(unchanged).getResultIntent());
        // Leaving the reminder screen without changes must keep the custom reminder text.
        assertEquals(todayText, text(newNote, R.id.tv_notes_remind));
    }

    /** Sets a reminder on a date of one's own, today, and goes back to the note; returns that date */
    private String remindToday(NewNotesActivity newNote) {
        click(newNote, R.id.rl_tixing);
        ShadowActivity.IntentForResult remind = shadowOf(newNote).getNextStartedActivityForResult();
        nextStarted();
        NewNotesRemindActivity reminder = (NewNotesRemindActivity) launch(remind.intent);
        ((ToggleButton) reminder.findViewById(R.id.being_pushed_switch)).setChecked(true);
        // The push switch is turned on before the custom option is chosen, then the date dialog is
        // confirmed at its default, today.
        click(reminder, R.id.rl_custom);
        click(reminder, R.id.rl_custom_date);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        // The expected text is today formatted by TimeFormate.getYMd2, the same form tv_awake_date
        // must show.
        String todayText = TimeFormate.getYMd2(Calendar.getInstance().getTimeInMillis());
        assertEquals(todayText, text(reminder, R.id.tv_awake_date));
        // Back sets the result that receiveResult then delivers to the editor.
        reminder.onBackPressed();
        shadowOf(newNote).receiveResult(remind.intent, shadowOf(reminder).getResultCode(), shadowOf(reminder).getResultIntent());
        return todayText;
    }

    /** Writes the first note from the intro screen, then opens the notes screen that heads with it */
    private NotesActivity openWithFirstNote(String title, int categoryRow) {
        open("/ui/NoNotesActivity").findViewById(R.id.tv_add_notes).performClick();
        writeNote(title, categoryRow);
        nextStarted();
        NotesActivity notes = (NotesActivity) open("/ui/NotesActivity");
        waitFor(() -> title.equals(text(notes, R.id.tv_notes_title)));
        return notes;
    }

    /** Fills in the screen the last click opened (today, 00:00, the category row) and saves it */
    private void writeNote(String title, int categoryRow) {
        NewNotesActivity newNote = fillNote(title, categoryRow);
        click(newNote, R.id.btn_save);
        // Waits until the editor closes, which happens once the save has gone through.
        waitFor(newNote::isFinishing);
    }

    /**
     * Launches the editor from the last recorded start, sets the title, confirms date and time at
     * their defaults and picks the category. It does not save, so a caller can change conditions
     * first.
     */
    private NewNotesActivity fillNote(String title, int categoryRow) {
        NewNotesActivity newNote = (NewNotesActivity) launch(nextStarted());
        ((EditText) newNote.findViewById(R.id.edt_title)).setText(title);
        click(newNote, R.id.ll_set_date);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        click(newNote, R.id.ll_time);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_done).performClick();
        pickCategory(newNote, categoryRow);
        return newNote;
    }

    /**
     * Opens the picker for result and waits for at least the three fixed rows. Tapping a row must
     * finish the picker at once, and its result is then handed to the editor.
     */
    private void pickCategory(NewNotesActivity newNote, int categoryRow) {
        click(newNote, R.id.rl_select_type);
        ShadowActivity.IntentForResult pick = shadowOf(newNote).getNextStartedActivityForResult();
        nextStarted();
        SelectClassifyActivity select = (SelectClassifyActivity) launch(pick.intent);
        RecyclerView rows = select.findViewById(R.id.rv_classify);
        waitFor(() -> rows.getAdapter().getItemCount() >= 3);
        row(rows, categoryRow).performClick();
        assertTrue(select.isFinishing());
        shadowOf(newNote).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }
}
