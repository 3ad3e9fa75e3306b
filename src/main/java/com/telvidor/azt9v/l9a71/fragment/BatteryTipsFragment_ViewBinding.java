/*
 * Binds the tip page's three views and two string arrays onto the fragment, and clears the views
 * on unbind.
 */
package com.telvidor.azt9v.l9a71.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvidor.azt9v.l9a71.R;

public class BatteryTipsFragment_ViewBinding implements Unbinder {
  public BatteryTipsFragment target;

  @UiThread
  public BatteryTipsFragment_ViewBinding(BatteryTipsFragment target, View source) {
    this.target = target;

    target.ivTipIcon = Utils.findRequiredViewAsType(source, R.id.ivTipIcon, "field 'ivTipIcon'", ImageView.class);
    target.tvTipTitle = Utils.findRequiredViewAsType(source, R.id.tvTipTitle, "field 'tvTipTitle'", TextView.class);
    target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tvTipContent, "field 'tvTipContent'", TextView.class);
    // The arrays come from the resources of the source view's context, so they follow that
    // context's current configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.tipTitle = res.getStringArray(R.array.battery_tip_title);
    target.tipNotice = res.getStringArray(R.array.battery_tip_notice);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatteryTipsFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are cleared here; the string arrays stay on the fragment after unbind.
    target.ivTipIcon = null;
    target.tvTipTitle = null;
    target.tvTipContent = null;
  }
}
