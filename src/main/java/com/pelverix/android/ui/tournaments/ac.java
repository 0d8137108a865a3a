package com.pelverix.android.ui.tournaments;

import com.pelverix.android.challenges.ai;
import com.pelverix.android.challenges.ak;
import com.pelverix.android.profile.NPUserProfile;

/**
 * Challenge helpers.
 */
final class ac {
	// True while the signed-in player has no score in the challenge (always, when signed out).
	static boolean a(ai challenge) {
		final NPUserProfile profile = com.pelverix.android.profile.aa.b().d();
		final String me = profile != null ? profile.a.a : null;
		for (final ak player : challenge.f()) {
			if (player.a().equalsIgnoreCase(me) && player.b() != null) {
				return false;
			}
		}
		return true;
	}
}
