// Stand-in for the cocos2d-android engine: plain state, draws nothing.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

/** An action on a node; the director steps it once per frame by the elapsed seconds. */
public abstract class CCAction {
	protected CCNode target;

	public void start(CCNode node) {
		target = node;
	}

	public abstract void step(float dt);

	public abstract boolean isDone();
}
