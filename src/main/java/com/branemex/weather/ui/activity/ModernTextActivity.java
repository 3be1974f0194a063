/*
 * Shows a scrolling list of sections passed in through the launching Intent, with a SideBar index
 * kept in step with it. The "list", "str", "data" and "selId" extras fill the adapter, the SideBar
 * labels, the header text and the starting selection. Touching a SideBar entry scrolls that
 * position to the top. Scrolling reads the title of the topmost row and highlights the matching
 * SideBar entry. The adapter builds its text rows at bind time and picks one of two row layouts
 * per section, so list and listStr must share order and length, because titles come from
 * listStr.get(position).
 */
package com.branemex.weather.ui.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.entity.ModernTextBean;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.wnl.SideBar;
import com.cyrerio.userlibrary.base.BaseActivity;
import com.cyrerio.userlibrary.utils.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModernTextActivity extends BaseActivity {
    private RecyclerView recyclerview;
    private List<ModernTextBean> list = new ArrayList<>();
    /**
     * Section titles, one per entry of list at the same index; both the SideBar labels and each
     * row's title are read from here.
     */
    private List<String> listStr = new ArrayList<>();
    private SideBar sideBar;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * SideBar index the scroll listener last selected; a match equal to it is skipped, so
     * setChoose and invalidate run only when the entry changes. The initial setChoose(selId) does
     * not update it.
     */
    private int oldChoose = 0;
    private TextView oldDateText;
    /**
     * Taken from the "selId" extra, default 0, and used both as a SideBar index and as a list
     * position, so the two indexings must line up.
     */
    private int selId;
    private RelativeLayout mRlBar;

    @Override
    protected void bindViews() {
        super.bindViews();
        initView();
    }

    private void initView() {
        findViewAttachOnclick(R.id.back);
        recyclerview = ((RecyclerView) findView(R.id.recyclerview));
        sideBar = (SideBar) findView(R.id.sideBar);
        oldDateText = (TextView) findView(R.id.old_date_text);
        mRlBar = (RelativeLayout) findView(R.id.oid_head_title);

        // Hides the navigation bar, makes the status bar transparent, then pushes the header down
        // by the status bar height so it is not drawn underneath it.
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.transparent));
        BarUtils.addMarginTopEqualStatusBarHeight(mRlBar);

        // Unchecked cast: the caller must put a List of ModernTextBean under "list". If the extra
        // is absent, getItemCount reports 0 rows.
        list = (List<ModernTextBean>) getIntent().getSerializableExtra("list");
        listStr = getIntent().getStringArrayListExtra("str");
        oldDateText.setText(getIntent().getStringExtra("data"));
        selId = getIntent().getIntExtra("selId", 0);

        // The adapter keeps this same list reference rather than a copy.
        MyAdapter adapter = new MyAdapter(list);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setAdapter(adapter);

        //设置右侧SideBar触摸监听
        sideBar.setData(listStr);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            // A value of -1 is ignored; any other value is taken as an adapter position and
            // scrolled flush to the top with offset 0.
            @Override
            public void onTouchingLetterChanged(int position) {
                //该字母首次出现的位置
                if (position != -1) {
                    ((LinearLayoutManager) mLayoutManager).scrollToPositionWithOffset(position, 0);
                }
            }
        });
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Child 0 is the topmost row currently laid out, so its title decides the
                // selection; both row layouts contain an R.id.title view.
                TextView v = (TextView) recyclerview.getChildAt(0).findViewById(R.id.title);
                // Linear search on the trimmed title text. Example: titles A, B, C with oldChoose
                // 0 and the top row showing "B" gives i = 1, so entry 1 is selected and oldChoose
                // becomes 1; later scrolls within B change nothing.
                for (int i = 0; i < listStr.size(); i++) {
                    String key = listStr.get(i);
                    if (v.getText().toString().trim().equals(key) && oldChoose != i) {
                        sideBar.setChoose(i);
                        // Forces the SideBar to redraw with the new choice.
                        sideBar.invalidate();
                        oldChoose = i;
                        break;
                    }
                }
            }
        });
        // Runs after both listeners are attached; offset 0 puts row selId at the top, and the
        // SideBar shows the same index.
        sideBar.setChoose(selId);
        ((LinearLayoutManager) mLayoutManager).scrollToPositionWithOffset(selId, 0);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is wired to this listener in initView.
        if (v.getId() == R.id.back) {
            onBackPressed();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_moderntext;
    }

    /**
     * Serves two row kinds, chosen per section by whether getItems2() is empty.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        public List<ModernTextBean> datas = null;
        private HashMap<Integer, LinearLayout> listView;
        private HashMap<Integer, LinearLayout> listView1;

        public MyAdapter(List<ModernTextBean> datas) {
            this.datas = datas;
            listView = new HashMap<Integer, LinearLayout>();
            listView1 = new HashMap<Integer, LinearLayout>();
        }

        /**
         * Both layouts share one ViewHolder class; attachToRoot is false because the RecyclerView
         * attaches the row itself.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder holder = null;
            View view = null;
            switch (viewType) {
                case 1:
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_moderntext, parent, false);
                    holder = new ViewHolder(view);
                    break;
                case 2:
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_moderntext2, parent, false);
                    holder = new ViewHolder(view);
                    break;
            }

            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            // Example: a section whose getItems2() is empty gets type 1 (item_moderntext, single
            // column); one with any items2 entries gets type 2 (item_moderntext2, two columns).
            // getItems2() must not return null.
            if (datas.get(position).getItems2().size() == 0) {
                return 1;
            } else {
                return 2;
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // The type is recomputed from the position instead of read from the holder; this
            // matches because datas is not changed after construction.
            int getItemViewType = getItemViewType(position);
            switch (getItemViewType) {
                case 1:
                    onBindViewHolder1(holder, position);
                    break;
                case 2:
                    onBindViewHolder2(holder, position);
                    break;
            }
        }

        /**
         * Builds one vertical column for a type 1 section. Each ItemValue adds a key TextView and
         * then a value TextView, skipping either one when it is null or blank, so an item with
         * only a value yields a single line.
         */
        private void onBindViewHolder1(ViewHolder holder, final int position) {
            holder.titleTextView.setText(listStr.get(position));
            // Holders are recycled, so content from the previously bound section must be removed
            // before new views are added.
            holder.lly_content.removeAllViews();
            LinearLayout ll = new LinearLayout(mContext);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // setPadding takes raw pixels, unlike the margins below, which go through dp2px.
            ll.setPadding(5, 0, 45, 0);
            for (ModernTextBean.ItemValue iv : datas.get(position).getItems()) {
                if (iv.getKey() != null && iv.getKey().trim().length() > 0) {
                    TextView tv2 = new TextView(mContext);
                    tv2.setText(iv.getKey());
                    tv2.setLineSpacing(0, 1.2f);
                    tv2.setTextColor(Color.parseColor("#6F77FF"));
                    tv2.setPadding(0, 15, 0, 0);
                    tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    ll.addView(tv2);
                }
                if (iv.getValue() != null && iv.getValue().trim().length() > 0) {
                    TextView tv1 = new TextView(mContext);
                    tv1.setText(iv.getValue());
                    tv1.setLineSpacing(0, 1.2f);
                    tv1.setPadding(0, 15, 0, 0);
                    tv1.setTextColor(Color.parseColor("#333333"));
                    tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    ll.addView(tv1);
                }
            }
            // The last row is at least as tall as the RecyclerView, so scrolling to it with offset 0
            // can bring it to the top, and the scroll sync can then select its SideBar entry.
            if (datas.size() == position + 1) {
                // The row gets its own params, so ll keeps wrapping its content.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                holder.view.setMinimumHeight(recyclerview.getHeight());
                lp.topMargin = DisplayUtil.dp2px(mContext, 10);
                lp.leftMargin = DisplayUtil.dp2px(mContext, 5);
                lp.rightMargin = DisplayUtil.dp2px(mContext, 5);
                holder.view.setLayoutParams(lp);
            } else {
                // The minimum height is reset to 0 because a recycled holder that last showed the
                // final row would otherwise keep its full-height minimum.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                holder.view.setMinimumHeight(0);
                lp.topMargin = DisplayUtil.dp2px(mContext, 10);
                lp.leftMargin = DisplayUtil.dp2px(mContext, 5);
                lp.rightMargin = DisplayUtil.dp2px(mContext, 5);
                holder.view.setLayoutParams(lp);
            }
            holder.lly_content.addView(ll);
        }

        /**
         * Builds a type 2 section: getItems() fills lly_content1 and getItems2() fills
         * lly_content2, each inside its own new vertical LinearLayout. Views are looked up on
         * every bind rather than cached in the holder.
         */
        private void onBindViewHolder2(ViewHolder holder, final int position) {
            TextView title = (TextView) holder.view.findViewById(R.id.title);
            LinearLayout lly_content1 = (LinearLayout) holder.view.findViewById(R.id.lly_content1);
            LinearLayout lly_content2 = (LinearLayout) holder.view.findViewById(R.id.lly_content2);
            TextView yi_icon = (TextView) holder.view.findViewById(R.id.yi_icon);
            TextView ji_icon = (TextView) holder.view.findViewById(R.id.ji_icon);
            // The icon font is applied to both icon views on each bind, since the holder only
            // caches title and lly_content.
            yi_icon.setTypeface(ViewUtil.setIconFont(mContext));
            ji_icon.setTypeface(ViewUtil.setIconFont(mContext));

            title.setText(listStr.get(position));
            // Both columns are cleared first because the holder may have shown another section.
            lly_content1.removeAllViews();
            lly_content2.removeAllViews();
            LinearLayout ll = new LinearLayout(mContext);
            ll.setOrientation(LinearLayout.VERTICAL);
            // One LayoutParams instance is given to both columns, so changing it later would
            // affect both.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll.setLayoutParams(lp);
            LinearLayout ll1 = new LinearLayout(mContext);
            ll1.setOrientation(LinearLayout.VERTICAL);
            ll1.setLayoutParams(lp);
            ll.setPadding(0, 0, 45, 32);
            ll1.setPadding(0, 0, 45, 32);
            for (ModernTextBean.ItemValue iv : datas.get(position).getItems()) {
                if (iv.getKey() != null && iv.getKey().trim().length() > 0) {
                    TextView tv2 = new TextView(mContext);
                    tv2.setText(iv.getKey());
                    tv2.setLineSpacing(0, 1.2f);
                    tv2.setTextColor(Color.parseColor("#27C781"));
                    // Keys in this layout get 24 px top padding against 15 px for values, which
                    // separates each key from the value above it.
                    tv2.setPadding(0, 24, 0, 0);
                    tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    ll.addView(tv2);
                }
                if (iv.getValue() != null && iv.getValue().trim().length() > 0) {
                    TextView tv1 = new TextView(mContext);
                    tv1.setText(iv.getValue());
                    tv1.setLineSpacing(0, 1.2f);
                    tv1.setPadding(0, 15, 0, 0);
                    tv1.setTextColor(Color.parseColor("#666666"));
                    tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    ll.addView(tv1);
                }

            }
            for (ModernTextBean.ItemValue iv : datas.get(position).getItems2()) {
                if (iv.getKey() != null && iv.getKey().trim().length() > 0) {
                    TextView tv2 = new TextView(mContext);
                    tv2.setText(iv.getKey());
                    tv2.setLineSpacing(0, 1.2f);
                    tv2.setTextColor(Color.parseColor("#F67676"));
                    tv2.setPadding(0, 24, 0, 0);
                    tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    ll1.addView(tv2);
                }
                if (iv.getValue() != null && iv.getValue().trim().length() > 0) {
                    TextView tv1 = new TextView(mContext);
                    tv1.setText(iv.getValue());
                    tv1.setLineSpacing(0, 1.2f);
                    tv1.setPadding(0, 15, 0, 0);
                    tv1.setTextColor(Color.parseColor("#666666"));
                    tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    ll1.addView(tv1);
                }

            }
            lly_content1.addView(ll);
            lly_content2.addView(ll1);
        }

        @Override
        public int getItemCount() {
            // datas is null when the "list" extra was missing, and then the list shows no rows.
            if (datas == null)
                return 0;
            else
                return datas.size();
        }

        /**
         * Caches the root view, title and lly_content; type 2 binding finds its other views
         * itself.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public View view;
            public TextView titleTextView;
            public LinearLayout lly_content;

            public ViewHolder(View view) {
                super(view);
                this.view = view;
                titleTextView = (TextView) view.findViewById(R.id.title);
                lly_content = (LinearLayout) view.findViewById(R.id.lly_content);
            }
        }
    }
}
