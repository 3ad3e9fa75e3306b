/*
 * Starts the app on its home tab with a battery state fed in beforehand, checks the tab labels and
 * the battery text, then draws the window into a PNG. The battery is set before startMain so that
 * the first display already shows 60. NATIVE graphics mode makes Robolectric draw real pixels into
 * the bitmap.
 */
package com.telvidor.azt9v.l9a71;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.view.View;

import com.telvidor.azt9v.l9a71.app.MyApplication;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as Android does, MyApplication then MainActivity, and writes the screen to target/screen.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {
    @Test
    public void opensTheHomeTabWithItsThreeTabs() throws Exception {
        // The application object must already be MyApplication, so the manifest's application
        // class is in use before any activity starts.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // Level 60 on a scale of 100 gives the "60" checked below.
        battery(60, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        MainActivity activity = startMain();

        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals("Home", activity.tvMainTab.getText().toString());
        assertEquals("Modes", activity.tvModeTab.getText().toString());
        assertEquals("Settings", activity.tvSettingTab.getText().toString());
        assertEquals("Battery Saver", activity.mainFragment.tvPageTitle.getText().toString());
        assertEquals("60", activity.mainFragment.tvBatteryPercent.getText().toString());
        // Only the prefix is checked, so the computed time itself is not pinned.
        assertTrue(activity.mainFragment.tvUseTime.getText().toString().startsWith("Usable for"));

        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws on a zero width or height, so the decor view must already be
        // laid out at this point.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream fails if the target directory is missing; PNG is lossless, so the
        // quality value of 100 has no effect, and try-with-resources closes the stream.
        try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
