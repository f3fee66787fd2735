/*
 * Launches the app through StartApp and checks that the first screen is WelcomeScreen. Each level
 * button must start Garage with its own "type" extra, and help must start GameHelp. On a 1280x800
 * mdpi configuration the tablet layout must be used.
 */
package net.lantemex.android.champoffline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class WelcomeScreenTest {

	@Test
	public void levelsStartGarageWithTheirTypeAndHelpStartsGameHelp() throws Exception {
		Activity welcome = StartApp.launch();
		assertEquals(WelcomeScreen.class, welcome.getClass());
		int[] ids = {R.id.easy, R.id.medium, R.id.difficult};
		String[] types = {"easy", "medium", "difficult"};
		for (int i = 0; i < ids.length; i++) {
			welcome.findViewById(ids[i]).performClick();
			// Each click records one intent, and taking it here leaves the next pass of the loop
			// reading only its own.
			Intent started = shadowOf(welcome).getNextStartedActivity();
			assertEquals(Garage.class.getName(), started.getComponent().getClassName());
			assertEquals(types[i], started.getStringExtra("type"));
		}
		welcome.findViewById(R.id.help).performClick();
		assertEquals(GameHelp.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
	public void tabletDisplayOpensTheTabletLayout() throws Exception {
		Activity welcome = StartApp.launch();
		// Both layouts use the same button ids, so the 24-pixel text size, at mdpi scale 1, is
		// what shows that the tablet layout was chosen.
		assertEquals(24f, ((Button) welcome.findViewById(R.id.easy)).getTextSize(), 0.01);
		welcome.findViewById(R.id.difficult).performClick();
		assertEquals("difficult", shadowOf(welcome).getNextStartedActivity().getStringExtra("type"));
	}
}
