/*
 * Stand-in for the ad SDK that GameResult calls. The real SDK is not available here; this one
 * keeps the calls and shows no ad.
 */
package com.HtKlbcjM.qgRWHhTf107455;

import android.content.Context;

public class Airpush {

	public Airpush(Context context) {
	}

	public void startSmartWallAd() {
	}
}
