/*
 * Drives the countdown label of an image ad. Each tick writes the whole seconds left, rounded up,
 * into countDown. At the end it hides the label and shows the close button, unless the activity is
 * already finishing. The caller creates and starts the timer, and the views are touched only from
 * onTick and onFinish.
 */
package power.saver.app.core;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Counts the image ad's seconds down in countDown, then swaps it for the close button. */
public class AdCountDownTimer extends CountDownTimer {
    public final Activity activity;
    public final TextView countDown;
    public final ImageView close;

    public AdCountDownTimer(Activity activity, long millisInFuture, long countDownInterval, TextView countDown, ImageView close) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.countDown = countDown;
        this.close = close;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Adding 999 before the division rounds up: 4000 ms shows 4, 3001 ms shows 4, and 1 ms
        // shows 1 rather than 0.
        countDown.setText(String.valueOf((millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        // The page may have gone while the ad counted down.
        if (activity.isFinishing()) {
            return;
        }
        // Both views change together, so the close button appears in the same step that hides the
        // count.
        countDown.setVisibility(View.GONE);
        close.setVisibility(View.VISIBLE);
    }
}
