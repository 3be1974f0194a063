/*
 * Shows note categories in a RecyclerView, one row per NotesClassify, with an icon, a name and a
 * count. onCreateViewHolder inflates item_notes_classify, and the holder's constructor binds its
 * four views through ButterKnife. onBindViewHolder fills those views from the list entry at the
 * position and wires the row click. The click reports the category id to the listener registered
 * through setOnNotesItemClickListener. The list is held by reference and never copied, so callers
 * that change it must notify the adapter themselves.
 */
package com.branemex.weather.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branemex.weather.R;
import com.branemex.weather.entity.NotesClassify;

import java.util.List;

public class NotesClassifyAdapter extends RecyclerView.Adapter<NotesClassifyAdapter.NotesClassHolder> {

    private Context context;
    /**
     * Read on every bind and count call; it must not be null, because getItemCount calls size on
     * it.
     */
    private List<NotesClassify> classifies;

    /**
     * May stay null; clicks are then ignored.
     */
    private OnNotesItemClickListener onNotesItemClickListener;

    public interface OnNotesItemClickListener {
        void onItemClick(long classifyId);
    }

    public NotesClassifyAdapter(Context context, List<NotesClassify> classifies) {
        this.context = context;
        this.classifies = classifies;
    }

    public void setOnNotesItemClickListener(OnNotesItemClickListener onNotesItemClickListener) {
        this.onNotesItemClickListener = onNotesItemClickListener;
    }

    @Override
    public NotesClassHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the RecyclerView add the row itself
        // while the parent's layout params still apply.
        return new NotesClassHolder(LayoutInflater.from(context).inflate(R.layout.item_notes_classify, parent, false));
    }

    @Override
    public void onBindViewHolder(NotesClassHolder holder, int position) {
        NotesClassify nc = classifies.get(position);
        // The long id is cast to int only to pick the icon; for example id 2 gives
        // memopad_ico_menu03.
        holder.imgLogo.setImageResource(getResId((int) nc.getId()));
        holder.tvTitle.setText(nc.getName());
        holder.tvNum.setText(nc.getCount() + "");
        // The listener is checked inside the click, so one registered after binding still receives
        // clicks, and it gets the full long id, not the row position.
        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onNotesItemClickListener != null) {
                    onNotesItemClickListener.onItemClick(nc.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return classifies.size();
    }

    /**
     * Its fields are filled by the matching ViewBinding class when ButterKnife.bind runs in the
     * constructor.
     */
    class NotesClassHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_logo)
        ImageView imgLogo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;

        public NotesClassHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Maps a classify id to its icon; unknown ids get the default icon.
     */
    private int getResId(int classifyId) {
        // Ids 1 to 3 each have their own menu icon; 0, negative ids or 7 fall to the default case.
        switch (classifyId) {
            case 1:
                return R.drawable.memopad_ico_menu02;
            case 2:
                return R.drawable.memopad_ico_menu03;
            case 3:
                return R.drawable.memopad_ico_menu04;
            default:
                return R.drawable.memopad_type_ico_newtype;
        }
    }
}
