package com.just.agentweb;

/** Stand-in for AgentWeb's WebViewClient, which no registry serves: the platform client. */
public class WebViewClient extends android.webkit.WebViewClient {
}
