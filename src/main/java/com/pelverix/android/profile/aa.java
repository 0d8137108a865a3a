package com.pelverix.android.profile;

/**
 * Holds the signed-in player's profile.
 */
public final class aa {
	private static final aa c = new aa();
	private NPUserProfile a;

	public static aa b() {
		return c;
	}

	// Signs in (null signs out).
	public void a(NPUserProfile profile) {
		this.a = profile;
	}

	public NPUserProfile d() {
		return a;
	}
}
