package a2;

import android.content.Context;

import d2.g_2;

/**
 * Stand-in for the AdMob SDK's native ad loader. With no ad server here, a load hands the
 * loaded-listener one native ad whose headline says it is a test ad; its other assets are absent.
 */
public class c_2 {
    public final g_2.a_2 loadedListener;

    public c_2(g_2.a_2 loadedListener) {
        this.loadedListener = loadedListener;
    }

    public void a(d_2 request) {
        loadedListener.a(new TestNativeAd());
    }

    public static class a_2 {
        public g_2.a_2 loadedListener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 a(g_2.a_2 loadedListener) {
            this.loadedListener = loadedListener;
            return this;
        }

        /** A load never fails here, so the listener of failed loads is never called. */
        public a_2 a(b_2 adListener) {
            return this;
        }

        public c_2 a() {
            return new c_2(loadedListener);
        }
    }

    static class TestNativeAd extends g_2 {
        public void a() {
        }

        public String b() {
            return null;
        }

        public String c() {
            return null;
        }

        public String d() {
            return null;
        }

        public String e() {
            return "Test ad";
        }

        public g_2.b_2 f() {
            return null;
        }

        public com.google.android.gms.ads.MediaContent h() {
            return null;
        }

        public String i() {
            return null;
        }

        public Double j() {
            return null;
        }

        public String k() {
            return null;
        }

        public void l() {
        }
    }
}
