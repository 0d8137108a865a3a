/*
 * Lists challenges as padded text rows, each showing a challenge's name. a() empties the list and
 * b appends to it, and both refresh the list view. The one listener set through a(listener) goes
 * on every row, and item IDs are positions.
 */
package com.pelverix.android.ui.tournaments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelverix.android.challenges.ai;

import java.util.ArrayList;
import java.util.List;

/**
 * The challenges list adapter: a row shows the challenge's name.
 */
final class ab extends BaseAdapter {
	private final Context a;
	private final List<ai> b = new ArrayList<ai>();
	private View.OnClickListener c;

	ab(Context context) {
		this.a = context;
	}

	// The click listener of every row.
	void a(View.OnClickListener listener) {
		this.c = listener;
	}

	void a() {
		b.clear();
		notifyDataSetChanged();
	}

	/**
	 * Appends without clearing, so calling it twice without a() in between shows each challenge
	 * twice.
	 */
	void b(List<ai> challenges) {
		b.addAll(challenges);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return b.size();
	}

	@Override
	public Object getItem(int position) {
		return b.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) convertView;
		if (row == null) {
			row = new TextView(a);
			row.setPadding(32, 32, 32, 32);
		}
		row.setText(b.get(position).c());
		// Set on every bind, so a listener changed later also reaches recycled rows.
		row.setOnClickListener(c);
		return row;
	}
}
