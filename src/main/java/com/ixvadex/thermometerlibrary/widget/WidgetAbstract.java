/*
 * Draws home-screen widgets that show temperature, humidity and pressure readings, and keeps them
 * current. A widget id enters through setWidgetLayoutsWhenEverythingIsOkay, which stores its
 * layout and RemoteViews in a shared table and queues the id. If any cached reading is older than
 * five seconds, the sensors are requested under a five-second lock; otherwise the queue is drained
 * at once. Each sensor callback stores its value and arrival time in static fields, and drains the
 * queue through refreshWidget once all three readings are fresh. Drawing reads the widget's
 * WidgetStyle from shared preferences, renders it to a bitmap, saves it to app storage and points
 * the RemoteViews at its content URI, while onReceive routes control broadcasts to the provider
 * class that owns the widget.
 */
package com.ixvadex.thermometerlibrary.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.PowerManager;
import android.util.Log;
import android.widget.RemoteViews;

import com.ixvadex.thermometer.digital.library.R;
import com.ixvadex.thermometerlibrary.Constants;
import com.ixvadex.thermometerlibrary.GenerateBitmap;
import com.ixvadex.thermometerlibrary.Helper;
import com.ixvadex.thermometerlibrary.MySensorListener;
import com.ixvadex.thermometerlibrary.SensorTaskAdmin;
import com.ixvadex.thermometerlibrary.ThermometerActivity;
import com.ixvadex.widgetdesign.pojo.FontObject;
import com.ixvadex.widgetdesign.pojo.LayerObject;
import com.ixvadex.widgetdesign.pojo.WidgetStyle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Shared state is kept in static fields because the widget framework may create a new provider
 * object for each broadcast; instance fields such as bitmapGlobal last only as long as that one
 * object.
 */
public class WidgetAbstract extends AppWidgetProvider {
	public static int defaultWidgetLayout = R.layout.widgetonefour;

	public static int broadcastReceiverNo = 0;
	
	/**
	 * Reused by saveImageToInternalStorageAndReturnUri for every write, and closed after each
	 * successful compress.
	 */
	FileOutputStream fileOutputStream;
	
	/**
	 * Holds the last bitmap drawn by this instance; setNextGenWidgetLayouts recycles the previous
	 * one only after the RemoteViews have been pointed at the new file.
	 */
	Bitmap bitmapGlobal;
	Uri uri;
	Uri uriResetRemoteView;
	Uri pathUri;
	
	/**
	 * -1000 marks a reading not yet received; refreshWidgetIfContainsHour draws only when none of
	 * the three still holds it.
	 */
	public static int temperatureLevel = -1000;
	public static int humidityLevel = -1000;
	public static int pressureLevel = -1000;
	
	/**
	 * Arrival times in milliseconds. The starting value 0 makes every reading count as expired,
	 * because isTimeMillisExpired compares it against the current time minus 5000.
	 */
	public static long timeTemperatureReturned = 0;
	public static long timeHumidityReturned = 0;
	public static long timePressureReturned = 0;

	/**
	 * Set while a round of sensor requests is running; the Timer in lockSensorsAndRequestIfNeeded
	 * clears it 5000 ms later.
	 */
	static boolean isSensorLockedFor5Seconds = false;
	// Add Widget to the queue
	public static ConcurrentLinkedQueue<Integer> queueRefreshWidgetTask = 
			new ConcurrentLinkedQueue<Integer> ();
	
	/**
	 * Maps a queued widget id to the layout and RemoteViews it should be drawn with; refreshWidget
	 * removes each entry after drawing that widget.
	 */
	public static Hashtable<Integer, RefreshWidgetInformationPojo> hashtableRefreshWidgetInformationPojo = new Hashtable<Integer, RefreshWidgetInformationPojo>();
	public boolean IsScreenOn(Context context) {
		Log.d(Constants.LOG_TAG , "WidgetAbstract IsScreenOn");
		PowerManager powermanager = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);

		return powermanager.isScreenOn();
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		Log.d(Constants.LOG_TAG , "WidgetAbstract onUpdate");

		// Every id is redrawn first, and only then is TimeServiceNextGen started.
		for (int appWidgetId : appWidgetIds) {
			updateDisplayState(context, appWidgetId);
		}
		
		context.startService(new Intent(context, TimeServiceNextGen.class));
	}
	
	/**
	 * Hooks for subclasses: registerReceivers registers whatever these two methods return, and in
	 * this class both return null.
	 */
	public BroadcastReceiver getBroadcastReceiverTimeTickInWidget() {
		return null;
		
	}
	
	public BroadcastReceiver getBroadcastReceiverScreenOnOffInWidget() {
		return null;
		
	}

	/**
	 * Registers on the application context, so the registrations are not tied to the short-lived
	 * provider instance.
	 */
	public void registerReceivers(Context context) {
		Log.d(Constants.LOG_TAG , "WidgetAbstract registerReceivers");
		
		IntentFilter intentFilterScreenOnOff = new IntentFilter(
				Intent.ACTION_SCREEN_OFF);
		intentFilterScreenOnOff.addAction(Intent.ACTION_SCREEN_ON);
		context.getApplicationContext().registerReceiver(getBroadcastReceiverScreenOnOffInWidget(),
				intentFilterScreenOnOff);

		IntentFilter intentFilterTimeTick = new IntentFilter(
				Intent.ACTION_TIME_TICK);
		context.getApplicationContext().registerReceiver(getBroadcastReceiverTimeTickInWidget(),
				intentFilterTimeTick);
	}

	/**
	 * Empty here; subclasses build and push their own RemoteViews. onUpdate,
	 * refreshAllWidgetsDirectly and the refresh control action all route through it.
	 */
	public void updateDisplayState(Context context, int appWidgetId) {
		Log.d(Constants.LOG_TAG , "WidgetAbstract updateDisplayState");
		
	}

	/**
	 * When no style is stored, nothing is drawn and the RemoteViews are left as they were, but
	 * callers such as refreshWidget still push them to AppWidgetManager.
	 */
	public void setValuesAndLayoutByChosenLayoutNextGen(Context context, int resourceIdLayout, RemoteViews remoteView, int appWidgetId, int temperatureLevel, int humidityLevel, int pressureLevel) {
		Log.d(Constants.LOG_TAG , "WidgetAbstract setValuesAndLayoutByChosenLayoutNextGen appWidgetId=" + appWidgetId);
		Helper helper = new Helper();
		
		WidgetStyle widgetStyle = helper.readWidgetStyleStringFromSharedPreferences(context, appWidgetId);

		if (widgetStyle == null) {
			Log.e(Constants.LOG_TAG , "WidgetAbstract setValuesAndLayoutByChosenLayoutNextGen widgetStyle is null");
		} else {
			setNextGenWidgetLayouts(context, widgetStyle, remoteView, appWidgetId, temperatureLevel, humidityLevel, pressureLevel);
		}
	}
	
	private void setNextGenWidgetLayouts(Context context, WidgetStyle widgetStyle, RemoteViews remoteView, int appWidgetId, int temperatureLevel, int humidityLevel, int pressureLevel) {
		Log.d(Constants.LOG_TAG , "WidgetAbstract setNextGenWidgetLayouts appWidgetId=" + appWidgetId);
		GenerateBitmap generateBitmap = new GenerateBitmap();

		if (widgetStyle == null) {
			Log.e(Constants.LOG_TAG , "WidgetAbstract setNextGenWidgetLayouts widgetStyle is null");
		} else {

			// The old bitmap is set aside so it can be recycled only after the new one has
			// replaced it.
			Bitmap bitmapToRecyle = bitmapGlobal;

			bitmapGlobal = generateBitmap.getBitmapByWidgetStyle(context, widgetStyle, temperatureLevel, humidityLevel, pressureLevel);

			//save bitmap as a file in phone		
			pathUri = saveImageToInternalStorageAndReturnUri(bitmapGlobal, "main_widget_next_gen", context, appWidgetId);

			// RemoteViews replays its actions in the order they were recorded, so the transparent
			// image is applied before the newly generated widget image.
			Bitmap bitmapForResetRemoteView = BitmapFactory.decodeResource(context.getResources(), R.drawable.picture_for_reset_remoteviews);
			//save reset bitmap as a file in phone
			uriResetRemoteView = saveImageToInternalStorageAndReturnUri(bitmapForResetRemoteView, "clear_widget", context, appWidgetId);

			//clear the widget by setting a transparent image
			remoteView.setImageViewUri(R.id.imageViewForBackground, uriResetRemoteView);
			//set the new dynamically generated widget
			remoteView.setImageViewUri(R.id.imageViewForBackground, pathUri);

			// Recycling frees the old bitmap's pixel memory; it is skipped on this instance's
			// first draw, when bitmapGlobal was still null.
			if (bitmapToRecyle != null) {
				bitmapToRecyle.recycle();
			}
		}		
	}

	/**
	 * The file name is name + widgetId + ".jpg", so for widget 7 the name "clear_widget" gives
	 * clear_widget7.jpg, overwritten on each redraw. Returns null if opening, compressing or
	 * closing throws.
	 */
	public Uri saveImageToInternalStorageAndReturnUri(Bitmap bitmap, String name, Context context, int widgetId) {
		//the widget id is part of the file name so each widget gets its own file
		File path = context.getFileStreamPath(name + widgetId + ".jpg");
		//if the file exists, it is deleted before writing the new one
		if(path.exists())
		{
			// File.delete and Context.deleteFile both target the same file in the app's files
			// directory.
			path.delete();
			context.deleteFile(name + widgetId + ".jpg");
		}

		try {
			// Private to the app: the widget host reads it through the content URI below.
			fileOutputStream = context.openFileOutput(name + widgetId + ".jpg",
					Context.MODE_PRIVATE);
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);

			fileOutputStream.close();
			// The URI is the provider base from Constants, a slash and the file name, for example
			// base/main_widget_next_gen7.jpg for widget 7.
			uri = Uri.parse(Constants.getCONTENT_URI(context) + "/" + 
					name + widgetId + ".jpg");

			return uri;
		} catch (Exception E) {
			E.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Unpacks a zipped widget design from assets once per preference key. Then, if this widget has
	 * no stored style, it loads the style JSON from the unpacked folder and stores it under the
	 * widget id. The unzip has to come first because the JSON is read from the files it produces.
	 */
	public void openZipAndSaveItIntoContextOneTime(Context context, 
			int appWidgetId,
			String sharedPrefKeyIsZipOpened,
			String zipFileName,
			String jsonName) {

		Helper helper = new Helper();

		SharedPreferences sharedPreferences = context.getSharedPreferences(
				Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);

		SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences
				.edit();

		boolean isWidgetZipUnpacked = sharedPreferences.getBoolean(
				sharedPrefKeyIsZipOpened, false);

		// The key records that the zip was unpacked, so later widgets of this kind skip unpacking. A
		// failed unpack leaves it unset, to be tried again.
		if (!isWidgetZipUnpacked) {

			try {
				helper.unzipFromAssets(context, zipFileName);
				sharedPreferencesEditor.putBoolean(sharedPrefKeyIsZipOpened, true);
				sharedPreferencesEditor.commit();

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		// A widget that already has a stored style skips the JSON read entirely, even on the first
		// unpack.
		WidgetStyle widgetStyle = helper.readWidgetStyleStringFromSharedPreferences(context, appWidgetId);	

		if (widgetStyle == null) {

			try {
				File fi = context.getFileStreamPath(zipFileName);

				String folderPath = fi.getPath();
				// drop the last 20 characters of the path to get the folder
				folderPath = folderPath.substring(0, folderPath.length() - 20);

				Log.d(Constants.LOG_TAG , "WidgetAbstract openZipAndSaveItIntoContextOneTime folderPath=" + folderPath);

				Log.d(Constants.LOG_TAG , "WidgetAbstract openZipAndSaveItIntoContextOneTime folderPath=" + folderPath + jsonName);
				
				// The folder path and jsonName are joined with no separator added in between.
				widgetStyle = (WidgetStyle) helper
						.readfileToJsonObject(folderPath + jsonName,
								WidgetStyle.class);

				// The folder path is kept on the style, which is then written to preferences under
				// this widget id. Only IOException is caught here; any other exception from
				// reading or storing reaches the caller.
				widgetStyle.setFolderPath(folderPath);

				helper.writeWidgetStyleStringIntoSharedPreferences(context, widgetStyle, appWidgetId);	

			} catch (IOException e) {
				e.printStackTrace();
			}
		}	
	}

	public int getSuitableWidgetLayout(Context _context, int appWidgetId)
	{
		Log.d(Constants.LOG_TAG , "WidgetAbstract getSuitableWidgetLayout");
		
		int layoutPosition = 0;
		SharedPreferences sp = _context.getSharedPreferences(Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        // The key is per widget and defaults to 0 when absent; getSuitableLayout receives it but
        // chooses the layout by widget type.
        layoutPosition = sp.getInt("widget_layout_position" + appWidgetId, 0);
        
        // The type is derived from this provider instance, so each subclass gets its own type.
        int widgetType = WidgetThermometerConfigure.getAppWidgetType(WidgetAbstract.this);
	
		int layoutId = getSuitableLayout(layoutPosition, widgetType, _context);
		
		return layoutId;
	}
	
	/**
	 * Each widget type gets its own base layout; any other type gets the 1x4 one.
	 */
	private int getSuitableLayout(int defaultPosition, int widgetType, Context context ) {
		Log.d(Constants.LOG_TAG , "WidgetAbstract getSuitableLayout widgetType=" + widgetType);
		// The checks are independent ifs starting from the 1x4 base, so an unmatched type keeps
		// the 1x4 layout; for example Source_Widget_2x2 yields widget_2x2_base.
		int thisLayout = R.layout.widget_1x4_base;				
		if (widgetType==Constants.Source_Widget_2x4) {
			thisLayout = R.layout.widget_2x4_base;
		}
		if (widgetType==Constants.Source_Widget_2x2) {
			thisLayout = R.layout.widget_2x2_base;
		}		
		if (widgetType==Constants.Source_Widget_3x4) {
			thisLayout = R.layout.widget_3x4_base;
		}		
		if (widgetType==Constants.Source_Widget_1x4) {
			thisLayout = R.layout.widget_1x4_base;
		}		
		
		if (widgetType==Constants.Source_Widget_1x1) {
			thisLayout = R.layout.widget_1x1_base;
		}
		
		return thisLayout;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(Constants.LOG_TAG , "WidgetAbstract onReceive");	
		String action = intent.getAction();		
		Log.d(Constants.LOG_TAG, "OnReceive:Action: " + action);
		// An unlock broadcast is consumed here and is not passed on to the superclass.
		if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
			//nothing to do when the user unlocks the device
        } else {
        	// Control broadcasts carry the widget id as the "appWidgetId" extra and the control
        	// type as the fragment of the data URI.
        	if (Constants.getACTION_WIDGET_CONTROL(context).equals(action)) {
        		int appWidgetId = intent.getIntExtra("appWidgetId", 0);
        		Log.d(Constants.LOG_TAG
        				, "WidgetAbstract onReceive ACTION_WIDGET_CONTROL appWidgetId= "
        				+ appWidgetId);
        		
        			// Every provider subclass can receive this broadcast, so only the class
        			// registered for this widget id handles it; id 0 is treated as missing.
        			if (this.getClass().equals(
        					WidgetThermometerConfigure.getAppWidgetClassByAppWidgetId(context,
        							appWidgetId)) && (appWidgetId != 0))	{
        				onHandleAction(context, appWidgetId, intent.getData());
        			}
        	} else {
        		if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {
        			// An intent without this extra yields INVALID_APPWIDGET_ID, which is 0, and
        			// the check below then skips it.
        			int appWidgetId = intent.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                            AppWidgetManager.INVALID_APPWIDGET_ID);
        			Log.d(Constants.LOG_TAG
            				, "WidgetAbstract onReceive ACTION_APPWIDGET_DELETED appWidgetId= "
            				+ appWidgetId);        		
            		if(appWidgetId != 0)
                		onDeleted(context, new int[] { appWidgetId });   			
        		} else {
        			// Everything else, including the standard update broadcast, goes through
        			// AppWidgetProvider's own dispatch, which calls onUpdate.
        			super.onReceive(context, intent);
    			}
        	}
        }
	}
	
	/**
	 * Looks up the ids of four provider classes but redraws only those matching this instance's
	 * own type, so each subclass refreshes just its own widgets. The 3x4 type has no branch here.
	 */
	public void refreshAllWidgetsDirectly(Context context){
		Log.d(Constants.LOG_TAG, "WidgetAbstract refreshAllWidgetsDirectly");
		AppWidgetManager appWidgetManager = AppWidgetManager
				.getInstance(context);

		ComponentName androidWidgets2x4 = new ComponentName(context,
				WidgetThermometerTwoFour.class);		

		ComponentName androidWidgets1x4 = new ComponentName(context,
				WidgetThermometerOneFour.class);		
		
		ComponentName androidWidgets2x2 = new ComponentName(context,
				WidgetThermometerTwoTwo.class);
		
		ComponentName androidWidgets1x1 = new ComponentName(context,
				WidgetThermometerOneOne.class);		

		int[] sized2x4 = appWidgetManager
				.getAppWidgetIds(androidWidgets2x4);
		
		int[] sized1x4 = appWidgetManager
				.getAppWidgetIds(androidWidgets1x4);
	
		int[] sized2x2 = appWidgetManager.getAppWidgetIds(androidWidgets2x2);
		
		int[] sized1x1 = appWidgetManager.getAppWidgetIds(androidWidgets1x1);
		
		int widgetType = WidgetThermometerConfigure.getAppWidgetType(WidgetAbstract.this);
		
		if  ((widgetType==Constants.Source_Widget_1x4) && (sized1x4.length > 0)){
			
			for (int thisWidgetId : sized1x4) {											
				updateDisplayState(context, thisWidgetId);			
			}				
		}	
		
		if ((widgetType==Constants.Source_Widget_2x4) && (sized2x4.length > 0)) {
			for (int thisWidgetId : sized2x4) {											
				updateDisplayState(context, thisWidgetId);
			}					
		}
		if ((widgetType==Constants.Source_Widget_2x2) && (sized2x2.length > 0)) {
			for (int thisWidgetId : sized2x2) {											
				updateDisplayState(context, thisWidgetId);
			}					
		}		
		
		if ((widgetType==Constants.Source_Widget_1x1) && (sized1x1.length > 0)) {
			for (int thisWidgetId : sized1x1) {											
				updateDisplayState(context, thisWidgetId);
			}					
		}
		
	}

	public void onHandleAction(Context _context, int appWidgetId, Uri data){
		Log.d(Constants.LOG_TAG , "WidgetAbstract onHandleAction uri");

		// For example, a data URI ending in #refresh gives the control type "refresh".
		String controlType = data.getFragment();

		onHandleAction(_context, appWidgetId, controlType);
	}

	public void onHandleAction(Context context, int appWidgetId, String controlType){
		Log.d(Constants.LOG_TAG , "WidgetAbstract onHandleAction controlType");
		// Matching ignores case. "clear" and "click_alarm_list" only log, the open-application
		// action starts ThermometerActivity, and "refresh" redraws this widget through
		// updateDisplayState.
		if (controlType.equalsIgnoreCase("clear")) {
			Log.d(Constants.LOG_TAG, "onHandleAction: clear");
				
		} else if (controlType
				.equalsIgnoreCase(Constants.WIDGET_CLICK_ACTION_OPEN_APPLICATION)) {
			Log.d(Constants.LOG_TAG, "onHandleAction: shortcut");
			
			Intent actS = new Intent(context, ThermometerActivity.class);
			// FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context that is
			// not an activity; SINGLE_TOP reuses the activity if it is already on top.
			actS.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
					| Intent.FLAG_ACTIVITY_NEW_TASK);								
			context.startActivity(actS);
		} else if (controlType
				.equalsIgnoreCase("click_alarm_list")) {
			Log.d(Constants.LOG_TAG, "onHandleAction: click_alarm_list");
			
		} else if (controlType.equalsIgnoreCase("refresh")) {	
			updateDisplayState(context, appWidgetId);
						
		}
	}
	
	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		Log.d(Constants.LOG_TAG , "WidgetAbstract onDeleted");	
		for (int i = 0; i < appWidgetIds.length; i++) {
			Log.d(Constants.LOG_TAG, "onDeleted" + appWidgetIds[i]);
		}
	}

	/**
	 * Sends the PendingIntent that WidgetHelper builds for the "refresh" control type for one
	 * widget; a failure to send is printed and otherwise ignored.
	 */
	private static void refreshAppWidget(Context context, int appWidgetId) {
		Log.d(Constants.LOG_TAG , "WidgetAbstract refreshAppWidget");	
		PendingIntent pi = WidgetHelper.makeControlPendingIntent(context,
				"refresh", appWidgetId);

		try {
			pi.send();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Static, so it can be called without a provider instance.
	 */
	public static void refreshAppWidgets(Context context, int appWidgetId) {
		Log.d(Constants.LOG_TAG , "WidgetAbstract refreshAppWidgets");

			refreshAppWidget(context, appWidgetId);
	}
		
	/**
	 * Packs what refreshWidget needs to draw one queued widget later.
	 */
	public RefreshWidgetInformationPojo fillRefreshWidgetInformationPojo(int appWidgetId, int resourceIdLayout, RemoteViews remoteView) {
		RefreshWidgetInformationPojo refreshWidgetInformationPojo = new RefreshWidgetInformationPojo();
		refreshWidgetInformationPojo.setAppWidgetId(appWidgetId);
		refreshWidgetInformationPojo.setResourceIdLayout(resourceIdLayout);
		refreshWidgetInformationPojo.setRemoteView(remoteView);
		
		return refreshWidgetInformationPojo;
	}
	
	/**
	 * Redraws at once, without the queue, when the style contains a font object of type 1. It
	 * redraws once for each such object, using the cached static levels.
	 */
	public void refreshWidgetIfContainsHour(Context context, int appWidgetId, int resourceIdLayout, RemoteViews remoteView)  {
		//if the widget is just added, sensor levels might not be fetched yet,
		//so refresh only when every level is available
		if ((temperatureLevel != -1000) && (humidityLevel != -1000) && (pressureLevel != -1000)) {
			Helper helper = new Helper();

			WidgetStyle widgetStyle = helper.readWidgetStyleStringFromSharedPreferences(context, appWidgetId);
			if (widgetStyle != null) {
				List<LayerObject> listLayerObject = widgetStyle.getListLayerObject();
				for (LayerObject layerObject : listLayerObject) {
					List<FontObject> listFontObject = layerObject.getListFontObject();

					for (FontObject fontObject : listFontObject) {
						if (fontObject.getTypeFontObject() == 1) {
							refreshWidgetWithHour(context, appWidgetId, resourceIdLayout, remoteView, temperatureLevel, humidityLevel, pressureLevel);
						}					
					}
				}
			}
		}	
	}

	/**
	 * Entry point for a redraw. A widget already waiting in the queue is not queued again, and its
	 * table entry keeps the RemoteViews it was first queued with.
	 */
	public void setWidgetLayoutsWhenEverythingIsOkay(Context context, int appWidgetId, int resourceIdLayout, RemoteViews remoteView) {
		refreshWidgetIfContainsHour(context, appWidgetId, resourceIdLayout, remoteView);
		
		if (!queueRefreshWidgetTask.contains(appWidgetId)) {
			Log.d(Constants.LOG_TAG , "19071907 queueRefreshWidgetTask adding=" + appWidgetId);
			// The entry is put before the id is queued, so a drain on another thread always finds it.
			RefreshWidgetInformationPojo refreshWidgetInformationPojo = fillRefreshWidgetInformationPojo(appWidgetId, resourceIdLayout, remoteView);
			hashtableRefreshWidgetInformationPojo.put(appWidgetId, refreshWidgetInformationPojo);
			queueRefreshWidgetTask.add(appWidgetId);

			//if any of the information is expired, become responsible to providing
			if ((isTimeMillisExpired(timeTemperatureReturned)) 
					| (isTimeMillisExpired(timeHumidityReturned))
					| (isTimeMillisExpired(timePressureReturned))) {
				// For example, if temperature arrived 3000 ms ago and humidity 8000 ms ago,
				// humidity is expired, so the sensors are requested.
				lockSensorsAndRequestIfNeeded(context, appWidgetId, resourceIdLayout, remoteView);
			} else { //others providing it, do not worry
				// All three readings are under 5000 ms old, so the whole queue, including this
				// widget, is drained with the cached levels.
				refreshWidget(context, temperatureLevel, humidityLevel, pressureLevel);
			}
		}
	}
	
	/**
	 * While widgets remain queued, the timer re-enters this method every 5000 ms, so requests
	 * repeat until a callback finds all three readings fresh and drains the queue. A call made
	 * while the lock is held does nothing, and its queued id waits for the running round.
	 */
	public void lockSensorsAndRequestIfNeeded(final Context context, final int appWidgetId, final int resourceIdLayout, final RemoteViews remoteView) {
		//if the sensors are not locked, meaning it is not taking information as we believe
		//this is the first time 
		//we lock it and request it
		//it will be unlocked after 5 seconds and recalled
		if (!isSensorLockedFor5Seconds) {
			isSensorLockedFor5Seconds = true;
			final Timer myTimerSensorLock = new Timer();
			myTimerSensorLock.schedule(new TimerTask() {
				  @Override
				  public void run() {
					  isSensorLockedFor5Seconds = false;
					  //if queue is empty, means all information has been processed
					  //if still there are widgets in the queue, recall again	
					  if (!queueRefreshWidgetTask.isEmpty()) {
						  lockSensorsAndRequestIfNeeded(context, appWidgetId, resourceIdLayout, remoteView);
					  }
					  // Ends this Timer's thread too; a new lock makes a new Timer.
					  myTimerSensorLock.cancel();
				  }
				}, 5000);
			// Only readings older than 5000 ms are requested again; fresh ones are reused.
			refreshSensorsIfExpired(context, appWidgetId, resourceIdLayout, remoteView);
		}
	}
		
	public void refreshSensorsIfExpired(Context context, int appWidgetId, int resourceIdLayout, RemoteViews remoteView) {
		if ((isTimeMillisExpired(timeTemperatureReturned))) {			
			requestTemperatureFromSensors(context, resourceIdLayout, remoteView, appWidgetId);
		}

		if ((isTimeMillisExpired(timeHumidityReturned))) {			
			requestHumidityFromSensors(context, resourceIdLayout, remoteView, appWidgetId);		
		}

		if ((isTimeMillisExpired(timePressureReturned))) {			
			requestPressureFromSensors(context, resourceIdLayout, remoteView, appWidgetId);
		}
	}

	public void requestTemperatureFromSensors(final Context context, int resourceIdLayout, RemoteViews remoteView, int appWidgetId) {
		Log.d(Constants.LOG_TAG, "19071907 requesting temperature appWidgetId="
				+ appWidgetId);

		// The callback drains the shared queue, not only this widget, so one reading can redraw
		// every waiting widget.
		MySensorListener sensorListenerTemperature = new MySensorListener() {
			@Override
			public void onSensorChange(int value) {
				Log.d(Constants.LOG_TAG, "19071907 temperature returned");
				temperatureLevel = value;
				timeTemperatureReturned = System.currentTimeMillis();

				// The non-short-circuit & evaluates both checks. The queue is drained only if the
				// other two readings also arrived within 5000 ms; humidity 2 s ago with pressure 6
				// s ago blocks the draw.
				boolean checker = (!isTimeMillisExpired(timeHumidityReturned))
						& (!isTimeMillisExpired(timePressureReturned));
				if (checker) {
					refreshWidget(context, temperatureLevel, humidityLevel, pressureLevel);
				}

			}
		};

		SensorTaskAdmin sensorDetectorTemperature = new SensorTaskAdmin(context,
				sensorListenerTemperature);
		sensorDetectorTemperature.startSensorLevelTask(Constants.TYPE_TEMPERATURE);
	}

	public void requestHumidityFromSensors(final Context context, int resourceIdLayout, RemoteViews remoteView, int appWidgetId) {
		Log.d(Constants.LOG_TAG, "19071907 requesting humidity appWidgetId="
				+ appWidgetId);

		MySensorListener sensorListenerHumidity = new MySensorListener() {
			@Override
			public void onSensorChange(int value) {
				Log.d(Constants.LOG_TAG, "19071907 humidity returned");
				// Same pattern as temperature: store the value, stamp the time, and draw only if
				// temperature and pressure are both still fresh.
				humidityLevel = value;
				timeHumidityReturned = System.currentTimeMillis();

				boolean checker = (!isTimeMillisExpired(timePressureReturned))
						& (!isTimeMillisExpired(timeTemperatureReturned));

				if (checker) {
					refreshWidget(context, temperatureLevel, humidityLevel, pressureLevel);
				}
			}
		};

		SensorTaskAdmin sensorDetectorHumidity = new SensorTaskAdmin(context,
				sensorListenerHumidity);
		sensorDetectorHumidity.startSensorLevelTask(Constants.TYPE_HUMIDITY);
	}

	public void requestPressureFromSensors(final Context context, int resourceIdLayout, RemoteViews remoteView, int appWidgetId) {
		Log.d(Constants.LOG_TAG, "19071907 requesting pressure appWidgetId="
				+ appWidgetId);

		MySensorListener sensorListenerPressure = new MySensorListener() {
			@Override
			public void onSensorChange(int value) {
				Log.d(Constants.LOG_TAG, "19071907 pressure returned");
				// Same pattern again: pressure triggers the draw only when humidity and
				// temperature arrived within the last 5000 ms.
				pressureLevel = value;
				timePressureReturned = System.currentTimeMillis();

				boolean checker = (!isTimeMillisExpired(timeHumidityReturned))
						& (!isTimeMillisExpired(timeTemperatureReturned));

				if (checker) {
					refreshWidget(context, temperatureLevel, humidityLevel, pressureLevel);
				}
			}
		};

		SensorTaskAdmin sensorDetectorPressure = new SensorTaskAdmin(context,
				sensorListenerPressure);
		sensorDetectorPressure.startSensorLevelTask(Constants.TYPE_PRESSURE);
	}

	public boolean isTimeMillisExpired(long timeMillis) {
		// The comparison is strict: a reading exactly 5000 ms old still counts as fresh, and a
		// time of 0 is expired on any real clock.
		boolean check = System.currentTimeMillis() - timeMillis > 5000;
		return check;
	}

	/**
	 * Draws one widget directly and leaves the queue and its table untouched.
	 */
	public void refreshWidgetWithHour(Context context, int appWidgetId, int resourceIdLayout, RemoteViews remoteView, int temperatureLevel, int humidityLevel, int pressureLevel) {
		setValuesAndLayoutByChosenLayoutNextGen(context, resourceIdLayout, remoteView, appWidgetId, temperatureLevel, humidityLevel, pressureLevel);
		AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteView);	
	}
	
	/**
	 * Drains the whole queue with the same three levels, which are parameters shadowing the static
	 * fields. Each id's table entry supplies the RemoteViews that are filled and pushed, and is
	 * removed afterwards.
	 */
	public void refreshWidget(Context context, int temperatureLevel, int humidityLevel, int pressureLevel) {
		while (!queueRefreshWidgetTask.isEmpty()) {
			int appWidgetId = queueRefreshWidgetTask.poll();
			
			RefreshWidgetInformationPojo refreshWidgetInformationPojo = hashtableRefreshWidgetInformationPojo.get(appWidgetId);
			int resourceIdLayout = refreshWidgetInformationPojo.getResourceIdLayout();
			RemoteViews remoteView = refreshWidgetInformationPojo.getRemoteView();
			
			Log.i(Constants.LOG_TAG, "19071907 Refresing widget appWidgetId=" + appWidgetId);
			
			setValuesAndLayoutByChosenLayoutNextGen(context, resourceIdLayout, remoteView, appWidgetId, temperatureLevel, humidityLevel, pressureLevel);
			AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteView);
			
			hashtableRefreshWidgetInformationPojo.remove(appWidgetId);
		}
	}
	
	/**
	 * Non-static inner class, so each instance holds a reference to the provider that created it.
	 */
	public class RefreshWidgetInformationPojo {
		int appWidgetId;
		int resourceIdLayout;
		RemoteViews remoteView;


		public RemoteViews getRemoteView() {
			return remoteView;
		}
		public void setRemoteView(RemoteViews remoteView) {
			this.remoteView = remoteView;
		}

		public int getResourceIdLayout() {
			return resourceIdLayout;
		}
		public void setResourceIdLayout(int resourceIdLayout) {
			this.resourceIdLayout = resourceIdLayout;
		}
		public int getAppWidgetId() {
			return appWidgetId;
		}
		public void setAppWidgetId(int appWidgetId) {
			this.appWidgetId = appWidgetId;
		}
	}
}
