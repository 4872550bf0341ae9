/*
 * Static helpers that mostly forward to AppRuntime for the current activity, application, handler,
 * events logger and new-day flag. isDebuggable instead reads the manifest flag of the given
 * context.
 */
package ads4;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;

import com.facebook.appevents.AppEventsLogger;
import com.unity3d.sdk.core.AppRuntime;

public class SdkUtils {
  public static boolean isNewDayLaunch() {
    return AppRuntime.isNewDayLaunch();
  }

  public static AppEventsLogger getAnalyticsLogger() {
    return AppRuntime.getEventsLogger();
  }

  public static boolean isDebuggable(Context ctx) {
    // Checks the FLAG_DEBUGGABLE bit in ApplicationInfo.flags; any other bits set in flags do not
    // affect the result.
    return 0 != (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
  }

  public static Activity getActivity() {
    return AppRuntime.getCurrentActivity();
  }

  public static Application getContext() {
    return AppRuntime.getContext();
  }

  public static Handler getHandler() {
    return AppRuntime.getHandler();
  }
}
