/*
 * Drives the settings tab and the web, precautions and sleep-time screens through Robolectric,
 * then checks what each screen shows or stores. Each test starts activities and clicks views by id
 * through helpers inherited from AppTest, then reads the public view fields of the started
 * activities directly. The web tests reach the page's WebView as the first child of lnWeb. Through
 * Robolectric's ShadowWebView they read its loaded URL, its clients and its lifecycle calls. The
 * sleep-time tests set the write-settings permission before starting the activity and read
 * SCREEN_OFF_TIMEOUT back afterwards.
 */
package com.telvidor.azt9v.l9a71;

import static android.provider.Settings.System.SCREEN_OFF_TIMEOUT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowInsetsController;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvidor.azt9v.l9a71.adapter.SleepTimeAdapter;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

/** The settings tab: terms, privacy policy, precautions and the screen sleep time. */
public class SettingsTabTest extends AppTest {
    /**
     * webPageValuesPickTheUrl also passes null here, to check what the page loads when it gets no
     * intent extras.
     */
    public NetWebActivity web(Intent intent) {
        return start(NetWebActivity.class, intent);
    }

    /**
     * Throws ClassCastException if the first child of lnWeb is not a WebView, so every web check
     * relies on the page putting its WebView first in that container.
     */
    public static ShadowWebView shadowWeb(NetWebActivity web) {
        return shadowOf((WebView) web.lnWeb.getChildAt(0));
    }

    @Test
    public void termsAndPrivacyOpenTheirPagesAndHideTheTag() {
        MainActivity main = startMain();
        click(main, R.id.flSettingTab);
        // The tag must be visible while neither page has been seen yet, so the later GONE checks
        // prove that opening the pages hid it.
        assertEquals(View.VISIBLE, main.viewTag.getVisibility());

        click(main, R.id.tvTermsOfUse);
        NetWebActivity terms = startNext(main, NetWebActivity.class);
        assertEquals("Terms of use", terms.tvPageTitle.getText().toString());
        // The URL comes from the shadow's record of the last loadUrl call, so this checks what the
        // page asked to load, with no network involved.
        assertEquals("https://h5.appvendor.example/privacy/service-protocol.html", shadowWeb(terms).getLastLoadedUrl());

        click(main, R.id.tvPrivacyPolicy);
        NetWebActivity privacy = startNext(main, NetWebActivity.class);
        assertEquals("Privacy policy", privacy.tvPageTitle.getText().toString());
        assertEquals("https://h5-cn.appvendor.example/privacy/index-cn.html?appId=YOUR_BFY_APP_ID", shadowWeb(privacy).getLastLoadedUrl());

        // Seen once, the tag stays hidden, on this launch and the next.
        main.onResume();
        // onResume is called directly, without a full lifecycle pass, so that the main activity
        // refreshes the tag; the assertion expects that refresh to hide it.
        assertEquals(View.GONE, main.viewTag.getVisibility());
        // A second, fresh MainActivity also hides the tag, so the seen state is kept outside the
        // first activity's fields.
        assertEquals(View.GONE, startMain().viewTag.getVisibility());
    }

    @Test
    public void webPageValuesPickTheUrl() {
        // pageValue 3 takes both the URL and the title from the web_url and web_title extras.
        NetWebActivity own = web(new Intent().putExtra("pageValue", 3).putExtra("web_url", "https://example.org/a").putExtra("web_title", "A"));
        assertEquals("A", own.tvPageTitle.getText().toString());
        assertEquals("https://example.org/a", shadowWeb(own).getLastLoadedUrl());
        // pageValue 4 needs no extras: the page supplies a fixed URL and the title Battery Saver.
        NetWebActivity game = web(new Intent().putExtra("pageValue", 4));
        assertEquals("https://game.hdbaichuan.cn/show.htm?app_key=YOUR_APP_KEY", shadowWeb(game).getLastLoadedUrl());
        assertEquals("Battery Saver", game.tvPageTitle.getText().toString());
        // Even with no intent the page must make a load call, and the test expects that call with
        // an empty URL.
        assertEquals("", shadowWeb(web(null)).getLastLoadedUrl());
    }

    @Test
    public void webPageFollowsProgressCancelsSslErrorsAndLivesWithTheActivity() {
        // setup takes the activity through create, start and resume, and keeping the controller
        // lets the test drive pause, stop and destroy by hand.
        ActivityController<NetWebActivity> controller = org.robolectric.Robolectric.buildActivity(NetWebActivity.class,
                new Intent().putExtra("pageValue", 1)).setup();
        controllers.add(controller);
        NetWebActivity web = controller.get();
        WebView webView = (WebView) web.lnWeb.getChildAt(0);
        ShadowWebView shadow = shadowOf(webView);

        // The clients the page installed are taken from the shadow and called directly, so no page
        // really loads, and start, progress and finish must each drive progressBar as asserted.
        shadow.getWebViewClient().onPageStarted(webView, "u", null);
        assertEquals(View.VISIBLE, web.progressBar.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, web.progressBar.getProgress());
        shadow.getWebViewClient().onPageFinished(webView, "u");
        assertEquals(View.GONE, web.progressBar.getVisibility());
        // SslErrorHandler has no public constructor, so Shadow builds one; passing a null SslError
        // means the client has to cancel without reading the error.
        SslErrorHandler handler = Shadow.newInstanceOf(SslErrorHandler.class);
        shadow.getWebViewClient().onReceivedSslError(webView, handler, null);
        assertTrue(shadowOf(handler).wasCancelCalled());

        // The activity must forward pause, resume and destroy to its WebView, and the shadow
        // records each call.
        controller.pause();
        assertTrue(shadow.wasOnPauseCalled());
        controller.resume();
        assertTrue(shadow.wasOnResumeCalled());
        controller.pause().stop().destroy();
        assertTrue(shadow.wasDestroyCalled());
    }

    @Test
    public void precautionsOpenWithADarkStatusBarAndGoBack() {
        MainActivity main = startMain();
        click(main, R.id.tvPrecautions);
        PrecautionsActivity precautions = startNext(main, PrecautionsActivity.class);
        // Window.getInsetsController exists only from API 30, so this check needs the tests to run
        // at that SDK level or above.
        int appearance = precautions.getWindow().getInsetsController().getSystemBarsAppearance();
        // APPEARANCE_LIGHT_STATUS_BARS asks for dark status bar icons over a light bar, which is
        // the dark status bar the test name means.
        assertTrue((appearance & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0);
        click(precautions, R.id.ivPageBack);
        // isFinishing turns true as soon as finish is called, before any destroy.
        assertTrue(precautions.isFinishing());
    }

    @Test
    public void sleepTimeSetsTheScreenOffTimeout() {
        // The permission is set before startMain, and sleepTimeWithoutThePermissionAsksForIt shows
        // that the same click only asks for it when the permission is missing.
        canWriteSettings(true);
        MainActivity main = startMain();
        click(main, R.id.flSettingTab);
        RecyclerView list = main.settingFragment.rvSleepTime;
        SleepTimeAdapter adapter = (SleepTimeAdapter) list.getAdapter();
        assertEquals(7, adapter.getItemCount());
        // Creating and binding a holder by hand at position 6, the last of the 7 rows, checks that
        // row without depending on which rows the layout manager has laid out.
        SleepTimeAdapter.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 6);
        assertEquals("30 minutes", row.tvSleepTime.getText().toString());
        assertEquals(View.GONE, row.viewDiv.getVisibility());
        // Row 0 keeps its divider while the last row hides it, so the divider separates rows and
        // is left off the end.
        assertEquals(View.VISIBLE, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.viewDiv).getVisibility());

        click(list.getLayoutManager().findViewByPosition(2).findViewById(R.id.tvSleepTime));
        // Row 2 must store 60000 ms, one minute, as the screen-off timeout.
        assertEquals(60000, setting(SCREEN_OFF_TIMEOUT));
    }

    @Test
    public void sleepTimeWithoutThePermissionAsksForIt() {
        canWriteSettings(false);
        MainActivity main = startMain();
        click(main, R.id.flSettingTab);
        RecyclerView list = main.settingFragment.rvSleepTime;
        click(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvSleepTime));
        assertTrue(dialog().isShowing());
        // The timeout must still read -1, so without the permission the click only asks and writes
        // nothing.
        assertEquals(-1, setting(SCREEN_OFF_TIMEOUT));
    }
}
