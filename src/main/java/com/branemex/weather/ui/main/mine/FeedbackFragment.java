/*
 * Collects a feedback form and posts it through DataManager.SubmitFeedback. onBindView sets the
 * title, hides the right-hand button, shows the group number, attaches a horizontal picture list
 * and then selects the first kind. onViewClicked routes taps to kind selection, picture picking,
 * copying the group number or submitting. Picked images come back in onActivityResult, are
 * downsampled to about screen size and kept as bitmaps in pictures, which the inner adapter shows
 * and trims on tap. submit validates the form, encodes the pictures as Base64 JPEG text and uses
 * submitting to block a second request while one is in flight.
 */
package com.branemex.weather.ui.main.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldetec.commonlibrary.base.BaseFragment;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.branemex.weather.R;
import com.branemex.weather.entity.LoginInfo;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.DeviceUtil;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 意见反馈 (page 10): pick a kind (one of five), write the content, optionally a phone number and
 * up to three pictures, and submit it to the main API (service Advice.Index).
 */
public class FeedbackFragment extends BaseFragment {

    /** Kinds in the order of the five choices; the chosen one is sent as "type" (1-5). */
    private static final String[] KINDS = {"功能建议", "界面问题", "天气不准", "闪退卡顿", "其他"};
    /**
     * Request code that onActivityResult matches, so that only the gallery pick started here is
     * handled.
     */
    private static final int PICK_PICTURE = 1;
    /**
     * Checked before the picker opens, so the add button cannot start a fourth pick once three
     * pictures are held.
     */
    private static final int MAX_PICTURES = 3;
    /**
     * Shown in businessCooperationTv and copied to the clipboard by the join tap.
     */
    static final String QQ_GROUP = "123456789";

    TextView feedbackOne;
    TextView feedbackTwo;
    TextView feedbackThree;
    TextView feedbackFour;
    TextView feedbackFive;
    EditText feedbackContentEt;
    TextView businessCooperationTv;
    ImageView imageBack;
    TextView zxDetitleTitle;
    TextView tvRight;
    RecyclerView llShowAddPicture;
    LinearLayout llAddPicturetip;
    LinearLayout llAddPicture;
    EditText edtMobile;

    /**
     * Index 0-4 into both KINDS and choices(); it is sent to the server as kind + 1.
     */
    private int kind = 0;
    /**
     * Decoded bitmaps in the order they were picked, shared by the adapter (which shows and
     * removes them) and submit (which encodes them).
     */
    private final List<Bitmap> pictures = new ArrayList<>();
    /**
     * Set when a request is sent and cleared in either callback.
     */
    private boolean submitting;

    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void onBindView() {
        ButterKnife.bind(this, mRootView);
        zxDetitleTitle.setText("意见反馈");
        tvRight.setVisibility(View.GONE);
        businessCooperationTv.setText("商务合作QQ群：" + QQ_GROUP);
        // Horizontal, so the picked pictures line up in a single row.
        llShowAddPicture.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        llShowAddPicture.setAdapter(new PictureAdapter());
        // Highlights the first kind, so kind and the highlighted view agree before any tap.
        choose(0);
    }

    /**
     * Same order as KINDS, so an index names the same kind in both arrays.
     */
    private TextView[] choices() {
        return new TextView[]{feedbackOne, feedbackTwo, feedbackThree, feedbackFour, feedbackFive};
    }

    /**
     * Exactly one view ends up selected and red, and the rest get the normal text color. For
     * example, choose(2) highlights the third view and sets kind to 2, which submit later sends as
     * type "3".
     */
    private void choose(int index) {
        kind = index;
        TextView[] choices = choices();
        for (int i = 0; i < choices.length; i++) {
            choices[i].setSelected(i == index);
            choices[i].setTextColor(getResources().getColor(i == index ? R.color.red : R.color.common_text_color));
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feedback_one:
                choose(0);
                break;
            case R.id.feedback_two:
                choose(1);
                break;
            case R.id.feedback_three:
                choose(2);
                break;
            case R.id.feedback_four:
                choose(3);
                break;
            case R.id.feedback_five:
                choose(4);
                break;
            case R.id.image_back:
                mActivity.onBackPressed();
                break;
            case R.id.ll_add_picture:
                // The count is checked only here; a pick that returns later is added without
                // another check.
                if (pictures.size() >= MAX_PICTURES) {
                    DisplayUtil.showToast(mActivity, "最多添加" + MAX_PICTURES + "张图片");
                    return;
                }
                // The chosen image arrives in onActivityResult under PICK_PICTURE.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PICTURE);
                break;
            case R.id.tv_join_qq_group:
                StringUtil.copyToClip(mActivity, QQ_GROUP);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Trimmed, so content made only of spaces counts as empty.
        String content = feedbackContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            DisplayUtil.showToast(mActivity, "请输入反馈内容");
            return;
        }
        String mobile = edtMobile.getText().toString().trim();
        // The phone is optional: an empty entry passes, and otherwise only its length is tested,
        // so a 10-character entry is refused and any 11 characters pass.
        if (!TextUtils.isEmpty(mobile) && mobile.length() != 11) {
            DisplayUtil.showToast(mActivity, "请输入11位手机号码");
            return;
        }
        // Checked after validation, so a rejected form never sets the flag.
        if (submitting) {
            return;
        }
        submitting = true;
        HashMap<String, String> map = new HashMap<>();
        // kind 0 is sent as "1" and kind 4 as "5".
        map.put("type", String.valueOf(kind + 1));
        map.put("title", KINDS[kind]);
        map.put("content", content);
        // Sent even when empty.
        map.put("mobile", mobile);
        map.put("imei", DeviceUtil.getImei(mActivity));
        LoginInfo info = ACacheUtil.getUserInfo();
        // uid is added only for a logged-in user; without a login the request still goes out with
        // the device IMEI.
        if (info != null) {
            map.put("uid", info.getUid());
        }
        StringBuilder images = new StringBuilder();
        // Each picture is compressed to JPEG at quality 60 and Base64-encoded without line breaks.
        // The results are joined with commas, which never occur in Base64 text, and no pictures
        // gives an empty string.
        for (Bitmap picture : pictures) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 60, out);
            if (images.length() > 0) {
                images.append(',');
            }
            images.append(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        }
        map.put("images", images.toString());
        new DataManager().SubmitFeedback(mActivity, map, new HttpOnNextListener() {
            @Override
            public void onNext(String result, String method) {
                // Cleared before the activity closes so the flag never stays set.
                submitting = false;
                DisplayUtil.showToast(mActivity, "提交成功，感谢您的反馈");
                // Closes the whole host activity, not just this fragment.
                mActivity.finish();
            }

            @Override
            public void onError(ApiException e) {
                submitting = false;
                // Shows the server's message when there is one and a generic failure text
                // otherwise.
                DisplayUtil.showToast(mActivity, TextUtils.isEmpty(e.getMessage()) ? "提交失败，请稍后再试" : e.getMessage());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Skips other request codes, cancelled picks and results that carry no URI.
        if (requestCode != PICK_PICTURE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size and allocates no pixels.
        options.inJustDecodeBounds = true;
        // Each pass opens its own stream, closed by try-with-resources, because the first decode
        // consumes the stream.
        try (InputStream in = mActivity.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            DisplayUtil.showToast(mActivity, "图片读取失败");
            return;
        }
        // The longer screen side sets the limit. For example, on a 1080×2340 screen a 4000×3000
        // image gives 4000/1 > 2340, so inSampleSize doubles to 2, and 4000/2 = 2000 ends the
        // loop, giving about 2000×1500.
        int limit = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > limit) {
            options.inSampleSize *= 2;
        }
        // The second pass decodes the pixels at the chosen sample size.
        options.inJustDecodeBounds = false;
        try (InputStream in = mActivity.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                DisplayUtil.showToast(mActivity, "图片读取失败");
                return;
            }
            pictures.add(bitmap);
            // After an add the list is never empty, so the tip is always hidden here.
            llAddPicturetip.setVisibility(pictures.size() > 0 ? View.GONE : View.VISIBLE);
            llShowAddPicture.getAdapter().notifyDataSetChanged();
        } catch (Exception e) {
            DisplayUtil.showToast(mActivity, "图片读取失败");
        }
    }

    /** The chosen pictures; a tap removes one. */
    private class PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Builds each item in code as a square ImageView, so no item layout file is needed.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // 72dp converted to pixels with truncation; at density 3 this is 216 pixels square.
            int size = (int) (72 * parent.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // ViewHolder is abstract, so an empty anonymous subclass is enough to wrap the image.
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageBitmap(pictures.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at tap time, because earlier removals shift items after
                    // binding; NO_POSITION (-1) during an update is ignored.
                    int at = holder.getAdapterPosition();
                    if (at >= 0) {
                        pictures.remove(at);
                        // Rebinds every item so the later positions pick up their shifted
                        // pictures.
                        notifyDataSetChanged();
                        // The tip reappears once the last picture is removed.
                        llAddPicturetip.setVisibility(pictures.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return pictures.size();
        }
    }
}
