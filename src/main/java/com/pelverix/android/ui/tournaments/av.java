package com.pelverix.android.ui.tournaments;

import android.view.View;
import android.widget.AdapterView;

/**
 * Long press on a challenge: consumed, nothing else.
 */
final class av implements AdapterView.OnItemLongClickListener {
	av(at owner) {
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		return true;
	}
}
