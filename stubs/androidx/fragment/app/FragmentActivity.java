// Stand-in for androidx.fragment (an AAR): called members only.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
