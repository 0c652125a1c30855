/*
 * Stand-in for the ad service's listener (the real ad SDK can't be had here): told when the
 * banner's ad has loaded or failed.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
