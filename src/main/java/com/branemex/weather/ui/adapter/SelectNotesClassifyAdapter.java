/*
 * Lists note categories in two modes. In select mode each row shows a check icon, marked when its
 * id equals selectClassifyId. In edit mode, rows from position 3 on show a rename field and a
 * delete button. Renames are written straight into the NotesClassify objects in the shared list
 * that getClassifies returns, while selections and deletions go only to the listener. The adapter
 * neither removes items nor changes selectClassifyId on click, and its setters take effect only
 * when rows are rebound.
 */
package com.branemex.weather.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branemex.weather.R;
import com.branemex.weather.entity.NotesClassify;

import java.util.List;

public class SelectNotesClassifyAdapter extends RecyclerView.Adapter<SelectNotesClassifyAdapter.NotesClassHolder> {

    private Context context;
    private List<NotesClassify> classifies;
    private boolean isEdit;
    private boolean isFromDrawer;
    /**
     * Defaults to 0, so until it is set, a category whose id is 0 is the one marked as selected.
     */
    private long selectClassifyId;
    private OnNotesClassifyListener onNotesClassifyListener;

    public SelectNotesClassifyAdapter(Context context, List<NotesClassify> classifyList) {
        this.context = context;
        this.classifies = classifyList;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setSelectClassifyId(long selectClassifyId) {
        this.selectClassifyId = selectClassifyId;
    }

    public List<NotesClassify> getClassifies() {
        return classifies;
    }

    public void setOnNotesClassifyListener(OnNotesClassifyListener onNotesClassifyListener) {
        this.onNotesClassifyListener = onNotesClassifyListener;
    }

    public void setFromDrawer(boolean fromDrawer) {
        isFromDrawer = fromDrawer;
    }

    @NonNull
    @Override
    public NotesClassHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotesClassHolder(LayoutInflater.from(context).
                inflate(R.layout.item_notes_select_classify, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final NotesClassHolder holder, final int position) {
        final NotesClassify nc = classifies.get(position);
        // The id is narrowed to int to choose the icon. Only ids 1, 2 and 3 get their own icon.
        holder.imgLogo.setImageResource(getResId((int) nc.getId()));
        holder.tvTitle.setText(nc.getName());
        if (selectClassifyId == nc.getId()) {
            holder.imgSelect.setImageResource(R.drawable.memopad_type_ico_selected);
        } else {
            holder.imgSelect.setImageResource(R.drawable.memopad_type_ico_select);
        }
        // Removes the watcher left by an earlier bind of this recycled holder before any setText.
        // Otherwise the old watcher would copy the new text into the previous row's category.
        if(holder.edtTitle.getTag()!=null && holder.edtTitle.getTag() instanceof TextWatcher){
            holder.edtTitle.removeTextChangedListener((TextWatcher)holder.edtTitle.getTag());
        }
        //编辑模式下 前三个图标不可编辑
        if (isEdit && position > 2) {
            holder.imgDel.setVisibility(View.VISIBLE);
            holder.edtTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setVisibility(View.GONE);
            holder.imgSelect.setVisibility(View.GONE);
            holder.edtTitle.setText(nc.getName());
            holder.imgDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onNotesClassifyListener != null) {
                        // Passes the position captured when the row was bound, and the listener
                        // decides what removal means.
                        onNotesClassifyListener.OnDeleteItem(position);
                    }
                }
            });
        } else {
            holder.imgDel.setVisibility(View.GONE);
            holder.edtTitle.setVisibility(View.GONE);
            holder.tvTitle.setVisibility(View.VISIBLE);
            // In edit mode the first three rows hide the check icon too, so they show only the
            // logo and title.
            holder.imgSelect.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        }
        // A fresh watcher is attached in both modes, and it writes each change to this row's
        // category object.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("http","------>>>"+s);
                nc.setName(s.toString());
            }
        };
        holder.edtTitle.addTextChangedListener(watcher);
        // Storing the watcher in the tag lets the next bind find it and remove it.
        holder.edtTitle.setTag(watcher);
        // Opened from the drawer, the check icon is always hidden, whatever the mode.
        if (isFromDrawer) {
            holder.imgSelect.setVisibility(View.GONE);
        }
        if (!isEdit) {
            holder.rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks only this row right away, while the other rows keep their icons until
                    // they are rebound with a new selected id.
                    holder.imgSelect.setImageResource(R.drawable.memopad_type_ico_selected);
                    if (onNotesClassifyListener != null) {
                        onNotesClassifyListener.OnShowSelect(nc);
                    }
                }
            });
        } else {
            // Cleared so that a recycled row does not keep a select handler while in edit mode.
            holder.rlRoot.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return classifies.size();
    }

    class NotesClassHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_logo)
        ImageView imgLogo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img_del)
        ImageView imgDel;
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.edt_title)
        EditText edtTitle;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;

        public NotesClassHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Maps ids 1 to 3 to fixed menu icons, and any other id, including 0 and user-made categories,
     * to the new-type icon.
     */
    private int getResId(int mark) {
        int resId;
        switch (mark) {
            case 1:
                resId = R.drawable.memopad_ico_menu02;
                break;
            case 2:
                resId = R.drawable.memopad_ico_menu03;
                break;
            case 3:
                resId = R.drawable.memopad_ico_menu04;
                break;
            default:
                resId = R.drawable.memopad_type_ico_newtype;
                break;
        }
        return resId;
    }

    /**
     * OnDeleteItem receives the adapter position, and OnShowSelect receives the category object.
     */
    public interface OnNotesClassifyListener {
        void OnShowSelect(NotesClassify classify);

        void OnDeleteItem(int position);
    }
}
