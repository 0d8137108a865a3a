package com.pelverix.android.ui.c;

import android.app.DialogFragment;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelverix.android.R;

/**
 * Base of the dashboard's fragments: loading label, options menu, nested screens.
 */
public abstract class aq extends Fragment {
	// The loading label.
	private TextView a;

	protected abstract String a();

	public abstract void b();

	protected abstract void c();

	protected abstract boolean d();

	protected abstract String e();

	protected abstract int f();

	protected abstract void a(Menu menu, boolean visible);

	// The title, for the host.
	public final String h() {
		return e();
	}

	// The action bar logo, for the host.
	public final int i() {
		return f();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(d());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.a = new TextView(getActivity());
		this.a.setId(R.id.np__loading_label);
		this.a.setGravity(Gravity.CENTER);
		this.a.setVisibility(View.GONE);
		container.addView(this.a);
		return container;
	}

	// Shows the loading label with that string.
	protected void a(int resId) {
		this.a.setText(resId);
		this.a.setVisibility(View.VISIBLE);
	}

	// Hides the loading label.
	public void g() {
		this.a.setVisibility(View.GONE);
	}

	// Shows the fragment in this one's place, on the back stack.
	public void a(Fragment fragment) {
		getFragmentManager().beginTransaction().replace(getId(), fragment).addToBackStack(null).commit();
	}

	protected void openDialog(DialogFragment dialog, String tag, Bundle args) {
		if (args != null) {
			dialog.setArguments(args);
		}
		dialog.show(getFragmentManager(), tag);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		a(menu, true);
	}
}
