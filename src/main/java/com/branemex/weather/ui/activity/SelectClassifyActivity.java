/*
 * Lets the user pick, add, rename and delete diary categories kept on a server, with the device
 * IMEI sent as the uuid in every request. On create it loads the list into notesClassifies, which
 * backs the RecyclerView adapter, and keeps a parallel snapshot of saved names in EditClassifies.
 * Every load, add, delete or failed add changes both lists at the same index, so they stay
 * aligned. New categories are shown at once and removed again if the request fails. Renames are
 * sent when the user leaves edit mode, and deletes go through a confirmation dialog whose result
 * arrives in this activity's own listener methods.
 */
package com.branemex.weather.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.branemex.weather.entity.NotesClassify;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.adapter.SelectNotesClassifyAdapter;
import com.branemex.weather.util.DeviceUtil;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.ToastUtil;
import com.branemex.weather.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 日记分类选择界面
 */
public class SelectClassifyActivity extends BaseActivity implements SelectNotesClassifyAdapter.OnNotesClassifyListener,
        HttpOnNextListener {
    /**
     * Assigned by ButterKnife.bind in onCreate through SelectClassifyActivity_ViewBinding, which
     * writes these fields directly, so they must not be private and are null until binding.
     */
    RecyclerView rvClassify;
    ImageView imgEdit;
    //当前编辑状态
    private boolean isEdit;
    /**
     * Handed to the adapter at construction; each change here is followed by notifyDataSetChanged
     * so the list redraws.
     */
    private List<NotesClassify> notesClassifies = new ArrayList<>();
    /**
     * Holds each category's name as it was last saved. The save step compares against it
     * to find renamed entries.
     */
    private List<NotesClassify> EditClassifies = new ArrayList<>();

    private SelectNotesClassifyAdapter adapter;
    /**
     * When true, tapping a category does not return it to the caller.
     */
    private boolean isFromDrawer;
    /**
     * 当前选中分类ID
     */
    private long selectClassifyId;
    RelativeLayout mRlTitle;
    private DataManager dataManager = new DataManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_classify);
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        // The title bar gets a top margin equal to the status bar height, so it is not drawn under
        // the white, light-mode status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mRlTitle);
        // Falls back to -1 when the caller passes no id; the adapter receives it to mark the
        // current category.
        selectClassifyId = getIntent().getLongExtra("selectClassifyId", -1);
        isFromDrawer = getIntent().getBooleanExtra("fromDrawer", false);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvClassify.setLayoutManager(layoutManager);
        rvClassify.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.line_divede_color_light))
                .size(2)
                .build());

        // The adapter is built over the still-empty list; the load callback fills it later.
        adapter = new SelectNotesClassifyAdapter(this, notesClassifies);
        adapter.setOnNotesClassifyListener(this);
        adapter.setSelectClassifyId(selectClassifyId);
        adapter.setFromDrawer(isFromDrawer);
        rvClassify.setAdapter(adapter);
        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", DeviceUtil.getImei(this));
        dataManager.getNoteCategory(this, map, new HttpOnNextListener() {
            @Override
            public void onNext(String resultStr, String service) {
                List<NotesClassify> classifies = JSONArray.parseArray(resultStr, NotesClassify.class);
                notesClassifies.addAll(classifies);
                // Separate objects rather than shared references, so editing an entry's name
                // leaves its saved name here untouched; a server entry {id 7, name A} ends up once
                // in each list at the same index.
                for (NotesClassify classify : classifies) {
                    NotesClassify editClassify = new NotesClassify();
                    editClassify.setId(classify.getId());
                    editClassify.setName(classify.getName());
                    editClassify.setCount(classify.getCount());
                    EditClassifies.add(editClassify);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException e) {
                // Without the list there is nothing to show, so the screen closes after the toast.
                ToastUtil.showToast("分类加载失败");
                finish();
            }
        });


    }

    @Override
    public void onError(ApiException e) {
        ToastUtil.showToast("删除分类失败");
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_add_classify:
                addNewClassify();
                break;
            case R.id.image_back:
                finish();
                break;
            case R.id.ll_edit:
                //点击编辑状态默认
                if (!isEdit) {
                    // Entering edit mode only swaps the icon; nothing is sent.
                    imgEdit.setImageResource(R.drawable.header_ico_save01);
                    isEdit = true;
                } else {
                    // Any empty name blocks saving: the method returns before the icon, isEdit or
                    // adapter change, so the user stays in edit mode.
                    for (NotesClassify classify : notesClassifies) {
                        if (TextUtils.isEmpty(classify.getName())) {
                            ToastUtil.showToast("分类名称不能为空");
                            return;
                        }
                    }
                    imgEdit.setImageResource(R.drawable.header_ico_edit01);
                    isEdit = false;
                    // Runs after isEdit is cleared and sends one request per renamed category.
                    editClassifty();
                }
                adapter.setEdit(isEdit);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * The entry is shown before the server assigns an id. The response later gives the id to this
     * entry and to its copy at the same index in EditClassifies.
     */
    private void addNewClassify() {
        NotesClassify notesClassify = new NotesClassify();
        notesClassify.setCount(0);
        notesClassify.setName("新分类");
        notesClassifies.add(notesClassify);
        // A copy, so that a rename of the new entry is told apart from its name when added
        NotesClassify editClassify = new NotesClassify();
        editClassify.setName(notesClassify.getName());
        EditClassifies.add(editClassify);
        adapter.notifyDataSetChanged();
        addCategory(notesClassify);
    }

    private void editClassifty() {
        // Pairs entries by id rather than by index and sends a rename for each pair whose names
        // differ, reusing addNoteCategory with a categoryid added. For example, snapshot {id 12,
        // Work} and list {id 12, Job} send categoryname Job with categoryid 12.
        List<NotesClassify> classifies = adapter.getClassifies();
        // the first three categories are skipped
        for (int i = 3; i < classifies.size(); i++) {
            NotesClassify classify = classifies.get(i);
            for (int j = 3; j < EditClassifies.size(); j++) {
                final NotesClassify notesClassify = EditClassifies.get(j);
                if (notesClassify.getId() == classify.getId() && !TextUtils.equals(notesClassify.getName(),
                        classify.getName())) {
                    final HashMap<String, String> map = new HashMap<>();
                    map.put("uuid", DeviceUtil.getImei(SelectClassifyActivity.this));
                    map.put("categoryname", classify.getName());
                    map.put("categoryid", "" + classify.getId());
                    dataManager.addNoteCategory(this, map, new HttpOnNextListener() {
                        @Override
                        public void onNext(String resultStr, String service) {
                            // Writes the sent name into the snapshot, so a later save does not
                            // resend it. If the request fails, the snapshot keeps the old name and
                            // the next save tries again.
                            notesClassify.setName(map.get("categoryname"));
                            EventUtil.postRefreshCategroy(1);
                        }

                        @Override
                        public void onError(ApiException e) {
                        }
                    });
                }
            }
        }
    }

    @Override
    public void OnDeleteItem(int position) {
        // Closes the soft keyboard before the dialog opens.
        DisplayUtil.hideKeyboard(this);
        createDeleteDialog(position);

    }

    @Override
    public void OnShowSelect(NotesClassify notesClassify) {
        // Returns the tapped category to the caller as selectClassify with RESULT_OK; when opened
        // from the drawer, a tap does nothing here.
        if (!isFromDrawer) {
            Intent intent = new Intent();
            intent.putExtra("selectClassify", notesClassify);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Position of the entry whose delete was confirmed last. onNext removes that index from both
     * lists, so it is set before the request goes out.
     */
    private int delPos;

    private void createDeleteDialog(final int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_tip_delete_notes_classify,
                null);
        Button btnCancel = (Button) inflate.findViewById(R.id.btn_cancel);
        Button btnDelete = (Button) inflate.findViewById(R.id.btn_delete);
        TextView tvContent = (TextView) inflate.findViewById(R.id.tv_content);
        // The message is filled with the category's entry count as text; a count of 4 passes "4".
        tvContent.setText(getResources().getString(R.string.dialog_delete_classify, "" + notesClassifies.get(pos).getCount()));
        final AlertDialog dialog = builder.create();

        // An AlertDialog builds its own content while being shown, so the custom layout is set
        // after show; set earlier, it would be replaced.
        dialog.show();
        dialog.getWindow().setContentView(inflate);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the request is sent, so onNext can find the row once the delete
                // succeeds.
                delPos = pos;
                NotesClassify notesClassify = notesClassifies.get(pos);
                delCategory(notesClassify);
                dialog.dismiss();
            }
        });
    }

    /**
     * Callback for the delete request, the one request that passes this activity as the listener.
     * It is told by the service string, and a refresh event is posted after it.
     */
    @Override
    public void onNext(String resultStr, String service) {
        // Only the delete result removes rows.
        if (TextUtils.equals(service, "V2/?service=Note.DelNoteCategory")) {
            // Removing the same index from both lists keeps each entry paired with its snapshot.
            notesClassifies.remove(delPos);
            EditClassifies.remove(delPos);
            adapter.notifyDataSetChanged();
        }
        // Posted for every result that reaches this method.
        EventUtil.postRefreshCategroy(1);

    }

    /**
     * Sends the name without a categoryid, and the response body carries the new id.
     */
    private void addCategory(final NotesClassify classify) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", DeviceUtil.getImei(this));
        map.put("categoryname", classify.getName());
        dataManager.addNoteCategory(this, map, new HttpOnNextListener() {
            @Override
            public void onNext(String resultStr, String service) {
                // The position is looked up again when the response arrives, because other rows
                // may have been removed meanwhile. If the entry is gone, the index is -1 and
                // nothing is set. If the new entry sits at index 5 and the body is 42, both
                // index-5 entries get id 42.
                int index = notesClassifies.indexOf(classify);
                if (index >= 0 && !TextUtils.isEmpty(resultStr)) {
                    classify.setId(Long.parseLong(resultStr));
                    EditClassifies.get(index).setId(Long.parseLong(resultStr));
                }
                EventUtil.postRefreshCategroy(1);
            }

            @Override
            public void onError(ApiException e) {
                // Rolls back the entry shown by addNewClassify, in both lists, at the position it
                // has now.
                int index = notesClassifies.indexOf(classify);
                if (index >= 0) {
                    notesClassifies.remove(index);
                    EditClassifies.remove(index);
                    adapter.notifyDataSetChanged();
                }
                ToastUtil.showToast("添加分类失败");
            }
        });
    }

    private void delCategory(NotesClassify classify) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", DeviceUtil.getImei(this));
        map.put("categoryid", "" + classify.getId());
        // Passing this routes the result to the activity's onNext and onError, which use delPos.
        dataManager.delNoteCategory(this, map, this);
    }
}
