package com.pelverix.android.profile;

import java.util.List;

/**
 * The game's details.
 */
public final class ac {
	// The game's tournaments.
	public List<com.pelverix.android.tournament.ab> d;
}
