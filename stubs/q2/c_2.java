package q2;

/**
 * Stand-in for the AdMob SDK's rewarded ad show callback: a() opened, a(int) failed to show,
 * a(a_2) reward earned, b() closed.
 */
public abstract class c_2 {
    public abstract void a();

    public abstract void a(int errorCode);

    public abstract void a(a_2 reward);

    public abstract void b();
}
