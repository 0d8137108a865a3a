/*
 * Receives the result of a challenges refresh started by at. Both outcomes stop the swipe spinner
 * and clear at.d so that a new refresh can start. Refreshes not started by a pull also call the
 * owner's g().
 */
package com.pelverix.android.ui.tournaments;

import android.view.View;

final class ax implements com.pelverix.android.challenges.ab.aa {
	final at b;
	// Whether the refresh was started by a pull to refresh.
	final boolean a;
	
	ax(at owner, boolean fromUser) {
		this.b = owner;
		this.a = fromUser; 
	}

	@Override
	public void a() {
		// Clears the busy flag so a later request is not ignored by at's guard.
		this.b.b.setRefreshing(false);
		this.b.d = false;
		
		if (this.a == false) {				
			this.b.g();
		}
	}

	@Override
	public void a(com.pelverix.android.challenges.aa response) {
		final com.pelverix.android.challenges.ah challengesResponse = (com.pelverix.android.challenges.ah) response;
		
		// Set the items.
		this.b.e.a();
		// A null response leaves the adapter empty, which leads to the empty view below.
		if (challengesResponse != null) {
			this.b.e.b(challengesResponse.a());
		}
		
		// If there are no challenges, show the empty state.
		final int challengesCount = this.b.e.getCount(); 
		// Hides the list and shows the empty view, which also selects the analytics event that
		// onRefresh logs.
		if (challengesCount == 0) {
			this.b.a.setVisibility(View.INVISIBLE);
			this.b.c.setVisibility(View.VISIBLE);
			
			com.pelverix.android.a.aa.b("NPA_CHALLENGES_EMPTY_VIEW_DISPLAYED");
		} else {
			this.b.a.setVisibility(View.VISIBLE);
			this.b.c.setVisibility(View.INVISIBLE);
		}
		this.b.b.setRefreshing(false);
		this.b.d = false;
		if (a == false) {				
			this.b.g();
		}
	}
}
