/*
 * Shows one note passed in the intent, with its title, a day count, its date and its content, and
 * offers delete, edit, pin, an almanac page and sharing. Pinning and a completed delete both post
 * a type 2 refresh event, which NotesActivity handles by reloading its list. The pinned state is a
 * single note id stored under "NoteToTop", shared with NotesActivity, so pinning one note replaces
 * any earlier pin.
 */
package com.branemex.weather.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.entity.NoteBean;
import com.branemex.weather.manager.ActivityWeatherSkip;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.dialog.ShareDialog;
import com.branemex.weather.util.DateUtils;
import com.branemex.weather.util.DeviceUtil;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.TimeFormate;

import java.util.HashMap;

public class NotesDetailActivity extends BaseActivity implements HttpOnNextListener {

    TextView tvTopNoteTitle;
    LinearLayout llLessDay;
    TextView tvTag2;
    LinearLayout llLunar;
    TextView tvCdate;
    TextView tvTotop;
    ImageView imgShare;
    TextView tvDesc;
    ImageView imgToTop;
    RelativeLayout rlTitle;
    LinearLayout llDesc;

    /**
     * Sends the delete request. Its reply comes back through onNext or onError.
     */
    private DataManager dataManager = new DataManager();
    /**
     * Read once in onCreate from the "note" extra. Every action here uses it, so the activity
     * needs that extra to start.
     */
    private NoteBean noteBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_detail);
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this,getResources().getColor(R.color.white),true);
        BarUtils.setStatusBarLightMode(this,true);
        BarUtils.addMarginTopEqualStatusBarHeight(rlTitle);
        noteBean = (NoteBean) getIntent().getSerializableExtra("note");
        tvTopNoteTitle.setText(noteBean.getTitle());
        // Same countdown logic as NotesActivity: ctime in seconds times 1000, the sign picks the
        // tag, and the absolute day count is shown digit by digit.
        String Ymd = TimeFormate.getYMd(Long.parseLong(noteBean.getCtime()) * 1000);
        long time = DateUtils.getTimeExpend(DateUtils.getDate(), Ymd);
        tvTag2.setText(time > 0 ? "还有" : "已经");
        doLessDayLayout(llLessDay, String.valueOf(Math.abs(time)));
        String week = TimeFormate.getWeek2(Long.parseLong(noteBean.getCtime()) * 1000);
        tvCdate.setText(Ymd + " " + week);
        tvDesc.setText(noteBean.getContent());
        // The description block is hidden when the note has no content.
        llDesc.setVisibility(TextUtils.isEmpty(noteBean.getContent()) ? View.GONE : View.VISIBLE);
        String noteid = SharePrefManager.getString("NoteToTop", "");
        // When this note is already the pinned one, it shows the pinned state, and the pin row is
        // made non-clickable so it cannot be pinned again.
        if (!TextUtils.isEmpty(noteid) && Long.parseLong(noteid) == noteBean.getId()) {
            tvTotop.setText("已置顶");
            tvTotop.setTextColor(Color.parseColor("#999999"));
            imgToTop.setImageResource(R.drawable.memopad_detail_ico_top02);
            findViewById(R.id.ll_totop).setClickable(false);
        }
    }

    public void onViewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.ll_del:
                createDeleteDialog();
                break;
            case R.id.ll_edit:
                intent = new Intent();
                intent.setClass(this, NewNotesActivity.class);
                intent.putExtra("note", noteBean);
                startActivity(intent);
                // Finishes so that, after editing, going back does not land on this possibly
                // outdated note.
                finish();
                break;
            case R.id.ll_totop:
                tvTotop.setText("已置顶");
                tvTotop.setTextColor(Color.parseColor("#999999"));
                imgToTop.setImageResource(R.drawable.memopad_detail_ico_top02);
                // Overwrites any earlier pin with this note's id. The type 2 event makes
                // NotesActivity reload and feature this note.
                SharePrefManager.putString("NoteToTop", noteBean.getId() + "");
                EventUtil.postRefreshCategroy(2);
                break;
            case R.id.ll_look_lunar:
                // Opens an almanac web page for the note's year, month and day, each taken from
                // ctime in milliseconds.
                ActivityWeatherSkip.SkipUrlType(this, "http://calendar.example/index/huangli?y=" + TimeFormate.getYear(Long.parseLong(noteBean.getCtime()) * 1000) + "&m=" + TimeFormate.getMonth(Long.parseLong(noteBean.getCtime()) * 1000) + "&d=" + TimeFormate.getDay(Long.parseLong(noteBean.getCtime()) * 1000), "1", "民间万年历", false);
                break;

            case R.id.ll_share:
                // Before sharing, the share image is shown and the title bar, almanac row and
                // status bar are hidden, presumably so the shared view contains only the note. The
                // dismiss listener below puts everything back.
                imgShare.setVisibility(View.VISIBLE);
                rlTitle.setVisibility(View.GONE);
                llLunar.setVisibility(View.GONE);
                BarUtils.setStatusBarVisibility(this,false);
                ShareDialog shareDialog = new ShareDialog(this, 9, this);
                shareDialog.showDialog();
                shareDialog.getShareDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        imgShare.setVisibility(View.GONE);
                        rlTitle.setVisibility(View.VISIBLE);
                        llLunar.setVisibility(View.VISIBLE);
                        BarUtils.setStatusBarVisibility(NotesDetailActivity.this,true);
                    }
                });
                break;
        }
    }

    @Override
    public void onNext(String resulet, String method) {
        // Only a delete reply is handled: NotesActivity is told to reload, and this screen closes.
        if (TextUtils.equals(method, "V2/?service=Note.DelNote")) {
            EventUtil.postRefreshCategroy(2);
            finish();
        }
    }

    @Override
    public void onError(ApiException e) {
        // The only request sent from here is the delete, so any error is reported as a failed
        // delete.
        Toast.makeText(this, "删除失败，请重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * 删除事件
     */
    private void createDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_tip_delete_notes_classify, null);
        Button btnCancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        Button btnDelet = (Button) dialogView.findViewById(R.id.btn_delete);
        TextView content = (TextView) dialogView.findViewById(R.id.tv_content);
        content.setText("确定删除该事件？");
        final Dialog dialog = builder.create();
        dialog.show();
        // The custom view is set after show(), on the dialog's window, replacing the builder's
        // default content.
        dialog.getWindow().setContentView(dialogView);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnDelet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming closes the dialog and sends the delete request for this note id and
                // the device uuid.
                dialog.dismiss();

                HashMap map = new HashMap();
                map.put("noteid", noteBean.getId() + "");
                map.put("uuid", DeviceUtil.getImei(NotesDetailActivity.this));
                dataManager.delNote(NotesDetailActivity.this, map, NotesDetailActivity.this);

                // A type 3 event is posted right away, before the server replies. NotesActivity's
                // shown subscriber only acts on types 2 and 4.
                EventUtil.postRefreshCategroy(3);
            }
        });
    }

    //按位显示天数
    private void doLessDayLayout(LinearLayout linearLayout, String lessDay) {

        // Unlike the NotesActivity version, this one does not clear the layout first. It is only
        // called once, from onCreate. For example, 7 gives one digit view and then the unit label.
        for (int i = 0; i < lessDay.length(); i++) {
            TextView textView = (TextView) View.inflate(this, R.layout.textview_less_day, null);
            linearLayout.addView(textView);
            textView.setText(lessDay.substring(i, i + 1));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = DisplayUtil.dp2px(this, 10);
            textView.setLayoutParams(layoutParams);
        }
        // The unit label always follows the digits, aligned to the bottom, with the same 10dp left
        // margin.
        TextView tvDay = (TextView) View.inflate(this, R.layout.textview_day, null);
        linearLayout.addView(tvDay);
        tvDay.setGravity(Gravity.BOTTOM);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DisplayUtil.dp2px(this, 10);
        tvDay.setLayoutParams(layoutParams);
    }
}
