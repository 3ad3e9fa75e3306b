package f.b.a.a;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Stand-in under the obfuscated name of utilcodex's ToastUtils. Shows a plain Toast: utilcodex's
 * own toast is not seen under Robolectric.
 */
public class r {
    public static void n(int res) {
        Toast.makeText(Utils.getApp(), res, Toast.LENGTH_SHORT).show();
    }
}
