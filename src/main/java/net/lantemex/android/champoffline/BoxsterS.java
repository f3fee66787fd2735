package net.lantemex.android.champoffline;

/**
 * The player's car, with Porsche Boxster S figures: 1393 kg, 1.94 m^2 frontal area, Cd 0.31,
 * redline 7200 rpm, final drive 3.44, 0.3186 m wheels and six gears.
 */
public class BoxsterS extends Car
{
	public BoxsterS(double x, double y, double z, double vx, double vy, double vz, double time, double density)
	{
		super(x, y, z, vx, vy, vz, time, 1393.0, 1.94, density, 0.31, 7200.0, 3.44, 0.3186, 6);
		setGearRatio(1, 3.82);
		setGearRatio(2, 2.20);
		setGearRatio(3, 1.52);
		setGearRatio(4, 1.22);
		setGearRatio(5, 1.02);
		setGearRatio(6, 0.84);
	}
}
