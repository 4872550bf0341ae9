// Stand-in for androidx.appcompat (an AAR): called members only.
// The dialog shows its message over a row of buttons, in a plain vertical layout.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertDialog extends AppCompatDialog {
    AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence neutralText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener neutralListener;
        private DialogInterface.OnCancelListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.neutralText = text;
            this.neutralListener = listener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            TextView text = new TextView(context);
            text.setText(message);
            layout.addView(text);
            addButton(layout, dialog, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            addButton(layout, dialog, neutralText, neutralListener, DialogInterface.BUTTON_NEUTRAL);
            dialog.setContentView(layout);
            dialog.setOnCancelListener(cancelListener);
            return dialog;
        }

        private void addButton(LinearLayout layout, AlertDialog dialog, CharSequence label,
                               DialogInterface.OnClickListener listener, int which) {
            if (label == null && listener == null) {
                return;
            }
            Button button = new Button(context);
            // A button that has a listener but no text gets a fixed "OK" or "Close" label in this
            // stub, whereas the real AlertDialog hides a button whose text is empty.
            button.setText(label == null || label.length() == 0 ? (which == DialogInterface.BUTTON_POSITIVE ? "OK" : "Close") : label);
            button.setOnClickListener(v -> {
                if (listener != null) listener.onClick(dialog, which);
                dialog.dismiss();
            });
            layout.addView(button);
        }
    }
}
