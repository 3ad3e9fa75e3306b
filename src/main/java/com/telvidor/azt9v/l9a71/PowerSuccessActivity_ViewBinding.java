/*
 * Binds tvMode and flBannerAd into PowerSuccessActivity and routes taps on the back icon and
 * tvKnow to its onClick, which tells them apart by id to choose the isSwitchMain result. Both
 * listeners are debounced. unbind nulls the two fields, detaches both listeners and throws if
 * bindings were already cleared.
 */
package com.telvidor.azt9v.l9a71;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PowerSuccessActivity_ViewBinding implements Unbinder {
    public PowerSuccessActivity target;

    /**
     * Kept only so unbind can remove their listeners.
     */
    public View viewPageBack;
    public View viewKnow;

    @UiThread
    public PowerSuccessActivity_ViewBinding(final PowerSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.tvMode = Utils.findRequiredViewAsType(source, R.id.tvMode, "field 'tvMode'", TextView.class);
        target.flBannerAd = Utils.findRequiredViewAsType(source, R.id.flBannerAd, "field 'flBannerAd'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        viewPageBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvKnow, "method 'onClick'");
        viewKnow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PowerSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the check above instead of
        // touching null views.
        this.target = null;

        target.tvMode = null;
        target.flBannerAd = null;

        viewPageBack.setOnClickListener(null);
        viewPageBack = null;
        viewKnow.setOnClickListener(null);
        viewKnow = null;
    }
}
