// Stand-in for the cocos2d-android engine: plain state, draws nothing.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

/** Fades a sprite's opacity to the given value. */
public class CCFadeTo extends CCIntervalAction {
	private final int to;
	private int from;

	private CCFadeTo(float d, int opacity) {
		super(d);
		to = opacity;
	}

	public static CCFadeTo action(float d, int opacity) {
		return new CCFadeTo(d, opacity);
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		from = ((CCSprite) node).getOpacity();
	}

	@Override
	public void update(float t) {
		((CCSprite) target).setOpacity(Math.round(from + (to - from) * t));
	}
}
