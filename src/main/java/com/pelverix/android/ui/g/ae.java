/*
 * Shows a tournament game's tournament name, the buddies' IDs and a Play button. Callers go
 * through b, which stores the game in the fragment and has the owning dashboard fragment swap this
 * one into its place on the back stack. The game must therefore be set before the view is built.
 * Play logs an event and hands the game to Nextpeer.a, which closes the dashboard activity and
 * tells the game's listener to start.
 */
package com.pelverix.android.ui.g;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelverix.android.R;

/**
 * Challenge info: the tournament, the buddies and Play.
 */
public final class ae extends Fragment {
	// The tournament game.
	com.pelverix.android.tournament.aa a;

	// Shows the challenge info in the owner's place.
	public static void b(com.pelverix.android.ui.c.aq owner, com.pelverix.android.tournament.aa tournamentGame) {
		final ae fragment = new ae();
		fragment.a = tournamentGame;
		owner.a(fragment);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final LinearLayout v = new LinearLayout(getActivity());
		v.setOrientation(LinearLayout.VERTICAL);
		v.setPadding(32, 32, 32, 32);

		final TextView name = new TextView(getActivity());
		name.setId(R.id.np__challenge_info_name);
		name.setText(a.a != null ? a.a.b() : "");
		v.addView(name);

		final TextView buddies = new TextView(getActivity());
		buddies.setId(R.id.np__challenge_info_buddies);
		// The IDs are joined with ", ", so ["x", "y"] fills the format as "x, y"; with no list,
		// the format gets an empty string.
		buddies.setText(getString(R.string.np__challenge_info_buddies, a.d != null ? TextUtils.join(", ", a.d) : ""));
		v.addView(buddies);

		final Button play = new Button(getActivity());
		play.setId(R.id.np__challenge_info_play);
		play.setText(R.string.np__challenge_info_play);
		play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				com.pelverix.android.a.aa.b("NPA_CHALLENGE_INFO_PLAY_PRESSED");
				com.pelverix.android.Nextpeer.a(getActivity(), a);
			}
		});
		v.addView(play);
		return v;
	}
}
