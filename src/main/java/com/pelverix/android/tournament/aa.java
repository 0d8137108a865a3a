package com.pelverix.android.tournament;

import java.util.ArrayList;

/**
 * A tournament game: what the game plays.
 */
public class aa implements java.io.Serializable {
	public enum aa_2 {
		Buddies
	}

	// The tournament.
	public ab a;
	// The challenge ID.
	public String b;
	// The mode.
	public aa_2 c;
	// The buddies' IDs, without the player's own.
	public ArrayList<String> d;
}
