/*
 * Shows one card for a day: a formatted date with its weekday, and two rows of up to five words
 * each taken from the bean's more data. setNlBean stores the bean and requests a rebind.
 * onBindViewHolder fills the single item from that bean, and while the bean is null it sets
 * nothing, leaving the views as inflated. The layout helper passed to the constructor is returned
 * as the section layout.
 */
package com.branemex.weather.ui.weather.weatherfragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.branemex.weather.R;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.util.TimeFormate;

public class NlAdapter extends DelegateAdapter.Adapter<NlAdapter.NlViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    private WeatherInformationBean.NlBean nlBean;

    public NlAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    public void setNlBean(WeatherInformationBean.NlBean nlBean) {
        this.nlBean = nlBean;
        notifyDataSetChanged();
    }

    @Override
    public NlViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NlViewHolder(LayoutInflater.from(context).inflate(R.layout.item_nl,parent,false));
    }

    @Override
    public void onBindViewHolder(NlViewHolder holder, int position) {
        if (nlBean != null){
            // Turns the yyyyMMdd date into the MM月dd日 pattern, then appends a space and the
            // weekday with 星期 replaced by 周.
            String dateWeek = TimeFormate.timeStringToTimeString(nlBean.getDate(), "yyyyMMdd", "MM月dd日");
            dateWeek = dateWeek + " " + nlBean.getMore().getWeek().replace("星期", "周");
            holder.tvDateWeek.setText(dateWeek);
            // Holding the labels in arrays lets the loops below fill either row by index.
            TextView[] jis = {
                    holder.tvJi1, holder.tvJi2, holder.tvJi3, holder.tvJi4, holder.tvJi5
            };
            TextView[] yis = {
                    holder.tvYi1, holder.tvYi2, holder.tvYi3, holder.tvYi4, holder.tvYi5
            };
            // Splitting is on single spaces, so an empty string still gives one empty word and
            // shows one blank label, and a double space yields an empty word that takes a label.
            String[] yiArr = nlBean.getMore().getY().split(" ");
            String[] jiArr = nlBean.getMore().getJ().split(" ");
            // Caps the shown words at the five labels: seven words show the first five and drop
            // the rest, while three words show three.
            int jimax = jiArr.length >= 5 ? 5 : jiArr.length;
            for(int i =0; i < jimax; i++){
                jis[i].setVisibility(View.VISIBLE);
                jis[i].setText(jiArr[i]);
            }
            // Hides and blanks the labels past the word count so a reused holder keeps no text
            // from an earlier bind: with three words, labels four and five become GONE.
            for(int i = jimax; i < jis.length; i++){
                jis[i].setVisibility(View.GONE);
                jis[i].setText("");
            }
            int yimax = yiArr.length >= 5 ? 5 : yiArr.length;
            for(int i =0; i < yimax; i++){
                yis[i].setVisibility(View.VISIBLE);
                yis[i].setText(yiArr[i]);
            }
            for(int i = yimax; i < yis.length; i++){
                yis[i].setVisibility(View.GONE);
                yis[i].setText("");
            }

        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // Always one item, even while nlBean is null, so the card takes its place in the layout
        // before data arrives.
        return 1;
    }

    class NlViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_nl_date_week)
        TextView tvDateWeek;
        @BindView(R.id.tv_ji_1)
        TextView tvJi1;
        @BindView(R.id.tv_ji_2)
        TextView tvJi2;
        @BindView(R.id.tv_ji_3)
        TextView tvJi3;
        @BindView(R.id.tv_ji_4)
        TextView tvJi4;
        @BindView(R.id.tv_ji_5)
        TextView tvJi5;
        @BindView(R.id.tv_yi_1)
        TextView tvYi1;
        @BindView(R.id.tv_yi_2)
        TextView tvYi2;
        @BindView(R.id.tv_yi_3)
        TextView tvYi3;
        @BindView(R.id.tv_yi_4)
        TextView tvYi4;
        @BindView(R.id.tv_yi_5)
        TextView tvYi5;

        public NlViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
