/*
 * Plain mutable holder of one text bitmap's drawing settings. The screens keep one per
 * Constants.BITMAP_ITEM_STYLE_ID_* in a hashtable and pass it with an id to
 * Helper.getBitmapFromText. The fields are package-private, so code in this package can read them
 * without the accessors, and every setter stores its value unchecked.
 */
package com.ixvadex.thermometerlibrary;

import android.graphics.Paint;

/**
 * Size, text position, font and glow of one bitmap that Helper draws from text.
 */
public class BitmapItemStyle {

	/**
	 * Until set, every int here is 0, the flag is false, and the alignment and typeface are null.
	 * Nothing checks that a style was filled before it is used.
	 */
	int bitmapWidth;
	int bitmapHeight;
	int textX;
	int textY;
	Paint.Align textAlign;
	/**
	 * Stored as a String, so the style holds no loaded font; TypefaceFactory.getFont is the cache
	 * that loads fonts by asset file name.
	 */
	String typeface;
	int textSize;
	int sensitiveAdjustmentX;
	int sensitiveAdjustmentY;
	int additionalTextSize;
	boolean baseNeeded;
	int glowRadius;

	public int getBitmapWidth() {
		return bitmapWidth;
	}

	public void setBitmapWidth(int bitmapWidth) {
		this.bitmapWidth = bitmapWidth;
	}

	public int getBitmapHeight() {
		return bitmapHeight;
	}

	public void setBitmapHeight(int bitmapHeight) {
		this.bitmapHeight = bitmapHeight;
	}

	public int getTextX() {
		return textX;
	}

	public void setTextX(int textX) {
		this.textX = textX;
	}

	public int getTextY() {
		return textY;
	}

	public void setTextY(int textY) {
		this.textY = textY;
	}

	public Paint.Align getTextAlign() {
		return textAlign;
	}

	public void setTextAlign(Paint.Align textAlign) {
		this.textAlign = textAlign;
	}

	public String getTypeface() {
		return typeface;
	}

	public void setTypeface(String typeface) {
		this.typeface = typeface;
	}

	public int getTextSize() {
		return textSize;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	public int getSensitiveAdjustmentX() {
		return sensitiveAdjustmentX;
	}

	public void setSensitiveAdjustmentX(int sensitiveAdjustmentX) {
		this.sensitiveAdjustmentX = sensitiveAdjustmentX;
	}

	public int getSensitiveAdjustmentY() {
		return sensitiveAdjustmentY;
	}

	public void setSensitiveAdjustmentY(int sensitiveAdjustmentY) {
		this.sensitiveAdjustmentY = sensitiveAdjustmentY;
	}

	public int getAdditionalTextSize() {
		return additionalTextSize;
	}

	public void setAdditionalTextSize(int additionalTextSize) {
		this.additionalTextSize = additionalTextSize;
	}

	public boolean isBaseNeeded() {
		return baseNeeded;
	}

	public void setBaseNeeded(boolean baseNeeded) {
		this.baseNeeded = baseNeeded;
	}

	public int getGlowRadius() {
		return glowRadius;
	}

	public void setGlowRadius(int glowRadius) {
		this.glowRadius = glowRadius;
	}
}
