/*
 * Binds InviteFriendsActivity's bar layout to mRlBar and wires the back view, through a debounced
 * listener, to onViewClicked. The back view is kept so unbind can remove its listener; unbind
 * clears the field and throws if called again.
 */
package com.branemex.weather.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
    private InviteFriendsActivity target;

    private View view2131296656;

    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
        // Uses the decor view as the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
        this.target = target;

        View view;
        target.mRlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'mRlBar'", RelativeLayout.class);
        // The back view is not stored in the activity, only here for unbinding.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        view2131296656 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        InviteFriendsActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlBar = null;

        view2131296656.setOnClickListener(null);
        view2131296656 = null;
    }
}
