/*
 * Binds task-center rows with an icon, title, coin reward, description and an action button whose
 * label and colours depend on the task's complete value. Clicks on either button go to the
 * OnTaskCenterListener with a flag and the task. A type "5" task whose complete value is "0" shows
 * a timer button instead. For that row, convert posts a what-1 message carrying the view to
 * mHanlder, which re-posts itself every second. Each tick shows the elapsed seconds from
 * TaskManager's type-5 local record as mm:ss until they reach the duration in the view's tag, then
 * shows the can_award text.
 */
package com.branemex.weather.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.soldetec.commonlibrary.custom.XCRoundImageView;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.entity.TaskCenterBean;
import com.branemex.weather.entity.TaskLocalBean;
import com.branemex.weather.manager.TaskManager;
import com.branemex.weather.util.UserOperateManage;

import java.util.List;

public class TaskCenterAdapter extends BaseQuickAdapter<TaskCenterBean.TaskBean, BaseViewHolder> {

    /**
     * Optional; while null, clicks on either button do nothing.
     */
    private OnTaskCenterListener onTaskCenterListener;
    /**
     * Used for Glide, resources and the finishing check in mHanlder; a context that is not an
     * Activity skips that check.
     */
    private Context context;

    public void setOnTaskCenterListener(OnTaskCenterListener onTaskCenterListener) {
        this.onTaskCenterListener = onTaskCenterListener;
    }

    public TaskCenterAdapter(Context context, int layoutId, List<TaskCenterBean.TaskBean> datas) {
        super(layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TaskCenterBean.TaskBean item) {

        try {
            XCRoundImageView imgRound = helper.getView(R.id.img_task);
            TextView tvTitle = helper.getView(R.id.tv_task_title);
            TextView tvGold = helper.getView(R.id.tv_task_gold);
            RoundTextView tvGotodo = helper.getView(R.id.tv_task_gotodo);
            final RoundTextView tvGotodoTime = helper.getView(R.id.tv_task_gotodo_time);
            TextView tvDesc = helper.getView(R.id.tv_task_desc);

            Glide.with(context).load(item.getIcon()).error(R.drawable.icon_fail_small).into(imgRound);
            tvTitle.setText(item.getTasktitle());
            // The gold_number string is formatted with the coin value and prefixed with a plus
            // sign.
            String g = "+" + context.getResources().getString(R.string.gold_number, item.getCoin());
            tvGold.setText(g);
            tvDesc.setText(item.getDesc());

            // Only a complete value of exactly "0" gives the blue filled button with the buttonf
            // label; any other value, null included, gives the grey buttona style.
            boolean isCom = TextUtils.equals(item.getComplete(), "0");
            if (isCom) {
                tvGotodo.setText(item.getButtonf());
                tvGotodo.setTextColor(context.getResources().getColor(R.color.white));
                tvGotodo.getDelegate().setBackgroundColor(Color.parseColor("#16B6FA"));
            } else {
                tvGotodo.setText(item.getButtona());
                tvGotodo.setTextColor(Color.parseColor("#FF999999"));
                tvGotodo.getDelegate().setBackgroundColor(Color.parseColor("#FFF6F6F6"));
            }

            tvGotodo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Re-read at click time, so the listener sees the item's complete value as it
                    // is then, not as it was when the row was bound.
                    boolean isCom = TextUtils.equals(item.getComplete(), "0");
                    if (onTaskCenterListener != null)
                        onTaskCenterListener.onCompalteTask(isCom, item);
                }
            });

            if (TextUtils.equals(item.getType(), "5") && TextUtils.equals(item.getComplete(), "0")) {
                tvGotodo.setVisibility(View.GONE);
                tvGotodoTime.setVisibility(View.VISIBLE);
                // The handler reads the duration back from this tag with toString, so the tag must
                // be set before the message is sent.
                tvGotodoTime.setTag(item.getDuration());

                Message msg = new Message();
                msg.what = 1;
                msg.obj = tvGotodoTime;
                // Sent without delay so the first mm:ss value appears right away; later ticks
                // follow at one-second intervals.
                mHanlder.sendMessage(msg);

                tvGotodoTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String text = tvGotodoTime.getText().toString();
                        // True only once the handler has replaced the countdown with the can_award
                        // text, which happens after elapsed time reaches the duration.
                        boolean isCom = TextUtils.equals(text, mContext.getResources().getString(R.string.can_award));
                        if (onTaskCenterListener != null)
                            onTaskCenterListener.onCompalteTask(isCom, item);
                    }
                });
            } else {
                // A recycled row may have had the timer showing, so both visibilities are reset
                // here.
                tvGotodo.setVisibility(View.VISIBLE);
                tvGotodoTime.setVisibility(View.GONE);
            }

            helper.itemView.setTag(item);
        } catch (Exception e) {
            // Any failure while binding is printed and the row stays partly bound.
            e.printStackTrace();
        }
    }

    /**
     * Splits whole seconds into zero-padded minutes and seconds: 125 gives 2 and 5, shown as
     * "02:05"; 6000 gives "100:00" because minutes are not capped.
     */
    private String getTime(int time) {
        int minute = time / 60;
        int second = time - minute * 60;
        String retMinute = minute < 10 ? "0" + minute : String.valueOf(minute);
        String retSecond = second < 10 ? "0" + second : String.valueOf(second);
        return retMinute + ":" + retSecond;
    }

    public interface OnTaskCenterListener {
        void onCompalteTask(boolean isCom, TaskCenterBean.TaskBean taskBean);
    }

    private Handler mHanlder = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Once the hosting Activity is finishing, pending ticks are dropped and the chain
                // stops.
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    mHanlder.removeMessages(1);
                    return;
                }
                TextView tvTime = (TextView) msg.obj;
                String duration = tvTime.getTag().toString();
                TaskLocalBean timeBean = TaskManager.getInstance().getTaskLocalBean("5");
                // Without a type-5 local record or a logged-in user, ticking stops and the text is
                // left as it is.
                if (timeBean != null && UserOperateManage.isLogin()) {
                    // The record's currentComplete is parsed as elapsed seconds; non-numeric text
                    // makes parseInt throw NumberFormatException.
                    int time = Integer.parseInt(timeBean.getCurrentComplete());
                    tvTime.setText(getTime(time));
                    if (time < Integer.parseInt(duration)) {
                        // Queued ticks are keyed only by what 1, so this removes every pending
                        // tick whatever view it carries, leaving one pending tick after the send
                        // below.
                        if (mHanlder.hasMessages(1))
                            mHanlder.removeMessages(1);

                        Message mMessage = new Message();
                        mMessage.what = 1;
                        mMessage.obj = tvTime;
                        mHanlder.sendMessageDelayed(mMessage, 1000);
                    } else tvTime.setText(R.string.can_award);
                } else mHanlder.removeMessages(1);
            }
        }
    };
}
