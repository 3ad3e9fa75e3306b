/*
 * ButterKnife binding for TitlePageActivity. The constructor finds the required views in the
 * source tree and wires the back click, and unbind reverses each step.
 */
package com.telvidor.azt9v.l9a71;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the title and wires the back icon to onClick.
 */
public class TitlePageActivity_ViewBinding implements Unbinder {
    public TitlePageActivity target;

    public View viewPageBack;

    @UiThread
    public TitlePageActivity_ViewBinding(final TitlePageActivity target, View source) {
        this.target = target;

        View view;
        // A missing or wrongly typed view throws at bind time, with the field named in the
        // message.
        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        viewPageBack = view;
        // The debouncing listener ignores repeat clicks in quick succession before they reach
        // onClick.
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
        TitlePageActivity target = this.target;
        // Clearing target first makes a second unbind fail fast instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPageTitle = null;

        viewPageBack.setOnClickListener(null);
        viewPageBack = null;
    }
}
