package com.ixvadex.thermometerlibrary;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Base of the screens that carry the free edition's ad banner.
 */
public abstract class ActivityAbstractAds extends Activity {

	public void initComponentsAdsRelated_PLAYSERVICES(AdView adView) {
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
}
