package com.telvidor.azt9v.l9a71;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

/** The phone information page: its title and a back button. */
public class InformationActivity extends BaseActivity {
    @BindView(R.id.tvPageTitle)
    public TextView tvPageTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_title_page;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvPageTitle.setText(R.string.phone_info);
    }

    @OnClick(R.id.ivPageBack)
    public void onClick() {
        finish();
    }
}
