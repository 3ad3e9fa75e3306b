/*
 * Shows one BatteryTipsFragment per tip title in a pager. Each fragment learns its index through
 * the "pagePosition" argument, and a back icon closes the page.
 */
package com.telvidor.azt9v.l9a71;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvidor.azt9v.l9a71.fragment.BatteryTipsFragment;

import power.saver.app.core.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/** The battery tips, a page each. */
public class UsableTimeActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_usable_time;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        // The page count follows the length of the battery_tip_title array; an empty array leaves
        // the pager with no pages.
        int count = getResources().getStringArray(R.array.battery_tip_title).length;
        for (int i = 0; i < count; i++) {
            BatteryTipsFragment fragment = new BatteryTipsFragment();
            Bundle args = new Bundle();
            // The index is passed in arguments rather than a field, so it survives when the
            // fragment is re-created.
            args.putInt("pagePosition", i);
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        // The adapter gets the whole list at once, and the pager shows the pages in index order.
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
    }

    @OnClick(R.id.ivPageBack)
    public void onClick() {
        finish();
    }
}
