/*
 * Log wrappers gated by one static DEBUG flag, which is on by default. setDebug switches all three
 * levels at once.
 */
package app.billing;

import android.util.Log;

class Logger
{
  private static boolean DEBUG = true;

  public static void debug(String tag, String data)
  {
    if (!DEBUG)
      return;
    Log.d(tag, data);
  }

  public static void error(String tag, String msg)
  {
    if (!DEBUG)
      return;
    Log.e(tag, msg);
  }

  public static void setDebug(boolean flag)
  {
    DEBUG = flag;
  }

  public static void verbose(String tag, String data)
  {
    if (!DEBUG)
      return;
    Log.v(tag, data);
  }
}
