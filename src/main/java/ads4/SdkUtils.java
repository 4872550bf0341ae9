package ads4;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;

import com.facebook.appevents.p_2;
import com.unity3d.sdk.core.j_2;

public class SdkUtils {
  public static boolean isTestMode() {
    return j_2.Df();
  }

  public static p_2 getAnalyticsLogger() {
    return j_2.Ef();
  }

  public static boolean isDebuggable(Context ctx) {
    return 0 != (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
  }

  public static Activity getActivity() {
    return j_2.Ff();
  }

  public static Application getContext() {
    return j_2.getContext();
  }

  public static Handler getHandler() {
    return j_2.getHandler();
  }
}
