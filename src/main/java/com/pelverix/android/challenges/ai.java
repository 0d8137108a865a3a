/*
 * Holds a challenge's ID, tournament ID, name and participants in final fields set by the
 * package-private constructor; the participant list is stored and returned as given.
 */
package com.pelverix.android.challenges;

import java.util.List;

/**
 * A challenge and its participants.
 */
public final class ai {
	private final String a;
	private final int b;
	private final String c;
	private final List<ak> f;

	ai(String id, int tournamentId, String name, List<ak> participants) {
		this.a = id;
		this.b = tournamentId;
		this.c = name;
		this.f = participants;
	}

	public String a() {
		return a;
	}

	public int b() {
		return b;
	}

	public String c() {
		return c;
	}

	public List<ak> f() {
		return f;
	}
}
