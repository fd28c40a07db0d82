/*
 * Turns AmharicBible's share quote into a themed image that can be shared, saved to the gallery or
 * set as wallpaper. onCreate wires the four buttons to onClick, renders the image with the current
 * themeIndex, and then opens a theme chooser. The chooser's listener receives this activity, and
 * applyChosenTheme copies position into themeIndex. saveBitmap writes verseBitmap as a JPEG into a
 * new MediaStore entry, and the share path reads the imageUri it sets.
 */
package com.selvelin.zoe_bible;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStream;

import om.ministries.zoe_bible.R;

public class VerseSend extends Activity implements View.OnClickListener {

	Button shareButton, cancelButton,saveButton;
	/**
	 * Both values are read from AmharicBible at initialisation: typeface when each instance is
	 * created, defaultTitle once when the class loads.
	 */
	Typeface typeface = AmharicBible.getTypeface();
	public static String themeName=null;
	private static String defaultTitle = AmharicBible.getDefaultTitle();
	int shareMode = 1;
	int saveMode = 1;
	int wallpaperMode=2;
	Bitmap verseBitmap;
	ImageView verseImage;
	Uri imageUri;
	String [] verseData;
	
	/**
	 * themeIndex is the theme passed to createVerseImage. It starts at 0 and changes only through
	 * applyChosenTheme.
	 */
	private int themeIndex;
	protected int position;
	String tagName="AmharicBible";
	// writes the verse image to the media store; only the external copy is kept in imageUri.
	// Returns false when the stream could not be written.
	private boolean saveBitmap(String type) {
		// Only the exact string "external" selects the external volume; any other value takes the
		// internal branch, and a null type throws NullPointerException.
		if(type.equals("external")){
			imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
			
			try {
				 OutputStream fOut = getContentResolver().openOutputStream(imageUri);
				 
	      // JPEG quality 90 on the 0 to 100 scale. onCreate has already rendered verseBitmap.
	      verseBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
	      fOut.close();
				} catch (IOException e) {
			
			    showMessage(e.toString(), Toast.LENGTH_LONG);
			    return false;
				}
			
			 
		}else
		{
		
			Uri internalUri = getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
			
			try {
				 OutputStream fOut = getContentResolver().openOutputStream(internalUri);
				 
				 verseBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
				 fOut.close();
	 				} catch (IOException e) {
	 			
	 			    showMessage(e.toString(), Toast.LENGTH_LONG);
	 			    return false;
	 				}
			
		}
		return true;
		}

	private void showMessage(String message,int style) {
		Toast toast = Toast.makeText(this, message, style);
		toast.show();
	}

	/*
	 * renders the quote and its reference onto an image with the selected
	 * theme and shows it
	 */
	final void renderVerseImage() {
		VerseImageRenderer vir=new VerseImageRenderer(VerseSend.this);
		// The quote is split on a blank line: element 0 is the verse and element 1 is the
		// reference, so "text\n\nref" gives verse "text" and book "ref". A quote without a blank
		// line throws ArrayIndexOutOfBoundsException at index 1.
		String book=AmharicBible.getInstance().getQuoteForShare().split("\n\n")[1];
		String verse=AmharicBible.getInstance().getQuoteForShare().split("\n\n")[0];
		verseBitmap=vir.createVerseImage(book, verse, themeIndex);
		verseImage.setImageBitmap(verseBitmap);
	}
	
	/**
	 * themeNames and themeTexts both hold six entries and go to StringPairAdapter as a pair, so a
	 * new theme needs an entry in each.
	 */
	public static String themeNames[]={"\u1265\u122b\u1293 1","\u1265\u122b\u1293 2","\u12a0\u1228\u1295\u1308\u1313\u12f4","\u12c8\u1270\u1275","\u12f3\u1218\u1293","\u130d\u122b\u132b"};
	public static String themeTexts[]={"","","","","",""};
	/**
	 * This only builds the dialog; the caller must show it. The choice is handled by a
	 * VerseSendDialogListener that holds this activity.
	 */
	public Dialog createThemeDialog(){
		AlertDialog.Builder builder=new AlertDialog.Builder(VerseSend.this);
		StringPairAdapter adapter=new StringPairAdapter(VerseSend.this,themeNames,themeTexts);
		builder.setTitle("Choose theme");
		builder.setAdapter(adapter,new VerseSendDialogListener(this));
		return builder.create();
	}
	/**
	 * position must be set before this call. renderVerseImage reads themeIndex, so it has to run
	 * afterwards for the new theme to appear.
	 */
	protected void applyChosenTheme() {
		themeIndex = position;
	}


	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.shareVerseBtn:
			
			// saveBitmap sets imageUri, which both ShareHelper and the ACTION_SEND intent read, so
			// it must run first.
			saveBitmap("external");
			final ShareHelper helper=new ShareHelper(VerseSend.this,imageUri);
			helper.showChooser();
			
			Intent sendIntent=new Intent(Intent.ACTION_SEND);
			sendIntent.setType("image/jpeg");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Amharic Bible Verse Image");
			sendIntent.putExtra(Intent.EXTRA_TEXT, "This Image with Amharic Bible Verse is generated with free Amharic Bible for Android. Download it at: http://downloads.example");
			sendIntent.putExtra(android.content.Intent.EXTRA_STREAM, imageUri);
			VerseSend.this.startActivity(sendIntent);
			finish();
			break;
			
		
		case R.id.saveBtn:
		    // Only MEDIA_MOUNTED counts as writable, so a read-only mount also gets the no-card
		    // message.
		    String state = Environment.getExternalStorageState();

		    if (Environment.MEDIA_MOUNTED.equals(state)) {
		        // We can read and write the media
		    	if (saveBitmap("external"))
			    	showMessage("Image Saved in Gallery", Toast.LENGTH_LONG);
		    } else {
		        // no writable storage
		        Toast.makeText(VerseSend.this, "No memory card detected!!Image Cannot Be Saved!", Toast.LENGTH_SHORT).show();
		    }
		    
			break;
		case R.id.setWallBtn:
			// The wallpaper path also stores a copy in the gallery. Any IOException from the
			// WallpaperManager calls is only printed, and the user sees no message.
			saveBitmap("external");
			WallpaperManager manager=WallpaperManager.getInstance(getApplicationContext());
			try {
				manager.setWallpaperOffsetSteps(0, 0);
				manager.setBitmap(verseBitmap);
				
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			break;
		case R.id.verse_send_cancelbtn:
			finish();
			break;
			
		
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.verse_dialog);
		verseData=AmharicBible.getCurrentVerseInfo();

		shareButton = (Button) findViewById(R.id.shareVerseBtn);
		saveButton=(Button) findViewById(R.id.saveBtn);
		Button setWall=(Button) findViewById(R.id.setWallBtn);
		cancelButton = (Button) findViewById(R.id.verse_send_cancelbtn);
		verseImage = (ImageView) findViewById(R.id.imageView1);
		
		shareButton.setTypeface(typeface);
		cancelButton.setTypeface(typeface);

		shareButton.setOnClickListener(VerseSend.this);
		saveButton.setOnClickListener(VerseSend.this);
		cancelButton.setOnClickListener(VerseSend.this);
		setWall.setOnClickListener(VerseSend.this);
		
		
		// The save, share and wallpaper actions need verseBitmap, so the default theme's image is
		// rendered before the theme chooser opens; a chosen theme renders it again.
		renderVerseImage();
		createThemeDialog().show();
	}
	
}
