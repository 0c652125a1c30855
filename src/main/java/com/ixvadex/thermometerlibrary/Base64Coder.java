package com.ixvadex.thermometerlibrary;

import android.util.Base64;

/**
 * Base64 for the serialized objects that Helper keeps in string preferences.
 */
public class Base64Coder {

	public static char[] encode(byte[] in) {
		return Base64.encodeToString(in, Base64.NO_WRAP).toCharArray();
	}

	public static byte[] decode(String s) {
		return Base64.decode(s, Base64.DEFAULT);
	}
}
