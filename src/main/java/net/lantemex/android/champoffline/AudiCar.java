package net.lantemex.android.champoffline;

public class AudiCar extends Car
{
	
	public AudiCar(String type,double posx, double posy, double posz, double vx, double vy, double vz, double time, double density, double mass, double area, double redline, double finalDriveRatio, double wheelRadius, int numberOfGears)
    {
        // Car's constructor takes mass and area before density, then a fixed drag coefficient
        // of 0.31.
        super(posx, posy, posz, vx, vy, vz,time, mass, area, density, 0.31,redline,finalDriveRatio,wheelRadius,numberOfGears);     
        setGearRatio(1,5.0);
        setGearRatio(2,2.93);
        setGearRatio(3,1.84);
        setGearRatio(4,1.12);
    }
}
