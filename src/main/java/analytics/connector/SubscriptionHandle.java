/*
 * Subscription handle bound to one owner and one origin string; each method first checks
 * AnalyticsConnectorImpl.isSubscribed for that pair and does nothing when it fails.
 * notifyAppMeasurement and setEventNames act only for the origin "fiam", forwarding to the entry
 * stored in owner.subscriptions under that origin. unregister works for any origin: it calls the
 * stored listener, if present, with event 0 and a null bundle, then removes the entry.
 */
package analytics.connector;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.firebase.analytics.connector.internal.a_2;

import java.util.Set;

class SubscriptionHandle implements AnalyticsConnector.EventSubscription
{
	  SubscriptionHandle(AnalyticsConnectorImpl owner, String origin)
	  {
	    this.owner = owner;
	    this.origin = origin;
	  };

	  @Override
	  @KeepForSdk
	  public void notifyAppMeasurement()
	  {
	    if ((AnalyticsConnectorImpl.isSubscribed(owner, origin)) && (origin.equals("fiam")))
	    {
	        ((a_2)owner.subscriptions.get(origin)).zzc();
	    }
	  }

	  @Override
	  @KeepForSdk
	  public void setEventNames(Set<String> eventNames)
	  {
	    // A null or empty set of names is ignored, leaving the stored entry unchanged.
	    if ((AnalyticsConnectorImpl.isSubscribed(owner, origin))
	    		&& (origin.equals("fiam"))
	    		&& (eventNames != null)
	    		&& (!eventNames.isEmpty()))
	      ((a_2)owner.subscriptions.get(origin)).c(eventNames);
	  }

	  @Override
	  public final void unregister()
	  {
	    if (!AnalyticsConnectorImpl.isSubscribed(owner, origin))
	    	return;
	   
	    AnalyticsConnector.EventListener localEventListener = ((a_2)owner.subscriptions.get(origin)).zza();

	    
	    if (localEventListener != null)
	      localEventListener.onEvent(0, null);
	    
	    // Removal comes after the listener call, because the listener is fetched through the
	    // stored entry.
	    owner.subscriptions.remove(this.origin);
	  }

	  final AnalyticsConnectorImpl owner;
	  final String origin;
}
