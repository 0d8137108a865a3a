// Stand-in for the cocos2d-android engine: plain state, draws nothing.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;

public class CCMenuItemImage extends CCMenuItem {
	private final CCTexture2D normalImage, selectedImage;

	private CCMenuItemImage(String normal, String selected, Object target, String selector) {
		super(target, selector);
		normalImage = CCTextureCache.sharedTextureCache().addImage(normal);
		// Only loaded here; the engine shows it while the item is selected.
		selectedImage = CCTextureCache.sharedTextureCache().addImage(selected);
		contentSize.width = normalImage.getWidth();
		contentSize.height = normalImage.getHeight();
	}

	public static CCMenuItemImage item(String normalImage, String selectedImage, Object target, String selector) {
		return new CCMenuItemImage(normalImage, selectedImage, target, selector);
	}

}
