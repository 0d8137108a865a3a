// Stand-in for the cocos2d-android engine: plain state, draws nothing.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.opengl.CCTexture2D;

public class CCAnimation {
	private final float delay;
	private final List<CCTexture2D> frames = new ArrayList<>();

	private CCAnimation(float delay) {
		this.delay = delay;
	}

	/**
	 * The name is ignored here; the engine's animation keeps it.
	 */
	public static CCAnimation animation(String name, float delay) {
		return new CCAnimation(delay);
	}

	public void addFrame(String path) {
		frames.add(CCTextureCache.sharedTextureCache().addImage(path));
	}

	public float getDelay() {
		return delay;
	}

	public List<CCTexture2D> getFrames() {
		return frames;
	}
}
