/*
 * Reads facts about the running app and device from Android APIs: package metadata through
 * PackageManager, the comment stored in the installed APK's zip archive, a bit of the application
 * flags, the OS release, the default language and the version code. getVersionName and
 * getVersionCode both fetch their data through getPackageInfo.
 */
package app.device;

import strings.StringDecoder;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

class DeviceInfo
{
  public static PackageInfo getPackageInfo(Context context)
  {
    PackageManager packageManager = context.getPackageManager();
    PackageInfo packageInfo = null;
    // A NameNotFoundException is only printed, so the caller gets null back and has to handle
    // that.
    try {
      packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return packageInfo;
  }

  public static String getApkComment(Context context)
  {
    File sourceApk = new File(context.getPackageCodePath());
    try
    {
      // Below SDK 19, or when the archive can't be opened, control falls through to the
      // StringDecoder fallback; ZipFile.getComment itself returns null when the APK has no
      // comment.
      if (Build.VERSION.SDK_INT >= 19)
        try (ZipFile zipFile = new ZipFile(sourceApk)) { return zipFile.getComment(); }
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    return StringDecoder.decode(new byte[] {}, "");
  }

  public static boolean isDebuggable(Context context)
  {
    // True when bit 0x2 of ApplicationInfo.flags is set, so flags 0x3 give true and 0x1 give
    // false.
    return (0x2 & context.getApplicationInfo().flags) != 0;
  }
  public static String getSystemVersion()
  {
    return Build.VERSION.RELEASE;
  }
  public static String getLanguage()
  {
    return Locale.getDefault().getLanguage();
  }
  public static String getPackageName(Context context) {
    return context.getPackageName();
  }
  public static String getVersionName(Context context)
  {
    return getPackageInfo(context).versionName;
  }

  public static int getVersionCode(Context context)
  {
    int verCode = 0;
    try
    {
      // Any failure is swallowed and leaves 0. This includes a long version code above
      // Integer.MAX_VALUE, such as 3000000000, which parseInt rejects.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        verCode = Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode()));
      else
        verCode = Integer.parseInt(String.valueOf(getPackageInfo(context).versionCode));
    }
    catch (Exception localException)
    {
    }
    return verCode;
  }
}
