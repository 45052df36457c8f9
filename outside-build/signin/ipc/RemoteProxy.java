/*
 * Wraps a Binder and its interface descriptor so the pair can be passed wherever an IInterface is
 * expected. asBinder returns the stored binder.
 */
package signin.ipc;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteProxy implements IInterface {

    public final IBinder binder;

    public final String descriptor;

    public RemoteProxy(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
