/*
 * Shows a list of XingZuoBean items as a three-column grid in a full-width dialog docked at the
 * bottom of the screen. The constructor builds the dialog through onCreateDialog and then copies
 * the given items into xingZuoBeanList, the list the adapter was given. Tapping an item stamps its
 * 1-based position into the bean, passes it to the optional listener and closes the dialog.
 * Callers use showDialog to display it, or getXingZuoDialog to reach the Dialog directly.
 */
package com.branemex.weather.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.branemex.weather.R;
import com.branemex.weather.entity.XingZuoBean;
import com.branemex.weather.ui.adapter.XingZuoDialogAdapter;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class XingZuoDialog {
    private Dialog shareDialog;
    private View view;
    private ImageView imgClose;
    private RecyclerView rvXingZuo;
    private OnXingZuoDialogInterface onXingZuoDialogInterface;
    private Context mContext;
    /**
     * Starts empty and receives its items only after the adapter has been built around it.
     */
    private List<XingZuoBean> xingZuoBeanList = new ArrayList<>();
    private RxAppCompatActivity activity;

    public interface OnXingZuoDialogInterface {
        void xingZuoClick(XingZuoBean xingZuoBean, int position);
    }

    public void setOnXingZuoDialogInterface(OnXingZuoDialogInterface onXingZuoDialogInterface) {
        this.onXingZuoDialogInterface = onXingZuoDialogInterface;
    }


    public XingZuoDialog(Context context, RxAppCompatActivity activity, List<XingZuoBean> xingZuoBeanList) {
        mContext = context;
        // The adapter is built around xingZuoBeanList here, before addAll below puts the items
        // into that field.
        onCreateDialog();
        this.activity = activity;
        this.xingZuoBeanList.addAll(xingZuoBeanList);

    }

    // 创建自定义的对话框布局
    protected void onCreateDialog() {
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_xingzuo, null);
        shareDialog = new Dialog(mContext, R.style.CustomStyle);
        // The dialog closes on an outside tap, on the close icon or on an item tap.
        shareDialog.setCanceledOnTouchOutside(true);//点击Dialog以外的地方可以取消Dialog
        shareDialog.getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
        imgClose = view.findViewById(R.id.img_close);
        rvXingZuo = view.findViewById(R.id.rv_xingzuo);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });

        // Three columns, so 12 items lay out as 4 rows.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rvXingZuo.setLayoutManager(manager);
        XingZuoDialogAdapter xingZuoDialogAdapter = new XingZuoDialogAdapter(mContext, R.layout.dialog_select_xingzuo_item, xingZuoBeanList);
        rvXingZuo.setAdapter(xingZuoDialogAdapter);
        xingZuoDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is taken from the clicked view's tag, not read from the list by
                // position.
                XingZuoBean xingZuoBean = (XingZuoBean) view.getTag();
                // Positions start at 0 but signs starts at 1, so the first cell gives 1.
                xingZuoBean.setSigns(position + 1);
                // Setting a listener is optional; without one a tap only closes the dialog.
                if(onXingZuoDialogInterface != null){
                    onXingZuoDialogInterface.xingZuoClick(xingZuoBean, position);
                }
                shareDialog.dismiss();
            }
        });

        shareDialog.setContentView(view);
        Window dialogWindow = shareDialog.getWindow();
        // Zero decor padding together with MATCH_PARENT width lets the content reach both screen
        // edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Gravity BOTTOM with WRAP_CONTENT height docks the dialog at the bottom, sized to its
        // grid.
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    public void showDialog() {
        shareDialog.show();
    }

    /**
     * Gives callers the Dialog itself, for example to add their own dismiss handling.
     */
    public Dialog getXingZuoDialog() {
        return shareDialog;
    }

}
