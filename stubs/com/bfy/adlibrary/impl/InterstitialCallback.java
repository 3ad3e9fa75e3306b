package com.bfy.adlibrary.impl;

/** Plain stand-in for the maker's ad SDK (not used here): what an interstitial answers. */
public interface InterstitialCallback {
    void onInterstitialSuccess();

    void onInterstitialClose();

    void onInterstitialError(int code, String message);
}
