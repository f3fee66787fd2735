/*
 * Lists what the game needs from an opponent car: its mode, speed, gear, time, positions and
 * distance, its body and wheel sprites, an update call and whether its race is over.
 */
package net.lantemex.android.champoffline;

import com.badlogic.gdx.graphics.g2d.Sprite;

public interface OtherCar {
	
	public void setMode(String mode);
	public double getRadians();
	public int getCurrentSpeed();
	public int getCurrentGear();
	public Double getCurrentTime();
	public double getFrontPosition();
	public double getDisplacement();
	public void setWheels();
	public double getDistanceTravelled();
	public Sprite getBlue_car_sprite();
	public void update();
	public boolean isGame_over();
	public Sprite getBlue_front_wheel_sprite();
	public Sprite getBlue_front_disk_sprite();
	public Sprite getBlue_rear_wheel_sprite();
	public Sprite getBlue_rear_disk_sprite(); 
 
}
