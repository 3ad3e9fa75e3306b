/*
 * Applies one of four power modes shortly after opening and reports the outcome. initData
 * snapshots the current brightness, then posts applyModeFromIntent 300 ms later. That method picks
 * a mode from the "currentMode" extra, writes the system settings and the matching "powerMode"
 * number 1 to 4, sets the tvMode text and posts a PowerModeEvent. Leaving by the back icon or back
 * key returns RESULT_OK with isSwitchMain false, while tvKnow returns it with isSwitchMain true.
 */
package com.telvidor.azt9v.l9a71;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.powersaver.battery.core.model.CreateModeBean;
import com.powersaver.battery.core.model.PowerModeEvent;
import com.powersaver.battery.core.util.SettingsUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 省电模式成功页
 */
public class PowerSuccessActivity extends BaseActivity {
    @BindView(R.id.tvMode)
    public TextView tvMode;
    @BindView(R.id.flBannerAd)
    public FrameLayout flBannerAd;
    /**
     * Brightness as read before any mode is applied; smart, long and sleep modes compare it with
     * 255 to choose between two values.
     */
    public int brightness;
    @Override
    public int getLayoutId() {
        return R.layout.activity_power_success;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        brightness = SettingsUtils.getBrightness(this);
        // Swiping is disabled at start, leaving onClick and onBackPressed as the exits that set a
        // result.
        getSwipeBackLayout().setEnableGesture(false);
        // The no-argument Handler uses the looper of the thread calling initData, and the settings
        // and tvMode text change 300 ms later.
        new Handler().postDelayed(this::applyModeFromIntent, 300);
        loadBannerAd(flBannerAd);
        // The banner is always requested, but its container is made visible only when
        // "isShowResultAd" is true.
        if (SPUtils.getInstance().getBoolean("isShowResultAd", false))
            flBannerAd.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.ivPageBack, R.id.tvKnow})
    public void onClick(View view) {
        // Both bound ids set isSwitchMain, and RESULT_OK is returned either way.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ivPageBack:
                intent.putExtra("isSwitchMain", false);
                break;
            case R.id.tvKnow:
                intent.putExtra("isSwitchMain", true);
                break;
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Gives the same result as the back icon; super is not called, so the result is set before
        // finish() closes the page.
        Intent intent = new Intent();
        intent.putExtra("isSwitchMain", false);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * brightness, touchSound and vibrate are passed from the saved JSON to SettingsUtils
     * unchanged.
     */
    public final void applyCreateModeSettings() {
        // 创建模式
        SPUtils.getInstance().put("powerMode", 1);
        String createParam = SPUtils.getInstance().getString("createMode", "");
        // "createMode" must hold saved CreateModeBean JSON, because it is used below with no null
        // check.
        CreateModeBean createMode = new Gson().fromJson(createParam, CreateModeBean.class);
        SettingsUtils.setBrightnessMode(this, 0);
        SettingsUtils.setBrightness(this, createMode.brightness);
        // The stored timeout is in ms and is set in seconds, so 30000 becomes 30.
        SettingsUtils.setScreenOffTimeout(this, createMode.screenOffTimeout / 1000);
        if (createMode.bluetooth) {
            SettingsUtils.openBluetooth();
        } else {
            SettingsUtils.closeBluetooth();
        }
        SettingsUtils.setTouchSound(this, createMode.touchSound);
        SettingsUtils.setVibration(this, createMode.vibrate);
        // Rotation is locked when autoRotate is false.
        SettingsUtils.setRotationLocked(this, !createMode.autoRotate);
    }

    public final void applySmartModeSettings() {
        // 智能模式
        SPUtils.getInstance().put("powerMode", 2);
        // 亮度调为手动并降低
        SettingsUtils.setBrightnessMode(this, 0); // 设置亮度模式为手动模式
        // 127 is about 50% of 255; 2000 is chosen only when the snapshot read above 255.
        if (brightness > 255)SettingsUtils.setBrightness(this, 2000); // 设置屏幕亮度
        else SettingsUtils.setBrightness(this, 127);
        // 息屏时间设置为半分钟
        SettingsUtils.setScreenOffTimeout(this, 30);
        // 关闭触摸音效
        SettingsUtils.setTouchSound(this, 0); // 设置触摸音效为关闭状态
        // 关闭震动
        SettingsUtils.setVibration(this, 0); // 设置震动为关闭状态
        // Unlike long and sleep modes, smart mode leaves rotation unlocked.
        SettingsUtils.setRotationLocked(this, false);
        // 关闭蓝牙
        SettingsUtils.closeBluetooth();
    }

    public final void applyLongModeSettings() {
        // 长待机模式
        SPUtils.getInstance().put("powerMode", 3);
        // 亮度降到约30%
        SettingsUtils.setBrightnessMode(this, 0); // 设置亮度模式为手动模式
        // Same 1200/76 pair as applyBrightnessSettings in PowerSaveActivity.
        if (brightness > 255)SettingsUtils.setBrightness(this, 1200); // 设置屏幕亮度为较低水平
        else SettingsUtils.setBrightness(this, 76);
        // 息屏时间设置为15s
        SettingsUtils.setScreenOffTimeout(this, 15);
        // 关闭触摸音效
        SettingsUtils.setTouchSound(this, 0); // 设置触摸音效为关闭状态
        // 关闭震动
        SettingsUtils.setVibration(this, 0); // 设置震动为关闭状态
        SettingsUtils.setRotationLocked(this, true);
        // 关闭蓝牙
        SettingsUtils.closeBluetooth();
    }

    public final void applySleepModeSettings() {
        // 深度睡眠模式
        SPUtils.getInstance().put("powerMode", 4);
        // 亮度降到最低（约4.7%）
        SettingsUtils.setBrightnessMode(this, 0); // 设置亮度模式为手动模式
        // 200 is chosen only when the snapshot read above 255.
        if (brightness > 255)SettingsUtils.setBrightness(this, 200); // 设置屏幕亮度为较低水平
        else SettingsUtils.setBrightness(this, 12);
        // 息屏时间设置为30s
        SettingsUtils.setScreenOffTimeout(this, 30);
        // 关闭触摸音效
        SettingsUtils.setTouchSound(this, 0); // 设置触摸音效为关闭状态
        // 关闭震动
        SettingsUtils.setVibration(this, 0); // 设置震动为关闭状态
        SettingsUtils.setRotationLocked(this, true);

        // 关闭蓝牙
        SettingsUtils.closeBluetooth();
    }

    // 按传入的模式应用设置并显示提示
    public final void applyModeFromIntent() {
        // 获取传值
        int powerMode = getIntent().getIntExtra("currentMode", 0);
        // Other values, including the default 0, apply nothing and leave tvMode unchanged, yet
        // PowerModeEvent is still posted with that value.
        switch (powerMode) {
            case 1:// create
                applyCreateModeSettings();
                // The mode name and the opened string are joined with no separator.
                tvMode.setText(String.format("%s%s", getString(R.string.create_mode), getString(R.string.opened)));
                break;
            case 2:// smart
                applySmartModeSettings();
                tvMode.setText(String.format("%s%s", getString(R.string.smart_mode), getString(R.string.opened)));
                break;
            case 3:// long
                applyLongModeSettings();
                tvMode.setText(String.format("%s%s", getString(R.string.long_mode), getString(R.string.opened)));
                break;
            case 4:// sleep
                applySleepModeSettings();
                tvMode.setText(String.format("%s%s", getString(R.string.sleep_mode), getString(R.string.opened)));
                break;
        }
        // Posted after the settings, so for modes 1 to 4 the new "powerMode" value is already
        // stored.
        EventBus.getDefault().post(new PowerModeEvent(powerMode));
    }
}
