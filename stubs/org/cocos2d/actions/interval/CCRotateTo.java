// Stand-in for the cocos2d-android engine: plain state, draws nothing.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCRotateTo extends CCIntervalAction {
	private final float to;
	private float from;

	private CCRotateTo(float d, float angle) {
		super(d);
		to = angle;
	}

	public static CCRotateTo action(float d, float angle) {
		return new CCRotateTo(d, angle);
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		from = node.getRotation();
	}

	/**
	 * Turns linearly without wrapping: from 350 to 10 it turns back 340 degrees, where cocos2d
	 * reduces the start modulo 360 and turns the shorter 20.
	 */
	@Override
	public void update(float t) {
		target.setRotation(from + (to - from) * t);
	}
}
