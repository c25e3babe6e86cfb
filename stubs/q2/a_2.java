package q2;

/**
 * Stand-in for the AdMob SDK's reward item, handed over when a rewarded ad has been watched.
 */
public class a_2 {
}
