/*
 * Plays a tournament challenge through both games against the in-memory TournamentServer, and
 * checks the score and the results screen it produces. serve sets up one challenge between ME and
 * bob, with bob's score already in. startTournament opens the dashboard from the menu, picks that
 * challenge and presses play, which must put the activity into multiplayer.
 */
package com.draranor.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelverix.android.ui.DashboardActivity;
import com.pelverix.android.ui.tournaments.at;
import com.pelverix.server.TournamentServer;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TournamentTest extends GameTest {

	@Override
	void serve(TournamentServer server) {
		server.setLocalPlayer("me");
		server.addTournament(7, "Roll Race");
		server.addChallenge("c1", 7, "Race Bob", "ME", "bob");
		server.setScore("c1", "bob", 9999);
	}

	DashboardActivity dashboard() {
		// The dashboard is started by Intent, so it is built here from that Intent and given one
		// frame to load.
		Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
		DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
		frames(1);
		return dashboard;
	}

	PlayView startTournament() {
		tap(350, 50);
		DashboardActivity dashboard = dashboard();
		((ViewGroup) dashboard.findViewById(R.id.np__challenges_list)).getChildAt(0).performClick();
		frames(1);
		dashboard.findViewById(R.id.np__challenge_info_play).performClick();
		assertTrue(activity.isMultiPlay);
		return layer();
	}

	@Test
	public void aTournamentIsRolledThenSmokedAndItsResultShows() {
		PlayView play = startTournament();
		roll(play);
		tap(183, 116);
		smoke(layer());
		assertFalse(activity.isMultiPlay);
		// The reported score is m_nRollSmoke divided by 60 with the fraction dropped, e.g. 1234
		// gives 20.
		int score = GameUtils.m_nRollSmoke / 60;
		assertEquals(score, (int) TournamentServer.get().score("c1", "me"));

		DashboardActivity results = dashboard();
		assertEquals(at.aa.Results, results.getIntent().getSerializableExtra("screen_type"));
		ViewGroup rows = results.findViewById(R.id.np__results_list);
		// The score was stored for me but matched ME, and the row keeps the challenge's spelling;
		// ME's smaller score comes ahead of bob's 9999.
		assertEquals("ME: " + score + " s", ((TextView) rows.getChildAt(0)).getText().toString());
		assertEquals("bob: 9999 s", ((TextView) rows.getChildAt(1)).getText().toString());
	}

	@Test
	public void homeDuringATournamentForfeitsIt() {
		// Home mid-tournament leaves multiplayer without reporting, so c1 holds no score for me.
		startTournament();
		tap(440, 294);
		assertTrue(layer() instanceof MainView);
		assertFalse(activity.isMultiPlay);
		assertNull(TournamentServer.get().score("c1", "me"));
	}
}
