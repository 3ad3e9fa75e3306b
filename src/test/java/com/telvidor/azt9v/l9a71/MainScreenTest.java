/*
 * Robolectric tests of MainActivity's own behaviour. Each test sets the update type, active-window
 * type, ad switch, remote params or paid flag before startMain. It then takes the latest dialog
 * through dialog() and clicks its buttons by id. A test may start MainActivity more than once, and
 * the latest dialog then belongs to the newest start.
 */
package com.telvidor.azt9v.l9a71;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.bfy.adlibrary.util.BFYAdUtil;
import com.blankj.utilcode.util.SPUtils;
import power.saver.app.core.util.ProUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** MainActivity's own jobs: start-up dialogs, the Pro purchase, tabs, exit and the first launch. */
public class MainScreenTest extends AppTest {
    /**
     * Reads the text of a dialog view by id; the cast throws if that view is not a TextView.
     */
    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void forcedUpdateCannotBeClosed() {
        BFYMethod.updateType = Enum.ShowUpdateType.ShowUpdateTypeForceUpdate;
        MainActivity main = startMain();
        Dialog update = dialog();
        // The close icon is INVISIBLE rather than GONE, so it still takes up its space in the
        // layout.
        assertEquals(View.INVISIBLE, update.findViewById(R.id.ivDismiss).getVisibility());
        // Back, the outer area and the update button are all tried in turn, and none of them
        // closes a forced update.
        update.onBackPressed();
        // The dismiss icon's grandparent is the area around the dialog content, so clicking it
        // acts as the outside touch.
        click((View) update.findViewById(R.id.ivDismiss).getParent().getParent());
        click(update, R.id.tvUpdate);
        assertTrue(update.isShowing());
        // The update button opens the store page for the app's own package.
        assertEquals("market://details?id=com.telvidor.azt9v.l9a71", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void optionalUpdateClosesByBackOutsideTouchOrButton() {
        BFYMethod.updateType = Enum.ShowUpdateType.ShowUpdateTypeNormalUpdate;
        startMain();
        Dialog update = dialog();
        assertEquals(View.VISIBLE, update.findViewById(R.id.ivDismiss).getVisibility());
        // Each way of closing gets a fresh start, because a closed dialog cannot be reused for the
        // next check.
        update.onBackPressed();
        assertFalse(update.isShowing());

        startMain();
        update = dialog();
        click((View) update.findViewById(R.id.ivDismiss).getParent().getParent());
        assertFalse(update.isShowing());

        startMain();
        // The update button also closes an optional update, unlike a forced one.
        click(dialog(), R.id.tvUpdate);
        assertFalse(dialog().isShowing());
    }

    @Test
    public void imageAdCountsDownThenClosesIntoThePopUpOncePerDay() {
        BFYMethod.showAdState = true;
        MainActivity main = startMain();
        Dialog ad = dialog();
        // The ad image already has a drawable right after start.
        assertNotNull(((ImageView) ad.findViewById(R.id.ivInsertAd)).getDrawable());
        // Right after start, the label shows a whole second from 1 to 4, in line with the
        // rounded-up countdown.
        assertTrue(text(ad, R.id.tvCountDown).matches("[1-4]"));
        assertEquals(View.GONE, ad.findViewById(R.id.ivClose).getVisibility());
        // Showing the ad stores today's date under bfy_current_date, which is the once-per-day
        // mark.
        assertEquals(BFYAdUtil.getCurrentTime(), BFYAdUtil.getValue(main, "bfy_current_date"));

        // Four seconds of looper time end the countdown and reveal the close button.
        idleFor(4000);
        assertEquals(View.VISIBLE, ad.findViewById(R.id.ivClose).getVisibility());
        click(ad, R.id.ivClose);
        assertFalse(ad.isShowing());
        // Closing the ad leads to the pro pop-up with the default price of 2.
        assertEquals("Pro for 2 yuan", text(dialog(), R.id.tvPrice));

        // Shown today already: the pop-up comes instead.
        ShadowDialog.reset();
        startMain();
        // The date mark from the first start is still in preferences, so the second start goes
        // straight to the pop-up.
        assertNotNull(dialog().findViewById(R.id.tvPrice));
    }

    @Test
    public void tappingTheAdImageClosesItIntoThePopUp() {
        BFYMethod.showAdState = true;
        MainActivity main = startMain();
        Dialog ad = dialog();
        // Tapping the image closes the ad just as the close button does, with the same pop-up
        // afterwards.
        click(ad, R.id.ivInsertAd);
        assertFalse(ad.isShowing());
        assertNotNull(dialog().findViewById(R.id.tvPrice));
    }

    @Test
    public void popAdOffShowsThePopUpInsteadOfTheImage() {
        BFYMethod.showAdState = true;
        BFYConfig.otherParams.put("popAd", "off");
        // The remote price, 6 here, flows into the shown text.
        BFYConfig.otherParams.put("money", "6");
        startMain();
        assertEquals("Pro for 6 yuan", text(dialog(), R.id.tvPrice));
    }

    @Test
    public void popUpBuysThroughBillingWhichAnswersUnpaid() {
        BFYMethod.showAdState = true;
        BFYConfig.otherParams.put("popAd", "off");
        startMain();
        Dialog pro = dialog();
        click(pro, R.id.tvBuy);
        // When billing answers unpaid, the dialog stays open and the paid flag stays off.
        assertTrue(pro.isShowing());
        assertFalse(ProUtil.isPro());

        // With paid set, the same button closes the dialog and stores isPro as true.
        PayUtil.paid = true;
        click(pro, R.id.tvBuy);
        assertFalse(pro.isShowing());
        assertTrue(ProUtil.isPro());
    }

    @Test
    public void paidPendingOrderMakesProWithNoPopUpOrInterstitial() {
        BFYMethod.showAdState = true;
        // A paid answer at start makes the user pro before any dialog is shown.
        PayUtil.paid = true;
        MainActivity main = startMain();
        assertTrue(ProUtil.isPro());
        // No dialog was created at all, not merely closed.
        assertNull(dialog());
        click(main, R.id.flModeTab);
        assertEquals(1, main.viewPager.getCurrentItem());
        // A pro user switches to the mode tab without the interstitial.
        assertFalse(main.interstitialShowing);
    }

    @Test
    public void tabsSwitchPagesAndStyleTheSelectedTab() {
        MainActivity main = startMain();
        // The selected tab's text turns purple, and the text of the other tabs uses tv_333.
        int purple = ContextCompat.getColor(main, R.color.tv_7B59FF);
        click(main, R.id.flSettingTab);
        assertEquals(2, main.viewPager.getCurrentItem());
        assertEquals(purple, main.tvSettingTab.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(main, R.color.tv_333), main.tvMainTab.getCurrentTextColor());

        // The active window is set before going back to the first tab, and that click then brings
        // up the score dialog.
        BFYMethod.activeWindowType = Enum.ShowActiveWindowType.ShowActiveWindowTypeScore;
        click(main, R.id.flMainTab);
        assertEquals(0, main.viewPager.getCurrentItem());
        assertEquals(purple, main.tvMainTab.getCurrentTextColor());
        // Its complaint button closes the dialog and opens the store page.
        click(dialog(), R.id.tvComplaints);
        assertFalse(dialog().isShowing());
        assertEquals("market://details?id=com.telvidor.azt9v.l9a71", shadowOf(main).getNextStartedActivity().getDataString());

        // The share window's button starts a chooser.
        BFYMethod.activeWindowType = Enum.ShowActiveWindowType.ShowActiveWindowTypeShare;
        click(main, R.id.flMainTab);
        click(dialog(), R.id.tvShare);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void modeTabGoesThroughTheInterstitialForAFreeUser() {
        BFYMethod.showAdState = true;
        BFYConfig.otherParams.put("popAd", "off");
        MainActivity main = startMain();
        click(main, R.id.flModeTab);
        // The ad stand-in has no ad; the error switches the tab.
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(ContextCompat.getColor(main, R.color.tv_7B59FF), main.tvModeTab.getCurrentTextColor());
    }

    @Test
    public void backTwiceWithinASecondExits() {
        MainActivity main = startMain();
        // The first back only shows a toast; a second back within the window finishes the
        // activity.
        main.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void firstLaunchStoresTheSnapshotOnce() {
        startMain();
        // The empty default means a missing snapshot fails the contains check.
        String snapshot = SPUtils.getInstance().getString("createMode", "");
        assertTrue(snapshot.contains("\"screenOffTimeout\""));
        // First launch also stores create mode, value 1, as the current mode.
        assertEquals(1, SPUtils.getInstance().getInt("powerMode", 0));

        // Changing powerMode before the second start shows that a later launch neither saves the
        // snapshot again nor resets the mode.
        SPUtils.getInstance().put("powerMode", 3);
        startMain();
        assertEquals(snapshot, SPUtils.getInstance().getString("createMode", ""));
        assertEquals(3, SPUtils.getInstance().getInt("powerMode", 0));
    }
}
