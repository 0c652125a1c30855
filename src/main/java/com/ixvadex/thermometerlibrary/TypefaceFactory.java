/*
 * Process-wide cache of fonts from the assets, reached through the lazily created single instance.
 */
package com.ixvadex.thermometerlibrary;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * Loads each font file from the assets once and keeps it by file name.
 */
public class TypefaceFactory {

	private static TypefaceFactory instance;

	private final Hashtable<String, Typeface> fonts = new Hashtable<String, Typeface>();

	public static synchronized TypefaceFactory getInstance() {
		if (instance == null) {
			instance = new TypefaceFactory();
		}
		return instance;
	}

	/**
	 * Synchronized so the lookup and the store act as one step, and two threads can't both load
	 * one file. A null name throws from the Hashtable.
	 */
	public synchronized Typeface getFont(Context context, String fileName) {
		Typeface typeface = fonts.get(fileName);
		if (typeface == null) {
			typeface = Typeface.createFromAsset(context.getAssets(), fileName);
			fonts.put(fileName, typeface);
		}
		return typeface;
	}
}
