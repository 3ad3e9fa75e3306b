/*
 * Exposes ColorfulRingProgressView's percent and colour through simpler setters; setProgColor
 * takes a colour resource id and resolves it against the view's context.
 */
package com.telvidor.azt9v.l9a71.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.timqi.sectorprogressview.ColorfulRingProgressView;

/** The home page's battery ring: the percent as an arc in the band's colour. */
public class CircularProgressView extends ColorfulRingProgressView {
    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        setPercent(progress);
    }

    public void setProgColor(int colorRes) {
        // The parent's colour field is replaced directly, so invalidate is needed to redraw with
        // it.
        color = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }
}
