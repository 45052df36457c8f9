/*
 * Reads colour-state-list and drawable attributes from a styled array. It first resolves the
 * referenced resource id through a helper, and falls back to the array's own lookup when the
 * attribute is absent, holds no id, or the helper yields null. It also tests whether the
 * configured font scale is large.
 */
package app.typeface;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.TintTypedArray;

public final class AppearanceUtils {

    public static ColorStateList getColorStateList(Context context, TypedArray a, int index) {
        if (a.hasValue(index)) {
            final int resId = a.getResourceId(index, 0);
            if (resId != 0) {
                final ColorStateList value = c0.a_2.c(context, resId);
                if (value != null) {
                    return value;
                }
            }
        }
        // Reached for an unset attribute, a zero id (an inline value rather than a reference), or
        // a null helper result.
        return a.getColorStateList(index);
    }

    /**
     * Same lookup as above, for the appcompat TintTypedArray wrapper.
     */
    public static ColorStateList getColorStateList(Context context, TintTypedArray a, int index) {
        if (a.hasValue(index)) {
            final int id = a.getResourceId(index, 0);
            if (id != 0) {
                ColorStateList value = c0.a_2.c(context, id);
                if (value != null) {
                    return value;
                }
            }
        }
        return a.getColorStateList(index);
    }

    public static boolean isLargeFontScale(Context context) {
        // True from 130% upward: a scale of 1.3 gives true, 1.15 gives false.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static Drawable getDrawable(Context context, TypedArray a, int index) {
        if (a.hasValue(index)) {
            final int resId = a.getResourceId(index, 0);
            if (resId != 0) {
                final Drawable value = f.a_2.a(context, resId);
                if (value != null) {
                    return value;
                }
            }
        }
        return a.getDrawable(index);
    }

}
