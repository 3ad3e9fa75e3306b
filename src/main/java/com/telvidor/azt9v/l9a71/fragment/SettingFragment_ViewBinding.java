/*
 * ButterKnife binding for SettingFragment. It finds the sleep-time list, attaches one debouncing
 * listener to the three text rows and loads the sleep_time labels from resources; unbind releases
 * the views but leaves the labels.
 */
package com.telvidor.azt9v.l9a71.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvidor.azt9v.l9a71.R;

/**
 * Binds the sleep-time list and its labels, and routes the three rows to onClick.
 */
public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment target;

    /**
     * Kept only so unbind can detach the listeners; the fragment has no fields for these rows.
     */
    public View viewTermsOfUse;
    public View viewPrivacyPolicy;
    public View viewPrecautions;

    @UiThread
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;

        target.rvSleepTime = Utils.findRequiredViewAsType(source, R.id.rvSleepTime, "field 'rvSleepTime'", RecyclerView.class);
        viewTermsOfUse = Utils.findRequiredView(source, R.id.tvTermsOfUse, "method 'onClick'");
        viewPrivacyPolicy = Utils.findRequiredView(source, R.id.tvPrivacyPolicy, "method 'onClick'");
        viewPrecautions = Utils.findRequiredView(source, R.id.tvPrecautions, "method 'onClick'");
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        };
        viewTermsOfUse.setOnClickListener(listener);
        viewPrivacyPolicy.setOnClickListener(listener);
        viewPrecautions.setOnClickListener(listener);
        // The labels come from the source view's resources and are filled here in the constructor,
        // before initView hands them to the adapter.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.sleepTimes = res.getStringArray(R.array.sleep_time);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingFragment target = this.target;
        // Throws if unbind already ran, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // sleepTimes stays set; only view references are cleared.
        target.rvSleepTime = null;

        viewTermsOfUse.setOnClickListener(null);
        viewTermsOfUse = null;
        viewPrivacyPolicy.setOnClickListener(null);
        viewPrivacyPolicy = null;
        viewPrecautions.setOnClickListener(null);
        viewPrecautions = null;
    }
}
