/*
 * Drives the account and tools page: it shows login state, avatar, gold balance, invite count,
 * cache size and push-message count, and routes each tool tile to its screen. Login runs through
 * ShareSDK third-party authorization, handed through a Handler into an OAuth call whose result is
 * cached and re-broadcast as a LoginSuccess event. Several EventBus subscribers keep the views
 * current, and they rely on registration in onBindView and unregistration in onDestroy. A pending
 * task id received by event turns the next matching tool click into a task-completion request that
 * shows a gold dialog before opening the tool. Avatar changes run through pick or camera, then
 * crop, then upload, chained by request codes in onActivityResult.
 */
package com.branemex.weather.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.soldetec.commonlibrary.custom.XCRoundImageView;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.soldetec.commonlibrary.util.BarUtils;
import com.soldetec.commonlibrary.util.FileUtils;
import com.branemex.weather.R;
import com.branemex.weather.entity.LoginInfo;
import com.branemex.weather.entity.ManageFriendBean;
import com.branemex.weather.entity.NoteBean;
import com.branemex.weather.entity.PushMessage;
import com.branemex.weather.entity.Share;
import com.branemex.weather.entity.TaskCenterBean;
import com.branemex.weather.entity.TaskCommitBean;
import com.branemex.weather.manager.DefaultSharePrefManager;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.ImageLoader;
import com.branemex.weather.manager.PageSwitcher;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.manager.TaskManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.activity.EditInfoActivity;
import com.branemex.weather.ui.dialog.GetGoldDialog;
import com.branemex.weather.ui.fragment.map.MapNewActivity;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.ARouteJumpActivityHelp;
import com.branemex.weather.util.CTelephoneInfo;
import com.branemex.weather.util.DataCleanManager;
import com.branemex.weather.util.DeviceUtil;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.NetUtil;
import com.branemex.weather.util.ScoreUtils;
import com.branemex.weather.util.StringUtil;
import com.branemex.weather.util.UIUtils;
import com.branemex.weather.util.UserOperateManage;
import com.branemex.weather.util.photo.Photo_State;
import com.branemex.weather.util.photo.UtilsPhoto;
import com.branemex.weather.wnl.HttpCallback;
import com.branemex.weather.wnl.RequestNIManage;
import com.cyrerio.userlibrary.UserCenter;
import com.cyrerio.userlibrary.entity.LoginUserInfo;
import com.cyrerio.userlibrary.manager.UserManage;
import com.cyrerio.userlibrary.mineInterface.UserInterface;
import com.cyrerio.userlibrary.utils.ToastUtil;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

/**
 * Also acts as the ShareSDK PlatformActionListener, so the authorization callbacks below arrive on
 * this fragment.
 */
public class MineV2Fragment extends BaseFragment implements PlatformActionListener{

    //***********************************  拍照
    protected static final int TAKE_PICTURE = 1;
    /* 用来标识请求裁剪图片后的activity */
    private static final int CROP_SMALL_PICTURE = 2;
    /**
     * Request code for the profile edit screen; an OK result for it logs the account out in
     * onActivityResult.
     */
    private static final int EDIT_USER_INFO = 3;
    // 照相的临时文件
    private File mTmpFile;
    // 裁剪后图片的保存地址
    Uri uritempFile;
    /**
     * Request code for picking from the gallery; its result Uri comes from the returned intent
     * rather than from tempUri.
     */
    protected static final int CHOOSE_PICTURE = 0;
    /**
     * Holds the camera output Uri between second_item and the TAKE_PICTURE result; startPhotoZoom
     * overwrites it with whatever Uri it crops.
     */
    Uri tempUri = null;
    //***************************************拍照
    String cacheSize;
    /**
     * Switch image whose on/off state mirrors the "open_coin" preference, kept in step by
     * changeCoinBtnUi and the click toggle.
     */
    @BindView(R.id.iv_coin_control)
    ImageView iv_coin_control;
    /**
     * Current switch state; it starts true and is recomputed from preferences in onLazyBindView
     * before the first toggle.
     */
    private boolean openCoinBtn = true;
    /**
     * Chooses between the notes list and the empty-notes screen; it is only ever set to true here,
     * so once a note is seen it stays true for this instance.
     */
    private boolean isHaveNotes;
    /**
     * Tool ids compared against the pending task's urlid, both in isTaskClick and in the dialog
     * dismiss switch inside doTask.
     */
    private final String URLID_CALENDAR = "WEMeItemType_Tool_Calendar";
    private final String URLID_SETP = "WEMeItemType_Tool_setp";
    private final String URLID_NOTEPAD = "WEMeItemType_Tool_notePad";
    private final String URLID_MAP = "WEMeItemType_Tool_map";
    private final String URLID_ZODIAC = "WEMeItemType_Tool_zodiac";
    private final String URLID_DREAM = "WEMeItemType_Tool_dream";
    private final String URLID_DAYSCALCULATION= "WEMeItemType_Tool_daysCalculation";
    private final String URLID_SKIING = "WEMeItemType_Tool_skiing";
    /**
     * Copy label for the invite code; a click copies yqm only when it is non-empty.
     */
    @BindView(R.id.tv_yqm_fz)
    TextView tv_yqm_fz;
    /**
     * Invite code, which setUserData fills from the uid; it stays empty until a logged-in user has
     * been shown.
     */
    private String yqm = "";
    /**
     * Platform code sent with the OAuth login, set to "4", "5" or "6" just before each showUser
     * call and reused on the 212 branch.
     */
    private String platformType = "4";

    /** 分享登录回调消息 */
    private static final int SUCCESS = 100;
    /**
     * Handler message codes for the three ShareSDK outcomes; REQUEST_CODE shares the value 100
     * with SUCCESS but is a separate constant.
     */
    private static final int ERROR = 200;
    private static final int CANCEL = 300;
    private static final int REQUEST_CODE = 100;
    /**
     * Created lazily by showLoadingView and dismissed by the Handler and OAuth callbacks, which
     * assume it already exists.
     */
    private ProgressDialog progressDialog;
    /**
     * Filled in on the callback thread and read later in getThridPartyLogin after the Handler
     * switches threads.
     */
    private Platform sharePlatform;
    /**
     * Authorization result map; only the "figureurl_qq_2" entry is read, and only when
     * platformType is "4".
     */
    private HashMap<String, Object> shareHashMap;
    /**
     * Request code whose result triggers refreshData whatever the result code is.
     */
    private final int OPEN_GOLD_SHOP = 5;
    @BindView(R.id.user_center_head_iv)
    XCRoundImageView userCenterUserheadIv;
    @BindView(R.id.user_center_wel_user)
    TextView userCenterWelUser;
    @BindView(R.id.tv_invtie_number)
    TextView tvInvtieNumber;
    @BindView(R.id.tv_mine_gold)
    TextView tvMineGold;
    @BindView(R.id.user_center_cache_number)
    TextView userCenterCacheNumber;
    @BindView(R.id.ll_no_sign)
    LinearLayout llNoSign;
    @BindView(R.id.tv_mine_invitecode)
    TextView tvMineInvitecode;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    /**
     * 我的消息的数量
     */
    private int messageNum;
    @BindView(R.id.img_have_msg)
    ImageView imgHaveMsg;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R.id.rl_yuying)
    RelativeLayout rl_yuying;
    @BindView(R.id.tv_taifeng)
    TextView tv_taifeng;

    /**
     * Created in onLazyBindView and replaced again on every initNotesActivityData call.
     */
    private DataManager dataManager;
    /**
     * Urlid of the pending task, taken from a type 4 UserGold event and looked up through
     * TaskManager on each tool click.
     */
    private String mCurrentUrlId;
    private int dt = 1;
    private int dt_count = 2;
    /**
     * Set by a type 4 UserGold event and cleared only after a successful task-click request, so
     * tool clicks route through doTask while it is true.
     */
    private boolean hasTask = false;

    /**
     * Factory that attaches an empty argument bundle, so getArguments is non-null for this
     * fragment.
     */
    public static MineV2Fragment newInstance() {

        MineV2Fragment fragment = new MineV2Fragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds views before registering with EventBus, because the MAIN-thread subscribers write
     * straight into the bound views.
     */
    @Override
    public void onBindView() {
        ButterKnife.bind(this, mRootView);
        EventBus.getDefault().register(this);
    }

    /**
     * Runs the first data load: login-dependent header, notes probe, cache size and message badge,
     * then the coin switch state.
     */
    @Override
    public void onLazyBindView() {
        dataManager = new DataManager();
        // Both headers are pushed down by the status bar height, since either one can be the
        // visible top bar.
        BarUtils.addMarginTopEqualStatusBarHeight(rlSign);
        BarUtils.addMarginTopEqualStatusBarHeight(llNoSign);
        // Logged-in users trigger the balance request and are drawn from cached user info;
        // otherwise the signed-out header is shown.
        if(UserOperateManage.isLogin()){
            getMoneyIntegral();
            setUserData(ACacheUtil.getUserInfo());
        }else {
            setUserData(null);
        }
        initNotesActivityData();
        // 方案1直接拿库里的数据判断
        cacheSize=DataCleanManager.getTotalCacheSize(mActivity);
        // cacheSize keeps the formatted string so the clear-cache toast can report how much was
        // removed.
        userCenterCacheNumber.setText(cacheSize);
        // The count label shows all stored push messages, read or not, while the dot only reflects
        // unread ones.
        messageNum = DataSupport.count(PushMessage.class);
        // Stops at the first message with is_read 0; for example three stored messages with one
        // unread give the count "3" and a visible dot.
        boolean haveNewMsg = false;
        List<PushMessage> find = DataSupport.findAll(PushMessage.class);
        for (PushMessage pushMessage : find) {
            if(pushMessage.getIs_read()==0){
                haveNewMsg= true;
                break;
            }
        }
        imgHaveMsg.setVisibility(haveNewMsg?View.VISIBLE:View.GONE);
        tvMsgNum.setText(String.valueOf(messageNum));
        // Must run after binding because it writes to iv_coin_control.
        changeCoinBtnUi();
    }
    /**
     * Re-reads login state on each resume so a login or logout done on another screen shows when
     * returning here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(UserOperateManage.isLogin()){
            setUserData(ACacheUtil.getUserInfo());
        }else {
            setUserData(null);
        }
    }

    /**
     * Only the stored string "0" turns the switch off; a missing value, "1" or anything else
     * leaves it on.
     */
    private void changeCoinBtnUi() {
        if (!UIUtils.isEmpty(DefaultSharePrefManager.getString("open_coin","")) &&
                DefaultSharePrefManager.getString("open_coin","").equals("0")) {
            openCoinBtn = false;
            iv_coin_control.setImageResource(R.drawable.me_btn_off);
        } else {
            openCoinBtn = true;
            iv_coin_control.setImageResource(R.drawable.me_btn_on);
        }
    }

    /**
     * Switches between the signed-out and signed-in headers; a null info means signed out and
     * shows a gold of "0".
     */
    private void setUserData(LoginInfo info) {
        if(info==null){
            llNoSign.setVisibility(View.VISIBLE);
            rlSign.setVisibility(View.GONE);
            tvMineGold.setText("0");
        }else {
            llNoSign.setVisibility(View.GONE);
            rlSign.setVisibility(View.VISIBLE);
            userCenterWelUser.setText(info.getName());
            // The uid doubles as the invite code, both in the label and in yqm for copying.
            tvMineInvitecode.setText("我的邀请码：" + info.getUid());
            yqm = info.getUid();
            // Long press copies the code; returning true consumes the event so no click follows
            // it.
            tvMineInvitecode.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(UIUtils.isEmpty(yqm)) return true;
                    StringUtil.copyToClip(mActivity, yqm);
                    return true;
                }
            });
            // Each signed-in refresh, including every resume, issues a new invite-count request.
            getInviteNumber();
            // The gold label is only updated when TaskManager already has a task user; otherwise
            // it keeps its previous text.
            TaskCenterBean.UserBean taskUser = TaskManager.getInstance().getTaskUser();
            if(taskUser!=null){
                tvMineGold.setText(taskUser.getMoney());
            }
        }
        // Runs for both states, so the avatar falls back to the stored icon or the default image
        // when signed out.
        setPhoto(info);
    }

    /**
     * Picks the avatar source: the logged-in user's logo, else the "userIcon" preference, else the
     * bundled default head image.
     */
    private void setPhoto(LoginInfo info) {
        String url = "";
        if(info!=null){
            url = info.getLogo();
        }else {
            url = SharePrefManager.getString("userIcon","");
        }
        // An empty or null url goes through Glide with the default drawable as both image and
        // error fallback.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.displayByUrlWithoutDefault(mActivity, userCenterUserheadIv, url);
        } else {
            Glide.with(mActivity).load(R.drawable.me_img_head_l).error(R.drawable.me_img_head_l).crossFade()
                    .into(userCenterUserheadIv);
        }
    }

    /**
     * Single click dispatcher for every bound control; tools that can carry a task first check
     * hasTask and isTaskClick, and only fall back to opening the tool directly when no matching
     * task is pending.
     */
    @OnClick({R.id.tv_yqm_fz,R.id.tv_taifeng, R.id.tv_xingzuoyunsi, R.id.tv_tianshujishuan, R.id.tv_wanlianli, R.id.iv_coin_control, R.id.tv_skiing, R.id.tv_tianqiditu, R.id.tv_jiemeng, R.id.tv_jishibo, R.id.rl_clear_cache, R.id.tv_jibuqi, R.id.ll_step, R.id.rl_about, R.id.rl_good, R.id.rl_yijianfankui, R.id.rl_yuying, R.id.user_center_exit_tv, R.id.user_center_head_iv, R.id.user_center_wel_user, R.id.tv_login_by_qq, R.id.tv_login_by_wechat, R.id.tv_login_by_webo, R.id.tv_login_by_phone, R.id.ll_task_center, R.id.ll_gold, R.id.ll_jingbi_shangchen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Copies the invite code only when one has been loaded by setUserData.
            case R.id.tv_yqm_fz:
                if(!UIUtils.isEmpty(yqm)){
                    StringUtil.copyToClip(mActivity, yqm);
                }
                break;
            // The typhoon link comes from preferences; without it only a toast is shown, and with
            // it a generic H5 page opens with the typhoon title.
            case R.id.tv_taifeng:
                String typhoon_url = SharePrefManager.getString("typhoon_url", "");
                MobclickAgent.onEvent(mActivity, "weather_sidebar_typhoon.click");
                if (!UIUtils.isEmpty(typhoon_url)) {
                    Logger.i("台风查询 typhoon_url = "+typhoon_url);
                    ARouter.getInstance().build("/h5/public")
                            .withString("title", mActivity.getResources().getString(R.string.typhoon_h5_title))
                            .withString("url", typhoon_url).navigation();
                } else {
                    ToastUtil.toastShort("暂无台风数据");
                }
                break;
            // Example: with hasTask true and a pending task whose urlid equals URLID_ZODIAC, this
            // click completes the task and the screen opens after the gold dialog closes.
            case R.id.tv_xingzuoyunsi:
                MobclickAgent.onEvent(mActivity, "personal_tools_constellation.click");
                if(hasTask&&isTaskClick(URLID_ZODIAC)){
                    doTask();
                }else{
                    ARouter.getInstance().build("/ui/ConstellationDetailActivity").navigation();
                }
                break;
            // This tool and tv_jiemeng open directly and do not consult the pending task.
            case R.id.tv_tianshujishuan:
                MobclickAgent.onEvent(mActivity, "personal_tools_calcdays.click");
                ARouter.getInstance().build("/ui/DayzActivity").navigation();
                break;
            case R.id.tv_wanlianli:
                MobclickAgent.onEvent(mActivity, "personal_tools_calendar.click");
                if(hasTask&&isTaskClick(URLID_CALENDAR)){
                    doTask();
                }else{
                    ARouter.getInstance().build("/ui/CalendarActivity").navigation();
                }
                break;
            case R.id.tv_skiing:
                MobclickAgent.onEvent(mActivity, "personal_tools_skiingWeather.click");
                if(hasTask&&isTaskClick(URLID_SKIING)){
                    doTask();
                }else{
                    ARouter.getInstance().build("/ui/SkiingActivity").navigation();
                }
                break;
            case R.id.tv_tianqiditu:
                MobclickAgent.onEvent(mActivity, "personal_tools_weatherMap.click");
                if(hasTask&&isTaskClick(URLID_MAP)){
                    doTask();
                }else{
                    Intent intent = new Intent(mActivity,MapNewActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_jiemeng:
                ARouteJumpActivityHelp.jumpH5Tools("https://m.tianqi.com/");
                break;
            case R.id.tv_jishibo:
                MobclickAgent.onEvent(mActivity, "personal_tools_note.click");
                if(hasTask&&isTaskClick(URLID_NOTEPAD)){
                    doTask();
                }else{
                    // Opens the notes list only if the probe in initNotesActivityData found at
                    // least one note.
                    if (isHaveNotes) {
                        ARouter.getInstance().build("/ui/NotesActivity").navigation();
                    } else {
                        ARouter.getInstance().build("/ui/NoNotesActivity").navigation();
                    }
                }
                break;
            // Clears the app caches, then resets the size label and wipes the stored push
            // messages, so both the message count and dot go to zero.
            case R.id.rl_clear_cache:
                // 清除该app的所有缓存，内部缓存和外部缓存
                                // 清除缓存后将缓存的大小设置为0.00KB
                                DataCleanManager.clearAllCache(mActivity);
                                // Reads cacheSize before it is reset, so the toast reports the
                                // size that was just cleared.
                                Toast.makeText(getActivity(),"已清除" + cacheSize + "缓存",Toast.LENGTH_SHORT).show();
                                cacheSize = "0.00KB";
                                userCenterCacheNumber.setText("0.00KB");
                                // 清除本地推送的消息库
                                DataSupport.deleteAll(PushMessage.class);
                                // Kept in step with the table that was just emptied.
                                messageNum = 0;
                                tvMsgNum.setText(String.valueOf(messageNum));
                                imgHaveMsg.setVisibility(View.GONE);
                break;

            // Flips the switch and persists "1" or "0", the same values changeCoinBtnUi reads on
            // the next load.
            case R.id.iv_coin_control:
                openCoinBtn = !openCoinBtn;
                if (openCoinBtn) {
                    iv_coin_control.setImageResource(R.drawable.me_btn_on);
                    DefaultSharePrefManager.putString("open_coin","1");
                } else {
                    iv_coin_control.setImageResource(R.drawable.me_btn_off);
                    DefaultSharePrefManager.putString("open_coin","0");

                }

                break;
            // Falls through to ll_step so both views share the pedometer handling.
            case R.id.tv_jibuqi:

            case R.id.ll_step:
                MobclickAgent.onEvent(mActivity, "personal_tools_pedometer.click");
                if(hasTask&&isTaskClick(URLID_SETP)){
                    doTask();
                }else{
                    ARouter.getInstance().build("/ui/StepActivity").navigation();
                }
                break;
            // PageSwitcher page numbers are passed as given; pages 6401, 6403, 6404, 10, 17 and 18
            // each map to a target resolved elsewhere.
            case R.id.rl_about:
                PageSwitcher.switchToPage(mActivity, 6403);
                break;
            case R.id.rl_good:
                ScoreUtils.launchAppDetail("com.branemex.weather", "");
                break;
            // Signed-out users are sent to page 17, the same target as the phone-login button;
            // signed-in users open the friends list.
            case R.id.ll_task_center:
                MobclickAgent.onEvent(mActivity, "personal_myFriends.click");
                if (!UserOperateManage.isLogin()) {
                    PageSwitcher.switchToPage(mActivity, 17);
                } else {
                    ARouter.getInstance().build("/ui/MyFriendsActivity").navigation();
                }
                break;
            case R.id.ll_jingbi_shangchen:
                MobclickAgent.onEvent(mActivity, "personal_myMsg.click");
                PageSwitcher.switchToPage(mActivity, 6401);
                break;
            case R.id.rl_yuying:
                PageSwitcher.switchToPage(mActivity, 6404);
                break;
            case R.id.ll_gold:
                if (!UserOperateManage.isLogin()) {
                    PageSwitcher.switchToPage(mActivity, 17);
                } else {
                    ARouter.getInstance().build("/ui/GoldDetailActivity").navigation();
                }
                break;
            // Avatar and name both open the profile editor for a result, which onActivityResult
            // handles under EDIT_USER_INFO.
            case R.id.user_center_head_iv:
            case R.id.user_center_wel_user:
                Intent intent = new Intent(mActivity, EditInfoActivity.class);
                startActivityForResult(intent, EDIT_USER_INFO);
                break;
            case R.id.rl_yijianfankui:
                PageSwitcher.switchToPage(mActivity, 10);
                break;
            // Each third-party login needs network; it records the platform code, attaches this
            // fragment as listener and starts authorization with user info.
            case R.id.tv_login_by_qq:
                if (NetUtil.isNetworkAvailable(mActivity)) {
                    // Must be set before showUser, because getThridPartyLogin reads it when the
                    // Handler delivers SUCCESS.
                    platformType = "4";
                    Platform qq = ShareSDK.getPlatform(Share.QQs);
                    qq.setPlatformActionListener(MineV2Fragment.this);
                    // SSOSetting(false) leaves ShareSDK free to use the platform's installed
                    // client rather than forcing its web authorization.
                    qq.SSOSetting(false);
                    qq.showUser(null);//授权并获取用户信息
                    // Shown after starting authorization; every outcome path in the Handler or the
                    // OAuth callbacks dismisses it.
                    showLoadingView();
                } else {
                    Toast.makeText(mActivity, "请检查网络", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_login_by_wechat:
                if (NetUtil.isNetworkAvailable(mActivity)) {
                    platformType = "5";
                    Platform qq = ShareSDK.getPlatform(Share.wechate);
                    qq.setPlatformActionListener(MineV2Fragment.this);
                    qq.SSOSetting(false);
                    qq.showUser(null);//授权并获取用户信息
                    showLoadingView();
                } else {
                    Toast.makeText(mActivity, "请检查网络", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_login_by_webo:
                if (NetUtil.isNetworkAvailable(mActivity)) {
                    platformType = "6";
                    Platform weibo = ShareSDK.getPlatform(Share.SinaWeibos);
                    weibo.setPlatformActionListener(MineV2Fragment.this);
                    weibo.SSOSetting(false);
                    weibo.showUser(null);//授权并获取用户信息
                    showLoadingView();
                } else {
                    Toast.makeText(mActivity, "请检查网络", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_login_by_phone:
                PageSwitcher.switchToPage(mActivity,17);
                break;
            // Goes through the confirmation dialog in exit rather than logging out at once.
            case R.id.user_center_exit_tv:
                exit();
                break;

        }
    }

    /**
     * Builds a custom two-button confirm dialog; confirming dismisses it and runs loginOut.
     */
    private void exitLogin() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View layout = LayoutInflater.from(mActivity).inflate(R.layout.dialog_exit_login, null);
        final Button canelBtn = (Button) layout.findViewById(R.id.btn_cancel);// 取消
        Button signBtn = (Button) layout.findViewById(R.id.btn_sign);// 确定

        final Dialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        // The custom layout replaces the window content only after show, once the dialog's window
        // has been set up.
        window.setContentView(layout);

        // 取消按钮监听事件
        canelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // 确定按钮监听事件
        signBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                loginOut();
            }
        });

    }

    /**
     * Clears local login state straight away, without waiting for the server logout result, whose
     * callbacks are empty.
     */
    private void loginOut() {
        if (UserOperateManage.isLogin()) {
            // Expects cached user info to be present whenever isLogin reports true, since its uid
            // is read without a null check.
            UserManage.UserLogout(ACacheUtil.getUserInfo().getUid(), new UserInterface() {
                @Override
                public void onSucceed(int i, String s, String s1, JSONObject jsonObject) {
                }

                @Override
                public void onError(Call call, Exception e, String s) {

                }
            });
            // Drops the login flag and cached user, then switches to the signed-out header and
            // zeroes gold.
            UserOperateManage.exitlogin();
            ACacheUtil.saveUserInfo(null);
            llNoSign.setVisibility(View.VISIBLE);
            rlSign.setVisibility(View.GONE);
            tvMineGold.setText("0");
            // Resets the locally held task values and posts a gold refresh of type 6 for other
            // subscribers; type 6 is not handled in refreshUserGold here.
            TaskManager.getInstance().clearToZeroTaskLocal();
            EventUtil.postRefreshUserGold(6);
        } else {
            // Signed-out users only get a toast and nothing else changes.
            DisplayUtil.showToast(mActivity, "你已经退出");
        }

    }

    /**
     * Reuses one spinner dialog for every login attempt; back cancels it, but touching outside
     * does not.
     */
    private void showLoadingView() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    /**
     * Handles LoginSuccess, which getThridPartyLogin also posts, by drawing the new user at once
     * and then fetching the task index with the cached credentials.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginsuccess(EventUtil.LoginSuccess event){
        final LoginInfo info = event.info;
        setUserData(info);
        HashMap<String, String> map = new HashMap<>();
        // Signed-out requests go out with an empty map, without uid or login_key.
        if(UserOperateManage.isLogin()){
            LoginInfo cacheInfo = ACacheUtil.getUserInfo();
            map.put("uid", cacheInfo.getUid());
            map.put("login_key", cacheInfo.getLogin_key());
        }
        RequestNIManage.getAppTaskIndexIndex(map, new HttpCallback() {
            @Override
            public void onSucceed(int what, String response, JSONObject allData) {
                // The raw response is stored under "task_result" whatever the status code.
                SharePrefManager.putString("task_result", response);
                // On status 200 setUserData runs again, so the gold label is read from TaskManager
                // a second time after the new response has been saved.
                if(what==200) setUserData(info);
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * Logout events reuse the confirm dialog, so the account is only cleared once the user
     * confirms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOut(EventUtil.LoginOut event){
        exit();
    }
    /**
     * Updates just the name label; the cached user info is not touched here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editName(EventUtil.editName event){
        String names = event.names;
        userCenterWelUser.setText(names);
    }
    /**
     * 自定义的事件返回过来刷新消息数量
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCacheNumber(EventUtil.CurrentCityNameEvent event) {
        // Recounts stored push messages the same way onLazyBindView does, whenever a
        // CurrentCityNameEvent arrives.
        if (event != null) {
            messageNum = DataSupport.count(PushMessage.class);
            boolean haveNewMsg = false;
            List<PushMessage> find = DataSupport.findAll(PushMessage.class);
            for (PushMessage pushMessage : find) {
                if(pushMessage.getIs_read()==0){
                    haveNewMsg= true;
                    break;
                }
            }
            imgHaveMsg.setVisibility(haveNewMsg?View.VISIBLE:View.GONE);
            tvMsgNum.setText(String.valueOf(messageNum));
        }
    }

    /**
     * Only category type 3 re-runs the notes probe; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCategory(EventUtil.refreshCategroy event) {
        if (event != null && event.type == 3) {
            initNotesActivityData();
        }
    }

    /**
     * Type 1 refreshes the gold label for logged-in users from TaskManager; type 4 arms task
     * routing with the task's urlid. Other types do nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserGold(EventUtil.UserGold event) {
        if (event != null) {
            try {
                int type = event.type;
                if (type == 1) {
                    TaskCenterBean.UserBean taskUser = TaskManager.getInstance().getTaskUser();
                    if (taskUser != null && UserOperateManage.isLogin()) tvMineGold.setText(taskUser.getMoney());
                }else if (type == 4) {
                    hasTask = true;
                    mCurrentUrlId = event.task.getUrlid();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the platform and result map, then hands off to the Handler so the OAuth request and
     * UI work run on the Handler's looper.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        sharePlatform = platform;
        shareHashMap = hashMap;
        handler.sendEmptyMessage(SUCCESS);

    }

    /**
     * Keeps the platform and posts ERROR; the Handler only dismisses the spinner and shows a
     * toast.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        throwable.printStackTrace();
        sharePlatform = platform;
        handler.sendEmptyMessage(ERROR);
    }

    /**
     * Cancellation follows the same route and dismisses the spinner in the Handler.
     */
    @Override
    public void onCancel(Platform platform, int i) {
        sharePlatform = platform;
        handler.sendEmptyMessage(CANCEL);
    }
    /**
     * Built during field initialization without a Looper argument, so it binds to the thread that
     * constructs the fragment and moves ShareSDK callbacks onto it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only SUCCESS leaves the spinner up; getThridPartyLogin dismisses it when the
                // OAuth request answers.
                case SUCCESS:
                    getThridPartyLogin();
                    break;
                case ERROR:
                    progressDialog.dismiss();
                    ToastUtil.toastLong(mActivity, "授权出现错误");

                    break;
                case CANCEL:
                    progressDialog.dismiss();
                    ToastUtil.toastLong(mActivity, "取消授权");
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Exchanges the platform's openId for an app account; the device MEID values are collected
     * first and sent with the request.
     */
    private void getThridPartyLogin() {
        PlatformDb platDB = this.sharePlatform.getDb();
        final String openId = platDB.getUserId();
        String nickName = platDB.getUserName();

        String iconUrl = platDB.getUserIcon();

        // For platformType "4" the icon comes from the result map instead of the platform
        // database.
        if (platformType.equals("4")) {
            iconUrl = shareHashMap.get("figureurl_qq_2").toString();
        }
        // Refreshes the telephony info before the two getters below read from it.
        CTelephoneInfo.getInstance(mActivity).setCTelephoneInfo();

        String meidSIMSIM2 = CTelephoneInfo.getInstance(mActivity).getMeidSIMSIM2();
        String meid = CTelephoneInfo.getInstance(mActivity).getMEID();

        // Codes 200 and 211 log in, 212 moves to page 18 with the open id, and any other success
        // code only dismisses the spinner.
        UserManage.UserOAuthLogin(openId, this.platformType, meidSIMSIM2, meid, new UserInterface() {
            @Override
            public void onSucceed(int code, String message, String data, JSONObject totalData) {
                progressDialog.dismiss();
                // Example: code 211 with a one-element array maps that element into LoginInfo,
                // caches it and posts LoginSuccess.
                if (code == 200 || code == 211) {
                    try {
                        List<LoginUserInfo> list = JSON.parseArray(data, LoginUserInfo.class);
                        // An empty array keeps the user signed out and shows no message.
                        if (list.size() > 0) {
                            LoginUserInfo userInfo = list.get(0);
                            LoginInfo loginInfo = new LoginInfo();

                            loginInfo.setUid(userInfo.getUid());
                            loginInfo.setLogo(userInfo.getLogo());
                            loginInfo.setName(userInfo.getName());
                            loginInfo.setLogin_key(userInfo.getLogin_key());
                            loginInfo.setMobile(userInfo.getMobile());
                            loginInfo.setBirthday(userInfo.getBirthday());
                            loginInfo.setDesc(userInfo.getDesc());
                            loginInfo.setHavepass(userInfo.getHavepass());
                            loginInfo.setMail(userInfo.getMail());
                            loginInfo.setSex(userInfo.getSex());
                            loginInfo.setSigns(userInfo.getSigns());

                            // Cached before the event is posted, so loginsuccess can read uid and
                            // login_key from ACacheUtil.
                            ACacheUtil.saveUserInfo(loginInfo);
                            EventUtil.LoginSuccess event = new EventUtil.LoginSuccess();
                            event.info = loginInfo;
                            EventBus.getDefault().post(event);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (code == 212) {
                    try {
                        // Page 18 receives openid, open_type and has_phone_verify; a data string
                        // that cannot be parsed only shows the retry toast.
                        String has_phone_verify = JSON.parseObject(data).getString("has_phone_verify");
                        Bundle b = new Bundle();
                        b.putString("openid", openId);
                        b.putString("open_type", platformType);
                        b.putString("has_phone_verify", has_phone_verify);
                        PageSwitcher.switchToPage(mActivity, 18, b);
                    } catch (Exception e) {
                        ToastUtil.toastLong(mActivity, "登录出现错误，请稍后再试。");
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(Call call, Exception e, String s) {
                ToastUtil.toastLong(mActivity, "授权失败");
                // Broadcasts USER_LOGIN_END through the user library's message pump so its
                // listeners see the failed attempt end.
                UserCenter.getInstance().getMessagePump()
                        .broadcastMessage(com.cyrerio.userlibrary.message.Message.Type.USER_LOGIN_END);
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Chains the avatar steps: camera or gallery results go to cropping, the crop result is
     * decoded and uploaded, and an OK from the editor logs out.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results run the switch; the gold shop check below runs for any result
        // code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                // The camera writes to tempUri set in second_item, so the returned intent is not
                // needed.
                case TAKE_PICTURE:
                    startPhotoZoom(tempUri);

                    break;
                // The gallery result carries the picked image Uri in the intent's data.
                case CHOOSE_PICTURE:
                    startPhotoZoom(data.getData());
                    break;
                case EDIT_USER_INFO:
                    loginOut();
                    break;
                // Reads the cropped image from the fixed file startPhotoZoom passed as output,
                // shows it and uploads it.
                case CROP_SMALL_PICTURE:
                    try {
                        InputStream cropStream = mActivity.getContentResolver().openInputStream(uritempFile);
                        Bitmap bitmap11;
                        try {
                            bitmap11 = BitmapFactory.decodeStream(cropStream);
                        } finally {
                            // The stream is closed even when decoding throws; any exception is
                            // printed and the avatar is left unchanged.
                            if (cropStream != null) cropStream.close();
                        }
                        userCenterUserheadIv.setImageBitmap(bitmap11);
                        uploadPic(bitmap11);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
        // Refreshes the task index and gold whenever the gold shop returns.
        if (requestCode == OPEN_GOLD_SHOP) {// 积分商城返回值
            refreshData();
        }
    }

    // -------------- > 以下为本地拍照
    class My_Photo_stae implements Photo_State {


        /**
         * Opens the gallery picker for external images; the result returns under CHOOSE_PICTURE.
         */
        @Override
        public void first_item() {

            //第一种方式 直接调用相册
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            //用户选择照片的回调
            startActivityForResult(intent, CHOOSE_PICTURE);

        }

        /**
         * Starts the camera only if an app can handle capture, and only after a temp file exists;
         * otherwise a toast is shown.
         */
        @Override
        public void second_item() {
            //调用相机拍照
            Intent cameraIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            if (cameraIntent.resolveActivity(mActivity.getPackageManager()) != null) {
                try {
                    // A failed file creation is only printed, so the exists check below catches
                    // it.
                    mTmpFile = FileUtils.createTmpFile(mActivity);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (mTmpFile != null && mTmpFile.exists()) {
                        // Before N a file Uri is passed directly; from N on, file Uris in intents
                        // raise FileUriExposedException, so the file is registered in MediaStore
                        // and its content Uri is used.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            tempUri = Uri.fromFile(mTmpFile);
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
                            startActivityForResult(cameraIntent, TAKE_PICTURE);
                        } else {
                            ContentValues contentValues = new ContentValues(1);
                            contentValues.put(MediaStore.Images.Media.DATA, mTmpFile.getAbsolutePath());
                            // The inserted row points at the temp file path through MediaStore's
                            // DATA column.
                            Uri uri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                            tempUri = uri;
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
                            startActivityForResult(cameraIntent, TAKE_PICTURE);
                        }
                    } else {
                        DisplayUtil.showToast(mActivity, "图片错误");
                    }


                } else {
                    DisplayUtil.showToast(mActivity, "没有找到系统的相机");
                }

        }

    }

    /**
     * 裁剪照片
     *
     * @param data
     */
    protected void startPhotoZoom(Uri data) {
        // A null Uri is only logged; the crop intent is still sent with it.
        if (data == null) {
            Log.i("tag", "The uri is not exist.");
        }
        // tempUri ends up holding whichever image was last sent to crop, camera or gallery.
        tempUri = data;
        // Uses the crop action with a fixed square: aspect 1:1 and a 150 by 150 output.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        // Output goes to "small.jpg" in the external storage root, the file read back under
        // CROP_SMALL_PICTURE.
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        // Asks the crop activity for JPEG by passing the enum's name as the output format string.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }

    /**
     * 保存裁剪之后的图片数据
     *
     * @param picdata
     */
    protected void setImageToView(Intent picdata) {
        // Takes the bitmap from the "data" extra and shows and uploads it; with no extras nothing
        // happens.
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            userCenterUserheadIv.setImageBitmap(photo);
            uploadPic(photo);
        }
    }

    /**
     * Saves the bitmap to a file named by the current millisecond time in the external storage
     * root, then uploads both the file and a Base64 copy with the cached uid and login key.
     */
    private void uploadPic(Bitmap bitmap) {
        Log.e("husong", "uploadPic");
        // 将bitmap 转file 路径
        String s = UtilsPhoto.savePhoto(bitmap, Environment.getExternalStorageDirectory()
                .getAbsolutePath(), String.valueOf(System.currentTimeMillis()));
        // 上传头像
        String id = ACacheUtil.getUserInfo().getUid();
        // Expects a logged-in user, since the cached info is read without a null check.
        String login_key = ACacheUtil.getUserInfo().getLogin_key();
        File file = new File(s);
        // The Base64 copy is a separately compressed JPEG, not the bytes of the saved file.
        String  bitmapString = convertIconToString(bitmap);
        UserManage.UserUploadLogo(file.getName(), file, id, "", bitmapString, login_key, new UserInterface() {
            @Override
            public void onSucceed(int i, String s, String s1, JSONObject jsonObject) {
                // The success data is parsed for "url", which becomes the cached user's logo and
                // is redrawn through setPhoto.
                DisplayUtil.showToast(mActivity, "上传成功");
                JSONObject jsonObject1 = JSON.parseObject(s1);
                String url = jsonObject1.getString("url");
                LoginInfo userInfo = ACacheUtil.getUserInfo();
                userInfo.setLogo(url);
                ACacheUtil.saveUserInfo(userInfo);
                setPhoto(userInfo);
            }

            @Override
            public void onError(Call call, Exception e, String s) {
                DisplayUtil.showToast(mActivity, "上传失败,"+s);
                // The "上传失败," toast always shows first; a second toast follows, naming a poor
                // network when the message mentions SocketTimeoutException and generic otherwise.
                if (e.getMessage() != null && e.getMessage().contains("SocketTimeoutException")) {
                    DisplayUtil.showLongToast(mActivity, "上传失败 当前网络状态不佳");
                } else{
                    DisplayUtil.showToast(mActivity,"上传失败");
                }

                // Passing null makes setPhoto fall back to the "userIcon" preference or the
                // default head, dropping the unsent crop from view.
                setPhoto(null);
            }
        });

    }

    // 将图片压缩为 JPEG 后转成 Base64 字符串
    public String convertIconToString(Bitmap bitmap)
    {
        // Compresses to JPEG at quality 50 into memory.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        byte[] appicon = baos.toByteArray();// 转为byte数组
        // Base64.DEFAULT inserts line breaks every 76 characters; every 3 bytes become 4
        // characters, so a 3000-byte JPEG gives 4000 characters plus line breaks.
        return Base64.encodeToString(appicon, Base64.DEFAULT);

    }

    /**
     * Requests the balance for the cached uid only when logged in, and parses the "integral" field
     * from the returned data.
     */
    private void getMoneyIntegral() {
        if(UserOperateManage.isLogin()){
            UserManage.getMoneyIntegral(ACacheUtil.getUserInfo().getUid(), new UserInterface() {
                @Override
                public void onSucceed(int i, String s, String s1, JSONObject jsonObject) {
                    JSONObject jsonObject1 = JSON.parseObject(s1);
                    String integral = jsonObject1.getString("integral");
                }

                @Override
                public void onError(Call call, Exception e, String s) {

                }
            });
        }

    }

    /**
     * Probes whether any note exists by asking for one note on page 1, ordered with order "1",
     * keyed by the device IMEI.
     */
    private void initNotesActivityData() {
        dataManager = new DataManager();
        HashMap<String, String> map = new HashMap<>();
        map.put("order", "1");
        map.put("page", "1");
        map.put("limit", "1");
        map.put("uuid", DeviceUtil.getImei(mActivity));
        dataManager.getNotes(mActivity, map, new HttpOnNextListener() {
            @Override
            public void onNext(String result, String method) {
                List<NoteBean> data = JSONArray.parseArray(result, NoteBean.class);
                // A null or empty list leaves isHaveNotes as it was, and errors are ignored.
                if (data != null && data.size() > 0) {
                    isHaveNotes = true;
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Layout inflated by BaseFragment as mRootView, which onBindView binds.
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_minev2;
    }



    /**
     * Unregisters before super.onDestroy, pairing the register call in onBindView.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * Reports the pending task as clicked; on success it shows the gold dialog and opens the
     * matching tool once the dialog is dismissed.
     */
    private void doTask() {
        // Looks the task up with group "1" and the stored urlid; with no task found nothing
        // happens and the clicked tool does not open.
        final TaskCenterBean.TaskBean taskClick = TaskManager.getInstance().getTaskBean("1", mCurrentUrlId);
        if(taskClick!=null){
            HashMap<String, String> map = new HashMap<>();
            map.put("id", taskClick.getId());
            map.put("page", taskClick.getUrlid());
            LoginInfo info = ACacheUtil.getUserInfo();
            // Without cached user info the request is sent with only id and page.
            if(info!=null){
                map.put("uid", info.getUid());
                map.put("login_key", info.getLogin_key());
            }
            RequestNIManage.getAppTaskSuccessClick(map, new HttpCallback() {
                @Override
                public void onSucceed(int what, String response, JSONObject allData) {

                    // Only status 200 clears hasTask, so later tool clicks open directly; any
                    // other status shows the server's "msg" and keeps the task pending.
                    if (what == 200) {// 成功
                        try {
                            hasTask = false;
                            TaskCommitBean commitBean = JSON.parseObject(response, TaskCommitBean.class);
                            Log.e("http","===> "+ response);
                            // The dialog shows the awarded money and the task title, with its get
                            // button hidden.
                            GetGoldDialog dialog = new GetGoldDialog(mActivity);
                            dialog.setGoldNum(commitBean.getAdd_money());
                            dialog.setGoldDesc(taskClick.getTasktitle());
                            dialog.setGetVisibilityGone();
                            // Navigation waits for dismissal, so the tool opens after the gold
                            // dialog closes rather than under it.
                            dialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // Switches on the task's urlid, not on the clicked view;
                                    // URLID_DREAM and URLID_DAYSCALCULATION open nothing.
                                    String urlid = taskClick.getUrlid();
                                    switch (urlid) {
                                        case URLID_CALENDAR:
                                            ARouter.getInstance().build("/ui/CalendarActivity").navigation();
                                            break;
                                        case URLID_SETP:
                                            ARouter.getInstance().build("/ui/StepActivity").navigation();
                                            break;
                                        case URLID_NOTEPAD:
                                            if (isHaveNotes) {
                                                ARouter.getInstance().build("/ui/NotesActivity").navigation();
                                            } else {
                                                ARouter.getInstance().build("/ui/NoNotesActivity").navigation();
                                            }
                                            break;
                                        case URLID_MAP:
                                            Intent intent = new Intent(mActivity,MapNewActivity.class);
                                            startActivity(intent);
                                            break;

                                        case URLID_ZODIAC:
                                            ARouter.getInstance().build("/ui/ConstellationDetailActivity").navigation();
                                            break;
                                        case URLID_DREAM:
                                            break;
                                        case URLID_DAYSCALCULATION:
                                            break;
                                        case URLID_SKIING:
                                            ARouter.getInstance().build("/ui/SkiingActivity").navigation();
                                            break;
                                    }
                                }
                            });
                            dialog.showDialog();
                            // Refreshes task data while the dialog is showing so the gold label
                            // updates through the type 1 event.
                            refreshData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        com.branemex.weather.util.ToastUtil.showToast(allData.getString("msg"));
                    }

                }

                @Override
                public void onError(Call call, Exception e) {

                }
            });

        }
    }


    /**
     * Fetches the task index, stores it under "task_result" and posts a type 1 gold event, which
     * refreshUserGold here turns into a gold label update.
     */
    private void refreshData(){
        HashMap<String, String> map = new HashMap<>();
        if(UserOperateManage.isLogin()){
            LoginInfo cacheInfo = ACacheUtil.getUserInfo();
            map.put("uid", cacheInfo.getUid());
            map.put("login_key", cacheInfo.getLogin_key());
        }
        // The type 1 event is posted for any response status; errors are ignored.
        RequestNIManage.getAppTaskIndexIndex(map, new HttpCallback() {
            @Override
            public void onSucceed(int what, String response, JSONObject allData) {
                SharePrefManager.putString("task_result", response);
                EventUtil.postRefreshUserGold(1);
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * True only when the task found for mCurrentUrlId has a urlid equal to key; for example a
     * pending map task returns true for URLID_MAP and false for URLID_CALENDAR.
     */
    private boolean isTaskClick(String key){
        boolean isEqual = false;
        TaskCenterBean.TaskBean taskClick = TaskManager.getInstance().getTaskBean("1", mCurrentUrlId);
        if(taskClick==null){
            return false;
        }
        if(TextUtils.equals(key, taskClick.getUrlid())){
            isEqual = true;
        }
        return isEqual;
    }

    /**
     * Requests page 1 of the invite log and shows its all_invite total; non-200 responses and
     * parse failures leave the label unchanged.
     */
    private void getInviteNumber() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page","1");
        LoginInfo info = ACacheUtil.getUserInfo();
        if(info!=null){
            params.put("uid", info.getUid());
            params.put("login_key", info.getLogin_key());
        }
        RequestNIManage.getAppTaskUserGetInviteLog(params, new HttpCallback() {
            @Override
            public void onSucceed(int what, String response, JSONObject allData) {
                if (what == 200) {
                    try {
                        ManageFriendBean bean = JSON.parseObject(response, ManageFriendBean.class);
                        tvInvtieNumber.setText(bean.getAll_invite());
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }
    /**
     * Confirmation before logout; only the positive button runs loginOut.
     */
    private void exit() {
        AlertDialog ad = new AlertDialog.Builder(mActivity)
                .setTitle("确认退出")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int
                            which) {
                        dialog.dismiss();
                        loginOut();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        // Styling comes after show because AlertDialog creates its buttons only once shown, and
        // getButton returns null before that.
        ad.show();
        // 可以用这些代码改变大小
        ad.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(17);
        // The exit button is red and the cancel button gray, both at text size 17.
        ad.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.red));
        ad.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(17);
        ad.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }

}
