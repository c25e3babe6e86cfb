package a2;

/**
 * Stand-in for the AdMob SDK's ad listener: a(int) hears of a failed load.
 */
public abstract class b_2 {
    public void a(int errorCode) {
    }
}
