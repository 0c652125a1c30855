/*
 * Collects static helpers for a thermometer app. Running minimum, maximum and midpoint values of
 * temperature, humidity and pressure readings live in one SharedPreferences file, and temperatures
 * are read back in Fahrenheit when a stored flag asks for it. Widget styles round-trip through
 * Java serialization into strings kept in the same file, and files or JSON text are read into
 * objects with Gson. Text is rendered into ARGB_8888 bitmaps with custom typefaces, fitted to a
 * width and given a glow by repeated shadowed draws. Pixel sizes come from getScaledValue, whose
 * device factor rests on a screen-class code that is computed once and cached in a static field.
 */
package com.ixvadex.thermometerlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixvadex.thermometer.digital.library.R;
import com.ixvadex.widgetdesign.pojo.WidgetStyle;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Helper {


    /**
     * Codes for the screen class that getUsedLayoutFolder picks and
     * getScaleValueOfLayoutFolderByCurrentDevice turns into a factor. The numbers are only
     * distinct tags and carry no order. NOTASSIGNED marks the cache as empty, so it must differ
     * from every code the detection can return.
     */
    public static final int LAYOUT_FOLDER_NOTASSIGNED = -1;
    public static final int LAYOUT_FOLDER_NORMAL = 0;
    public static final int LAYOUT_FOLDER_SMALL = 1;
    public static final int LAYOUT_FOLDER_UNDEFINED = 5;
    public static final int LAYOUT_FOLDER_SW320DP = 6;
    public static final int LAYOUT_FOLDER_SW240DP = 7;
    public static final int LAYOUT_FOLDER_SW480DP = 30;
    public static final int LAYOUT_FOLDER_SW533DP = 31;
    public static final int LAYOUT_FOLDER_SW600DP = 32;
    public static final int LAYOUT_FOLDER_SW720DP = 33;
    public static final int LAYOUT_FOLDER_SW800DP = 34;
    public static final int LAYOUT_FOLDER_LARGE = 21;
    public static final int LAYOUT_FOLDER_XLARGE = 22;
    /**
     * Process-wide cache of the detected screen class. It starts as NOTASSIGNED and is filled by
     * the first getUsedLayoutFolder call. Nothing here resets it, so every later scale computation
     * reuses that first result for as long as the class stays loaded.
     */
    private static int usedLayoutFolder = LAYOUT_FOLDER_NOTASSIGNED;

    /**
     * Folds one reading into the stored minimum and maximum for its type, then rewrites the stored
     * average as their midpoint. The temperature constant and the humidity constant pick their own
     * key sets, and any other type value falls to the pressure keys.
     */
    public static void setMinAverageMaxIntoSharedPreferences(Context context, int type, int value) {

        // Readings whose decimal text is longer than three characters are dropped without any
        // write. For example, 999 and -99 pass, while 1000 and -100 are ignored.
        String valueString = value + "";
        if (valueString.length() <= 3) {

            if (type == Constants.TYPE_TEMPERATURE) {
                Log.d(Constants.LOG_TAG, "Helper setMinAverageMaxIntoSharedPreferences temperature value=" + value);
            }

            SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFS_NAME,
                    Context.MODE_PRIVATE);

            SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();

            if (type == Constants.TYPE_TEMPERATURE) {

                // The fallbacks 10000 and -10000 make the first reading win both comparisons.
                // After a first call with 20, the stored minimum and maximum are both 20 and the
                // average is 20.0.
                int min = sharedPreferences.getInt(Constants.SHARED_PREF_KEY_MIN_TEMPERATURE, 10000);
                int max = sharedPreferences.getInt(Constants.SHARED_PREF_KEY_MAX_TEMPERATURE, -10000);

                if (min > value) {

                    sharedPreferencesEditor.putInt(Constants.SHARED_PREF_KEY_MIN_TEMPERATURE, value);
                    // commit writes synchronously and updates the in-memory values, which lets the
                    // re-read further down see the new bound.
                    sharedPreferencesEditor.commit();

                }

                if (max < value) {

                    sharedPreferencesEditor.putInt(Constants.SHARED_PREF_KEY_MAX_TEMPERATURE, value);
                    sharedPreferencesEditor.commit();

                }

                // The bounds are read again after the commits so the average uses the updated
                // pair. Example: with 18 and 25 stored, a reading of 30 raises the maximum, and
                // the average becomes (18 + 30) / 2 = 24.0.
                min = sharedPreferences.getInt(Constants.SHARED_PREF_KEY_MIN_TEMPERATURE, 10000);
                max = sharedPreferences.getInt(Constants.SHARED_PREF_KEY_MAX_TEMPERATURE, -10000);

                // The average is the midpoint of the extremes, not the mean of all readings.
                // Dividing by 2f keeps the half, so 18 and 25 give 21.5 rather than 21.
                float average = (min + max) / 2f;

                sharedPreferencesEditor.putFloat(Constants.SHARED_PREF_KEY_AVG_TEMPERATURE, average);
                sharedPreferencesEditor.commit();

            } else if (type == Constants.TYPE_HUMIDITY) {

                int min = sharedPreferences.getInt(Constants.SHARED_PREF_KEY_MIN_HUMIDITY, 10000);
                int max = sharedPreferences.getInt(Constants.SHARED_PREF_KEY_MAX_HUMIDITY, -10000);

                if (min > value) {

                    sharedPreferencesEditor.putInt(Constants.SHARED_PREF_KEY_MIN_HUMIDITY, value);
                    sharedPreferencesEditor.commit();

                }

                if (max < value) {

                    sharedPreferencesEditor.putInt(Constants.SHARED_PREF_KEY_MAX_HUMIDITY, value);
                    sharedPreferencesEditor.commit();

                }

                min = sharedPreferences.getInt(Constants.SHARED_PREF_KEY_MIN_HUMIDITY, 10000);
                max = sharedPreferences.getInt(Constants.SHARED_PREF_KEY_MAX_HUMIDITY, -10000);

                float average = (min + max) / 2f;

                sharedPreferencesEditor.putFloat(Constants.SHARED_PREF_KEY_AVG_HUMIDITY, average);
                sharedPreferencesEditor.commit();

            } else {

                // Any type other than temperature or humidity reaches this branch, so an
                // unrecognised type constant is recorded under the pressure keys.
                int min = sharedPreferences.getInt(Constants.SHARED_PREF_KEY_MIN_PRESSURE, 10000);
                int max = sharedPreferences.getInt(Constants.SHARED_PREF_KEY_MAX_PRESSURE, -10000);

                if (min > value) {

                    sharedPreferencesEditor.putInt(Constants.SHARED_PREF_KEY_MIN_PRESSURE, value);
                    sharedPreferencesEditor.commit();

                }

                if (max < value) {

                    sharedPreferencesEditor.putInt(Constants.SHARED_PREF_KEY_MAX_PRESSURE, value);
                    sharedPreferencesEditor.commit();

                }

                min = sharedPreferences.getInt(Constants.SHARED_PREF_KEY_MIN_PRESSURE, 10000);
                max = sharedPreferences.getInt(Constants.SHARED_PREF_KEY_MAX_PRESSURE, -10000);

                float average = (min + max) / 2f;

                sharedPreferencesEditor.putFloat(Constants.SHARED_PREF_KEY_AVG_PRESSURE, average);
                sharedPreferencesEditor.commit();

            }

        }

    }

    /**
     * Returns the stored temperature minimum, or -1 when nothing has been stored. A missing unit
     * flag counts as Celsius. When the flag is false the value is converted and truncated, and the
     * -1 fallback is converted too: -1 becomes (int) 30.2 = 30.
     */
    public static int getTemperatureMin(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        boolean isCelcius = sharedPreferences.getBoolean(Constants.SHARED_PREF_KEY_IS_CELCIUS, true);

        int value = sharedPreferences.getInt(Constants.SHARED_PREF_KEY_MIN_TEMPERATURE, -1);

        if (!isCelcius) {
            value = (int) convertCelciusToFahrenheit(value);
        }

        return value;

    }

    /**
     * Returns the average in the selected unit, or -1 when nothing is stored. The Fahrenheit path
     * drops the fraction: 21.5 gives 21.5 * 1.8 + 32 = 70.7, which is returned as 70.0.
     */
    public static float getTemperatureAverage(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        boolean isCelcius = sharedPreferences.getBoolean(Constants.SHARED_PREF_KEY_IS_CELCIUS, true);

        float value = sharedPreferences.getFloat(Constants.SHARED_PREF_KEY_AVG_TEMPERATURE, -1);

        if (!isCelcius) {
            value = convertCelciusToFahrenheit(value);
        }

        return value;

    }

    /**
     * Same rules as getTemperatureMin, applied to the maximum key. For example, 25 with the
     * Celsius flag false gives 25 * 1.8 + 32 = 77.
     */
    public static int getTemperatureMax(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        boolean isCelcius = sharedPreferences.getBoolean(Constants.SHARED_PREF_KEY_IS_CELCIUS, true);

        int value = sharedPreferences.getInt(Constants.SHARED_PREF_KEY_MAX_TEMPERATURE, -1);

        if (!isCelcius) {
            value = (int) convertCelciusToFahrenheit(value);
        }

        return value;

    }

    /**
     * Humidity values are returned exactly as stored, with no unit conversion. -1 means no reading
     * has been recorded yet.
     */
    public static int getHumidityMin(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);

        int value = sharedPreferences.getInt(Constants.SHARED_PREF_KEY_MIN_HUMIDITY, -1);

        return value;

    }

    /**
     * Reads the float midpoint written by setMinAverageMaxIntoSharedPreferences, with -1 when it
     * is absent.
     */
    public static float getHumidityAverage(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);

        float value = sharedPreferences.getFloat(Constants.SHARED_PREF_KEY_AVG_HUMIDITY, -1);

        return value;

    }

    public static int getHumidityMax(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);

        int value = sharedPreferences.getInt(Constants.SHARED_PREF_KEY_MAX_HUMIDITY, -1);

        return value;

    }

    /**
     * The product is computed in double and cast to int, which truncates toward zero before
     * widening back to float, so the result never has a fraction. 21.5 gives 70.7 and returns
     * 70.0, and -25.5 gives -13.9 and returns -13.0.
     */
    public static float convertCelciusToFahrenheit(float value) {
        float convertedValue = (int) (value * 1.8 + 32);
        return convertedValue;
    }

    /**
     * The arithmetic stays in float and is truncated toward zero only at the cast. 70 gives 38 * 5
     * / 9 = 21.1, returned as 21, and 0 gives -17.8, returned as -17.
     */
    public static int convertFahrenheitToCelcius(float value) {
        int convertedValue = (int) ((value - 32) * 5 / 9);
        return convertedValue;
    }


    /**
     * Only delegates to manageAdsCross. The container must hold an ImageView with the id
     * imageViewAdsCross.
     */
    public static void manageAds(final Activity activity, AdView adView, LinearLayout linearLayoutContainer) {

        manageAdsCross(activity, linearLayoutContainer);

    }


    /**
     * Renders the "/" glyph of the icon font into the cross image view, and makes a tap open
     * the buy-pro dialog.
     */
    private static void manageAdsCross(final Activity activity, LinearLayout linearLayoutContainer) {

        ImageView imageViewAdsCross = (ImageView) linearLayoutContainer.findViewById(R.id.imageViewAdsCross);

        Context context = activity.getApplicationContext();

        // Sizes are given in density units and pass through getScaledValue, which rounds to pixels
        // and then multiplies by the device class factor. At density 2 on a factor-1 device, 45
        // becomes 90, so the text origin is (int) (90 / 1.7) = 52 by (int) (90 / 1.45) = 62.
        int adsCrossBitmapWidth = getScaledValue(context, 45);
        int adsCrossBitmapHeight = getScaledValue(context, 45);
        int adsCrossTextX = (int) (adsCrossBitmapWidth / 1.7);
        int adsCrossTextY = (int) (adsCrossBitmapHeight / 1.45);
        int adsCrossTextSize = getScaledValue(context, 90);
        int adsCrossSensitiveAdjustmentX = getScaledValue(context, 0);
        int adsCrossSensitiveAdjustmentY = getScaledValue(context, 0);
        // A negative amount goes through the same +0.5 rounding, which for negatives moves toward
        // zero. At density 2, -3 gives (int) -5.5 = -5 before the device factor is applied.
        int adsCrossAdditionalTextSize = getScaledValue(context, -3);

        Paint.Align adsCrossTextAlign = Paint.Align.CENTER;
        String adsCrossTypeface = "IxvadexIcon.ttf";

        // getBitmapFromText recomputes x from the alignment and derives the final size by fitting
        // the glyph to the bitmap width and adding the additional size. The y, the adjustments and
        // the bitmap dimensions are used as given.
        BitmapItemStyle bitmapItemStyle = new BitmapItemStyle();
        bitmapItemStyle.setBitmapWidth(adsCrossBitmapWidth);
        bitmapItemStyle.setBitmapHeight(adsCrossBitmapHeight);
        bitmapItemStyle.setTextX(adsCrossTextX);
        bitmapItemStyle.setTextY(adsCrossTextY);
        bitmapItemStyle.setTextSize(adsCrossTextSize);
        bitmapItemStyle.setTextAlign(adsCrossTextAlign);
        bitmapItemStyle.setTypeface(adsCrossTypeface);
        bitmapItemStyle.setSensitiveAdjustmentX(adsCrossSensitiveAdjustmentX);
        bitmapItemStyle.setSensitiveAdjustmentY(adsCrossSensitiveAdjustmentY);
        bitmapItemStyle.setAdditionalTextSize(adsCrossAdditionalTextSize);

        // With no base needed, getBitmapFromText skips its base-string rules, draws no base and
        // fits the size to the "/" glyph itself.
        bitmapItemStyle.setBaseNeeded(false);

        // The table holds only this style. It is keyed by the same id passed to getBitmapFromText,
        // which looks the style up by that id.
        Hashtable<Integer, BitmapItemStyle> hashtableItemStyle = new Hashtable<Integer, BitmapItemStyle>();
        hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_ADS_CROSS, bitmapItemStyle);

        Bitmap bitmapAdsCross = Helper.getBitmapFromText(activity.getApplicationContext(), "/",
                Constants.getApplicationMainColor(activity),
                Constants.getApplicationGlowColor(activity),
                Constants.getApplicationBaseColor(activity),
                hashtableItemStyle, Constants.BITMAP_ITEM_STYLE_ID_ADS_CROSS);

        imageViewAdsCross.setImageBitmap(bitmapAdsCross);

        // The anonymous listener keeps a reference to the activity for as long as the image view
        // holds the listener.
        imageViewAdsCross.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Opens the activity's managed dialog for buying the pro edition.
                activity.showDialog(ThermometerActivity.DIALOG_BUY_PRO);

            }

        });

    }


    /**
     * This is an instance method, so a Helper object is needed to call it. The style is serialized
     * by ObjectToString and stored under a fixed prefix followed by the widget id, giving each
     * widget its own entry. If serialization fails, the string stays null, and putString with null
     * removes the key, so any earlier style for that widget is dropped.
     */
    public void writeWidgetStyleStringIntoSharedPreferences(Context context, WidgetStyle widgetStyle, int widgetId) {

        String stringWidgetStyle = null;

        try {
            stringWidgetStyle = ObjectToString(widgetStyle);
        } catch (IOException e) {
            e.printStackTrace();
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.putString(Constants.STRING_FROM_OBJECT_WIDGETSTYLE + widgetId, stringWidgetStyle);
        sharedPreferencesEditor.commit();

    }


    /**
     * Reverses writeWidgetStyleStringIntoSharedPreferences for the same widget id. A missing key
     * reads as the empty-string fallback and is logged. That case and any deserialization failure
     * give null, so callers must handle a null style.
     */
    public WidgetStyle readWidgetStyleStringFromSharedPreferences(Context context, int widgetId) {

        SharedPreferences sharedPreferencesForWidgetStyle = context.getSharedPreferences(Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        WidgetStyle widgetStyle = null;

        String jsonStringWidgetStyle = sharedPreferencesForWidgetStyle.getString(
                Constants.STRING_FROM_OBJECT_WIDGETSTYLE + widgetId, "");

        if (jsonStringWidgetStyle == null) {

            Log.e(Constants.LOG_TAG, "Helper readWidgetStyleStringFromSharedPreferences jsonStringWidgetStyle is null");

        } else if (jsonStringWidgetStyle.length() == 0) {

            Log.e(Constants.LOG_TAG, "Helper readWidgetStyleStringFromSharedPreferences jsonStringWidgetStyle length is 0");

        } else {

            try {

                // The stored text is Base64Coder output of Java serialization, not JSON. A class
                // change that breaks deserialization surfaces as one of the exceptions below, and
                // null is returned.
                widgetStyle = (WidgetStyle) ObjectFromString(jsonStringWidgetStyle);

            } catch (IOException e) {

                e.printStackTrace();

            } catch (ClassNotFoundException e) {

                e.printStackTrace();

            }

        }

        return widgetStyle;

    }


    /**
     * Serializes the object with Java serialization and returns the bytes passed through
     * Base64Coder.encode as a String. The stream is closed before toByteArray because
     * ObjectOutputStream buffers data and close flushes it into the byte array. Every object in
     * the graph must be Serializable, or writeObject throws NotSerializableException, which is an
     * IOException.
     */
    public static String ObjectToString(Serializable o) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(o);
        oos.close();
        return new String(Base64Coder.encode(baos.toByteArray()));
    }

    /**
     * Inverse of ObjectToString, so the input must be a string that method produced. The decoded
     * bytes are read back with ObjectInputStream and returned uncast, leaving the cast to the
     * caller.
     */
    public static Object ObjectFromString(String s) throws IOException,
            ClassNotFoundException {
        byte[] data = Base64Coder.decode(s);
        ObjectInputStream ois = new ObjectInputStream(
                new ByteArrayInputStream(data));
        Object o = ois.readObject();
        ois.close();
        return o;
    }

    /**
     * Reads the whole file and parses it as JSON into an instance of myClass. The bytes are
     * decoded with the platform default charset, which on Android is UTF-8.
     */
    public static Object readfileToJsonObject(String path, Class<?> myClass) throws IOException {

        byte[] bytes = readFile(path);
        String jsonString = new String(bytes);
        return jSonToObject(jsonString, myClass);

    }

    /**
     * Parses with a default Gson instance. Any exception, such as malformed JSON or a type
     * mismatch, is printed and gives null, so a null result can mean either a parse failure or
     * JSON that Gson maps to null.
     */
    public static Object jSonToObject(String jString, Class<?> myClass) {

        GsonBuilder gsonb = new GsonBuilder();
        Gson gson = gsonb.create();

        Object myGsonObject = null;

        try {
            myGsonObject = gson.fromJson(jString, myClass);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return myGsonObject;

    }

    /**
     * Convenience overload that wraps the path in a File and defers to readFile(File).
     */
    public static byte[] readFile(String fullPath) throws IOException {

        File rFile = new File(fullPath);

        Log.d(Constants.LOG_TAG, "HelperFile readFile rFile=" + rFile);

        return readFile(rFile);

    }

    /**
     * Returns the file's whole contents. When the file is missing or unreadable it returns null,
     * opens no stream and throws nothing.
     */
    public static byte[] readFile(File rFile) throws IOException {

        byte[] byteArray = null;
        FileInputStream rInputStream = null;

        try {

            // exists and canRead are checked first, so a missing file yields null instead of a
            // FileNotFoundException from the stream constructor.
            if (rFile.exists() && rFile.canRead()) {

                rInputStream = new FileInputStream(rFile);

                // The array is sized from available(), which for a FileInputStream is the count of
                // remaining bytes. An empty file gives an empty array, which read fills with 0 bytes.
                byteArray = new byte[rInputStream.available()];
                while (rInputStream.read(byteArray) > 0) {
                }

            }

            return byteArray;

        } catch (SecurityException e) {

            // A failure during reading is printed and whatever the array holds is returned. That
            // is null if the array was not yet allocated, otherwise an array that may be only
            // partly filled.
            e.printStackTrace();
            return byteArray;

        } catch (IOException e) {

            e.printStackTrace();
            return byteArray;

        } finally {

            // The stream is closed on every path. If close itself throws, that IOException
            // replaces the pending return and reaches the caller.
            if (rInputStream != null) {
                rInputStream.close();
            }

        }

    }


    /**
     * Extracts each entry of a zip stored in the app's assets into the app's private files area.
     * Entries are handled in archive order, folders are created as entries need them, and files of
     * the same name are overwritten.
     */
    public static void unzipFromAssets(Context context, String zipFile) throws IOException {

        // One 64-byte buffer size serves both buffered streams and the copy loop. A 1 KB entry
        // therefore takes at least 16 read and write rounds.
        final int BUFFER_SIZE = 64;
        byte[] buffer = new byte[BUFFER_SIZE];

        try {

            InputStream inputStream = context.getAssets().open(zipFile);
            Log.d("IxvadexCommonLibrary", "Helper unzip zipFile=" + zipFile);

            ZipInputStream zipInputStream = new ZipInputStream(
                    new BufferedInputStream(inputStream, BUFFER_SIZE));
            try {
                ZipEntry zipEntry = null;
                while ((zipEntry = zipInputStream.getNextEntry()) != null) {

                    File file = context.getFileStreamPath(zipFile);
                    // The path from getFileStreamPath is the files directory plus zipFile, and
                    // this drops its last 20 characters. The result ends at that directory's
                    // separator only when zipFile is exactly 20 characters long. Any other length
                    // moves the root that entry names are appended to.
                    String location = file.getPath().substring(0, file.getPath().length() - 20);

                    String path = location + zipEntry.getName();

                    Log.d("IxvadexCommonLibrary", "Helper unzip location=" + location);
                    Log.d("IxvadexCommonLibrary", "Helper unzip zipEntry.getName()=" + zipEntry.getName());
                    Log.d("IxvadexCommonLibrary", "Helper unzip path=" + path);

                    File unzipFile = new File(path);

                    // Directory entries only create folders and skip the copy. For file entries
                    // the parent folders are created first, since an archive need not list a
                    // folder before the files inside it, and FileOutputStream cannot create
                    // missing folders.
                    if (zipEntry.isDirectory()) {
                        if (!unzipFile.isDirectory()) {
                            unzipFile.mkdirs();
                        }
                        continue;
                    } else {
                        File parentDir = unzipFile.getParentFile();
                        if (null != parentDir) {
                            if (!parentDir.isDirectory()) {
                                parentDir.mkdirs();
                            }
                        }
                    }

                    // Append is false, so each extraction truncates and rewrites an existing file
                    // of the same path.
                    FileOutputStream fout = new FileOutputStream(unzipFile, false);
                    BufferedOutputStream fileOutputStream = new BufferedOutputStream(
                            fout, BUFFER_SIZE);
                    try {
                        while (true) {
                            // ZipInputStream.read returns -1 at the end of the current entry, not
                            // of the archive, so this loop copies exactly one entry.
                            int readBytes = zipInputStream.read(buffer, 0,
                                    buffer.length);
                            if (readBytes == -1)
                                break;
                            fileOutputStream.write(buffer, 0, readBytes);
                        }
                    } finally {
                        // The finally block flushes and closes each output file even when a read
                        // fails, releasing the file before the exception travels on.
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                    // closeEntry skips any unread data of this entry so that getNextEntry starts
                    // at the next entry header.
                    zipInputStream.closeEntry();
                }
            } finally {

                // Closing the ZipInputStream also closes the wrapped buffered stream and the asset
                // stream.
                zipInputStream.close();

            }
        } catch (Exception e) {
            // Every failure, including a missing asset or a failed close, is logged and passed on
            // to the caller. Files written before the failure stay on disk.
            Log.e(Constants.LOG_TAG, "Unzip exception", e);
            throw e;
        }
    }


    /**
     * Maps a whole-degree temperature to a notification icon drawable. Each value from -45 to 119
     * has its own drawable, and negatives use names with a trailing underscore. Everything else,
     * below -45 as well as 120 and above, falls to icon_120. Examples: 23 gives icon_23, -7 gives
     * icon_7_, and both -46 and 500 give icon_120.
     */
    public static int getNotificationIcon(int temperature) {

        int notificationIconResourceId;

        if (temperature == -45) {
            notificationIconResourceId = R.drawable.icon_45_;
        } else if (temperature == -44) {
            notificationIconResourceId = R.drawable.icon_44_;
        } else if (temperature == -43) {
            notificationIconResourceId = R.drawable.icon_43_;
        } else if (temperature == -42) {
            notificationIconResourceId = R.drawable.icon_42_;
        } else if (temperature == -41) {
            notificationIconResourceId = R.drawable.icon_41_;
        } else if (temperature == -40) {
            notificationIconResourceId = R.drawable.icon_40_;
        } else if (temperature == -39) {
            notificationIconResourceId = R.drawable.icon_39_;
        } else if (temperature == -38) {
            notificationIconResourceId = R.drawable.icon_38_;
        } else if (temperature == -37) {
            notificationIconResourceId = R.drawable.icon_37_;
        } else if (temperature == -36) {
            notificationIconResourceId = R.drawable.icon_36_;
        } else if (temperature == -35) {
            notificationIconResourceId = R.drawable.icon_35_;
        } else if (temperature == -34) {
            notificationIconResourceId = R.drawable.icon_34_;
        } else if (temperature == -33) {
            notificationIconResourceId = R.drawable.icon_33_;
        } else if (temperature == -32) {
            notificationIconResourceId = R.drawable.icon_32_;
        } else if (temperature == -31) {
            notificationIconResourceId = R.drawable.icon_31_;
        } else if (temperature == -30) {
            notificationIconResourceId = R.drawable.icon_30_;
        } else if (temperature == -29) {
            notificationIconResourceId = R.drawable.icon_29_;
        } else if (temperature == -28) {
            notificationIconResourceId = R.drawable.icon_28_;
        } else if (temperature == -27) {
            notificationIconResourceId = R.drawable.icon_27_;
        } else if (temperature == -26) {
            notificationIconResourceId = R.drawable.icon_26_;
        } else if (temperature == -25) {
            notificationIconResourceId = R.drawable.icon_25_;
        } else if (temperature == -24) {
            notificationIconResourceId = R.drawable.icon_24_;
        } else if (temperature == -23) {
            notificationIconResourceId = R.drawable.icon_23_;
        } else if (temperature == -22) {
            notificationIconResourceId = R.drawable.icon_22_;
        } else if (temperature == -21) {
            notificationIconResourceId = R.drawable.icon_21_;
        } else if (temperature == -20) {
            notificationIconResourceId = R.drawable.icon_20_;
        } else if (temperature == -19) {
            notificationIconResourceId = R.drawable.icon_19_;
        } else if (temperature == -18) {
            notificationIconResourceId = R.drawable.icon_18_;
        } else if (temperature == -17) {
            notificationIconResourceId = R.drawable.icon_17_;
        } else if (temperature == -16) {
            notificationIconResourceId = R.drawable.icon_16_;
        } else if (temperature == -15) {
            notificationIconResourceId = R.drawable.icon_15_;
        } else if (temperature == -14) {
            notificationIconResourceId = R.drawable.icon_14_;
        } else if (temperature == -13) {
            notificationIconResourceId = R.drawable.icon_13_;
        } else if (temperature == -12) {
            notificationIconResourceId = R.drawable.icon_12_;
        } else if (temperature == -11) {
            notificationIconResourceId = R.drawable.icon_11_;
        } else if (temperature == -10) {
            notificationIconResourceId = R.drawable.icon_10_;
        } else if (temperature == -9) {
            notificationIconResourceId = R.drawable.icon_9_;
        } else if (temperature == -8) {
            notificationIconResourceId = R.drawable.icon_8_;
        } else if (temperature == -7) {
            notificationIconResourceId = R.drawable.icon_7_;
        } else if (temperature == -6) {
            notificationIconResourceId = R.drawable.icon_6_;
        } else if (temperature == -5) {
            notificationIconResourceId = R.drawable.icon_5_;
        } else if (temperature == -4) {
            notificationIconResourceId = R.drawable.icon_4_;
        } else if (temperature == -3) {
            notificationIconResourceId = R.drawable.icon_3_;
        } else if (temperature == -2) {
            notificationIconResourceId = R.drawable.icon_2_;
        } else if (temperature == -1) {
            notificationIconResourceId = R.drawable.icon_1_;
        } else if (temperature == 0) {
            notificationIconResourceId = R.drawable.icon_0;
        } else if (temperature == 1) {
            notificationIconResourceId = R.drawable.icon_1;
        } else if (temperature == 2) {
            notificationIconResourceId = R.drawable.icon_2;
        } else if (temperature == 3) {
            notificationIconResourceId = R.drawable.icon_3;
        } else if (temperature == 4) {
            notificationIconResourceId = R.drawable.icon_4;
        } else if (temperature == 5) {
            notificationIconResourceId = R.drawable.icon_5;
        } else if (temperature == 6) {
            notificationIconResourceId = R.drawable.icon_6;
        } else if (temperature == 7) {
            notificationIconResourceId = R.drawable.icon_7;
        } else if (temperature == 8) {
            notificationIconResourceId = R.drawable.icon_8;
        } else if (temperature == 9) {
            notificationIconResourceId = R.drawable.icon_9;
        } else if (temperature == 10) {
            notificationIconResourceId = R.drawable.icon_10;
        } else if (temperature == 11) {
            notificationIconResourceId = R.drawable.icon_11;
        } else if (temperature == 12) {
            notificationIconResourceId = R.drawable.icon_12;
        } else if (temperature == 13) {
            notificationIconResourceId = R.drawable.icon_13;
        } else if (temperature == 14) {
            notificationIconResourceId = R.drawable.icon_14;
        } else if (temperature == 15) {
            notificationIconResourceId = R.drawable.icon_15;
        } else if (temperature == 16) {
            notificationIconResourceId = R.drawable.icon_16;
        } else if (temperature == 17) {
            notificationIconResourceId = R.drawable.icon_17;
        } else if (temperature == 18) {
            notificationIconResourceId = R.drawable.icon_18;
        } else if (temperature == 19) {
            notificationIconResourceId = R.drawable.icon_19;
        } else if (temperature == 20) {
            notificationIconResourceId = R.drawable.icon_20;
        } else if (temperature == 21) {
            notificationIconResourceId = R.drawable.icon_21;
        } else if (temperature == 22) {
            notificationIconResourceId = R.drawable.icon_22;
        } else if (temperature == 23) {
            notificationIconResourceId = R.drawable.icon_23;
        } else if (temperature == 24) {
            notificationIconResourceId = R.drawable.icon_24;
        } else if (temperature == 25) {
            notificationIconResourceId = R.drawable.icon_25;
        } else if (temperature == 26) {
            notificationIconResourceId = R.drawable.icon_26;
        } else if (temperature == 27) {
            notificationIconResourceId = R.drawable.icon_27;
        } else if (temperature == 28) {
            notificationIconResourceId = R.drawable.icon_28;
        } else if (temperature == 29) {
            notificationIconResourceId = R.drawable.icon_29;
        } else if (temperature == 30) {
            notificationIconResourceId = R.drawable.icon_30;
        } else if (temperature == 31) {
            notificationIconResourceId = R.drawable.icon_31;
        } else if (temperature == 32) {
            notificationIconResourceId = R.drawable.icon_32;
        } else if (temperature == 33) {
            notificationIconResourceId = R.drawable.icon_33;
        } else if (temperature == 34) {
            notificationIconResourceId = R.drawable.icon_34;
        } else if (temperature == 35) {
            notificationIconResourceId = R.drawable.icon_35;
        } else if (temperature == 36) {
            notificationIconResourceId = R.drawable.icon_36;
        } else if (temperature == 37) {
            notificationIconResourceId = R.drawable.icon_37;
        } else if (temperature == 38) {
            notificationIconResourceId = R.drawable.icon_38;
        } else if (temperature == 39) {
            notificationIconResourceId = R.drawable.icon_39;
        } else if (temperature == 40) {
            notificationIconResourceId = R.drawable.icon_40;
        } else if (temperature == 41) {
            notificationIconResourceId = R.drawable.icon_41;
        } else if (temperature == 42) {
            notificationIconResourceId = R.drawable.icon_42;
        } else if (temperature == 43) {
            notificationIconResourceId = R.drawable.icon_43;
        } else if (temperature == 44) {
            notificationIconResourceId = R.drawable.icon_44;
        } else if (temperature == 45) {
            notificationIconResourceId = R.drawable.icon_45;
        } else if (temperature == 46) {
            notificationIconResourceId = R.drawable.icon_46;
        } else if (temperature == 47) {
            notificationIconResourceId = R.drawable.icon_47;
        } else if (temperature == 48) {
            notificationIconResourceId = R.drawable.icon_48;
        } else if (temperature == 49) {
            notificationIconResourceId = R.drawable.icon_49;
        } else if (temperature == 50) {
            notificationIconResourceId = R.drawable.icon_50;
        } else if (temperature == 51) {
            notificationIconResourceId = R.drawable.icon_51;
        } else if (temperature == 52) {
            notificationIconResourceId = R.drawable.icon_52;
        } else if (temperature == 53) {
            notificationIconResourceId = R.drawable.icon_53;
        } else if (temperature == 54) {
            notificationIconResourceId = R.drawable.icon_54;
        } else if (temperature == 55) {
            notificationIconResourceId = R.drawable.icon_55;
        } else if (temperature == 56) {
            notificationIconResourceId = R.drawable.icon_56;
        } else if (temperature == 57) {
            notificationIconResourceId = R.drawable.icon_57;
        } else if (temperature == 58) {
            notificationIconResourceId = R.drawable.icon_58;
        } else if (temperature == 59) {
            notificationIconResourceId = R.drawable.icon_59;
        } else if (temperature == 60) {
            notificationIconResourceId = R.drawable.icon_60;
        } else if (temperature == 61) {
            notificationIconResourceId = R.drawable.icon_61;
        } else if (temperature == 62) {
            notificationIconResourceId = R.drawable.icon_62;
        } else if (temperature == 63) {
            notificationIconResourceId = R.drawable.icon_63;
        } else if (temperature == 64) {
            notificationIconResourceId = R.drawable.icon_64;
        } else if (temperature == 65) {
            notificationIconResourceId = R.drawable.icon_65;
        } else if (temperature == 66) {
            notificationIconResourceId = R.drawable.icon_66;
        } else if (temperature == 67) {
            notificationIconResourceId = R.drawable.icon_67;
        } else if (temperature == 68) {
            notificationIconResourceId = R.drawable.icon_68;
        } else if (temperature == 69) {
            notificationIconResourceId = R.drawable.icon_69;
        } else if (temperature == 70) {
            notificationIconResourceId = R.drawable.icon_70;
        } else if (temperature == 71) {
            notificationIconResourceId = R.drawable.icon_71;
        } else if (temperature == 72) {
            notificationIconResourceId = R.drawable.icon_72;
        } else if (temperature == 73) {
            notificationIconResourceId = R.drawable.icon_73;
        } else if (temperature == 74) {
            notificationIconResourceId = R.drawable.icon_74;
        } else if (temperature == 75) {
            notificationIconResourceId = R.drawable.icon_75;
        } else if (temperature == 76) {
            notificationIconResourceId = R.drawable.icon_76;
        } else if (temperature == 77) {
            notificationIconResourceId = R.drawable.icon_77;
        } else if (temperature == 78) {
            notificationIconResourceId = R.drawable.icon_78;
        } else if (temperature == 79) {
            notificationIconResourceId = R.drawable.icon_79;
        } else if (temperature == 80) {
            notificationIconResourceId = R.drawable.icon_80;
        } else if (temperature == 81) {
            notificationIconResourceId = R.drawable.icon_81;
        } else if (temperature == 82) {
            notificationIconResourceId = R.drawable.icon_82;
        } else if (temperature == 83) {
            notificationIconResourceId = R.drawable.icon_83;
        } else if (temperature == 84) {
            notificationIconResourceId = R.drawable.icon_84;
        } else if (temperature == 85) {
            notificationIconResourceId = R.drawable.icon_85;
        } else if (temperature == 86) {
            notificationIconResourceId = R.drawable.icon_86;
        } else if (temperature == 87) {
            notificationIconResourceId = R.drawable.icon_87;
        } else if (temperature == 88) {
            notificationIconResourceId = R.drawable.icon_88;
        } else if (temperature == 89) {
            notificationIconResourceId = R.drawable.icon_89;
        } else if (temperature == 90) {
            notificationIconResourceId = R.drawable.icon_90;
        } else if (temperature == 91) {
            notificationIconResourceId = R.drawable.icon_91;
        } else if (temperature == 92) {
            notificationIconResourceId = R.drawable.icon_92;
        } else if (temperature == 93) {
            notificationIconResourceId = R.drawable.icon_93;
        } else if (temperature == 94) {
            notificationIconResourceId = R.drawable.icon_94;
        } else if (temperature == 95) {
            notificationIconResourceId = R.drawable.icon_95;
        } else if (temperature == 96) {
            notificationIconResourceId = R.drawable.icon_96;
        } else if (temperature == 97) {
            notificationIconResourceId = R.drawable.icon_97;
        } else if (temperature == 98) {
            notificationIconResourceId = R.drawable.icon_98;
        } else if (temperature == 99) {
            notificationIconResourceId = R.drawable.icon_99;
        } else if (temperature == 100) {
            notificationIconResourceId = R.drawable.icon_100;
        } else if (temperature == 101) {
            notificationIconResourceId = R.drawable.icon_101;
        } else if (temperature == 102) {
            notificationIconResourceId = R.drawable.icon_102;
        } else if (temperature == 103) {
            notificationIconResourceId = R.drawable.icon_103;
        } else if (temperature == 104) {
            notificationIconResourceId = R.drawable.icon_104;
        } else if (temperature == 105) {
            notificationIconResourceId = R.drawable.icon_105;
        } else if (temperature == 106) {
            notificationIconResourceId = R.drawable.icon_106;
        } else if (temperature == 107) {
            notificationIconResourceId = R.drawable.icon_107;
        } else if (temperature == 108) {
            notificationIconResourceId = R.drawable.icon_108;
        } else if (temperature == 109) {
            notificationIconResourceId = R.drawable.icon_109;
        } else if (temperature == 110) {
            notificationIconResourceId = R.drawable.icon_110;
        } else if (temperature == 111) {
            notificationIconResourceId = R.drawable.icon_111;
        } else if (temperature == 112) {
            notificationIconResourceId = R.drawable.icon_112;
        } else if (temperature == 113) {
            notificationIconResourceId = R.drawable.icon_113;
        } else if (temperature == 114) {
            notificationIconResourceId = R.drawable.icon_114;
        } else if (temperature == 115) {
            notificationIconResourceId = R.drawable.icon_115;
        } else if (temperature == 116) {
            notificationIconResourceId = R.drawable.icon_116;
        } else if (temperature == 117) {
            notificationIconResourceId = R.drawable.icon_117;
        } else if (temperature == 118) {
            notificationIconResourceId = R.drawable.icon_118;
        } else if (temperature == 119) {
            notificationIconResourceId = R.drawable.icon_119;
        } else {
            // This catch-all is the only branch for out-of-range input, so every call returns some
            // drawable id.
            notificationIconResourceId = R.drawable.icon_120;
        }

        return notificationIconResourceId;

    }


    /**
     * Fonts are obtained by file name through the shared TypefaceFactory instance.
     */
    private static Typeface getTypeFace(Context context, String mainTypeFaceString) {
        TypefaceFactory typefaceFactory = TypefaceFactory.getInstance();
        return typefaceFactory.getFont(context, mainTypeFaceString);
    }


    // grows the text size in steps of 4 until the text no longer fits into maxWidth minus a tolerance that grows with each step
    private static int[] determineMaxTextSize(Context context, Paint currentPaint, String str, float maxWidth, int textSize, int glowSize, int additionalTextSize) {
        int step = 1;
        // A negative start is clamped to 0. Each pass adds 4 to the size and takes 2 from the
        // allowed width. The loop ends at the first size whose measured width reaches that
        // shrinking limit, so the size returned is the first that no longer fits, not the last one
        // that did.
        int currentSize = (textSize < 0) ? 0 : textSize;
        float paintWidth;
        do {
            currentSize += 4;
            step++;
            // Because the limit drops by 2 each pass, the loop ends even for text that measures 0.
            // With maxWidth 100 and a start of 10, an empty string runs until 100 - 2 * 50 = 0,
            // returning size 10 + 4 * 49 = 206 and step 50.
            paintWidth = (int) (maxWidth - step * 2);
            currentPaint.setTextSize(currentSize);
        } while (currentPaint.measureText(str) < paintWidth);
        int[] numbers = new int[2];
        // The additional size is applied after fitting, so a negative value shrinks the fitted
        // size directly: 206 with -160 becomes 46. The callers here read only the first element.
        numbers[0] = currentSize + additionalTextSize;
        numbers[1] = step;
        return numbers;
    }

    /**
     * Text sizes use the same factor as the screen class.
     */
    public static float getScaleValueOfAllTextSizesByCurrentDevice(Context context) {

        return getScaleValueOfLayoutFolderByCurrentDevice(context);

    }

    /**
     * Returns the smallest screen side in density-independent units, truncated. A 1080 by 1920
     * pixel screen at density 3 gives 1080 / 3 = 360. Taking the minimum of both sides gives the
     * same result in portrait and landscape.
     */
    public static int getSmallestWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        int smallestWidth = Math.min(screenWidth, screenHeight);
        float scale = context.getResources().getDisplayMetrics().density;
        smallestWidth = (int) (smallestWidth / scale);
        return smallestWidth;
    }

    /**
     * Turns the cached screen class into a size multiplier. Small and sw240dp give 0.88, normal
     * and sw320dp give 1.0, sw480dp gives 2.0, sw533dp gives 1.3461539 and sw720dp gives 2.
     * Classes with no branch here keep the default of 1.
     */
    public static float getScaleValueOfLayoutFolderByCurrentDevice(Context context) {

        float scaleValue = 1;
        // This local shadows the static cache of the same name and holds the code returned by
        // getUsedLayoutFolder.
        int usedLayoutFolder = getUsedLayoutFolder(context);

        if (usedLayoutFolder == (LAYOUT_FOLDER_SW240DP)) {
            scaleValue = 0.88f;
        }
        if (usedLayoutFolder == (LAYOUT_FOLDER_SW320DP)) {
            scaleValue = 1.0f;
        }
        if (usedLayoutFolder == (LAYOUT_FOLDER_SW480DP)) {
            scaleValue = 2.0f;
        }
        if (usedLayoutFolder == (LAYOUT_FOLDER_SW533DP)) {
            scaleValue = 1.3461539f;
        }

        int smallestWidth = getSmallestWidth(context);

        if (usedLayoutFolder == (LAYOUT_FOLDER_SMALL)) {
            scaleValue = 0.88f;
        }
        if (usedLayoutFolder == (LAYOUT_FOLDER_NORMAL)) {
            scaleValue = 1.0f;
        }
        // Large screens are refined by smallest width. The narrower test runs last and wins, so
        // 450 gives 1.5, while 380 passes both tests and ends at 1.0.
        if (usedLayoutFolder == (LAYOUT_FOLDER_LARGE)) {
            scaleValue = 1.9f;
            if (smallestWidth <= 480)
                scaleValue = 1.5f;

            if (smallestWidth <= 400)
                scaleValue = 1.0f;
        }
        if (usedLayoutFolder == (LAYOUT_FOLDER_XLARGE)) {
            scaleValue = 1.9f;
            // Only a smallest width of exactly 600 picks 2.5. Any other extra-large screen stays
            // at 1.9.
            if (smallestWidth == 600)
                scaleValue = 2.5f;
        }
        if (usedLayoutFolder == (LAYOUT_FOLDER_SW720DP)) {
            scaleValue = 2f;
        }

        return scaleValue;

    }

    /**
     * Classifies the screen once and caches the code in the static field. Later calls return the
     * cached code without reading the display again, so a later change of display size is not
     * picked up.
     */
    public static int getUsedLayoutFolder(Context context) {

        if (usedLayoutFolder != LAYOUT_FOLDER_NOTASSIGNED) {
            return usedLayoutFolder;
        } else {
            // The cache is set to NORMAL before classification. A smallest width under 240, or a
            // size bucket matching none of the four checks, therefore leaves NORMAL as the stored
            // answer.
            usedLayoutFolder = LAYOUT_FOLDER_NORMAL;
        }

        // On HONEYCOMB_MR2 and later, the class comes from the smallest width in half-open bands:
        // 240 to 319 gives SW240DP, 320 to 479 gives SW320DP, and so on up to 800 and above for
        // SW800DP. A 360 dp phone therefore gets SW320DP and a factor of 1.0.
        boolean canGetSmallestWidth = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2);

        if (canGetSmallestWidth) {

            int smallestWidth = getSmallestWidth(context);

            if (smallestWidth < 320 && smallestWidth >= 240) {
                usedLayoutFolder = LAYOUT_FOLDER_SW240DP;
            } else if (smallestWidth < 480 && smallestWidth >= 320) {
                usedLayoutFolder = LAYOUT_FOLDER_SW320DP;
            } else if (smallestWidth < 533 && smallestWidth >= 480) {
                usedLayoutFolder = LAYOUT_FOLDER_SW480DP;
            } else if (smallestWidth < 600 && smallestWidth >= 533) {
                usedLayoutFolder = LAYOUT_FOLDER_SW533DP;
            } else if (smallestWidth < 720 && smallestWidth >= 600) {
                usedLayoutFolder = LAYOUT_FOLDER_SW600DP;
            } else if (smallestWidth < 800 && smallestWidth >= 720) {
                usedLayoutFolder = LAYOUT_FOLDER_SW720DP;
            } else if (smallestWidth >= 800) {
                usedLayoutFolder = LAYOUT_FOLDER_SW800DP;
            }

        } else {

            // Older platforms fall back to the coarse size bucket from the configuration. Masking
            // keeps only the size bits out of the other screenLayout flags.
            int mySize = context.getResources().getConfiguration().screenLayout;

            mySize = mySize & Configuration.SCREENLAYOUT_SIZE_MASK;

            if (mySize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                usedLayoutFolder = LAYOUT_FOLDER_LARGE;
            }
            if (mySize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                usedLayoutFolder = LAYOUT_FOLDER_XLARGE;
            }
            if (mySize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                usedLayoutFolder = LAYOUT_FOLDER_NORMAL;
            }
            if (mySize == Configuration.SCREENLAYOUT_SIZE_SMALL) {
                usedLayoutFolder = LAYOUT_FOLDER_SMALL;
            }

        }

        return usedLayoutFolder;

    }

    /**
     * Draws the text on a fixed 1080 by 233 bitmap, with the font size and text origin chosen by
     * orientation. Only the typeface comes from the style table, and the identifier must be
     * present there. No fitting or device scaling is done here.
     */
    public static Bitmap getBitmapRowFrame(Context context, String text, int mainColor, int glowColor, int glowSize, int baseColor, Hashtable<Integer, BitmapItemStyle> hashtableItemStyle, int identifier, boolean isButton) {

        int width;
        int height;
        int textSize;
        Paint.Align align;
        int x;
        int y;
        String typefaceString;
        String base = "";

        BitmapItemStyle bitmapItemStyle = hashtableItemStyle.get(identifier);

        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            width = 1080;
            height = 233;
            textSize = 795;
            align = Paint.Align.LEFT;
            x = 10;
            y = 405;
            typefaceString = bitmapItemStyle.getTypeface();

        } else {

            width = 1080;
            height = 233;
            textSize = 780;
            align = Paint.Align.LEFT;
            x = 20;
            y = 400;
            typefaceString = bitmapItemStyle.getTypeface();

        }

        Bitmap myBitmap = Bitmap.createBitmap(width, height, getBitmapConfig());
        Canvas myCanvas = new Canvas(myBitmap);
        Paint paint = new Paint();
        Paint paintCloneForCalculate = new Paint();
        Typeface tf = getTypeFace(context, typefaceString);
        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
        paint.setTypeface(tf);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(textSize);
        paint.setTextAlign(align);
        paint.setColor(baseColor);
        paintCloneForCalculate.setAntiAlias(true);
        paintCloneForCalculate.setSubpixelText(true);
        paintCloneForCalculate.setTypeface(tf);
        paintCloneForCalculate.setStyle(Paint.Style.FILL_AND_STROKE);
        paintCloneForCalculate.setTextSize(textSize);
        paintCloneForCalculate.setTextAlign(align);
        paintCloneForCalculate.setColor(baseColor);
        // The base string is empty, so this draw in the base colour leaves no mark. The colour
        // then switches to the main colour for the real text.
        myCanvas.drawText(base, x, y, paint);
        paint.setColor(mainColor);

        // The glow is built by drawing the same text repeatedly with a growing shadow radius, so
        // the halos stack. A radius of 0 removes the shadow layer, which makes the first pass the
        // plain text. With glowSize 5 the radii are 0, 2 and 4, giving three draws.
        if (glowSize > 0) {
            for (int i = 0; i < glowSize; i = i + 2)
            {
                paint.setShadowLayer(i, 0, 0, glowColor);
                myCanvas.drawText(text, x, y, paint);
            }
        } else {
            myCanvas.drawText(text, x, y, paint);
        }

        return myBitmap;

    }

    /**
     * Renders text into a bitmap whose geometry comes from the style stored under the identifier,
     * which must be present. The font size is fitted to the bitmap width, and the origin is placed
     * by alignment and glow. The text is drawn over an optional base string in the base colour.
     */
    public static Bitmap getBitmapFromText(Context context, String text, int mainColor, int glowColor, int baseColor, Hashtable<Integer, BitmapItemStyle> hashtableItemStyle, int identifier) {

        int width;
        int height;
        int textSize;
        Paint.Align align;
        int x;
        int y;
        String typefaceString;
        String base = "";

        BitmapItemStyle bitmapItemStyle = hashtableItemStyle.get(identifier);

        width = bitmapItemStyle.getBitmapWidth();
        height = bitmapItemStyle.getBitmapHeight();
        textSize = bitmapItemStyle.getTextSize();
        align = bitmapItemStyle.getTextAlign();
        x = bitmapItemStyle.getTextX();
        y = bitmapItemStyle.getTextY();
        typefaceString = bitmapItemStyle.getTypeface();
        int sensitiveAdjustmentX = bitmapItemStyle.getSensitiveAdjustmentX();
        int sensitiveAdjustmentY = bitmapItemStyle.getSensitiveAdjustmentY();
        int additionalTextSize = bitmapItemStyle.getAdditionalTextSize(); /* also used to increase or decrease text size */
        int glowSize = bitmapItemStyle.getGlowRadius();

        // With a base needed, a placeholder of the same shape as the text is chosen, and size,
        // width and offsets are nudged per orientation and per detail-screen identifier. Text that
        // is neither one character nor a unit string must parse as an int, or parseInt throws
        // NumberFormatException. Examples: "7" gives "#", "-5" gives "-#", "23" gives "##", "-12"
        // gives "-##" and "105" gives "###".
        if (bitmapItemStyle.isBaseNeeded()) {

            if (text.length() == 1) {

                base = "#";

                if ((identifier == Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_TEMPERATURE_TEXT) || (identifier == Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_HUMIDITY_TEXT)) {

                    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

                        // The net change is -40 to the size, plus 30 right and 15 down, for a
                        // single character on the detail screens in landscape.
                        additionalTextSize += -160 + 120;
                        sensitiveAdjustmentX += 30;
                        sensitiveAdjustmentY += 15;

                    }

                } else {


                    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                        additionalTextSize += -160;
                        sensitiveAdjustmentX += 100;
                        sensitiveAdjustmentY += -20;

                    } else {

                        additionalTextSize += -150;
                        // Width changes alter both the bitmap created below and the width the font
                        // is fitted to. Narrowing by 250 therefore also shrinks the fitted size.
                        width += -250;
                        sensitiveAdjustmentX += 75;


                    }


                }

            } else if (text.length() == 2) {

                if (Integer.parseInt(text) < 0) {

                    base = "-#";

                    if ((identifier == Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_TEMPERATURE_TEXT) || (identifier == Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_HUMIDITY_TEXT)) {

                        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

                            additionalTextSize += -30;
                            sensitiveAdjustmentX += 30;

                        }

                    } else {

                        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                            additionalTextSize += -60;

                        } else {

                            additionalTextSize += -150;
                            width += -200;
                            sensitiveAdjustmentX += 30;

                        }

                    }

                } else {

                    base = "##";

                    if ((identifier == Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_TEMPERATURE_TEXT) || (identifier == Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_HUMIDITY_TEXT)) {

                    } else {

                        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

                            additionalTextSize += -80;
                            width += -150;

                        }

                    }

                }

            } else if (text.equals(" 'C") || text.equals(" 'F")) {

                // Unit strings are checked before the numeric branch, so " 'C" and " 'F" never
                // reach parseInt.
                base = " '#";

            } else {

                if (Integer.parseInt(text) < 0) {

                    base = "-##";

                    if ((identifier == Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_TEMPERATURE_TEXT) || (identifier == Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_HUMIDITY_TEXT)) {

                        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

                            width += 60;
                            sensitiveAdjustmentX += -20;

                        }

                    } else {

                        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

                            additionalTextSize += -80;

                        }

                    }


                } else {

                    base = "###";

                    if ((identifier == Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_TEMPERATURE_TEXT) || (identifier == Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_HUMIDITY_TEXT)) {

                        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                            sensitiveAdjustmentX += -20;
                            sensitiveAdjustmentY += -20;

                        } else {

                            additionalTextSize += -20;
                            sensitiveAdjustmentX += -20;
                            sensitiveAdjustmentY += -30;


                        }

                    } else {

                        additionalTextSize += -20;

                        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                            sensitiveAdjustmentY += -50;

                        } else {

                            sensitiveAdjustmentY += 10;

                        }


                    }


                }

            }

        }

        Bitmap myBitmap = Bitmap.createBitmap(width, height, getBitmapConfig());
        Canvas myCanvas = new Canvas(myBitmap);
        Paint paint = new Paint();
        Paint paintCloneForCalculate = new Paint();
        Typeface tf = getTypeFace(context, typefaceString);
        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
        paint.setTypeface(tf);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(textSize);
        paint.setTextAlign(align);
        paint.setColor(baseColor);
        paintCloneForCalculate.setAntiAlias(true);
        paintCloneForCalculate.setSubpixelText(true);
        paintCloneForCalculate.setTypeface(tf);
        paintCloneForCalculate.setStyle(Paint.Style.FILL_AND_STROKE);
        paintCloneForCalculate.setTextSize(textSize);
        paintCloneForCalculate.setTextAlign(align);
        paintCloneForCalculate.setColor(baseColor);
        // The fit is measured on the base string when there is one, so every value of the same
        // shape, such as 23 and 88, gets the same font size. Without a base, the text itself is
        // measured.
        String stringForTextSizeCalculation = (base.length() > 0) ? base : text;
        // The fit starts from 10, and its result overwrites the style's text size in both paints.
        int[] textSizeAndGlowSize = determineMaxTextSize(context, paintCloneForCalculate, stringForTextSizeCalculation, width, 10, glowSize, additionalTextSize);
        paint.setTextSize(textSizeAndGlowSize[0]);

        // Left alignment uses 3 scaled units plus the glow radius as padding. Centre alignment
        // comes to width / 2 because the glow terms cancel. Right alignment mirrors the left
        // padding. Example: centre alignment on a width of 90 gives x = 45 before the adjustment
        // is added.
        if (align == Paint.Align.LEFT) {
            x = getScaledValue(context, 3) + glowSize; /* 3 ensures left padding with current sensitive scaling */
        } else if (align == Paint.Align.CENTER) {
            x = (width - 2 * glowSize) / 2 + glowSize;
        } else {
            x = (width - getScaledValue(context, 3) - glowSize);
        }

        x += sensitiveAdjustmentX;

        y += sensitiveAdjustmentY;

        // The base is drawn first in the base colour at the same origin and size, so the text in
        // the main colour lands on top of it.
        myCanvas.drawText(base, x, y, paint);
        paint.setColor(mainColor);

        if (glowSize > 0) {
            // The radius grows by a fifth of the glow size, at least 1, giving about five passes.
            // Glow 10 draws at radii 0, 2, 4, 6 and 8, while glow 3 steps by 1 and draws at 0, 1
            // and 2.
            for (int i = 0; i < glowSize; i = i + Math.max(1, glowSize * 20 / 100))
            {
                paint.setShadowLayer(i, 0, 0, glowColor);
                myCanvas.drawText(text, x, y, paint);
            }
        } else {
            myCanvas.drawText(text, x, y, paint);
        }

        return myBitmap;

    }

    /**
     * Renders like getBitmapFromText but without the base-string rules. The base stays empty, and
     * the fit is measured on the text itself, starting from 0.
     */
    public static Bitmap getBitmapFromTextForMainActivityIcons(Context context, String text, int mainColor, int glowColor, boolean isButton, int baseColor, Hashtable<Integer, BitmapItemStyle> hashtableItemStyle, int identifier) {

        int width;
        int height;
        int textSize;
        Paint.Align align;
        int x;
        int y;
        String typefaceString;
        String base = "";

        BitmapItemStyle bitmapItemStyle = hashtableItemStyle.get(identifier);

        width = bitmapItemStyle.getBitmapWidth();
        height = bitmapItemStyle.getBitmapHeight();
        textSize = bitmapItemStyle.getTextSize();
        align = bitmapItemStyle.getTextAlign();
        x = bitmapItemStyle.getTextX();
        y = bitmapItemStyle.getTextY();
        typefaceString = bitmapItemStyle.getTypeface();
        int sensitiveAdjustmentX = bitmapItemStyle.getSensitiveAdjustmentX();
        int sensitiveAdjustmentY = bitmapItemStyle.getSensitiveAdjustmentY();
        int additionalTextSize = bitmapItemStyle.getAdditionalTextSize(); /* also used to increase or decrease text size */
        // Buttons get 40 extra glow, which widens the left and right padding and sets the glow
        // passes. A style radius of 0 on a button gives 40, stepping by 8 through radii 0, 8, 16,
        // 24 and 32.
        int glowSize = (isButton) ? (40 + bitmapItemStyle.getGlowRadius()) : (bitmapItemStyle.getGlowRadius());

        Bitmap myBitmap = Bitmap.createBitmap(width, height, getBitmapConfig());
        Canvas myCanvas = new Canvas(myBitmap);
        Paint paint = new Paint();
        Paint paintCloneForCalculate = new Paint();
        Typeface tf = getTypeFace(context, typefaceString);
        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
        paint.setTypeface(tf);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(textSize);
        paint.setTextAlign(align);
        paint.setColor(baseColor);
        paintCloneForCalculate.setAntiAlias(true);
        paintCloneForCalculate.setSubpixelText(true);
        paintCloneForCalculate.setTypeface(tf);
        paintCloneForCalculate.setStyle(Paint.Style.FILL_AND_STROKE);
        paintCloneForCalculate.setTextSize(textSize);
        paintCloneForCalculate.setTextAlign(align);
        paintCloneForCalculate.setColor(baseColor);

        String stringForTextSizeCalculation = (base.length() > 0) ? base : text;

        int[] textSizeAndGlowSize = determineMaxTextSize(context, paintCloneForCalculate, stringForTextSizeCalculation, width, 0, glowSize, additionalTextSize);

        paint.setTextSize(textSizeAndGlowSize[0]);

        if (align == Paint.Align.LEFT) {
            x = getScaledValue(context, 3) + glowSize; /* 3 ensures left padding with current sensitive scaling */
        } else if (align == Paint.Align.CENTER) {
            x = (width - 2 * glowSize) / 2 + glowSize;
        } else {
            x = (width - getScaledValue(context, 3) - glowSize);
        }

        x += sensitiveAdjustmentX;

        y += sensitiveAdjustmentY;

        myCanvas.drawText(base, x, y, paint);
        paint.setColor(mainColor);

        if (glowSize > 0) {
            for (int i = 0; i < glowSize; i = i + Math.max(1, glowSize * 20 / 100))
            {
                paint.setShadowLayer(i, 0, 0, glowColor);
                myCanvas.drawText(text, x, y, paint);
            }
        } else {
            myCanvas.drawText(text, x, y, paint);
        }

        return myBitmap;

    }

    /**
     * Draws text in a digital font on a fixed 500 by 150 bitmap, on baseline 100 at the left edge.
     * glowSize acts only as a switch: any positive value gives radii 0, 3 up to 24, nine passes in
     * all.
     */
    public static Bitmap getBitmapNotificationInformation(Context context, String text, int mainColor, int glowColor, int glowSize) {

        int width = 500;
        int height = 150;
        int textSize = 115;
        Paint.Align align = Paint.Align.LEFT;
        int x = 0;
        int y = 100;
        String typefaceString = "ixvadex_digital.ttf";
        String base = "";

        Bitmap myBitmap = Bitmap.createBitmap(width, height, getBitmapConfig());
        Canvas myCanvas = new Canvas(myBitmap);
        Paint paint = new Paint();

        Typeface tf = getTypeFace(context, typefaceString);

        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
        paint.setTypeface(tf);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(textSize);
        paint.setTextAlign(align);
        paint.setColor(mainColor);

        myCanvas.drawText(base, x, y, paint);

        if (glowSize > 0) {

            int maxGlowRadius = 25;

            for (int i = 0; i < maxGlowRadius; i = i + 3) {
                paint.setShadowLayer(i, 0, 0, glowColor);
                myCanvas.drawText(text, x, y, paint);
            }

        } else {
            myCanvas.drawText(text, x, y, paint);
        }

        return myBitmap;

    }

    /**
     * Centres text at x 450 on a 900 by 100 bitmap, which is the exact middle. Any positive
     * glowSize draws ten passes at radii 0 to 18 in steps of 2.
     */
    public static Bitmap getBitmapLogStartTime(Context context, String text, int mainColor, int glowColor, int glowSize) {

        int width = 900;
        int height = 100;
        int textSize = 40;
        Paint.Align align = Paint.Align.CENTER;
        int x = 450;
        int y = 65;
        String typefaceString = "wwDigital.ttf";
        String base = "";

        Bitmap myBitmap = Bitmap.createBitmap(width, height, getBitmapConfig());
        Canvas myCanvas = new Canvas(myBitmap);
        Paint paint = new Paint();

        Typeface tf = getTypeFace(context, typefaceString);

        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
        paint.setTypeface(tf);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(textSize);
        paint.setTextAlign(align);
        paint.setColor(mainColor);

        myCanvas.drawText(base, x, y, paint);

        if (glowSize > 0) {

            int maxGlowRadius = 20;

            for (int i = 0; i < maxGlowRadius; i = i + 2) {
                paint.setShadowLayer(i, 0, 0, glowColor);
                myCanvas.drawText(text, x, y, paint);
            }

        } else {
            myCanvas.drawText(text, x, y, paint);
        }

        return myBitmap;

    }

    /**
     * Icon-font counterpart of getBitmapNotificationInformation on a square 150 by 150 bitmap,
     * starting 10 from the left, with the same nine-pass glow.
     */
    public static Bitmap getBitmapNotificationInformationIcon(Context context, String text, int mainColor, int glowColor, int glowSize) {

        int width = 150;
        int height = 150;
        int textSize = 115;
        Paint.Align align = Paint.Align.LEFT;
        int x = 10;
        int y = 100;
        String typefaceString = "IxvadexIcon.ttf";
        String base = "";

        Bitmap myBitmap = Bitmap.createBitmap(width, height, getBitmapConfig());
        Canvas myCanvas = new Canvas(myBitmap);
        Paint paint = new Paint();

        Typeface tf = getTypeFace(context, typefaceString);

        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
        paint.setTypeface(tf);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(textSize);
        paint.setTextAlign(align);
        paint.setColor(mainColor);

        myCanvas.drawText(base, x, y, paint);

        if (glowSize > 0) {

            int maxGlowRadius = 25;

            for (int i = 0; i < maxGlowRadius; i = i + 3) {
                paint.setShadowLayer(i, 0, 0, glowColor);
                myCanvas.drawText(text, x, y, paint);
            }

        } else {
            myCanvas.drawText(text, x, y, paint);
        }

        return myBitmap;

    }

    /**
     * Uses the same size, font, position and glow passes as getBitmapLogStartTime.
     */
    public static Bitmap getBitmapTutorialText(Context context, String text, int mainColor, int glowColor, int glowSize) {

        int width = 900;
        int height = 100;
        int textSize = 40;
        Paint.Align align = Paint.Align.CENTER;
        int x = 450;
        int y = 65;
        String typefaceString = "wwDigital.ttf";
        String base = "";

        Bitmap myBitmap = Bitmap.createBitmap(width, height, getBitmapConfig());
        Canvas myCanvas = new Canvas(myBitmap);
        Paint paint = new Paint();

        Typeface tf = getTypeFace(context, typefaceString);

        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
        paint.setTypeface(tf);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(textSize);
        paint.setTextAlign(align);
        paint.setColor(mainColor);

        myCanvas.drawText(base, x, y, paint);

        if (glowSize > 0) {

            int maxGlowRadius = 20;

            for (int i = 0; i < maxGlowRadius; i = i + 2) {
                paint.setShadowLayer(i, 0, 0, glowColor);
                myCanvas.drawText(text, x, y, paint);
            }

        } else {
            myCanvas.drawText(text, x, y, paint);
        }

        return myBitmap;

    }

    /**
     * Centres at x 120 on a 220-wide bitmap, which puts the text centre 10 pixels right of the
     * middle. A positive glowSize gives ten glow passes.
     */
    public static Bitmap getBitmapCustomText(Context context, String text, int mainColor, int glowColor, int glowSize) {

        int width = 220;
        int height = 75;
        int textSize = 45;
        Paint.Align align = Paint.Align.CENTER;
        int x = 120;
        int y = 50;
        String typefaceString = "wwDigital.ttf";
        String base = "";

        Bitmap myBitmap = Bitmap.createBitmap(width, height, getBitmapConfig());
        Canvas myCanvas = new Canvas(myBitmap);
        Paint paint = new Paint();

        Typeface tf = getTypeFace(context, typefaceString);

        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
        paint.setTypeface(tf);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(textSize);
        paint.setTextAlign(align);
        paint.setColor(mainColor);

        myCanvas.drawText(base, x, y, paint);

        if (glowSize > 0) {

            int maxGlowRadius = 20;

            for (int i = 0; i < maxGlowRadius; i = i + 2) {
                paint.setShadowLayer(i, 0, 0, glowColor);
                myCanvas.drawText(text, x, y, paint);
            }

        } else {
            myCanvas.drawText(text, x, y, paint);
        }

        return myBitmap;

    }

    /**
     * Converts density units to pixels, then applies the screen-class factor. The +0.5 rounds
     * positives to the nearest pixel, while for negatives the cast truncates toward zero. The
     * compound *= casts the float product back to int by truncating: 45 at density 2.625 becomes
     * 118, and on a sw533dp screen 118 * 1.3461539 gives 158.
     */
    public static int getScaledValue(Context mContext, int value) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        // At density 1 the value is kept exactly, which for negatives differs from the rounded
        // path: -3 stays -3 instead of becoming -2.
        if (scale != 1.0f) {
            value = (int) ((value) * scale + 0.5f);
        }
        value *= getScaleValueOfAllTextSizesByCurrentDevice(mContext);
        return value;
    }

    /**
     * Every bitmap here uses ARGB_8888 at four bytes per pixel, so the 1080 by 233 row frame takes
     * 1,006,560 bytes.
     */
    public static Bitmap.Config getBitmapConfig() {
        return Bitmap.Config.ARGB_8888;
    }

}
