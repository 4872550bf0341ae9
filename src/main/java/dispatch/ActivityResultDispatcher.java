/*
 * Both callbacks only write a verbose log line. Nothing is forwarded, and the activity and the
 * intent data are not read.
 */
package dispatch;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.Arrays;

// The permission and activity results the game's activity receives for the SDK's own requests.
public class ActivityResultDispatcher {
    private static final String TAG = "ActivityResult";
    private static final ActivityResultDispatcher INSTANCE = new ActivityResultDispatcher();

    public static ActivityResultDispatcher getInstance() {
        return INSTANCE;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        // Arrays.toString prints "null" for a null array instead of throwing.
        Log.v(TAG, "permissions " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(results));
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.v(TAG, "result " + requestCode + " " + resultCode);
    }
}
