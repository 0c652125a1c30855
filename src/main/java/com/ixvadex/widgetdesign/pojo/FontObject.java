package com.ixvadex.widgetdesign.pojo;

/**
 * A text item of a widget style. Its type says which value GenerateBitmap writes into it, such as
 * 54 for the temperature or 58 for its unit.
 */
public class FontObject extends WidgetObject {

	private static final long serialVersionUID = 1L;

	int typeFontObject;
	String itemText = "";
	String fontName;
	int textSize;
	int colorMain;
	int colorGlow;
	int colorBase;
	int glowRadius;

	public int getTypeFontObject() {
		return typeFontObject;
	}

	public String getItemText() {
		return itemText;
	}

	public void setItemText(String itemText) {
		this.itemText = itemText;
	}

	public String getFontName() {
		return fontName;
	}

	public int getTextSize() {
		return textSize;
	}

	public int getColorMain() {
		return colorMain;
	}

	public void setColorMain(int colorMain) {
		this.colorMain = colorMain;
	}

	public int getColorGlow() {
		return colorGlow;
	}

	public void setColorGlow(int colorGlow) {
		this.colorGlow = colorGlow;
	}

	public int getColorBase() {
		return colorBase;
	}

	public void setColorBase(int colorBase) {
		this.colorBase = colorBase;
	}

	public int getGlowRadius() {
		return glowRadius;
	}
}
