package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Stand-in for AgentWeb, which no registry serves: builds a WebView in the given parent with the
 * given clients and loads the URL. The security type and the other-page setting are taken and not
 * acted on.
 */
public class AgentWeb {
    public enum SecurityType { STRICT_CHECK }

    public final WebView webView;
    public final WebLifeCycle webLifeCycle;

    public AgentWeb(WebView webView) {
        this.webView = webView;
        this.webLifeCycle = new WebLifeCycle(webView);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public static class Builder {
        public final Activity activity;
        public ViewGroup parent;
        public ViewGroup.LayoutParams layoutParams;
        public WebViewClient webViewClient;
        public WebChromeClient webChromeClient;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** No progress indicator of its own; the page shows its own. */
        public Builder closeIndicator() {
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public Builder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        /**
         * The security type, the other-page way and unknown-URL interception are all ignored here,
         * while AgentWeb itself acts on each of them.
         */
        public Builder setSecurityType(SecurityType securityType) {
            return this;
        }

        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public Builder interceptUnkownUrl() {
            return this;
        }

        public AgentWeb createAgentWeb() {
            WebView webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(webViewClient);
            webView.setWebChromeClient(webChromeClient);
            // The WebView goes straight into the parent, whereas AgentWeb puts a layout of its own
            // between the two.
            parent.addView(webView, layoutParams);
            return new AgentWeb(webView);
        }
    }

    /** Pauses, resumes and destroys the WebView with the activity. */
    public static class WebLifeCycle {
        public final WebView webView;

        public WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        /**
         * Only this WebView is paused here, while AgentWeb also pauses all WebViews' timers.
         */
        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    }
}
