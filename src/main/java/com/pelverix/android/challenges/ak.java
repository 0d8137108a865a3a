package com.pelverix.android.challenges;

/**
 * A participant of a challenge.
 */
public final class ak {
	private final String a;
	private final Integer b;

	ak(String playerId, Integer score) {
		this.a = playerId;
		this.b = score;
	}

	public String a() {
		return a;
	}

	// The score, or null for none.
	public Integer b() {
		return b;
	}
}
