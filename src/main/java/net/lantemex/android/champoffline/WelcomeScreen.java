package net.lantemex.android.champoffline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;

/**
 * Launcher screen: easy, medium and difficult open the Garage with that level as "type", and help
 * opens GameHelp.
 */
public class WelcomeScreen extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Display windowDisplay = getWindowManager().getDefaultDisplay();
		// Screens at least 1280x800 get the tablet layout, as on the other screens.
		if (windowDisplay.getWidth() >= 1280 && windowDisplay.getHeight() >= 800)
			setContentView(R.layout.main_tab);
		else
			setContentView(R.layout.main);

		startGarageOnClick(R.id.easy, "easy");
		startGarageOnClick(R.id.medium, "medium");
		startGarageOnClick(R.id.difficult, "difficult");

		findViewById(R.id.help).setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				startActivity(new Intent(getApplicationContext(), GameHelp.class));
			}
		});
	}

	private void startGarageOnClick(int id, final String type) {
		findViewById(id).setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				Intent garageIntent = new Intent(getApplicationContext(), Garage.class);
				garageIntent.putExtra("type", type);
				startActivity(garageIntent);
			}
		});
	}
}
