/*
 * Drives one home-screen widget variant: updateDisplayState builds the RemoteViews for a widget
 * id, and two lazily created receivers keep widgets redrawn while the screen is on. When the
 * screen turns on, the screen receiver redraws all widgets and registers the time-tick receiver.
 * Each tick redraws again and, once the screen is off, the tick receiver unregisters itself. The
 * receivers are static, so every instance of this class shares the same pair.
 */
package com.ixvadex.thermometerlibrary.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.RemoteViews;

import com.ixvadex.thermometer.digital.library.R;
import com.ixvadex.thermometerlibrary.Constants;
import com.ixvadex.thermometerlibrary.Helper;
import com.ixvadex.thermometerlibrary.TypefaceFactory;

public class WidgetThermometerOneFour extends WidgetAbstract {

    public static final String URI_SCHEME = "alarmclockwakeuplibrary";

    /**
     * Static, so the object registered with the application context is the same one later passed
     * to unregisterReceiver, whichever provider instance makes the call.
     */
    static BroadcastReceiver broadcastReceiverTimeTickInWidget;
    static BroadcastReceiver broadcastReceiverUserPresentInWidget;
    static BroadcastReceiver broadcastReceiverScreenOnOffInWidget;

    Helper helper = new Helper();
    TypefaceFactory typefaceFactory;

    //base layout settings
    WidgetLayoutOrganizer widgetLayoutOrganizer;

    //Bitmap Settings
    Bitmap bitmapGlobal = null;

    @Override
    public BroadcastReceiver getBroadcastReceiverScreenOnOffInWidget() {
        // Created on the first call and returned on every later call; one shared object matters
        // because Android unregisters a receiver only by the exact instance that was registered.
        if (broadcastReceiverScreenOnOffInWidget == null) {
            broadcastReceiverScreenOnOffInWidget = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Any action other than ACTION_SCREEN_OFF counts as the screen coming on and
                    // starts the redraw cycle.
                    if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                        Log.d(Constants.LOG_TAG, "WidgetAlarmClockOneFour broadcastReceiverScreenOnOff OFF");
                    } else {
                        Log.d(Constants.LOG_TAG, "WidgetAlarmClockOneFour broadcastReceiverScreenOnOff ON");

                        refreshAllWidgetsDirectly(context);

                        IntentFilter intentFilterTimeTick = new IntentFilter(Intent.ACTION_TIME_TICK);
                        // Registered on the application context so it outlives the context that
                        // delivered this broadcast; ACTION_TIME_TICK then arrives once a minute.
                        context.getApplicationContext().registerReceiver(getBroadcastReceiverTimeTickInWidget(), intentFilterTimeTick);
                    }
                }
            };
            return broadcastReceiverScreenOnOffInWidget;
        } else {
            return broadcastReceiverScreenOnOffInWidget;
        }
    }

    @Override
    public BroadcastReceiver getBroadcastReceiverTimeTickInWidget() {
        if (broadcastReceiverTimeTickInWidget == null) {
            broadcastReceiverTimeTickInWidget = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Log.d(Constants.LOG_TAG, "WidgetAbstract onReceive broadcastReceiverTimeTickInWidget");
                    refreshAllWidgetsDirectly(context);

                    // Stops the per-minute redraws while the screen is off; the screen receiver
                    // registers the tick receiver again at the next screen-on.
                    if (!IsScreenOn(context)) {
                        try {
                            // unregisterReceiver throws IllegalArgumentException for a receiver
                            // that isn't registered; the catch only prints it.
                            context.getApplicationContext().unregisterReceiver(getBroadcastReceiverTimeTickInWidget());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Log.d(Constants.LOG_TAG, "TimeService broadcastReceiverTimeTick IsScreenOn False");
                    }
                }
            };
            return broadcastReceiverTimeTickInWidget;
        } else {
            return broadcastReceiverTimeTickInWidget;
        }
    }

    @Override
    public void updateDisplayState(Context context, int appWidgetId) {
        Log.d(Constants.LOG_TAG, "WidgetAlarmClockOneFour updateDisplayState " + appWidgetId);
        // The layout is chosen per widget id first, and the click intent is set before the views
        // are handed on, so the final update carries it.
        int WIDGET_LAYOUT_ID = getSuitableWidgetLayout(context, appWidgetId);
        RemoteViews views = new RemoteViews(context.getPackageName(), WIDGET_LAYOUT_ID);

        views.setOnClickPendingIntent(R.id.LinearLayoutForBackground,
                WidgetHelper.makeControlPendingIntent(context, Constants.WIDGET_CLICK_ACTION_OPEN_APPLICATION, appWidgetId));

        setWidgetLayoutsWhenEverythingIsOkay(context, appWidgetId, WIDGET_LAYOUT_ID, views);
    }
}
