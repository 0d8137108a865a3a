// Stand-in for the cocos2d-android engine: plain state, draws nothing.
package org.cocos2d.transitions;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.ccColor3B;

/**
 * A scene holding the incoming scene as its child (so it enters and is drawn at once); after the
 * duration the director's running scene becomes the incoming scene itself.
 */
public class CCFadeTransition extends CCScene {
	private CCFadeTransition(final float duration, final CCScene scene) {
		addChild(scene);
		runAction(new CCIntervalAction(duration) {
			@Override
			public void update(float t) {
				if (t >= 1)
					CCDirector.sharedDirector().replaceScene(scene);
			}
		});
	}

	public static CCFadeTransition transition(float duration, CCScene scene, ccColor3B color) {
		return new CCFadeTransition(duration, scene);
	}
}
