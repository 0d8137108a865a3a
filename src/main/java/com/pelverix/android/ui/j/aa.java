/*
 * A dialog fragment offering an invite text; its share button logs an event and sends the text as
 * a plain-text ACTION_SEND intent from the host activity.
 */
package com.pelverix.android.ui.j;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.pelverix.android.R;

/**
 * Invite friends: shares an invite text.
 */
public final class aa extends DialogFragment {
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Read once, so the message shown and the text sent are the same string.
		final String text = getString(R.string.np__invite_text);
		return new AlertDialog.Builder(getActivity())
				.setTitle(R.string.np__invite_title)
				.setMessage(text)
				.setPositiveButton(R.string.np__invite_share, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						com.pelverix.android.a.aa.b("NPA_INVITE_SHARED");
						final Intent send = new Intent(Intent.ACTION_SEND);
						send.setType("text/plain");
						send.putExtra(Intent.EXTRA_TEXT, text);
						getActivity().startActivity(send);
					}
				})
				.create();
	}
}
