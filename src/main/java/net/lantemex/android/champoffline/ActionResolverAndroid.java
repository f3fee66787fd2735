/*
 * Implements the platform callbacks on Android through a stored Context. Alerts are posted through
 * a Handler, so the dialog is built on the thread that owns it. URIs open through an ACTION_VIEW
 * intent. showActivity packs the race data into intent extras and starts GameResult. The Handler
 * is created along with the object, so it binds to the Looper of the thread that constructs this
 * resolver.
 */
package net.lantemex.android.champoffline;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

public class ActionResolverAndroid implements ActionResolver {

	// create the activity reference variable
		Context appContext;
		Handler uiThread = new Handler();
		// when we call functionality methods this reference variable will be called
		public ActionResolverAndroid(Context appContext) {
			this.appContext = appContext;
		}
		
		public void showAlertBox(final String alertBoxTitle, final String alertBoxMessage,
				final String alertBoxButtonText) {
			
			// Posting defers building the dialog to the Handler's thread, because an AlertDialog
			// must be shown from a thread with a Looper (normally the UI thread), not from the
			// render thread that calls this method.
			uiThread.post(new Runnable() {
				@Override
				public void run() {
					// This will build the alert dialog in android
					new AlertDialog.Builder(appContext)
					.setTitle(alertBoxTitle)
					.setMessage(alertBoxMessage)
					
					.setNeutralButton(alertBoxButtonText, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// just closes the dialog
						}
					}).create().show();
				}
			});
		
			
		}
	
		public void openUri(String uri){
			// Uri.parse does no validation; if no installed app can view the URI, startActivity
			// throws ActivityNotFoundException.
			Uri myUri = Uri.parse(uri);
			Intent intent = new Intent(Intent.ACTION_VIEW,myUri);
			appContext.startActivity(intent);
		
		}
		

		 public void showToast(CharSequence toastMessage, int toastDuration){
		}
		 
		 public void showMyList(){
		}
		 
		 public void showActivity(Bundle bundle, String jsondata, double[] timing, double player0to100, double cpu0to100){
			 Intent intent = new Intent();
			 intent.setClass(appContext, GameResult.class);
			 // The receiving activity reads these values back by these exact keys, so renaming a
			 // key here breaks that lookup. The caller's Bundle is nested whole under restdetails.
			 intent.putExtra("jsondata", jsondata);
			 intent.putExtra("restdetails", bundle);
			 intent.putExtra("timing", timing);
			 intent.putExtra("player0to100", player0to100);
			 intent.putExtra("cpu0to100", cpu0to100);
			 appContext.startActivity(intent);
		}

}
