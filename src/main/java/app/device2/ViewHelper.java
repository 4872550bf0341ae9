/*
 * Holds one shared content view so SDK code can find where to add its views. getRoot and refresh
 * have nothing to work on until attach has run.
 */
package app.device2;

import android.app.Activity;
import android.view.ViewGroup;

// The content view of the game's activity, where the SDK's own views are laid over the game.
public class ViewHelper {
    private static final ViewHelper INSTANCE = new ViewHelper();
    private ViewGroup root;

    public static ViewHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Only the view is kept; the activity argument is not stored.
     */
    public void attach(Activity activity, ViewGroup contentView) {
        this.root = contentView;
    }

    public ViewGroup getRoot() {
        return root;
    }

    // Lays the views out again, e.g. once the SDKs are up and their views were added.
    public void refresh() {
        if (root != null) {
            root.requestLayout();
        }
    }
}
