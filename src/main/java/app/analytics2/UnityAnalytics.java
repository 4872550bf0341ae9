/*
 * Adds up positive amounts taken from JSON event strings and reports them to Firebase Analytics in
 * three ways. The first is a daily running total that logs an event each time it crosses one of
 * five configured thresholds. The second is a running sum that is sent as one event, plus an
 * AdjustHelper revenue event, once it reaches 0.01. The third is a set of per-key weighted sums
 * that are sent the same way. All sums live in Preferences so they survive restarts, and
 * trackValue zeroes them when rollOverIfNewDay reports a new day. Every event is also logged raw
 * to Firebase. init must run first, and setConfig must be accepted before onEvent tracks anything.
 */
package app.analytics2;

import app.core.Preferences;
import app.adjust.AdjustHelper;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.sdk.core.SdkStateChecks;
import com.unity3d.sdk.core.AppRuntime;


import strings.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UnityAnalytics {
	/**
	 * These four Preferences keys are filled once in the static block and shared by every
	 * instance.
	 */
	private static String lastResetKey = "";
	private static String eventPrefix = "";
	private static String dailyTotalKey = "";
	private static String sessionTotalKey = "";
	/**
	 * Created lazily on the first getInstance call and reused after that.
	 */
	private static UnityAnalytics INSTANCE;
	private final String TAG = StringDecoder.decode(new byte[]{}, "");
	/**
	 * Maps each key to a multiplier applied to every tracked value; each key's weighted sum is
	 * stored under prefixedKey(key).
	 */
	private final Map<String, Double> eventWeights = new HashMap<>();
	/**
	 * Indexes 0 to 4 are filled by loadThresholds and hold zeros until a config parses.
	 */
	private double[] levelThresholds = new double[5];
	private FirebaseAnalytics firebase = null;
	/**
	 * Stays empty until setConfig accepts a value, and onEvent ignores events while it is empty.
	 */
	private String config = "";
	private boolean debug = false;

	static {
		eventPrefix = StringDecoder.decode(new byte[]{}, "");
		lastResetKey = StringDecoder.decode(new byte[]{}, "");
		dailyTotalKey = StringDecoder.decode(new byte[]{}, "");
		sessionTotalKey = StringDecoder.decode(new byte[]{}, "");
	}

	private UnityAnalytics() {
	}

	// Returns true when at least 24 hours have passed since the last reset and moves the reset time forward.
	private static boolean rollOverIfNewDay() {
		long currentTimeMillis = System.currentTimeMillis();
		long lastReset = Preferences.getLong(AppRuntime.getContext(), lastResetKey, 0L);
		int currentHour = (int) (currentTimeMillis / 3600000);
		int hoursSinceReset = currentHour - ((int) (lastReset / 3600000));
		if (hoursSinceReset < 24) {
			return false;
		}
		// Moves the reset point forward by whole days so the daily boundary keeps the same time of
		// day. Example: a reset at hour 100 and now at hour 150 gives 50 hours; 50/24 is 2, so the
		// reset becomes lastReset plus 48 hours. The first call has no stored reset (0) and uses
		// the current time instead.
		long time = (hoursSinceReset / 24) * 24 * 60 * 60 * 1000L;
		if (lastReset != 0) {
			time += lastReset;
		} else {
			time = currentTimeMillis;
		}
		Preferences.putLong(AppRuntime.getContext(), lastResetKey, time);
		return true;
	}

	private boolean isEnabled() {
		return SdkStateChecks.isModeAll();
	}

	public static UnityAnalytics getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new UnityAnalytics();
		}
		return INSTANCE;
	}

	public void init() {
		this.firebase = FirebaseAnalytics.getInstance(AppRuntime.getContext());
		// Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE, so verbose logging happens only in debuggable
		// builds.
		this.debug = (AppRuntime.getContext().getApplicationInfo().flags & 2) != 0;
		this.eventWeights.put(StringDecoder.decode(new byte[]{}, ""), Double.valueOf(0.9d));
		this.eventWeights.put(StringDecoder.decode(new byte[]{}, ""), Double.valueOf(0.8d));
		this.eventWeights.put(StringDecoder.decode(new byte[]{}, ""), Double.valueOf(0.7d));
		this.eventWeights.put(StringDecoder.decode(new byte[]{}, ""), Double.valueOf(0.6d));
		this.eventWeights.put(StringDecoder.decode(new byte[]{}, ""), Double.valueOf(0.5d));
	}

	public void setConfig(String config) {
		if (!isEnabled()) {
			return;
		}
		if (this.debug) {
			Log.v(this.TAG, StringDecoder.decode(new byte[]{}, "") + config);
		}
		// Empty input and one sentinel value are dropped. Otherwise config is stored before
		// parsing, so a config that fails to parse still enables onEvent with the previous
		// thresholds.
		if (TextUtils.isEmpty(config) || TextUtils.equals(config, StringDecoder.decode(new byte[]{}, ""))) {
			return;
		}
		this.config = config;
		loadThresholds(config);
	}

	public void onEvent(String eventJson) {
		// The raw log runs before the enabled and config checks, so every event reaches Firebase
		// once init has set firebase.
		logJsonEvent(eventJson);
		if (!isEnabled()) {
			return;
		}
		if (TextUtils.isEmpty(this.config)) {
			return;
		}
		try {
			// getDouble throws when the field is missing or not numeric, and the catch below then
			// drops the event.
			double value = new JSONObject(eventJson).getDouble(StringDecoder.decode(new byte[]{}, ""));
			if (value > 0) {
				trackValue(value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void trackValue(double value) {
		if (!isEnabled()) {
			return;
		}
		if (this.debug) {
			Log.v(this.TAG, StringDecoder.decode(new byte[]{}, "") + value);
		}
		// The stored sums are zeroed before the new value is added, so that value counts toward
		// the new day.
		if (rollOverIfNewDay()) {
			Log.v(this.TAG, StringDecoder.decode(new byte[]{}, ""));
			Preferences.putFloat(AppRuntime.getContext(), dailyTotalKey, 0.0f);
			Preferences.putFloat(AppRuntime.getContext(), sessionTotalKey, 0.0f);
			for (String key : this.eventWeights.keySet()) {
				Preferences.putFloat(AppRuntime.getContext(), prefixedKey(key), 0.0f);
			}
		}
		// These run in a fixed order: daily total, session flush, then weighted buckets.
		accumulateTotal(value);
		accumulateSession(value);
		reportEventBuckets(value);
	}

	private void accumulateTotal(double d) {
		double floatPref = Preferences.getFloat(AppRuntime.getContext(), dailyTotalKey, 0.0f);
		double total = d + floatPref;
		float f = (float) total;
		Preferences.putFloat(AppRuntime.getContext(), dailyTotalKey, f);
		// Passes the total before and after the add. Because only positive values arrive, the
		// total only rises within a day, so each threshold fires at most once per day. Example:
		// thresholds 1 and 2 with before 0.8 and a value of 1.5 give an after of 2.3, which logs
		// two events.
		reportThresholds(floatPref, f);
	}

	// Logs an event for every threshold crossed between the old and the new total.
	private void reportThresholds(double before, double after) {
		if (this.firebase == null) {
			return;
		}
		double[] thresholds = this.levelThresholds;
		for (int i = 0; i < thresholds.length; i++) {
			if (before < thresholds[i] && after >= thresholds[i]) {
				Bundle bundle = new Bundle();
				bundle.putDouble(StringDecoder.decode(new byte[]{}, ""), thresholds[i]);
				bundle.putString(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
				String eventName = StringDecoder.decode(new byte[]{}, "");
				// Index 0 keeps the name set above, indexes 1 to 3 each get their own, and index 4
				// gets the last.
				if (i != 0) {
					if (i == 1) {
						eventName = StringDecoder.decode(new byte[]{}, "");
					} else if (i == 2) {
						eventName = StringDecoder.decode(new byte[]{}, "");
					} else if (i == 3) {
						eventName = StringDecoder.decode(new byte[]{}, "");
					} else {
						eventName = StringDecoder.decode(new byte[]{}, "");
					}
				}
				this.firebase.logEvent(fullEventName(eventName), bundle);
				if (this.debug) {
					Log.v(this.TAG, StringDecoder.decode(new byte[]{}, "") + eventName);
				}
			}
		}
	}

	private void reportEventBuckets(double d) {
		// When firebase is null the buckets are neither reported nor stored, so the value is lost
		// for them.
		if (this.firebase == null) {
			return;
		}
		for (Map.Entry<String, Double> entry : this.eventWeights.entrySet()) {
			// Each entry has its own try, so one failing key does not stop the others.
			try {
				String key = entry.getKey();
				double doubleValue = entry.getValue().doubleValue();
				String prefixedKey = prefixedKey(key);
				float floatPref = (float) (Preferences.getFloat(AppRuntime.getContext(), prefixedKey, 0.0f) + doubleValue * d);
				if (this.debug) {
					Log.v(this.TAG, StringDecoder.decode(new byte[]{}, "") + floatPref);
				}
				// Example: weight 0.5, stored 0.004 and value 0.01 give 0.009, which is stored. A
				// second 0.01 gives 0.014, which is logged and then zeroed.
				if (floatPref >= 0.01f) {
					Bundle bundle = new Bundle();
					bundle.putDouble(StringDecoder.decode(new byte[]{}, ""), floatPref);
					bundle.putString(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
					this.firebase.logEvent(fullEventName(StringDecoder.decode(new byte[]{}, "") + key), bundle);
					if (this.debug) {
						Log.v(this.TAG, StringDecoder.decode(new byte[]{}, "") + key);
					}
					Preferences.putFloat(AppRuntime.getContext(), prefixedKey, 0.0f);
				} else {
					Preferences.putFloat(AppRuntime.getContext(), prefixedKey, floatPref);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void accumulateSession(double d) {
		float floatPref = Preferences.getFloat(AppRuntime.getContext(), sessionTotalKey, 0.0f);
		double stored = floatPref;
		float f = (float) (stored + d);
		if (this.debug) {
			Log.v(this.TAG, StringDecoder.decode(new byte[]{}, "") + f);
		}
		// Once the sum reaches 0.01 it is zeroed even if reportSession logs nothing because
		// firebase is null.
		if (f >= 0.01f) {
			reportSession(f);
			Preferences.putFloat(AppRuntime.getContext(), sessionTotalKey, 0.0f);
			return;
		}
		Preferences.putFloat(AppRuntime.getContext(), sessionTotalKey, f);
	}

	private void reportSession(double d) {
		if (this.firebase == null) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putDouble(StringDecoder.decode(new byte[]{}, ""), d);
		bundle.putString(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
		this.firebase.logEvent(fullEventName(StringDecoder.decode(new byte[]{}, "")), bundle);
		if (this.debug) {
			Log.v(this.TAG, StringDecoder.decode(new byte[]{}, ""));
		}
		// The same amount is also sent as an Adjust revenue event. This is skipped along with the
		// Firebase event when firebase is null.
		AdjustHelper.trackRevenueEvent(StringDecoder.decode(new byte[]{}, ""), d, StringDecoder.decode(new byte[]{}, ""));
	}

	private String fullEventName(String name) {
		// Every event name gets the current SDK label and a fixed separator in front of it.
		return SdkStateChecks.getSdkLabel() + StringDecoder.decode(new byte[]{}, "") + name;
	}

	private String prefixedKey(String key) {
		return eventPrefix + key;
	}

	private void loadThresholds(String config) {
		if (!isEnabled()) {
			return;
		}
		try {
			JSONObject json = new JSONObject(config);
			// All five keys are read before any assignment. If one is missing, getDouble throws
			// and the thresholds stay as they were.
			double fifth = json.getDouble(StringDecoder.decode(new byte[]{}, ""));
			double fourth = json.getDouble(StringDecoder.decode(new byte[]{}, ""));
			double third = json.getDouble(StringDecoder.decode(new byte[]{}, ""));
			double second = json.getDouble(StringDecoder.decode(new byte[]{}, ""));
			double first = json.getDouble(StringDecoder.decode(new byte[]{}, ""));
			this.levelThresholds[0] = first;
			this.levelThresholds[1] = second;
			this.levelThresholds[2] = third;
			this.levelThresholds[3] = fourth;
			this.levelThresholds[4] = fifth;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void logJsonEvent(String eventJson) {
		try {
			if (this.firebase == null) {
				return;
			}
			JSONObject json = new JSONObject(eventJson);
			Bundle bundle = new Bundle();
			// optString and optDouble don't throw on missing fields, so only malformed JSON
			// reaches the catch.
			bundle.putString(StringDecoder.decode(new byte[]{}, ""), json.optString(StringDecoder.decode(new byte[]{}, "")));
			bundle.putString(StringDecoder.decode(new byte[]{}, ""), json.optString(StringDecoder.decode(new byte[]{}, "")));
			bundle.putString(StringDecoder.decode(new byte[]{}, ""), json.optString(StringDecoder.decode(new byte[]{}, "")));
			bundle.putString(StringDecoder.decode(new byte[]{}, ""), json.optString(StringDecoder.decode(new byte[]{}, "")));
			bundle.putDouble(StringDecoder.decode(new byte[]{}, ""), json.optDouble(StringDecoder.decode(new byte[]{}, "")));
			bundle.putString(StringDecoder.decode(new byte[]{}, ""), json.optString(StringDecoder.decode(new byte[]{}, "")));
			this.firebase.logEvent(StringDecoder.decode(new byte[]{}, ""), bundle);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
