/*
 * ButterKnife binding for PowerModeFragment. It collects the four mode rows into modeViews in
 * create, smart, long, sleep order and gives them one shared debouncing listener that forwards the
 * tapped view to onClick; unbind undoes both.
 */
package com.telvidor.azt9v.l9a71.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvidor.azt9v.l9a71.R;

/**
 * Binds the four mode rows in order and routes their clicks to onClick.
 */
public class PowerModeFragment_ViewBinding implements Unbinder {
    public PowerModeFragment target;

    @UiThread
    public PowerModeFragment_ViewBinding(final PowerModeFragment target, View source) {
        this.target = target;

        // onClick and refresh use this list order to map rows to mode numbers 1 to 4. Every row is
        // required, so none can be filtered out as null.
        target.modeViews = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tvCreateMode, "field 'modeViews' and method 'onClick'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tvSmartMode, "field 'modeViews' and method 'onClick'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tvLongMode, "field 'modeViews' and method 'onClick'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tvSleepMode, "field 'modeViews' and method 'onClick'", TextView.class));
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        };
        for (View view : target.modeViews) {
            view.setOnClickListener(listener);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        PowerModeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Listeners are removed through the list itself, so this loop needs modeViews still set.
        for (View view : target.modeViews) {
            view.setOnClickListener(null);
        }
        target.modeViews = null;
    }
}
