// Stand-in for androidx.fragment (an AAR): called members only.
package androidx.fragment.app;

import android.content.Context;

public class Fragment {
    private Context context;

    /**
     * Always null in this stub, since nothing sets context; the real Fragment returns its host's
     * context once attached.
     */
    public Context getContext() {
        return context;
    }
}
