/*
 * Drives one home-screen widget variant: updateDisplayState builds the RemoteViews for a widget
 * id, and two receivers created on first use keep widgets redrawn while the screen is on.
 * Screen-on redraws all widgets and registers a minute tick receiver. That receiver redraws on
 * each tick and removes itself once the screen is off. The receiver fields are static, so they are
 * shared by every instance of this class.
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

public class WidgetThermometerOneOne extends WidgetAbstract {

    public static final String URI_SCHEME = "alarmclockwakeuplibrary";

    /**
     * Static, so the same receiver objects are used for registering and unregistering whichever
     * provider instance handles a broadcast.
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
        // Lazily created and then reused; reusing one instance is what lets a later
        // unregisterReceiver call find the registration.
        if (broadcastReceiverScreenOnOffInWidget == null) {
            broadcastReceiverScreenOnOffInWidget = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Only ACTION_SCREEN_OFF is ignored; every other action this receiver gets
                    // redraws the widgets and restarts the minute ticks.
                    if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                        Log.d(Constants.LOG_TAG, "WidgetAlarmClockOneOne broadcastReceiverScreenOnOff OFF");
                    } else {
                        Log.d(Constants.LOG_TAG, "WidgetAlarmClockOneOne broadcastReceiverScreenOnOff ON");

                        refreshAllWidgetsDirectly(context);

                        IntentFilter intentFilterTimeTick = new IntentFilter(Intent.ACTION_TIME_TICK);
                        // Using the application context keeps the tick registration alive beyond
                        // the broadcast's own context; ACTION_TIME_TICK is delivered every minute.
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

                    // Once the screen is off, the tick receiver unregisters itself so no redraws
                    // run until the next screen-on registers it again.
                    if (!IsScreenOn(context)) {
                        try {
                            // Removing a receiver that isn't registered throws
                            // IllegalArgumentException, which the catch prints instead of
                            // crashing.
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
        Log.d(Constants.LOG_TAG, "WidgetAlarmClockOneOne updateDisplayState " + appWidgetId);
        // The layout for this widget id is picked first; the click intent is attached before
        // setWidgetLayoutsWhenEverythingIsOkay gets the views, so the update it sends includes the
        // click handler.
        int WIDGET_LAYOUT_ID = getSuitableWidgetLayout(context, appWidgetId);
        RemoteViews views = new RemoteViews(context.getPackageName(), WIDGET_LAYOUT_ID);

        views.setOnClickPendingIntent(R.id.LinearLayoutForBackground,
                WidgetHelper.makeControlPendingIntent(context, Constants.WIDGET_CLICK_ACTION_OPEN_APPLICATION, appWidgetId));

        setWidgetLayoutsWhenEverythingIsOkay(context, appWidgetId, WIDGET_LAYOUT_ID, views);
    }
}
