/*
 * Shows one PushMessage taken from the intent extra "pushmsg": its title, schedule time and
 * content. The header reads a fixed title, and the back image finishes the activity.
 */
package com.branemex.weather.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldetec.commonlibrary.base.BaseActivity;
import com.branemex.weather.R;
import com.branemex.weather.entity.PushMessage;

public class PushDeatailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.zx_detitle_title)
    TextView tvHomeTitle;
    @BindView(R.id.image_back)
    ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pushmsg_detail);
        // Binding must come after setContentView, because the annotated views are looked up in the
        // content that was just set.
        ButterKnife.bind(this);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The header text is fixed in code rather than taken from the message.
        tvHomeTitle.setText("详情");

        // A missing extra gives null, which fails on getTitle, and a wrong type fails the cast.
        // Either exception is only printed, so the three text views keep their layout defaults.
        try {
            PushMessage pushMessage = (PushMessage) getIntent().getSerializableExtra("pushmsg");
            tvTitle.setText(pushMessage.getTitle());
            tvTime.setText(pushMessage.getSchedule_time());
            tvDesc.setText(pushMessage.getContent());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
