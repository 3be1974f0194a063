/*
 * Shows the push messages stored through LitePal, newest first, and lets the user open or mark
 * them read. On every bind it sends a "skin" broadcast carrying a "badge" extra, through both the
 * local and the system-wide channel. A tap on an item child opens a target chosen by the message's
 * msg_type. The message is then marked read, saved by id, redrawn, and a refresh event is posted.
 * The header's right button does the same marking for every message. Views are bound in
 * onCreateView and released in onDestroyView through the stored unbinder.
 */
package com.branemex.weather.ui.main.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.branemex.weather.R;
import com.branemex.weather.entity.PushMessage;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.PageSwitcher;
import com.branemex.weather.ui.adapter.PushAdapter;
import com.branemex.weather.widget.MultiStateView;

import java.util.Collections;
import java.util.List;

import org.litepal.crud.DataSupport;

public class NewPushFragment extends BaseFragment {

    @BindView(R.id.rv_push)
    RecyclerView rvPush;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.zx_detitle_title)
    TextView zxDetitleTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Set in onCreateView and consumed in onDestroyView.
     */
    Unbinder unbinder;
    List<PushMessage> listPushMessages;
    private PushAdapter adapter;


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_pushragment;
    }

    @Override
    public void onBindView() {
        ButterKnife.bind(this, mRootView);
        zxDetitleTitle.setText("我的消息");
        tvRight.setText("全部已读");
        // Reversing puts the last returned row first: rows A, B, C are shown as C, B, A.
        listPushMessages = DataSupport.findAll(PushMessage.class);
        Collections.reverse(listPushMessages);
        // Sent before the empty check, so it goes out even when there are no messages. Both
        // channels are used so receivers registered either way get it.
        Intent intent = new Intent();
        intent.setAction("skin");
        intent.putExtra("badge", "badge");
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
        mActivity.sendBroadcast(intent);

        // With no messages, adapter is never created and stays null. The right button is hidden,
        // so the mark-all branch cannot reach it.
        if (listPushMessages == null || listPushMessages.isEmpty()) {
            tvRight.setVisibility(View.GONE);
            showEmptyView();
            return;
        }
        tvRight.setVisibility(View.VISIBLE);
        showContentView();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPush.setLayoutManager(manager);

        // The adapter is given this same list instance, so read flags set on its elements appear
        // after notifyDataSetChanged without building a new list.
        adapter = new PushAdapter(listPushMessages);
        rvPush.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes listPushMessages directly; this lines up only because the
                // adapter shows that exact list.
                PushMessage message = listPushMessages.get(position);
                int msg_type = message.getMsg_type();
                // Type 2 passes only idurl as "ZIXUNID"; type 3 passes title, description and url
                // to the "/h5/public" route; type 1 passes the whole message. Any other type opens
                // nothing but is still marked read below.
                if (msg_type == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ZIXUNID", message.getIdurl());
                    PageSwitcher.switchToPage(mActivity, 35, bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
                } else if (msg_type == 3) {
                    ARouter.getInstance()
                            .build("/h5/public")
                            .withString("title",message.getTitle())
                            .withString("desc",message.getDescribes())
                            .withString("url",message.getIdurl())
                            .withBoolean("ISSHOW",true)
                            .navigation();
                } else if (msg_type == 1) {
                    ARouter.getInstance()
                            .build("/ui/PushDeatailActivity")
                            .withSerializable("pushmsg",message)
                            .navigation();
                }
                // The read flag is written after navigation starts. update(id) saves this row, and
                // the posted event lets other screens recount.
                message.setIs_read(1);
                message.update(message.getId());
                adapter.notifyDataSetChanged();
                EventUtil.postRefreshCacheNumber();
            }
        });

    }

    public static NewPushFragment newInstance() {
        return new NewPushFragment();
    }

    protected void showContentView() {
        stateView.setViewState(0);
    }

    protected void showEmptyView() {
        stateView.setViewState(3);
    }

    @Override
    public void onLazyBindView() {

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
        // Runs after super so the bound view fields stay valid during the parent's teardown;
        // afterwards they are null.
        unbinder.unbind();
    }


    @OnClick({R.id.image_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // Each message is saved with its own update call, so n messages cost n database
                // writes.
                if (listPushMessages == null || listPushMessages.isEmpty()) {
                    return;
                }
                for (PushMessage msg : listPushMessages) {
                    msg.setIs_read(1);
                    msg.update(msg.getId());
                }
                adapter.notifyDataSetChanged();
                EventUtil.postRefreshCacheNumber();
                break;
        }
    }
}
