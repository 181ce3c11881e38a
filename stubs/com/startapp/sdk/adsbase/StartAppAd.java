// Stand-in for the StartApp ad SDK, which no registry here serves: it shows no ads and asks no
// server; its one call only logs that it ran.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
	
	public static void onBackPressed(Context _context) {
		Log.i("StartAppAd", "stand-in: onBackPressed, no ad is shown");
	}
}
