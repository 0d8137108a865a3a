/*
 * Plays the smoking game through touches and frames. It checks how drag speed sets the fire level,
 * how burning shortens the cigarette, and how rising fumes are created and removed. startSmoke
 * opens the game from menu point (350, 190), and a finished smoke's results are read from
 * GameUtils.
 */
package com.draranor.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.junit.Test;

public class SmokeTest extends GameTest {

	SmokingView startSmoke() {
		tap(350, 190);
		return layer();
	}

	@Test
	public void slowDragsBurnTheCigaretteAndTheEndRecordsTheSmokeTime() {
		SmokingView smoking = startSmoke();
		// Burning cuts the texture rectangle, so a smaller width after smoke shows that something
		// burnt.
		float width = smoking.m_spCigaret.getTextureRect().size.width;
		smoke(smoking);
		assertTrue(smoking.m_bGameEnd);
		assertTrue(smoking.m_spCigaret.getTextureRect().size.width < width);
		assertFalse(smoking.m_spFireRed.getVisible());
		assertTrue(GameUtils.m_nSmokeTime > 0);
		assertEquals(GameUtils.m_nSmokeTime, GameUtils.m_nHiSmokeTime);
		// A smoke not reached from a roll leaves the combined roll-and-smoke time at 0.
		assertEquals(0, GameUtils.m_nRollSmoke);
		String clock = smoking.m_lbTime.getString();
		frames(30);
		assertEquals(clock, smoking.m_lbTime.getString());
	}

	@Test
	public void fireLevelFollowsTheDragSpeedOnlyTheSlowestBurnsAndTheFireGoesOutWhenTheDragStops() {
		SmokingView smoking = startSmoke();
		CGPoint m = smoking.m_spMark.getPosition();
		touch(MotionEvent.ACTION_DOWN, m.x, m.y);
		float x = m.x;
		// Each pair is {x step per move, expected fire level}: steps of 10 give level 1, 2 give 2
		// and 0.5 give 3, so slower drags raise the level.
		float[][] speeds = { { 10, 1 }, { 2, 2 }, { 0.5f, 3 } };
		for (float[] s : speeds) {
			touch(MotionEvent.ACTION_MOVE, x += s[0], m.y);
			touch(MotionEvent.ACTION_MOVE, x += s[0], m.y);
			assertEquals((int) s[1], smoking.m_nFireVolume);
		}
		// The levels reached so far burn nothing; two more slow moves at level 3 burn
		// VELOCITY_ERASE scaled by MainActivity.scaleX, and the mark dims.
		assertEquals(0, smoking.m_fEraseL, 0);
		touch(MotionEvent.ACTION_MOVE, x += 0.5f, m.y);
		touch(MotionEvent.ACTION_MOVE, x += 0.5f, m.y);
		assertEquals(SmokingView.VELOCITY_ERASE * MainActivity.scaleX, smoking.m_fEraseL, 0.001);
		assertTrue(smoking.m_spMark.getOpacity() < 255);
		// Holding still for MOVE_STOP_TIC frames puts the fire out; lifting the finger returns the
		// mark to its start at full opacity.
		frames(SmokingView.MOVE_STOP_TIC + 2);
		assertEquals(0, smoking.m_nFireVolume);
		touch(MotionEvent.ACTION_UP, x, m.y);
		assertEquals(m.x, smoking.m_spMark.getPosition().x, 0);
		assertEquals(255, smoking.m_spMark.getOpacity());

		float burnt = smoking.m_fEraseL;
		// A drag starting 100 units off the mark neither moves it nor burns more.
		touch(MotionEvent.ACTION_DOWN, m.x + 100, m.y + 100);
		for (int k = 1; k <= 10; k++)
			touch(MotionEvent.ACTION_MOVE, m.x + 100 + k * 0.5f, m.y + 100);
		assertEquals(m.x, smoking.m_spMark.getPosition().x, 0);
		assertEquals(burnt, smoking.m_fEraseL, 0);
	}

	@Test
	public void fumesRiseAndAreRemovedAtTheTop() {
		SmokingView smoking = startSmoke();
		// A fume exists after 10 frames, rises over the next 60, and within 360 more is gone from
		// both the scene and m_aryFume, which stays under 10.
		frames(10);
		CCSprite fume = smoking.m_aryFume.get(0);
		float y = fume.getPosition().y;
		frames(60);
		assertTrue(fume.getPosition().y > y);
		frames(6 * 60);
		assertNull(fume.getParent());
		assertFalse(smoking.m_aryFume.contains(fume));
		assertTrue(smoking.m_aryFume.size() < 10);
	}
}
