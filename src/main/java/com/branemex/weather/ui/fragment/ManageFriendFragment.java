/*
 * Shows the user's invite totals and a paged list of invited friends. onLazyBindView wires the
 * adapter's load-more hook and fetches page 1. Each getData reply fills the totals on page 1,
 * appends named entries to the list the adapter shares, and tells the adapter whether more pages
 * exist. onViewClicked handles the back, help and invite taps that the view binding routes to it.
 */
package com.branemex.weather.ui.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.soldetec.commonlibrary.custom.shape.RoundLinearLayout;
import com.branemex.weather.R;
import com.branemex.weather.entity.LoginInfo;
import com.branemex.weather.entity.ManageFriendBean;
import com.branemex.weather.ui.adapter.ManageFriendAdapter;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.ToastUtil;
import com.branemex.weather.widget.MyLinearLayoutManager;
import com.branemex.weather.wnl.HttpCallback;
import com.branemex.weather.wnl.RequestNIManage;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ManageFriendFragment extends BaseFragment {

    TextView tvInviteCount;//邀请积分

    TextView tvAccumulationCoin;//已成功邀请

    TextView tvInviteBtn;//邀请按钮

    ConstraintLayout clEmptyContainer;//空布局

    RoundLinearLayout rlRvContainer;

    TextView tvInviteFriend;//邀请的朋友

    TextView tvInviteAllCount;//邀请的金币总数

    RecyclerView rvInviteFriend;//邀请好友列表

    private ManageFriendAdapter adapter;
    /**
     * 1-based. Load-more increments it before the request, and a failed request steps it back.
     */
    private int page = 1;
    /**
     * Backs the adapter directly. Replies only append to it, so pages accumulate in request order.
     */
    private List<ManageFriendBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_manage_friend;
    }

    @Override
    public void onBindView() {
        ButterKnife.bind(this, mRootView);
    }

    @Override
    public void onLazyBindView() {
        adapter = new ManageFriendAdapter(R.layout.item_manage_friend, listBeans);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(mActivity);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rvInviteFriend.setLayoutManager(manager);
        rvInviteFriend.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is requested through getData. The reply to that request calls
                // loadMoreEnd or loadMoreComplete.
                page += 1;
                getData();
            }
        }, rvInviteFriend);

        // Fetches page 1; later pages come only through the load-more hook.
        getData();

    }

    private void getData() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The page is sent as a string. uid and login_key are added only when cached user info
        // exists, so without it the request carries just the page.
        hashMap.put("page", page + "");
        LoginInfo userInfo = ACacheUtil.getUserInfo();
        if (userInfo != null) {
            hashMap.put("uid", userInfo.getUid());
            hashMap.put("login_key", userInfo.getLogin_key());
        }
        RequestNIManage.getAppTaskUserGetInviteLog(hashMap, new HttpCallback() {
            @Override
            public void onSucceed(int code, String msg, JSONObject data) {
                if (code == 200) {
                    try {
                        // The body is parsed from the msg string, not from data.
                        ManageFriendBean manageFriendBean = JSON.parseObject(msg, ManageFriendBean.class);
                        if (page == 1) {//第一页展示统计信息
                            try {
                                // MessageFormat formats the integer with the locale's grouping, so
                                // 12345 shows as 12,345 in many locales, while tvInviteAllCount
                                // gets the raw string. A non-numeric total throws, is caught here
                                // and leaves only this field unchanged.
                                tvInviteCount.setText(MessageFormat.format("{0}",Integer.valueOf(manageFriendBean.getAll_money())));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            tvInviteFriend.setText(manageFriendBean.getAll_invite());
                            tvInviteAllCount.setText(manageFriendBean.getAll_money());
                            tvAccumulationCoin.setText("已成功邀请" + manageFriendBean.getAll_invite() + "位好友");
                        }
                        List<ManageFriendBean.ListBean> list = manageFriendBean.getList();
                        // The check uses the raw page size, before entries are filtered. A full
                        // page of 20 allows another load even if some entries are dropped, while 7
                        // entries end paging.
                        if (list.size() < 20) {//每页20个，如果该页size小于20，就表示结束
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        for (ManageFriendBean.ListBean bean : list) {
                            // Entries without a username are never shown.
                            if (!TextUtils.isEmpty(bean.getUsername())) {
                                listBeans.add(bean);
                            }
                        }
                        // The empty layout and the button text follow the accumulated list, not
                        // just this page.
                        if (listBeans.isEmpty()) {
                            rlRvContainer.setVisibility(View.GONE);
                            clEmptyContainer.setVisibility(View.VISIBLE);
                            tvInviteBtn.setText("立即邀请");
                        } else {
                            rlRvContainer.setVisibility(View.VISIBLE);
                            clEmptyContainer.setVisibility(View.GONE);
                            tvInviteBtn.setText("继续邀请");
                        }
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A parse failure ends paging without stepping page back.
                        adapter.loadMoreEnd();//解析错误
                    }
                } else {
                    // Guarded so that page never drops below 1. The toast text is read from the
                    // msg field of data.
                    if (page > 1) {
                        page -= 1;
                    }
                    adapter.loadMoreComplete();
                    ToastUtil.showToast(data.getString("msg"));//返回错误
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // The same rollback as for a non-200 reply, so the next load-more retries the same
                // page, but no message is shown.
                if (page > 1) {
                    page -= 1;
                }
                adapter.loadMoreComplete();
            }
        });
    }

    public void onViewClicked(View view) {
        // Called by the view binding's click listeners for these three ids; any other id is
        // ignored.
        switch (view.getId()) {
            case R.id.img_back:
                getActivity().finish();
                break;
            case R.id.iv_help:
                // Opens the shared H5 route with a title and a fixed help page address as extras.
                ARouter.getInstance().build("/h5/public")
                        .withString("title", "金币使用说明")
                        .withString("url", "http://h5.sample-weather.example/index/pages.html?type=2")
                        .navigation();
                break;
            case R.id.tv_invite_btn:
                ARouter.getInstance().build("/ui/InviteFriendsActivity").navigation();
                break;
        }
    }
}
