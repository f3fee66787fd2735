/*
 * Loads the texture atlases and background music the race screen draws from. The constructor looks
 * up named regions once and keeps them in fields for the getters. selectedRoad chooses which road
 * atlas file is loaded, and selectedCar chooses the player car region; the other cars use fixed
 * regions from the car atlas. getTachometer differs from the other getters: it looks up a region
 * from maxrpm on each call. The constructor reads files through Gdx.files and Gdx.audio, so it
 * must run after libGDX is initialised.
 */
package net.lantemex.android.champoffline;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Assets {
	
	//Textures
	private TextureAtlas font_image;
	private TextureAtlas panel_image;
	private TextureAtlas car_image;
	private TextureAtlas misc_image;
	private TextureAtlas lights_image;
	private TextureAtlas road_image;
	private TextureAtlas cars_image;
	/**
	 * Each getTachometer call overwrites this field, so it holds whichever region was looked up
	 * last.
	 */
	private TextureAtlas.AtlasRegion tachometer;
	private TextureAtlas.AtlasRegion acc_texture;
	private TextureAtlas.AtlasRegion dashboard;
	private TextureAtlas.AtlasRegion speed_indicator;
	private TextureAtlas.AtlasRegion shiftup, shiftdwn;
	private TextureAtlas.AtlasRegion gear_indicator_texture;
	public TextureAtlas.AtlasRegion getDashboard() {
		return dashboard;
	}

	public TextureAtlas.AtlasRegion getIndicator() {
		return indicator;
	}

	private TextureAtlas.AtlasRegion indicator;
	private TextureAtlas.AtlasRegion red_car_texture;
	private TextureAtlas.AtlasRegion blue_car_texture;
	private TextureAtlas.AtlasRegion red_disk_texture, red_wheel_texture;
	private TextureAtlas.AtlasRegion blue_disk_texture, blue_wheel_texture;
	private TextureAtlas.AtlasRegion finish_line_texture;
	private TextureAtlas.AtlasRegion girl_texture;
	private TextureAtlas.AtlasRegion start_light_texture;
	private TextureAtlas.AtlasRegion light_base_texture;
	private TextureAtlas.AtlasRegion road_texture;
	private TextureAtlas.AtlasRegion roadtwo_texture;
	private TextureAtlas.AtlasRegion start_image;
	private TextureAtlas start_msg_image;
	/**
	 * The atlases and the music each hold native resources that libGDX frees only through
	 * dispose().
	 */
	private Music bgmusic;

	public TextureAtlas.AtlasRegion getTachometer(double maxrpm){
		// Rounds maxrpm to the nearest thousand and adds two to form the region name; maxrpm 7400
		// gives 7, then 9, so the lookup is for tachometer9. findRegion returns null when no
		// region has that name.
		int tmp = (int) Math.round(maxrpm/1000);
		tmp = tmp+2;
		tachometer = panel_image.findRegion("tachometer"+Integer.toString(tmp));
		return tachometer;
	}
	public Assets(String type, String selectedCar, String selectedRoad) {
		
		//Font loading
		FileHandle font_file = Gdx.files.internal("images/font.txt");
		font_image = new TextureAtlas(font_file);
		
		//Load panel related images and toolbox
		FileHandle panel_file = Gdx.files.internal("images/panel.txt");
		panel_image = new TextureAtlas(panel_file);
		
		//Car related images are loaded
		FileHandle car_file = Gdx.files.internal("images/car.txt");
		car_image = new TextureAtlas(car_file);
		
		//fan image and finish line and girl animating image
		FileHandle misc_file = Gdx.files.internal("images/misc.txt");
		misc_image = new TextureAtlas(misc_file);
		
		FileHandle lights_file = Gdx.files.internal("images/lights.txt");
		lights_image = new TextureAtlas(lights_file);
		
		// The atlas path is built from selectedRoad, so "road1" loads images/road1.txt; if no file
		// matches the name, TextureAtlas fails with an exception while reading it.
		FileHandle road_file = Gdx.files.internal("images/"+selectedRoad+".txt");
		road_image = new TextureAtlas(road_file);

		FileHandle start_msg = Gdx.files.internal("images/start_msg.txt");
		start_msg_image = new TextureAtlas(start_msg);
		
		//Image texture for accelarator
		acc_texture = panel_image.findRegion("accelarator");
		//Image texture for dashboard
		dashboard = panel_image.findRegion("panel");
		//Image texture for RPM indicator
		indicator = panel_image.findRegion("indicator_rpm");
		//Image texture for speedometer
		speed_indicator = panel_image.findRegion("indicator_speed");
		//Image textures for shiftup and shiftdown buttons
		shiftup = panel_image.findRegion("shiftUp");
		shiftdwn = panel_image.findRegion("shiftDown");
		//Image texture for rotating gear change indicator
		gear_indicator_texture = panel_image.findRegion("gear_change_indicator");
		
		// The player's car comes from this separate cars atlas, keyed by selectedCar. The opponent
		// body, disks and wheels below come from the car atlas loaded earlier.
		FileHandle cars_file = Gdx.files.internal("images/cars.txt");
		cars_image = new TextureAtlas(cars_file);
		
		// If selectedCar names no region, findRegion returns null, and getRed_car_texture then
		// hands that null out.
		red_car_texture = cars_image.findRegion(selectedCar);
			
		//Used for opposite cars
		blue_car_texture = car_image.findRegion("blue_car_body");
		red_disk_texture = car_image.findRegion("red_car_disk");
		red_wheel_texture = car_image.findRegion("red_car_wheel");
		blue_disk_texture = car_image.findRegion("blue_car_disk");
		blue_wheel_texture = car_image.findRegion("blue_car_wheel");

		finish_line_texture = misc_image.findRegion("finish");
		//Image texture for girl character
		girl_texture = misc_image.findRegion("girl");
		// AnimatedObjects splits this region into one row of six frames, so the image must hold
		// six cells of equal width.
		start_light_texture = lights_image.findRegion("start_lights");
		light_base_texture = lights_image.findRegion("light_base");
		//Image texture for road
		road_texture = road_image.findRegion("road");
		roadtwo_texture = road_image.findRegion("road"); 
		start_image = start_msg_image.findRegion("Start_msg");
		
		//Audio Fetching
		bgmusic = Gdx.audio.newMusic(Gdx.files.internal("bgsound.mp3"));
	}
	
	public 	TextureAtlas.AtlasRegion getStart_image() {
		return start_image;
	}
	public TextureAtlas.AtlasRegion getRoadtwo_texture() {
		return roadtwo_texture;
	}
	public TextureAtlas getFont_image() {
		return font_image;
	}
	
	public Music getBgmusic() {
		return bgmusic;
	}
	
	public TextureAtlas.AtlasRegion getGirl_texture() {
		return girl_texture;
	}
	
	public TextureAtlas.AtlasRegion getAcc_texture(){
		return acc_texture;
	}

	public TextureAtlas.AtlasRegion getLight_base_texture() {
		return light_base_texture;
	}

	public TextureAtlas.AtlasRegion getStart_light_texture() {
		return start_light_texture;
	}

	public TextureAtlas.AtlasRegion getBlue_disk_texture() {
		return blue_disk_texture;
	}

	public TextureAtlas.AtlasRegion getBlue_wheel_texture() {
		return blue_wheel_texture;
	}

	public TextureAtlas.AtlasRegion getRed_disk_texture() {
		return red_disk_texture;
	}

	public TextureAtlas.AtlasRegion getRed_wheel_texture() {
		return red_wheel_texture;
	}

	public TextureAtlas.AtlasRegion getBlue_car_texture() {
		return blue_car_texture;
	}

	public TextureAtlas.AtlasRegion getRed_car_texture() {
		return red_car_texture;
	}

	public TextureAtlas.AtlasRegion getGear_indicator_texture() {
		return gear_indicator_texture;
	}

	public TextureAtlas.AtlasRegion getSpeed_indicator() {
		return speed_indicator;
	}

	public TextureAtlas.AtlasRegion getFinish_line_texture() {
		return finish_line_texture;
	}

	public TextureAtlas.AtlasRegion getRoad_texture() {
		return road_texture;
	}

	public TextureAtlas.AtlasRegion getShiftdwn() {
		return shiftdwn;
	}

	public TextureAtlas.AtlasRegion getShiftup() {
		return shiftup;
	}

}
