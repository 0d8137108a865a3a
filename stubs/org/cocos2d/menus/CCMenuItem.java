// Stand-in for the cocos2d-android engine: plain state, draws nothing.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

/** Activating an item calls the target's public method named by the selector, with the item. */
public class CCMenuItem extends CCNode {
	private final Object target;
	private final String selector;
	private boolean enabled = true;
	boolean selected;

	protected CCMenuItem(Object target, String selector) {
		this.target = target;
		this.selector = selector;
	}

	public void setIsEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean getIsEnabled() {
		return enabled;
	}

	public void activate() {
		if (selector == null || selector.isEmpty())
			return;
		try {
			target.getClass().getMethod(selector, Object.class).invoke(target, this);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
