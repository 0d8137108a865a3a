/*
 * Builds a score screen that shows six counters from GameUtils over a background, in two columns
 * of three rows, plus a back button that returns to MainView. Each counter is split into three
 * two-digit fields and formatted as NN:NN:NN. Every position is a base coordinate times the
 * MainActivity scale, shifted by the GameUtils offsets, so the layout follows the device size. All
 * work happens in the constructor, and the labels are held only in locals, so this class does not
 * update them afterwards.
 */
package com.draranor.friends;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class ScoreView extends CCLayer {

	/**
	 * Static, so each new ScoreView replaces the sprite and button held here.
	 */
	public static CCSprite m_background;
	public static CCMenuItemImage m_btnBack;
	float scaleX;
	float scaleY;
	float screenWidth;
	float screenHeight;

	public ScoreView() {
		this.isTouchEnabled_ = false;
		this.scaleX = MainActivity.scaleX;
		this.scaleY = MainActivity.scaleY;
		this.screenWidth = MainActivity.screenWidth;
		this.screenHeight = MainActivity.screenHeight;

		m_background = CCSprite.sprite("Images/1x/score_back.png");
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
		// Example: with scaleX 2 and offsetX 10, the button's x is 49*2+10 = 108.
		float xx = 49f * this.scaleX + GameUtils.m_offsetX;
		float yy = 34f * this.scaleY + GameUtils.m_offsetY;
		
		m_btnBack.setPosition(xx, yy);
		// The button scales uniformly by the vertical factor, while the background stretches
		// separately on each axis.
		m_btnBack.setScale(this.scaleY);
		
		float fSize = 18;
		
        // Splits the raw count into nAlS = value/60, nMin = nAlS/60, nSec = nAlS%60 and nmmS =
        // value%60. For 7500 that gives 125, 2, 5 and 0, shown as 02:05:00. The same steps repeat
        // for each of the six counters.
        int nAlS = GameUtils.m_nRollTime / 60;
        int nMin = nAlS / 60; 
        int nSec = nAlS % 60;
        int nmmS = GameUtils.m_nRollTime % 60;
        
		// The label is created with a placeholder "0" and then given the formatted text through
		// setString.
		CCLabel lblRoll = CCLabel.makeLabel("0", "Arial-BoldMT", fSize);
		xx = 174f * this.scaleX + GameUtils.m_offsetX;
		yy = 208f * this.scaleY + GameUtils.m_offsetY;
		lblRoll.setPosition(xx, yy);
		lblRoll.setScaleX(this.scaleX);
		lblRoll.setScaleY(this.scaleY);
		// %02d pads to two digits but does not cap them, so an nMin of 100 or more prints three
		// digits.
		String strScore = String.format("%02d:%02d:%02d", nMin, nSec, nmmS);
		lblRoll.setString(strScore);
		this.addChild(lblRoll, 0);

		
        nAlS = GameUtils.m_nSmokeTime / 60;
        nMin = nAlS / 60; 
        nSec = nAlS % 60;
        nmmS = GameUtils.m_nSmokeTime % 60;
        
		CCLabel lblSmoke = CCLabel.makeLabel("0", "Arial-BoldMT", fSize);
		xx = 174f * this.scaleX + GameUtils.m_offsetX;
		yy = 158f * this.scaleY + GameUtils.m_offsetY;
		lblSmoke.setPosition(xx, yy);
		strScore = String.format("%02d:%02d:%02d", nMin, nSec, nmmS);
		lblSmoke.setString(strScore);
		lblSmoke.setScaleX(this.scaleX);
		lblSmoke.setScaleY(this.scaleY);
		this.addChild(lblSmoke, 0);

		
        nAlS = GameUtils.m_nRollSmoke / 60;
        nMin = nAlS / 60; 
        nSec = nAlS % 60;
        nmmS = GameUtils.m_nRollSmoke % 60;
        
		CCLabel lblSmokeRoll = CCLabel.makeLabel("0", "Arial-BoldMT", fSize);
		xx = 174f * this.scaleX + GameUtils.m_offsetX;
		yy = 106f * this.scaleY + GameUtils.m_offsetY;
		lblSmokeRoll.setPosition(xx, yy);
		lblSmokeRoll.setScaleX(this.scaleX);
		lblSmokeRoll.setScaleY(this.scaleY);
		strScore = String.format("%02d:%02d:%02d", nMin, nSec, nmmS);
		lblSmokeRoll.setString(strScore);
		this.addChild(lblSmokeRoll, 0);

		
        // The right-hand column at x 425 uses the GameUtils Hi counters, in the same three rows (y
        // 208, 158 and 106) as the left column at x 174.
        nAlS = GameUtils.m_nHiRollTime / 60;
        nMin = nAlS / 60; 
        nSec = nAlS % 60;
        nmmS = GameUtils.m_nHiRollTime % 60;
		
		CCLabel lblFRoll = CCLabel.makeLabel("0", "Arial-BoldMT", fSize);
		xx = 425f * this.scaleX + GameUtils.m_offsetX;
		yy = 208f * this.scaleY + GameUtils.m_offsetY;
		lblFRoll.setPosition(xx, yy);
		lblFRoll.setScaleX(this.scaleX);
		lblFRoll.setScaleY(this.scaleY);
		strScore = String.format("%02d:%02d:%02d", nMin, nSec, nmmS);
		lblFRoll.setString(strScore);
		this.addChild(lblFRoll, 0);

		
        nAlS = GameUtils.m_nHiSmokeTime / 60;
        nMin = nAlS / 60; 
        nSec = nAlS % 60;
        nmmS = GameUtils.m_nHiSmokeTime % 60;

		CCLabel lblFSmoke = CCLabel.makeLabel("0", "Arial-BoldMT", fSize);
		xx = 425f * this.scaleX + GameUtils.m_offsetX;
		yy = 158f * this.scaleY + GameUtils.m_offsetY;
		lblFSmoke.setPosition(xx, yy);
		lblFSmoke.setScaleX(this.scaleX);
		lblFSmoke.setScaleY(this.scaleY);
		strScore = String.format("%02d:%02d:%02d", nMin, nSec, nmmS);
		lblFSmoke.setString(strScore);
		this.addChild(lblFSmoke, 0);

		
        nAlS = GameUtils.m_nHiRollSmoke / 60;
        nMin = nAlS / 60; 
        nSec = nAlS % 60;
        nmmS = GameUtils.m_nHiRollSmoke % 60;

		CCLabel lblFSmokeRoll = CCLabel.makeLabel("0", "Arial-BoldMT", fSize);
		xx = 425f * this.scaleX + GameUtils.m_offsetX;
		yy = 106f * this.scaleY + GameUtils.m_offsetY;
		lblFSmokeRoll.setPosition(xx, yy);
		lblFSmokeRoll.setScaleX(this.scaleX);
		lblFSmokeRoll.setScaleY(this.scaleY);
		strScore = String.format("%02d:%02d:%02d", nMin, nSec, nmmS);
		lblFSmokeRoll.setString(strScore);
		this.addChild(lblFSmokeRoll, 0);
		
		
        // The menu routes the button's touches. Moving the menu to (0,0) makes the button's
        // position count from the layer's origin.
        CCMenu menu = CCMenu.menu(
        		m_btnBack        		
                );

        this.addChild(menu, 13);
        menu.setPosition(CGPoint.make(0, 0));
		
	}
	
	public void actionMore(Object sender)
	{
		MainActivity.showMoreApps();
	}
	
	public void actionGCLeader(Object sender)
	{
	}

	/**
	 * Builds a fresh scene holding a new MainView and replaces the running scene with it, fading
	 * through black over 0.5 seconds.
	 */
	public void actionBack(Object pSender)
	{
		CCScene s = CCScene.node();
		s.addChild(new MainView(), 0 );
		CCDirector.sharedDirector().replaceScene(
				CCFadeTransition.transition(0.5f, s, ccColor3B.ccBLACK));
	}
	
}
