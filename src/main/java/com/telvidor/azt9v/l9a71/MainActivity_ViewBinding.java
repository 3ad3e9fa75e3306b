/*
 * Connects MainActivity's fields and handlers to its inflated layout and detaches them again. The
 * constructor looks up each view by id and stores it in the activity's fields. It forwards page
 * selection from the ViewPager to onPageChange and clicks on the three tab containers to onClick.
 * unbind reverses all of this and may run only once.
 */
package com.telvidor.azt9v.l9a71;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity activity;

  /**
   * The lookup views are kept here so that unbind can remove their listeners after the activity's
   * fields have been cleared.
   */
  public View viewPagerView;

  public ViewPager.OnPageChangeListener viewPagerPageChangeListener;

  public View mainTabView;

  public View modeTabView;

  public View settingTabView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity activity, View view) {
    this.activity = activity;

    // The description string appears in the exception findRequiredView throws when the id is
    // missing from the layout, so a missing view fails here rather than later.
    View view2 = Utils.findRequiredView(view, R.id.viewPager, "field 'viewPager' and method 'onPageChange'");
    activity.viewPager = Utils.castView(view2, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view2;
    // Only onPageSelected is forwarded; scroll offsets and state changes are ignored, so the tabs
    // restyle once per completed selection.
    viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        activity.onPageChange(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view2).addOnPageChangeListener(viewPagerPageChangeListener);
    activity.tvMainTab = Utils.findRequiredViewAsType(view, R.id.tvMainTab, "field 'tvMainTab'", TextView.class);
    activity.tvModeTab = Utils.findRequiredViewAsType(view, R.id.tvModeTab, "field 'tvModeTab'", TextView.class);
    activity.tvSettingTab = Utils.findRequiredViewAsType(view, R.id.tvSettingTab, "field 'tvSettingTab'", TextView.class);
    activity.viewTag = Utils.findRequiredView(view, R.id.viewTag, "field 'viewTag'");
    view2 = Utils.findRequiredView(view, R.id.flMainTab, "method 'onClick'");
    mainTabView = view2;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // processed, so a rapid double tap runs onClick once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.flModeTab, "method 'onClick'");
    modeTabView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.flSettingTab, "method 'onClick'");
    settingTabView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = activity;
    // A second unbind throws, because activity is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Nulling the activity's fields is what makes the null checks in selectMainTab and the
    // progress-bar callbacks of these activities return early after teardown.
    target.viewPager = null;
    target.tvMainTab = null;
    target.tvModeTab = null;
    target.tvSettingTab = null;
    target.viewTag = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerPageChangeListener);
    viewPagerPageChangeListener = null;
    viewPagerView = null;
    mainTabView.setOnClickListener(null);
    mainTabView = null;
    modeTabView.setOnClickListener(null);
    modeTabView = null;
    settingTabView.setOnClickListener(null);
    settingTabView = null;
  }
}
