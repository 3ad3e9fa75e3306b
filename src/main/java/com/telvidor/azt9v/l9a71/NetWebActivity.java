/*
 * Shows a web page inside an AgentWeb view, choosing the address and the title from the launching
 * Intent. The "pageValue" extra selects a fixed page or, for value 3, the caller's own "web_url"
 * and "web_title". A view client and a chrome client drive the progress bar, and pause, resume and
 * destroy are forwarded to AgentWeb's lifecycle.
 */
package com.telvidor.azt9v.l9a71;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.blankj.utilcode.util.AppUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

public class NetWebActivity extends BaseActivity {
    @BindView(R.id.tvPageTitle)
    public TextView tvPageTitle;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.lnWeb)
    public LinearLayout lnWeb;
    public AgentWeb agentWeb;

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing "pageValue" gives -1, which falls to the default case.
        int pageValue = getIntent().getIntExtra("pageValue", -1);
        String webUrl = getIntent().getStringExtra("web_url");
        String webTitle = getIntent().getStringExtra("web_title");
        switch (pageValue) {
            case 1:
                webUrl = "https://h5.appvendor.example/privacy/service-protocol.html";
                tvPageTitle.setText(R.string.terms_of_use);
                break;
            case 2:
                // The statistical app id is appended to the privacy address, so the page is
                // specific to this app.
                webUrl = "https://h5-cn.appvendor.example/privacy/index-cn.html?appId=" + BFYConfig.getStaticticalAppid();
                tvPageTitle.setText(R.string.privacy_policy);
                break;
            // Only this case uses the caller's "web_url" and "web_title"; every other case
            // replaces or blanks the URL.
            case 3:
                Log.i("web_url", "initView: " + webUrl);
                tvPageTitle.setText(webTitle);
                break;
            case 4:
                webUrl = "https://game.hdbaichuan.cn/show.htm?app_key=YOUR_APP_KEY";
                tvPageTitle.setText(AppUtils.getAppName());
                break;
            default:
                // Unknown values load an empty URL and leave the title as it is in the layout.
                webUrl = "";
                break;
        }
        // The webChromeClient and webViewClient fields are instance initializers, so they already
        // exist when initData passes them here. STRICT_CHECK, the ASK mode for other pages and
        // interceptUnkownUrl control how AgentWeb treats links that leave the page.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(
                        lnWeb,
                        new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(webUrl);
    }

    @OnClick(R.id.ivPageBack)
    public void onClick() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // agentWeb is created in initData, so these lifecycle calls assume initData has already
        // run.
        agentWeb.getWebLifeCycle().onDestroy();
    }

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(webView, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        // 加载完成
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (handler != null)
                handler.cancel();
        }
    };
    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
            }
        }
    };

    @Override
    public void onPause() {
        // The web view is paused before the activity's own onPause and resumed before its own
        // onResume.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }
}
