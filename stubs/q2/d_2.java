package q2;

/**
 * Stand-in for the AdMob SDK's rewarded ad load callback: a() loaded, a(int) failed.
 */
public abstract class d_2 {
    public abstract void a();

    public abstract void a(int errorCode);
}
