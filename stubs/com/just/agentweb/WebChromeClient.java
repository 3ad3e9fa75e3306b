package com.just.agentweb;

/** Stand-in for AgentWeb's WebChromeClient, which no registry serves: the platform client. */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
