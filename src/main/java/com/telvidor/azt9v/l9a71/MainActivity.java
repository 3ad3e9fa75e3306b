/*
 * Hosts the app's main screen: a ViewPager holding the home, power-mode and settings fragments,
 * with the tab labels restyled whenever the selected page changes. On first start it records the
 * device's current settings as a starting power mode, then checks for paid orders. Once the update
 * check answers, it may offer an update, and for non-members with ads enabled it then shows either
 * a promotional image dialog (at most once per day) or the membership purchase dialog. Membership
 * is read and written through ProUtil, and every purchase path also posts a ProStateEvent on
 * EventBus. The public helpers checkWriteSettings, selectMainTab and refreshPowerMode let other
 * code reach this screen.
 */
package com.telvidor.azt9v.l9a71;

import static com.bafenyi.zh.bafenyilib.util.Enum.ShowActiveWindowType.ShowActiveWindowTypeScore;
import static com.bafenyi.zh.bafenyilib.util.Enum.ShowActiveWindowType.ShowActiveWindowTypeShare;
import static com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType.ShowUpdateTypeForceUpdate;
import static com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType.ShowUpdateTypeNone;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.InterstitialCallback;
import com.bfy.adlibrary.util.BFYAdUtil;
import com.blankj.utilcode.util.BrightnessUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.telvidor.azt9v.l9a71.app.MyApplication;
import com.telvidor.azt9v.l9a71.fragment.MainFragment;
import com.telvidor.azt9v.l9a71.fragment.PowerModeFragment;
import com.telvidor.azt9v.l9a71.fragment.SettingFragment;

import f.b.a.a.r;
import power.saver.app.core.AdCountDownTimer;
import power.saver.app.core.adapter.FragmentAdapter;
import power.saver.app.core.bean.PowerModeBean;
import power.saver.app.core.bean.ProStateEvent;
import power.saver.app.core.util.ProDialog;
import power.saver.app.core.util.ProUtil;
import power.saver.app.core.util.SystemSettingUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import n.a.a.g_2;

public class MainActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tvMainTab)
    public TextView tvMainTab;
    @BindView(R.id.tvModeTab)
    public TextView tvModeTab;
    @BindView(R.id.tvSettingTab)
    public TextView tvSettingTab;
    @BindView(R.id.viewTag)
    public View viewTag;
    /**
     * The three fragments are created with the activity and added to fragments in initData; their
     * order there is the page index that onClick and onPageChange use (0 home, 1 power mode, 2
     * settings).
     */
    public MainFragment mainFragment = new MainFragment();
    public PowerModeFragment powerModeFragment = new PowerModeFragment();
    public SettingFragment settingFragment = new SettingFragment();
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Time in milliseconds of the last back press that did not exit; it starts at 0, so the first
     * press always shows the toast.
     */
    public long lastBackPressTime;
    /**
     * Only showInsertAd assigns this, so it stays null until the promotional dialog has been
     * built; onDialogResult reads it.
     */
    public g_2 dialog;
    public SPUtils preferences = SPUtils.getInstance();
    /**
     * Images for the promotional dialog; initAnylayerShow picks one uniformly, e.g. nextInt(7)
     * gives an index from 0 to 6.
     */
    public int[] adImageIds ={R.mipmap.ic_ad_pop_1,R.mipmap.ic_ad_pop_2,R.mipmap.ic_ad_pop_3,R.mipmap.ic_ad_pop_4,R.mipmap.ic_ad_pop_5,R.mipmap.ic_ad_pop_6,R.mipmap.ic_ad_pop_7};
    /**
     * Guards against a null fragment, then asks the power-mode page to reload its state.
     */
    public void refreshPowerMode() {
        if (powerModeFragment == null) {
            return;
        }
        powerModeFragment.refresh();
    }

    /**
     * Puts all three tabs into the unselected look, so onPageChange only has to highlight the
     * chosen one.
     */
    public final void resetTabStyles() {
        tvMainTab.setBackgroundColor(Color.TRANSPARENT);
        tvModeTab.setBackgroundColor(Color.TRANSPARENT);
        tvSettingTab.setBackgroundColor(Color.TRANSPARENT);
        tvMainTab.setText(R.string.main_tab);
        tvModeTab.setText(R.string.mode_tab);
        tvSettingTab.setText(R.string.setting_tab);
        tvMainTab.setTextColor(ContextCompat.getColor(this, R.color.tv_333));
        tvModeTab.setTextColor(ContextCompat.getColor(this, R.color.tv_333));
        tvSettingTab.setTextColor(ContextCompat.getColor(this, R.color.tv_333));
        tvMainTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_main_tab_n, 0, 0);
        tvModeTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_mode_tab_n, 0, 0);
        tvSettingTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_setting_tab_n, 0, 0);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * saveCreateMode runs before the pages are attached; checkOrder runs last, after the ViewPager
     * is set up.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        getSwipeBackLayout().setEnableGesture(false);
        saveCreateMode();
        fragments.add(mainFragment);
        fragments.add(powerModeFragment);
        fragments.add(settingFragment);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // A limit of 3 is more than the two neighbours three pages can have, so every page stays
        // alive once created.
        viewPager.setOffscreenPageLimit(3);
        checkOrder();
    }

    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
        // Everything after the update dialog depends on this callback, so the ad flow only starts
        // after the update check has answered.
        BFYMethod.getUpdateType(true, false, showUpdateType -> {
            if (showUpdateType != ShowUpdateTypeNone) {
                showUpdateDialog(showUpdateType == ShowUpdateTypeForceUpdate);
            }
            if (ProUtil.isPro()) {
                return;
            }

            if (!BFYMethod.isShowAdState()) {
                return;
            }

            // When the stored date equals today, the promotional image has already been shown
            // today, so the purchase dialog is offered instead.
            if (BFYAdUtil.getValue(this, "bfy_current_date").equals(BFYAdUtil.getCurrentTime())) {
                showAdPopup();
                return;
            }

            // The remote "popAd" parameter set to "off" also skips the image and offers the
            // purchase dialog directly.
            if (BFYConfig.getOtherParamsForKey("popAd", "").equals("off")) {
                showAdPopup();
                return;
            }

            Random random = new Random();
            int index = random.nextInt(adImageIds.length);
            showInsertAd(adImageIds[index]);
        });
    }

    @Override
    public void onBackPressed() {
        // Two presses within one second exit: a press at 5000 ms stores 5000, and a second press
        // at 5600 ms gives 600 < 1000 and calls super; a second press at 6200 ms only restarts the
        // window.
        if (System.currentTimeMillis() - lastBackPressTime < 1000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            r.n(R.string.toast_exist_app);
        }
    }

    @OnClick({R.id.flMainTab, R.id.flModeTab, R.id.flSettingTab})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flMainTab:
                viewPager.setCurrentItem(0);
                // The library decides through the callback whether a rating or a sharing prompt
                // fits; any other type shows nothing.
                BFYMethod.showScoreOrShare(this, null, type -> {
                    if (type == ShowActiveWindowTypeScore) {
                        showScoreDialog();
                    } else if (type == ShowActiveWindowTypeShare) {
                        showInviteDialog();
                    }
                });
                break;
            case R.id.flModeTab:
                // Members and users with ads disabled switch straight to the page; the others see
                // an interstitial first, and the page changes only once the ad closes or fails.
                if (ProUtil.isPro() || !BFYMethod.isShowAdState()) {
                    viewPager.setCurrentItem(1);
                    return;
                }
                showInterstitialAd();
                break;
            case R.id.flSettingTab:
                viewPager.setCurrentItem(2);
                break;
        }
    }

    public final void showInterstitialAd() {
        BFYAdMethod.showInterstitialAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), true, new InterstitialCallback() {
            @Override
            public void onInterstitialSuccess() {

            }

            @Override
            public void onInterstitialClose() {
                viewPager.setCurrentItem(1);
            }

            @Override
            public void onInterstitialError(int code, String message) {
                Log.i("jifwafwa", "code: " + code + "   " + message);
                // An error still opens page 1, so a failed ad never blocks the tab.
                viewPager.setCurrentItem(1);
            }
        });
    }

    /**
     * Shows the promotional image dialog at most once per day. It gives up when the ad library is
     * not initialised or when today is already the stored date.
     */
    public final void showInsertAd(int icon) {
        if (BFYAdMethod.isNotInitAd()) {
            Log.i("init_ad_error", "广告没有初始化");
            return;
        }
        if (BFYAdUtil.getValue(this, "bfy_current_date").equals(BFYAdUtil.getCurrentTime()))
            return;
        g_2 dialog = g_2.u(this);
        dialog.g(R.layout.dialog_insert_ad_new);
        dialog.e(false);
        dialog.d(false);
        dialog.b(ContextCompat.getColor(this, R.color.bg_90000));
        dialog.c(holder -> {
            ImageView ivInsertAd = (ImageView) holder.j(R.id.ivInsertAd);
            ImageView ivClose = (ImageView) holder.j(R.id.ivClose);
            TextView tvCountDown = (TextView) holder.j(R.id.tvCountDown);
            ivInsertAd.setImageResource(icon);
            // The countdown timer gets the close icon and the count text, with 4000 ms in total
            // and 500 ms steps.
            new AdCountDownTimer(this, 4000, 500, tvCountDown, ivClose).start();
        });
        dialog.o(R.id.ivClose, (holder, view) -> showAdPopup());
        // Code 10 here is the same code that onDialogResult tests for.
        dialog.m(R.id.ivInsertAd, (holder, view) -> showDialogForResult(10));
        this.dialog = dialog;
        // Today's date is stored before the dialog is shown, so the same-day checks here and in
        // initAnylayerShow see it from now on.
        preferences.put("bfy_current_date", BFYAdUtil.getCurrentTime());
        dialog.t();
    }

    //非会员且广告开启时显示弹窗
    public void showAdPopup() {
        // Members and users with ads disabled never see the purchase dialog, whichever path calls
        // this.
        if (ProUtil.isPro() || !BFYMethod.isShowAdState()) {
            return;
        }
        new ProDialog(this, new ProDialog.OnPaySuccessListener() {
            @Override
            public void onPaySuccess() {
                // The member flag is saved before the event is posted, so subscribers that read
                // ProUtil.isPro() while handling it see true.
                ProUtil.setPro(true);
                EventBus.getDefault().post(new ProStateEvent(true));
            }
        }).show();
    }

    @OnPageChange(R.id.viewPager)
    public void onPageChange(int position) {
        // Positions other than 0 to 2 leave every tab unselected.
        resetTabStyles();
        switch (position) {
            case 0:
                tvMainTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_main_tab_s, 0, 0);
                tvMainTab.setText(R.string.main_tab);
                tvMainTab.setTextColor(ContextCompat.getColor(this, R.color.tv_7B59FF));
                break;
            case 1:
                tvModeTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_mode_tab_s, 0, 0);
                tvModeTab.setText(R.string.mode_tab);
                tvModeTab.setTextColor(ContextCompat.getColor(this, R.color.tv_7B59FF));
                break;
            case 2:
                tvSettingTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_setting_tab_s, 0, 0);
                tvSettingTab.setText(R.string.setting_tab);
                tvSettingTab.setTextColor(ContextCompat.getColor(this, R.color.tv_7B59FF));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        privacyPolicyShowState(viewTag);
    }

    @Override
    public void onDialogResult(int code) {
        super.onDialogResult(code);
        // Code 10 comes from tapping the promotional image in showInsertAd; the held dialog is
        // dealt with first, then the purchase dialog is offered.
        if (code == 10) {
            if (dialog != null) {
                if (dialog.l()) {
                    dialog.i();
                }
            }
            showAdPopup();
        }
    }

    /**
     * In forced mode both boolean flags are false, the dismiss icon is INVISIBLE (it keeps its
     * space in the layout), and the update handler never calls holder.i().
     */
    public final void showUpdateDialog(boolean isForceUpdate) {
        g_2 dialog = g_2.u(this);
        dialog.g(R.layout.dialog_update);
        dialog.e(!isForceUpdate);
        dialog.d(!isForceUpdate);
        dialog.b(getResources().getColor(R.color.bg_90000));
        dialog.c(holder -> {
            ImageView ivDismiss = (ImageView) holder.j(R.id.ivDismiss);
            ivDismiss.setVisibility(isForceUpdate ? View.INVISIBLE : View.VISIBLE);
        });
        dialog.p(R.id.ivDismiss);
        dialog.m(R.id.tvUpdate, (holder, view) -> {
            BFYMethod.score(this);
            if (!isForceUpdate) {
                holder.i();
            }
        });
        dialog.t();
    }

    public final void showScoreDialog() {
        g_2 dialog = g_2.u(this);
        dialog.g(R.layout.dialog_score);
        dialog.e(false);
        dialog.b(ContextCompat.getColor(this, R.color.bg_30000));
        dialog.p(R.id.ivDismiss);
        // Both buttons run the same action: each opens the rating flow through BFYMethod.score.
        dialog.m(R.id.tvEncourage, (holder, view) -> {
            BFYMethod.score(this);
            holder.i();
        });
        dialog.m(R.id.tvComplaints, (holder, view) -> {
            BFYMethod.score(this);
            holder.i();
        });
        dialog.t();
    }

    public final void showInviteDialog() {
        g_2 dialog = g_2.u(this);
        dialog.g(R.layout.dialog_invite);
        dialog.e(false);
        dialog.b(ContextCompat.getColor(this, R.color.bg_30000));
        dialog.p(R.id.ivDismiss);
        dialog.m(R.id.tvShare, (holder, view) -> {
            BFYMethod.share(this);
            holder.i();
        });
        dialog.t();
    }

    public void showPermissionDialog() {
        g_2 dialog = g_2.u(this);
        dialog.g(R.layout.dialog_permission);
        dialog.d(false);
        dialog.e(false);
        dialog.b(ContextCompat.getColor(this, R.color.bg_90000));
        dialog.m(R.id.tvOpenPermission, (holder, view) -> {
            // Either button stores isRefusePermission as true, so later calls to
            // checkWriteSettings show a toast instead of this dialog again.
            SPUtils.getInstance().put("isRefusePermission", true);
            // On a Meizu ROM, its own security screen replaces the system write-settings screen.
            if (RomUtils.isMeizu()) {
                Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.putExtra("packageName", getPackageName());
                startActivity(intent);
                holder.i();
                return;
            }
            // Starting the system write-settings screen for this package can throw; the exception
            // is printed and the handler still goes on to holder.i().
            try {
                startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.i();
        });
        dialog.o(R.id.tvClose, (holder, view) -> {
            SPUtils.getInstance().put("isRefusePermission", true);
        });
        dialog.t();
    }

    /**
     * Whether the system settings may be written; if not, the permission dialog shows, or a toast
     * once it has been refused, as the home tab's one-tap saving does.
     */
    public boolean checkWriteSettings() {
        // Before API 23 (M), Settings.System.canWrite does not exist and writing needs no runtime
        // grant, so the result is true at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(this)) {
            return true;
        }
        if (SPUtils.getInstance().getBoolean("isRefusePermission", false)) {
            r.n(R.string.toast_open_permission);
        } else {
            showPermissionDialog();
        }
        return false;
    }

    /**
     * viewPager becomes null after the binding is cleared, so the call is ignored then.
     */
    public void selectMainTab() {
        if (viewPager == null) {
            return;
        }
        viewPager.setCurrentItem(0);
    }

    /**
     * The price parameter falls back to "2" when "money" is missing; payAppId and payAppSecret are
     * inherited fields. A paid order found here grants membership and posts the event.
     */
    public void checkOrder() {
        PayUtil.checkOrderForHome(MyApplication.getInstance(), this, BFYConfig.getStaticticalAppid(),
                BFYConfig.getStatisticalAppSecret(), payAppId, payAppSecret,
                BFYConfig.getOtherParamsForKey("money", "2"), true, () -> {
                    EventBus.getDefault().post(new ProStateEvent(true));
                    ProUtil.setPro(true);
                });
    }

    /**
     * Runs only while "createMode" is still empty, so the snapshot taken on first start is never
     * overwritten.
     */
    public final void saveCreateMode() {
        String createMode = preferences.getString("createMode", "");
        if (!TextUtils.isEmpty(createMode)) {
            return;
        }
        PowerModeBean createModeBean = new PowerModeBean();
        createModeBean.wifi = SystemSettingUtil.getWifiState(this);
        createModeBean.mobileData = SystemSettingUtil.getMobileDataState(this);
        // The screen-off timeout is capped at 1800000 ms (30 minutes): a device set to 3600000 is
        // stored as 1800000, while 60000 stays 60000.
        createModeBean.screenOffTimeout = Math.min(SystemSettingUtil.getScreenOffTimeout(this), 1800000);
        createModeBean.vibrate = SystemSettingUtil.getVibrateState(this);
        createModeBean.bluetooth = SystemSettingUtil.getBluetoothState();
        createModeBean.brightness = BrightnessUtils.getBrightness();
        Gson gson = new Gson();
        String createModeStr = gson.toJson(createModeBean);
        preferences.put("createMode", createModeStr);
        // Power mode 1 is stored together with the first snapshot.
        preferences.put("powerMode", 1);
    }
}
