/*
 * Builds a settings screen with two on/off toggle pairs, one for GameUtils.m_bGuide and one for
 * GameUtils.m_bClock, plus a back button to MainView. In each pair exactly one toggle is enabled,
 * and it shows its second image. A tap on that toggle flips the shared flag and passes the enabled
 * role to the other toggle. The constructor reads the flags once to set the starting state, and
 * the action methods keep the toggles and flags in step from then on.
 */
package com.draranor.friends;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class SettingView extends CCLayer {

	public static int MAP_NUM = 5;

	CCSprite m_background;
	CCMenuItemImage m_btnBack;
	/**
	 * Each is a two-image toggle: index 0 shows the _nor image and index 1 the _sel image,
	 * following the order passed to CCMenuItemToggle.item.
	 */
	CCMenuItemToggle m_btnGuideOn, m_btnGuideOff;
	CCMenuItemToggle m_btnClockOn, m_btnClockOff;

	float scaleX;
	float scaleY;
	float screenWidth;
	float screenHeight;

	public SettingView() {
		this.isTouchEnabled_ = false;
		this.scaleX = MainActivity.scaleX;
		this.scaleY = MainActivity.scaleY;
		this.screenWidth = MainActivity.screenWidth;
		this.screenHeight = MainActivity.screenHeight;

		m_background = CCSprite.sprite("Images/1x/set_back.png");
		m_background.setPosition(
			this.screenWidth / 2,
			this.screenHeight / 2
		);
		m_background.setScaleX(this.scaleX);
		m_background.setScaleY(this.scaleY);
		this.addChild(m_background);
		
		m_btnBack = CCMenuItemImage.item(
				"Images/1x/back_nor.png", 
				"Images/1x/back_sel.png",
				this, "actionBack");
			float xx = 49f * this.scaleX + GameUtils.m_offsetX;
			float yy = 34f * this.scaleY + GameUtils.m_offsetY;
			m_btnBack.setPosition(xx, yy);
			m_btnBack.setScale(this.scaleY);

		// These plain image items only supply the toggle's two faces. The tap is handled by the
		// selector given to the toggle below.
		CCMenuItemImage guideOnNormal = CCMenuItemImage.item("Images/1x/on_nor.png",
                "Images/1x/on_nor.png", this, "");
        CCMenuItemImage guideOnSelected = CCMenuItemImage.item("Images/1x/on_sel.png",
                "Images/1x/on_sel.png", this, "");
        m_btnGuideOn = CCMenuItemToggle.item(this, "actionGuideOn", guideOnNormal, guideOnSelected);	
        m_btnGuideOn.setScaleX(this.scaleX);
        m_btnGuideOn.setScaleY(this.scaleY);
		// On sits at x 312.96 and Off at 375.96 on the same row. The guide pair uses row y 184 and
		// the clock pair row y 114.
		xx = 312.96f * this.scaleX + GameUtils.m_offsetX;
		yy = 184f * this.scaleY + GameUtils.m_offsetY;
		m_btnGuideOn.setPosition(xx, yy);
		
		CCMenuItemImage guideOffNormal = CCMenuItemImage.item("Images/1x/off_nor.png",
                "Images/1x/off_nor.png", this, "");
        CCMenuItemImage guideOffSelected = CCMenuItemImage.item("Images/1x/off_sel.png",
                "Images/1x/off_sel.png", this, "");
        m_btnGuideOff = CCMenuItemToggle.item(this, "actionGuideOff", guideOffNormal, guideOffSelected);	
        m_btnGuideOff.setScaleX(this.scaleX);
        m_btnGuideOff.setScaleY(this.scaleY);
		xx = 375.96f * this.scaleX + GameUtils.m_offsetX;
		yy = 184f * this.scaleY + GameUtils.m_offsetY;
		m_btnGuideOff.setPosition(xx, yy);

		CCMenuItemImage clockOnNormal = CCMenuItemImage.item("Images/1x/on_nor.png",
                "Images/1x/on_nor.png", this, "");
        CCMenuItemImage clockOnSelected = CCMenuItemImage.item("Images/1x/on_sel.png",
                "Images/1x/on_sel.png", this, "");
        m_btnClockOn = CCMenuItemToggle.item(this, "actionClockOn", clockOnNormal, clockOnSelected);	
        m_btnClockOn.setScaleX(this.scaleX);
        m_btnClockOn.setScaleY(this.scaleY);
		xx = 312.96f * this.scaleX + GameUtils.m_offsetX;
		yy = 114f * this.scaleY + GameUtils.m_offsetY;
		m_btnClockOn.setPosition(xx, yy);
		
		CCMenuItemImage clockOffNormal = CCMenuItemImage.item("Images/1x/off_nor.png",
                "Images/1x/off_nor.png", this, "");
        CCMenuItemImage clockOffSelected = CCMenuItemImage.item("Images/1x/off_sel.png",
                "Images/1x/off_sel.png", this, "");
        m_btnClockOff = CCMenuItemToggle.item(this, "actionClockOff", clockOffNormal, clockOffSelected);	
        m_btnClockOff.setScaleX(this.scaleX);
        m_btnClockOff.setScaleY(this.scaleY);
		xx = 375.96f * this.scaleX + GameUtils.m_offsetX;
		yy = 114f * this.scaleY + GameUtils.m_offsetY;
		m_btnClockOff.setPosition(xx, yy);
		
		// Sets the starting state from the flag. When it is true, On is enabled at index 1 and Off
		// is disabled; when it is false, the reverse holds.
		if (GameUtils.m_bGuide){
			m_btnGuideOn.setIsEnabled(true);
			m_btnGuideOn.setSelectedIndex(1);
			// The second call wins and leaves Off disabled. Off's selected index is not set on
			// this path.
			m_btnGuideOff.setIsEnabled(true);
			m_btnGuideOff.setIsEnabled(false);
		}
		else{
			m_btnGuideOn.setSelectedIndex(0);
			m_btnGuideOn.setIsEnabled(false);
			m_btnGuideOff.setSelectedIndex(1);
			m_btnGuideOff.setIsEnabled(true);
		}
		
		// Same pattern as the guide pair, except that both indices are set on each branch.
		if (GameUtils.m_bClock){
			m_btnClockOn.setSelectedIndex(1);
			m_btnClockOn.setIsEnabled(true);
			m_btnClockOff.setSelectedIndex(0);
			m_btnClockOff.setIsEnabled(false);
		}
		else{
			m_btnClockOn.setSelectedIndex(0);
			m_btnClockOn.setIsEnabled(false);
			m_btnClockOff.setSelectedIndex(1);
			m_btnClockOff.setIsEnabled(true);
		}
		// All five items share one menu, which routes their touches. Moving the menu to (0,0)
		// makes each item's position count from the layer's origin.
		CCMenu menu = CCMenu.menu(
        		m_btnBack,
        		m_btnGuideOn,
        		m_btnGuideOff,
        		m_btnClockOn,
        		m_btnClockOff
                );

        this.addChild(menu, 13);
        menu.setPosition(CGPoint.make(0, 0));
		
	}
	
	public void actionMore(Object sender)
	{
		MainActivity.showMoreApps();
	}
	
	/**
	 * Fired by the On toggle, which is enabled only while m_bGuide is true. It clears the flag and
	 * passes the enabled role to Off. The indices are set explicitly so they override whatever
	 * index the toggle moved to on the tap.
	 */
	public void actionGuideOn(Object sender)
	{
		m_btnGuideOn.setSelectedIndex(0);
		m_btnGuideOn.setIsEnabled(false);
		m_btnGuideOff.setSelectedIndex(1);
		m_btnGuideOff.setIsEnabled(true);
		GameUtils.m_bGuide = false;
	}

	/**
	 * Mirror of actionGuideOn: sets m_bGuide to true and makes On the enabled toggle again.
	 */
	public void actionGuideOff(Object sender)
	{
		m_btnGuideOn.setSelectedIndex(1);
		m_btnGuideOn.setIsEnabled(true);
		m_btnGuideOff.setSelectedIndex(0);
		m_btnGuideOff.setIsEnabled(false);
		GameUtils.m_bGuide = true;
	}

	/**
	 * Same scheme for the clock pair: clears m_bClock and enables Off.
	 */
	public void actionClockOn(Object sender)
	{
		m_btnClockOn.setSelectedIndex(0);
		m_btnClockOn.setIsEnabled(false);
		m_btnClockOff.setSelectedIndex(1);
		m_btnClockOff.setIsEnabled(true);
		GameUtils.m_bClock = false;
	}

	/**
	 * Sets m_bClock and enables On again.
	 */
	public void actionClockOff(Object sender)
	{
		m_btnClockOn.setSelectedIndex(1);
		m_btnClockOn.setIsEnabled(true);
		m_btnClockOff.setSelectedIndex(0);
		m_btnClockOff.setIsEnabled(false);
		GameUtils.m_bClock = true;
	}
	
	/**
	 * Builds a new scene around a fresh MainView and fades to it through black over 0.5 seconds.
	 */
	public void actionBack(Object pSender)
	{
		CCScene s = CCScene.node();
		s.addChild(new MainView(), 0 );
		CCDirector.sharedDirector().replaceScene(
				CCFadeTransition.transition(0.5f, s, ccColor3B.ccBLACK));
	}

}
