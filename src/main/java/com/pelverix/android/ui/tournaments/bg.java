package com.pelverix.android.ui.tournaments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelverix.android.R;
import com.pelverix.android.challenges.ai;
import com.pelverix.android.challenges.ak;

import java.util.ArrayList;
import java.util.List;

/**
 * Results of a challenge: the participants and their times, best (lowest) first, no score last.
 */
public class bg extends Fragment {
	// The challenge.
	ai a;
	// The tournament game.
	com.pelverix.android.tournament.aa b;
	// One row per participant.
	private LinearLayout c;

	// Sets the challenge, and shows it if the view is there.
	void a(ai challenge, com.pelverix.android.tournament.aa tournamentGame) {
		this.a = challenge;
		this.b = tournamentGame;
		if (this.c != null) {
			k();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.c = new LinearLayout(getActivity());
		this.c.setId(R.id.np__results_list);
		this.c.setOrientation(LinearLayout.VERTICAL);
		k();
		return this.c;
	}

	private void k() {
		this.c.removeAllViews();
		if (this.a == null) {
			return;
		}
		final List<ak> players = new ArrayList<ak>(this.a.f());
		players.sort((x, y) -> x.b() == null ? (y.b() == null ? 0 : 1) : (y.b() == null ? -1 : Integer.compare(x.b(), y.b())));
		for (final ak player : players) {
			final TextView row = new TextView(getActivity());
			row.setPadding(32, 16, 32, 16);
			row.setText(player.b() == null ? player.a() : getString(R.string.np__results_row, player.a(), player.b()));
			this.c.addView(row);
		}
	}
}
