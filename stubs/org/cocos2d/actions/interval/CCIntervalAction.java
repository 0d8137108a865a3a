// Stand-in for the cocos2d-android engine: plain state, draws nothing.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

/** An action lasting duration seconds; update(t) gets the fraction done, 0 to 1. */
public abstract class CCIntervalAction extends CCAction {
	protected final float duration;
	private float elapsed;

	protected CCIntervalAction(float duration) {
		this.duration = duration;
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		elapsed = 0;
	}

	@Override
	public void step(float dt) {
		elapsed += dt;
		updateAt(elapsed);
	}

	/** update() at the given seconds since the start. */
	void updateAt(float time) {
		update(duration <= 0 ? 1 : Math.min(1, time / duration));
	}

	@Override
	public boolean isDone() {
		return elapsed >= duration;
	}

	public abstract void update(float t);
}
