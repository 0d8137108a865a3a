/*
 * Builds the game's screen from a cocos2d GL surface with a banner view over its bottom edge. It
 * derives scale factors from the display against a 480 by 320 design, opens the stored records and
 * then runs the main menu scene. Its static fields hand the scale, screen size, preferences and
 * running activity to the other screens, so any layer that copies them must be built after
 * onCreate has set them. A tournament listener switches to the play screen and flags multiplayer
 * until the tournament ends, and onPause writes the records through GameUtils.
 */
package com.draranor.friends;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelverix.android.Nextpeer;
import com.pelverix.android.NextpeerListener;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.ccColor3B;

public class MainActivity extends Activity {

	/**
	 * Screen pixels per design unit on each axis; an 800 by 480 display gives 1.667 and 1.5, so
	 * the two axes can differ.
	 */
	public static float scaleX, scaleY;
	public static float screenWidth, screenHeight;
	public static SharedPreferences userDefs;
	/**
	 * Set first in onCreate; setUpReAds and showMoreApps reach the activity through it, so they
	 * work only after onCreate has run.
	 */
	public static MainActivity app;

	public boolean isMultiPlay;

	GameUtils m_gameUtils;
	// Stand-in for the ad banner: a plain view that setUpReAds shows or hides.
	TextView m_adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = this;

		CCGLSurfaceView surfaceView = new CCGLSurfaceView(this);
		m_adView = new TextView(this);
		m_adView.setText("Ad");
		m_adView.setBackgroundColor(Color.LTGRAY);
		m_adView.setVisibility(View.GONE);
		FrameLayout layout = new FrameLayout(this);
		// The surface is added first and the banner second, so the banner is drawn over the bottom
		// of the GL view.
		layout.addView(surfaceView);
		layout.addView(m_adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		setContentView(layout);
		CCDirector.sharedDirector().attachInView(surfaceView);
		CCDirector.sharedDirector().setAnimationInterval(1.0f / 60);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		scaleX = screenWidth / 480;
		scaleY = screenHeight / 320;
		userDefs = getSharedPreferences("friends", MODE_PRIVATE);
		// GameUtils.init reads the scale and the stored records, so it comes after both.
		m_gameUtils = new GameUtils();

		// Nextpeer.a calls onTournamentStart after it has closed the dashboard; the start fades
		// over half a second into a fresh PlayView.
		Nextpeer.initialize(this, new NextpeerListener() {
			public void onTournamentStart(com.pelverix.android.tournament.aa tournament) {
				isMultiPlay = true;
				CCScene s = CCScene.node();
				s.addChild(new PlayView(), 0);
				CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.5f, s, ccColor3B.ccBLACK));
			}

			public void onTournamentEnd() {
				isMultiPlay = false;
			}
		});

		CCScene scene = CCScene.node();
		scene.addChild(new MainView());
		CCDirector.sharedDirector().runWithScene(scene);
	}

	@Override
	protected void onPause() {
		super.onPause();
		CCDirector.sharedDirector().pause();
		m_gameUtils.writeEnvironment();
	}

	@Override
	protected void onResume() {
		super.onResume();
		CCDirector.sharedDirector().resume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CCDirector.sharedDirector().end();
	}

	public static void setUpReAds(boolean show) {
		app.m_adView.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public static void showMoreApps() {
		// The dialog is built on the UI thread, whichever thread calls this.
		app.runOnUiThread(new Runnable() {
			public void run() {
				// The URLs line up with the items by index, so the tapped row's index picks its
				// URL.
				final String[] urls = { GameUtils._STR_URL_WARNING_, GameUtils._STR_URL_WARNING_2_ };
				String[] items = { GameUtils._STR_MSG_TITLE_ + "\n" + GameUtils._STR_MSG_TEXT_,
						GameUtils._STR_MSG_TITLE_2_ + "\n" + GameUtils._STR_MSG_TEXT_2_ };
				new AlertDialog.Builder(app).setTitle("More Apps")
						.setItems(items, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urls[which])));
							}
						}).show();
			}
		});
	}
}
