package net.lantemex.android.champoffline;

/**
 * A car on a straight drag strip, solved as an ODE in time: q[0] is the velocity vx in m/s and
 * q[1] the distance x in meters. A drag race runs along x only, so y and z are not integrated.
 * The mode ("accelerating", "cruising" or "braking") decides the force.
 */
public class Car extends ODE {
	private static final double BRAKING_DECELERATION = 8.0;// m/s^2
	private double mass;// kg
	private double area;// frontal area in m^2
	private double density;// air density in kg/m^3
	private double Cd;// drag coefficient
	private double redline;// rpm
	private double finalDriveRatio;
	private double wheelRadius;// meters
	private int numberOfGears;
	private int gearNumber;
	private double[] gearRatio;
	private double omegaE;// engine rpm
	private String mode;

	public Car(double x, double y, double z, double vx, double vy, double vz, double time, double mass, double area, double density, double Cd, double redline, double finalDriveRatio, double wheelRadius, int numberOfGears) {
		super(2);
		setS(time);
		setQ(vx, 0);
		setQ(x, 1);
		this.mass = mass;
		this.area = area;
		this.density = density;
		this.Cd = Cd;
		this.redline = redline;
		this.finalDriveRatio = finalDriveRatio;
		this.wheelRadius = wheelRadius;
		this.numberOfGears = numberOfGears;
		gearRatio = new double[numberOfGears + 1];
		gearNumber = 1;
		mode = "accelerating";
	}

	/**
	 * Engine torque in N·m at the given rpm: a broad curve peaking at 4500 rpm that still pushes a
	 * standing car and is not cut at redline; it fades out only far above it.
	 */
	private double getTorque(double rpm) {
		return Math.max(0.0, 360.0 - 1.14e-5 * (rpm - 4500.0) * (rpm - 4500.0));
	}

	/**
	 * Stage velocity is q[0] + fraction * previous increment; the returned increments are already
	 * multiplied by delta_s.
	 */
	@Override
	public double[] getRightHandSide(double s, double[] q, double[] right_hand_side, double delta_s, double fj1) {
		double vx = q[0] + fj1 * right_hand_side[0];
		double drag = 0.5 * density * Cd * area * vx * vx;
		double force = 0.0;
		if (mode.equals("accelerating")) {
			double rpm = vx * 60 * getGearRatio() * finalDriveRatio / (2 * Math.PI * wheelRadius);
			force = getTorque(rpm) * getGearRatio() * finalDriveRatio / wheelRadius - drag;
		} else if (mode.equals("braking") && vx > 0) {
			force = -(mass * BRAKING_DECELERATION + drag);
		}
		return new double[] {delta_s * force / mass, delta_s * vx};
	}

	public void updateLocationAndVelocity(double dt) {
		ODESolver.rungeKutta4(this, dt);
		// Brakes stop the car; they never drive it backwards.
		if (getVx() < 0) {
			setQ(0.0, 0);
		}
	}

	public void setGearRatio(int gear, double ratio) {
		gearRatio[gear] = ratio;
	}

	public double getGearRatio() {
		return gearRatio[gearNumber];
	}

	public int getGearNumber() {
		return gearNumber;
	}

	public int getNumberOfGears() {
		return numberOfGears;
	}

	public void shiftGear(int change) {
		gearNumber = Math.max(1, Math.min(numberOfGears, gearNumber + change));
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getMode() {
		return mode;
	}

	public void setOmegaE(double omegaE) {
		this.omegaE = omegaE;
	}

	public double getOmegaE() {
		return omegaE;
	}

	public double getRedline() {
		return redline;
	}

	public double getFinalDriveRatio() {
		return finalDriveRatio;
	}

	public double getWheelRadius() {
		return wheelRadius;
	}

	public double getTime() {
		return getS();
	}

	public double getVx() {
		return getQ(0);
	}

	public double getX() {
		return getQ(1);
	}
}
