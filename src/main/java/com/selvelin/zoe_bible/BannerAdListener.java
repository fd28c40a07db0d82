/*
 * Reacts to banner load results for an AdBannerManager: a loaded ad cancels any pending retry and
 * replaces the container's contents with the ad view, while a failure shows the promo image and
 * queues one AdReloader retry 60 seconds later; clearing the handler first keeps at most one retry
 * waiting.
 */
package com.selvelin.zoe_bible;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener{
	final AdBannerManager adHolder;

	BannerAdListener(AdBannerManager adHolder){
		this.adHolder = adHolder;
	}
	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		adHolder.handler.removeCallbacksAndMessages(null);
		adHolder.container.removeAllViews();
		adHolder.container.addView(adHolder.adView);
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		adHolder.showPromoImage();
		adHolder.handler.removeCallbacksAndMessages(null);
		adHolder.handler.postDelayed(new AdReloader(this), 60000);
	}

}
