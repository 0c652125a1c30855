/*
 * Shows the preview of one page of widget styles. onCreateView loads a WidgetStyle for the page
 * and the widget type, renders the whole style into one bitmap and places it in the layout's
 * background ImageView. The refresh methods find the matching font or image object inside that
 * loaded style, change its colors or opacity in place and redraw. Edits stay in the shared
 * widgetStyle field until saveWidgetStyleJsonToSharedPreferences writes them out. newInstance must
 * supply the page number and widget id before onCreate reads them, and every lookup or refresh
 * needs onCreateView to have run first.
 */
package com.ixvadex.thermometerlibrary.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvadex.thermometer.digital.library.R;
import com.ixvadex.thermometerlibrary.Constants;
import com.ixvadex.thermometerlibrary.GenerateBitmap;
import com.ixvadex.thermometerlibrary.Helper;
import com.ixvadex.thermometerlibrary.TypefaceFactory;
import com.ixvadex.widgetdesign.pojo.FontObject;
import com.ixvadex.widgetdesign.pojo.ImageObject;
import com.ixvadex.widgetdesign.pojo.LayerObject;
import com.ixvadex.widgetdesign.pojo.WidgetStyle;

import java.util.Iterator;
import java.util.List;

/**
 * Holds per-page state: the page number and widget id come from the fragment arguments, and
 * widgetStyle is the one object that all refreshes edit and the save writes.
 */
public class WidgetThermometerMainFragment extends Fragment {

    /**
     * Page index read from the "num" argument; onCreateView adds one to it when it asks for the
     * style.
     */
    int fragmentPageIdWidgetFragment;
    int appWidgetId;

    //base layout settings
    WidgetLayoutOrganizer widgetLayoutOrganizer;
    TypefaceFactory typefaceFactory;

    View viewLayout;
    Bitmap bitmapGlobal = null;

    /**
     * Stays null until onCreateView loads it; the lookup methods read its layer list without a
     * null check, so they must not run before then.
     */
    WidgetStyle widgetStyle = null;

    /**
     * Finds the style's own font object that matches the selected one by type and position, sets
     * all three colors on it and redraws the full preview. getView() must already return the
     * created view; if no font object matches, nothing is changed or redrawn.
     */
    public void refreshScreen(Context context, int appWidgetId, int colorMain, int colorGlow, int colorBase, FontObject fontObjectSelected) {
        View layout = getView();
        if (fontObjectSelected != null) {
            //get fontObject from widgetStyle
            FontObject fontObject = getFontObjectFromWidgetStyle(fontObjectSelected);
            if (fontObject != null) {
                //set main, glow and base colors for fontObject in widgetStyle
                fontObject.setColorMain(colorMain);
                fontObject.setColorGlow(colorGlow);
                fontObject.setColorBase(colorBase);

                //refresh clock and other layers
                setFragmentLayoutClockNextGen(context, layout, widgetStyle);
            }
        }
    }

    /**
     * Same flow as refreshScreen, but only the main color changes; the glow and base colors keep
     * their values in the style.
     */
    public void refreshScreenForMainColor(Context context, int appWidgetId, int colorMain, FontObject fontObjectSelected) {
        View layout = getView();
        if (fontObjectSelected != null) {
            //get fontObject from widgetStyle
            FontObject fontObject = getFontObjectFromWidgetStyle(fontObjectSelected);
            if (fontObject != null) {
                //set main color for fontObject in widgetStyle
                fontObject.setColorMain(colorMain);

                //refresh clock and other layers
                setFragmentLayoutClockNextGen(context, layout, widgetStyle);
            }
        }
    }

    /**
     * Changes only the glow color of the matching font object, then rebuilds the whole bitmap from
     * the style.
     */
    public void refreshScreenForGlowColor(Context context, int appWidgetId, int colorGlow, FontObject fontObjectSelected) {
        View layout = getView();
        if (fontObjectSelected != null) {
            //get fontObject from widgetStyle
            FontObject fontObject = getFontObjectFromWidgetStyle(fontObjectSelected);
            if (fontObject != null) {
                //set glow color for fontObject in widgetStyle
                fontObject.setColorGlow(colorGlow);

                //refresh clock and other layers
                setFragmentLayoutClockNextGen(context, layout, widgetStyle);
            }
        }
    }

    /**
     * Changes only the base color of the matching font object, then rebuilds the whole bitmap from
     * the style.
     */
    public void refreshScreenForBaseColor(Context context, int appWidgetId, int colorBase, FontObject fontObjectSelected) {
        View layout = getView();
        if (fontObjectSelected != null) {
            //get fontObject from widgetStyle
            FontObject fontObject = getFontObjectFromWidgetStyle(fontObjectSelected);
            if (fontObject != null) {
                //set base color for fontObject in widgetStyle
                fontObject.setColorBase(colorBase);

                //refresh clock and other layers
                setFragmentLayoutClockNextGen(context, layout, widgetStyle);
            }
        }
    }

    /**
     * Matches the image by file name, not by position, sets the opacity on the style's own object
     * and redraws; a null selection or no match leaves the preview as it is.
     */
    public void refreshForOpacity(Context context, int appWidgetId, int opacity, ImageObject imageObjectSelectedForOpacity) {
        View layout = getView();
        Log.d(Constants.LOG_TAG, "WidgetAlarmClockMainFragment refreshForOpacity appWidgetId= " + appWidgetId);
        if (imageObjectSelectedForOpacity != null) {
            //get imageObject from widgetStyle
            ImageObject imageObject = getImageObjectFromWidgetStyle(imageObjectSelectedForOpacity);
            if (imageObject != null) {
                //set opacity for imageObject in widgetStyle
                imageObject.setOpacity(opacity);

                //refresh clock and other layers
                setFragmentLayoutClockNextGen(context, layout, widgetStyle);
            }
        }
    }

    /**
     * Scans every layer in list order and every font object inside it, and returns the first one
     * whose type, x and y all equal those of the selected object; the labelled break leaves both
     * loops at that first hit. Two objects with the same type and position can't be told apart, so
     * the earlier layer wins. Returns null when nothing matches. The result is the object held
     * inside widgetStyle, so setting values on it changes the style itself.
     */
    public FontObject getFontObjectFromWidgetStyle(FontObject fontObjectSelected) {
        FontObject selectedFontObject = null;

        List<LayerObject> listLayerObject = widgetStyle.getListLayerObject();
        Iterator<LayerObject> iteratorLayerObjects = listLayerObject.iterator();

        fontLayers:
        while (iteratorLayerObjects.hasNext()) {
            LayerObject layerObject = iteratorLayerObjects.next();

            List<FontObject> listFontObject = layerObject.getListFontObject();
            Iterator<FontObject> iteratorFontObjects = listFontObject.iterator();

            while (iteratorFontObjects.hasNext()) {
                FontObject fontObject = iteratorFontObjects.next();

                //check if fontObjects for layer are equal to fontObjectSelected
                if (fontObject.getTypeFontObject() == fontObjectSelected.getTypeFontObject() &&
                        fontObject.getX() == fontObjectSelected.getX() &&
                        fontObject.getY() == fontObjectSelected.getY()) {
                    selectedFontObject = fontObject;
                    break fontLayers;
                }
            }
        }

        return selectedFontObject;
    }

    /**
     * Same two-level scan over layers and their image lists, but the match is only on equal file
     * names; the first match wins and null means none was found.
     */
    public ImageObject getImageObjectFromWidgetStyle(ImageObject imageObjectSelected) {
        ImageObject selectedImageObject = null;

        List<LayerObject> listLayerObject = widgetStyle.getListLayerObject();
        Iterator<LayerObject> iteratorLayerObjects = listLayerObject.iterator();

        imageLayers:
        while (iteratorLayerObjects.hasNext()) {
            LayerObject layerObject = iteratorLayerObjects.next();

            List<ImageObject> listImageObject = layerObject.getListImageObject();
            Iterator<ImageObject> iteratorImageObjects = listImageObject.iterator();

            while (iteratorImageObjects.hasNext()) {
                ImageObject imageObject = iteratorImageObjects.next();

                //check if imageObject for layer are equal to imageObjectSelected
                if (imageObject.getFileName().equals(imageObjectSelected.getFileName())) {
                    selectedImageObject = imageObject;
                    break imageLayers;
                }
            }
        }

        return selectedImageObject;
    }

    /**
     * Stores the current widgetStyle, including any edits the refresh methods made, under the
     * appWidgetId passed in rather than the field.
     */
    public void saveWidgetStyleJsonToSharedPreferences(Context context, int appWidgetId) {
        Helper helper = new Helper();
        helper.writeWidgetStyleStringIntoSharedPreferences(context, widgetStyle, appWidgetId);
    }

    /**
     * Packs the page number and widget id into the argument bundle, so they are kept when the
     * fragment is re-created and onCreate can read them back.
     */
    static WidgetThermometerMainFragment newInstance(int num, int appwidgetId) {
        WidgetThermometerMainFragment fragment = new WidgetThermometerMainFragment();

        // Supply num and appWidgetId as arguments.
        Bundle args = new Bundle();
        args.putInt("num", num);
        args.putInt("appWidgetId", appwidgetId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both the page number and the widget id default to 1.
        fragmentPageIdWidgetFragment = getArguments() != null ? getArguments().getInt("num") : 1;
        appWidgetId = getArguments() != null ? getArguments().getInt("appWidgetId") : 1;

        //base layout settings
        widgetLayoutOrganizer = new WidgetLayoutOrganizer(getActivity().getApplicationContext());
        typefaceFactory = TypefaceFactory.getInstance();
        Log.d(Constants.LOG_TAG, "WidgetAlarmClockMainFragment onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Context mContext = getActivity().getApplicationContext();
        // The widget type of this widget id, together with the page number, selects which stored
        // style this page previews.
        final int widgetType = WidgetThermometerConfigure.getAppWidgetTypeByAppWidgetId(getActivity().getApplicationContext(), appWidgetId);

        //get widgetStyle from fragmentPageId
        widgetStyle = WidgetThermometerConfigure.getWidgetStyleByFragment(getActivity().getApplicationContext(), widgetType, fragmentPageIdWidgetFragment+1);

        View view = setFragmentScreenLayoutsForWidget(inflater, container, mContext);

        return view;
    }

    /**
     * Inflates the base layout without attaching it to the container, because the fragment manager
     * attaches the returned view, and draws the loaded style into it before returning.
     */
    private View setFragmentScreenLayoutsForWidget(LayoutInflater inflater, ViewGroup container, Context mContext) {
        View view = null;

            view = inflater.inflate(R.layout.widget_main_downloaded_base, container, false);
            setFragmentLayoutClockNextGen(mContext, view, widgetStyle);
            Log.d(Constants.LOG_TAG, "WidgetAlarmClockMainFragment setFragmentScreenLayoutsForWidget NextGen");

        return view;
    }

    /**
     * Builds a new bitmap from the full style on every call, so a single color change redraws
     * every layer; the result replaces whatever the background ImageView showed. The view passed
     * in must contain imageViewForBackground.
     */
    private void setFragmentLayoutClockNextGen(Context mContext, View view, WidgetStyle widgetStyle) {
        Log.d(Constants.LOG_TAG, "WidgetAlarmClockMainFragment setFragmentLayoutClockNextGen");

        GenerateBitmap generateBitmap = new GenerateBitmap();

        Bitmap bitmapGenerated = generateBitmap.getBitmapByWidgetStyle(mContext, widgetStyle, 25, 45, 905);

        ImageView imageViewForBackground = (ImageView) view.findViewById(R.id.imageViewForBackground);
        imageViewForBackground.setImageBitmap(bitmapGenerated);
    }

    /**
     * Picks a one-character typeface id from one of four tables, chosen by isInApk and
     * isBatteryCharging. With isInApk the level falls into five bands of twenty (0-19 up to 80 and
     * above); otherwise it falls into ten bands of ten (0-9 up to 90 and above). Example: level
     * 45, charging, with isInApk falls in 40-59 and gives "s"; level 45, not charging, without
     * isInApk falls in 40-49 and gives "F". A negative level fails every range test and takes the
     * last else of its table.
     */
    public static String getBatteryLevelTypeFaceStringByBatteryLevel(int batteryLevel, boolean isBatteryCharging, boolean isInApk) {
        // Only a starting value; every branch below assigns its own id.
        String typeFaceId = "A";

        if (isInApk) {
            if (isBatteryCharging) {
                if (batteryLevel >= 0 && batteryLevel <= 19)
                    typeFaceId = "u";
                else if (batteryLevel > 19 && batteryLevel <= 39)
                    typeFaceId = "t";
                else if (batteryLevel > 39 && batteryLevel <= 59)
                    typeFaceId = "s";
                else if (batteryLevel > 59 && batteryLevel <= 79)
                    typeFaceId = "r";
                else
                    typeFaceId = "q";
            } else {
                if (batteryLevel >= 0 && batteryLevel <= 19)
                    typeFaceId = "]";
                else if (batteryLevel > 19 && batteryLevel <= 39)
                    typeFaceId = "[";
                else if (batteryLevel > 39 && batteryLevel <= 59)
                    typeFaceId = "~";
                else if (batteryLevel > 59 && batteryLevel <= 79)
                    typeFaceId = "}";
                else
                    typeFaceId = "{";
            }
        } else {
            if (isBatteryCharging) {
                if (batteryLevel >= 0 && batteryLevel <= 9)
                    typeFaceId = "T";
                else if (batteryLevel > 9 && batteryLevel <= 19)
                    typeFaceId = "S";
                else if (batteryLevel > 19 && batteryLevel <= 29)
                    typeFaceId = "R";
                else if (batteryLevel > 29 && batteryLevel <= 39)
                    typeFaceId = "Q";
                else if (batteryLevel > 39 && batteryLevel <= 49)
                    typeFaceId = "P";
                else if (batteryLevel > 49 && batteryLevel <= 59)
                    typeFaceId = "O";
                else if (batteryLevel > 59 && batteryLevel <= 69)
                    typeFaceId = "N";
                else if (batteryLevel > 69 && batteryLevel <= 79)
                    typeFaceId = "M";
                else if (batteryLevel > 79 && batteryLevel <= 89)
                    typeFaceId = "L";
                else
                    typeFaceId = "K";
            } else {
                if (batteryLevel >= 0 && batteryLevel <= 9)
                    typeFaceId = "J";
                else if (batteryLevel > 9 && batteryLevel <= 19)
                    typeFaceId = "I";
                else if (batteryLevel > 19 && batteryLevel <= 29)
                    typeFaceId = "H";
                else if (batteryLevel > 29 && batteryLevel <= 39)
                    typeFaceId = "G";
                else if (batteryLevel > 39 && batteryLevel <= 49)
                    typeFaceId = "F";
                else if (batteryLevel > 49 && batteryLevel <= 59)
                    typeFaceId = "E";
                else if (batteryLevel > 59 && batteryLevel <= 69)
                    typeFaceId = "D";
                else if (batteryLevel > 69 && batteryLevel <= 79)
                    typeFaceId = "C";
                else if (batteryLevel > 79 && batteryLevel <= 89)
                    typeFaceId = "B";
                else
                    typeFaceId = "A";
            }
        }

        return typeFaceId;
    }

}
