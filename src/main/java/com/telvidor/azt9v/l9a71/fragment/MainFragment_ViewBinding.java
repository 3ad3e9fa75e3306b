/*
 * ButterKnife binding for MainFragment's home page. The constructor looks up each required view
 * and assigns the typed fields on the fragment. It keeps the seven clickable views in its own
 * fields, and one shared debouncing listener forwards every click, with the tapped view, to
 * MainFragment.onClick. unbind clears the fragment fields and detaches and drops each clickable
 * view, so binding runs once per created view and unbind once per destroyed view.
 */
package com.telvidor.azt9v.l9a71.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvidor.azt9v.l9a71.R;
import com.telvidor.azt9v.l9a71.view.CircularProgressView;

/**
 * Binds the home page's views and routes its seven entries to onClick, which tells them apart by
 * view id.
 */
public class MainFragment_ViewBinding implements Unbinder {
    public MainFragment target;
    /**
     * Held only so unbind can remove the click listener; four of these seven views have no
     * matching field on the fragment.
     */
    public View viewIvBrush;
    public View viewTvEarlyAccess;
    public View viewLnBatteryHealth;
    public View viewLnChargingRecord;
    public View viewLnPhoneInfo;
    public View viewTvPowerSaving;
    public View viewFlMoreTime;

    @UiThread
    public MainFragment_ViewBinding(final MainFragment target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is found once as a plain view and then
        // cast, so one instance serves both roles, and the description names both in any error.
        view = Utils.findRequiredView(source, R.id.ivBrush, "field 'ivBrush' and method 'onClick'");
        // A view of the wrong class fails here, with the field named in the message.
        target.ivBrush = Utils.castView(view, R.id.ivBrush, "field 'ivBrush'", ImageView.class);
        viewIvBrush = view;
        view = Utils.findRequiredView(source, R.id.tvEarlyAccess, "field 'tvEarlyAccess' and method 'onClick'");
        target.tvEarlyAccess = Utils.castView(view, R.id.tvEarlyAccess, "field 'tvEarlyAccess'", TextView.class);
        viewTvEarlyAccess = view;
        // Display-only views are found and typed in one step and get no listener.
        target.tvBatteryPercent = Utils.findRequiredViewAsType(source, R.id.tvBatteryPercent, "field 'tvBatteryPercent'", TextView.class);
        target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tvUseTime, "field 'tvUseTime'", TextView.class);
        target.ivChargingState = Utils.findRequiredViewAsType(source, R.id.ivChargingState, "field 'ivChargingState'", ImageView.class);
        // The layout must declare the app's CircularProgressView for this cast to succeed.
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", CircularProgressView.class);
        view = Utils.findRequiredView(source, R.id.tvPowerSaving, "field 'tvPowerSaving' and method 'onClick'");
        target.tvPowerSaving = Utils.castView(view, R.id.tvPowerSaving, "field 'tvPowerSaving'", TextView.class);
        viewTvPowerSaving = view;
        target.viewBg = Utils.findRequiredViewAsType(source, R.id.viewBg, "field 'viewBg'", ImageView.class);
        target.progressPhone = Utils.findRequiredViewAsType(source, R.id.progressPhone, "field 'progressPhone'", ProgressBar.class);
        target.progressFourG = Utils.findRequiredViewAsType(source, R.id.progressFourG, "field 'progressFourG'", ProgressBar.class);
        target.progressWifi = Utils.findRequiredViewAsType(source, R.id.progressWifi, "field 'progressWifi'", ProgressBar.class);
        target.progressPhoto = Utils.findRequiredViewAsType(source, R.id.progressPhoto, "field 'progressPhoto'", ProgressBar.class);
        target.progressMusic = Utils.findRequiredViewAsType(source, R.id.progressMusic, "field 'progressMusic'", ProgressBar.class);
        target.progressVideo = Utils.findRequiredViewAsType(source, R.id.progressVideo, "field 'progressVideo'", ProgressBar.class);
        target.progressGame = Utils.findRequiredViewAsType(source, R.id.progressGame, "field 'progressGame'", ProgressBar.class);
        target.flBannerAd = Utils.findRequiredViewAsType(source, R.id.flBannerAd, "field 'flBannerAd'", FrameLayout.class);
        // The title view is required here too, so a layout without it fails binding.
        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
        // These four entries are click targets only, so no fragment field is set.
        view = Utils.findRequiredView(source, R.id.lnBatteryHealth, "method 'onClick'");
        viewLnBatteryHealth = view;
        view = Utils.findRequiredView(source, R.id.lnChargingRecord, "method 'onClick'");
        viewLnChargingRecord = view;
        view = Utils.findRequiredView(source, R.id.lnPhoneInfo, "method 'onClick'");
        viewLnPhoneInfo = view;
        view = Utils.findRequiredView(source, R.id.flMoreTime, "method 'onClick'");
        viewFlMoreTime = view;
        // Each tap passes the tapped view through, so a new entry has to be wired here and its id
        // handled in onClick.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        };
        // Listeners are set only after every lookup has succeeded, so a missing view leaves none
        // attached.
        viewIvBrush.setOnClickListener(listener);
        viewTvEarlyAccess.setOnClickListener(listener);
        viewLnBatteryHealth.setOnClickListener(listener);
        viewLnChargingRecord.setOnClickListener(listener);
        viewLnPhoneInfo.setOnClickListener(listener);
        viewTvPowerSaving.setOnClickListener(listener);
        viewFlMoreTime.setOnClickListener(listener);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind throws rather than touching the fields
        // again.
        this.target = null;

        // Nulling the fragment's fields lets its destroyed views be collected while the fragment
        // lives on.
        target.ivBrush = null;
        target.tvEarlyAccess = null;
        target.tvBatteryPercent = null;
        target.tvUseTime = null;
        target.ivChargingState = null;
        target.progressView = null;
        target.tvPowerSaving = null;
        target.viewBg = null;
        target.progressPhone = null;
        target.progressFourG = null;
        target.progressWifi = null;
        target.progressPhoto = null;
        target.progressMusic = null;
        target.progressVideo = null;
        target.progressGame = null;
        target.flBannerAd = null;
        target.tvPageTitle = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the fragment.
        viewIvBrush.setOnClickListener(null);
        viewIvBrush = null;
        viewTvEarlyAccess.setOnClickListener(null);
        viewTvEarlyAccess = null;
        viewLnBatteryHealth.setOnClickListener(null);
        viewLnBatteryHealth = null;
        viewLnChargingRecord.setOnClickListener(null);
        viewLnChargingRecord = null;
        viewLnPhoneInfo.setOnClickListener(null);
        viewLnPhoneInfo = null;
        viewTvPowerSaving.setOnClickListener(null);
        viewTvPowerSaving = null;
        viewFlMoreTime.setOnClickListener(null);
        viewFlMoreTime = null;
    }
}
