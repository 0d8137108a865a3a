/*
 * Tests the dashboard's challenges tab against the in-memory TournamentServer: listing, the empty
 * state, pull-to-refresh, dropped requests, failed loads, opening a challenge, and sharing an
 * invite. serve loads three challenges before each test; two of them include the local player (c1
 * spells it ME), and c2 has scores for me and ann. open starts Nextpeer with a listener that
 * records each started tournament, builds the dashboard, runs the main looper and finds the tab by
 * its tag. The tests then read the tab's fields directly and call idle after each action, so that
 * posted work completes before they assert.
 */
package com.pelverix.android.ui.tournaments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelverix.android.Nextpeer;
import com.pelverix.android.NextpeerListener;
import com.pelverix.android.R;
import com.pelverix.android.ui.DashboardActivity;
import com.pelverix.server.TournamentServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChallengesTest {
	/**
	 * The one shared server; serve resets it before each test so data does not carry between
	 * tests.
	 */
	final TournamentServer server = TournamentServer.get();
	/**
	 * Tournaments passed to onTournamentStart, in order.
	 */
	final List<com.pelverix.android.tournament.aa> started = new ArrayList<>();
	DashboardActivity dashboard;
	at tab;

	@Before
	public void serve() {
		server.reset();
		server.setLocalPlayer("me");
		server.addTournament(7, "Roll Race");
		server.addChallenge("c1", 7, "Race Bob", "ME", "bob");
		server.addChallenge("c2", 7, "Race Ann", "me", "ann", "bob");
		server.addChallenge("c3", 7, "Not mine", "ann", "bob");
		server.setScore("c2", "me", 30);
		server.setScore("c2", "ann", 20);
	}

	void open() {
		Nextpeer.initialize(RuntimeEnvironment.getApplication(), new NextpeerListener() {
			public void onTournamentStart(com.pelverix.android.tournament.aa tournament) {
				started.add(tournament);
			}

			public void onTournamentEnd() {
			}
		});
		dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
		// Runs posted main-looper work so loading has finished before the tab is looked up and
		// checked.
		idle();
		tab = (at) dashboard.getFragmentManager().findFragmentByTag("challenges");
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	String text(int id) {
		return ((TextView) dashboard.findViewById(id)).getText().toString();
	}

	void tapRow(int i) {
		tab.a.getChildAt(i).performClick();
		idle();
	}

	@Test
	public void theTabListsThePlayersChallenges() {
		// c3 does not include me, so only c1 and c2 are listed, c1 first as added.
		open();
		assertEquals("Challenges", dashboard.getTitle());
		assertEquals(2, tab.e.getCount());
		assertEquals("Race Bob", ((TextView) tab.a.getChildAt(0)).getText());
		assertEquals(View.VISIBLE, tab.a.getVisibility());
		assertEquals(View.GONE, dashboard.findViewById(R.id.np__loading_label).getVisibility());
	}

	@Test
	public void noChallengesShowTheEmptyText() {
		// Only the local player remains, with no challenges, so the empty text shows and tab.a is
		// INVISIBLE, not GONE.
		server.reset();
		server.setLocalPlayer("me");
		open();
		assertEquals(View.VISIBLE, tab.c.getVisibility());
		assertEquals(View.INVISIBLE, tab.a.getVisibility());
		assertEquals(dashboard.getString(R.string.np__string_service_challenges_empty_state_bubble_label_key),
				text(R.id.np__challenges_list_empty_view_text));
	}

	@Test
	public void aPullAtTheTopReloadsWhatTheServerNowHoldsAndTheTabKeepsItsCache() {
		open();
		// c4 arrives after the first load: tab.b() alone still counts 2 from the cache, while
		// onRefresh fetches again, counts 3 and ends refreshing.
		server.addChallenge("c4", 7, "Race Cy", "me", "cy");
		tab.b();
		idle();
		assertEquals(2, tab.e.getCount());
		tab.b.setRefreshing(true);
		tab.onRefresh();
		idle();
		assertEquals(3, tab.e.getCount());
		assertFalse(tab.b.isRefreshing());
		// The scroll listener disables tab.b when the first visible item is 1 and enables it at 0,
		// so a pull refreshes only from the top.
		aw scroll = new aw(tab);
		scroll.onScroll(tab.a, 1, 2, 3);
		assertFalse(tab.b.isEnabled());
		scroll.onScroll(tab.a, 0, 3, 3);
		assertTrue(tab.b.isEnabled());
	}

	@Test
	public void aRequestWhileOneIsInFlightIsDropped() {
		open();
		// The second onRefresh comes before idle, while the first is still pending, so it is
		// dropped and the count stays 2 despite c4; a refresh after idle gets 3.
		tab.onRefresh();
		server.addChallenge("c4", 7, "Race Cy", "me", "cy");
		tab.onRefresh();
		idle();
		assertEquals(2, tab.e.getCount());
		tab.onRefresh();
		idle();
		assertEquals(3, tab.e.getCount());
	}

	@Test
	public void aFailedLoadClearsTheSpinnerAndLetsTheNextRefreshRun() {
		// With no local player the load fails, yet the loading label ends hidden and a failed
		// refresh clears refreshing and tab.d; after setting me and initializing again with a null
		// listener, the next refresh loads both challenges.
		server.setLocalPlayer(null);
		open();
		assertEquals(View.GONE, dashboard.findViewById(R.id.np__loading_label).getVisibility());
		tab.b.setRefreshing(true);
		tab.onRefresh();
		idle();
		assertFalse(tab.b.isRefreshing() || tab.d);
		server.setLocalPlayer("me");
		Nextpeer.initialize(RuntimeEnvironment.getApplication(), null);
		tab.onRefresh();
		idle();
		assertEquals(2, tab.e.getCount());
	}

	@Test
	public void aNewChallengeOpensItsInfoAndPlayStartsItWithoutTheOwnId() {
		open();
		// Row 0 is c1, which has no scores, so it opens its info; play passes c1, tournament 7 and
		// the other players (bob only, not ME) and finishes the dashboard.
		tapRow(0);
		assertEquals("Roll Race", text(R.id.np__challenge_info_name));
		dashboard.findViewById(R.id.np__challenge_info_play).performClick();
		com.pelverix.android.tournament.aa game = started.get(0);
		assertEquals("c1", game.b);
		assertEquals(7, game.a.a());
		assertEquals(List.of("bob"), game.d);
		assertTrue(dashboard.isFinishing());
	}

	@Test
	public void aRowTappedAfterSignOutOpensTheInfoWithNoTournamentOrBuddies() {
		open();
		// After the a(null) call the row opens with an empty name and empty buddies; playing and
		// reporting 5 goes to results but stores no score for me.
		com.pelverix.android.profile.aa.b().a(null);
		tapRow(0);
		assertEquals("", text(R.id.np__challenge_info_name));
		assertEquals(dashboard.getString(R.string.np__challenge_info_buddies, ""), text(R.id.np__challenge_info_buddies));
		dashboard.findViewById(R.id.np__challenge_info_play).performClick();
		Nextpeer.reportControlledTournamentOverWithScore(5);
		Intent results = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(at.aa.Results, results.getSerializableExtra("screen_type"));
		assertNull(server.score("c1", "me"));
	}

	@Test
	public void aCompletedChallengeShowsItsScoresBestFirst() {
		open();
		// Row 1 is c2, which has scores, so it shows results instead of starting a game: 20 before
		// 30, and bob, with no score, last with no number.
		tapRow(1);
		ViewGroup rows = dashboard.findViewById(R.id.np__results_list);
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < rows.getChildCount(); i++)
			shown.add(((TextView) rows.getChildAt(i)).getText().toString());
		assertEquals(List.of("ann: 20 s", "me: 30 s", "bob"), shown);
		assertTrue(started.isEmpty());
	}

	@Test
	public void theInviteButtonSharesAnInvite() {
		open();
		// The invite item opens an alert; its positive button sends ACTION_SEND with the invite
		// text and no component, so Android picks the receiving app.
		shadowOf(dashboard).clickMenuItem(R.id.np__challenges_action_bar_invite_friends_button);
		idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent send = shadowOf(dashboard).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(dashboard.getString(R.string.np__invite_text), send.getStringExtra(Intent.EXTRA_TEXT));
		assertNull(send.getComponent());
	}
}
