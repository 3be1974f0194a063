// Stand-in for NiceVideoPlayer (xiaoyanger0825) TxVideoPlayerController: cover image, title, length, play/pause and full-screen buttons.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The library's TxVideoPlayerController also has a progress bar with seeking, current and total
 * time, swipe gestures for brightness, volume and position, and top and bottom bars that hide
 * after a delay. This stub has none of these.
 */
public class TxVideoPlayerController extends NiceVideoPlayerController implements View.OnClickListener {
    private final ImageView mImage;
    private final TextView mTitle;
    private final TextView mLength;
    private final ImageView mCenterStart;
    private final TextView mStatus;
    private final TextView mFullScreen;

    public TxVideoPlayerController(Context context) {
        super(context);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImage.setBackgroundColor(Color.BLACK);
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setPadding(pad, pad, pad, pad);
        mTitle.setMaxLines(2);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mLength = new TextView(context);
        mLength.setTextColor(Color.WHITE);
        mLength.setPadding(pad, pad, pad, pad);
        addView(mLength, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        mCenterStart = new ImageView(context);
        mCenterStart.setImageResource(android.R.drawable.ic_media_play);
        mCenterStart.setOnClickListener(this);
        addView(mCenterStart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mStatus = new TextView(context);
        mStatus.setTextColor(Color.WHITE);
        mStatus.setVisibility(GONE);
        mStatus.setOnClickListener(this);
        addView(mStatus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mFullScreen = new TextView(context);
        mFullScreen.setTextColor(Color.WHITE);
        mFullScreen.setPadding(pad, pad, pad, pad);
        mFullScreen.setText("全屏");
        mFullScreen.setVisibility(GONE);
        mFullScreen.setOnClickListener(this);
        addView(mFullScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));

        setOnClickListener(this);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setLength(String length) {
        mLength.setText(length);
    }

    public View getLenghtView() {
        return mLength;
    }

    public ImageView imageView() {
        return mImage;
    }

    /**
     * Tapping the overlay itself pauses playback here, while the library's controller uses that
     * tap to show or hide its top and bottom bars. Start on an idle player calls restart here
     * rather than the library's start.
     */
    @Override
    public void onClick(View v) {
        if (mNiceVideoPlayer == null) {
            return;
        }
        if (v == mCenterStart || v == mStatus) {
            if (mNiceVideoPlayer.isIdle() || mNiceVideoPlayer.isError() || mNiceVideoPlayer.isCompleted()) {
                mNiceVideoPlayer.restart();
            } else if (mNiceVideoPlayer.isPaused()) {
                mNiceVideoPlayer.resume();
            }
        } else if (v == mFullScreen) {
            if (mNiceVideoPlayer.isFullScreen()) {
                mNiceVideoPlayer.exitFullScreen();
            } else {
                mNiceVideoPlayer.enterFullScreen();
            }
        } else if (v == this && mNiceVideoPlayer.isPlaying()) {
            mNiceVideoPlayer.pause();
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        switch (playState) {
            case NiceVideoPlayer.STATE_PREPARING:
                mImage.setVisibility(VISIBLE);
                mCenterStart.setVisibility(GONE);
                mStatus.setVisibility(VISIBLE);
                mStatus.setText("正在准备...");
                break;
            case NiceVideoPlayer.STATE_PLAYING:
                mImage.setVisibility(GONE);
                mCenterStart.setVisibility(GONE);
                mStatus.setVisibility(GONE);
                mFullScreen.setVisibility(VISIBLE);
                break;
            case NiceVideoPlayer.STATE_PAUSED:
                mCenterStart.setVisibility(VISIBLE);
                mStatus.setVisibility(GONE);
                break;
            case NiceVideoPlayer.STATE_COMPLETED:
                mImage.setVisibility(VISIBLE);
                mCenterStart.setVisibility(GONE);
                mStatus.setVisibility(VISIBLE);
                mStatus.setText("重新播放");
                break;
            case NiceVideoPlayer.STATE_ERROR:
                mCenterStart.setVisibility(GONE);
                mStatus.setVisibility(VISIBLE);
                mStatus.setText("播放错误，点击重试");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPlayModeChanged(int playMode) {
        mFullScreen.setText(playMode == NiceVideoPlayer.MODE_FULL_SCREEN ? "退出全屏" : "全屏");
    }

    @Override
    protected void reset() {
        mImage.setVisibility(VISIBLE);
        mCenterStart.setVisibility(VISIBLE);
        mStatus.setVisibility(GONE);
        mFullScreen.setVisibility(GONE);
        mFullScreen.setText("全屏");
    }
}
