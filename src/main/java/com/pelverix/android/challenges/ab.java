package com.pelverix.android.challenges;

import android.os.Handler;
import android.os.Looper;

import com.pelverix.android.profile.NPUserProfile;
import com.pelverix.server.TournamentServer;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the player's challenges, with a cache.
 */
public final class ab {
	public interface aa {
		// No result (no one signed in).
		void a();

		void a(com.pelverix.android.challenges.aa response);
	}

	private static final ab b = new ab();
	private ah a;

	public static ab b() {
		return b;
	}

	// Drops the cache (a new sign-in).
	public void a() {
		this.a = null;
	}

	// Answers from the cache unless forced or empty; the answer is posted on the main looper.
	public void a(boolean force, final aa callback) {
		final Handler h = new Handler(Looper.getMainLooper());
		final NPUserProfile user = com.pelverix.android.profile.aa.b().d();
		if (user == null) {
			h.post(callback::a);
			return;
		}
		if (force || a == null || a.a().isEmpty()) {
			final List<ai> list = new ArrayList<ai>();
			for (final TournamentServer.Challenge c : TournamentServer.get().challengesOf(user.a.a)) {
				final List<ak> players = new ArrayList<ak>();
				for (final TournamentServer.Entry e : c.entries()) {
					players.add(new ak(e.playerId(), e.score()));
				}
				list.add(new ai(c.id(), c.tournamentId(), c.name(), players));
			}
			a = new ah(list);
		}
		final ah response = a;
		h.post(() -> callback.a(response));
	}
}
