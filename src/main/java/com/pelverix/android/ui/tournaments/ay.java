package com.pelverix.android.ui.tournaments;

import com.pelverix.android.challenges.ai;

/**
 * Results of a game: its challenge, reloaded from the server, shown as bg does.
 */
public final class ay extends bg {
	void a(com.pelverix.android.tournament.aa tournamentGame) {
		this.b = tournamentGame;
	}

	// Reloads the challenges (forced) and shows the game's one.
	void m() {
		com.pelverix.android.challenges.ab.b().a(true, new com.pelverix.android.challenges.ab.aa() {
			@Override
			public void a() {
			}

			@Override
			public void a(com.pelverix.android.challenges.aa response) {
				for (final ai challenge : ((com.pelverix.android.challenges.ah) response).a()) {
					if (b != null && challenge.a().equals(b.b)) {
						ay.this.a(challenge, b);
					}
				}
			}
		});
	}
}
