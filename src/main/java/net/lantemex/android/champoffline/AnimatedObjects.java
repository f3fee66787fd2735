/*
 * Builds sprite-sheet animations for the shift buttons, start lights, gear indicator, accelerator
 * and a character, using atlas regions held by the player car's Assets. generateArray cuts each
 * region into equal frames in row-major order, and each animation's frame duration sets its pace.
 * VolleyBallGame.player_Car must already exist with its assets loaded before construction. The
 * getters only hand out the animations built in the constructor.
 */
package net.lantemex.android.champoffline;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class AnimatedObjects {

	//For animations
	private Assets assets;
	public Animation getStart_light_animation() {
		return start_light_animation;
	}

	private Animation shiftup_animation, shiftdown_animation;
	private Animation easy_button, expert_button, medium_button;
	private Animation start_light_animation;
	private Animation angle_animation;
	private Animation acc_animation;
	private Animation girl_animation;

	public AnimatedObjects() {
		// This reads the static player car, so it must run after that car is created; if the field
		// is still null, the call throws a NullPointerException.
		assets = VolleyBallGame.player_Car.getAssets();

			//For animating shiftUp button
			TextureAtlas.AtlasRegion shiftup_texture = assets.getShiftup();
			// Two frames side by side at 0.1 s each; at a state time of 0.15 s, the frame index is
			// (int)(0.15 / 0.1) = 1, so the second frame shows.
			shiftup_animation = new Animation(0.1f,
					generateArray(shiftup_texture, 1, 2));
			
			//For animating shiftDown button
			TextureAtlas.AtlasRegion shiftdown_texture = assets.getShiftdwn();
			shiftdown_animation = new Animation(0.1f,
					generateArray(shiftdown_texture, 1, 2));
			
			//For animating gear_indicator
			TextureAtlas.AtlasRegion gear_indicator_texture = assets
					.getGear_indicator_texture();
			angle_animation = new Animation(1f,
					generateArray(gear_indicator_texture, 1, 2));

			//For animating Start_lights
			TextureAtlas.AtlasRegion start_lights_texture = assets
					.getStart_light_texture();
			// One row of six frames at one second each, so one pass through the lights spans six
			// seconds of state time.
			start_light_animation = new Animation(1f,
					generateArray(start_lights_texture, 1, 6));
			
			TextureAtlas.AtlasRegion acc_texture = assets
					.getAcc_texture();
			acc_animation = new Animation(1f,
					generateArray(acc_texture, 1, 2));
			
			TextureAtlas.AtlasRegion girl_texture = assets.getGirl_texture();
			// rows = 5 and cols = 3, so the sheet gives 15 frames at 0.2 s each, or three seconds
			// per pass.
			girl_animation = new Animation(0.2f, generateArray(girl_texture,5,3));
		
	}
	
	
	public Animation getMedium_button() {
		return medium_button;
	}


	public Animation getExpert_button() {
		return expert_button;
	}


	public Animation getEasy_button() {
		return easy_button;
	}

	
	public Animation getGirl_animation() {
		return girl_animation;
	}


	public Animation getAcc_animation() {
		return acc_animation;
	}

	
	public Animation getGear_indicator_animation() {
		return angle_animation;
	}

	
	public Animation getShiftdown_animation() {
		return shiftdown_animation;
	}

	
	public Animation getShiftup_animation() {
		return shiftup_animation;
	}

	//Helper method for generating arraylist for TextureAtlases
	private Array<TextureRegion> generateArray(
			TextureAtlas.AtlasRegion texture, int rows, int cols) {
		// Cell size comes from integer division, so leftover pixels at the right or bottom edge
		// are dropped; a 131-pixel-wide region split into 2 columns gives two 65-pixel cells and
		// loses one column of pixels.
		TextureRegion[][] array = texture.split(texture.getRegionWidth()
				/ cols, texture.getRegionHeight() / rows);
		Array<TextureRegion> list = new Array<TextureRegion>();
		// Rows are the outer loop and columns the inner, so frames play left to right, then top to
		// bottom.
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				list.add(array[i][j]);
			}
		}
		return list;
	}

}
