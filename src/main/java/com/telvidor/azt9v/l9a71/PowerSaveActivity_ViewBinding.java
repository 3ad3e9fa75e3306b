/*
 * Connects PowerSaveActivity to its inflated layout. The constructor looks up six views by id and
 * stores them in the activity's public fields, then wires the back icon and three result buttons
 * to the single onClick method. Each listener is a DebouncingOnClickListener, so rapid repeat taps
 * are dropped. unbind reverses both steps and throws if called twice.
 */
package com.telvidor.azt9v.l9a71;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.timqi.sectorprogressview.ColorfulRingProgressView;

public class PowerSaveActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks bindings already cleared.
     */
    public PowerSaveActivity target;

    /**
     * The clickable views are kept only so unbind can detach their listeners.
     */
    public View viewPageBack;
    public View viewDetailInfo;
    public View viewCheckNow;
    public View viewSeeNow;

    @UiThread
    public PowerSaveActivity_ViewBinding(final PowerSaveActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw, naming the field, when the layout lacks the id or the view has
        // another type, so layout and field types must match.
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ColorfulRingProgressView.class);
        target.tvAdjustTip = Utils.findRequiredViewAsType(source, R.id.tvAdjustTip, "field 'tvAdjustTip'", TextView.class);
        target.ivPowerMode = Utils.findRequiredViewAsType(source, R.id.ivPowerMode, "field 'ivPowerMode'", ImageView.class);
        target.clAdjust = Utils.findRequiredViewAsType(source, R.id.clAdjust, "field 'clAdjust'", ConstraintLayout.class);
        target.clResult = Utils.findRequiredViewAsType(source, R.id.clResult, "field 'clResult'", LinearLayout.class);
        target.flBannerAd = Utils.findRequiredViewAsType(source, R.id.flBannerAd, "field 'flBannerAd'", FrameLayout.class);
        // All four ids route to the same onClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        viewPageBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCheckNow, "method 'onClick'");
        viewCheckNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSeeNow, "method 'onClick'");
        viewSeeNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDetailInfo, "method 'onClick'");
        viewDetailInfo = view;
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
        PowerSaveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a second call fails at the check above.
        this.target = null;

        // After this the activity's view fields are null.
        target.progressView = null;
        target.tvAdjustTip = null;
        target.ivPowerMode = null;
        target.clAdjust = null;
        target.clResult = null;
        target.flBannerAd = null;

        viewPageBack.setOnClickListener(null);
        viewPageBack = null;
        viewCheckNow.setOnClickListener(null);
        viewCheckNow = null;
        viewSeeNow.setOnClickListener(null);
        viewSeeNow = null;
        viewDetailInfo.setOnClickListener(null);
        viewDetailInfo = null;
    }
}
