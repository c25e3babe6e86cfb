package q2;

import android.app.Activity;
import android.content.Context;

import a2.d_2;

/**
 * Stand-in for the AdMob SDK's rewarded ad. With no ad server here a load always succeeds, and
 * showing the loaded ad reports opened, the reward and closed at once; the ad is then used.
 */
public class b_2 {
    public boolean loaded;

    public b_2(Context context, String adUnitId) {
    }

    public void a(d_2 request, q2.d_2 loadCallback) {
        loaded = true;
        loadCallback.a();
    }

    /** True while a loaded ad has not been shown. */
    public boolean a() {
        return loaded;
    }

    public void a(Activity activity, c_2 showCallback) {
        loaded = false;
        showCallback.a();
        showCallback.a(new a_2());
        showCallback.b();
    }
}
