// Stand-in for the cocos2d-android engine: plain state, draws nothing.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;

public class CCSprite extends CCNode {
	private CCTexture2D texture;
	private CGRect textureRect;
	private int opacity = 255;
	private ccColor3B color = new ccColor3B(255, 255, 255);

	public CCSprite() {
	}

	public static CCSprite sprite(String path) {
		return sprite(CCTextureCache.sharedTextureCache().addImage(path));
	}

	public static CCSprite sprite(CCTexture2D texture) {
		CCSprite s = new CCSprite();
		s.texture = texture;
		s.setTextureRect(CGRect.make(0, 0, texture.getWidth(), texture.getHeight()), false);
		return s;
	}

	public void setTexture(CCTexture2D texture) {
		this.texture = texture;
	}

	public CCTexture2D getTexture() {
		return texture;
	}

	public CGRect getTextureRect() {
		return textureRect;
	}

	/**
	 * The rotated flag is ignored here, unlike the engine, where it marks an atlas frame stored
	 * rotated.
	 */
	public void setTextureRect(CGRect rect, boolean rotated) {
		textureRect = rect;
		contentSize.width = rect.size.width;
		contentSize.height = rect.size.height;
	}

	public void setOpacity(int opacity) {
		this.opacity = opacity;
	}

	public int getOpacity() {
		return opacity;
	}

	public void setColor(ccColor3B color) {
		this.color = color;
	}

	public ccColor3B getColor() {
		return color;
	}
}
