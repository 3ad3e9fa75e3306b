package com.bfy.adlibrary.util;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Plain stand-in for the maker's ad SDK (not used here): values the app keeps in its default preferences, and today's date. */
public class BFYAdUtil {
    public static String getValue(Context context, String key) {
        return SPUtils.getInstance().getString(key, "");
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
