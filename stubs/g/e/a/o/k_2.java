// Stand-in for QMUI's status bar helper g.e.a.o.k_2 (not served here): m keeps the status bar
// shown, l hides it.
package g.e.a.o;

import android.app.Activity;
import android.view.WindowManager;

public class k_2 {

    public static void m(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void l(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
