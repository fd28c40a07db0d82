package com.selvelin.zoe_bible;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Draws text on a bitmap with the app's Amharic font: a verse with its reference in one of the
 * six themes VerseSend offers, or the widget's dated verse.
 */
class VerseImageRenderer {
	private static final int WIDTH = 640;
	private static final int PADDING = 40;
	/**
	 * Background and text colour of each theme, in VerseSend.themeNames order: two parchments,
	 * green, milk, cloud and grey.
	 */
	private static final int[][] THEMES = {
		{Color.rgb(245, 230, 195), Color.rgb(60, 40, 20)},
		{Color.rgb(225, 200, 150), Color.rgb(80, 40, 10)},
		{Color.rgb(30, 95, 60), Color.WHITE},
		{Color.rgb(255, 253, 245), Color.rgb(30, 30, 30)},
		{Color.rgb(185, 205, 225), Color.rgb(15, 30, 50)},
		{Color.rgb(80, 80, 80), Color.WHITE}};

	final Typeface typeface;

	VerseImageRenderer(Context context) {
		typeface = Typeface.createFromAsset(context.getAssets(), "NYALA.TTF");
	}

	Bitmap createVerseImage(String book, String verse, int themeIndex) {
		int color = THEMES[themeIndex][1];
		return draw(THEMES[themeIndex][0], layout(verse, 34, color, Layout.Alignment.ALIGN_CENTER),
				layout(book, 26, color, Layout.Alignment.ALIGN_OPPOSITE));
	}

	/**
	 * The dated header goes above the verse, light text on dark grey. The flag is not used.
	 */
	Bitmap createShareImage(String header, String text, boolean flag) {
		return draw(Color.rgb(40, 40, 40), layout(header, 24, Color.LTGRAY, Layout.Alignment.ALIGN_NORMAL),
				layout(text, 30, Color.WHITE, Layout.Alignment.ALIGN_NORMAL));
	}

	private StaticLayout layout(String text, float size, int color, Layout.Alignment alignment) {
		TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
		paint.setTypeface(typeface);
		paint.setTextSize(size);
		paint.setColor(color);
		return new StaticLayout(text, paint, WIDTH - 2 * PADDING, alignment, 1.1f, 0, false);
	}

	/**
	 * Stacks the two layouts on the background; the bitmap is as tall as they need.
	 */
	private Bitmap draw(int background, StaticLayout top, StaticLayout bottom) {
		Bitmap bitmap = Bitmap.createBitmap(WIDTH, top.getHeight() + bottom.getHeight() + 3 * PADDING,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(background);
		canvas.translate(PADDING, PADDING);
		top.draw(canvas);
		canvas.translate(0, top.getHeight() + PADDING);
		bottom.draw(canvas);
		return bitmap;
	}

}
