/*
 * Game entry object that stores the launch choices until libGDX calls create, when the rendering
 * context is ready. create then builds the race screen from those choices and shows it. The screen
 * is also kept in a static field so other classes can reach the current instance.
 */
package net.lantemex.android.champoffline;

import android.os.Bundle;

import com.badlogic.gdx.Game;

public class DragRaceGame extends Game
{
	private ActionResolverAndroid actionResolver;
	private String data;
	private String selectedRoad;
	private String type;
	private Bundle bundle;
	private String selectedCar;
	
	public DragRaceGame(ActionResolverAndroid actionResolver, String selectedCar, String selectedRoad, String type, Bundle bundle){
		this.actionResolver = actionResolver;
		this.type = type;
		this.bundle = bundle;
		this.selectedCar = selectedCar;
		this.selectedRoad = selectedRoad;
	}
	
	static VolleyBallGame volleyballgame;
	
    @Override
    public void create()
    {
        // A new create call replaces the static reference, so that field always points to the most
        // recently built screen.
        volleyballgame = new VolleyBallGame(this, selectedCar, selectedRoad, type, bundle, actionResolver);
        setScreen(volleyballgame);
    }
}
