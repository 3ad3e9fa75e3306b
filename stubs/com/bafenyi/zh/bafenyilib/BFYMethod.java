package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.bafenyi.zh.bafenyilib.util.Enum.ShowActiveWindowType;
import com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType;

/**
 * Plain stand-in for the maker's SDK (not used here). It answers as its service would with no
 * network: no update, no score or share window, ads off. The static fields are those answers; a
 * test's own call sets them.
 */
public class BFYMethod {
    public interface UpdateCallback {
        void onResult(ShowUpdateType type);
    }

    public interface ActiveWindowCallback {
        void onResult(ShowActiveWindowType type);
    }

    public static ShowUpdateType updateType = ShowUpdateType.ShowUpdateTypeNone;
    public static ShowActiveWindowType activeWindowType = ShowActiveWindowType.ShowActiveWindowTypeNone;
    public static boolean showAdState;

    public static void getUpdateType(boolean checkUpdate, boolean showLog, UpdateCallback callback) {
        callback.onResult(updateType);
    }

    public static boolean isShowAdState() {
        return showAdState;
    }

    public static void showScoreOrShare(Activity activity, Object config, ActiveWindowCallback callback) {
        callback.onResult(activeWindowType);
    }

    /** Opens the app's page in a store, where one is installed. */
    public static void score(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Shares the app's store link. */
    public static void share(Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(send, null));
    }
}
