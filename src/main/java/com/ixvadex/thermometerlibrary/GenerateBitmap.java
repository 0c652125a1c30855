/*
 * Renders a widget design into one bitmap. getBitmapByWidgetStyle sorts the layers by z-index,
 * then fills the text of every font object from the clock, calendar, battery, stored preferences
 * and the given temperature, humidity and pressure readings. drawBitmap then paints each layer's
 * objects onto a fresh base bitmap, lowest z-index first. Font objects are rendered as text and
 * placed by their alignment; image objects are loaded from the style's folder, scaled and faded.
 * Filling must come before drawing, because drawing reads the text the fill step wrote into each
 * font object.
 */
package com.ixvadex.thermometerlibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.BatteryManager;
import android.os.Build;
import android.text.format.DateFormat;

import com.ixvadex.thermometer.digital.library.R;
import com.ixvadex.thermometerlibrary.widget.WidgetLayoutOrganizer;
import com.ixvadex.thermometerlibrary.widget.WidgetThermometerMainFragment;
import com.ixvadex.widgetdesign.pojo.FontObject;
import com.ixvadex.widgetdesign.pojo.ImageObject;
import com.ixvadex.widgetdesign.pojo.LayerObject;
import com.ixvadex.widgetdesign.pojo.WidgetObject;
import com.ixvadex.widgetdesign.pojo.WidgetStyle;
import com.ixvadex.widgetdesigncommonlibrary.GenerateFontBitmap;
import com.ixvadex.widgetdesigncommonlibrary.WidgetDesignHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class GenerateBitmap {

	/**
	 * Two passes over the same objects: the first writes text into the FontObject instances and
	 * leaves them in place, and the second, drawBitmap, reads that text. Level is the temperature
	 * reading that type 54 shows and records.
	 */
	public Bitmap getBitmapByWidgetStyle(Context context, WidgetStyle widgetStyle, int level, int humidity, int pressure) {

		
    	List<LayerObject> listLayerObject = widgetStyle.getListLayerObject();
    	
		// Collections.sort reorders the list it is given, so the layer list itself ends up in
		// ascending z-index order.
		Iterator<LayerObject> iteratorLayerObject=  sortLayerObjectsByZIndex(listLayerObject).iterator();
	    while( iteratorLayerObject.hasNext() ) { 
	    	LayerObject layerObject = iteratorLayerObject.next();
	    	// The objects are gathered in a fixed kind order (font, image, analog clock, battery,
	    	// font image, weather). Only the FontObject entries are changed by the fill step.
	    	List<WidgetObject> listWidgetObjects= new ArrayList<WidgetObject>();
	    	listWidgetObjects.addAll(layerObject.getListFontObject());
	    	listWidgetObjects.addAll(layerObject.getListImageObject());
	    	listWidgetObjects.addAll(layerObject.getListAnalogClockObject());
	    	listWidgetObjects.addAll(layerObject.getListBatteryObject());
	    	listWidgetObjects.addAll(layerObject.getListFontImageObject());
	    	listWidgetObjects.addAll(layerObject.getListWeatherObject());	
	    	
	    	// The font objects are edited in place, so what matters is the side effect rather than
	    	// the returned list, which is the same list.
	    	listWidgetObjects = fillFontObjects(context,listWidgetObjects, level, humidity, pressure);
		}		
		
	    Bitmap bitmapGenerated =drawBitmap(context, widgetStyle);	
	    
		return bitmapGenerated;		
		
	}

	public Bitmap drawBitmap(Context context, WidgetStyle widgetStyle) {
		
	    // Every layer is drawn straight into this base bitmap through the canvas, so the caller
	    // receives the finished picture.
	    Bitmap bitmapBase =WidgetDesignHelper.getNewMutableBitmapForWidget(context, widgetStyle.getTypeWidget(),false);
    	Canvas canvas = new Canvas(bitmapBase);		

		List<LayerObject> listLayerObject= widgetStyle.getListLayerObject();

		// Layers are drawn in list order, so a later layer covers an earlier one where they
		// overlap.
		Iterator<LayerObject> iteratorLayerObject=listLayerObject.iterator();
	    while( iteratorLayerObject.hasNext() ) { 
	    	LayerObject layerObject = iteratorLayerObject.next();
	    	drawLayer(context, layerObject, canvas, widgetStyle);
		}
	    
	    
		return bitmapBase;		
	}


	public void drawLayer(Context context, LayerObject layerObject, Canvas canvas, WidgetStyle widgetStyle) {

    	// Equal z-indexes keep this gathering order after the sort, because Collections.sort is
    	// stable.
    	List<WidgetObject> listWidgetObjects= new ArrayList<WidgetObject>();
    	listWidgetObjects.addAll(layerObject.getListFontObject());
    	listWidgetObjects.addAll(layerObject.getListImageObject());
    	listWidgetObjects.addAll(layerObject.getListAnalogClockObject());
    	listWidgetObjects.addAll(layerObject.getListBatteryObject());
    	listWidgetObjects.addAll(layerObject.getListFontImageObject());
    	listWidgetObjects.addAll(layerObject.getListWeatherObject());  
    	
		Iterator<WidgetObject> iteratorListWidgetObjects=sortWidgetObjectsByZIndex(listWidgetObjects).iterator();
	    while( iteratorListWidgetObjects.hasNext() ) { 
	    	
	    	WidgetObject widgetObject =  iteratorListWidgetObjects.next();
            
	    	// Null entries are skipped. An object that is neither a FontObject nor an ImageObject
	    	// gets no bitmap here and is not drawn.
	    	if(widgetObject!=null)
	    	{
	    	
	        	Bitmap bitmapWidgetObject = null;
	        	
	        	if(FontObject.class.isInstance( widgetObject)){
			    	FontObject fontObject=(FontObject)widgetObject;
			    	// The text filled earlier is rendered here. For am/pm markers the text may be
			    	// blanked first, and then nothing readable is drawn.
			    	bitmapWidgetObject = getBitmapIfNeeded(context,fontObject, widgetStyle);
			    	
			    }
			    
			    if(ImageObject.class.isInstance( widgetObject)){
					ImageObject imageObject=(ImageObject)widgetObject;
	            	String fileName =imageObject.getFileName();
					// The image is decoded from the style's folder joined with a slash, for
					// example folder plus "/" plus "sun.png".
					bitmapWidgetObject=getBitmapFromFilePath(widgetStyle.getFolderPath()+"/"+fileName);
					
					// A missing or unreadable file decodes to null and is left out.
					if(bitmapWidgetObject!=null)
					{
						// The width and height are scaled separately with the same ratio, so the
						// image keeps its proportions apart from rounding inside getScaledValue.
						int bitmapNewHeight = WidgetDesignHelper.getScaledValue(context,bitmapWidgetObject.getHeight(), widgetStyle.getScaleWidgetRatio());
						int bitmapNewWidth = WidgetDesignHelper.getScaledValue(context,bitmapWidgetObject.getWidth(), widgetStyle.getScaleWidgetRatio());
						bitmapWidgetObject = getResizedBitmap(bitmapWidgetObject, bitmapNewHeight, bitmapNewWidth);
						// Opacity is applied after resizing, so the fade works on the already
						// scaled copy.
						bitmapWidgetObject= adjustOpacity(context, bitmapWidgetObject, imageObject.getOpacity());
					}
				}
			    	    	

	        	int XValue = 0;
	        	int YValue = 0;
	        	if(bitmapWidgetObject!=null)
	        	{

			    	if(FontObject.class.isInstance( widgetObject)){
	
			    		int maxLineWidth=bitmapWidgetObject.getWidth();   		
			    		int allTxtHeight=bitmapWidgetObject.getHeight();    		
			    		
			    		
			    		// The stored coordinates are in design units and are scaled here the same
			    		// way the image sizes are.
			    		XValue=WidgetDesignHelper.getScaledValue(context,widgetObject.getX(), widgetStyle.getScaleWidgetRatio());
			    		YValue=WidgetDesignHelper.getScaledValue(context,widgetObject.getY(), widgetStyle.getScaleWidgetRatio());
	
			    		
			    		// Alignment turns the anchor point into a top-left corner. For example, a
			    		// scaled anchor of (200,100) with an 80x30 text bitmap gives (160,85) for
			    		// CENTER and (120,70) for RIGHT.
			    		if(widgetObject.getAlign()==Paint.Align.CENTER)
			    		{
			    			XValue = XValue - maxLineWidth/2;
			    			YValue = YValue - allTxtHeight/2;
			    		}
			    		else if(widgetObject.getAlign()==Paint.Align.RIGHT)
			    		{
			    			XValue = XValue - maxLineWidth;
			    			YValue = YValue - allTxtHeight;
			    		}
			    		else
			    		{
			    			// LEFT, the default, keeps the scaled point as the top-left corner.
			    		}

			    		
			    	}					
			    	else
			    	{
			    		// Non-font objects ignore alignment, so their scaled position is always
			    		// their top-left corner.
			    		XValue = widgetObject.getX();
			    		YValue = widgetObject.getY();
			    		
			    		XValue = WidgetDesignHelper.getScaledValue(context,XValue, widgetStyle.getScaleWidgetRatio());
			    		YValue = WidgetDesignHelper.getScaledValue(context,YValue, widgetStyle.getScaleWidgetRatio());
	
			    	}
					
	        		
			    	
			    	// A null paint draws the bitmap unfiltered at full strength. Objects later in
			    	// the sorted order paint over earlier ones.
			    	canvas.drawBitmap(bitmapWidgetObject,  XValue, YValue, null);
	 
	        	}
	    	}
	    }		
	}	
	
    /**
     * Rotates a bitmap by level degrees about its centre into a new ARGB_8888 bitmap of the same
     * size. Parts that turn past the edges are cut off, so a 100x40 image turned 90 degrees loses
     * its ends.
     */
    private Bitmap getRotatedAnalogClock(int level, Bitmap bitmapFontImage) {

        Bitmap bmOut = Bitmap.createBitmap(bitmapFontImage.getWidth(), bitmapFontImage.getHeight(), Bitmap.Config.ARGB_8888);
    	Canvas canvas = new Canvas(bmOut);
        
        Paint paint = new Paint();

        Matrix matrix = new Matrix();
        // Matrix.setRotate takes degrees, and the pivot is the integer centre, for example (50,20)
        // for a 100x40 bitmap.
        matrix.setRotate(level, bitmapFontImage.getWidth()/2, bitmapFontImage.getHeight()/2);


        canvas.drawBitmap(bitmapFontImage,  matrix, paint);	    	
    	
		return bmOut;
	}
    
	
    /**
     * Renders a font object to a bitmap at the style's scale ratio. The am/pm blanking below
     * writes into the object itself, so its text stays empty until fillFontObjects sets it again.
     */
    private Bitmap getBitmapIfNeeded(Context context,FontObject fontObject, WidgetStyle widgetStyle) {

    	GenerateFontBitmap generateFontBitmap = new GenerateFontBitmap();
    	
    	// "am" marker: hidden in the afternoon and in 24-hour format
		if(fontObject.getTypeFontObject()==18 ){
			if (!DateFormat.is24HourFormat(context)) {
				// Calendar.AM_PM is read from the device's current local time.
				int am_pm = Calendar.getInstance().get(Calendar.AM_PM);
				if(am_pm==Calendar.PM)
					fontObject.setItemText("");
			}else{
				fontObject.setItemText("");
			}					
		}
		
		// "pm" marker: hidden in the morning and in 24-hour format
		if(fontObject.getTypeFontObject()==19){
			if (!DateFormat.is24HourFormat(context)) {
				int am_pm = Calendar.getInstance().get(Calendar.AM_PM);
				if(am_pm!=Calendar.PM)
					fontObject.setItemText("");
			}else{
				fontObject.setItemText("");
			}
			
		}
		
    	return generateFontBitmap.getBitmapByFontObjects(context,fontObject, widgetStyle.getScaleWidgetRatio());
		
	}  
	
    
    /**
     * Both sort helpers reorder the given list in place and return that same list for chaining.
     */
    private List<WidgetObject> sortWidgetObjectsByZIndex(List<WidgetObject> listWidgetObjects )
    {
        Collections.sort(listWidgetObjects, new OrderWidgetObjectByZIndex());
        return listWidgetObjects;
    }
    private List<LayerObject> sortLayerObjectsByZIndex(List<LayerObject> listLayerObjects )
    {
        Collections.sort(listLayerObjects, new OrderLayerObjectByZIndex());
        return listLayerObjects;
    }
    public static class OrderWidgetObjectByZIndex implements Comparator<WidgetObject> 
    {
        @Override
        public int compare(WidgetObject widgetObject1, WidgetObject widgetObject2) 
        {
            // Ascending z-index order: the smaller index sorts first and is drawn underneath.
            // Comparing rather than subtracting keeps extreme int values from overflowing.
            return widgetObject1.getzIndex() > widgetObject2.getzIndex() ? 1 : (widgetObject1.getzIndex() < widgetObject2.getzIndex()) ? -1 : 0 ;                     
        }
    }
    
    public static class OrderLayerObjectByZIndex implements Comparator<LayerObject> 
    {
        @Override
        public int compare(LayerObject layerObject1, LayerObject layerObject2) 
        {
            return layerObject1.getzIndex() > layerObject2.getzIndex() ? 1 : (layerObject1.getzIndex() < layerObject2.getzIndex()) ? -1 : 0 ;                     
        }
    }	
        
    /**
     * Scales a bitmap to the given size; note that height comes before width in the parameters.
     * For example, 100x50 resized to newWidth 150 and newHeight 75 gives scale factors of 1.5 and
     * 1.5.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
		     int width = bm.getWidth();
		     int height = bm.getHeight();
		     float scaleWidth = ((float) newWidth) / width;		        
		     float scaleHeight = ((float) newHeight) / height;
				
		     Matrix matrix = new Matrix(); 

		     matrix.postScale(scaleWidth, scaleHeight);
		     // createBitmap with a matrix returns a new scaled bitmap, and false turns off
		     // filtering, so enlarged pixels look blocky.
		     Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);

		     return resizedBitmap;
		}	
	
    // Fills the text of each font object according to its numeric type id
    public List<WidgetObject> fillFontObjects(Context context, List<WidgetObject> listWidgetObject ,int level, int humidity, int pressure) {
		// A type id that matches no branch keeps the object's existing text. Non-font objects in
		// the list are passed over untouched.
		for(int i=0; i<listWidgetObject.size(); i++)
		{
		
			if(FontObject.class.isInstance( listWidgetObject.get(i))){
		    	
		    	FontObject fontObject=(FontObject)listWidgetObject.get(i);
		    	
		    	String value = fontObject.getItemText();

		    	if(fontObject.getTypeFontObject()== 18){
		    		value = "am";
		    	}
		    	else if(fontObject.getTypeFontObject()== 33){
		    		value = "A";
		    	}
		    	else if(fontObject.getTypeFontObject()== 34){
		    		value = "C";
		    	}
		    	else if(fontObject.getTypeFontObject()== 35){
		    		value = "B";
		    	}
		    	else if(fontObject.getTypeFontObject()== 20){
		    		// The battery text puts the percent sign first, so a level of 85 reads "%85".
		    		// If the broadcast has no level extra, the level is -1.
		    		int batteryLevel = getBatteryLevel(context);

					value = "%"+batteryLevel;		
		    	}
		    	else if(fontObject.getTypeFontObject()== 21){
		    		int batteryLevel = getBatteryLevel(context);		
		    		boolean isCharging = getBatteryStatus(context);		    
		    		
		    		// Turns the level and charging flag into a glyph string for a battery font.
		    		value=WidgetThermometerMainFragment.getBatteryLevelTypeFaceStringByBatteryLevel(batteryLevel, isCharging,false);

		    	}	
		    	else if(fontObject.getTypeFontObject()== 28){
		    		value=getCurrentWeekDay(context);
		    	}
		    	else if(fontObject.getTypeFontObject()== 2){
		    		value=getCurrentDate(context);
		    	}
		    	else if(fontObject.getTypeFontObject()== 30){
		    		value=getDayWithNumber();
		    	}
		    	else if(fontObject.getTypeFontObject()== 1){
		    		value=getDigitalMainClock(context);
		    	
		    	}
		    	else if(fontObject.getTypeFontObject()== 22){
		    		value="";
		    	
		    	}  	
		    	
		    	else if(fontObject.getTypeFontObject()== 23){
		    		value=getCurrentHour(context);
		    	}
		    	else if(fontObject.getTypeFontObject()== 24){
		    		value = getCurrentMinute();
		    	}	
		    	else if(fontObject.getTypeFontObject()== 25){
		    		value= getCurrentSeconds();
		    	}
		    	else if(fontObject.getTypeFontObject()== 39){
		    		value="max";
		    	}  
		    	else if(fontObject.getTypeFontObject()== 38){
		    		value="min";
		    	}  
		    	else if(fontObject.getTypeFontObject()== 66){
		    		value="avg";
		    	}  
		    	
		    	
		    	else if(fontObject.getTypeFontObject()== 31){
		    		value = getMonthWithNumber();
		    	}
		    	else if(fontObject.getTypeFontObject()== 32){
		    		value = getMonthWithText();
		
		    	}
		    	else if(fontObject.getTypeFontObject()== 3){
		    		value="err";
		    	}
		    	else if(fontObject.getTypeFontObject()== 4){
		    		
		    		value="err";
		    	}
		    	else if(fontObject.getTypeFontObject()== 19){
		    		value="pm";
		    	}
		    	else if(fontObject.getTypeFontObject()== 27){
		    		value="RSS";
		    	}		    	
				else if(fontObject.getTypeFontObject()== 37){
		    		value="/";
		    	}
				else if(fontObject.getTypeFontObject()== 36){
		    		value=":";
		    	}	
				else if(fontObject.getTypeFontObject()== 54){
					// The Celsius reading is recorded in the min/average/max store before it is
					// converted, so the stored figures stay in Celsius whatever the display unit.
					Helper.setMinAverageMaxIntoSharedPreferences(context, Constants.TYPE_TEMPERATURE, level);
					SharedPreferences pref = context.getSharedPreferences(Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
					// With no saved preference the unit defaults to Celsius.
					boolean isCelcius = pref.getBoolean(Constants.SHARED_PREF_KEY_IS_CELCIUS, true);
					// The (int) cast drops the fraction toward zero, so a converted 69.8 is shown
					// as "69".
					if(!isCelcius)
						value = (int) Helper.convertCelciusToFahrenheit(level)+"";
					else
						value=level+"";
		    	}
				else if(fontObject.getTypeFontObject()== 55){
					value=humidity+"";
					// Humidity is recorded after its text is set, the reverse of type 54. Pressure
					// (type 56) is shown but not recorded.
					Helper.setMinAverageMaxIntoSharedPreferences(context, Constants.TYPE_HUMIDITY, humidity);
		    	}
				else if(fontObject.getTypeFontObject()== 56){
					value=pressure+"";
		    	}
				else if(fontObject.getTypeFontObject()== 58){
					SharedPreferences pref = context.getSharedPreferences(Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
					boolean isCelcius = pref.getBoolean(Constants.SHARED_PREF_KEY_IS_CELCIUS, true);
					if(isCelcius)
						value="°C";
		    		else
		    			value="°F";
		    	}
				else if(fontObject.getTypeFontObject()== 57){
		    		value="%";
		    	}
				else if(fontObject.getTypeFontObject()== 59){
		    		value="mBar";
		    	}
				else if(fontObject.getTypeFontObject()== 60){
					// Min and max are ints, but the average is a float, so it prints with a
					// decimal, such as "21.5" or "21.0".
					value=getTemperatureMin(context)+"";
		    	}
				else if(fontObject.getTypeFontObject()== 61){
					value=getTemperatureAverage(context)+"";
		    	}
				else if(fontObject.getTypeFontObject()== 62){
					value=getTemperatureMax(context)+"";
		    	}
				else if(fontObject.getTypeFontObject()== 68){
					value=getHumidityMin(context)+"";
		    	}
				else if(fontObject.getTypeFontObject()== 69){
					value=getHumidityAverage(context)+"";
		    	}
				else if(fontObject.getTypeFontObject()== 70){
					value=getHumidityMax(context)+"";
		    	}
				else if(fontObject.getTypeFontObject()== 67){
					value="°";
		    	}
				else if(fontObject.getTypeFontObject()== 63){
					value="0";
		    	}
				else if(fontObject.getTypeFontObject()== 64){
					value="1";
		    	}
				else if(fontObject.getTypeFontObject()== 65){
					value="2";
		    	}
				
				

				else if(fontObject.getTypeFontObject()== 26)
				{
					value="";
		    	}				
				
				else if(fontObject.getTypeFontObject()== 5){
					value="";
		    	}
				
				else if(fontObject.getTypeFontObject()== 8){
					value="";
		    	}
				else if(fontObject.getTypeFontObject()== 7){
					value="";
		    	}
				else if(fontObject.getTypeFontObject()== 6){
					value="";
				}
				else if(fontObject.getTypeFontObject()== 9){
					value=""; 
		    	}
				else if(fontObject.getTypeFontObject()== 11){
					value="";
		    	}
				else if(fontObject.getTypeFontObject()== 10){
					value="";
		    	}
				else if(fontObject.getTypeFontObject()== 12){
					value="";
		    	}
				else if(fontObject.getTypeFontObject()== 14){
					value="";
		    	}
				else if(fontObject.getTypeFontObject()== 13){
					value="";
		    	}
				else if(fontObject.getTypeFontObject()== 15){
					value="";
		    	}
				else if(fontObject.getTypeFontObject()== 17){
					value="";
		    	}
				else if(fontObject.getTypeFontObject()== 16){
					value="";
		    	}
				else if(fontObject.getTypeFontObject()== 48){
					value=".";
		    	}
				else if(fontObject.getTypeFontObject()== 49){
					value="_";
		    	}
		    	// Every matched type overwrites the text, including the many types set to an empty
		    	// string.
		    	fontObject.setItemText(value);
		    }	    	
		}
		return listWidgetObject;
	}	
    
	/**
	 * These six getters pass straight through to Helper's stored min, average and max values for
	 * temperature and humidity.
	 */
	private int getTemperatureMin(Context context)
    {
		int value = Helper.getTemperatureMin(context);

		return value;
    }

	private float getTemperatureAverage(Context context)
    {
		float value = Helper.getTemperatureAverage(context);
		return value;
    }
	
	private int getTemperatureMax(Context context)
    {
		int value = Helper.getTemperatureMax(context);
		return value;
    }
	
	
	private int getHumidityMin(Context context)
    {
		int value = Helper.getHumidityMin(context);
		return value;
    }

	private float getHumidityAverage(Context context)
    {
		float value = Helper.getHumidityAverage(context);
		return value;
    }

	private int getHumidityMax(Context context)
    {
		int value = Helper.getHumidityMax(context);
		return value;
    }
	
	/**
	 * Joins the short day names for indexes 1 through 7 with single spaces, giving seven names and
	 * six separators.
	 */
	private String getWeekBar()
	{
        String weekDaySu = WidgetLayoutOrganizer.getDayStringShort(1);
        String weekDayM = WidgetLayoutOrganizer.getDayStringShort(2);
        String weekDayT = WidgetLayoutOrganizer.getDayStringShort(3);
        String weekDayW = WidgetLayoutOrganizer.getDayStringShort(4);
        String weekDayTh = WidgetLayoutOrganizer.getDayStringShort(5);
        String weekDayF = WidgetLayoutOrganizer.getDayStringShort(6);
        String weekDaySa =WidgetLayoutOrganizer.getDayStringShort(7);

		String value = weekDaySu+" "+weekDayM+" "+weekDayT+" "+weekDayW+" "+weekDayTh+" "+weekDayF+" "+weekDaySa;
		return value;		
	}	
	
	
	private String getMonthWithNumber() {
		Date date = new Date();

		// "MM" always gives two digits, so March gives "03". The formatter uses the default locale
		// and time zone.
		String dateFormat ="MM";
		
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		String month = sdf.format(date);
		return month;
	}
	
	private String getMonthWithText() {

		String monthWithString = WidgetLayoutOrganizer.getCurrentMonthNameByMonthId();
		return monthWithString;
	}
	
	/**
	 * The hour and the minute each come from their own reading of the clock. A 24-hour time of
	 * 7:05 gives "07:05", while 9:05 PM in 12-hour mode gives "9:05".
	 */
	private String getDigitalMainClock(Context context) {
		String hour = getCurrentHour(context);
		String minutes = getCurrentMinute();

		return hour+":"+minutes;
	}
    
    private String getCurrentHour(Context context)
    {
		Calendar localCalendar = this.getCalender();
		
		int hourValue = 0;
        
        // Check is this a 24-hour format
        if (!DateFormat.is24HourFormat(context)) {
        	// Calendar.HOUR runs from 0 to 11, and the 0 case is turned into 12 below.
        	hourValue = localCalendar.get(Calendar.HOUR);
        }
        else {
        	hourValue = localCalendar.get(Calendar.HOUR_OF_DAY);
        }
        
        String hour = String.valueOf(hourValue);
        	
        // Check is this a 24-hour format
        if (!DateFormat.is24HourFormat(context)) {
            // String.valueOf gives no leading zero, so only "0" can match here. Midnight and noon
            // both show as "12".
            if(hour.equals("00") || hour.equals("0"))
            	hour =  "12";
        }
        else {
        	// In 24-hour mode only hours 1 to 9 are padded, to "01" through "09". Hour 0 stays
        	// "0", and 10 to 23 print as they are. In 12-hour mode hours are never padded.
        	if(hourValue<10 && hourValue>0)
        		hour =  "0"+hour;
    	}
        
        return hour;
    }    
    
    public String getCurrentMinute() {
		Calendar localCalendar = Calendar.getInstance();
		int minuteValue = localCalendar.get(Calendar.MINUTE);
		String minute;
		
		// Minutes below ten get a leading zero, so 5 reads "05"; the same rule is used for seconds
		// below.
		if(minuteValue<10 && minuteValue>=0)
			minute = "0"+minuteValue;
		else
			minute = String.valueOf(minuteValue);	
		
		return minute ;
    }   
    
    
    public String getCurrentSeconds() {
		Calendar localCalendar = Calendar.getInstance();
		int secondsValue = localCalendar.get(Calendar.SECOND);
		String seconds;
		
		if(secondsValue<10 && secondsValue>=0)
			seconds = "0"+secondsValue;
		else
			seconds = String.valueOf(secondsValue);	
		
		return seconds ;
    }    
    
	private String getDayWithNumber() {

		// The day of the month is not padded, so the 7th reads "7".
		int dayOfMonth = getCalender().get(Calendar.DAY_OF_MONTH);
		return String.valueOf(dayOfMonth);
	}   
	
	private String getCurrentDate(Context context) {
		
		Calendar calendar = getCalender();
		
		String month = WidgetLayoutOrganizer.getCurrentMonthNameByMonthId();
		String date = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
		String year = String.valueOf(calendar.get(Calendar.YEAR));
		
		// Gives the day number, month name and four-digit year joined with dots; only the day can
		// be one digit.
		return date+"."+month+"."+year;
	}
	
    private String getCurrentWeekDay(Context context) {

    	// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and that number is passed on as it
    	// is.
    	int weekDay = getCalender().get(Calendar.DAY_OF_WEEK);

    	String value = WidgetLayoutOrganizer.getCurrentDate(context, weekDay);
    	
		return value;
	}	
        
	 @SuppressLint("NewApi")
	public Bitmap getMutableBitmapFromFilePath(String filePath)
	 {
			BitmapFactory.Options options = null;
			
			// From Honeycomb on, the decoder is asked for a mutable bitmap directly. On older
			// versions options stays null and the default immutable decode is copied as mutable
			// below.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) 
			{
				options = new BitmapFactory.Options();
				options.inMutable=true;
			}
			
			// decodeFile returns null when the file is missing or cannot be decoded.
			Bitmap bitmapBackground = BitmapFactory.decodeFile(filePath, options);

			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) 
			{
				bitmapBackground =bitmapBackground.copy(Bitmap.Config.ARGB_8888, true);
			}
			
			return bitmapBackground;
	 }	 
	
	
	public Bitmap getBitmapFromFilePath(String filePath)
	 {
			
			Bitmap bitmap = BitmapFactory.decodeFile(filePath);
			return bitmap;
	 }	
	
	
	
	/**
	 * Same decode as the two-argument version, but the result is then faded by opacity through
	 * adjustOpacity.
	 */
	public @SuppressLint("NewApi")
	Bitmap getMutableBitmapFromFilePath(Context context, String filePath, int opacity) {
		BitmapFactory.Options options = null;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			options = new BitmapFactory.Options();
			options.inMutable = true;
		}

		Bitmap bitmapBackground = BitmapFactory.decodeFile(filePath, options);

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			bitmapBackground = bitmapBackground.copy(Bitmap.Config.ARGB_8888,
					true);
		}

		return adjustOpacity(context, bitmapBackground, opacity);

	}	

	
	/**
	 * Value is the amount of transparency: opacity = 255 - value, so 0 keeps the image opaque and
	 * 128 leaves an alpha of 127. A mutable input is changed in place, while an immutable one is
	 * copied first.
	 */
	private Bitmap adjustOpacity(Context context, Bitmap bmp, int value) {	

		if (bmp==null) return null;		
		
		Bitmap bmpTransparent = null;
		
		int opacity = 255-value;
	    
	    if (bmp.isMutable()) {
	    	bmpTransparent=bmp;
	    }
	    else
	    {
	    	bmpTransparent = bmp.copy(Bitmap.Config.ARGB_8888, true);	    	
	    }
	    
	    
	    Canvas canvas = new Canvas(bmpTransparent);
	    // Only the low 8 bits of opacity are used, so value is expected to be between 0 and 255.
	    // The colour is black with that alpha.
	    int colour = (opacity & 0xFF) << 24;
	    // DST_IN keeps the existing pixels and multiplies their alpha by opacity/255, leaving the
	    // colour channels as they are.
	    canvas.drawColor(colour, PorterDuff.Mode.DST_IN);
	    
	    // Below an opacity of 10, that is a value above 245, the faded image is dropped and the
	    // bundled drawable is returned in its place.
	    if(opacity<10)
	    {
	    	bmpTransparent = BitmapFactory.decodeResource(context.getResources(), R.drawable.picture_for_reset_remoteviews);
	    }
	    
	    return bmpTransparent;
	}  
    
    public int getBatteryLevel(Context context) {
    	// With a null receiver, registerReceiver only returns the last sticky battery broadcast
    	// and leaves nothing registered.
    	Intent batteryIntent = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    	int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
    
    	 return level;
    }  
    
    public boolean getBatteryStatus(Context context) {
    	Intent batteryIntent = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // Only the CHARGING status counts as charging; FULL, DISCHARGING and unknown (-1) all give
        // false.
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;

        return isCharging;
    }    
	
    public Calendar getCalender() {
		// Each call returns a new Calendar set to the current time in the default time zone and
		// locale.
		Calendar localCalendar = Calendar.getInstance();
		
		return localCalendar;
    }	     


}
