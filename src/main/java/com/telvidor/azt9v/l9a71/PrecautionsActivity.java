package com.telvidor.azt9v.l9a71;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import f.j.a.h_2;

public class PrecautionsActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_precaution;
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        h_2 bar = h_2.j0(this);
        bar.i(true);
        bar.D();
    }

    /**
     * This only closes the page; no result is set.
     */
    @OnClick(R.id.ivPageBack)
    public void onClick() {
        finish();
    }
}
