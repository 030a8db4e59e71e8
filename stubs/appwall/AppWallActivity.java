package appwall;

import android.app.Activity;

/**
 * Stand-in for the optional app wall package's activity, which is not part of this code.
 */
public class AppWallActivity extends Activity {
}
