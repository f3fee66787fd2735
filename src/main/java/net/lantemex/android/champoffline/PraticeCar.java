/*
 * Runs the computer opponent in the same 2500 m drag race. It wraps an AudiCar whose first numeric
 * setting depends on the difficulty string, and it borrows the player car's Assets. Its blue body,
 * wheel and disk sprites sit on their own row, getNY(240) against the player's 150. update() steps
 * physics by 0.06 s, derives engine rpm and shifts up one gear whenever rpm reaches the redline.
 * At the finish line it records its time in register_timing[1] and switches to braking. Its
 * game_over flag belongs to the instance, unlike the player's static one.
 */
package net.lantemex.android.champoffline;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class PraticeCar implements OtherCar {

	double x0;// Initial x coordinate in meters
	double y0;// Initial y coordinate in meters
	double z0;// Initial z coordinate in meters
	double vx0;// Initial x component of velocity m/s
	double vy0;// Initial y component of velocity m/s
	double vz0;// Initial z component of velocity m/s
	double time;// Initial time is 0 seconds
	/**
	 * Air density passed to AudiCar, set to 1.2.
	 */
	double density;
	private Sprite blue_car_sprite;
	private Sprite blue_rear_disk_sprite;
	private Sprite blue_front_disk_sprite;
	private Sprite blue_rear_wheel_sprite;
	private Sprite blue_front_wheel_sprite;
	
	/**
	 * Finish distance in the same units as car.getX().
	 */
	private double drag_race_length;
	private AudiCar car;
	private Assets assets;
	private boolean game_over;
	private double displacement;
	private double prev_distance;
	private float radians_sec;
	private double angular_velocity;
	private float frontposition;
	
	public PraticeCar(String type) {
		x0 = 0;
		y0 = 0;
		z0 = 0;
		vx0 = 0;
		vy0 = 0;
		vz0 = 0;
		time = 0;
		density = 1.2;
		drag_race_length = 2500;
		game_over = false;
		// Any string other than "easy" or "medium" falls to the last branch; only the first tuning
		// number differs between the three.
		if (type.equals("easy")) {
			car = new AudiCar(type, x0, y0, z0, vx0, vy0, vz0, time, density, 3700.0, 1.0, 3600.0, 4.125, 0.25, 4);
		} else if (type.equals("medium")) {
			car = new AudiCar(type, x0, y0, z0, vx0, vy0, vz0, time, density, 2200.0, 1.0, 3600.0, 4.125, 0.25, 4);
		} else {
			car = new AudiCar(type, x0, y0, z0, vx0, vy0, vz0, time, density, 1700.0, 1.0, 3600.0, 4.125, 0.25, 4);
		}
		
		// VolleyBallGame.player_Car must already be built, since the textures come from its
		// Assets.
		assets = VolleyBallGame.player_Car.getAssets();
		
		TextureAtlas.AtlasRegion blue_car_texture = assets.getBlue_car_texture();
		blue_car_sprite = new Sprite(blue_car_texture);
		blue_car_sprite.setSize(VolleyBallGame.getX(blue_car_sprite.getRegionWidth()), VolleyBallGame.getY(blue_car_sprite.getRegionWidth(), blue_car_sprite.getRegionHeight()));
		// The pivot is about the body's centre, so the -1 degree tilt at the finish turns it in
		// place.
		blue_car_sprite.setOrigin(VolleyBallGame.getX(blue_car_sprite.getRegionWidth())/2, VolleyBallGame.getY(blue_car_sprite.getRegionWidth()/2, blue_car_sprite.getRegionHeight())/2);
		blue_car_sprite.setPosition(VolleyBallGame.getX(10.0f),  VolleyBallGame.getNY(240));
		
		TextureAtlas.AtlasRegion blue_disk_texture = assets.getBlue_disk_texture();
		blue_rear_disk_sprite = new Sprite(blue_disk_texture);
		blue_rear_disk_sprite.setSize(VolleyBallGame.getX(blue_rear_disk_sprite.getRegionWidth()), VolleyBallGame.getY(blue_rear_disk_sprite.getRegionWidth(), blue_rear_disk_sprite.getRegionHeight()));
		blue_rear_disk_sprite.setOrigin(VolleyBallGame.getX(blue_rear_disk_sprite.getRegionWidth()/2), VolleyBallGame.getY(blue_rear_disk_sprite.getRegionWidth()/2, blue_rear_disk_sprite.getRegionHeight()/2));
		blue_front_disk_sprite = new Sprite(blue_disk_texture);
		blue_front_disk_sprite.setSize(VolleyBallGame.getX(blue_front_disk_sprite.getRegionWidth()), VolleyBallGame.getY(blue_front_disk_sprite.getRegionWidth(), blue_front_disk_sprite.getRegionHeight()));
		blue_front_disk_sprite.setOrigin(VolleyBallGame.getX(blue_front_disk_sprite.getRegionWidth()/2), VolleyBallGame.getY(blue_front_disk_sprite.getRegionWidth()/2, blue_front_disk_sprite.getRegionHeight()/2));
		
		TextureAtlas.AtlasRegion blue_wheel_texture = assets.getBlue_wheel_texture();
		blue_rear_wheel_sprite = new Sprite(blue_wheel_texture);
		blue_front_wheel_sprite = new Sprite(blue_wheel_texture);
		blue_rear_wheel_sprite.setSize(VolleyBallGame.getX(blue_rear_wheel_sprite.getRegionWidth()), VolleyBallGame.getY(blue_rear_wheel_sprite.getRegionWidth(), blue_rear_wheel_sprite.getRegionHeight()));
		blue_front_wheel_sprite.setSize(VolleyBallGame.getX(blue_front_wheel_sprite.getRegionWidth()), VolleyBallGame.getY(blue_front_wheel_sprite.getRegionWidth(), blue_front_wheel_sprite.getRegionHeight()));
		
		// Called after the body is placed, since wheel and disk positions are offsets from its x.
		setWheels();

		prev_distance = 0;
		
	}
	
	@Override
	public Sprite getBlue_car_sprite() {
		return blue_car_sprite;
	}

	@Override
	public void update() {
		double time_increment = 0.06;
		car.updateLocationAndVelocity(time_increment);
		
		//Angular speed of engine in rpm
		double omega =  ((car.getVx()*60*car.getGearRatio()*car.getFinalDriveRatio())/(2*Math.PI*car.getWheelRadius()));
		car.setOmegaE(omega);
		
		
		// Runs on every update past 2500, so the mode stays braking from then on.
		if (car.getX() > drag_race_length) {
			// Only the first crossing sets the time.
			if (VolleyBallGame.register_timing[1] == -1) {
				VolleyBallGame.register_timing[1] = car.getTime();
			}
			game_over = true;
			car.setMode("braking");
			blue_car_sprite.setRotation(-1.0f);
		}
		
		// Shifts up at most one gear per step; rpm is recomputed with the new ratio on the next
		// update.
		if (!game_over && car.getOmegaE() >= car.getRedline()) {
			car.shiftGear(1);
		}
	}
	
	@Override
	public Sprite getBlue_rear_disk_sprite() {
		return blue_rear_disk_sprite;
	}
	
	@Override
	public Sprite getBlue_front_disk_sprite() {
		return blue_front_disk_sprite;
	}
	
	@Override
	public Sprite getBlue_front_wheel_sprite() {
		return blue_front_wheel_sprite;
	}
	
	@Override
	public Sprite getBlue_rear_wheel_sprite() {
		return blue_rear_wheel_sprite;
	}
	
	@Override
	public void setWheels() {
		blue_rear_disk_sprite.setPosition(blue_car_sprite.getX() + VolleyBallGame.getX(42.0f), VolleyBallGame.getNY(241));
		blue_rear_wheel_sprite.setPosition(blue_car_sprite.getX() + VolleyBallGame.getX(37.0f), VolleyBallGame.getNY(236));
		blue_front_disk_sprite.setPosition(blue_car_sprite.getX() + VolleyBallGame.getX(191.0f), VolleyBallGame.getNY(241));
		blue_front_wheel_sprite.setPosition(blue_car_sprite.getX() + VolleyBallGame.getX(186.0f), VolleyBallGame.getNY(236));
		blue_rear_disk_sprite.rotate((float)getRadians());
		blue_front_disk_sprite.rotate((float)getRadians());
	}
	
	@Override
	public boolean isGame_over() {
		return game_over;
	}
	
	@Override
	public int getCurrentGear() {
		return car.getGearNumber();
	}
	
	@Override
	public int getCurrentSpeed() {
		return (int)(car.getVx()*3.6);
	}
	
	@Override
	public double getDistanceTravelled() {
		return car.getX();
	}
	@Override
	public double getDisplacement() {
		// Distance since the last call; calling it moves the baseline forward.
		displacement = car.getX() - prev_distance;
		prev_distance = car.getX();
		return displacement;
	}
	
	@Override
	public double getRadians() {
		// Goes through the truncated km/h value, so speed is rounded down to a whole km/h.
		// Example: 10.2 m/s gives 36 km/h, which becomes 10.0 m/s before dividing by the wheel
		// radius.
		angular_velocity = getCurrentSpeed()/(car.getWheelRadius()*3.6);
		radians_sec = (float)(angular_velocity*Math.PI*(-1.0)*30.0/180.0);
		return radians_sec;
	}
	
	@Override
	public double getFrontPosition() {
		// Right edge of the body, its x plus its width.
		frontposition = blue_car_sprite.getX() + blue_car_sprite.getWidth();
		return frontposition;
	}
	
	@Override
	public void setMode(String mode) {
		car.setMode(mode);
	}

	@Override
	public Double getCurrentTime() {
		return car.getTime();
	}
}
