/*
 * Looks up a string resource through the given context.
 */
package com.pelverix.android.common.a;

import android.content.Context;

/**
 * Resource helpers.
 */
public final class ag {
	public static String a(Context context, int resId) {
		return context.getString(resId);
	}
}
