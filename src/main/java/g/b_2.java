package g;

import android.app.Activity;

/**
 * Base activity of every screen of the app.
 */
public class b_2 extends Activity {
}
