/*
 * Runs real races through the libGDX backend, with RaceDevice driving frames and touches. A tap at
 * x 750 starts the race, and taps at 630 and 120 shift up and down. The tests check for one
 * GameResult intent with both times, the 0-100 times and a shift log matching the test's shifts.
 * They also check that a downshift leaves no extra music player, and where the CPU car's front
 * lies on a scaled screen.
 */
package net.lantemex.android.champoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidAudio;
import com.badlogic.gdx.graphics.g2d.Sprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.badlogic.gdx", shadows = {RaceDevice.ShadowBufferUtils.class, RaceDevice.ShadowGdx2DPixmap.class})
public class RaceTest {
	private VolleyBallActivity race;
	private RaceDevice device;
	/** Each shift the test makes: the player's car time -> +1 up or -1 down. */
	private final Map<Double, Integer> shifts = new HashMap<Double, Integer>();

	/** Opens the race screen the way Garage does, on a width x height surface. */
	private void openRace(String type, int width, int height) {
		Garage garage = Robolectric.buildActivity(Garage.class, new Intent().putExtra("type", type)).setup().get();
		garage.findViewById(R.id.race).performClick();
		Intent intent = shadowOf(garage).getNextStartedActivity();
		// prepare has to run before the game activity is built, so native loading is already off
		// and every sound resolves when the backend starts.
		RaceDevice.prepare();
		race = Robolectric.buildActivity(VolleyBallActivity.class, intent).setup().get();
		device = new RaceDevice(race, width, height);
		device.frame();
	}

	/** Starts the race on an 800x480 screen, touches the start zone and waits for the lights. */
	private void startRace(String type) {
		openRace(type, 800, 480);
		// Frames then run, at most 1000, until the start lights set game_start.
		tap(750);
		for (int frame = 0; frame < 1000 && !VolleyBallGame.game_start; frame++)
			device.frame();
		assertTrue(VolleyBallGame.game_start);
	}

	private void tap(int x) {
		device.touch(MotionEvent.ACTION_DOWN, x, 400);
		device.frame();
		device.touch(MotionEvent.ACTION_UP, x, 400);
		device.frame();
	}

	private void shift(int change) {
		// The key is the car's ODE time at the tap. The log's keys must hold the same times,
		// because the tests compare this map with ReadJSON.getRandomData.
		shifts.put(VolleyBallGame.player_Car.getCar().getTime(), change);
		tap(change > 0 ? 630 : 120);
	}

	/** The Music players that the libGDX audio holds, released ones left out. */
	private static int musicPlayers() throws Exception {
		// Reads libGDX's private musics list by reflection; comparing its size before and after a
		// shift shows whether a music player was left behind.
		Field musics = AndroidAudio.class.getDeclaredField("musics");
		musics.setAccessible(true);
		return ((List<?>) musics.get(Gdx.audio)).size();
	}

	private static boolean atRedline() {
		Car car = VolleyBallGame.player_Car.getCar();
		return car.getOmegaE() >= car.getRedline();
	}

	/** Runs frames, shifting up at redline while upshifts is positive, until GameResult starts. */
	private Intent runToResult(int upshifts) {
		for (int frame = 0; frame < 20000; frame++) {
			// Checked before each frame, so the first started intent is returned as soon as it
			// appears, and any screen other than GameResult fails the test.
			Intent started = shadowOf(race).getNextStartedActivity();
			if (started != null) {
				assertEquals(GameResult.class.getName(), started.getComponent().getClassName());
				return started;
			}
			// A shift replaces a plain frame because tap already runs two frames, and no shift is
			// tried once the game is over.
			if (upshifts > 0 && atRedline() && !VolleyBallGame.player_Car.isGame_over()) {
				shift(1);
				upshifts--;
			} else {
				device.frame();
			}
		}
		throw new AssertionError("the race never ended");
	}

	@Test
	public void wholeRaceEndsInGameResultWithTimesAndShiftLog() {
		startRace("easy");
		Intent result = runToResult(5);
		assertEquals(6, VolleyBallGame.player_Car.getCurrentGear());
		double[] timing = result.getDoubleArrayExtra("timing");
		assertNotEquals(-1, timing[0], 0);
		assertNotEquals(-1, timing[1], 0);
		// timing holds the player's then the CPU's finish time; neither may be -1, and the player
		// in sixth gear must beat the easy CPU.
		assertTrue(timing[0] < timing[1]);
		assertTrue(result.getDoubleExtra("player0to100", 0) > 0);
		assertTrue(result.getDoubleExtra("cpu0to100", 0) > 0);
		assertNotNull(result.getBundleExtra("restdetails"));
		assertEquals(shifts, new ReadJSON(result.getStringExtra("jsondata")).getRandomData());
		// Extra frames must not start a second GameResult.
		for (int frame = 0; frame < 5; frame++)
			device.frame();
		assertNull(shadowOf(race).getNextStartedActivity());
	}

	@Test
	public void shiftDownIsLoggedAndTheCpuFinishesFirst() throws Exception {
		startRace("easy");
		while (!atRedline())
			device.frame();
		int players = musicPlayers();
		shift(1);
		for (int frame = 0; frame < 50; frame++)
			device.frame();
		shift(-1);
		assertEquals(1, VolleyBallGame.player_Car.getCurrentGear());
		assertEquals(players, musicPlayers());
		Intent result = runToResult(0);
		assertEquals(shifts, new ReadJSON(result.getStringExtra("jsondata")).getRandomData());
		double[] timing = result.getDoubleArrayExtra("timing");
		// Staying in first gear lets the CPU win; its time must stay below 10000, the value
		// GameResult treats as unfinished.
		assertTrue(timing[1] < timing[0]);
		assertTrue(timing[1] < 10000);
	}

	@Test
	public void cpuFrontIsTheRightEndOfItsCarOnAScaledScreen() {
		openRace("easy", 1280, 800);
		OtherCar cpuCar = DragRaceGame.volleyballgame.cpu_car;
		Sprite cpu = cpuCar.getBlue_car_sprite();
		// On a 1280x800 surface the sprite is scaled, and the front must still be its right edge:
		// x plus width, within 0.01.
		assertEquals(cpu.getX() + cpu.getWidth(), cpuCar.getFrontPosition(), 0.01);
	}
}
