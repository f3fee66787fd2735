/*
 * Drives Car physics directly, without Android. A standing car must move after one 0.06 s step,
 * shifts stay within the gearbox, cruising holds speed while braking ends at exactly zero, and in
 * a 2500 m race heavier CPU cars finish later yet each reaches 100 km/h.
 */
package net.lantemex.android.champoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CarTest {

	/** The AudiCar of a level, built with the arguments that PraticeCar passes. */
	private static AudiCar audi(double mass) {
		return new AudiCar("level", 0, 0, 0, 0, 0, 0, 0, 1.2, mass, 1.0, 3600.0, 4.125, 0.25, 4);
	}

	/**
	 * Runs a car over 2500 m the way PraticeCar.update does, shifting up at redline; returns the
	 * finish time and the time it first reached 100 km/h (-1 if never).
	 */
	private static double[] race(Car car) {
		double to100 = -1;
		// The 600 s cap ends the loop even for a car that never covers 2500 m, so such a car
		// reports about 600 instead of hanging.
		while (car.getX() <= 2500 && car.getTime() < 600) {
			car.updateLocationAndVelocity(0.06);
			// Wheel rpm is vx times 60 over the wheel circumference, then multiplied by the gear
			// and final drive ratios. For example, at 10 m/s in the Boxster's first gear this is
			// 10*60*3.82*3.44/(2π*0.3186), about 3940 rpm.
			car.setOmegaE(car.getVx() * 60 * car.getGearRatio() * car.getFinalDriveRatio() / (2 * Math.PI * car.getWheelRadius()));
			if (to100 < 0 && car.getVx() * 3.6 >= 100)
				to100 = car.getTime();
			// shiftGear clamps the gear, so in top gear this does nothing even while rpm stays
			// above redline.
			if (car.getOmegaE() >= car.getRedline())
				car.shiftGear(1);
		}
		return new double[] {car.getTime(), to100};
	}

	@Test
	public void standingCarsThatAccelerateStartMoving() {
		for (Car car : new Car[] {new BoxsterS(0, 0, 0, 0, 0, 0, 0, 1.2), audi(3700.0)}) {
			car.updateLocationAndVelocity(0.06);
			assertTrue(car.getVx() > 0);
			assertTrue(car.getX() > 0);
			assertEquals(0.06, car.getTime(), 1e-9);
		}
	}

	@Test
	public void shiftGearNeverLeavesTheGearbox() {
		BoxsterS car = new BoxsterS(0, 0, 0, 0, 0, 0, 0, 1.2);
		assertEquals(1, car.getGearNumber());
		car.shiftGear(-1);
		assertEquals(1, car.getGearNumber());
		assertEquals(3.82, car.getGearRatio(), 0);
		for (int i = 0; i < 8; i++)
			car.shiftGear(1);
		assertEquals(6, car.getGearNumber());
		assertEquals(0.84, car.getGearRatio(), 0);
		car.shiftGear(-1);
		assertEquals(5, car.getGearNumber());
	}

	@Test
	public void cruisingHoldsTheSpeedAndBrakingStopsWithoutReversing() {
		BoxsterS car = new BoxsterS(0, 0, 0, 20, 0, 0, 0, 1.2);
		car.setMode("cruising");
		car.updateLocationAndVelocity(0.06);
		assertEquals(20, car.getVx(), 1e-9);
		// Cruising applies no force, so vx stays 20 and x becomes 20 m/s times 0.06 s, which is
		// 1.2 m.
		assertEquals(1.2, car.getX(), 1e-9);
		car.setMode("braking");
		double before = car.getVx();
		for (int i = 0; i < 200; i++) {
			car.updateLocationAndVelocity(0.06);
			assertTrue(car.getVx() <= before && car.getVx() >= 0);
			before = car.getVx();
		}
		// Braking at 8 m/s² stops the car from 20 m/s in about 2.5 s, well inside 200 steps of
		// 0.06 s. updateLocationAndVelocity then resets any negative vx to 0, so the speed is
		// exactly zero.
		assertEquals(0, car.getVx(), 0);
	}

	@Test
	public void heavierCpuCarsAreSlowerAndEachPasses100() {
		double[] easy = race(audi(3700.0));
		double[] medium = race(audi(2200.0));
		double[] difficult = race(audi(1700.0));
		assertTrue(easy[0] > medium[0]);
		assertTrue(medium[0] > difficult[0]);
		assertTrue(difficult[0] < 600);
		for (double[] level : new double[][] {easy, medium, difficult})
			assertTrue(level[1] > 0);
	}
}
