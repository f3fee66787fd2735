/*
 * Shows a two-page help screen, with a larger layout for displays of at least 1280 by 800. Next
 * and back swap which page image and which arrow are visible, starting from page one, so only one
 * of help1 and help2 shows at a time. The close button starts the welcome activity.
 */
package net.lantemex.android.champoffline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

public class GameHelp extends Activity {
	private ImageView next, back, help_close, help1, help2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Display windowDisplay = getWindowManager().getDefaultDisplay();
		// Display sizes are in pixels for the current orientation, so an 800 by 1280 portrait
		// screen fails this test and gets the phone layout.
		if (windowDisplay.getWidth() >= 1280 && windowDisplay.getHeight() >= 800)
			setContentView(R.layout.game_help_tab);
		else{
			setContentView(R.layout.game_help);
		}
		back = (ImageView) findViewById(R.id.back);
		// bringToFront keeps the back and close buttons drawn above the help images where they
		// overlap in the layout.
		back.bringToFront();
		
		help_close = (ImageView) findViewById(R.id.help_close);
		help_close.bringToFront();		
		
		// The first page starts with back hidden.
		back.setVisibility(View.INVISIBLE);
		next = (ImageView) findViewById(R.id.next);
		help1 = (ImageView) findViewById(R.id.help1);
		help1.setImageResource(R.drawable.help_1);
		help2 = (ImageView) findViewById(R.id.help2);
		help2.setImageResource(R.drawable.help_2);
		help2.setVisibility(View.INVISIBLE);

		next.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// Moves to page two: back appears and next is hidden, since there is no later page
				// to go to.
				back.setVisibility(View.VISIBLE);
				help1.setVisibility(View.INVISIBLE);
				next.setVisibility(View.INVISIBLE);
				help2.setVisibility(View.VISIBLE);

			}
		});

		back.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// Returns to page one and restores the starting state set in onCreate.
				back.setVisibility(View.INVISIBLE);
				help1.setVisibility(View.VISIBLE);
				next.setVisibility(View.VISIBLE);
				help2.setVisibility(View.INVISIBLE);

			}
		});
		
		help_close.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				Intent myIntent = new Intent(GameHelp.this
						.getApplicationContext(),
						WelcomeScreen.class);
				// This activity is not finished here, so it stays on the back stack beneath the
				// welcome screen.
				startActivity(myIntent);

			}
			
		});

	}

}
