/*
 * Runs a timed power-saving sequence. A worker thread raises a ring progress value from 0 to 100
 * in steps of 0.25 and posts each step to the UI thread. At chosen values the UI thread changes
 * the tip text and applies one system setting through SettingsUtils. At 99 and above the adjust
 * panel gives way to the result panel, the spinning icon stops, "powerMode" is stored as 3 and a
 * battery receiver is registered. The volatile stopped flag is shared by the worker, the posted
 * steps, onStop and onDestroy; leaving the screen before 99 applies every setting at once instead.
 */
package com.telvidor.azt9v.l9a71;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.InterstitialCallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.powersaver.battery.core.model.RefreshEvent;
import com.powersaver.battery.core.util.AdUtils;
import com.powersaver.battery.core.util.BatteryUtils;
import com.powersaver.battery.core.util.SettingsUtils;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

import org.greenrobot.eventbus.EventBus;

public class PowerSaveActivity extends BaseActivity {
    @BindView(R.id.progressView)
    public ColorfulRingProgressView progressView;
    @BindView(R.id.tvAdjustTip)
    public TextView tvAdjustTip;
    @BindView(R.id.ivPowerMode)
    public ImageView ivPowerMode;
    @BindView(R.id.clAdjust)
    public ConstraintLayout clAdjust;
    @BindView(R.id.clResult)
    public LinearLayout clResult;
    @BindView(R.id.flBannerAd)
    public FrameLayout flBannerAd;
    /**
     * Created in startRotateAnimation before the progress thread starts; cancelled either by the
     * completion step or by onStop.
     */
    public RotateAnimation rotateAnimation;

    /**
     * Maps 0, 1 and 2 to the battery health, charging record and information pages, the same
     * numbers onClick passes to showAdThenOpen; any other value opens nothing.
     */
    public final void startTargetActivity(int type) {
        switch (type) {
            case 0:
                startActivity(new Intent(this, BatteryHealthActivity.class));
                break;
            case 1:
                startActivity(new Intent(this, ChargingRecordActivity.class));
                break;
            case 2:
                startActivity(new Intent(this, InformationActivity.class));
                break;
        }
    }

    /**
     * Volatile because the UI thread sets it in onStop and onDestroy while the progress thread
     * reads it in its loop condition; nothing in this class sets it back to false.
     */
    public volatile boolean stopped = false;

    /**
     * Read once from the "timeValue" extra, defaulting to 0, and subtracted from the minute
     * estimate the battery receiver computes.
     */
    public long startTime;

    /**
     * The progress thread checks this after every step and leaves its loop once it is true; a
     * step it has already posted then does nothing.
     */
    public boolean isStopped() {
        return stopped;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_power_save;
    }
    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Swiping back stays off until the progress reaches 99, and onBackPressed likewise ignores
        // back while clAdjust is visible.
        getSwipeBackLayout().setEnableGesture(false);
        startTime = getIntent().getLongExtra("timeValue", 0);
        // The rotation must be created first, because both the completion step and onStop call
        // rotateAnimation.cancel().
        startRotateAnimation();
        startProgressAnimation();
    }

    public BatteryReceiver batteryReceiver;

    public final void registerBatteryReceiver() {
        // 进度在 99 以上会多次回调，只注册一次
        if (batteryReceiver != null) {
            return;
        }
        // The receiver is kept in a field so onDestroy can unregister it; a null field means it
        // was never registered.
        batteryReceiver = new BatteryReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
        // state right after registering.
        registerReceiver(batteryReceiver, intentFilter);
    }

    /**
     * Estimates remaining screen-on time from the battery level, a capacity from BatteryUtils and
     * screen power figures, then subtracts startTime and writes the result to the log; it changes
     * no state.
     */
    public class BatteryReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action == null) return;
            if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {

                //拿到现在电量，和总电量，通过这两个值 就可以算出现在电量的百分比了。
                int batteryNow = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                // A missing extra yields 0 here, and float division by a scale of 0 gives NaN or
                // Infinity rather than throwing.
                int batteryTotal = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
                // 电池容量
                double batteryCapacity = BatteryUtils.getBatteryCapacity(context);

                // 当前电量百分比
                float batteryRatio = ((float) batteryNow / batteryTotal);
                // For example, level 50 of scale 100 gives 0.5, and a capacity of 4000 gives
                // remainingCapacity = 2000.
                float remainingCapacity = (float) (batteryCapacity * batteryRatio);

                // 剩余电量除以屏幕功耗，得到可用时长
                double hour = remainingCapacity / (BatteryUtils.getAveragePower(context, "screen.on") + BatteryUtils.getAveragePower(context, "screen.full") / 3.0 * (SettingsUtils.getBrightness(PowerSaveActivity.this) / 255.0f));
                // hour divides the remaining capacity by screen.on plus one third of screen.full
                // scaled by brightness/255, so brightness 0 counts screen.on alone; minute is the
                // fractional part of hour in minutes, e.g. 2.5 * 60 % 60 = 30.
                double minute = hour * 60 % 60;

                // The int cast applies to hour before the multiply, so hour 2.5 with minute 30
                // gives 2 * 60 + 30 = 150.
                long time = (int) hour * 60 + (int) minute;
                // A startTime of 40 turns 150 into 110.
                time = time - startTime;
                Log.i("fjiwaejfoiwae", "hour: " + hour + "   minute: " + minute +
                        "    oldTime: "+startTime+"   time: "+ time);
            }
        }
    }

    /**
     * The target page opens when the interstitial closes or fails to show; a successful show alone
     * opens nothing, so the page waits until the ad is dismissed.
     */
    public final void showAdThenOpen(int type) {
        BFYAdMethod.showInterstitialAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), true, new InterstitialCallback() {
            @Override
            public void onInterstitialClose() {
                startTargetActivity(type);
            }

            @Override
            public void onInterstitialSuccess() {

            }

            @Override
            public void onInterstitialError(int errCode, String errMsg) {
                startTargetActivity(type);
            }
        });
    }

    @OnClick({R.id.ivPageBack, R.id.tvCheckNow, R.id.tvSeeNow, R.id.tvDetailInfo})
    public void onClick(View view) {
        // RefreshEvent(3) is posted for every bound click, back icon included, before the view id
        // is checked.
        EventBus.getDefault().post(new RefreshEvent(3));
        switch (view.getId()) {
            case R.id.ivPageBack:
                finish();
                break;
            case R.id.tvCheckNow:// 立即查看电池健康
                // Nothing opens if the top activity is already the target page.
                if (ActivityUtils.getTopActivity() instanceof BatteryHealthActivity) return;
                // The ad is skipped when AdUtils reports ad-free or BFYMethod reports ads off;
                // otherwise the page opens from the ad callback.
                if (AdUtils.isAdFree() || !BFYMethod.isShowAdState()) {
                    startActivity(new Intent(this, BatteryHealthActivity.class));
                }else showAdThenOpen(0);
                break;
            case R.id.tvSeeNow:// 立即查看充电记录
                if (ActivityUtils.getTopActivity() instanceof ChargingRecordActivity) return;
                if (AdUtils.isAdFree() || !BFYMethod.isShowAdState()) {
                    startActivity(new Intent(this, ChargingRecordActivity.class));
                }else showAdThenOpen(1);
                break;
            case R.id.tvDetailInfo:// 立即查看详细信息
                if (ActivityUtils.getTopActivity() instanceof InformationActivity) return;
                if (AdUtils.isAdFree() || !BFYMethod.isShowAdState()) {
                    startActivity(new Intent(this, InformationActivity.class));
                }else showAdThenOpen(2);
                break;
        }
    }

    /**
     * Loads the banner, then starts the worker: 401 posted steps (0, 0.25, … 100), each after a
     * sleep of at least 20 ms, so a full run takes at least about 8 s.
     */
    public final void startProgressAnimation() {
        loadBannerAd(flBannerAd);
        new Thread(() -> {
            float percent = 0;
            do {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // An interrupt only cuts that sleep short; the loop keeps going.
                    e.printStackTrace();

                }
                // Copied to a final local because the lambda needs an effectively final value
                // while percent keeps changing.
                final float finalPercent = percent;
                runOnUiThread(() -> {
                    if (isStopped()) return;
                    progressView.setPercent(finalPercent);
                    // Steps 99, 99.25, 99.5, 99.75 and 100 all pass this test, so the block runs
                    // five times; registerBatteryReceiver ignores the repeats and the other calls
                    // repeat the same writes.
                    if (finalPercent >= 99) {
                        getSwipeBackLayout().setEnableGesture(true);
                        EventBus.getDefault().post(new RefreshEvent(3));
                        clAdjust.setVisibility(View.GONE);
                        clResult.setVisibility(View.VISIBLE);
                        rotateAnimation.cancel();
                        registerBatteryReceiver();// 注册广播接收器，监听电池容量
                        SPUtils.getInstance().put("powerMode", 3);
                    }
                    // Exact float equality works because 0.25 is a binary fraction, so percent
                    // lands exactly on 0, 16, 34, 52, 70 and 85 and each setting is applied once.
                    if (finalPercent == 0) {
                        tvAdjustTip.setText(R.string.adjust_brightness);
                        applyBrightnessSettings(); // 调节屏幕亮度
                    } else if (finalPercent == 16) {
                        tvAdjustTip.setText(R.string.adjust_extinction);
                        setScreenTimeout(); // 息屏时间
                    } else if (finalPercent == 34) {
                        tvAdjustTip.setText(R.string.adjust_orientation);
                        disableAutoRotate(); // 锁定屏幕方向
                    } else if (finalPercent == 52) {
                        tvAdjustTip.setText(R.string.adjust_system_touch);
                        disableTouchFeedback(); // 关闭系统触摸音效
                    } else if (finalPercent == 70) {
                        tvAdjustTip.setText(R.string.adjust_system_vibration);
                        disableSystemVibration(); // 关闭系统震动
                    } else if (finalPercent == 85) {
                        tvAdjustTip.setText(R.string.adjust_bluetooth);
                        SettingsUtils.closeBluetooth(); // 关闭蓝牙
                    }
                });

                // The condition is checked after the increment, so 100 is still posted and 100.25
                // ends the loop; stopped can end it earlier.
                percent += 0.25;
            } while (percent <= 100 && !isStopped());
        }).start();
    }

    public final void startRotateAnimation() {
        // One full turn about the icon centre every 700 ms, repeated until cancel().
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(700);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        ivPowerMode.startAnimation(rotateAnimation);
    }

    @Override
    public void onBackPressed() {
        // After the adjust panel is hidden, back posts RefreshEvent(3) before the normal back
        // handling.
        if (clAdjust.getVisibility() == View.VISIBLE) return;
        EventBus.getDefault().post(new RefreshEvent(3));
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting stopped lets the worker leave its loop and makes any step already posted return;
        // the receiver is unregistered only if a step at 99 or above registered it.
        stopped = true;
        if (batteryReceiver != null)
            unregisterReceiver(batteryReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving below 99 ends the worker, applies all six settings at once and shows the result
        // panel, without re-enabling swipe, posting RefreshEvent or registering the receiver. The
        // ring is then set to 0, so a later onStop passes this test again and reapplies
        // everything.
        if (progressView.getPercent() < 99) {
            // 如果调节未完成，进行处理
            stopped = true;
            applyBrightnessSettings(); // 调节屏幕亮度
            setScreenTimeout(); // 息屏时间
            disableAutoRotate(); // 锁定屏幕方向
            disableTouchFeedback(); // 关闭系统触摸音效
            disableSystemVibration(); // 关闭系统震动
            SettingsUtils.closeBluetooth();

            progressView.setPercent(0);
            SPUtils.getInstance().put("powerMode", 3);
            clAdjust.setVisibility(View.GONE);
            clResult.setVisibility(View.VISIBLE);
            rotateAnimation.cancel();
        }
    }

    // 调节屏幕亮度
    public final void applyBrightnessSettings() {
        // A reading above 255 picks 1200, otherwise 76, which is about 30% of 255.
        if (SettingsUtils.getBrightness(this) > 255) {
            SettingsUtils.setBrightness(this, 1200);
        } else {
            SettingsUtils.setBrightness(this, 76);
        }
        SettingsUtils.setBrightnessMode(this, 0);
    }

    // 禁用自动旋转
    public final void disableAutoRotate() {
        SettingsUtils.setAutoRotation(this, 0);
    }

    // 设置息屏时间
    public final void setScreenTimeout() {
        // Same 15 as the success page's long mode, which it calls 15 s.
        SettingsUtils.setScreenOffTimeout(this, 15);
    }

    // 关闭系统震动
    public final void disableSystemVibration() {
        SettingsUtils.setVibration(this, 0);
    }

    // 禁用触摸音效
    public final void disableTouchFeedback() {
        SettingsUtils.setTouchSound(this, 0);
    }

}
