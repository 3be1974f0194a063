/*
 * Shows the signed-in user's profile (avatar, nickname, gender, phone, password state,
 * constellation) from the cached LoginInfo, and lets the user change each field. onCreate fetches
 * the constellation list once, and onResume redraws every field from ACacheUtil. Gender and
 * constellation changes go through UserManage; on code 200 the cached LoginInfo is saved again and
 * the hint is updated. An avatar change runs in order: permission check, camera or album, system
 * crop, then upload. The shared Uri fields carry the image between those onActivityResult steps.
 */
package com.branemex.weather.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.soldetec.commonlibrary.util.BarUtils;
import com.soldetec.commonlibrary.util.FileUtils;
import com.branemex.weather.R;
import com.branemex.weather.entity.LoginInfo;
import com.branemex.weather.entity.XingZuoBean;
import com.branemex.weather.manager.ImageLoader;
import com.branemex.weather.manager.PageSwitcher;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.dialog.XingZuoVerticalDialog;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.UIUtils;
import com.branemex.weather.util.UserOperateManage;
import com.branemex.weather.util.photo.Photo_State;
import com.branemex.weather.util.photo.UtilsPhoto;
import com.branemex.weather.widget.HorizontalItemView;
import com.cyrerio.userlibrary.manager.UserManage;
import com.cyrerio.userlibrary.mineInterface.UserInterface;
import com.cyrerio.userlibrary.tools.PermissionsChecker;
import com.cyrerio.userlibrary.utils.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * @Package: com.branemex.weather.ui.activity
 * @ClassName: EditInfoActivity
 * @Description: 个人资料
 */
public class EditInfoActivity extends BaseActivity implements XingZuoVerticalDialog.OnXingZuoDialogInterface {

    //拍摄图片和选取图片时的请求码
    protected static final int CHOOSE_PICTURE = 0;
    /**
     * Request codes 0, 1 and 2 tell onActivityResult which step of the avatar flow returned: album
     * pick, camera capture or crop.
     */
    protected static final int TAKE_PICTURE = 1;
    private static final int CROP_SMALL_PICTURE = 2;
    /**
     * Passed only to the permission screen; onActivityResult has no case for it, so its result
     * goes to the default branch.
     */
    private static final int REQUEST_CODE = 100; // 请求码

    //动态权限
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    @BindView(R.id.hiv_nickname)
    HorizontalItemView hivNickname;
    @BindView(R.id.hiv_gender)
    HorizontalItemView hivGender;
    @BindView(R.id.hiv_avatar)
    HorizontalItemView hivAvatar;
    @BindView(R.id.hiv_phone)
    HorizontalItemView hivPhone;
    @BindView(R.id.hiv_pwd)
    HorizontalItemView hivPwd;
    @BindView(R.id.rl_bar)
    RelativeLayout mRlBar;
    @BindView(R.id.zx_detitle_title)
    TextView zxDetitleTitle;
    @BindView(R.id.hiv_constellation)
    HorizontalItemView hivConstellation;
    protected AlertDialog.Builder alertDialog;
    private ProgressDialog loadingDialog;
    private PermissionsChecker mPermissionsChecker;
    /**
     * A stored sign value n maps to signs[n - 1], so "1" shows 水瓶座 and "12" shows 摩羯座.
     */
    private final String[] signs = new String[]{"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座"
            , "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座",};

    /**
     * Filled once by initXingZuoYunsi; it stays empty if that request fails, and the constellation
     * dialog then does not open.
     */
    private List<XingZuoBean> xingZuoBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_info);
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.addMarginTopEqualStatusBarHeight(mRlBar);
        zxDetitleTitle.setText("个人信息");
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("修改中...");
        // The constellation list is requested only here, so it is not reloaded when the activity
        // resumes.
        initXingZuoYunsi();
    }

    /**
     * Redrawing on every resume picks up changes made by the nickname and password screens,
     * because refreshUserData reads the current cache each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshUserData();
    }

    /**
     * 设置用户数据
     */
    private void refreshUserData() {
        // If nothing is cached, the screen keeps its layout defaults; the outer catch below also
        // swallows any error while filling fields.
        LoginInfo userInfo = ACacheUtil.getUserInfo();
        if (UIUtils.isEmpty(userInfo)) {
            return;
        }
        try {
            // An empty logo URL falls back to the bundled default head drawable, and that drawable
            // is also used as the error image.
            if (!TextUtils.isEmpty(userInfo.getLogo())) {
                ImageLoader.displayByUrlWithoutDefault(this, hivAvatar.getAvatar(),
                        userInfo.getLogo());
            } else {
                Glide.with(this)
                        .load(R.drawable.me_img_head_l).error(R.drawable.me_img_head_l)
                        .crossFade().into(hivAvatar.getAvatar());
            }

            hivNickname.setHintText(userInfo.getName());
            // Sex "0" means not set and "1" shows 男. Any other value, including "2" as sent by
            // chooseSex, shows 女.
            if ("0".equals(userInfo.getSex())) {
                hivGender.setHintText("未设置");
            } else {
                hivGender.setHintText(TextUtils.equals(userInfo.getSex(), "1") ? "男" : "女");
            }
            try {
                // Masks the middle four digits, so "12345678901" shows "123****8901". A number
                // shorter than 11 characters throws here, which is caught, and the phone hint is
                // left unchanged.
                hivPhone.setHintText(userInfo.getMobile().substring(0, 3) + "****"
                        + userInfo.getMobile().substring(7, 11));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Havepass "1" clears the hint; any other value shows 未设置.
            hivPwd.setHintText(TextUtils.equals(userInfo.getHavepass(), "1") ? "" : "未设置");
            setSigns(userInfo.getSigns());
        } catch (Exception e) {
        }
    }

    /**
     * Converts the 1-based sign string to an index: "3" becomes signs[2], 白羊座. A non-numeric value
     * is caught and leaves the hint unchanged.
     */
    private void setSigns(String signIndex) {
        try {
            hivConstellation.setHintText(signs[Integer.valueOf(signIndex) - 1]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the constellation list with an empty parameter map and appends the parsed
     * XingZuoBean items. Errors are ignored, so the list simply stays empty.
     */
    private void initXingZuoYunsi() {
        DataManager dataManager = new DataManager();
        HashMap hashMap = new HashMap();
        dataManager.getConstellationConstella(this, hashMap, new HttpOnNextListener() {
            @Override
            public void onNext(String result, String method) {
                // Parses the response as a JSON array of XingZuoBean. Items are appended, so each
                // call adds to the list without replacing it.
                List<XingZuoBean> xingZuoBeans = JSONArray.parseArray(result, XingZuoBean.class);
                xingZuoBeanList.addAll(xingZuoBeans);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * One ButterKnife handler serves every clickable row, plus the back and logout buttons, and
     * dispatches on the view id.
     */
    @OnClick({R.id.image_back, R.id.hiv_nickname, R.id.hiv_constellation, R.id.hiv_gender, R.id.hiv_avatar,
            R.id.hiv_pwd, R.id.tv_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back: //返回
                finish();
                break;
            case R.id.hiv_nickname: //昵称
                Intent intent = new Intent(this, EditUserNameActivity.class);
                intent.putExtra("name", ACacheUtil.getUserInfo().getName());
                startActivity(intent);
                break;
            case R.id.hiv_gender:
                chooseSex();
                break;
            case R.id.hiv_avatar: //头像
                jumpToPhotoSelector();
                break;
            case R.id.hiv_pwd: //密码
                // Opens the password page only for a logged-in user; otherwise the click does
                // nothing.
                if (UserOperateManage.isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("is_change_password", 2);
                    PageSwitcher.switchToPage(this, 11, bundle);
                }
                break;
            case R.id.hiv_constellation:
                chooseConstellationDialog();
                break;
            case R.id.tv_login_out: //退出按钮
                exit();
                break;
        }
    }

    /**
     * Marks as chosen the bean whose 1-based position equals the user's stored sign. With signs
     * "3", only the third bean gets chooseStatus true. The dialog then reports the choice through
     * xingZuoClick.
     */
    public void chooseConstellationDialog() {
        if (xingZuoBeanList.size() == 0) return;
        LoginInfo userInfo = ACacheUtil.getUserInfo();
        int i = 0;
        for (XingZuoBean xingZuoBean : xingZuoBeanList) {
            // The pre-increment makes the counter 1-based, matching the stored sign values used by
            // setSigns.
            xingZuoBean.chooseStatus = String.valueOf(++i).equals(userInfo.getSigns()) ? true : false;
        }
        XingZuoVerticalDialog xingZuoVerticalDialog = new XingZuoVerticalDialog(this, this, xingZuoBeanList);
        xingZuoVerticalDialog.setOnXingZuoDialogInterface(this);
        xingZuoVerticalDialog.showDialog();
    }

    /**
     * Builds a confirm dialog from a custom layout; confirming returns RESULT_OK to the caller and
     * closes this screen.
     */
    private void exitLogin() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_exit_login, null);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnSign = (Button) view.findViewById(R.id.btn_sign);
        final Dialog dialog = builder.create();
        dialog.show();
        // Called after show(), because AlertDialog installs its own layout when first shown and
        // would replace a view set earlier.
        dialog.getWindow().setContentView(view);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Sends the new sex value ("1" or "2") with the cached uid and login key. The loading dialog
     * is dismissed in both callbacks.
     */
    private void editUserGender(final String sex) {
        loadingDialog.show();
        String uid = ACacheUtil.getUserInfo().getUid();
        String login_key = ACacheUtil.getUserInfo().getLogin_key();
        UserManage.updateUserSex(uid, login_key, sex, new UserInterface() {

            @Override
            public void onSucceed(int code, String msg, String url, JSONObject jsonParseObject) {
                loadingDialog.dismiss();
                // The server message is shown either way. Only code 200 updates the cached
                // LoginInfo and the gender hint, so a failure leaves the old value on screen.
                if (code != 200) {
                    ToastUtil.toastLong(EditInfoActivity.this, msg);
                } else {
                    ToastUtil.toastLong(EditInfoActivity.this, msg);
                    LoginInfo info = ACacheUtil.getUserInfo();
                    info.setSex(sex);
                    ACacheUtil.saveUserInfo(info);
                    hivGender.setHintText(TextUtils.equals(info.getSex(), "1") ? "男" : "女");
                }
            }

            @Override
            public void onError(Call call, Exception e, String msg) {
                loadingDialog.dismiss();
                ToastUtil.toastLong(EditInfoActivity.this, msg);
            }
        });
    }

    /**
     * Creates a new checker on each click. Missing storage or camera permission opens the
     * permission screen instead of the picker.
     */
    private void jumpToPhotoSelector() {
        mPermissionsChecker = new PermissionsChecker(this);
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            startPermissionsActivity();
        } else {
            chooseImg(new My_Photo_stae());
        }
    }

    /**
     * The -1 check is Activity.RESULT_OK, so a cancelled pick, capture or crop ends the flow with
     * no change.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 结果码不为 RESULT_OK 时不处理
        if (resultCode != -1) {
            return;
        }
        // Album and camera results both lead into startPhotoZoom; only the crop result is decoded
        // and uploaded.
        switch (requestCode) {
            case CHOOSE_PICTURE:
                //选择图后启动裁剪
                startPhotoZoom(data.getData());
                break;
            // The camera returns no data Uri, because it wrote to EXTRA_OUTPUT; the Uri saved in
            // tempUri by second_item is cropped instead.
            case TAKE_PICTURE:
                // 调用相机后返回
                // 启动裁剪
                startPhotoZoom(tempUri);
                break;
            // Reads the cropped image from the file Uri given to the crop intent as "output". The
            // stream is closed in finally even if decoding fails.
            case CROP_SMALL_PICTURE:
                try {
                    InputStream in = getContentResolver().openInputStream(uritempFile);
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        if (in != null) {
                            in.close();
                        }
                    }
                    // The new bitmap is shown at once, before the upload; a failed upload later
                    // replaces it through setPhoto(null).
                    hivAvatar.getAvatar().setImageBitmap(bitmap);
                    uploadPic(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 上传头像
     */
    private void uploadPic(Bitmap bitmap) {
        // Saves the bitmap under a millisecond timestamp name in the external storage root. The
        // upload sends that file and its name together with a Base64 JPEG of the same bitmap.
        Log.e("uploadtag", "uploadPic");
        String savePhoto = UtilsPhoto.savePhoto(bitmap,
                Environment.getExternalStorageDirectory()
                        .getAbsolutePath(),
                String.valueOf(System.currentTimeMillis()));
        String uid = ACacheUtil.getUserInfo().getUid();
        String login_key = ACacheUtil.getUserInfo().getLogin_key();
        File file = new File(savePhoto);
        // The Base64 copy is built from the in-memory bitmap at JPEG quality 50, independent of
        // the saved file.
        String base64Photo = convertIconToString(bitmap);
        UserManage.UserUploadLogo(file.getName(),
                file, uid,
                "", base64Photo, login_key, new UserInterface() {

                    @Override
                    public void onSucceed(int errorcode, String msg,
                                          String data,
                                          JSONObject jsonParseObject) {
                        // A code other than 200 counts as failure; the avatar goes back to the
                        // stored icon or the default image.
                        if (errorcode != 200) {
                            DisplayUtil.showToast(EditInfoActivity.this, "上传失败," + msg);
                            setPhoto(null);
                            return;
                        }
                        // The response data must be a JSON object with a "url" field. A parse
                        // error or a missing field leaves url null, which is handled as a failed
                        // upload below.
                        String url = null;
                        try {
                            JSONObject dataObject = JSON.parseObject(data);
                            url = dataObject == null ? null : dataObject.getString("url");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.isEmpty(url)) {
                            DisplayUtil.showToast(EditInfoActivity.this, "上传失败");
                            setPhoto(null);
                            return;
                        }
                        DisplayUtil.showToast(EditInfoActivity.this, "上传成功");
                        // Only a non-empty URL is written into the cached LoginInfo, so the next
                        // refreshUserData loads the uploaded avatar.
                        LoginInfo info = ACacheUtil.getUserInfo();
                        info.setLogo(url);
                        ACacheUtil.saveUserInfo(info);
                        setPhoto(info);
                    }

                    @Override
                    public void onError(Call call, Exception e,
                                        String msg) {
                        DisplayUtil.showToast(EditInfoActivity.this, "上传失败," + msg);
                        if (e instanceof SocketTimeoutException || (e.getMessage() != null
                                && e.getMessage().contains("SocketTimeoutException"))) {
                            DisplayUtil.showLongToast(EditInfoActivity.this,
                                    "上传失败 当前网络状态不佳");
                        } else {
                            DisplayUtil.showToast(EditInfoActivity.this, "上传失败");
                        }

                        // A network failure also resets the avatar, discarding the locally shown
                        // crop.
                        setPhoto(null);
                    }
                });
    }

    /**
     * 将图片压缩后转为Base64字符串
     */
    public String convertIconToString(Bitmap mBitmap) {

        // JPEG at quality 50 keeps the payload small. Base64.DEFAULT inserts line breaks into the
        // encoded text.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();// outputstream
        mBitmap.compress(CompressFormat.JPEG, 50, baos);
        byte[] appicon = baos.toByteArray();// 转为二进制
        return Base64.encodeToString(appicon, Base64.DEFAULT);

    }


    /**
     * Sends the image to the system crop activity. It records the source Uri in tempUri and points
     * the output at small.jpg in external storage, which onActivityResult reads on
     * CROP_SMALL_PICTURE.
     */
    protected void startPhotoZoom(Uri uri) {
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }
        // Assigned even when uri is null; the crop intent is still sent with it.
        tempUri = uri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        intent.putExtra("output", uritempFile);
        intent.putExtra("outputFormat", CompressFormat.JPEG.toString());
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }

    /**
     * Crop output location, set by startPhotoZoom and read when the crop result arrives.
     */
    Uri uritempFile;
    /**
     * Source image for cropping; second_item sets it before starting the camera, because the
     * camera result carries no Uri.
     */
    Uri tempUri = null;

    /**
     * Dialog callback: the chosen bean's own sign value is sent, not the list position.
     */
    @Override
    public void xingZuoClick(XingZuoBean xingZuoBean, int position) {
        editUserSigns(String.valueOf(xingZuoBean.getSigns()));
    }

    /**
     * Sign update following the same pattern as the gender update. On code 200 the cache and the
     * constellation hint both take the new value.
     */
    private void editUserSigns(final String signsPosition) {
        loadingDialog.show();
        String uid = ACacheUtil.getUserInfo().getUid();
        String login_key = ACacheUtil.getUserInfo().getLogin_key();
        UserManage.updateUserSign(uid, login_key, signsPosition, new UserInterface() {

            @Override
            public void onSucceed(int code, String msg, String url, JSONObject jsonParseObject) {
                loadingDialog.dismiss();
                if (code != 200) {
                    ToastUtil.toastLong(EditInfoActivity.this, msg);
                } else {
                    ToastUtil.toastLong(EditInfoActivity.this, msg);
                    LoginInfo info = ACacheUtil.getUserInfo();
                    info.setSigns(signsPosition);
                    ACacheUtil.saveUserInfo(info);
                    setSigns(signsPosition);
                }
            }

            @Override
            public void onError(Call call, Exception e, String msg) {
                loadingDialog.dismiss();
                ToastUtil.toastLong(EditInfoActivity.this, msg);
            }
        });
    }


    /**
     * 设置头像
     */
    private void setPhoto(LoginInfo bean) {
        // With a null bean, falls back to the "userIcon" preference. If that is empty, the bundled
        // default head drawable is shown.
        String url = bean != null ? bean.getLogo() : SharePrefManager.getString("userIcon", "");
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.displayByUrlWithoutDefault(this, hivAvatar.getAvatar(), url);
        } else {

            Glide.with(this).load(R.drawable.me_img_head_l).error(R.drawable.me_img_head_l).crossFade().into(hivAvatar.getAvatar());
        }
    }

    /**
     * Logout confirmation. Confirming only returns RESULT_OK and finishes; nothing in the cache is
     * cleared here.
     */
    private void exit() {
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("确认退出")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setResult(RESULT_OK);
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).create();
        // getButton returns the buttons only after show(), so they are styled afterwards.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(17.0F);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.red));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(17.0F);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }

    /**
     * Single-choice gender dialog. Choosing an item sends the update and closes the dialog.
     */
    private void chooseSex() {
        // Preselects 男 (item 0) only when sex is "1"; an unset "0" preselects 女.
        int defItem = TextUtils.equals(ACacheUtil.getUserInfo().getSex(), "1") ? 0 : 1;
        alertDialog = new AlertDialog.Builder(this)
                .setSingleChoiceItems(items, defItem, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item order follows the items array: index 0 (男) sends "1", and index 1
                        // (女) sends "2".
                        if (which == 0) {
                            editUserGender("1");
                        } else {
                            editUserGender("2");
                        }
                        // 关闭对话框
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }

    /**
     * Labels for chooseSex; their order must match the index-to-value mapping in its click
     * listener.
     */
    private String[] items = new String[]{"男", "女"};

    /**
     * Asks for the storage and camera permissions listed in PERMISSIONS.
     */
    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    /**
     * Two-option picker dialog: tv_photo calls second_item (camera) and tv_album calls first_item
     * (album). Each closes the dialog after starting its intent.
     */
    private void chooseImg(Photo_State photo_state) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_img, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        view.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photo_state.second_item();
                alertDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photo_state.first_item();
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Temporary file the camera writes into; it is created anew for each capture.
     */
    private File mTmpFile;

    /**
     * Implements the two picker actions. second_item captures to a temp file and first_item picks
     * from the gallery; both report back through onActivityResult.
     */
    class My_Photo_stae implements Photo_State {

        /**
         * Checks first that a camera app can handle the intent. The temp file must exist before
         * the capture starts, or an error toast is shown.
         */
        @Override
        public void second_item() {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(getPackageManager()) != null) {
                try {
                    mTmpFile = FileUtils.createTmpFile(EditInfoActivity.this);
                } catch (IOException e) {

                    e.printStackTrace();
                }
                if (mTmpFile != null && mTmpFile.exists()) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        tempUri = Uri.fromFile(mTmpFile);
                        // 为拍摄的图片指定一个存储的路径
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
                        startActivityForResult(intent, TAKE_PICTURE);
                    } else {
                        // A single DATA column links the new MediaStore row to the temp file path;
                        // the returned content Uri becomes tempUri.
                        ContentValues contentValues = new ContentValues(1);
                        contentValues.put(MediaStore.Images.Media.DATA,
                                mTmpFile.getAbsolutePath());
                        Uri uriForFile = getContentResolver().insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                contentValues);
                        tempUri = uriForFile;
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
                        startActivityForResult(intent, TAKE_PICTURE);
                    }
                } else {
                    DisplayUtil.showToast(EditInfoActivity.this, "图片错误");
                }
            } else {
                DisplayUtil.showToast(EditInfoActivity.this, "没有找到系统的相机");
            }
        }

        /**
         * Gallery pick over external images. The selected Uri comes back as data.getData() under
         * CHOOSE_PICTURE.
         */
        @Override
        public void first_item() {
            Intent intent = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, CHOOSE_PICTURE);
        }
    }
}
