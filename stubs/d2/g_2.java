package d2;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

/**
 * Stand-in for the AdMob SDK's unified native ad: a() destroys it; b() advertiser, c() body,
 * d() call to action, e() headline, f() icon, h() media, i() price, j() stars, k() store.
 */
public abstract class g_2 {
    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract b_2 f();

    public abstract MediaContent h();

    public abstract String i();

    public abstract Double j();

    public abstract String k();

    public abstract void l();

    /** Hears of a loaded native ad. */
    public interface a_2 {
        void a(g_2 ad);
    }

    /** An image asset of the ad. */
    public abstract static class b_2 {
        public abstract Drawable a();
    }
}
