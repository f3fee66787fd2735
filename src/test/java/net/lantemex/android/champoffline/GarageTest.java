/*
 * Checks Garage's pick-and-race flow. Tapping a car and a road shows their check marks and sends
 * their names, without extension, to VolleyBallActivity. The intent also carries the level type
 * and an opponent named car1 to car6. Racing without a tap sends car1 and raceroad1.
 */
package net.lantemex.android.champoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class GarageTest {

	private static Garage open(String type) {
		// Garage is opened with the "type" extra, the same way WelcomeScreen's level buttons start
		// it.
		return Robolectric.buildActivity(Garage.class, new Intent().putExtra("type", type)).setup().get();
	}

	/** Taps the gallery's first item other than the default and returns its name without extension. */
	private static String tapOther(Garage garage, int galleryId, int checkId, String defaultFile) {
		Gallery gallery = (Gallery) garage.findViewById(galleryId);
		// Taps position 1 when position 0 holds the default file, so the tap really changes the
		// selection. For example, if getItem(0) is "car1.png", position 1 is tapped; this is why
		// the test first requires at least two items.
		int position = gallery.getAdapter().getItem(0).equals(defaultFile) ? 1 : 0;
		ImageView item = (ImageView) gallery.getAdapter().getView(position, null, gallery);
		// A null drawable here would mean the adapter failed to decode the asset.
		assertNotNull(item.getDrawable());
		gallery.performItemClick(item, position, position);
		assertEquals(View.VISIBLE, garage.findViewById(checkId).getVisibility());
		String file = (String) gallery.getAdapter().getItem(position);
		// Keeps everything before the last dot, so "car2.png" becomes "car2", the form the intent
		// extras use.
		return file.substring(0, file.lastIndexOf('.'));
	}

	private static Intent race(Garage garage) {
		garage.findViewById(R.id.race).performClick();
		Intent started = shadowOf(garage).getNextStartedActivity();
		assertEquals(VolleyBallActivity.class.getName(), started.getComponent().getClassName());
		return started;
	}

	@Test
	public void tappedCarAndRoadGoToTheRace() {
		Garage garage = open("medium");
		// The car check mark starts hidden and is expected to show only after a tap.
		assertEquals(View.INVISIBLE, garage.findViewById(R.id.carCheck).getVisibility());
		Gallery cars = (Gallery) garage.findViewById(R.id.car_gallery);
		Gallery roads = (Gallery) garage.findViewById(R.id.road_gallery);
		assertTrue(cars.getAdapter().getCount() >= 2 && roads.getAdapter().getCount() >= 2);
		String car = tapOther(garage, R.id.car_gallery, R.id.carCheck, "car1.png");
		String road = tapOther(garage, R.id.road_gallery, R.id.roadCheck, "raceroad1.JPG");
		Intent started = race(garage);
		assertEquals("medium", started.getStringExtra("type"));
		assertEquals(car, started.getStringExtra("selectedCar"));
		assertEquals(road, started.getStringExtra("selectedRoad"));
		assertTrue(started.getStringExtra("opponentcar").matches("car[1-6]"));
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
	public void raceWithoutATapSendsTheDefaults() {
		Intent started = race(open("easy"));
		assertEquals("easy", started.getStringExtra("type"));
		assertEquals("car1", started.getStringExtra("selectedCar"));
		assertEquals("raceroad1", started.getStringExtra("selectedRoad"));
	}
}
