/*
 * Holds the state of a system of ordinary differential equations: the independent variable s and
 * numEqns values in q. Subclasses supply the right-hand side that ODESolver steps.
 */
package net.lantemex.android.champoffline;

/*
 * Ordinary Differential Equation class 
 */
public abstract class ODE {
	private int numEqns;
	private double s;
	private double[] q;
	
	public ODE(int numEqns){
		this.numEqns = numEqns;
		q = new double[numEqns];	
	}
	public int getNumEqns() {
		return numEqns;
	}
	
	public double getS() {
		return s;
	}
	
	public double getQ(int i) {
		return q[i];
	}
	
	public double[] getAllQ() {
		return q;
	}
	
	public void setS(double s) {
		this.s = s;
	}
	
	public void setQ(double q ,int i) {
		this.q[i] = q;
	}
	
	public abstract double[] getRightHandSide(double s,double[] q, double[] right_hand_side, double delta_s, double fj1);
	
}
