/*
 * Checks GameHelp's two pages on both the phone and the 1280x800 tablet configurations. Page 1
 * shows help1 and next, page 2 shows help2 and back. Next and back flip between the pages, and
 * close starts WelcomeScreen.
 */
package net.lantemex.android.champoffline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class GameHelpTest {

	private static void assertPage(Activity help, int page) {
		// Hidden views must be INVISIBLE rather than GONE, because each view is compared against
		// exactly one of these two values.
		assertEquals(page == 1 ? View.VISIBLE : View.INVISIBLE, help.findViewById(R.id.help1).getVisibility());
		assertEquals(page == 1 ? View.VISIBLE : View.INVISIBLE, help.findViewById(R.id.next).getVisibility());
		assertEquals(page == 2 ? View.VISIBLE : View.INVISIBLE, help.findViewById(R.id.help2).getVisibility());
		assertEquals(page == 2 ? View.VISIBLE : View.INVISIBLE, help.findViewById(R.id.back).getVisibility());
	}

	private static void flipAndClose(Activity help) {
		assertPage(help, 1);
		help.findViewById(R.id.next).performClick();
		assertPage(help, 2);
		help.findViewById(R.id.back).performClick();
		assertPage(help, 1);
		help.findViewById(R.id.help_close).performClick();
		assertEquals(WelcomeScreen.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void nextAndBackFlipThePagesAndCloseStartsWelcomeScreen() {
		flipAndClose(Robolectric.setupActivity(GameHelp.class));
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
	public void tabletLayoutFlipsTheSamePages() {
		flipAndClose(Robolectric.setupActivity(GameHelp.class));
	}
}
