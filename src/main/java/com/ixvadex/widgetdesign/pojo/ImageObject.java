package com.ixvadex.widgetdesign.pojo;

/**
 * An image item of a widget style: a file in the style's folder. Its opacity is how far
 * GenerateBitmap fades it, from 0 (opaque) to 255 (cleared).
 */
public class ImageObject extends WidgetObject {

	private static final long serialVersionUID = 1L;

	String fileName;
	int opacity;

	public String getFileName() {
		return fileName;
	}

	public int getOpacity() {
		return opacity;
	}

	public void setOpacity(int opacity) {
		this.opacity = opacity;
	}
}
