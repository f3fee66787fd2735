/*
 * Declares the platform callbacks that game code calls to show an alert or a toast, open a URI,
 * show a list, or launch a results screen with race data.
 */
package net.lantemex.android.champoffline;

import android.os.Bundle;

//Defining Action resolver interface
public interface ActionResolver {
	public void showAlertBox(String alertBoxTitle, String alertBoxMessage,
			String alertBoxButtonText);
	public 	void showToast(CharSequence toastMessage, int toastDuration);
	public void openUri(String uri);
	public void showMyList();
	public void showActivity(Bundle bundle, String data, double[] timings, double player0to100, double cpu0to100);

}
