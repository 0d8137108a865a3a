// Stand-in for the cocos2d-android engine: plain state, draws nothing.
package org.cocos2d.events;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.cocos2d.protocols.CCTouchDelegateProtocol;

/**
 * Hands touch events to delegates, lowest priority first (ties: first added first), each delegate
 * once per event. A swallowing delegate whose ccTouchesBegan returns true keeps the gesture: the
 * later delegates miss that Began, and the rest of the gesture (until UP or CANCEL) goes only to it.
 */
public class CCTouchDispatcher {
	private static final CCTouchDispatcher shared = new CCTouchDispatcher();

	private record Entry(CCTouchDelegateProtocol delegate, int priority, boolean swallows) {
	}

	private final List<Entry> entries = new ArrayList<>();
	private CCTouchDelegateProtocol owner;

	public static CCTouchDispatcher sharedDispatcher() {
		return shared;
	}

	public void addTargetedDelegate(CCTouchDelegateProtocol d, int priority, boolean swallows) {
		int i = 0;
		while (i < entries.size() && entries.get(i).priority() <= priority)
			i++;
		entries.add(i, new Entry(d, priority, swallows));
	}

	public void addDelegate(CCTouchDelegateProtocol d, int priority) {
		addTargetedDelegate(d, priority, false);
	}

	public void removeDelegate(CCTouchDelegateProtocol d) {
		entries.removeIf(e -> e.delegate() == d);
	}

	/** Called by CCGLSurfaceView for every touch event. */
	public void dispatch(MotionEvent event) {
		int action = event.getActionMasked();
		boolean began = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN;
		if (action == MotionEvent.ACTION_DOWN)
			owner = null;
		CCTouchDelegateProtocol keeper = owner;
		Set<CCTouchDelegateProtocol> done = Collections.newSetFromMap(new IdentityHashMap<>());
		for (Entry e : new ArrayList<>(entries)) {
			if ((keeper != null && e.delegate() != keeper) || !done.add(e.delegate()))
				continue;
			if (began) {
				if (e.delegate().ccTouchesBegan(event) && e.swallows()) {
					owner = e.delegate();
					break;
				}
			} else if (action == MotionEvent.ACTION_MOVE) {
				e.delegate().ccTouchesMoved(event);
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
				e.delegate().ccTouchesEnded(event);
			} else if (action == MotionEvent.ACTION_CANCEL) {
				e.delegate().ccTouchesCancelled(event);
			}
		}
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
			owner = null;
	}
}
