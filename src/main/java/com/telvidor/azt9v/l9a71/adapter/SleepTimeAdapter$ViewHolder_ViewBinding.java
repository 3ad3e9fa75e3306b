/*
 * Binds and releases the two views of a sleep-time list row. The constructor looks up the text
 * view and the divider in the row view and stores them on the holder, and unbind clears them
 * again.
 */
package com.telvidor.azt9v.l9a71.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvidor.azt9v.l9a71.R;

public class SleepTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SleepTimeAdapter.ViewHolder target;

  @UiThread
  public SleepTimeAdapter$ViewHolder_ViewBinding(SleepTimeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSleepTime = Utils.findRequiredViewAsType(source, R.id.tvSleepTime, "field 'tvSleepTime'", TextView.class);
    target.viewDiv = Utils.findRequiredView(source, R.id.viewDiv, "field 'viewDiv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SleepTimeAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSleepTime = null;
    target.viewDiv = null;
  }
}
