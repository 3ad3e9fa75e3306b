/*
 * Supplies the shared layout and back handling for pages that differ only in title. BaseActivity's
 * onCreate binds tvPageTitle before the subclass's initData writes its text.
 */
package com.telvidor.azt9v.l9a71;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * A page with just a title and a back button; each subclass sets its title in initData, and
 * ButterKnife finds this class's binding for all of them.
 */
public abstract class TitlePageActivity extends BaseActivity {
    @BindView(R.id.tvPageTitle)
    public TextView tvPageTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_title_page;
    }

    @OnClick(R.id.ivPageBack)
    public void onClick() {
        finish();
    }
}
