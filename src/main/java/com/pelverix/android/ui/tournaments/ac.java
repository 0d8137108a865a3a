package com.pelverix.android.ui.tournaments;

import com.pelverix.android.challenges.ai;
import com.pelverix.android.challenges.ak;

/**
 * Challenge helpers.
 */
final class ac {
	// True while the signed-in player has no score in the challenge (always, when signed out).
	static boolean a(ai challenge) {
		final String me = com.pelverix.android.profile.aa.b().d() != null
				? com.pelverix.android.profile.aa.b().d().a.a : null;
		for (final ak player : challenge.f()) {
			if (player.a().equalsIgnoreCase(me) && player.b() != null) {
				return false;
			}
		}
		return true;
	}
}
