/*
 * On an ad click, opens the Play Store for the stored URL, then sets adsDisabled and empties the
 * banner container.
 */
package com.selvelin.zoe_bible;

import android.view.View;

class AdClickListener implements View.OnClickListener{
	final AdBannerManager adHolder;
	final String adUrl;

	AdClickListener(AdBannerManager adHolder,String adUrl){
		this.adHolder = adHolder;
		this.adUrl=adUrl;
	}
	@Override
	public void onClick(View v) {
		adHolder.openPlayStore(adUrl);
		adHolder.adsDisabled=true;
		adHolder.container.removeAllViews();
	}

}
