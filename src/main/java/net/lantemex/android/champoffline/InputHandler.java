/*
 * Drives the race from touch input by writing VolleyBallGame's static flags and timers and
 * changing the player's gear. Each gear change logs its direction and the car's time through
 * WriteJSON. When input_work is set, it also swaps the looping engine sound for the new gear's
 * file. touchDown starts actions and touchUp resets timers, and each handler returns false so the
 * touch is not consumed.
 */
package net.lantemex.android.champoffline;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;

/**
 * Turns touches into start, gear-up and gear-down actions. Only the x coordinate (screenX) is tested,
 * and every bound is multiplied by VolleyBallGame.SWIDTH.
 */
public class InputHandler implements InputProcessor {
	private Car car;
	private PlayerCar player_car;
	public static Music gearshift_sound;
	public static WriteJSON writejson;
	
	/**
	 * VolleyBallGame.player_Car must be set before this runs, since the car and the first sound
	 * file, named after the current gear such as 2.mp3, are taken from it. The sound is set to
	 * loop but is not played here.
	 */
	public InputHandler() {
		super();
		writejson = new WriteJSON();
		player_car = VolleyBallGame.player_Car;
		car = player_car.getCar();
		gearshift_sound = Gdx.audio.newMusic(Gdx.files.internal(Integer.toString(car.getGearNumber()) + ".mp3")); 
        gearshift_sound.setLooping(true);
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		
		// The start zone works before and during the race, since game_start is not checked. With
		// SWIDTH at 1.5, it covers 1042.5 to 1200 pixels.
		if(screenX >= 695f*VolleyBallGame.SWIDTH && screenX <= 800f*VolleyBallGame.SWIDTH) {
			
			VolleyBallGame.start_msg_show = false;
			VolleyBallGame.stateTimeacc = 1f;
			VolleyBallGame.start_light_animation = true;
			
			
		}
		
		// Up shifts need the race started and a gear below the top gear; touches outside 580 to
		// 680 reference units do nothing here.
		if(VolleyBallGame.game_start && car.getGearNumber() != car.getNumberOfGears() && screenX >= 580f*VolleyBallGame.SWIDTH && screenX <= 680f*VolleyBallGame.SWIDTH) {
			
			
			// Stores the speed reached in the gear being left, at that gear's index: leaving gear
			// 2 writes index 2.
			player_car.getGear_max_vel()[car.getGearNumber()] = player_car.getCurrentSpeed();
			VolleyBallGame.stateTimeup += 0.1f;
			writejson.addData(1,car.getTime());
			car.shiftGear(1);
			
			// The old Music is stopped and disposed before it is replaced by the loop for the new gear.
			if(VolleyBallGame.input_work ) {
				gearshift_sound.stop();
				gearshift_sound.dispose();
				gearshift_sound = Gdx.audio.newMusic(Gdx.files.internal(Integer.toString(car.getGearNumber()) + ".mp3"));
				gearshift_sound.setLooping(true);
				gearshift_sound.play();
			}
				
		}
		else if(VolleyBallGame.game_start && car.getGearNumber() != 1 && screenX >= 73f*VolleyBallGame.SWIDTH && screenX <= 171f*VolleyBallGame.SWIDTH) {
			car.setMode("braking");
			VolleyBallGame.stateTimedown += 0.1f;
			writejson.addData(-1,car.getTime());
			car.shiftGear(-1);
			
			if(VolleyBallGame.input_work ) {
				gearshift_sound.stop();
				gearshift_sound.dispose();
				gearshift_sound = Gdx.audio.newMusic(Gdx.files.internal(Integer.toString(car.getGearNumber()) + ".mp3"));
				gearshift_sound.setLooping(true);
				gearshift_sound.play();
			}
		}
		
		
				
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {

		if(screenX >= 695f*VolleyBallGame.SWIDTH && screenX <= 800f*VolleyBallGame.SWIDTH) {
			
			VolleyBallGame.stateTimeacc = 0f;
			VolleyBallGame.start_light_animation = true;
			
			
		}
		
		 // The release zones, 590–706 and 102–218, differ from the press zones, 580–680 and
		 // 73–171. For example, a release at 690 resets stateTimeup although a press there shifts
		 // nothing.
		 if(VolleyBallGame.game_start && screenX >= 590f*VolleyBallGame.SWIDTH && screenX <= 706f*VolleyBallGame.SWIDTH) {
			VolleyBallGame.stateTimeup = 0f;
		 } else if (VolleyBallGame.game_start && screenX >= 102f*VolleyBallGame.SWIDTH && screenX <= 218f*VolleyBallGame.SWIDTH){
			VolleyBallGame.stateTimedown = 0f; 
		 }
		return false;
	}

}
