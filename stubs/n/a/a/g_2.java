package n.a.a;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in under the obfuscated name of the AnyLayer dialog layer, which no registry serves: a
 * full-screen dialog over the activity, its content centred on a coloured background.
 */
public class g_2 {
    /** Binds the content's views when the layer shows. */
    public interface Binder {
        void bind(g_2 holder);
    }

    public interface OnClick {
        void onClick(g_2 holder, View view);
    }

    public final Dialog dialog;
    public final FrameLayout root;
    public Binder binder;
    public boolean cancelableOnTouchOutside = true;

    public g_2(Activity activity) {
        root = new FrameLayout(activity);
        // The content takes its own touches, so a click on the root is a touch outside it.
        root.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) {
                i();
            }
        });
        // A platform Dialog holds the layer here, while AnyLayer adds its layer to the activity's
        // decor view and animates it in and out.
        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(root);
    }

    public static g_2 u(Activity activity) {
        return new g_2(activity);
    }

    /** The content layout. */
    public void g(int layoutId) {
        View content = LayoutInflater.from(root.getContext()).inflate(layoutId, root, false);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = Gravity.CENTER;
        content.setClickable(true);
        root.addView(content);
    }

    /** Closes on a touch outside the content. */
    public void e(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
    }

    /** Closes on back. */
    public void d(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    /** Background colour. */
    public void b(int color) {
        root.setBackgroundColor(color);
    }

    public void c(Binder binder) {
        this.binder = binder;
    }

    public void m(int id, OnClick listener) {
        j(id).setOnClickListener(v -> listener.onClick(this, v));
    }

    /** Click, then dismiss. */
    public void o(int id, OnClick listener) {
        j(id).setOnClickListener(v -> {
            listener.onClick(this, v);
            i();
        });
    }

    /** Dismiss on click. */
    public void p(int id) {
        j(id).setOnClickListener(v -> i());
    }

    /** Show. */
    public void t() {
        if (binder != null) {
            binder.bind(this);
        }
        dialog.show();
    }

    /** Whether it is showing. */
    public boolean l() {
        return dialog.isShowing();
    }

    /** Dismiss. */
    public void i() {
        dialog.dismiss();
    }

    public View j(int id) {
        return root.findViewById(id);
    }
}
