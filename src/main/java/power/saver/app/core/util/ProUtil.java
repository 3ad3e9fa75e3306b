package power.saver.app.core.util;

import f.b.a.a.l_2;

/** The paid state, stored in the default preferences. */
public class ProUtil {
    public static boolean isPro() {
        return l_2.b().a("isPro", false);
    }

    public static void setPro(boolean pro) {
        l_2.b().p("isPro", pro);
    }
}
