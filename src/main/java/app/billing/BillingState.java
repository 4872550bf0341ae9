/*
 * Global static holders for the billing listener, the user id and the current activity.
 */
package app.billing;

import android.app.Activity;

public class BillingState
{
  public static BillingListener LISTENER;
  public static String UID = "";
  public static Activity currentActivity;
}
