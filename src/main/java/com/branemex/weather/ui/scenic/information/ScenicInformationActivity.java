/*
 * Shows one scenic spot's details as a single scrolling list made of stacked sections: images, a
 * three-day forecast, an info header, a twelve-cell grid, an introduction header and the
 * introduction text. onCreate reads the spot from the intent extra "ScenicBean", builds every
 * section before any data exists and then asks the presenter for details. When
 * showScenicInformation delivers the result, the activity hands it to the four data sections and
 * refreshes the combined adapter. The two header sections bind only fixed text and icons.
 */
package com.branemex.weather.ui.scenic.information;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.ColumnLayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.util.DpUtil;
import com.branemex.weather.R;
import com.branemex.weather.entity.ScenicCityBean;
import com.branemex.weather.entity.ScenicInformationBean;
import com.branemex.weather.ui.scenic.information.adapter.GridAdapter;
import com.branemex.weather.ui.scenic.information.adapter.InformationImageAdapter;
import com.branemex.weather.ui.scenic.information.adapter.ScenicIntroductionAdapter;
import com.branemex.weather.ui.scenic.information.adapter.ScenicTextAdapter;
import com.branemex.weather.ui.scenic.information.adapter.ThreeDayAdapter;
import com.branemex.weather.ui.scenic.information.mvp.InformationPresenter;
import com.branemex.weather.ui.scenic.information.mvp.ScenicInformationContract;

import java.util.LinkedList;
import java.util.List;

public class ScenicInformationActivity extends BaseActivity implements ScenicInformationContract.ScenicInformationView {

    RecyclerView recyclerView;
    RelativeLayout toorbar;
    LinearLayout scenicMainLayout;
    TextView tvTitleMain;

    /**
     * 资讯图片
     */
    private InformationImageAdapter informationImageAdapter;

    /**
     * 预报
     */
    private ThreeDayAdapter threeDayAdapter;
    /**
     * 资讯文字
     */
    private ScenicTextAdapter scenicTextAdapter;

    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> adapters;

    /**
     * 功能
     */
    private GridAdapter gridAdapter;

    private ScenicInformationContract.Presenter presenter;

    private ScenicIntroductionAdapter scenicIntroductionAdapter;

    private ScenicCityBean scenicBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_title_recycleview);
        ButterKnife.bind(this);
        // Null when the extra is absent; initView and initData both check for this before using
        // it.
        scenicBean = (ScenicCityBean) getIntent().getSerializableExtra("ScenicBean");
        initView();
        initData();
    }

    private void initView() {
        if (scenicBean != null) {
            tvTitleMain.setText(scenicBean.getName());
        }
        toorbar.setBackgroundColor(getResources().getColor(R.color.white));
        /* 设置布局 */
        layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // A dedicated pool with a cap per view type, for example up to 10 recycled views of type 0
        // and 5 of type 1.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        recycledViewPool.setMaxRecycledViews(0, 10);
        recycledViewPool.setMaxRecycledViews(1, 5);
        recycledViewPool.setMaxRecycledViews(2, 5);
        recycledViewPool.setMaxRecycledViews(3, 10);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        /* Adapter */
        adapters = new LinkedList<>();

        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        //资讯图片
        informationImageAdapter = new InformationImageAdapter(linearLayoutHelper, this);
        adapters.add(informationImageAdapter);

        //三天预报
        ColumnLayoutHelper columnLayoutHelper = new ColumnLayoutHelper();
        // The layout helper and the adapter both use a count of 3, one column for each forecast
        // day.
        columnLayoutHelper.setItemCount(3);
        threeDayAdapter = new ThreeDayAdapter(this, columnLayoutHelper, 3);
        adapters.add(threeDayAdapter);


        LinearLayoutHelper linearLayoutHelper2 = new LinearLayoutHelper();
        linearLayoutHelper2.setMarginTop(DpUtil.dp2px(this, 10));
        // Anonymous subclass that fixes this header's content: the unit text is shown, with the
        // detail icon and info title. setBounds is required because setCompoundDrawables does not
        // draw a drawable that has no bounds.
        scenicTextAdapter = new ScenicTextAdapter(this, linearLayoutHelper2, 1) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                holder.itemTvUnit.setVisibility(View.VISIBLE);
                holder.itemTvUnit.setText(R.string.unit);
                Drawable drawable = ScenicInformationActivity.this.getResources().getDrawable(R.drawable.scenic_ico_detail);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.itemTvTitle.setCompoundDrawables(drawable, null, null, null);
                holder.itemTvTitle.setText(R.string.scenic_info);
            }
        };
        adapters.add(scenicTextAdapter);

        // Three columns with 12 items give four rows, separated by 1-pixel gaps.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setBgColor(getResources().getColor(R.color.white));
        gridLayoutHelper.setPaddingBottom(DpUtil.dp2px(this, 10));
        gridLayoutHelper.setPaddingRight(DpUtil.dp2px(this, 10));
        gridLayoutHelper.setPaddingLeft(DpUtil.dp2px(this, 10));
        gridLayoutHelper.setVGap(1);
        gridLayoutHelper.setHGap(1);
        gridLayoutHelper.setItemCount(12);
        gridAdapter = new GridAdapter(this, gridLayoutHelper, 12);
        adapters.add(gridAdapter);


        LinearLayoutHelper linearLayoutHelper3 = new LinearLayoutHelper();
        linearLayoutHelper3.setMarginTop(DpUtil.dp2px(this, 10));
        // A second header that uses the same adapter class but hides the unit text; it takes no
        // data, so it is not kept in a field.
        ScenicTextAdapter scenicIntroduceMTextAdapter = new ScenicTextAdapter(this, linearLayoutHelper3, 1) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                holder.itemTvUnit.setVisibility(View.GONE);
                Drawable drawable = ScenicInformationActivity.this.getResources().getDrawable(R.drawable.scenic_ico_introduce);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.itemTvTitle.setCompoundDrawables(drawable, null, null, null);
                holder.itemTvTitle.setText(R.string.scenic_introduce);
            }
        };
        adapters.add(scenicIntroduceMTextAdapter);

        LinearLayoutHelper linearLayoutHelper4 = new LinearLayoutHelper();
        scenicIntroductionAdapter = new ScenicIntroductionAdapter(this, linearLayoutHelper4, 1);
        adapters.add(scenicIntroductionAdapter);

        // Registers the sections in list order, and only then is the combined adapter attached to
        // the recycler view.
        delegateAdapter.setAdapters(adapters);
        recyclerView.setAdapter(delegateAdapter);
    }

    private void initData() {
        presenter = new InformationPresenter(this);
        // No request is made when the spot is missing or its id is "0", so the sections stay empty
        // as built.
        if (scenicBean != null && !"0".equals(scenicBean.getId())) {
            presenter.requestScenicInformation(this, scenicBean.getId() + "");
        }

    }

    @Override
    public void onClick(View view) {
        // Handles only the back image, which closes the screen.
        switch (view.getId()) {
            case R.id.img_title_left:
                finish();
                break;
        }
    }

    @Override
    public void showScenicInformation(ScenicInformationBean informationBean) {
        informationImageAdapter.setScenicInformationBean(informationBean);
        threeDayAdapter.setScenicInformationBean(informationBean);
        gridAdapter.setScenicInformationBean(informationBean);
        scenicIntroductionAdapter.setScenicInformationBean(informationBean);
        delegateAdapter.notifyDataSetChanged();
    }
}
