// Stand-in for androidx.appcompat (an AAR): called members only.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * This stub extends Activity directly; the real one extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
