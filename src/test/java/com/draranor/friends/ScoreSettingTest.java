/*
 * Checks the score and settings screens opened from the menu: the stored times shown on the score
 * screen, and the guide and clock switches, which must change what both games show when they next
 * start.
 */
package com.draranor.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class ScoreSettingTest extends GameTest {

	@Test
	public void scoresShowTheLastAndBestTimesAsMinutesSecondsFrames() {
		// Times are frames at 60 per second; the screen lists last then best for roll, smoke and
		// roll-and-smoke. The later 7500 is the last roll (02:05:00) but not the best, which stays
		// 7384 (02:03:04), and 360059 reads 100:00:59, since minutes may exceed two digits.
		GameUtils.SetRollTime(7384);
		GameUtils.SetRollTime(7500);
		GameUtils.SetSmokeTime(61);
		GameUtils.SetRollSmokeTime(6000 * 60 + 59);
		tap(130, 120);
		List<String> shown = new ArrayList<>();
		for (CCNode n : layer().getChildren())
			if (n instanceof CCLabel)
				shown.add(((CCLabel) n).getString());
		assertEquals(List.of("02:05:00", "00:01:01", "100:00:59", "02:03:04", "00:01:01", "100:00:59"), shown);
		tap(49, 34);
		assertTrue(layer() instanceof MainView);
	}

	@Test
	public void guideAndClockSwitchedOffAndOnReachBothGames() {
		tap(350, 120);
		SettingView setting = layer();
		// (313, 184) turns the guide off and (376, 114) the clock on; tapping guide-off again
		// leaves the guide off.
		tap(313, 184);
		tap(376, 114);
		assertFalse(GameUtils.m_bGuide);
		assertTrue(GameUtils.m_bClock);
		assertFalse(setting.m_btnGuideOn.getIsEnabled());
		assertEquals(1, setting.m_btnGuideOff.getSelectedIndex());
		tap(313, 184);
		assertFalse(GameUtils.m_bGuide);
		tap(49, 34);

		// With the guide off, neither game opens an alert and both show the clock; the switches
		// are then reversed, and smoking shows the alert with the clock hidden.
		ShadowDialog.reset();
		tap(130, 190);
		PlayView play = layer();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(play.m_lbTime.getVisible());
		tap(440, 294);
		tap(350, 190);
		SmokingView smoking = layer();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(smoking.m_lbTime.getVisible());
		tap(440, 294);

		tap(350, 120);
		layer();
		tap(376, 184);
		tap(313, 114);
		assertTrue(GameUtils.m_bGuide);
		assertFalse(GameUtils.m_bClock);
		tap(49, 34);
		tap(350, 190);
		smoking = layer();
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(smoking.m_lbTime.getVisible());
	}
}
