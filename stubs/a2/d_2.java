package a2;

/**
 * Stand-in for the AdMob SDK's ad request (no network here). Built by d_2.a_2.
 */
public class d_2 {

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
