/*
 * Android Handler bound to a caller-supplied Looper, with an optional Callback. Both constructors
 * pass their arguments straight to Handler.
 */
package signin.ipc;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends Handler {

    public MainThreadHandler(Looper looper) {
        super(looper);
        Looper.getMainLooper();
    }

    public MainThreadHandler(Looper looper, Callback callback) {
        super(looper, callback);
        Looper.getMainLooper();
    }
}
