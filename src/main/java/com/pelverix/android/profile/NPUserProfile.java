package com.pelverix.android.profile;

/**
 * The signed-in player and the game's details.
 */
public final class NPUserProfile {
	// The player.
	public ab a;
	// The game.
	public ac b;
}
