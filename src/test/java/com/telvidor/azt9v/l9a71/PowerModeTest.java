/*
 * Robolectric tests for the settings the app writes. They preset system settings and Bluetooth,
 * then start PowerSaveActivity, PowerSuccessActivity or MainActivity's mode tab. They read back
 * the settings provider, the Bluetooth adapter and the stored powerMode. Long standby is mode 3,
 * whose values assertSaving checks. PowerSaveActivity's background thread is waited for with real
 * sleeps between looper runs.
 */
package com.telvidor.azt9v.l9a71;

import static android.provider.Settings.System.ACCELEROMETER_ROTATION;
import static android.provider.Settings.System.HAPTIC_FEEDBACK_ENABLED;
import static android.provider.Settings.System.SCREEN_BRIGHTNESS;
import static android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE;
import static android.provider.Settings.System.SCREEN_OFF_TIMEOUT;
import static android.provider.Settings.System.SOUND_EFFECTS_ENABLED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.telvidor.azt9v.l9a71.fragment.PowerModeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** One-tap saving, the mode tab and the modes PowerSuccessActivity applies. */
public class PowerModeTest extends AppTest {
    /**
     * Writes a system setting directly to the test's settings provider.
     */
    public static void put(String name, int value) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.System.putInt(resolver, name, value);
    }

    /**
     * Checks the one-tap saving result: brightness and timeout as given, manual brightness mode,
     * and rotation, touch sounds, haptic feedback and Bluetooth all off.
     */
    public static void assertSaving(int brightness, int timeout) {
        assertEquals(brightness, setting(SCREEN_BRIGHTNESS));
        // 0 is the manual brightness mode.
        assertEquals(0, setting(SCREEN_BRIGHTNESS_MODE));
        assertEquals(timeout, setting(SCREEN_OFF_TIMEOUT));
        assertEquals(0, setting(ACCELEROMETER_ROTATION));
        assertEquals(0, setting(SOUND_EFFECTS_ENABLED));
        assertEquals(0, setting(HAPTIC_FEEDBACK_ENABLED));
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
    }

    @Test
    public void powerSavingRunsEveryStepThenShowsTheResult() throws InterruptedException {
        // Bluetooth is turned on first, so turning it off is work the run must do.
        BluetoothAdapter.getDefaultAdapter().enable();
        put(SCREEN_BRIGHTNESS, 200);
        // timeValue 30 stands for the usable minutes that home passes in.
        PowerSaveActivity save = start(PowerSaveActivity.class, new Intent().putExtra("timeValue", 30L));
        // Back is ignored while the steps are still running.
        save.onBackPressed();
        assertFalse(save.isFinishing());

        // The steps run on a background thread, so the test waits in real time. It makes up to 600
        // passes of 50 ms, 30 s in all, and idles on each pass so the thread's posts run, until
        // the result panel shows.
        for (int i = 0; i < 600 && save.clResult.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            idle();
        }
        // A last wait and idle catch posts that land after the panel appears.
        Thread.sleep(200);
        idle();
        // The progress ends at exactly 100.
        assertEquals(100f, save.progressView.getPercent(), 0);
        assertEquals(View.GONE, save.clAdjust.getVisibility());
        // The swipe-back gesture is enabled once the run is done.
        assertTrue(save.getSwipeBackLayout().enableGesture);
        // Brightness 200 becomes 76 and the timeout 15000 ms, the same values as mode 3 in
        // presetModesApplyTheirSettings.
        assertSaving(76, 15000);
        // Saving records mode 3 as the current mode.
        assertEquals(3, SPUtils.getInstance().getInt("powerMode", 0));
        // Once the run is done, back finishes the page.
        save.onBackPressed();
        assertTrue(save.isFinishing());
    }

    @Test
    public void leavingEarlyAppliesEveryStepAtOnce() throws InterruptedException {
        // A reading of 1000 lies outside 0 to 255.
        put(SCREEN_BRIGHTNESS, 1000);
        // Built by hand so it can be paused and stopped before the steps finish; it is added to
        // controllers so teardown still closes it.
        ActivityController<PowerSaveActivity> controller = Robolectric.buildActivity(PowerSaveActivity.class).setup();
        controllers.add(controller);
        controller.pause().stop();
        PowerSaveActivity save = controller.get();

        // A reading above 255 takes the wider range's level.
        assertSaving(1200, 15000);
        // Leaving early still shows the result panel.
        assertEquals(View.VISIBLE, save.clResult.getVisibility());
        assertTrue(save.isStopped());
        assertEquals(3, SPUtils.getInstance().getInt("powerMode", 0));

        // A step the thread posts after leaving finds the page closed and does nothing.
        controller.destroy();
        // Gives the thread time to post once more, then runs that post against the destroyed page;
        // the test passes as long as nothing throws.
        Thread.sleep(100);
        idle();
    }

    @Test
    public void resultButtonsOpenTheirPages() {
        // Started with no intent, so the result buttons are tested without the extras of a run.
        PowerSaveActivity save = start(PowerSaveActivity.class, null);
        int[] buttons = {R.id.tvCheckNow, R.id.tvSeeNow, R.id.tvDetailInfo};
        Class<?>[] pages = {BatteryHealthActivity.class, ChargingRecordActivity.class, InformationActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(save, buttons[i]);
            assertEquals(pages[i].getName(), shadowOf(save).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void modeTabMarksTheStoredModeAndAppliesTheChosenOne() {
        canWriteSettings(true);
        MainActivity main = startMain();
        // Ads are off by default, so the mode tab opens without an interstitial.
        click(main, R.id.flModeTab);
        assertEquals(1, main.viewPager.getCurrentItem());
        PowerModeFragment modes = main.powerModeFragment;
        // First launch stores create mode.
        assertTrue(modes.modeViews.get(0).isSelected());

        click(modes.modeViews.get(3));
        // peek leaves the intent in the queue so that startNext can take it below.
        Intent intent = shadowOf(main).peekNextStartedActivity();
        // Views are indexed from 0 and modes from 1, so view 3 sends mode 4 and view 0 stands for
        // create mode 1.
        assertEquals(4, intent.getIntExtra("currentMode", 0));
        PowerSuccessActivity success = startNext(main, PowerSuccessActivity.class);
        // The title and settings are read only after 300 ms of looper time.
        idleFor(300);
        assertEquals("Sleep mode opened", success.tvMode.getText().toString());
        // The selection moves on the fragment, which stays alive under the success page.
        assertTrue(modes.modeViews.get(3).isSelected());
        assertFalse(modes.modeViews.get(0).isSelected());

        click(success, R.id.tvKnow);
        assertTrue(success.isFinishing());
        // Delivers the success page's result intent to MainActivity, which then returns to tab 0.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(success).getResultIntent());
        idle();
        assertEquals(0, main.viewPager.getCurrentItem());
    }

    @Test
    public void modeTabWithoutThePermissionAsksForIt() {
        canWriteSettings(false);
        MainActivity main = startMain();
        // Clicking mode 2 without the permission shows the dialog and starts nothing.
        click(main.powerModeFragment.modeViews.get(1));
        assertTrue(dialog().isShowing());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void presetModesApplyTheirSettings() {
        // Each row is mode, brightness, timeout in ms and rotation: smart mode 2 keeps rotation
        // on, while long standby 3 and sleep 4 turn it off.
        int[][] modes = {{2, 127, 30000, 1}, {3, 76, 15000, 0}, {4, 12, 30000, 0}};
        String[] names = {"Smart mode opened", "Long standby mode opened", "Sleep mode opened"};
        for (int i = 0; i < modes.length; i++) {
            // Bluetooth is turned on again each round, so every mode must turn it off itself.
            BluetoothAdapter.getDefaultAdapter().enable();
            PowerSuccessActivity success = start(PowerSuccessActivity.class, new Intent().putExtra("currentMode", modes[i][0]));
            idleFor(300);
            assertEquals(names[i], success.tvMode.getText().toString());
            assertEquals(modes[i][1], setting(SCREEN_BRIGHTNESS));
            assertEquals(modes[i][2], setting(SCREEN_OFF_TIMEOUT));
            assertEquals(modes[i][3], setting(ACCELEROMETER_ROTATION));
            assertEquals(0, setting(HAPTIC_FEEDBACK_ENABLED));
            assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
            // Each applied mode is stored as powerMode.
            assertEquals(modes[i][0], SPUtils.getInstance().getInt("powerMode", 0));
        }
        // Back reports that the home tab is not wanted.
        PowerSuccessActivity success = start(PowerSuccessActivity.class, new Intent().putExtra("currentMode", 2));
        success.onBackPressed();
        // The default of true means the assertion fails if the extra is missing.
        assertFalse(shadowOf(success).getResultIntent().getBooleanExtra("isSwitchMain", true));
    }

    @Test
    public void createModeRestoresTheFirstLaunchSettings() {
        // The values set before first launch form the snapshot.
        put(SCREEN_BRIGHTNESS, 100);
        put(SCREEN_OFF_TIMEOUT, 3600000);
        put(HAPTIC_FEEDBACK_ENABLED, 1);
        BluetoothAdapter.getDefaultAdapter().enable();
        startMain();
        // These are changed after launch, so restoring has to bring back the first values.
        put(SCREEN_BRIGHTNESS, 12);
        put(HAPTIC_FEEDBACK_ENABLED, 0);
        BluetoothAdapter.getDefaultAdapter().disable();

        // Mode 1 is create mode.
        start(PowerSuccessActivity.class, new Intent().putExtra("currentMode", 1));
        idleFor(300);
        assertEquals(100, setting(SCREEN_BRIGHTNESS));
        // Saved capped at 30 minutes.
        assertEquals(1800000, setting(SCREEN_OFF_TIMEOUT));
        assertEquals(1, setting(HAPTIC_FEEDBACK_ENABLED));
        // Bluetooth, which was on at first launch, is switched back on.
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertEquals(1, SPUtils.getInstance().getInt("powerMode", 0));
    }
}
