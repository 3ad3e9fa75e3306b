/*
 * Base class for the Robolectric tests of the app. Before each test it resets the static switches
 * of the update, ad and payment libraries and clears preferences. After each test it closes every
 * activity it started. Subclasses start pages through start, startMain or startNext, which record
 * their controllers for teardown. They drive the UI with click, battery and the idle helpers,
 * which run the main looper so that posted work lands before assertions.
 */
package com.telvidor.azt9v.l9a71;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.blankj.utilcode.util.SPUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts pages as Android does, with the stand-ins' default answers (no update, ads off, unpaid)
 * and fresh preferences, and closes them after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Holds every controller created through start, and closeActivities walks this list. A page
     * built another way must be added here by hand to be closed.
     */
    public final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void resetStandIns() {
        // These static fields outlive a single test, so each one is put back: no update dialog, no
        // active window, ads off, no remote params, unpaid and no ad. A test that needs other
        // values sets them after this method has run.
        BFYMethod.updateType = Enum.ShowUpdateType.ShowUpdateTypeNone;
        BFYMethod.activeWindowType = Enum.ShowActiveWindowType.ShowActiveWindowTypeNone;
        BFYMethod.showAdState = false;
        BFYConfig.otherParams.clear();
        PayUtil.paid = false;
        BFYAdMethod.hasAd = false;
        // utilcodex keeps its preferences across Robolectric's per-test applications.
        SPUtils.getInstance().clear();
    }

    @After
    public void closeActivities() throws InterruptedException {
        for (ActivityController<?> controller : controllers) {
            controller.close();
        }
        // PowerSaveActivity's progress thread stops with the page; its last post must land in
        // this test's looper, not the next one's.
        Thread.sleep(100);
    }

    public <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start, resume and visible, and idle then
        // drains whatever those steps posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    public MainActivity startMain() {
        return start(MainActivity.class, null);
    }

    /** Starts the activity that the given one started last, with its intent. */
    public <T extends Activity> T startNext(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns. With nothing started it returns
        // null, and the next line then throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checking the class before starting keeps a wrong navigation from launching the requested
        // page anyway.
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** A tap; ButterKnife's debounce takes the next one only after the main looper has run. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    public static void battery(int level, int scale, int status, int plugged) {
        // The broadcast is sticky, so a receiver registered later still gets the latest values.
        // Level over scale gives the fraction, for example 60 over 100.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale)
                .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        idle();
    }

    public static void idle() {
        // Runs only the tasks that are due now; delayed posts need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        // Advances the looper clock by millis and runs every task that falls due. For example,
        // idleFor(4000) lets a four-second countdown reach onFinish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void canWriteSettings(boolean canWrite) {
        Application app = RuntimeEnvironment.getApplication();
        // Grants or refuses the write-settings app-op for this app's uid and package; MODE_ERRORED
        // is the refused state.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), canWrite ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    public static int setting(String name) {
        // Returns -1 for a setting that was never written, so tests can tell an unset value from
        // 0.
        return Settings.System.getInt(RuntimeEnvironment.getApplication().getContentResolver(), name, -1);
    }

    public static Dialog dialog() {
        // Returns the latest dialog created, whether or not it is still showing, or null when none
        // was made.
        return ShadowDialog.getLatestDialog();
    }
}
