// Stands in for the native-ad templates module (com.google.android.ads.nativetemplates, a source module,
// not served here): TemplateView, the frame a native ad is shown in, with the members the app calls.
// Own code written from the callers: it takes the style's background and holds the ad it is given.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ads.style.TemplateStyle;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    private NativeAd nativeAd;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(TemplateStyle styles) {
        if (styles.background != null) {
            setBackground(styles.background);
        }
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Only held; the real template fills its headline, body and icon views from the ad.
        this.nativeAd = nativeAd;
    }
}
