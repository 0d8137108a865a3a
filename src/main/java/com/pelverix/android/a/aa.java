/*
 * Writes each event name to the Android log under the NextpeerAnalytics tag.
 */
package com.pelverix.android.a;

import android.util.Log;

/**
 * Analytics.
 */
public final class aa {
	public static void b(String event) {
		Log.i("NextpeerAnalytics", event);
	}
}
