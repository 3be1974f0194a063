/*
 * Lists six air pollutants in a RecyclerView, one row per entry in a list of value strings. Each
 * row shows a short pollutant symbol and its full name, both chosen by the row's position, next to
 * the value taken from the list at that same position. The list's order must therefore match the
 * fixed pollutant order in the switch: PM2.5, PM10, NO2, SO2, CO, O3.
 */
package com.branemex.weather.ui.aqi.information.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branemex.weather.R;

import java.util.List;

public class AirAllInformationAdapter extends RecyclerView.Adapter<AirAllInformationAdapter.ViewHolder>{
    private Context context;
    private List<String> data;

    public AirAllInformationAdapter(Context context,List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without adding it to the parent, which the RecyclerView does itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_air_information,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String air1 = "";
        String air2 = "";
        // Only positions 0 to 5 have labels. With seven values, row 6 shows the value but both
        // name fields stay empty.
        switch (position) {
            case 0:
                air1 = context.getResources().getString(R.string.pm2_5);
                air2 = context.getResources().getString(R.string.particulate_matter);
                break;
            case 1:
                air1 = context.getResources().getString(R.string.pm_10);
                air2 = context.getResources().getString(R.string.breathe_particulate_matter);
                break;
            case 2:
                air1 = context.getResources().getString(R.string.no2);
                air2 = context.getResources().getString(R.string.nitrogen_dioxide);
                break;
            case 3:
                air1 = context.getResources().getString(R.string.so2);
                air2 = context.getResources().getString(R.string.sulfur_dioxide);
                break;
            case 4:
                air1 = context.getResources().getString(R.string.co);
                air2 = context.getResources().getString(R.string.carbon_monoxide);
                break;
            case 5:
                air1 = context.getResources().getString(R.string.o3);
                air2 = context.getResources().getString(R.string.Ozone);
                break;
        }

        holder.itemAirName1.setText(air1);
        holder.itemAirName2.setText(air2);
        // The value comes from the list at the same index as the label, so the list decides both
        // the row count and the value.
        holder.itemAqiNameNumber.setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, not the six labels.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView itemAirName1;
        TextView itemAirName2;
        TextView itemAqiNameNumber;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the three view fields through the generated binding class.
            ButterKnife.bind(this,itemView);
        }
    }
}
