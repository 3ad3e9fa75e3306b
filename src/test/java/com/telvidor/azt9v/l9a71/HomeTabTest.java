/*
 * Robolectric tests for the home fragment of MainActivity. Each test first sets the battery
 * broadcast, settings or library switches, then starts MainActivity. It either reads the
 * fragment's public views, or clicks an entry and checks the intent recorded on the activity.
 * Battery broadcasts sent after start are handled at once, because battery idles the looper, so
 * assertions can follow directly.
 */
package com.telvidor.azt9v.l9a71;

import static android.os.BatteryManager.BATTERY_PLUGGED_AC;
import static android.os.BatteryManager.BATTERY_PLUGGED_USB;
import static android.os.BatteryManager.BATTERY_PLUGGED_WIRELESS;
import static android.os.BatteryManager.BATTERY_STATUS_CHARGING;
import static android.os.BatteryManager.BATTERY_STATUS_DISCHARGING;
import static android.os.BatteryManager.BATTERY_STATUS_FULL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.blankj.utilcode.util.RomUtils;
import com.telvidor.azt9v.l9a71.fragment.BatteryTipsFragment;
import com.telvidor.azt9v.l9a71.fragment.MainFragment;

import power.saver.app.core.adapter.FragmentAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The home tab: battery panel, feature entries, one-tap saving, refresh and the paid state. */
public class HomeTabTest extends AppTest {
    /**
     * Starts a fresh MainActivity on each call and returns its home fragment; the base class
     * closes that activity after the test.
     */
    public MainFragment home() {
        return startMain().mainFragment;
    }

    public static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void batteryPanelShowsPercentBandTimeLeftAndUsageBars() {
        // Set before start, so the first reading already sees full brightness.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
        battery(60, 100, BATTERY_STATUS_DISCHARGING, 0);
        MainFragment home = home();
        // Advances one second of looper time so that anything the page schedules within it has run
        // before the reads.
        idleFor(1000);

        // Robolectric's power profile: 1000 mAh, screen.on, screen.full and wifi.active 0.1 mA.
        assertEquals("60", text(home.tvBatteryPercent));
        assertEquals("Usable for 4500 h 0 min", text(home.tvUseTime));
        assertEquals(View.GONE, home.ivChargingState.getVisibility());
        assertEquals(ContextCompat.getColor(home.requireContext(), R.color.tv_7B59FF), home.progressView.color);
        // 2400 h at 0.885 of 4500 h, and the Wi-Fi bar at 1.
        assertEquals(47, home.progressPhone.getProgress());
        assertEquals(53, home.progressWifi.getProgress());

        // Level 1 of 20000 is 0.05 mAh of 1000 mAh. At the rate that gave 4500 h for 600 mAh, that
        // is 22.5 min, shown truncated as 22 min with no hours part.
        battery(1, 20000, BATTERY_STATUS_DISCHARGING, 0);
        assertEquals("Usable for 22 min", text(home.tvUseTime));
    }

    @Test
    public void colourBandsMeetAt30And80() {
        MainFragment home = home();
        // Each pair is a level and its expected colour, taken on both sides of each boundary: 30
        // and below, 31 to 80, and 81 and above.
        int[][] bands = {{30, R.color.bg_FF8593}, {31, R.color.tv_7B59FF}, {80, R.color.tv_7B59FF}, {81, R.color.bg_2EC7A0}};
        for (int[] band : bands) {
            // Each broadcast updates the running fragment, so no restart is needed between levels.
            battery(band[0], 100, BATTERY_STATUS_DISCHARGING, 0);
            assertEquals(ContextCompat.getColor(home.requireContext(), band[1]), home.progressView.color);
        }
    }

    @Test
    public void chargingShowsTimeToFullByChargerKind() {
        MainFragment home = home();
        // 1000 mAh at 40%: USB at 500 mA takes 72 min, AC and wireless at 1500 mA 24 min.
        battery(40, 100, BATTERY_STATUS_CHARGING, BATTERY_PLUGGED_USB);
        // 72 minutes is written as hours and minutes; below an hour, as in the 24-minute cases,
        // only minutes show.
        assertEquals("Full in 1 h 12 min", text(home.tvUseTime));
        assertEquals(View.VISIBLE, home.ivChargingState.getVisibility());
        battery(40, 100, BATTERY_STATUS_CHARGING, BATTERY_PLUGGED_AC);
        assertEquals("Full in 24 min", text(home.tvUseTime));
        battery(40, 100, BATTERY_STATUS_CHARGING, BATTERY_PLUGGED_WIRELESS);
        assertEquals("Full in 24 min", text(home.tvUseTime));
        // A FULL status shows fixed text instead of a time, even while plugged in.
        battery(100, 100, BATTERY_STATUS_FULL, BATTERY_PLUGGED_AC);
        assertEquals("Fully charged", text(home.tvUseTime));
    }

    @Test
    public void entriesOpenTheirPages() {
        MainFragment home = home();
        Activity activity = home.requireActivity();
        // The two arrays are parallel: entry i must open page i.
        int[] entries = {R.id.lnBatteryHealth, R.id.lnChargingRecord, R.id.flMoreTime, R.id.lnPhoneInfo};
        Class<?>[] pages = {BatteryHealthActivity.class, ChargingRecordActivity.class, UsableTimeActivity.class, InformationActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(home.requireView().findViewById(entries[i]));
            // Each call removes the intent it returns, so each loop pass sees only its own click.
            assertEquals(pages[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void freeUserWithAdsOnOpensThePageThroughTheInterstitial() {
        // With ads on and the user unpaid, the entry goes through the interstitial instead of
        // starting the page directly.
        BFYMethod.showAdState = true;
        MainFragment home = home();
        MainActivity activity = (MainActivity) home.requireActivity();
        click(home.requireView().findViewById(R.id.lnBatteryHealth));

        // The ad stand-in has no ad: the error opens the page, and touches wait 200 ms.
        assertTrue(activity.interstitialShowing);
        startNext(activity, BatteryHealthActivity.class);
        idleFor(200);
        // Once the 200 ms have passed, the flag is clear again.
        assertFalse(activity.interstitialShowing);

        // The health page is on top now, so its entry opens nothing.
        click(home.requireView().findViewById(R.id.lnBatteryHealth));
        // null means no start was recorded for the second click.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pagesShowTheirTitleAndGoBack() {
        Class<?>[] pages = {BatteryHealthActivity.class, ChargingRecordActivity.class, InformationActivity.class};
        String[] titles = {"Battery health", "Charging record", "Phone info"};
        for (int i = 0; i < pages.length; i++) {
            // asSubclass turns the Class<?> element into the activity class that start needs, and
            // throws if a page is not an activity.
            Activity page = start(pages[i].asSubclass(Activity.class), null);
            assertEquals(titles[i], text(page.findViewById(R.id.tvPageTitle)));
            click(page, R.id.ivPageBack);
            // The back button finishes the page rather than starting another.
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void usableTimeShowsTheTenTips() {
        UsableTimeActivity page = start(UsableTimeActivity.class, null);
        String[] titles = page.getResources().getStringArray(R.array.battery_tip_title);
        // The tip pager holds ten pages, one for each entry in the tip arrays.
        assertEquals(10, page.viewPager.getAdapter().getCount());
        // Moving to the last page and idling lets the pager create that fragment, so its views
        // exist before they are read.
        page.viewPager.setCurrentItem(9);
        idle();
        // getItem returns the fragment from the adapter's list, the same instance the pager shows.
        BatteryTipsFragment tip = (BatteryTipsFragment) ((FragmentAdapter) page.viewPager.getAdapter()).getItem(9);
        assertEquals(titles[9], text(tip.tvTipTitle));
        assertEquals(page.getResources().getStringArray(R.array.battery_tip_notice)[9], text(tip.tvTipContent));
    }

    @Test
    public void powerSavingAsksForThePermissionThenToasts() {
        // With the permission refused, the first tap shows the permission dialog instead of the
        // save page.
        canWriteSettings(false);
        MainFragment home = home();
        MainActivity activity = (MainActivity) home.requireActivity();
        click(home.tvPowerSaving);
        click(dialog(), R.id.tvOpenPermission);

        // The dialog's button opens the system screen for this permission, and the dialog closes.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertFalse(dialog().isShowing());

        // A second tap, still without the permission, only shows a toast and starts nothing.
        click(home.tvPowerSaving);
        assertEquals("Please allow changing system settings first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void permissionOnAMeizuRomOpensItsSecurityScreen() {
        // Sets the manufacturer and clears RomUtils' cached rom bean, so the next lookup reads the
        // new manufacturer.
        ShadowBuild.setManufacturer("Meizu");
        ReflectionHelpers.setStaticField(RomUtils.class, "bean", null);
        try {
            MainActivity activity = startMain();
            activity.showPermissionDialog();
            click(dialog(), R.id.tvOpenPermission);
            assertEquals("com.meizu.safe.security.SHOW_APPSEC", shadowOf(activity).getNextStartedActivity().getAction());
        } finally {
            // Clears the cache again so later tests do not inherit the changed rom.
            ReflectionHelpers.setStaticField(RomUtils.class, "bean", null);
        }
    }

    @Test
    public void powerSavingWithThePermissionOpensWithTheUsableMinutes() {
        // With the permission granted and the battery discharging, the tap starts
        // PowerSaveActivity directly.
        canWriteSettings(true);
        battery(50, 100, BATTERY_STATUS_DISCHARGING, 0);
        MainFragment home = home();
        click(home.tvPowerSaving);
        Intent intent = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(PowerSaveActivity.class.getName(), intent.getComponent().getClassName());
        // The extra carries the fragment's usableMinutes; -1 would mean the extra is missing.
        assertEquals(home.usableMinutes, intent.getLongExtra("timeValue", -1));
        assertTrue(home.usableMinutes > 0);

        // The interstitial's way in passes them too.
        BFYMethod.showAdState = true;
        // The same check is made on the path through the ad.
        click(home.tvPowerSaving);
        assertEquals(home.usableMinutes, shadowOf(home.requireActivity()).getNextStartedActivity().getLongExtra("timeValue", -1));
    }

    @Test
    public void powerSaveRefreshReplaysTheLastBattery() {
        battery(70, 100, BATTERY_STATUS_DISCHARGING, 0);
        MainFragment home = home();
        // Blanking the percent shows that the value seen after back comes from a replay, not from
        // the first draw.
        home.tvBatteryPercent.setText("");
        // Started on top of the MainActivity from this same test.
        PowerSaveActivity save = start(PowerSaveActivity.class, null);
        click(save, R.id.ivPageBack);
        // Closing the save page makes home show 70 again, from the last battery values.
        assertEquals("70", text(home.tvBatteryPercent));
    }

    @Test
    public void paymentHidesTheProEntriesAndTheBanner() {
        BFYMethod.showAdState = true;
        // With popAd off and ads on, start-up shows the pro pop-up rather than the image ad.
        BFYConfig.otherParams.put("popAd", "off");
        MainFragment home = home();
        assertEquals(View.VISIBLE, home.ivBrush.getVisibility());
        // The early-access entry opens the pro dialog; setting paid before tapping buy makes the
        // payment succeed.
        click(home.tvEarlyAccess);
        PayUtil.paid = true;
        click(dialog(), R.id.tvBuy);

        // All three views are gone right after the one payment.
        assertEquals(View.GONE, home.tvEarlyAccess.getVisibility());
        assertEquals(View.GONE, home.ivBrush.getVisibility());
        assertEquals(View.GONE, home.flBannerAd.getVisibility());
    }

    @Test
    public void brushIsHiddenWithAdsOff() {
        MainFragment home = home();
        // Both pro-only views stay hidden when ads are off, even for an unpaid user.
        assertEquals(View.GONE, home.ivBrush.getVisibility());
        assertEquals(View.GONE, home.tvEarlyAccess.getVisibility());
    }
}
