// Stand-in for the cocos2d-android engine: plain state, draws nothing.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

/** Runs actions one after the other; each is started when its turn comes and ends with update(1). */
public class CCSequence extends CCIntervalAction {
	private final CCIntervalAction[] actions;
	private int current;
	private float begin;
	private boolean started;

	private CCSequence(CCIntervalAction[] actions) {
		super(total(actions));
		this.actions = actions;
	}

	private static float total(CCIntervalAction[] actions) {
		float d = 0;
		for (CCIntervalAction a : actions)
			d += a.duration;
		return d;
	}

	public static CCSequence actions(CCIntervalAction... actions) {
		return new CCSequence(actions);
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		current = 0;
		begin = 0;
		started = false;
	}

	@Override
	public void update(float t) {
		float time = t * duration;
		while (current < actions.length) {
			CCIntervalAction a = actions[current];
			if (!started) {
				a.start(target);
				started = true;
			}
			float end = begin + a.duration;
			if (t < 1 && time < end) {
				a.update((time - begin) / a.duration);
				return;
			}
			a.update(1);
			begin = end;
			current++;
			started = false;
		}
	}
}
