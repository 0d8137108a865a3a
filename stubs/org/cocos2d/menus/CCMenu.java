// Stand-in for the cocos2d-android engine: plain state, draws nothing.
package org.cocos2d.menus;

import android.view.MotionEvent;

import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

/**
 * A swallowing delegate at priority -128: it claims a touch only when it goes down on a visible,
 * enabled item, and activates that item when the touch ends on it.
 */
public class CCMenu extends CCLayer {
	private CCMenuItem selectedItem;

	private CCMenu() {
		isTouchEnabled_ = true;
	}

	public static CCMenu menu(CCMenuItem... items) {
		CCMenu menu = new CCMenu();
		for (CCMenuItem item : items)
			menu.addChild(item);
		return menu;
	}

	@Override
	protected void registerWithTouchDispatcher() {
		CCTouchDispatcher.sharedDispatcher().addTargetedDelegate(this, -128, true);
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		selectedItem = itemAt(event);
		if (selectedItem == null)
			return false;
		selectedItem.selected = true;
		return true;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		CCMenuItem item = selectedItem;
		if (item == null)
			return false;
		item.selected = false;
		selectedItem = null;
		if (itemAt(event) == item)
			item.activate();
		return true;
	}

	@Override
	public boolean ccTouchesCancelled(MotionEvent event) {
		if (selectedItem != null)
			selectedItem.selected = false;
		selectedItem = null;
		return false;
	}

	/** The visible, enabled item whose world bounding box holds the first pointer, or null. */
	private CCMenuItem itemAt(MotionEvent event) {
		CGPoint p = new CGPoint();
		CCDirector.sharedDirector().convertToGL(event.getX(), event.getY(), p);
		for (CCNode child : getChildren()) {
			if (!(child instanceof CCMenuItem) || !child.getVisible() || !((CCMenuItem) child).getIsEnabled())
				continue;
			float x = 0, y = 0;
			for (CCNode n = child; n != null; n = n.getParent()) {
				x += n.getPosition().x;
				y += n.getPosition().y;
			}
			CGSize size = child.getContentSize();
			float w = size.width * child.getScaleX(), h = size.height * child.getScaleY();
			CGPoint anchor = child.getAnchorPoint();
			if (CGRect.make(x - w * anchor.x, y - h * anchor.y, w, h).contains(p.x, p.y))
				return (CCMenuItem) child;
		}
		return null;
	}
}
