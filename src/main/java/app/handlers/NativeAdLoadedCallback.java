/*
 * Shows a freshly loaded native ad in the activity's template view, using the captured background
 * color. The background is wrapped in a TemplateStyle, the styles are applied to the view before
 * the ad, and the view is then made visible.
 */
package app.handlers;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.ColorDrawable;

import ads.style.TemplateStyle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.norvalin.expense.projectexpensetracker.MainActivity;
import com.norvalin.expense.projectexpensetracker.R;

public final class NativeAdLoadedCallback implements NativeAd.OnNativeAdLoadedListener {

    public final ColorDrawable background;
    public final MainActivity activity;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {

        ColorDrawable colorDrawable = background;
        AppCompatActivity this$0 = activity;
        // Both captured values are null-checked, and a null throws NullPointerException before any
        // view is touched.
        Intrinsics.checkNotNullParameter(colorDrawable, "$cd");

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TemplateStyle styles = new TemplateStyle();
        styles.background = colorDrawable;
        // findViewById returns null if the current layout lacks R.id.my_template, and the next
        // call would then throw NullPointerException.
        TemplateView templateView = (TemplateView) this$0.findViewById(R.id.my_template);
        templateView.setStyles(styles);
        templateView.setNativeAd(nativeAd);
        // 0 is View.VISIBLE.
        templateView.setVisibility(0);
    }

    public NativeAdLoadedCallback(ColorDrawable colorDrawable, MainActivity this$0) {
        super();
        background = colorDrawable;
        activity = this$0;
    }
}
