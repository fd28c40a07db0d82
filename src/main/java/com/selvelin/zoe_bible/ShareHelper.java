/*
 * Builds a share chooser from one ACTION_SEND intent per installed activity that can receive the
 * content, which is either a JPEG image given by URI or plain text. Each intent is bound to its
 * target package and carries a subject, and image intents also carry a fixed promotional text.
 * showChooser places the first intent in the chooser and offers the rest as extra initial choices.
 */
package com.selvelin.zoe_bible;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShareHelper {

	Context context;

	List intents;
	/**
	 * Only changes the chooser title, and neither constructor sets it.
	 */
	boolean searching= false;

	public ShareHelper(Context applicationContext, Uri pictureUri) {
		this.context= applicationContext;
		intents= new ArrayList();
		final Intent intent= new Intent(Intent.ACTION_SEND);
		intent.setType("image/jpeg");
		intent.putExtra(Intent.EXTRA_STREAM, pictureUri);
		// With flags 0, every matching activity is returned. An app with several matching
		// activities therefore gets one intent per activity, each bound only by package.
		List resInfo= this.context.getPackageManager().queryIntentActivities(
				intent, 0);

		for (final Iterator iterator= resInfo.iterator(); iterator.hasNext();) {
			ResolveInfo resolveInfo= (ResolveInfo) iterator.next();
			String packageName= resolveInfo.activityInfo.packageName;
			final Intent shareIntent= new Intent(Intent.ACTION_SEND);
			shareIntent.setType("image/jpeg");
			shareIntent.putExtra(Intent.EXTRA_STREAM, pictureUri);
			shareIntent.putExtra(Intent.EXTRA_SUBJECT,
					"Amharic Bible Verse Image");
			shareIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							"This Image with Amharic Bible Verse is generated with free Amharic Bible for Android. Download it at: http://play.google.com/store/apps/details?id="
									+ this.context.getPackageName());
			// Setting the package pins the intent to that app, so each list entry appears as a
			// separate choice.
			shareIntent.setPackage(packageName);

			this.intents.add(shareIntent);
		}
	}

	public ShareHelper(final Context ctx, String shareText) {
		context= ctx;

		intents= new ArrayList();
		// Determine the list of applications that can handle a send intent
		final Intent intent= new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
		List resInfo= context.getPackageManager().queryIntentActivities(intent,
				0);

		for (final Iterator iterator= resInfo.iterator(); iterator.hasNext();) {
			ResolveInfo resolveInfo= (ResolveInfo) iterator.next();
			String packageName= resolveInfo.activityInfo.packageName;
			final Intent shareIntent= new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
			shareIntent
					.putExtra(Intent.EXTRA_SUBJECT, "Amharic Bible verse");
			shareIntent.setPackage(packageName);

			this.intents.add(shareIntent);
		}
	}

	public void showChooser() {
		String title= searching ? "Search using" : "Send or Share via";
		// Needs at least one collected intent, because remove(0) on an empty list throws
		// IndexOutOfBoundsException. Removing also shrinks the list, so a second call starts from
		// the next intent.
		Intent i = Intent.createChooser((Intent)intents.remove(0), title);
		
		// add the rest of the caught choices
		i.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[])intents.toArray(new Parcelable[0]));

		
		context.startActivity(i);
		
		
	}
}
