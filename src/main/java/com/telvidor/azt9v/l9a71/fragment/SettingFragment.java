/*
 * Fills a list with the sleep-time labels and, when one is picked, writes the matching timeout if
 * MainActivity confirms settings-write access. The three text rows open web pages or the
 * precautions page. The privacy row also records that the policy was read, which
 * BaseActivity.privacyPolicyShowState uses to hide its mark.
 */
package com.telvidor.azt9v.l9a71.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.powersaver.battery.core.util.SettingsUtils;
import com.telvidor.azt9v.l9a71.MainActivity;
import com.telvidor.azt9v.l9a71.NetWebActivity;
import com.telvidor.azt9v.l9a71.PrecautionsActivity;
import com.telvidor.azt9v.l9a71.R;
import com.telvidor.azt9v.l9a71.adapter.SleepTimeAdapter;

import f.battery.app.core.base.BaseFragment;

/**
 * The settings tab: terms of use, privacy policy, precautions, and the screen sleep times, whose
 * choice sets the screen-off timeout.
 */
public class SettingFragment extends BaseFragment {
    @BindView(R.id.rvSleepTime)
    public RecyclerView rvSleepTime;
    @BindArray(R.array.sleep_time)
    public String[] sleepTimes;
    /** In seconds, index-matched with sleepTimes. */
    public int[] sleepSeconds = {15, 30, 60, 120, 300, 600, 1800};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        rvSleepTime.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvSleepTime.setAdapter(new SleepTimeAdapter(sleepTimes, position -> {
            // Without write access, a pick changes nothing.
            if (((MainActivity) requireActivity()).checkWriteSettings()) {
                // Picking the third label sends 60 seconds, which is written as a 60000 ms
                // timeout.
                SettingsUtils.setScreenOffTimeout(requireContext(), sleepSeconds[position]);
            }
        }));
    }

    @OnClick({R.id.tvTermsOfUse, R.id.tvPrivacyPolicy, R.id.tvPrecautions})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTermsOfUse:
                // The terms and privacy rows open the same NetWebActivity and differ only in the
                // pageValue extra, 1 or 2.
                startActivity(new Intent(requireActivity(), NetWebActivity.class).putExtra("pageValue", 1));
                break;
            case R.id.tvPrivacyPolicy:
                // Once read, the mark on the settings tab stays hidden.
                SPUtils.getInstance().put("isReadPrivacy", true);
                startActivity(new Intent(requireActivity(), NetWebActivity.class).putExtra("pageValue", 2));
                break;
            case R.id.tvPrecautions:
                startActivity(new Intent(requireActivity(), PrecautionsActivity.class));
                break;
        }
    }
}
