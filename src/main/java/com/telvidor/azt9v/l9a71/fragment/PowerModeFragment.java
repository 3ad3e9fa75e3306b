/*
 * Keeps the four mode rows in step with the stored "powerMode" value. The rows refresh on resume
 * and on each PowerModeEvent delivered on the main thread. A tap needs settings-write access from
 * MainActivity and then opens PowerSuccessActivity for a result; when it returns, MainActivity
 * refreshes and may switch to the main tab. The EventBus registration lasts from initView to
 * onDestroyView.
 */
package com.telvidor.azt9v.l9a71.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindViews;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.powersaver.battery.core.model.PowerModeEvent;
import com.telvidor.azt9v.l9a71.MainActivity;
import com.telvidor.azt9v.l9a71.PowerSuccessActivity;
import com.telvidor.azt9v.l9a71.R;

import f.battery.app.core.base.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The mode tab: create, smart, long standby and sleep, in the order of their "powerMode" values 1
 * to 4, with the stored one marked. Choosing one opens PowerSuccessActivity, which applies it.
 */
public class PowerModeFragment extends BaseFragment {
    @BindViews({R.id.tvCreateMode, R.id.tvSmartMode, R.id.tvLongMode, R.id.tvSleepMode})
    public List<TextView> modeViews;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_power_mode;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    /** Marks the mode stored under "powerMode"; before the view exists there is nothing to mark. */
    public void refresh() {
        if (modeViews == null) {
            return;
        }
        // The value is 0 when nothing is stored, which matches no row, so all four rows stay
        // unmarked.
        int powerMode = SPUtils.getInstance().getInt("powerMode", 0);
        for (int i = 0; i < modeViews.size(); i++) {
            // Row index i holds mode i + 1; with powerMode 3, only index 2, long standby, is
            // selected and coloured.
            boolean current = i + 1 == powerMode;
            modeViews.get(i).setSelected(current);
            modeViews.get(i).setTextColor(ContextCompat.getColor(requireContext(), current ? R.color.tv_7B59FF : R.color.tv_333));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PowerModeEvent event) {
        refresh();
    }

    @OnClick({R.id.tvCreateMode, R.id.tvSmartMode, R.id.tvLongMode, R.id.tvSleepMode})
    public void onClick(View view) {
        // Mode changes write system settings, so nothing opens unless checkWriteSettings reports
        // access.
        if (!((MainActivity) requireActivity()).checkWriteSettings()) {
            return;
        }
        // The row's index plus one gives its mode number; for example, the smart row at index 1
        // sends 2.
        startActivityForResult(new Intent(requireActivity(), PowerSuccessActivity.class)
                .putExtra("currentMode", modeViews.indexOf(view) + 1), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs for any request and result code, including a cancelled return with null data.
        MainActivity activity = (MainActivity) requireActivity();
        activity.refreshPowerMode();
        // Null data or a missing isSwitchMain extra leaves the mode tab showing.
        if (data != null && data.getBooleanExtra("isSwitchMain", false)) {
            activity.selectMainTab();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
