/*
 * Shows the activity_precaution layout with dark status-bar text set through ImmersionBar in
 * initData, and finishes when the back icon is tapped.
 */
package com.telvidor.azt9v.l9a71;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

public class PrecautionsActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_precaution;
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @OnClick(R.id.ivPageBack)
    public void onClick() {
        finish();
    }
}
