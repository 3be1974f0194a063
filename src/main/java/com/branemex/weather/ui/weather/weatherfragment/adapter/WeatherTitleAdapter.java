/*
 * Renders the single title row of a vlayout page: a title with an optional settings icon.
 * setStrTitleText and setSettingVisible store their value and call notifyDataSetChanged, so the
 * row rebinds right away. onBindViewHolder then splits the title at its first "[" into a larger
 * and a smaller span, or shows a placeholder when there is no title.
 */
package com.branemex.weather.ui.weather.weatherfragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.soldetec.commonlibrary.util.span.Spans;
import com.branemex.weather.R;
import com.branemex.weather.manager.PageSwitcher;

public class WeatherTitleAdapter extends DelegateAdapter.Adapter<WeatherTitleAdapter. WeatherTitleHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private String strTitleText;
    /**
     * Starts true, so the icon shows until setSettingVisible(false) is called.
     */
    private boolean mSettingVisible=true;

    public void setStrTitleText(String strTitleText) {
        this.strTitleText = strTitleText;
        notifyDataSetChanged();
    }
    public void setSettingVisible(boolean visible) {
        this.mSettingVisible = visible;
        notifyDataSetChanged();
    }
    public WeatherTitleAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public WeatherTitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WeatherTitleHolder(LayoutInflater.from(context).inflate(R.layout.weather_title_item, parent, false));
    }

    @Override
    public void onBindViewHolder(WeatherTitleHolder holder, int position) {
        // TextUtils.isEmpty treats both null and "" as empty and sends either to the placeholder
        // branch.
        if (!TextUtils.isEmpty(strTitleText)) {
            String strBig = "";
            String strSmall = "";
            try {
                // For "Haidian[Sunny]", indexOf is 7, giving "Haidian" at size 16 and "[Sunny]" at
                // size 14. Without a "[", indexOf is -1, substring(0, -1) throws, and the catch
                // shows the whole text unstyled. A leading "[" leaves strBig empty.
                int indexOf = strTitleText.indexOf("[");
                strBig = strTitleText.substring(0, indexOf);
                strSmall = strTitleText.substring(indexOf);

                holder.tvTitle.setText(Spans.builder().text(strBig).size(16).text(strSmall).size(14)
                        .build());
            } catch (Exception e) {
                holder.tvTitle.setText(strTitleText);
            }
            // A new listener replaces the old one on every bind; it calls
            // PageSwitcher.switchToPage with this adapter's context.
            holder.imgTitleSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageSwitcher.switchToPage(context, 24);
                }
            });
            // Visibility is applied here and in the placeholder branch below.
            holder.imgTitleSetting.setVisibility(mSettingVisible?View.VISIBLE:View.GONE);
        } else {
            // For a null or empty title this shows the placeholder. The settings icon keeps its
            // previous click listener.
            holder.tvTitle.setText(Spans.builder().text(context.getString(R.string.hour_24)).size(14)
                    .text("还没有数据，注意了").size(12).build());
            holder.imgTitleSetting.setVisibility(mSettingVisible?View.VISIBLE:View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The adapter always holds exactly one title row.
        return 1;
    }

    class WeatherTitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img_title_setting)
        ImageView imgTitleSetting;

        public WeatherTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
