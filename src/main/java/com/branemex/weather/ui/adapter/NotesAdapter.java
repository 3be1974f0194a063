/*
 * Lists notes, each showing its title, its creation date with weekday, and the day gap from today,
 * split into a tag word and an unsigned count. Tapping a row opens NotesDetailActivity with the
 * whole note passed as an extra. ButterKnife fills the holder fields when the holder is built.
 */
package com.branemex.weather.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branemex.weather.R;
import com.branemex.weather.entity.NoteBean;
import com.branemex.weather.ui.activity.NotesDetailActivity;
import com.branemex.weather.util.DateUtils;
import com.branemex.weather.util.TimeFormate;

import java.util.List;

public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NotesHolder> {

    private Context context;
    /**
     * Kept by reference, so callers that change the list must notify the adapter.
     */
    private List<NoteBean> classifies;

    public NotesAdapter(Context context, List<NoteBean> classifies) {
        this.context = context;
        this.classifies = classifies;
    }

    @Override
    public NotesHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new NotesHolder(LayoutInflater.from(context).inflate(R.layout.item_notes, parent, false));
    }

    @Override
    public void onBindViewHolder(final NotesHolder holder, int position) {
        final NoteBean note = classifies.get(position);
        holder.tvTitle.setText(note.getTitle());
        // ctime is read as seconds and multiplied by 1000 into milliseconds; a null or non-numeric
        // ctime throws NumberFormatException, which nothing here catches.
        String ymd = TimeFormate.getYMd(Long.parseLong(note.getCtime()) * 1000);
        String week = TimeFormate.getWeek2(Long.parseLong(note.getCtime()) * 1000);
        holder.tvCurrentDate.setText(ymd + " " + week);
        // DateUtils compares today's date with the same ymd string that is displayed.
        long expend = DateUtils.getTimeExpend(DateUtils.getDate(), ymd);
        // A positive gap shows "还有", while zero or negative shows "已经", and only the absolute
        // count is shown: a gap of -3 displays "已经" and "3".
        holder.tvTag2.setText(expend > 0 ? "还有" : "已经");
        String a = String.valueOf(Math.abs(expend));
        holder.tvLessDay.setText(a);
        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, NotesDetailActivity.class);
                // This put compiles only because NoteBean is Serializable or Parcelable, so the
                // detail screen receives the full note.
                intent.putExtra("note",note);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return classifies.size();
    }

    class NotesHolder extends RecyclerView.ViewHolder {
        // fields are bound by NotesAdapter$NotesHolder_ViewBinding
        TextView tvTitle;
        TextView tvCurrentDate;
        TextView tvLessDay;
        TextView tvTag2;
        RelativeLayout rlRoot;

        public NotesHolder(View itemView) {
            super(itemView);
            // Fills the five fields; the Unbinder this returns is discarded, so the fields are
            // never cleared.
            ButterKnife.bind(this, itemView);
        }
    }
}
