/*
 * Shows the saved cities as a single-choice list for reminders, with a radio image marking the
 * chosen row. At construction the chosen index comes from the "selectedCity" preference. Binding a
 * row can write that row's city to the "notificationCity" preference. Row clicks record
 * clickPosition and rebind every row.
 */
package com.branemex.weather.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.branemex.weather.R;
import com.branemex.weather.entity.City;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.ui.adapter.base.AutoRVAdapter;
import com.branemex.weather.ui.adapter.base.ViewHolder;

import java.util.List;

public class RemindCityAdapter extends AutoRVAdapter {

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    int clickPosition=-1;
    boolean isClick=false;
    List<City> mList;
    public RemindCityAdapter(Context context, List<City> list) {
        super(context, list);
        mList=list;
        // Defaults to row 0 when no index has been saved.
        selected=SharePrefManager.getInt("selectedCity" , 0);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // A location row gets a "(当前定位)" suffix and also writes its city to notificationCity, so
        // the last qualifying write during binding decides the stored city.
        if (mList.get(position).getIsLocation()==1){
            city=mList.get(position).getCity();
            holder.getTextView(R.id.address_city_tv).setText(city+" (当前定位)");
            SharePrefManager.putString("notificationCity",city);
        }else {
            city=mList.get(position).getCity();
            holder.getTextView(R.id.address_city_tv).setText(city);
        }

        holder.getRelativeLayout(R.id.item_remind_layout)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, position);
                            // clickPosition is recorded only when a listener is set, and
                            // notifyDataSetChanged then rebinds every row so the radio marks
                            // update.
                            clickPosition=position;
                            notifyDataSetChanged();
                        }
                    }
                });

        // Reads as clickPosition == position || (selected == position && !isClick). Once any row
        // has been drawn as selected, isClick stays true and the saved index no longer applies.
        // For example, with selected = 2, row 2 is marked on the first pass, but after a click on
        // row 0 only row 0 is marked.
        if (clickPosition == position || selected == position &!isClick) {
            isClick=true;
            SharePrefManager.putString("notificationCity",mList.get(position).getCity());
            Log.e("CITY","================CITY:"+SharePrefManager.getString("notificationCity","000"));
            holder.getImageView(R.id.radio_iv).setSelected(true);
        } else {
            holder.getImageView(R.id.radio_iv).setSelected(false);
        }
    }
int selected;
    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_remind_city;
    }
    String city;


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
