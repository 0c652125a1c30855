package com.ixvadex.widgetdesign.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A widget design: the widget type it is for (Constants.Source_Widget_*), its layers, the folder
 * its image files are in, and the ratio its coordinates are scaled by.
 */
public class WidgetStyle implements Serializable {

	private static final long serialVersionUID = 1L;

	int typeWidget;
	List<LayerObject> listLayerObject = new ArrayList<LayerObject>();
	String folderPath;
	float scaleWidgetRatio = 1f;

	public int getTypeWidget() {
		return typeWidget;
	}

	public List<LayerObject> getListLayerObject() {
		return listLayerObject;
	}

	public String getFolderPath() {
		return folderPath;
	}

	public void setFolderPath(String folderPath) {
		this.folderPath = folderPath;
	}

	public float getScaleWidgetRatio() {
		return scaleWidgetRatio;
	}
}
