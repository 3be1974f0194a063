/*
 * Shows and persists a settings screen of radio-button choices and three seek bars, all backed by
 * SharePrefManager keys prefixed "yy_". onBindView first binds the views through
 * HWYuYingSettingFragment_ViewBinding, then checks the radio buttons that match the stored
 * "yy_zdbb" and "yy_property" values and sets each seek bar's position. Clicks reach
 * onViewClicked, which writes the new choice straight to preferences. Seek bars save only when a
 * drag ends. The "默认" button on the right writes a fixed set of defaults and re-runs the seek bar
 * setup so the screen shows them.
 */
package com.branemex.weather.ui.main.mine;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldetec.commonlibrary.base.BaseFragment;
import com.branemex.weather.R;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.util.UIUtils;

public class HWYuYingSettingFragment extends BaseFragment {


    /**
     * These view fields are filled by HWYuYingSettingFragment_ViewBinding, so they are null before
     * ButterKnife.bind runs and after the binding is unbound.
     */
    ImageView imageBack;
    TextView zxDetitleTitle;
    TextView tvRight;

    SeekBar sb_pitch;

    SeekBar sb_speed;

    SeekBar sb_volume;

    RadioButton rb_sy_1;

    RadioButton rb_sy_2;

    RadioButton rb_sy_3;

    RadioButton rb_sy_4;

    RadioButton rb_bb_1;

    RadioButton rb_bb_2;

    public static HWYuYingSettingFragment newInstance() {
        return new HWYuYingSettingFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.yuying_setting_layout;
    }

    @Override
    public void onBindView() {
        // Binding must come first, because every later line in this method reads view fields that
        // are null until then.
        ButterKnife.bind(this, mRootView);
        zxDetitleTitle.setText("语音设置");

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("默认");


        // Exactly one button of the rb_bb pair is checked: rb_bb_1 when the stored flag is true,
        // rb_bb_2 otherwise, including when nothing has been stored yet.
        boolean zdbb = SharePrefManager.getBoolean("yy_zdbb", false);
        if (zdbb) {
            rb_bb_1.setChecked(true);
        } else {
            rb_bb_2.setChecked(true);
        }

        // Turns the stored string into an index 0 to 3 and then checks the matching rb_sy button;
        // an empty value falls back to rb_sy_1.
        String yy_property = SharePrefManager.getString("yy_property", "chinese_xiaoyan_common");
        if (UIUtils.isEmpty(yy_property)) {
            rb_sy_1.setChecked(true);
        } else {
            // A stored string that matches none of the four cases leaves type at -1, so the second
            // switch checks no rb_sy button.
            int type = -1;
            switch (yy_property) {
                case "chinese_xiaoyan_common":
                    type = 0;
                    break;
                case "chinese_xiaoyu_common":
                    type = 1;
                    break;
                case "chinese_xiaoqi_common":
                    type = 2;
                    break;
                case "chinese_xiaowang_common":
                    type = 3;
                    break;
            }

            switch (type) {
                case 0:
                    rb_sy_1.setChecked(true);
                    break;
                case 1:
                    rb_sy_2.setChecked(true);
                    break;
                case 2:
                    rb_sy_3.setChecked(true);
                    break;
                case 3:
                    rb_sy_4.setChecked(true);
                    break;
            }

        }

        // Each init call reads its own key, so the order of the three calls does not matter.
        initSpeedSeekBar();
        initPitchSeekBar();
        initVolumeSeekBar();
    }

    @Override
    public void onLazyBindView() {

    }

    /**
     * Each radio case saves the preference first and then checks the clicked button in code, so
     * what is stored and what is shown stay in step.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                mActivity.onBackPressed();
                break;
            case R.id.rb_bb_1:
                SharePrefManager.putBoolean("yy_zdbb", true);
                rb_bb_1.setChecked(true);
                break;
            case R.id.rb_bb_2:
                SharePrefManager.putBoolean("yy_zdbb", false);
                rb_bb_2.setChecked(true);

                break;
            case R.id.rb_sy_1:
                SharePrefManager.putString("yy_property", "chinese_xiaoyan_common");
                rb_sy_1.setChecked(true);

                break;
            case R.id.rb_sy_2:
                SharePrefManager.putString("yy_property", "chinese_xiaoyu_common");
                rb_sy_2.setChecked(true);

                break;
            case R.id.rb_sy_3:
                SharePrefManager.putString("yy_property", "chinese_xiaoqi_common");
                rb_sy_3.setChecked(true);

                break;
            case R.id.rb_sy_4:
                SharePrefManager.putString("yy_property", "chinese_xiaowang_common");
                rb_sy_4.setChecked(true);

                break;
            case R.id.tv_right:
                // These defaults are the same fallback values used in onBindView and the init
                // methods, so a reset screen looks the same as a first launch.
                SharePrefManager.putString("yy_property", "chinese_xiaoyan_common");
                SharePrefManager.putInt("yy_speed", -60);
                SharePrefManager.putInt("yy_pitch", 0);
                SharePrefManager.putInt("yy_volume", 60);
                SharePrefManager.putBoolean("yy_zdbb", false);
                rb_bb_2.setChecked(true);
                rb_sy_1.setChecked(true);


                // The init calls run after the puts so they read the new defaults; calling them
                // again also swaps in a fresh listener on each bar.
                initSpeedSeekBar();
                initPitchSeekBar();
                initVolumeSeekBar();

                break;
        }
    }


    /**
     * Progress 0 to 1000 maps to a stored value of -500 to 500 through a fixed offset of 500.
     */
    private void initSpeedSeekBar() {

        sb_speed.setMax(1000);

        int yy_speed = SharePrefManager.getInt("yy_speed", -60);
        if (UIUtils.isEmpty(yy_speed)) {
            yy_speed = -60;
        }
        // For example, the default -60 gives progress 440, and a stored 200 gives progress 700.
        sb_speed.setProgress(yy_speed + 500);

        sb_speed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The value is saved only when the user lets go, so setProgress calls made in code
            // never write to preferences; for example, releasing at 700 stores 200.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("yy_speed", seekBar.getProgress() + "");
                SharePrefManager.putInt("yy_speed", seekBar.getProgress() - 500);
            }
        });
    }


    /**
     * Uses the same 500 offset as the speed bar, so the default 0 puts the thumb at the midpoint,
     * progress 500.
     */
    private void initPitchSeekBar() {

        sb_pitch.setMax(1000);

        int yy_pitch = SharePrefManager.getInt("yy_pitch", 0);
        if (UIUtils.isEmpty(yy_pitch)) {
            yy_pitch = 0;
        }
        sb_pitch.setProgress(yy_pitch + 500);

        sb_pitch.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("yy_pitch", seekBar.getProgress() + "");
                SharePrefManager.putInt("yy_pitch", seekBar.getProgress() - 500);
            }
        });
    }

    private void initVolumeSeekBar() {

        // Unlike speed and pitch, volume has no offset: progress 0 to 100 is stored as it is, with
        // 60 as the fallback.
        sb_volume.setMax(100);

        // The local variable is named yy_pitch, but it holds the "yy_volume" value.
        int yy_pitch = SharePrefManager.getInt("yy_volume", 60);
        if (UIUtils.isEmpty(yy_pitch)) {
            yy_pitch = 60;
        }
        sb_volume.setProgress(yy_pitch);

        sb_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("yy_volume", seekBar.getProgress() + "");
                SharePrefManager.putInt("yy_volume", seekBar.getProgress());
            }
        });
    }
}
