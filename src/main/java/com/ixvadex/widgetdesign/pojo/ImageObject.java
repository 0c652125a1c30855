package com.ixvadex.widgetdesign.pojo;

/**
 * An image item of a widget style: a file in the style's folder, drawn at the given opacity
 * (0 to 255).
 */
public class ImageObject extends WidgetObject {

	private static final long serialVersionUID = 1L;

	String fileName;
	int opacity = 255;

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
