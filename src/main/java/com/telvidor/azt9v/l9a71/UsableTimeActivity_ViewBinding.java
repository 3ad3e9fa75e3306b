/*
 * ButterKnife binding for UsableTimeActivity. It fills viewPager and keeps the back icon so unbind
 * can detach its listener, then unbind clears both.
 */
package com.telvidor.azt9v.l9a71;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the pager and wires the back icon to onClick.
 */
public class UsableTimeActivity_ViewBinding implements Unbinder {
    public UsableTimeActivity target;

    public View viewPageBack;

    @UiThread
    public UsableTimeActivity_ViewBinding(final UsableTimeActivity target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if the layout has no ViewPager with this id.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        viewPageBack = view;
        // The debouncing listener ignores quick repeat taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UsableTimeActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;

        viewPageBack.setOnClickListener(null);
        viewPageBack = null;
    }
}
