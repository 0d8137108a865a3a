// Stand-in for the cocos2d-android engine: plain state, draws nothing.
package org.cocos2d.actions.interval;

import java.util.List;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;

/** Shows an animation's frames on a sprite in turn, each for the animation's delay. */
public class CCAnimate extends CCIntervalAction {
	private final List<CCTexture2D> frames;

	private CCAnimate(CCAnimation animation) {
		super(animation.getFrames().size() * animation.getDelay());
		frames = animation.getFrames();
	}

	public static CCAnimate action(CCAnimation animation) {
		return new CCAnimate(animation);
	}

	@Override
	public void update(float t) {
		int i = Math.min(frames.size() - 1, (int) (t * frames.size()));
		((CCSprite) target).setTexture(frames.get(i));
	}
}
