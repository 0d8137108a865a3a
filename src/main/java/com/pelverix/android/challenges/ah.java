/*
 * Wraps a challenge list as a response; a() returns the list it was given.
 */
package com.pelverix.android.challenges;

import java.util.List;

/**
 * The player's challenges.
 */
public final class ah extends aa {
	private final List<ai> a;

	ah(List<ai> challenges) {
		this.a = challenges;
	}

	public List<ai> a() {
		return a;
	}
}
