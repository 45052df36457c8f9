/*
 * Mutable holder that carries the background ColorDrawable for a native ad template's styles.
 */
package ads.style;

import android.graphics.drawable.ColorDrawable;

public final class TemplateStyle {
    public ColorDrawable background;
}
