package com.ixvadex.widgetdesigncommonlibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.ixvadex.thermometerlibrary.TypefaceFactory;
import com.ixvadex.widgetdesign.pojo.FontObject;

/**
 * Draws the text of a widget style's font object.
 */
public class GenerateFontBitmap {

	/**
	 * The text in its font and size, over its digits drawn as '#' in the base colour, with the
	 * glow around it. Null when there is no text.
	 */
	public Bitmap getBitmapByFontObjects(Context context, FontObject fontObject, float ratio) {
		String text = fontObject.getItemText();
		if (text == null || text.length() == 0) {
			return null;
		}
		int glow = WidgetDesignHelper.getScaledValue(context, fontObject.getGlowRadius(), ratio);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTypeface(TypefaceFactory.getInstance().getFont(context, fontObject.getFontName()));
		paint.setTextSize(WidgetDesignHelper.getScaledValue(context, fontObject.getTextSize(), ratio));
		String base = text.replaceAll("[0-9]", "#");
		Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
		int width = (int) Math.ceil(Math.max(paint.measureText(text), paint.measureText(base))) + 2 * glow;
		int height = metrics.bottom - metrics.top + 2 * glow;

		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		float y = glow - metrics.top;
		paint.setColor(fontObject.getColorBase());
		canvas.drawText(base, glow, y, paint);
		paint.setColor(fontObject.getColorMain());
		if (glow > 0) {
			paint.setShadowLayer(glow, 0, 0, fontObject.getColorGlow());
		}
		canvas.drawText(text, glow, y, paint);
		return bitmap;
	}
}
