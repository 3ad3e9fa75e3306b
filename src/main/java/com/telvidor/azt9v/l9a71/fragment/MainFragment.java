/*
 * Drives the home battery screen. A broadcast receiver hands each battery update to
 * onBatteryChanged, which sets the percent, the colour theme, the remaining-use or time-to-full
 * text and the shared usableMinutes, then calls updateUsageProgress to fill and animate seven
 * per-activity bars. The receiver is registered in onStart and removed in onDestroyView, together
 * with the EventBus subscription and the brush animation. EventBus events either replay the last
 * battery intent or hide the ad views for VIP users. Feature taps open a screen directly or go
 * through showAdThenOpen, which shows an interstitial and then calls openFeature with the same
 * index.
 */
package com.telvidor.azt9v.l9a71.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.InterstitialCallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.telvidor.azt9v.l9a71.BatteryHealthActivity;
import com.telvidor.azt9v.l9a71.ChargingRecordActivity;
import com.telvidor.azt9v.l9a71.InformationActivity;
import com.telvidor.azt9v.l9a71.MainActivity;
import com.telvidor.azt9v.l9a71.PowerSaveActivity;
import com.telvidor.azt9v.l9a71.R;
import com.telvidor.azt9v.l9a71.UsableTimeActivity;
import com.telvidor.azt9v.l9a71.view.CircularProgressView;

import f.b.a.a.r;
import f.battery.app.core.base.BaseFragment;
import f.battery.app.core.event.BatteryRefreshEvent;
import f.battery.app.core.event.VipStateEvent;
import f.battery.app.core.util.AdUtils;
import f.battery.app.core.util.BatteryUtils;
import f.battery.app.core.util.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment {

    @BindView(R.id.ivBrush)
    public ImageView ivBrush;

    @BindView(R.id.tvEarlyAccess)
    public TextView tvEarlyAccess;

    @BindView(R.id.tvBatteryPercent)
    public TextView tvBatteryPercent;

    @BindView(R.id.tvUseTime)
    public TextView tvUseTime;

    @BindView(R.id.ivChargingState)
    public ImageView ivChargingState;

    @BindView(R.id.progressView)
    public CircularProgressView progressView;

    @BindView(R.id.tvPowerSaving)
    public TextView tvPowerSaving;

    @BindView(R.id.viewBg)
    public ImageView viewBg;


    @BindView(R.id.progressPhone)
    public ProgressBar progressPhone;

    @BindView(R.id.progressFourG)
    public ProgressBar progressFourG;

    @BindView(R.id.progressWifi)
    public ProgressBar progressWifi;

    @BindView(R.id.progressPhoto)
    public ProgressBar progressPhoto;

    @BindView(R.id.progressMusic)
    public ProgressBar progressMusic;

    @BindView(R.id.progressVideo)
    public ProgressBar progressVideo;

    @BindView(R.id.progressGame)
    public ProgressBar progressGame;

    @BindView(R.id.flBannerAd)
    public FrameLayout flBannerAd;

    @BindView(R.id.tvPageTitle)
    public TextView tvPageTitle;

    /**
     * Last intent given to onBatteryChanged, kept so that a BatteryRefreshEvent can redraw the
     * screen without waiting for a new broadcast.
     */
    public Intent lastIntent;

    /**
     * The receiver currently registered, or null when none is. registerBatteryReceiver and
     * onDestroyView use it to avoid registering twice and to unregister.
     */
    public BatteryReceiver batteryReceiver;
    /**
     * Estimated remaining use in minutes from the last battery update, and 0 until the first
     * update arrives. It scales the usage bars and is passed to the power-saving screen.
     */
    public long usableMinutes;
    /**
     * Set only when startBrushAnimation actually starts an animation, so onDestroyView checks it
     * for null.
     */
    public ObjectAnimator brushAnimator;


    @Override
    public void initView(Bundle savedInstanceState) {
        // register here is paired with unregister in onDestroyView; keep both tied to the view
        // lifecycle.
        EventBus.getDefault().register(this);
        ((MainActivity) requireActivity()).loadBannerAd(flBannerAd);
        tvPageTitle.setText(AppUtils.getAppName());
        startBrushAnimation();
    }
    @OnClick({R.id.ivBrush,R.id.tvEarlyAccess,R.id.lnBatteryHealth,R.id.lnChargingRecord,R.id.lnPhoneInfo,R.id.tvPowerSaving,R.id.flMoreTime})
    public void onClick(View view) {
        // The two ad-entry views open the ad popup. The other five views each map to a feature
        // index that showAdThenOpen and openFeature share.
        switch (view.getId()) {
            case R.id.ivBrush:
            case R.id.tvEarlyAccess:
                ((MainActivity) requireActivity()).showAdPopup();
                break;
            case R.id.lnBatteryHealth:
                // Each feature case returns without action when the top activity is already an instance
                // of the target activity.
                if (ActivityUtils.getTopActivity() instanceof BatteryHealthActivity) {
                    return;
                }
                // The interstitial is shown only to non-VIP users while ads are enabled; otherwise
                // the screen opens at once. The index passed here must match the case of the same
                // screen in openFeature.
                if (!AdUtils.isVip() && BFYMethod.isShowAdState()) {
                    showAdThenOpen(0);
                } else {
                    startActivity(new Intent(requireActivity(), BatteryHealthActivity.class));
                }
                break;
            case R.id.lnChargingRecord:
                if (ActivityUtils.getTopActivity() instanceof ChargingRecordActivity) {
                    return;
                }
                if (!AdUtils.isVip() && BFYMethod.isShowAdState()) {
                    showAdThenOpen(1);
                } else {
                    startActivity(new Intent(requireActivity(), ChargingRecordActivity.class));
                }
                break;
            case R.id.flMoreTime:
                if (ActivityUtils.getTopActivity() instanceof UsableTimeActivity) {
                    return;
                }
                if (!AdUtils.isVip() && BFYMethod.isShowAdState()) {
                    showAdThenOpen(2);
                } else {
                    startActivity(new Intent(requireActivity(), UsableTimeActivity.class));
                }
                break;
            case R.id.lnPhoneInfo:
                if (ActivityUtils.getTopActivity() instanceof InformationActivity) {
                    return;
                }
                if (!AdUtils.isVip() && BFYMethod.isShowAdState()) {
                    showAdThenOpen(3);
                } else {
                    startActivity(new Intent(requireActivity(), InformationActivity.class));
                }
                break;

            case R.id.tvPowerSaving:
                if (ActivityUtils.getTopActivity() instanceof PowerSaveActivity) {
                    return;
                }
                // From API level M upward, the power-saving screen needs write-settings access.
                // Without that access, a stored refusal ends the tap after calling r.n; otherwise
                // the activity's permission dialog is shown. The screen does not open in either
                // case.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(requireActivity())) {
                    // The flag is read with a default of false, so a user who was never asked
                    // counts as not having refused.
                    boolean hasRefuseWriteSettings = SPUtils.getInstance().getBoolean("isRefusePermission", false);
                    if (hasRefuseWriteSettings) {
                        r.n(R.string.toast_open_permission);
                        return;
                    }
                    ((MainActivity) requireActivity()).showPermissionDialog();
                    return;
                }
                if (!AdUtils.isVip() && BFYMethod.isShowAdState()) {
                    showAdThenOpen(4);
                } else {
                    // usableMinutes goes along as the timeValue extra, the same way openFeature
                    // sends it.
                    startActivity(new Intent(requireActivity(), PowerSaveActivity.class).putExtra("timeValue", usableMinutes));
                }
                break;
        }
    }

    /**
     * Estimates the hours of use at the given charge fraction (0 to 1). It divides battery
     * capacity by the power-profile draws for screen on and wifi active plus half the full-screen
     * draw. It then scales that figure per activity by a fixed factor, with wifi taking the whole
     * amount. Each bar shows that activity's minutes as a percent of usableMinutes. Example: 5
     * usable hours and a usableMinutes of 450 give wifi 300 min, or 66%, and phone 265.5 min, or
     * 59%.
     */
    public final void updateUsageProgress(float level) {
        double screenOn = BatteryUtils.getPowerProfileValue(requireContext(),"screen.on"); //mA
        double screenFull = BatteryUtils.getPowerProfileValue(requireContext(),"screen.full");
        double usableHours = BatteryUtils.getBatteryCapacity(requireContext()) * level / (screenOn + BatteryUtils.getPowerProfileValue(requireContext(), "wifi.active") + (screenFull / 2));

        double phoneUsage = usableHours * 0.885 * 60; //分钟
        double gsmUsage = usableHours * 0.970 * 60; //分钟
        double wifiUsage = usableHours * 60; //分钟
        double photoUsage = usableHours * 0.739 * 60; //分钟
        double musicUsage = usableHours * 0.800 * 60; //分钟
        double videoUsage = usableHours * 0.602 * 60; //分钟
        double gameUsage = usableHours * 0.519 * 60; //分钟


        // The usages are doubles, so the division is done in double and the long usableMinutes
        // does not truncate it before the multiply; only the final cast drops the fraction.
        int phoneProgress = (int)(phoneUsage/usableMinutes*100);
        int gsmProgress = (int)(gsmUsage/usableMinutes*100);
        int wifiProgress = (int)(wifiUsage/usableMinutes*100);
        int photoProgress = (int)(photoUsage/usableMinutes*100);
        int musicProgress = (int)(musicUsage/usableMinutes*100);
        int videoProgress = (int)(videoUsage/usableMinutes*100);
        int gameProgress = (int)(gameUsage/usableMinutes*100);

        progressPhone.setProgress(phoneProgress);
        progressFourG.setProgress(gsmProgress);
        progressWifi.setProgress(wifiProgress);
        progressPhoto.setProgress(photoProgress);
        progressMusic.setProgress(musicProgress);
        progressVideo.setProgress(videoProgress);
        progressGame.setProgress(gameProgress);

        // Each bar was set to its final value just above. Each animation then starts again from 0
        // and climbs back to that value.
        animateProgress(progressPhone, phoneProgress);
        animateProgress(progressFourG, gsmProgress);
        animateProgress(progressWifi, wifiProgress);
        animateProgress(progressPhoto, photoProgress);
        animateProgress(progressMusic, musicProgress);
        animateProgress(progressVideo, videoProgress);
        animateProgress(progressGame, gameProgress);
    }

    /**
     * Index values mirror the ones onClick passes to showAdThenOpen. Any other index does nothing,
     * and only the power-saving screen gets the usableMinutes extra.
     */
    public final void openFeature(int position) {
        switch (position) {
            case 0: //battery health
                startActivity(new Intent(requireActivity(), BatteryHealthActivity.class));
                break;

            case 1: //charging record
                startActivity(new Intent(requireActivity(), ChargingRecordActivity.class));
                break;

            case 2: //use time
                startActivity(new Intent(requireActivity(), UsableTimeActivity.class));
                break;

            case 3: //information
                startActivity(new Intent(requireActivity(), InformationActivity.class));
                break;

            case 4: //power saving
                startActivity(new Intent(requireActivity(), PowerSaveActivity.class).putExtra("timeValue", usableMinutes));
                break;
            default:
                break;
        }
    }

    /**
     * Stores the intent before any check so a BatteryRefreshEvent can replay it, then ignores any
     * intent without the battery-changed action.
     */
    public final void onBatteryChanged(Intent intent) {
        lastIntent = intent;
        String action = intent.getAction();
        if (action == null) {
            return;
        }

        if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
            // Status defaults to -1 when the extra is missing. That value matches no case in the
            // status switch below, so the time text and the charging icon keep their previous
            // state.
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0); //当前剩余电量
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0); //最大电量
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0); //充电方式

            // Integer percent of the scale: level 45 of scale 100 gives 45. A percent up to 30
            // picks the red theme, 31 to 80 picks purple, and anything above 80 picks green.
            int percent = level * 100 / scale;
            progressView.setProgress(percent);
            tvBatteryPercent.setText(String.valueOf(percent));
            if (percent >= 0 && percent <= 30) {
                progressView.setProgColor(R.color.bg_FF8593);
                viewBg.setImageResource(R.mipmap.ic_bg_pink);
                tvPowerSaving.setBackgroundResource(R.drawable.shape_bg_red_corner_18);
            } else if (percent > 30 && percent <= 80) {
                progressView.setProgColor(R.color.tv_7B59FF);
                viewBg.setImageResource(R.mipmap.ic_bg_purple);
                tvPowerSaving.setBackgroundResource(R.drawable.shape_bg_purple_corner_18);

            } else {
                progressView.setProgColor(R.color.bg_2EC7A0);
                viewBg.setImageResource(R.mipmap.ic_bg_green);
                tvPowerSaving.setBackgroundResource(R.drawable.shape_bg_green_corner_18);
            }

            // Hours left = capacity × charge fraction ÷ (screen-on draw + a third of the
            // full-screen draw × brightness / 255, with brightness capped at 255). Example: 3000
            // mAh at 50%, with screen.on 100, screen.full 300 and brightness 255, gives 1500 / 200
            // = 7.5 h.
            double timeValue = BatteryUtils.getBatteryCapacity(requireActivity()) * ((float) level / (float) scale) / (BatteryUtils.getPowerProfileValue(requireActivity(), "screen.on") +
                    (BatteryUtils.getPowerProfileValue(requireActivity(), "screen.full") / 3) * (Math.min(ScreenUtils.getBrightness(requireActivity()), 255) / 255.0f));
            int hour = (int) timeValue;
            // Continuing the example, hour is 7 and minute is 450 % 60 = 30, so usableMinutes is
            // 450.
            int minute = (int) (60 * timeValue % 60);
            usableMinutes = minute + hour * 60;
            Log.i("fawefaaaafa", "onReceive: " + usableMinutes);

            // Charging and full show the time to full plus the charging icon. Unknown, discharging
            // and not charging show the remaining use and hide the icon.
            switch (status) {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                case BatteryManager.BATTERY_STATUS_FULL:
                    double chargeHours;
                    double chargeMinutes;
                    double minutePart;
                    switch (plugged) {
                        case BatteryManager.BATTERY_PLUGGED_USB://USB充电
                            // Minutes to full = capacity / rate * 60 / 100 * missing percent, with
                            // rate 500 for USB and 1500 for AC and wireless. Example: 3000 mAh on
                            // USB at 40% gives 216 min, so minutePart = 36 and chargeHours = 3.6.
                            chargeMinutes = BatteryUtils.getBatteryCapacity(requireActivity()) / 500.0 * 60.0 / 100.0 * (100 - percent);
                            minutePart = chargeMinutes % 60;
                            chargeHours = chargeMinutes / 60;
                            break;
                        case BatteryManager.BATTERY_PLUGGED_AC://插座充电
                            chargeMinutes = BatteryUtils.getBatteryCapacity(requireActivity()) / 1500.0 * 60.0 / 100.0 * (100 - percent);
                            minutePart = chargeMinutes % 60;
                            chargeHours = chargeMinutes / 60;
                            break;
                        case BatteryManager.BATTERY_PLUGGED_WIRELESS://无线充电
                            chargeMinutes = BatteryUtils.getBatteryCapacity(requireActivity()) / 1500.0 * 60.0 / 100.0 * (100 - percent);
                            minutePart = chargeMinutes % 60;
                            chargeHours = chargeMinutes / 60;
                            break;
                        default://未知充电
                            // An unknown plug type yields zero here, so the code below shows the
                            // full-charge text.
                            chargeHours = 0;
                            chargeMinutes = 0;
                            minutePart = 0;
                            break;
                    }
                    // Under one hour only minutes are shown. minutePart of 0 or less, as at 100%,
                    // shows the full-charge text.
                    if (chargeHours < 1) {
                        if (minutePart <= 0) {
                            tvUseTime.setText(R.string.charging_full);
                        } else {
                            tvUseTime.setText(String.format(getString(R.string.charging_time_minute), String.valueOf((int) minutePart)));
                        }
                    } else {
                        // Example on AC: 3000 mAh at 40% gives 72 min, so chargeHours is 1.2 and
                        // minutePart is 12, shown as 1 hour and 12 minutes.
                        tvUseTime.setText(String.format(getString(R.string.charging_time_hour_minute), String.valueOf((int) chargeHours), String.valueOf((int) minutePart)));
                    }
                    ivChargingState.setVisibility(View.VISIBLE);
                    break;
                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    // Under one hour only minutes are shown, since hour is then 0.
                    if (timeValue < 1) {
                        tvUseTime.setText(String.format(getString(R.string.use_time_minute), String.valueOf(minute)));
                    } else {
                        tvUseTime.setText(String.format(getString(R.string.use_time_hour_minute), String.valueOf(hour), String.valueOf(minute)));
                    }
                    ivChargingState.setVisibility(View.GONE);
                    break;
            }
            // The bars use the integer percent, so a battery at 45% passes 0.45.
            updateUsageProgress((float) percent / 100F);
        }
    }

    /**
     * Returns early when the fragment is not attached, because requireActivity would throw. A
     * receiver from an earlier onStart is unregistered first, so repeated starts keep a single
     * registration. The battery-changed broadcast is sticky, so the current state arrives right
     * after registering.
     */
    public final void registerBatteryReceiver() {
        if (!isAdded()) {
            return;
        }
        if (batteryReceiver != null) {
            requireActivity().unregisterReceiver(batteryReceiver);
        }
        batteryReceiver = new BatteryReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        requireActivity().registerReceiver(batteryReceiver, filter);
    }

    /**
     * An inner class so that each broadcast reaches this fragment's onBatteryChanged; with no
     * handler given at registration, it runs on the main thread.
     */
    public class BatteryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            onBatteryChanged(intent);
        }
    }

    public final void animateProgress(ProgressBar progressBar, int progress) {
        // The duration works out to 900 ms, and the listener writes each frame's value into the
        // bar.
        ValueAnimator animator = ValueAnimator.ofInt(0, progress).setDuration(1800 / 2);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            progressBar.setProgress(value);
        });
        animator.start();
    }

    @Override
    public void onDestroyView() {
        // Undoes what initView and onStart set up: the receiver, the endlessly repeating brush
        // animation and the EventBus subscription.
        super.onDestroyView();
        if (batteryReceiver != null) {
            requireActivity().unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
        if (brushAnimator != null) brushAnimator.cancel();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering on every start refreshes the screen with the current battery state each time
        // it becomes visible again.
        registerBatteryReceiver();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BatteryRefreshEvent event) {
        // Replays the last battery intent so that the levels, colours and usage bars are
        // recomputed without a new broadcast. Before the first broadcast arrives, nothing happens.
        if (lastIntent != null) {
            onBatteryChanged(lastIntent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VipStateEvent event) {
        // Only a change to VIP is handled; losing VIP does not bring the hidden views back.
        if (!event.isVip) {
            return;
        }
        tvEarlyAccess.setVisibility(View.GONE);
        ivBrush.setVisibility(View.GONE);
        flBannerAd.setVisibility(View.GONE);
    }

    public final void startBrushAnimation() {
        // VIP users, or users with ads disabled, never see the ad entry. Otherwise the brush
        // swings between 0 and 15 dp, reversing every second, until the view is destroyed.
        if (AdUtils.isVip() || !BFYMethod.isShowAdState()) {
            tvEarlyAccess.setVisibility(View.GONE);
            ivBrush.setVisibility(View.GONE);
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(ivBrush, "translationX",
                    0f, SizeUtils.dp2px(15f));
            animator.setDuration(1000);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.start();
            brushAnimator = animator;
        }
    }

    public final void showAdThenOpen(final int position) {
        ((MainActivity) requireActivity()).onInterstitialStart();
        BFYAdMethod.showInterstitialAd(requireActivity(), BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), true, new InterstitialCallback() { //展示插屏广告
            @Override
            public void onInterstitialSuccess() {
                new Handler().postDelayed(() -> ((MainActivity) requireActivity()).onInterstitialFinish(), 200);
            }

            @Override
            public void onInterstitialClose() {
                openFeature(position);
                new Handler().postDelayed(() -> ((MainActivity) requireActivity()).onInterstitialFinish(), 200);

            }

            @Override
            public void onInterstitialError(int code, String msg) {
                openFeature(position);
                new Handler().postDelayed(() -> ((MainActivity) requireActivity()).onInterstitialFinish(), 200);
            }


        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }
}
