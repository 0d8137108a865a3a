/*
 * Shows the main menu layer: a background stretched to the screen and six image buttons placed by
 * design coordinates. Each button names one of the action methods as a selector string, which
 * cocos2d calls on tap. Four of them replace the scene with a new screen through a half-second
 * fade through black, one opens the app list dialog and one opens the tournament dashboard.
 */
package com.draranor.friends;

import com.pelverix.android.Nextpeer;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

/**
 * Main menu: Roll, Smoke, Score, Setting, More and Multiplayer.
 */
public class MainView extends CCLayer {

	/**
	 * Copied when the layer is built, so MainActivity.onCreate must have set the statics first.
	 */
	float scaleX = MainActivity.scaleX;
	float scaleY = MainActivity.scaleY;
	float screenWidth = MainActivity.screenWidth;
	float screenHeight = MainActivity.screenHeight;

	public MainView() {
		CCSprite spBackground = CCSprite.sprite("Images/1x/main_back.png");
		spBackground.setPosition(screenWidth / 2, screenHeight / 2);
		spBackground.setScaleX(scaleX);
		spBackground.setScaleY(scaleY);
		// Depth -1 keeps the background under the menu, which sits at depth 13.
		addChild(spBackground, -1);

		CCMenu menu = CCMenu.menu(
				MakeItem("roll", "actionRoll", 130, 190),
				MakeItem("smoke", "actionSmoke", 350, 190),
				MakeItem("score", "actionScore", 130, 120),
				MakeItem("setting", "actionSetting", 350, 120),
				MakeItem("more", "actionMore", 130, 50),
				MakeItem("multi", "actionMulti", 350, 50));
		addChild(menu, 13);
		// With the menu at the origin, the items' positions are measured from the layer's corner.
		menu.setPosition(CGPoint.make(0, 0));
	}

	CCMenuItemImage MakeItem(String name, String selector, float x, float y) {
		CCMenuItemImage item = CCMenuItemImage.item("Images/1x/" + name + "_nor.png",
				"Images/1x/" + name + "_sel.png", this, selector);
		// A design point is scaled, then shifted by GameUtils's offsets: (130, 190) with both
		// scales at 2 lands at (260, 380) plus the offsets.
		item.setPosition(x * scaleX + GameUtils.m_offsetX, y * scaleY + GameUtils.m_offsetY);
		item.setScaleX(scaleX);
		item.setScaleY(scaleY);
		return item;
	}

	void ShowView(CCLayer view) {
		CCScene s = CCScene.node();
		s.addChild(view, 0);
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.5f, s, ccColor3B.ccBLACK));
	}

	public void actionRoll(Object sender) {
		ShowView(new PlayView());
	}

	public void actionSmoke(Object sender) {
		ShowView(new SmokingView());
	}

	public void actionScore(Object sender) {
		ShowView(new ScoreView());
	}

	public void actionSetting(Object sender) {
		ShowView(new SettingView());
	}

	public void actionMore(Object sender) {
		MainActivity.showMoreApps();
	}

	public void actionMulti(Object sender) {
		Nextpeer.launch(CCDirector.sharedDirector().getActivity());
	}
}
