/*
 * Wraps another listener. When handed a typeface, it first restyles the TextPaint through the
 * owning TextAppearance and then forwards the typeface and flag to the wrapped callback. Error
 * codes are forwarded untouched.
 */
package app.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class PaintUpdatingCallback extends androidx.activity.result.b_2 {
    public final Context context;
    public final androidx.activity.result.b_2 callback;
    public final TextPaint paint;
    public final TextAppearance owner;

    public PaintUpdatingCallback(TextAppearance owner, Context context, TextPaint paint, androidx.activity.result.b_2 callback) {
        this.owner = owner;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void u(Typeface typeface, boolean fontWasRequestedOffThread) {
        // The paint is updated before forwarding, so the wrapped callback runs with the paint
        // already restyled.
        owner.updatePaint(context, paint, typeface);
        callback.u(typeface, fontWasRequestedOffThread);
    }

    @Override
    public final void t(int error) {
        callback.t(error);
    }
}
