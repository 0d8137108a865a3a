package com.pelverix.android.ui.tournaments;

import android.view.View;

import com.pelverix.android.profile.NPUserProfile;

import java.util.ArrayList;
import java.util.List;

final class au implements View.OnClickListener {
	final at a;
	
	au(at owner) {
		this.a = owner;
	}
	
	@Override
	public void onClick(View v) {
		// The position comes from the clicked view, so one listener instance serves every row of
		// the adapter.
		final int itemIndex = this.a.a.getPositionForView(v);
		final com.pelverix.android.challenges.ai challenge = (com.pelverix.android.challenges.ai) this.a.a.getItemAtPosition(itemIndex);
		
		// Convert the challenge to a tournament game object and push it to the fragment. 
		final com.pelverix.android.tournament.aa tournamentGame = new com.pelverix.android.tournament.aa();
		
		// Find the tournament whose ID matches the challenge ID.
		final int challengeId = challenge.b();
		// tournamentGame.a stays null when the tournament list is null or no tournament ID matches
		// the challenge ID.
		tournamentGame.a = null;
		final List<com.pelverix.android.tournament.ab> tournaments = com.pelverix.android.profile.aa.b().d() != null
				? com.pelverix.android.profile.aa.b().d().b.d : null;
		if (tournaments != null) {
			for (final com.pelverix.android.tournament.ab tournament : tournaments) {
				if (tournament.a() == challengeId) {
					tournamentGame.a = tournament;
					break;
				}
			}
		}
		
		// Set the friends IDs playing this challenge - remove my user id.
		ArrayList<String> buddies = null;
		final NPUserProfile userProfile = com.pelverix.android.profile.aa.b().d();
		if (userProfile != null) {
			final String nextpeerUserID = userProfile.a.a;
			// buddies is null when there is no user profile. Otherwise it holds every participant
			// except the current user, with IDs compared case-insensitively, and it may be empty.
			buddies = new ArrayList<String>();
			final List<com.pelverix.android.challenges.ak> buddiesChallenge = challenge.f();
			for (final com.pelverix.android.challenges.ak currentBuddy : buddiesChallenge) {
				final String buddyID = currentBuddy.a();
				if (!buddyID.equalsIgnoreCase(nextpeerUserID)) {
					buddies.add(buddyID);
				}
			}
		}
		tournamentGame.d = buddies;
		
		tournamentGame.b = challenge.a();
		
		// Set the mode to buddies.
		tournamentGame.c = com.pelverix.android.tournament.aa.aa_2.Buddies;

		// New challenges open the challenge info, completed ones open the results.
		if (ac.a(challenge)) {
			com.pelverix.android.a.aa.b("NPA_CHALLENGES_TAPPED_NEW_CHALLENGE_INFO");
			com.pelverix.android.ui.g.ae.b(this.a, tournamentGame);
		} else {
			com.pelverix.android.a.aa.b("NPA_CHALLENGES_TAPPED_COMPLETED_CHALLENGE_INFO");
			final bg resultsFragment = new bg();
			resultsFragment.a(challenge, tournamentGame);
			this.a.a(resultsFragment);
		}
	}
}
