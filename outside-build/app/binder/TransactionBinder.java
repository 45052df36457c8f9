/*
 * A Binder that registers itself as the local interface for a descriptor and routes incoming
 * transactions. Codes above the user range are offered to Binder first, and user codes must carry
 * the interface token. Both kinds then reach handleTransaction, which subclasses override.
 */
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class TransactionBinder extends Binder implements IInterface {
    public TransactionBinder(String descriptor) {
        // attachInterface stores this object and the descriptor, which getInterfaceDescriptor
        // later returns for enforceInterface to check.
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range are offered to Binder first; user codes must carry this interface's token
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }

        if (handleTransaction(code, data, reply)) {
            return true;
        }

        return false;
    }

    /**
     * Default for codes no subclass handles; returning false makes onTransact report the code as
     * unhandled.
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }
}
