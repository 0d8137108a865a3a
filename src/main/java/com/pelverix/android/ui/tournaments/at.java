package com.pelverix.android.ui.tournaments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelverix.android.R;

/**
 * Tab fragment to display challenges.
 */
public final class at extends com.pelverix.android.ui.c.aq implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Screen types that can be requested through the "screen_type" argument.
     */
    public enum aa {
        Default, Results
    }

	// The challenges list.
	ListView a;
	// The pull to refresh container.
	SwipeRefreshLayout b;
	// The challenges list adapter.
	ab e;
	// The view shown when there are no challenges.
	View c;
	// Whether a refresh is in progress.
	boolean d = false;

    /**
     * Convenience method to put all of the arguments that this fragment is expecting to get
     * ("screen_type" and "tournamentGame").
     * @param screenToOpen The screen to open under the fragment.
     * @param tournamentGame The tournament game, if it should be used.
     * @param args The arguments to put the values in.
     * @return The updated bundle.
     */
    public static Bundle a(aa screenToOpen, com.pelverix.android.tournament.aa tournamentGame, Bundle args) {
        // A null value leaves its key out, so onCreateView falls back to the default screen and a
        // null game. args is only written to when a value is non-null.
        if (screenToOpen != null) {
            args.putSerializable("screen_type", screenToOpen);
        }

        if (tournamentGame != null) {
            args.putSerializable("tournamentGame", tournamentGame);
        }

        return args;
    }
	
	@Override
	protected String a() {
		return "Challenges";
	}
	
	@Override
	protected void a(Menu menu, boolean visible) {
		final MenuItem inviteFriendsButton = menu.findItem(R.id.np__challenges_action_bar_invite_friends_button);
		if (inviteFriendsButton != null) {
			inviteFriendsButton.setVisible(visible);
		}
	}
	
	@Override
	public void b() {
		com.pelverix.android.a.aa.b("NPA_CHALLENGES_DISPLAYED");
		
		// Displaying the tab loads without forcing a refresh and shows the loading label, because
		// this is not a pull-to-refresh.
		a(false, false);
	}
	
	@Override
	protected void c() {
	}
	
	@Override
	protected boolean d() {
		return true;
	}

	@Override
	protected String e() {
		return com.pelverix.android.common.a.ag.a(this.getActivity(), R.string.np__string_service_tab_bar_title_challenges_key);
	}

	@Override
	protected int f() {
		return R.drawable.np__ic_action_bar_logo;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		  
		final View v = inflater.inflate(R.layout.np__fragment_tab_challenges, container, false);

		this.a = (ListView) v.findViewById(R.id.np__challenges_list);
		
		this.e = new ab(getActivity());
		
		// Set the on click listeners.
		this.e.a(new au(this));
		this.a.setOnItemLongClickListener(new av(this));
		
		// Set the empty view.
		this.c = v.findViewById(R.id.np__challenges_list_empty_view);
		final TextView emptyViewTextView = (TextView) this.c.findViewById(R.id.np__challenges_list_empty_view_text); 
		emptyViewTextView.setText(com.pelverix.android.common.a.ag.a(this.getActivity(), R.string.np__string_service_challenges_empty_state_bubble_label_key));
		
		this.b = (SwipeRefreshLayout) v.findViewById(R.id.np__challenges_swiped_tab_container);
		this.b.setOnRefreshListener(this);
		this.b.setColorSchemeResources(R.color.np__palette_dark_blue,
				R.color.np__palette_dark_blue_transparent,
				R.color.np__transparent_background,
				R.color.np__transparent_background_light);

		
		this.a.setAdapter(this.e);

        final Bundle args = this.getArguments();
        if (args != null) {
            // Only Results opens a nested fragment. Default, or a missing key, leaves the
            // challenge list showing.
            if (args.containsKey("screen_type")) {
                final aa screenType = (aa)args.getSerializable("screen_type");
                if (screenType.equals(aa.Results)) {
                    com.pelverix.android.tournament.aa tournamentGame = null;
                    if (args.containsKey("tournamentGame")) {
                        tournamentGame = (com.pelverix.android.tournament.aa) args.getSerializable("tournamentGame");
                    }

                    // The results fragment gets a null game when "tournamentGame" was not passed.
                    // The arguments are then cleared so that re-creating this view does not open
                    // the results again.
                    final ay fragment = new ay();
                    fragment.a(tournamentGame);
                    fragment.m();
                    this.a(fragment);

                    // Clean up the arguments after using them.
                    this.getArguments().clear();
                }
            }
        }

		this.a.setOnScrollListener(new aw(this));
		
		return super.onCreateView(inflater, (ViewGroup) v, savedInstanceState);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.np__menu_challenges_action_bar, menu);
		
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean nodeWasHandled = false;
		final int optionId = item.getItemId();
		// Only the invite button is handled here. Every other item goes to the superclass, and its
		// answer is returned.
		if (optionId == R.id.np__challenges_action_bar_invite_friends_button) {
			com.pelverix.android.a.aa.b("NPA_CHALLENGES_INVITE_BUDDIES_PRESSED");
			
			openDialog(new com.pelverix.android.ui.j.aa(), "InviteFriends", null);
			
			nodeWasHandled = true;
		} else {
			nodeWasHandled = super.onOptionsItemSelected(item);
		}

		return nodeWasHandled;
	}
	
	/**
	 * d allows one request at a time. A call made while one is in flight is dropped, even a forced
	 * pull-to-refresh. Only the ax callbacks clear d, so both of them must reset it, or every
	 * later refresh is blocked.
	 */
	private void a(boolean forceRefresh, boolean isFromPullToRefresh) {
		if (this.d == false) {
			this.d = true;
			// Pull-to-refresh already shows its own spinner, so the loading label is skipped. ax
			// then skips the matching g() call.
			if (!isFromPullToRefresh) {
				// Display loading indicator.
				a(R.string.np__string_service_status_loading_label_key);
			}
			com.pelverix.android.a.aa.b("NPA_CHALLENGES_REFRESH_REQUEST");
			com.pelverix.android.challenges.ab.b().a(forceRefresh, new ax(this, isFromPullToRefresh));
		}
	}

	@Override
	public void onRefresh() {
		// The empty view is visible only after a load that returned no challenges, so this picks
		// which event is logged.
		if (c.getVisibility() == View.VISIBLE) {
			com.pelverix.android.a.aa.b("NPA_CHALLENGES_EMPTY_VIEW_PULL_TO_REFRESH");
		} else {
			com.pelverix.android.a.aa.b("NPA_CHALLENGES_PULL_TO_REFRESH");
		}
		
		// A user pull always forces a refresh, while displaying the tab does not.
		a(true, true);
	}
}
