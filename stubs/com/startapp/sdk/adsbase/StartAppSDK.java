// Stand-in for the StartApp ad SDK, which no registry here serves: it shows no ads and asks no
// server; its one call only logs that it ran.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
	
	public static void init(Context _context, String _appId, boolean _returnAds) {
		Log.i("StartAppSDK", "stand-in: init for " + _appId + ", no ads are shown");
	}
}
