package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for SwipeBackLayout, which no registry serves: wraps an activity's content; while the
 * gesture is on, a drag from the left edge slides the content along, and a release past a third of
 * the width finishes the activity.
 */
public class SwipeBackLayout extends FrameLayout {
    public final Activity activity;
    public boolean enableGesture = true;
    public boolean fromEdge;
    public float downX;

    public SwipeBackLayout(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /** Moves the activity's content view into this layout. */
    public void attachToActivity() {
        // This takes the content view's first child, while the library's attachToActivity moves
        // the decor view's child instead.
        ViewGroup content = activity.findViewById(android.R.id.content);
        View view = content.getChildAt(0);
        content.removeView(view);
        addView(view);
        content.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            fromEdge = enableGesture && downX < getWidth() / 10f;
        }
        return fromEdge && event.getX() - downX > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!fromEdge) {
            return false;
        }
        float dx = Math.max(0, event.getX() - downX);
        int action = event.getActionMasked();
        boolean released = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        getChildAt(0).setTranslationX(released ? 0 : dx);
        // The activity finishes at once, while the library first slides the page off the screen.
        if (action == MotionEvent.ACTION_UP && dx > getWidth() / 3f) {
            activity.finish();
        }
        return true;
    }
}
