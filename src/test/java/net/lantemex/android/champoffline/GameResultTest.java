/*
 * Builds GameResult from the exact intent that ActionResolverAndroid.showActivity starts, then
 * checks the screen. The checks cover the win or loss banner, the times divided by four, the 0-100
 * lines, the rate frame, the intents each button starts, the wake lock and the tablet layout.
 */
package net.lantemex.android.champoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class GameResultTest {

	/** Opens GameResult with the intent that ActionResolverAndroid.showActivity starts. */
	private static ActivityController<GameResult> start(double player, double cpu) {
		Activity race = Robolectric.setupActivity(WelcomeScreen.class);
		Bundle details = new Bundle();
		details.putString("type", "easy");
		// 30.5 and 31.0 are the player's and the CPU's 0-100 times. The screen shows each divided
		// by four: 30.5/4 = 7.625, which reads as 7.63, and 31.0/4 = 7.75.
		new ActionResolverAndroid(race).showActivity(details, "{}", new double[] {player, cpu}, 30.5, 31.0);
		Intent result = shadowOf(race).getNextStartedActivity();
		// The controller is returned rather than the activity, so a test can later drive pause,
		// stop and destroy.
		return Robolectric.buildActivity(GameResult.class, result).setup();
	}

	private static GameResult open(double player, double cpu) {
		return start(player, cpu).get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static int banner(Activity activity) {
		ImageView label = (ImageView) activity.findViewById(R.id.rstTypeLabel);
		// getCreatedFromResId names the drawable resource the banner was loaded from, so it can be
		// compared with result_1 or result_2.
		return shadowOf(label.getDrawable()).getCreatedFromResId();
	}

	private static void assertOpensStorePage(GameResult result, int id, String pkg) {
		result.findViewById(id).performClick();
		Intent browse = shadowOf(result).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browse.getAction());
		// The data must be exactly the store details URL for the given package, with the
		// search-result feature parameter.
		assertEquals("https://market.android.com/details?id=" + pkg + "&feature=search_result", browse.getDataString());
	}

	@Test
	public void lowerPlayerTimeWinsAndTimesShowDividedByFour() {
		// Player 40 beats CPU 44, so the banner is result_1; after division by four the times show
		// as 10.0 and 11.0.
		GameResult result = open(40.0, 44.0);
		assertEquals(R.drawable.result_1, banner(result));
		assertEquals("10.0 sec(s)", text(result, R.id.currentPlayerLapTimeValue1));
		assertEquals("11.0 sec(s)", text(result, R.id.compPlayerLapTimeValue1));
		assertEquals("0 - 100 kmph 7.63 sec(s)", text(result, R.id.currentPlayerLapSpeed1));
		assertEquals("0 - 100 kmph 7.75 sec(s)", text(result, R.id.compPlayerLapSpeed1));
		assertEquals(View.VISIBLE, result.findViewById(R.id.rateUsFrame).getVisibility());
	}

	@Test
	public void higherOrEqualPlayerTimeLoses() {
		assertEquals(R.drawable.result_2, banner(open(44.0, 40.0)));
		// A tie shows result_2, the same banner as a loss.
		assertEquals(R.drawable.result_2, banner(open(40.0, 40.0)));
	}

	@Test
	public void unfinishedCompetitorShowsPlayerTimePlusOneSecond() {
		// A CPU time of 10000 counts as unfinished. The screen then shows the player's 10.0 plus
		// one second, which is 11.0, and the player wins.
		GameResult result = open(40.0, 10000.0);
		assertEquals(R.drawable.result_1, banner(result));
		assertEquals("11.0 sec(s)", text(result, R.id.compPlayerLapTimeValue1));
	}

	@Test
	public void buttonsOpenStorePagesRaceAgainCloseAndExit() {
		GameResult result = open(40.0, 44.0);
		assertOpensStorePage(result, R.id.game_rate, "net.lantemex.android.champoffline");
		assertOpensStorePage(result, R.id.rateOnWin, "net.lantemex.android.champoffline");
		assertOpensStorePage(result, R.id.highwayDriveDownload, "com.flatter.android.highwaydrive");
		assertOpensStorePage(result, R.id.freewayDownload, "com.flatter.android.highwayrider");
		result.findViewById(R.id.raceAgainBtn1).performClick();
		assertEquals(WelcomeScreen.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
		result.findViewById(R.id.rateClose).performClick();
		assertEquals(View.INVISIBLE, result.findViewById(R.id.rateUsFrame).getVisibility());
		result.findViewById(R.id.game_exit).performClick();
		assertTrue(result.isFinishing());
	}

	@Test
	public void screenIsKeptOnUntilTheResultIsClosed() {
		ActivityController<GameResult> result = start(40.0, 44.0);
		// This is the lock GameResult acquired during setup; it must be held while the screen
		// shows and released once the activity is destroyed.
		PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(wakeLock.isHeld());
		result.pause().stop().destroy();
		assertFalse(wakeLock.isHeld());
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
	public void tabletLayoutShowsTheResult() {
		GameResult result = open(44.0, 40.0);
		assertEquals(R.drawable.result_2, banner(result));
		assertEquals("11.0 sec(s)", text(result, R.id.currentPlayerLapTimeValue1));
		// getTextSize is in pixels, and at mdpi one sp is one pixel.
		assertEquals(24f, ((TextView) result.findViewById(R.id.currentPlayerName1)).getTextSize(), 0.01);
	}
}
