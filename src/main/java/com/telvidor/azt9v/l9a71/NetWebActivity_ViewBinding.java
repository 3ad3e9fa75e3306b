/*
 * Connects NetWebActivity's title, progress bar and web container to its layout, and routes taps
 * on the back icon to onClick. unbind clears these fields and the listener, and throws if it runs
 * a second time.
 */
package com.telvidor.azt9v.l9a71;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NetWebActivity_ViewBinding implements Unbinder {
  public NetWebActivity activity;

  public View backView;

  @UiThread
  public NetWebActivity_ViewBinding(NetWebActivity activity, View view) {
    this.activity = activity;

    activity.tvPageTitle = Utils.findRequiredViewAsType(view, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    activity.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    activity.lnWeb = Utils.findRequiredViewAsType(view, R.id.lnWeb, "field 'lnWeb'", LinearLayout.class);
    // The parameter view is reused for the back icon, so the three field lookups above must come
    // first, while it still holds the root.
    view = Utils.findRequiredView(view, R.id.ivPageBack, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because NetWebActivity.onClick takes no argument.
        activity.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NetWebActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Nulling progressBar is what the null checks in NetWebActivity's web callbacks rely on after
    // teardown.
    target.tvPageTitle = null;
    target.progressBar = null;
    target.lnWeb = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
