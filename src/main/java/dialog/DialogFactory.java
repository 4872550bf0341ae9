/*
 * Builds the dialog but does not show it; the caller shows it and dismisses it.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

// The loading dialog shown while the offer wall opens.
public final class DialogFactory {
    private DialogFactory() {
    }

    public static Dialog create(Activity activity) {
        Dialog dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        // The padding is in raw pixels, not density-independent units.
        layout.setPadding(48, 48, 48, 48);
        layout.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText("Loading…");
        layout.addView(text);
        dialog.setContentView(layout);
        // The user can dismiss it with back, even while loading continues.
        dialog.setCancelable(true);
        return dialog;
    }
}
