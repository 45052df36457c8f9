/*
 * Radio button that can tint itself from theme colors. The constructor reads two styled
 * attributes: index 0, when present, is passed to b_2.a_2.c, and index 1 turns theme coloring on.
 * When theme coloring is on and b_2.a_2.a reports nothing set by the time the view attaches, a
 * four-state ColorStateList is built from the theme's activated, on-surface and surface colors.
 * That list is cached in materialTintList and applied.
 */
package ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.activity.o;
import androidx.appcompat.widget.f0_2;

import com.mopub.mobileads.R;

import d.f_2;

import q0.b_2;

import y6.m_2;

public final class MaterialRadioButton extends f0_2 {

    /**
     * Rows pair by index with the colors array in getMaterialThemeColorsTintList: enabled and
     * checked, enabled and unchecked, disabled and checked, disabled and unchecked. A negated
     * attribute means that state must be absent.
     */
    public static final int[][] CHECKED_STATE_LIST = {
            new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    /**
     * Built lazily on first use and reused afterwards; it is not rebuilt if the theme changes
     * later.
     */
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        // super receives the result of k7.a_2.a, and the attributes below are read against
        // getContext() rather than the original context.
        super(k7.a_2.a(context, attributeSet, R.attr.radioButtonStyle, com.norvalin.expense.projectexpensetracker.R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet);
        Context themedContext = getContext();
        TypedArray TypedArray = m_2.d(themedContext, attributeSet, f_2.m0, R.attr.radioButtonStyle, com.norvalin.expense.projectexpensetracker.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (TypedArray.hasValue(0)) {
            b_2.a_2.c(this, b7.c_2.a(themedContext, TypedArray, 0));
        }
        this.useMaterialThemeColors = TypedArray.getBoolean(1, false);
        // The TypedArray is returned to the pool here and must not be read afterwards.
        TypedArray.recycle();
    }

    @Override // androidx.appcompat.widget.f0_2
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors are applied at attach time only if b_2.a_2.a(this) returns null, so an
        // existing value is left in place.
        if (this.useMaterialThemeColors && b_2.a_2.a(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialTintList == null) {
            int activatedColor = o.l(this, R.attr.colorControlActivated);
            int onSurfaceColor = o.l(this, com.norvalin.expense.projectexpensetracker.R.attr.colorOnSurface);
            int alphaComponent = o.l(this, com.norvalin.expense.projectexpensetracker.R.attr.colorSurface);
            int[][] states = CHECKED_STATE_LIST;
            int[] colors = new int[states.length];
            // Each color comes from o.n with the surface color, a theme color and a factor: 1.0
            // for enabled and checked, 0.54 for enabled and unchecked, 0.38 for both disabled
            // rows.
            colors[0] = o.n(alphaComponent, activatedColor, 1.0f);
            colors[1] = o.n(alphaComponent, onSurfaceColor, 0.54f);
            colors[2] = o.n(alphaComponent, onSurfaceColor, 0.38f);
            colors[3] = o.n(alphaComponent, onSurfaceColor, 0.38f);
            this.materialTintList = new ColorStateList(states, colors);
        }
        return this.materialTintList;
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        // Turning theme coloring off passes null rather than restoring any earlier value.
        b_2.a_2.c(this, z ? getMaterialThemeColorsTintList() : null);
    }

}
