/*
 * A serializable tournament ID and name pair, fixed at construction.
 */
package com.pelverix.android.tournament;

/**
 * A tournament of the game.
 */
public final class ab implements java.io.Serializable {
	private final int a;
	private final String b;

	public ab(int id, String name) {
		this.a = id;
		this.b = name;
	}

	public int a() {
		return a;
	}

	public String b() {
		return b;
	}
}
