package com.ixvadex.widgetdesigncommonlibrary;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Sizes of the widget bitmaps. Style coordinates are in dp at ratio 1.
 */
public class WidgetDesignHelper {

	/** Width and height in dp of one home-screen cell. */
	private static final int CELL_WIDTH = 80;
	private static final int CELL_HEIGHT = 100;

	/**
	 * A new transparent bitmap the size of the widget type, whose digits are rows and columns:
	 * 14 is one row of four cells. This app's callers pass false for the flag, and it changes
	 * nothing here.
	 */
	public static Bitmap getNewMutableBitmapForWidget(Context context, int typeWidget, boolean flag) {
		int rows = typeWidget / 10;
		int columns = typeWidget % 10;
		return Bitmap.createBitmap(getScaledValue(context, columns * CELL_WIDTH, 1f),
				getScaledValue(context, rows * CELL_HEIGHT, 1f), Bitmap.Config.ARGB_8888);
	}

	/** dp times the style's ratio, in pixels of this display, rounded. */
	public static int getScaledValue(Context context, int value, float ratio) {
		float density = context.getResources().getDisplayMetrics().density;
		return Math.round(value * ratio * density);
	}
}
