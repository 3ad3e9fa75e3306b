package f.j.a;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/** Stand-in under the obfuscated name of ImmersionBar; hands on to com.geyifeng.immersionbar. */
public class h_2 {
    public final ImmersionBar bar;

    public h_2(ImmersionBar bar) {
        this.bar = bar;
    }

    public static h_2 j0(Activity activity) {
        return new h_2(ImmersionBar.with(activity));
    }

    /** Dark status-bar font. */
    public h_2 i(boolean darkFont) {
        bar.statusBarDarkFont(darkFont);
        return this;
    }

    public void D() {
        bar.init();
    }
}
