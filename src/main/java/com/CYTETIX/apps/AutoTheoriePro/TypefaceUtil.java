package com.CYTETIX.apps.AutoTheoriePro;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Puts a font from the assets in place of one of the platform's default typefaces, so that views
 * in that family show it.
 */
public class TypefaceUtil {

	public static void overrideFont(Context context, String defaultFontNameToOverride,
			String customFontFileNameInAssets) {
		try {
			Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(),
					customFontFileNameInAssets);
			Field defaultFontTypefaceField = Typeface.class.getDeclaredField(defaultFontNameToOverride);
			defaultFontTypefaceField.setAccessible(true);
			defaultFontTypefaceField.set(null, customFontTypeface);
		} catch (Exception e) {
			Log.e("TypefaceUtil", "Cannot put " + customFontFileNameInAssets + " in place of "
					+ defaultFontNameToOverride, e);
		}
	}
}
