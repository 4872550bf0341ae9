/*
 * Declares the contract for an analytics connector: callers register a listener under a name and
 * get back a subscription handle, read and set user properties, log events with an optional Bundle
 * of parameters, and manage conditional user properties. Methods marked @WorkerThread are
 * annotated for calls off the main thread. The nested types describe a conditional property, the
 * listener callback and the handle that controls a registered listener.
 */
package analytics.connector;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.List;
import java.util.Map;
import java.util.Set;

import keep.KeepMarker;

public interface AnalyticsConnector
{
	@KeepForSdk
	@KeepMarker
	@Nullable
	EventSubscription registerListener(@NonNull String name, @NonNull EventListener listener);
	  
	@WorkerThread
	@KeepForSdk
	@NonNull
	Map<String, Object> getUserProperties(boolean debug);
	  
	@WorkerThread
	@KeepForSdk
	int getMaxUserProperties(@NonNull @Size(min=1L) String name);
	  
	@KeepForSdk
	void setUserProperty(@NonNull String origin, @NonNull String name, @NonNull Object value);
	  
	@KeepForSdk
	void logEvent(@NonNull String origin, @NonNull String name, @Nullable Bundle bundle);
	  
	@KeepForSdk
	void clearConditionalUserProperty(@NonNull @Size(min=1L, max=24L) String name, @Nullable String filter, @Nullable Bundle bundle);
	  
	@KeepForSdk
	void setConditionalUserProperty(@NonNull ConditionalUserProperty property);
	  
	@KeepForSdk
	@WorkerThread
	@NonNull
	List<ConditionalUserProperty> getConditionalUserProperties(@NonNull String origin, @Nullable @Size(min=1L, max=23L) String filter);
	  
	/**
	 * Plain mutable holder with public fields and no logic; among its reference fields only origin
	 * and name are marked non-null, and every other one may be null.
	 */
	@KeepForSdk
	public static class ConditionalUserProperty
	{
	    @KeepForSdk
		public boolean active;
	    @KeepForSdk
		public long triggerTimeout;
	    @Nullable
	    @KeepForSdk
		public String triggerEventName;
	    @KeepForSdk
		public long timeToLive;
	    @Nullable
	    @KeepForSdk
		public String timedOutEventName;
	    @Nullable
	    @KeepForSdk
		public Bundle timedOutEventParams;
	    @KeepForSdk
		public long creationTimestamp;
	    @NonNull
	    @KeepForSdk
		public String origin;
	    @NonNull
	    @KeepForSdk
		public String name;
	    @KeepForSdk
		public long expiredTimeout;
	    @Nullable
	    @KeepForSdk
		public String expiredEventName;
	    @Nullable
	    @KeepForSdk
		public Bundle expiredEventParams;
	    @Nullable
	    @KeepForSdk
		public String triggeredEventName;
	    @Nullable
	    @KeepForSdk
		public Bundle triggeredEventParams;
	    @Nullable
	    @KeepForSdk
		public Object value;
	}


	  @KeepForSdk
	  public static abstract interface EventListener
	  {
	    @KeepForSdk
	    public abstract void onEvent(int event, @Nullable Bundle bundle);
	  }


	  @KeepForSdk
	  public static abstract interface EventSubscription
	  {
	    @KeepForSdk
	    public abstract void notifyAppMeasurement();

	    @KeepForSdk
	    public abstract void setEventNames(@NonNull Set<String> names);

	    @KeepForSdk
	    public abstract void unregister();
	  }
}
