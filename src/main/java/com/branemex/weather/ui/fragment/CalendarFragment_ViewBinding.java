/*
 * Looks up the month grid RecyclerView in the inflated layout and stores it in the fragment's
 * recyclerView field. unbind later clears that field and ends the binding.
 */
package com.branemex.weather.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;

/**
 * Copies the month grid of the inflated layout into the fragment's field.
 */
public class CalendarFragment_ViewBinding implements Unbinder {
    private CalendarFragment target;

    @UiThread
    public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
        this.target = target;

        // This is a required lookup. If the layout has no recyclerview id, or the view under that
        // id is not a RecyclerView, the call throws.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalendarFragment target = this.target;
        // target doubles as the bound flag. It is nulled on the first call, so a second unbind
        // throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
