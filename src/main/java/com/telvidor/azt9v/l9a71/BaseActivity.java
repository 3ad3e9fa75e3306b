/*
 * Gives each activity a fixed setup order plus shared helpers for banner ads, dialog results, the
 * privacy mark and touch blocking during interstitials. Subclasses supply only a layout and
 * initData.
 */
package com.telvidor.azt9v.l9a71;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bfy.adlibrary.BFYAdMethod;
import com.blankj.utilcode.util.SPUtils;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * Sets the content from getLayoutId() inside a swipe-back layout, binds its views, then runs
 * initData and initAnylayerShow.
 */
public abstract class BaseActivity extends FragmentActivity {
    public String payAppId = "YOUR_PAY_APP_ID";
    public String payAppSecret = "YOUR_PAY_APP_SECRET";
    public SwipeBackLayout swipeBackLayout;
    public Unbinder unbinder;
    /** Touches are held back while an interstitial is on its way. */
    public boolean interstitialShowing;

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        swipeBackLayout = new SwipeBackLayout(this);
        swipeBackLayout.attachToActivity();
        // Subclasses turn the back-swipe gesture off by overriding isSwipeBackEnabled.
        swipeBackLayout.setEnableGesture(isSwipeBackEnabled());
        // Binding comes after setContentView and before initData. The views must exist before they
        // can be found, and initData uses the bound fields.
        unbinder = ButterKnife.bind(this);
        initData(savedInstanceState);
        initAnylayerShow();
    }

    public boolean isSwipeBackEnabled() {
        return true;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    /** The dialogs a page shows once it is set up. */
    public void initAnylayerShow() {
    }

    public void loadBannerAd(FrameLayout container) {
        BFYAdMethod.showBannerAd(this, container);
    }

    /** An ad dialog's tap; the result comes back through onDialogResult. */
    public void showDialogForResult(int requestCode) {
        // No dialog is shown here; the result is delivered at once with the same request code.
        onDialogResult(requestCode);
    }

    public void onDialogResult(int requestCode) {
    }

    /** Marks the view until the privacy policy has been opened. */
    public void privacyPolicyShowState(View view) {
        // Reads isReadPrivacy, which is false when unset, so the view stays shown until the
        // settings tab stores true.
        view.setVisibility(SPUtils.getInstance().getBoolean("isReadPrivacy", false) ? View.GONE : View.VISIBLE);
    }

    public void onInterstitialStart() {
        interstitialShowing = true;
    }

    public void onInterstitialFinish() {
        interstitialShowing = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning true consumes the event, so while the flag is set no view below receives
        // touches.
        return interstitialShowing || super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreate; unbinding a second time would throw.
        unbinder.unbind();
    }
}
