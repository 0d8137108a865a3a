// Stand-in for the cocos2d-android engine: plain state, draws nothing.
package org.cocos2d.nodes;

import android.graphics.Typeface;

import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCNode {
	public enum TextAlignment {
		LEFT, CENTER, RIGHT
	}

	private String string;
	private ccColor3B color = new ccColor3B(255, 255, 255);
	private final Typeface typeface;

	private CCLabel(String text, String fontName) {
		string = text;
		typeface = Typeface.createFromAsset(CCDirector.theApp.getAssets(), fontName + ".ttf");
	}

	/**
	 * Font size is ignored and content size stays zero; the engine sizes the label by its rendered
	 * text.
	 */
	public static CCLabel makeLabel(String text, String fontName, float size) {
		return new CCLabel(text, fontName);
	}

	public static CCLabel makeLabel(String text, CGSize dimensions, TextAlignment alignment, String fontName,
			float size) {
		CCLabel label = new CCLabel(text, fontName);
		label.contentSize.width = dimensions.width;
		label.contentSize.height = dimensions.height;
		return label;
	}

	public void setString(String s) {
		string = s;
	}

	public String getString() {
		return string;
	}

	public void setColor(ccColor3B color) {
		this.color = color;
	}

	public ccColor3B getColor() {
		return color;
	}

	public Typeface getTypeface() {
		return typeface;
	}
}
