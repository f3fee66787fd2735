/*
 * Advances an ODE by one fourth-order Runge–Kutta step: it calls getRightHandSide with fractions
 * 0, 0.5, 0.5 and 1, then adds the results, weighted 1:2:2:1 over 6, to q.
 */
package net.lantemex.android.champoffline;

public class ODESolver {
	
	public static void rungeKutta4(ODE ode, double delta_s) {
		
		int numEqns = ode.getNumEqns();
		double s = ode.getS();
		double[] q = ode.getAllQ();
		
		double[] fj1 = ode.getRightHandSide(s, q, q, delta_s, 0);
		double[] fj2 = ode.getRightHandSide(s + 0.5 * delta_s, q, fj1, delta_s, 0.5);
		double[] fj3 = ode.getRightHandSide(s + 0.5 * delta_s, q, fj2, delta_s, 0.5);
		double[] fj4 = ode.getRightHandSide(s + delta_s, q, fj3, delta_s, 1);
		ode.setS(s + delta_s);
		for(int i = 0; i < numEqns;i++) {
			// The stage results are added without multiplying by delta_s, so each stage must
			// return the change over the whole step.
			q[i] = q[i] + (fj1[i] + 2 * fj2[i] + 2 * fj3[i] + fj4[i]) / 6;
			ode.setQ(q[i], i);
		}
		
	}
}
