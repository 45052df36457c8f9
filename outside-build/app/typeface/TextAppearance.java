/*
 * Holds text styling read from a style resource (size, colours, style bits, font family, shadow,
 * letter spacing) and applies it to a TextPaint. The font and fontResolved fields are shared state
 * across three paths. getFont takes the typeface d0.f_2.a returns and caches it. fetchFont may
 * instead register a listener that sets these fields and notifies a callback later.
 * createFallbackTypeface fills font from the family name or a generic family when loading gives
 * nothing. applyTextAppearance drives updateDrawState, which picks between the paths, then sets
 * colour and shadow.
 */
package app.typeface;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

public final class TextAppearance {

    private static final String TAG = "TextAppearance";
    public final int textStyle;
    public final float letterSpacing;
    public final boolean hasLetterSpacing;
    public final float shadowRadius;
    public final float shadowDx;
    public final float shadowDy;

    public ColorStateList textColor;
    public final ColorStateList shadowColor;
    public boolean fontResolved = false;
    public float textSize;
    public Typeface font;
    public final String fontFamilyName;
    public final int fontFamilyIndex;
    public final int fontId;

    /**
     * Reads two attribute sets from the style. Each TypedArray is recycled once read, because it
     * is a pooled object that must not be touched afterwards.
     */
    public TextAppearance(Context context, int id) {
        TypedArray a = context.obtainStyledAttributes(id, d.f_2.w0);
        textSize = a.getDimension(0, 0);
        textColor = AppearanceUtils.getColorStateList(context, a, 3);
        AppearanceUtils.getColorStateList(context, a, 4);
        AppearanceUtils.getColorStateList(context, a, 5);
        textStyle = a.getInt(2, 0);
        // Defaults to 1, which createFallbackTypeface maps to sans-serif.
        fontFamilyIndex = a.getInt(1, 1);
        // Font family attribute at index 12 if set, otherwise the one at index 10
        int fontFamilyId = a.hasValue(12) ? 12 : 10;
        // fontId is 0 when the chosen attribute is not a resource reference; fetchFont then treats
        // the fallback as final without any load.
        fontId = a.getResourceId(fontFamilyId, 0);
        fontFamilyName = a.getString(fontFamilyId);
        a.getBoolean(14, false);
        shadowColor = AppearanceUtils.getColorStateList(context, a, 6);
        shadowDx = a.getFloat(7, 0);
        shadowDy = a.getFloat(8, 0);
        shadowRadius = a.getFloat(9, 0);


        a.recycle();
        a = context.obtainStyledAttributes(id, d.f_2.o0);
        // hasLetterSpacing keeps updatePaint from overwriting the paint's spacing when the style
        // sets none.
        hasLetterSpacing = a.hasValue(0);

        letterSpacing = a.getFloat(0, 0);
        a.recycle();
    }

    /**
     * Returns the cached font once resolved. Otherwise it tries the resource with textStyle
     * applied, then runs the fallback, which leaves a loaded font alone and fills in a typeface
     * when loading gave null or threw.
     */
    public Typeface getFont(final Context context) {
        if (fontResolved) {
            return font;
        }

        // A restricted context skips the resource lookup and goes straight to the fallback.
        if (!context.isRestricted()) {
            try {
                font = d0.f_2.a(context, fontId, new TypedValue(), 0, null, false, false);
                if (font != null) {
                    font = Typeface.create(font, textStyle);
                }
            } catch (Resources.NotFoundException | UnsupportedOperationException e) {
                // The fallback typeface is created below
            } catch (Exception e) {
                Log.d(TAG, "Error loading font " + fontFamilyName, e);
            }
        }
        createFallbackTypeface();
        // Set even when loading failed, so later calls return the fallback without retrying.
        fontResolved = true;
        return font;
    }

    /**
     * Prepares font first, from the resource if hasFontResource finds it and otherwise from the
     * fallback. It then reports at once with flag true, or registers loadCallback and reports
     * later with flag false. The late path is taken only when fontId is non-zero, nothing was
     * found, and the font was not already resolved.
     */
    public void fetchFont(final Context context,
                          final androidx.activity.result.b_2 fontCallback) {
        if (hasFontResource(context)) {
            getFont(context);
        } else {
            createFallbackTypeface();
        }
        // With no font resource there is nothing to load, so the fallback already in font is
        // final.
        if (fontId == 0) {
            fontResolved = true;
        }
        if (fontResolved) {
            fontCallback.u(
                    font,
                    true
            );
            return;
        }
        try {
            d0.f_2.e_2 loadCallback = new d0.f_2.e_2() {
                @Override
                public void d(final Typeface typeface) {
                    TextAppearance textAppearance = TextAppearance.this;
                    // The delivered typeface gets textStyle applied, as in getFont.
                    textAppearance.font = Typeface.create(
                            typeface,
                            textAppearance.textStyle
                    );
                    fontResolved = true;
                    fontCallback.u(font, false);
                }

                @Override
                public void c(final int reason) {
                    // font keeps the fallback set earlier; only the flag changes before the reason
                    // is passed on.
                    fontResolved = true;
                    fontCallback.t(reason);
                }
            };
            if (context.isRestricted()) {
                // A restricted context fails the listener directly with reason -4 instead of
                // calling the loader.
                loadCallback.a(-4);
            } else {
                d0.f_2.a(context, fontId, new TypedValue(), 0, loadCallback, false, false);
            }
        } catch (Resources.NotFoundException e) {
            // A missing resource maps to reason 1 and any other exception to -3. Both mark the
            // font resolved, so later fetchFont calls report the cached font at once.
            fontResolved = true;
            fontCallback.t(1);
        } catch (Exception e) {
            Log.d(TAG, "Error loading font " + fontFamilyName, e);
            fontResolved = true;
            fontCallback.t(-3);
        }
    }

    /**
     * When the resource resolves at once, the paint gets that font and the callback is not called.
     * Otherwise the paint gets the fallback now and is restyled again through
     * PaintUpdatingCallback when fetchFont reports. That report can come before this method
     * returns, for example when fontId is 0.
     */
    public void updateDrawState(final Context context,
                                final TextPaint textPaint,
                                final androidx.activity.result.b_2 callback
    ) {
        if (hasFontResource(context)) {
            updatePaint(context, textPaint, getFont(context));
        } else {
            createFallbackTypeface();
            updatePaint(context, textPaint, font);
            fetchFont(context, new PaintUpdatingCallback(this, context, textPaint, callback));
        }
    }

    /**
     * font must not be null, since its style is read. Example: textStyle 3 (bold italic) with a
     * bold-only font (style 1) gives fakeStyle 3 & ~1 = 2, so there is no fake bold but the text
     * is skewed by -0.25.
     */
    public void updatePaint(Context context, TextPaint tp, Typeface font) {

        Typeface adjustedTypeface = WeightAdjustUtils.createWeightAdjustedTypeface(context.getResources().getConfiguration(), font);
        // Null means no adjustment applies (older platform, no adjustment set, or null font), and
        // the given font is kept.
        if (adjustedTypeface != null) {
            font = adjustedTypeface;
        }
        tp.setTypeface(font);
        // Styles the typeface lacks are simulated on the paint
        final int fakeStyle = textStyle & ~font.getStyle();
        tp.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
        tp.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0);
        tp.setTextSize(textSize);

        if (hasLetterSpacing) {
            tp.setLetterSpacing(letterSpacing);
        }
    }



    /**
     * Leaves a non-null font untouched. Otherwise it tries the named family with textStyle, then a
     * generic family chosen by fontFamilyIndex: 3 gives monospace, and 0 or any unlisted value
     * gives the default.
     */
    public void createFallbackTypeface() {

        if (font == null) {
            if (fontFamilyName != null) {
                font = Typeface.create(fontFamilyName, textStyle);
            }
        }

        if (font == null) {
            final Typeface fallback;
            switch (fontFamilyIndex) {
                case 1:
                    fallback = Typeface.SANS_SERIF;
                    break;
                case 2:
                    fallback = Typeface.SERIF;
                    break;
                case 3:
                    fallback = Typeface.MONOSPACE;
                    break;
                default:
                    fallback = Typeface.DEFAULT;
            }
            font = fallback;
            font = Typeface.create(font, textStyle);
        }
    }

    /**
     * Calls d0.f_2.a with no callback and the last flag true. A zero fontId or a restricted
     * context counts as having no resource, and only whether a typeface came back decides the
     * result.
     */
    public boolean hasFontResource(Context context) {
        Typeface typeface = null;
        if (this.fontId != 0) {
            if (!context.isRestricted()) {
                 typeface = d0.f_2.a(context, this.fontId, new TypedValue(), 0, null, false, true);
            }
        }
        return typeface != null;
    }

    /**
     * Typeface work comes first. Then colour and shadow are picked for the paint's current
     * drawableState, falling back to black text and a transparent shadow when no list is set.
     */
    public void applyTextAppearance(Context context,
                                    TextPaint textPaint,
                                    androidx.activity.result.b_2 callback) {

        updateDrawState(context, textPaint, callback);

        textPaint.setColor(
                textColor != null
                        ? textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor())
                        : Color.BLACK
        );

        final float shadowRadius = this.shadowRadius;
        final float shadowDx = this.shadowDx;
        final float shadowDy = this.shadowDy;
        final ColorStateList shadowColor = this.shadowColor;
        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy,
                shadowColor != null
                        ? shadowColor.getColorForState(textPaint.drawableState, shadowColor.getDefaultColor())
                        : Color.TRANSPARENT);
    }

}
