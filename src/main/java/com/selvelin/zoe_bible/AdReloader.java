/*
 * Runnable posted after a failed banner load; running it asks the listener's AdBannerManager to
 * load an ad again.
 */
package com.selvelin.zoe_bible;

class AdReloader implements Runnable{
	final BannerAdListener adListener;

	AdReloader(BannerAdListener adListener){
		this.adListener = adListener;
	}
	@Override
	public void run() {
		adListener.adHolder.loadAd();

	}

}
