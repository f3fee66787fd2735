/*
 * Reads the type, selectedCar and selectedRoad string extras from the launching intent. It passes
 * them, with an action resolver tied to this activity, to a DragRaceGame that libGDX then starts.
 */
package net.lantemex.android.champoffline;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;

public class VolleyBallActivity extends AndroidApplication {
	private String selected_car;
	private String selected_road;
	private String type;
	private ActionResolverAndroid actionResolver;
	@Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionResolver = new ActionResolverAndroid(this);
        type=getIntent().getExtras().getString("type");
    	selected_car=getIntent().getExtras().getString("selectedCar");
    	selected_road=getIntent().getExtras().getString("selectedRoad");
        // The whole extras bundle is passed along as well, so the game can read keys besides these
        // three.
        initialize(new DragRaceGame(actionResolver, selected_car , selected_road , type , getIntent().getExtras() ), false);
        
    }
}
