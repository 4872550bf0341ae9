/*
 * Static entry points that each log a message under a shared tag and then wrap their arguments in
 * a task object posted to the handler from AppRuntime.getHandler(). The Activity, placement id and
 * coordinates go unchanged into each task's constructor, and the work runs later on that handler's
 * thread rather than inside the caller. Only showRewardedVideo does work before posting: it
 * records the click with AdManager and posts only when a rewarded video is reported available,
 * returning whether it posted.
 */
package ads6;

import android.app.Activity;
import android.util.Log;

import ads4.AdManager;
import com.unity3d.sdk.core.AppRuntime;

public class AdsBridge {

	/**
	 * Tag shared by every log call in this class; its text is produced by StringDecoder once, when
	 * the class loads.
	 */
	static String TAG = strings.StringDecoder.decode(new byte[]{},"");

public static void showBannerAnimated(final Activity finalActivity, final String placementId, final int x, final int y, final int w, final int h, final boolean anims)
{
	Log.v(TAG, strings.StringDecoder.decode(new byte[]{},"") + placementId);

	// post only queues the task, so this method returns before any banner work has run.
	AppRuntime.getHandler().post(new ShowCustomAdInActivityTask(finalActivity, placementId, x, y, w, h, anims));
}


	
	
public static void hideBanner(final Activity finalActivity, final String placementId, final int x, final int y, final int w, final int h)
{
	Log.v(TAG,strings.StringDecoder.decode(new byte[]{},""));

	AppRuntime.getHandler().post(new ShowCrossPromoInActivityTask(finalActivity, placementId, x, y, w, h));
}


	
public static void showBanner(final Activity finalActivity, final String placementId, final int x, final int y, final int w, final int h)
{
	Log.v(TAG,strings.StringDecoder.decode(new byte[]{},"") + placementId);

	AppRuntime.getHandler().post(new ShowBannerAdInActivityTask(finalActivity, placementId, x, y, w, h));
}
	

	
public static boolean showRewardedVideo(final Activity finalActivity, final String placementId)
{
	Log.v(TAG,strings.StringDecoder.decode(new byte[]{},""));
	// Recorded before the availability check, so the click is logged even when the method goes on
	// to return false.
	AdManager.getInstance().logPlacementClicked(placementId);
	
	// Only post the task when a rewarded video is available for the placement
	if (AdManager.getInstance().hasRewardedVideo(placementId) == true)
	{
		AppRuntime.getHandler().post(new ShowRewardedVideoInActivityTask(finalActivity, placementId));
		// True means the task was queued, not that playback has started or finished.
		return true;
	}
	
	return false;
}

	
public static void initializePlacement(final Activity finalActivity, final String placementId)
{
	Log.v(TAG,strings.StringDecoder.decode(new byte[]{},""));

	AppRuntime.getHandler().post(new ShowIfReadyTask(finalActivity, placementId));
}

	

public static void showInterstitial(final Activity finalActivity, final String placementId)
{
	Log.v(TAG,strings.StringDecoder.decode(new byte[]{},""));

	AppRuntime.getHandler().post(new ShowInterstitialByNameTask(finalActivity, placementId));
}

	
public static void setBannerPosition(final Activity finalActivity, final int pos)
{
	Log.v(TAG,strings.StringDecoder.decode(new byte[]{},""));

	AppRuntime.getHandler().post(new ShowBannerAtInActivityTask(finalActivity, pos));
}

	
public static void showBannerAt(final Activity finalActivity, final String placementId, final int x, final int y, final int w, final int h)
{
	Log.v(TAG,strings.StringDecoder.decode(new byte[]{},"") + placementId);

	AppRuntime.getHandler().post(new ShowIconInActivityTask(finalActivity, placementId, x, y, w, h));
}

	
	
	
	
}
