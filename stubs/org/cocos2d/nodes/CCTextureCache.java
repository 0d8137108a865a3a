// Stand-in for the cocos2d-android engine: plain state, draws nothing.
package org.cocos2d.nodes;

import java.util.HashMap;
import java.util.Map;

import org.cocos2d.opengl.CCTexture2D;

public class CCTextureCache {
	private static final CCTextureCache shared = new CCTextureCache();
	private final Map<String, CCTexture2D> textures = new HashMap<>();

	public static CCTextureCache sharedTextureCache() {
		return shared;
	}

	public CCTexture2D addImage(String path) {
		CCTexture2D t = textures.get(path);
		if (t == null) {
			t = new CCTexture2D(path);
			textures.put(path, t);
		}
		return t;
	}

	public void removeUnusedTextures() {
		// Drops every texture; the engine drops only unused ones.
		textures.clear();
	}
}
