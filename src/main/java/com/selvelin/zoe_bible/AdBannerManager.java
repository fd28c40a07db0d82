/*
 * Shows a banner in the given container: an AdView is built at construction, and its events go to
 * a BannerAdListener that holds this manager. loadAd asks for an ad unless adsDisabled is set.
 * showPromoImage puts a promo image in the container instead, and its AdClickListener holds this
 * manager and the store link for openPlayStore.
 */
package com.selvelin.zoe_bible;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import om.ministries.zoe_bible.R;

/**
 * The reader's banner: an ad when one loads, else a promo image that opens this app's store page.
 */
class AdBannerManager {
	final Activity activity;
	final Handler handler = new Handler();
	final ViewGroup container;
	final AdView adView;
	/**
	 * While true, loadAd sends no request. Nothing in this class sets it.
	 */
	boolean adsDisabled = false;

	AdBannerManager(Activity activity, ViewGroup container) {
		this.activity = activity;
		this.container = container;
		adView = new AdView(activity);
		adView.setAdListener(new BannerAdListener(this));
	}

	void loadAd() {
		if (!adsDisabled) {
			adView.loadAd(new AdRequest.Builder().build());
		}
	}

	void showPromoImage() {
		ImageView promo = new ImageView(activity);
		promo.setImageResource(R.drawable.promo_banner);
		promo.setOnClickListener(new AdClickListener(this,
				"http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
		// The container is cleared first so the promo becomes its only child, whatever was shown
		// before.
		container.removeAllViews();
		container.addView(promo);
	}

	void openPlayStore(String url) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
