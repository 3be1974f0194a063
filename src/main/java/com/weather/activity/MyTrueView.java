/*
 * Shows every image in external MediaStore storage as a multi-column grid. initView sets an
 * adapter over an empty list, then queryMediaImages fills that list on the main thread and calls
 * notifyDataSetChanged. On KitKat and later each tile gets the string that
 * UpdateImageVison.getPath returns for the image's content URI; older versions keep the URI string
 * itself. Tapping any tile toasts its position and opens MyTrueViewShow, and the refresh and
 * load-more callbacks do nothing.
 */
package com.weather.activity;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;

import com.huewu.pla.lib.MultiColumnListView;
import com.huewu.pla.lib.internal.PLA_AdapterView;
import com.branemex.weather.R;
import com.weather.adapter.ImageGridAdapter;
import com.weather.base.BaseActivity;
import com.weather.bean.ImageBean;
import com.weather.common.utils.T;
import com.weather.common.utils.UpdateImageVison;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class MyTrueView extends BaseActivity implements XListView.IXListViewListener,
        PLA_AdapterView.OnItemClickListener {

    private MultiColumnListView listView;
    private ImageGridAdapter adapter;
    private List<ImageBean> imageBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_true_view_grid_layout);

        initActionBar();
        initTitle(R.string.true_view_title);

        initView();
    }

    private void initView() {
        ((ImageButton) getViewById(R.id.title_right_bt))
                .setImageResource(R.drawable.true_view_camera_icon);
        // The right button reports to onClick, which only handles the left title button, so
        // tapping it has no effect.
        getViewById(R.id.title_right_bt).setOnClickListener(this);
        listView = (MultiColumnListView) findViewById(R.id.my_true_view_list);

        imageBeans = new ArrayList<ImageBean>();
        // The list is filled later by queryMediaImages, which relies on notifyDataSetChanged to
        // redraw the grid.
        adapter = new ImageGridAdapter(this, imageBeans);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        queryMediaImages();
    }

    public void queryMediaImages() {
        // A null projection returns all columns, and null selection and sort order give every
        // image row in provider order.
        Cursor cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null);
        boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        // moveToFirst is false on an empty cursor, so no beans are added and the grid stays empty.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                // Builds the item URI as base URI, "/" and the row id, e.g. id 42 gives the base
                // followed by "/42".
                Uri uri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + id);

                if (isKitKat) {
                    String imgPath = UpdateImageVison.getPath(isKitKat, context,
                            uri);
                    ImageBean bean = new ImageBean(200,
                            imgPath);
                    imageBeans.add(bean);
                } else {
                    ImageBean bean = new ImageBean(200, uri
                            .toString());
                    imageBeans.add(bean);
                }
            } while (cursor.moveToNext());
        }

        // The cursor is closed whether or not it had rows.
        if (cursor != null) {
            cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_left_bt:
            onBackPressed();
            break;
        default:
            break;
        }
    }

    @Override
    public void onItemClick(
            PLA_AdapterView<?> parent, View view,
            int position, long id) {
        T.showShort(context, position + "");
        startActivity(MyTrueViewShow.class);
    }

}
