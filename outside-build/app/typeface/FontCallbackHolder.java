/*
 * A font-load listener that hands a typeface to the y6.c_2 reached through mResultHolder. The
 * typeface passed to u goes to the helper, and when t is called the originally requested typeface
 * goes instead. If the helper's j returns true, h(false) is called.
 */
package app.typeface;

import android.graphics.Typeface;

public final class FontCallbackHolder extends androidx.activity.result.b_2 {
    public final TypefaceApplier mResultHolder;
    public final Typeface mTypeFaceRequestWeak;
    public boolean mHadTimeout;

    public FontCallbackHolder(y6.b_2 resultHolder, Typeface typeFaceRequest) {
        mResultHolder = resultHolder;
        mTypeFaceRequestWeak = typeFaceRequest;
    }

    @Override
    public final void u(Typeface typeface, boolean fromMemoryCache) {
        // Once mHadTimeout is true, neither callback reaches the helper.
        if (!mHadTimeout) {
            y6.c_2 helper = ((y6.b_2) mResultHolder).a;
            if (helper.j(typeface)) {
                helper.h(false);
            }
        }
    }

    @Override
    public final void t(int reason) {
        if (!mHadTimeout) {
            // On failure the originally requested typeface is applied
            y6.c_2 helper = ((y6.b_2) mResultHolder).a;
            if (helper.j(mTypeFaceRequestWeak)) {
                helper.h(false);
            }
        }
    }

    public interface TypefaceApplier {}
}
