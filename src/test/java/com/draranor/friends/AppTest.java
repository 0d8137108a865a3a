/*
 * Runs the app under Robolectric through GameTest, which starts MainActivity before each test and
 * drives it with taps in 480 by 320 design coordinates. The tests check the menu layout and that
 * each button opens its screen. They also check that records survive a pause and a fresh start,
 * the best-time and average rules, the app list dialog, the banner in the roll game and the end
 * sound.
 */
package com.draranor.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.SoundPool;
import android.view.View;

import com.pelverix.android.ui.DashboardActivity;

import java.lang.reflect.Field;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class AppTest extends GameTest {

	@Test
	public void startShowsTheMainMenu() {
		MainView menu = layer();
		// Child 0 is the background, added at depth -1, and child 1 is the menu.
		CCNode buttons = menu.getChildren().get(1);
		StringBuilder shown = new StringBuilder("Running " + menu.getClass().getSimpleName() + " over "
				+ ((CCSprite) menu.getChildren().get(0)).getTexture().getPath() + ", buttons at");
		for (CCNode item : buttons.getChildren())
			shown.append(String.format(" (%.0f, %.0f)", item.getPosition().x, item.getPosition().y));
		System.out.println(shown);
		assertEquals(6, buttons.getChildren().size());
		assertTrue(buttons instanceof CCMenu);
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		tap(130, 190);
		assertTrue(layer() instanceof PlayView);
		// The taps at (440, 294) and (49, 34) are expected to lead back to the menu, as the
		// following menu taps and the final MainView check require.
		tap(440, 294);
		tap(350, 190);
		assertTrue(layer() instanceof SmokingView);
		tap(440, 294);
		tap(130, 120);
		assertTrue(layer() instanceof ScoreView);
		tap(49, 34);
		tap(350, 120);
		assertTrue(layer() instanceof SettingView);
		tap(49, 34);
		assertTrue(layer() instanceof MainView);
		tap(130, 50);
		// Idles one frame so that work posted to the main looper, such as the dialog, has run.
		frames(1);
		assertEquals(2, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
		tap(350, 50);
		Intent dashboard = shadowOf(activity.getApplication()).getNextStartedActivity();
		assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
	}

	@Test
	public void recordsAreWrittenOnPauseAndReadAtTheNextStart() {
		GameUtils.SetRollTime(300);
		GameUtils.SetSmokeTime(500);
		GameUtils.SetRollSmokeTime(800);
		// A second, larger smoke time sets the last time to 600 but leaves the best at 500.
		GameUtils.SetSmokeTime(600);
		activity.m_gameUtils.setRecentScore(10);
		activity.m_gameUtils.setRecentScore(15);
		activity.m_gameUtils.setSound(false);
		// Tearing down runs onPause, which writes the records; start builds a new activity that
		// reads them back.
		controller.pause().stop().destroy();
		start();
		assertFalse(GameUtils.m_bSound);
		assertEquals(600, GameUtils.m_nSmokeTime);
		assertEquals(500, GameUtils.m_nHiSmokeTime);
		assertEquals(300, GameUtils.m_nHiRollTime);
		assertEquals(800, GameUtils.m_nHiRollSmoke);
		assertEquals(15, GameUtils.m_highScore);
		// The expected 12 for plays of 10 and 15 is 25 / 2 with the fraction dropped.
		assertEquals(12, GameUtils.m_averageScore);
		assertEquals(2, GameUtils.m_countPlay);
	}

	@Test
	public void bestTimeKeepsTheLowestAndTheAverageCountsThisPlay() {
		// Each pair is a time and the best expected after it: 50 leaves 35, 0 becomes the best,
		// and the 45 after it replaces that 0.
		int[][] times = { { 40, 40 }, { 35, 35 }, { 50, 35 }, { 0, 0 }, { 45, 45 } };
		for (int[] t : times) {
			GameUtils.SetRollTime(t[0]);
			GameUtils.SetRollSmokeTime(t[0]);
			assertEquals(t[1], GameUtils.m_nHiRollTime);
			assertEquals(t[1], GameUtils.m_nHiRollSmoke);
		}
		GameUtils.m_averageScore = 10;
		GameUtils.m_countPlay = 2;
		GameUtils.m_highScore = 20;
		activity.m_gameUtils.setRecentScore(15);
		// (10 * 2 + 15) / 3 = 11.67 is expected as 11; then (11 * 3 - 4) / 4 = 7.25 is expected as
		// 7, with the count at 4.
		assertEquals(11, GameUtils.m_averageScore);
		assertEquals(20, GameUtils.m_highScore);
		activity.m_gameUtils.setRecentScore(-4);
		assertEquals(7, GameUtils.m_averageScore);
		assertEquals(4, GameUtils.m_countPlay);
	}

	@Test
	public void moreAppsOpensThePickedPromotion() {
		MainActivity.showMoreApps();
		frames(1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		CharSequence[] items = shadowOf(dialog).getItems();
		assertEquals(GameUtils._STR_MSG_TITLE_ + "\n" + GameUtils._STR_MSG_TEXT_, items[0]);
		assertTrue(items[1].toString().startsWith(GameUtils._STR_MSG_TITLE_2_));
		// Picking the second row must open the second URL.
		shadowOf(dialog).clickOnItem(1);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(GameUtils._STR_URL_WARNING_2_, view.getDataString());
	}

	@Test
	public void theAdBannerShowsInTheGames() {
		assertEquals(View.GONE, activity.m_adView.getVisibility());
		tap(130, 190);
		layer();
		// Entering the roll game is expected to show the banner.
		assertEquals(View.VISIBLE, activity.m_adView.getVisibility());
		MainActivity.setUpReAds(false);
		assertEquals(View.GONE, activity.m_adView.getVisibility());
	}

	@Test
	public void theEndSoundPlaysThroughTheSoundEngine() throws Exception {
		GameUtils.playSoundEffect("succes.mp3");
		// Reflection reads the engine's pool field whatever its access, so the shadow can report
		// which resource was played.
		Field pool = SoundEngine.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		SoundPool soundPool = (SoundPool) pool.get(SoundEngine.sharedEngine());
		assertNotNull(soundPool);
		assertTrue(shadowOf(soundPool).wasResourcePlayed(R.raw.succes));
	}
}
