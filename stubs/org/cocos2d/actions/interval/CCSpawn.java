// Stand-in for the cocos2d-android engine: plain state, draws nothing.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

/** Runs two actions together; it lasts as long as the longer one. */
public class CCSpawn extends CCIntervalAction {
	private final CCIntervalAction one, two;

	private CCSpawn(CCIntervalAction one, CCIntervalAction two) {
		super(Math.max(one.duration, two.duration));
		this.one = one;
		this.two = two;
	}

	public static CCSpawn actions(CCIntervalAction one, CCIntervalAction two) {
		return new CCSpawn(one, two);
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		one.start(node);
		two.start(node);
	}

	@Override
	public void update(float t) {
		one.updateAt(t * duration);
		two.updateAt(t * duration);
	}
}
