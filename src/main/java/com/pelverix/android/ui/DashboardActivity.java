package com.pelverix.android.ui;

import android.app.Activity;
import android.os.Bundle;

import com.pelverix.android.ui.tournaments.at;

/**
 * The dashboard: shows the Challenges tab with the intent's extras as its arguments.
 */
public final class DashboardActivity extends Activity {
	// The Challenges tab.
	private at a;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.a = (at) getFragmentManager().findFragmentByTag("challenges");
		if (this.a == null) {
			this.a = new at();
			final Bundle extras = getIntent().getExtras();
			this.a.setArguments(extras != null ? extras : new Bundle());
			getFragmentManager().beginTransaction().add(android.R.id.content, this.a, "challenges").commit();
			getFragmentManager().executePendingTransactions();
		}
		setTitle(this.a.h());
		getActionBar().setLogo(this.a.i());
		getActionBar().setDisplayUseLogoEnabled(true);
		// The tab shows again when the screens above it are popped.
		getFragmentManager().addOnBackStackChangedListener(() -> {
			if (getFragmentManager().getBackStackEntryCount() == 0) {
				this.a.b();
			}
		});
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// The tab's view exists from here on.
		this.a.b();
	}
}
