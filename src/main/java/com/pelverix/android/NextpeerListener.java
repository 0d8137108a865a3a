package com.pelverix.android;

/**
 * The game's side of a tournament: told when one starts and when it ends.
 */
public interface NextpeerListener {
	void onTournamentStart(com.pelverix.android.tournament.aa tournament);

	void onTournamentEnd();
}
