/*
 * A Handler subclass whose two constructors pass a looper, and optionally a callback, straight
 * through to Handler.
 */
package app.binder;

import android.os.Handler;
import android.os.Looper;

import p5.o0_2;

public class MainHandler extends Handler {
    public MainHandler(Looper looper) {
        super(looper);
        Looper.getMainLooper();
    }

    public MainHandler(Looper looper, o0_2 callback) {
        super(looper, callback);
        Looper.getMainLooper();
    }
}
