package com.pelverix.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelverix.android.profile.NPUserProfile;
import com.pelverix.server.TournamentServer;

import java.util.ArrayList;

/**
 * Public entry points of the tournament SDK.
 */
public final class Nextpeer {
	// The game's listener.
	static NextpeerListener a;
	// The current tournament game, or null.
	static com.pelverix.android.tournament.aa b;
	// The application context.
	static Context c;

	// Signs the local player in through the server (no local player: signed out).
	public static void initialize(Context context, NextpeerListener listener) {
		a = listener;
		c = context.getApplicationContext();
		b = null;
		final TournamentServer server = TournamentServer.get();
		final TournamentServer.Player player = server.localPlayer();
		NPUserProfile profile = null;
		if (player != null) {
			profile = new NPUserProfile();
			profile.a = new com.pelverix.android.profile.ab();
			profile.a.a = player.id();
			profile.b = new com.pelverix.android.profile.ac();
			profile.b.d = new ArrayList<com.pelverix.android.tournament.ab>();
			for (final TournamentServer.Tournament t : server.tournaments()) {
				profile.b.d.add(new com.pelverix.android.tournament.ab(t.id(), t.name()));
			}
		}
		com.pelverix.android.profile.aa.b().a(profile);
		com.pelverix.android.challenges.ab.b().a();
	}

	// Opens the dashboard on the Challenges tab.
	public static void launch(Context context) {
		a(context, new Bundle());
	}

	// Starts the game: keeps it as current, closes the dashboard and tells the game.
	public static void a(Activity dashboard, com.pelverix.android.tournament.aa tournamentGame) {
		b = tournamentGame;
		dashboard.finish();
		a.onTournamentStart(tournamentGame);
	}

	public static void reportControlledTournamentOverWithScore(int score) {
		final com.pelverix.android.tournament.aa game = b;
		if (game == null) {
			return;
		}
		// Signed out, there is no player to store the score for.
		final NPUserProfile profile = com.pelverix.android.profile.aa.b().d();
		if (profile != null) {
			TournamentServer.get().setScore(game.b, profile.a.a, score);
		}
		b = null;
		a.onTournamentEnd();
		a(c, com.pelverix.android.ui.tournaments.at.a(com.pelverix.android.ui.tournaments.at.aa.Results, game, new Bundle()));
	}

	public static void reportForfeitForCurrentTournament() {
		if (b == null) {
			return;
		}
		b = null;
		a.onTournamentEnd();
	}

	private static void a(Context context, Bundle extras) {
		final Intent intent = new Intent(context, com.pelverix.android.ui.DashboardActivity.class);
		intent.putExtras(extras);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
