// Stand-in for the cocos2d-android engine: plain state, draws nothing.
package org.cocos2d.menus;

public class CCMenuItemToggle extends CCMenuItem {
	private final CCMenuItem[] items;
	private int index;

	private CCMenuItemToggle(Object target, String selector, CCMenuItem[] items) {
		super(target, selector);
		this.items = items;
		setSelectedIndex(0);
	}

	public static CCMenuItemToggle item(Object target, String selector, CCMenuItem... items) {
		return new CCMenuItemToggle(target, selector, items);
	}

	public void setSelectedIndex(int index) {
		this.index = index;
		contentSize.width = items[index].getContentSize().width;
		contentSize.height = items[index].getContentSize().height;
	}

	public int getSelectedIndex() {
		return index;
	}

	/** Shows the next item (wrapping), then calls the selector. */
	@Override
	public void activate() {
		setSelectedIndex((index + 1) % items.length);
		super.activate();
	}
}
