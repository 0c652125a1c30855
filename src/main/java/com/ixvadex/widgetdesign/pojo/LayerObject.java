package com.ixvadex.widgetdesign.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One layer of a widget style with the items drawn on it. This app's styles fill only the font
 * and image lists; the other kinds of item stay empty.
 */
public class LayerObject implements Serializable {

	private static final long serialVersionUID = 1L;

	int zIndex;
	List<FontObject> listFontObject = new ArrayList<FontObject>();
	List<ImageObject> listImageObject = new ArrayList<ImageObject>();
	List<WidgetObject> listAnalogClockObject = new ArrayList<WidgetObject>();
	List<WidgetObject> listBatteryObject = new ArrayList<WidgetObject>();
	List<WidgetObject> listFontImageObject = new ArrayList<WidgetObject>();
	List<WidgetObject> listWeatherObject = new ArrayList<WidgetObject>();

	public int getzIndex() {
		return zIndex;
	}

	public List<FontObject> getListFontObject() {
		return listFontObject;
	}

	public List<ImageObject> getListImageObject() {
		return listImageObject;
	}

	public List<WidgetObject> getListAnalogClockObject() {
		return listAnalogClockObject;
	}

	public List<WidgetObject> getListBatteryObject() {
		return listBatteryObject;
	}

	public List<WidgetObject> getListFontImageObject() {
		return listFontImageObject;
	}

	public List<WidgetObject> getListWeatherObject() {
		return listWeatherObject;
	}
}
