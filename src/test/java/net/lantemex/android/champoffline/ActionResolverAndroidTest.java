/*
 * Checks ActionResolverAndroid on a real WelcomeScreen under Robolectric. showAlertBox must
 * produce a dialog with the given title, message and neutral button text. openUri must start an
 * ACTION_VIEW intent that carries the URI unchanged.
 */
package net.lantemex.android.champoffline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ActionResolverAndroidTest {

	@Test
	public void alertBoxShowsTitleMessageAndButton() {
		Activity activity = Robolectric.setupActivity(WelcomeScreen.class);
		new ActionResolverAndroid(activity).showAlertBox("Title", "Message", "OK");
		// Runs the queued main-looper work first, so a dialog shown from posted work exists before
		// getLatestDialog is read.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Title", shadowOf(dialog).getTitle().toString());
		assertEquals("Message", shadowOf(dialog).getMessage().toString());
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
	}

	@Test
	public void openUriStartsAViewIntent() {
		Activity activity = Robolectric.setupActivity(WelcomeScreen.class);
		new ActionResolverAndroid(activity).openUri("https://example.org/page");
		// Under Robolectric a started intent is recorded rather than launched, and this call takes
		// it back.
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.org/page", view.getDataString());
	}
}
