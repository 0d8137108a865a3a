package com.pelverix.android.ui.tournaments;

import android.widget.AbsListView;

/**
 * Pull to refresh is enabled only while the list is at its top.
 */
final class aw implements AbsListView.OnScrollListener {
	final at a;

	aw(at owner) {
		this.a = owner;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		final boolean top = firstVisibleItem == 0 && (view.getChildCount() == 0 || view.getChildAt(0).getTop() >= view.getPaddingTop());
		this.a.b.setEnabled(top);
	}
}
