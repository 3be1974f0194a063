/*
 * Fills one push-message row from a PushMessage: title, time and description text, then an icon
 * chosen by message type and read state. Clicks on ll_item_push are registered as child clicks on
 * the holder.
 */
package com.branemex.weather.ui.adapter;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.branemex.weather.R;
import com.branemex.weather.entity.PushMessage;

import java.util.List;

/**
 * 推送adapter，包括系统，消息，活动
 * 1系统，2消息，3活动
 */

public class PushAdapter extends BaseQuickAdapter<PushMessage, BaseViewHolder> {
    public PushAdapter(List<PushMessage> data) {
        super(R.layout.item_push, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushMessage item) {
        // tv_push_time is set twice; the getTime call comes last, so that value is the one shown.
        helper.setText(R.id.tv_push_type, item.getTitle())
                .setText(R.id.tv_push_time, item.getSchedule_time())
                .setText(R.id.tv_push_content, item.getDescribes())
                .setText(R.id.tv_push_time, item.getTime());
        // Registers ll_item_push for child-click handling rather than attaching a listener here.
        helper.addOnClickListener(R.id.ll_item_push);
        int msgType = item.getMsg_type();
        int isRead = item.getIs_read();
        // A type other than 1, 2 or 3 sets no icon, so img_push_type keeps whatever image it
        // showed before.
        switch (msgType) {
            case 1: {//系统，未读和已读
                // An is_read of 0 gives the coloured icon, and any other value gives the gray one;
                // types 2 and 3 follow the same rule.
                if (isRead == 0) {
                    helper.setImageResource(R.id.img_push_type, R.drawable.message_ico_system);
                } else {
                    helper.setImageResource(R.id.img_push_type, R.drawable.message_ico_system_gray);
                }
                break;
            }
            case 2: {
                if (isRead == 0) {
                    helper.setImageResource(R.id.img_push_type, R.drawable.message_ico_news);
                } else {
                    helper.setImageResource(R.id.img_push_type, R.drawable.message_ico_news_gray);
                }
                break;
            }
            case 3: {
                if (isRead == 0) {
                    helper.setImageResource(R.id.img_push_type, R.drawable.message_ico_activity);
                } else {
                    helper.setImageResource(R.id.img_push_type, R.drawable.message_ico_activity_gray);
                }
                break;
            }
        }
    }
}
