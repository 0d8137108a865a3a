package com.pelverix.android.profile;

/**
 * A player.
 */
public final class ab {
	// The player ID.
	public String a;
}
