/*
 * Runs the player's car in a 2500 m drag race: it owns a BoxsterS physics model, steps it each
 * frame and keeps the body, wheel, disk and gauge sprites in step with it. The constructor scales
 * and places the needle, body, wheel and disk sprites through VolleyBallGame's coordinate helpers.
 * update() advances physics by a fixed 0.06 s, derives engine rpm, picks the car's mode and turns
 * both gauge needles. Crossing the finish line sets the static game_over flag and starts a looping
 * stop sound. A later update, once the car has braked to a rounded speed of 0, fills missing
 * timings and passes the results to actionResolver.showActivity.
 */
package net.lantemex.android.champoffline;

import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class PlayerCar {
	/**
	 * Starting position, velocity, time and air density handed to the BoxsterS constructor; all
	 * start at zero except density, which is 1.2.
	 */
	double x0;
	double y0;
	double z0;
	double vx0;
	double vy0;
	double vz0;
	double time;
	double density;
	
	private ActionResolverAndroid actionResolver;
	private Bundle bundle;
	private String data;
	private String type;
	
	private Sprite red_car_sprite;
	private Sprite red_rear_disk_sprite;
	private Sprite red_front_disk_sprite;
	private Sprite red_rear_wheel_sprite;
	private Sprite red_front_wheel_sprite;
	private Sprite speed_indicator_sprite;
	private Sprite indicator_sprite;
	private Sprite tachometer_sprite;
	private Sprite panel_sprite;
	
	private BoxsterS car;
	/**
	 * One-shot guard so the stop sound is created only on the first finish-line update; check2
	 * does the same for the results hand-off.
	 */
	private boolean check;
	private boolean check2;
	private Assets assets;
	/**
	 * Static, so it is shared by every PlayerCar and reset to false by each new one.
	 */
	public static boolean game_over;

	private double displacement;
	private TextureAtlas.AtlasRegion speed_indicator_texture;
	/**
	 * Speed in km/h per gear number below which a braking car goes back to cruising; it has gears
	 * + 1 slots so it can be indexed by gear number directly, and the getter hands out this same
	 * array.
	 */
	private double[] gear_max_vel;
	/**
	 * Needle degrees per 1000 rpm, picked with max_tachometer_reading - 5, so tachometer maxima 5
	 * to 10 map to indices 0 to 5.
	 */
	private double[] angle_array = {36.0, 30.0, 22.5, 28.125, 18.0, 16.36};
	private double prev_distance;
	private int max_tachometer_reading;
	private float radians_sec;
	private double angular_velocity;
	private float frontposition;
	private final int drag_race_length = 2500;
	private Music stop_sound;
	
	public PlayerCar(String type, String selectedCar, String selectedRoad, Bundle bundle, ActionResolverAndroid actionResolver) {
		x0 = 0;
		y0 = 0;
		z0 = 0;
		this.type = type;
		vx0 = 0;
		vy0 = 0;
		vz0 = 0;
		time = 0;
		density = 1.2;
		this.bundle = bundle;
		this.actionResolver = actionResolver;
		PlayerCar.game_over = false;
		car = new BoxsterS(x0, y0, z0, vx0, vy0, vz0, time, density);
		check = true;
		check2 = true;
		
		assets = new Assets(type, selectedCar, selectedRoad);
		// Example: a redline of 7200 gives round(7.2) + 2 = 9, which selects angle_array[4] =
		// 18.0; only redlines that round to 3 to 8 thousand keep that index in range.
		max_tachometer_reading = (int)(Math.round(car.getRedline()/1000.0) + 2);
		
		TextureAtlas.AtlasRegion indicator_texture = assets.getIndicator();
		indicator_sprite = new Sprite(indicator_texture);
		indicator_sprite.setPosition(VolleyBallGame.getX(283.0f), VolleyBallGame.getY(283.0f, 42.0f));
		indicator_sprite.setSize(VolleyBallGame.getX(indicator_sprite.getRegionWidth()) ,VolleyBallGame.getY(indicator_sprite.getRegionWidth(), indicator_sprite.getRegionHeight()));
		// The pivot sits 16 scaled units in from the right edge, so the needle turns about that
		// point and not its centre.
		indicator_sprite.setOrigin(indicator_sprite.getWidth() - VolleyBallGame.getX(16.0f), indicator_sprite.getHeight()/2);
		
		speed_indicator_texture = assets.getSpeed_indicator();
		speed_indicator_sprite = new Sprite(speed_indicator_texture);
		speed_indicator_sprite.setPosition(VolleyBallGame.getX(470.0f), VolleyBallGame.getY(470.0f, 61.0f));
		speed_indicator_sprite.setSize(VolleyBallGame.getX(speed_indicator_sprite.getRegionWidth()), VolleyBallGame.getY(speed_indicator_sprite.getRegionWidth(), speed_indicator_sprite.getRegionHeight()));
		speed_indicator_sprite.setOrigin(VolleyBallGame.getX(9.0f), speed_indicator_sprite.getHeight()/2);
		// Sets the needle to its 0 km/h angle: -(0 - 280) * 0.46 = 128.8 degrees.
		setSpeedIndicator(0.0);
		
		TextureAtlas.AtlasRegion red_car_texture = assets.getRed_car_texture();
		red_car_sprite = new Sprite(red_car_texture);
		red_car_sprite.setSize(VolleyBallGame.getX(red_car_sprite.getRegionWidth()), VolleyBallGame.getY(red_car_sprite.getRegionWidth(), red_car_sprite.getRegionHeight()));
		red_car_sprite.setPosition(VolleyBallGame.getX(10.0f), VolleyBallGame.getNY(150));
		
		TextureAtlas.AtlasRegion red_disk_texture = assets.getRed_disk_texture();
		red_rear_disk_sprite = new Sprite(red_disk_texture);
		red_rear_disk_sprite.setSize(VolleyBallGame.getX(red_rear_disk_sprite.getRegionWidth()), VolleyBallGame.getY(red_rear_disk_sprite.getRegionWidth(), red_rear_disk_sprite.getRegionHeight()));
		red_rear_disk_sprite.setOrigin(VolleyBallGame.getX(red_rear_disk_sprite.getRegionWidth()/2), VolleyBallGame.getY(red_rear_disk_sprite.getRegionWidth()/2, red_rear_disk_sprite.getRegionHeight()/2));
		red_front_disk_sprite = new Sprite(red_disk_texture);
		red_front_disk_sprite.setSize(VolleyBallGame.getX(red_front_disk_sprite.getRegionWidth()), VolleyBallGame.getY(red_front_disk_sprite.getRegionWidth(), red_front_disk_sprite.getRegionHeight()));
		red_front_disk_sprite.setOrigin(VolleyBallGame.getX(red_front_disk_sprite.getRegionWidth()/2), VolleyBallGame.getY(red_front_disk_sprite.getRegionWidth()/2, red_front_disk_sprite.getRegionHeight()/2));
		
		TextureAtlas.AtlasRegion red_wheel_texture = assets.getRed_wheel_texture();
		red_rear_wheel_sprite = new Sprite(red_wheel_texture);
		red_front_wheel_sprite = new Sprite(red_wheel_texture);
		red_rear_wheel_sprite.setSize(VolleyBallGame.getX(red_rear_wheel_sprite.getRegionWidth()), VolleyBallGame.getY(red_rear_wheel_sprite.getRegionWidth(), red_rear_wheel_sprite.getRegionHeight()));
		red_front_wheel_sprite.setSize(VolleyBallGame.getX(red_front_wheel_sprite.getRegionWidth()), VolleyBallGame.getY(red_front_wheel_sprite.getRegionWidth(), red_front_wheel_sprite.getRegionHeight()));
		
		// Must follow the body's setPosition, because wheel and disk positions are offsets from
		// the body's x.
		setWheels();
		
		TextureAtlas.AtlasRegion panel_texture = assets.getDashboard();
		panel_sprite = new Sprite(panel_texture);
		TextureAtlas.AtlasRegion tachometer_texture = assets.getTachometer(car.getRedline());
		tachometer_sprite = new Sprite(tachometer_texture);
		
		prev_distance = 0;
		
		gear_max_vel = new double[car.getNumberOfGears() + 1];
		for (int i = 0; i <= car.getNumberOfGears(); i++) {
			gear_max_vel[i] = 0.0;
		}
	}
	
	public Assets getAssets() {
		return assets;
	}
	
	public BoxsterS getCar() {
		return car;
	}
	
	/**
	 * Places the disks and wheels at fixed offsets from the body. rotate adds to the current
	 * angle, so each call spins both disks one more step by getRadians(); the wheel sprites are
	 * never rotated.
	 */
	public void setWheels() {
		red_rear_disk_sprite.setPosition(red_car_sprite.getX() + VolleyBallGame.getX(51.0f), VolleyBallGame.getNY(148));
		red_rear_wheel_sprite.setPosition(red_car_sprite.getX() + VolleyBallGame.getX(43.0f), VolleyBallGame.getNY(140));
		red_front_disk_sprite.setPosition(red_car_sprite.getX() + VolleyBallGame.getX(225.0f), VolleyBallGame.getNY(152));
		red_front_wheel_sprite.setPosition(red_car_sprite.getX() + VolleyBallGame.getX(218.0f), VolleyBallGame.getNY(145));
		red_rear_disk_sprite.rotate((float)getRadians());
		red_front_disk_sprite.rotate((float)getRadians());

	}
	
	public Sprite getRed_front_wheel_sprite() {
		return red_front_wheel_sprite;
	}
	
	public Sprite getRed_rear_wheel_sprite() {
		return red_rear_wheel_sprite;
	}
	
	public Sprite getRed_rear_disk_sprite() {
		return red_rear_disk_sprite;
	}
	
	public Sprite getRed_front_disk_sprite() {
		return red_front_disk_sprite;
	}
	
	public Sprite getRed_car_sprite() {
		return red_car_sprite;
	}
	
	public Sprite getSpeed_indicator_sprite() {
		return speed_indicator_sprite;
	}
	
	public double[] getGear_max_vel() {
		return gear_max_vel;
	}
	
	public Sprite getTachometer_sprite() {
		return tachometer_sprite;
	}
	public Sprite getPanel_sprite() {
		return panel_sprite;
	}
	
	public Sprite getIndicator_sprite() {
		return indicator_sprite;
	}
	
	public void update() {
		
		// Fixed step, whatever the real frame time.
		double time_increment = 0.06;
		car.updateLocationAndVelocity(time_increment);
		
		// Engine rpm from road speed: vx * 60 / (2πr) is wheel rpm, times gear and final drive.
		// Example: vx 20 m/s, r 0.3, ratios 2.0 and 3.5 give 8400 / 1.885 ≈ 4456 rpm.
		double omega =  ((car.getVx()*60*car.getGearRatio()*car.getFinalDriveRatio())/(2*Math.PI*car.getWheelRadius()));
		car.setOmegaE(omega);
		
		// Runs once the finished car has braked to a rounded speed of 0; check2 keeps it to one
		// run per race. The finish branch below creates stop_sound in the same step that sets
		// game_over, and this check only sees that flag on a later call.
		if (PlayerCar.game_over && Math.round(car.getVx()) == 0 && check2) {
			check2 = false;
			// The sound is stopped and disposed only if it is seen playing.
			if (stop_sound.isPlaying()) {
				stop_sound.stop();
				stop_sound.dispose();
			}
			// Index 0 holds the player's time and index 1 the opponent's; any still at -1 gets
			// 10000.0 so no unset entry goes out with the results.
			if (VolleyBallGame.register_timing[0] == -1) {
				VolleyBallGame.register_timing[0] = 10000.0;
			}
			if (VolleyBallGame.register_timing[1] == -1) {
				VolleyBallGame.register_timing[1] = 10000.0;
			}
			data = InputHandler.writejson.getJson();
			VolleyBallGame.disposeSound();
			if (this.type.equals("practice")) {
				actionResolver.showActivity(bundle, data, VolleyBallGame.register_timing, VolleyBallGame.player0to100, VolleyBallGame.cpu0to100);
			} else {
				actionResolver.showActivity(bundle, data, VolleyBallGame.register_timing, VolleyBallGame.player0to100, VolleyBallGame.cpu0to100);
			}
		}
		
		// This branch runs on every update after the finish, not only the first.
		if (car.getX() > drag_race_length) {
			// Records only the first crossing time.
			if (VolleyBallGame.register_timing[0] == -1) {
				VolleyBallGame.register_timing[0] = car.getTime();
			}
			PlayerCar.game_over = true;
			VolleyBallGame.input_work = false;
			car.setMode("braking");
			red_car_sprite.setRotation(VolleyBallGame.getX(-2.0f));
			// Only the first pass here swaps the gearshift sound for the looping stop sound.
			if (check) {
				InputHandler.gearshift_sound.stop();
				stop_sound = Gdx.audio.newMusic(Gdx.files.internal("Stoping.mp3"));
				stop_sound.setLooping(true);
				stop_sound.play();
				check = false;
			}
		}
		// While racing: at or above the redline the car cruises unless braking; a braking car
		// cruises again once its km/h drops to gear_max_vel for its gear; otherwise it
		// accelerates.
		if (!game_over) {
			if (car.getOmegaE() >= car.getRedline() && car.getMode() != "braking") {
				car.setMode("cruising");
			} else if (car.getMode() == "braking") {
				if (getCurrentSpeed() <= gear_max_vel[getCurrentGear()]) {
					car.setMode("cruising");
				}
			} else {
				car.setMode("accelerating");
			}
		}
		// Gauges are refreshed every step, including while braking after the finish.
		setIndicator(car.getOmegaE());
		setSpeedIndicator(car.getVx()*3.6);
		}
	
	public boolean isGame_over() {
		return PlayerCar.game_over;
	}
	
	public int getCurrentGear() {
		return car.getGearNumber();
	}
	
	public Double getCurrentTime() {
		return car.getTime();
	}
	
	public int getCurrentSpeed() {
		return (int)(car.getVx()*3.6);
	}
	
	public double getDistanceTravelled() {
		return car.getX();
	}
	/**
	 * Distance since the previous call; it moves prev_distance forward, so a second call in the
	 * same frame returns 0. Example: x going 120.5 to 123.0 gives 2.5.
	 */
	public double getDisplacement() {
		displacement = car.getX() - prev_distance;
		prev_distance = car.getX();
		return displacement;
	}
	
	/**
	 * Multiplies wheel rad/s (vx / r) by -π/6 to get the per-step disk rotation. Example: vx 10, r
	 * 0.3 gives 33.3 × -0.5236 ≈ -17.5, a clockwise turn under Sprite.rotate.
	 */
	public double getRadians() {
		angular_velocity = car.getVx()/car.getWheelRadius();
		radians_sec = (float)(angular_velocity*Math.PI*(-1.0)*30.0/180.0);
		return radians_sec;
	}
	
	public double getFrontPosition() {
		// The body's x, which is its left edge.
		frontposition = red_car_sprite.getX();
		return frontposition;
	}
	
	public void setMode(String mode) {
		car.setMode(mode);
	}
	
	/**
	 * The warning state is 1 at or above the redline. The needle then turns by (rpm/1000 - 1),
	 * capped at redline/1000, times the degrees step. Example: 4456 rpm with a 7200 redline gives
	 * -3.456 × 18.0 ≈ -62.2 degrees.
	 */
	public void setIndicator(double reading) {
		if (reading >= car.getRedline()) {
			VolleyBallGame.stateTimeGearIndicator = 1;
		} else {
			VolleyBallGame.stateTimeGearIndicator = 0;
		}
		
		double new_reading = (reading/1000.0 - 1);
		if (new_reading > car.getRedline()/1000.0){
			new_reading = car.getRedline()/1000.0;
		}
		indicator_sprite.setRotation((float)(-1*new_reading*angle_array[max_tachometer_reading - 5]));
	}
	
	/**
	 * Takes km/h; 280 km/h gives 0 degrees, 100 km/h gives 82.8 and 0 km/h gives 128.8.
	 */
	public void setSpeedIndicator(double reading){
		speed_indicator_sprite.setRotation((float)(-1*(reading - 280)*0.46));
	}
}
