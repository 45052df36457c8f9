/*
 * Adds the configuration's font weight adjustment, present from API level S, to a typeface's
 * weight. It returns null when nothing applies, so callers keep their original typeface.
 */
package app.typeface;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

import androidx.activity.p_2;

public final class WeightAdjustUtils {
    public static Typeface createWeightAdjustedTypeface(
            Configuration configuration, Typeface typeface) {
        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return null;
        }
        int weightAdjustment = configuration.fontWeightAdjustment;
        // Integer.MAX_VALUE marks the adjustment as undefined, and 0 means no change.
        if (weightAdjustment == Integer.MAX_VALUE
                || weightAdjustment == 0
                || typeface == null) {
            return null;
        }
        // Example: weight 400 with an adjustment of +300 becomes 700, and italic is carried over
        // from the source typeface.
        int targetWeight = typeface.getWeight() + configuration.fontWeightAdjustment;
        // Keep the weight within 1..1000
        targetWeight = p_2.c(targetWeight, 1, 1000);
        return Typeface.create(typeface, targetWeight, typeface.isItalic());
    }
}
