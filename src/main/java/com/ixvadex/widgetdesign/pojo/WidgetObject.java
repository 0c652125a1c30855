package com.ixvadex.widgetdesign.pojo;

import android.graphics.Paint;

import java.io.Serializable;

/**
 * One item placed on a widget style: its position, alignment and drawing order.
 */
public class WidgetObject implements Serializable {

	private static final long serialVersionUID = 1L;

	int x;
	int y;
	Paint.Align align = Paint.Align.LEFT;
	int zIndex;

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public Paint.Align getAlign() {
		return align;
	}

	public int getzIndex() {
		return zIndex;
	}
}
