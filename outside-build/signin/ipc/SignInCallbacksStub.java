/*
 * Receives Binder transactions for the sign-in callbacks interface and dispatches them by
 * transaction code. Each handled code reads its Parcelable arguments in order through c_2.a, ends
 * with c_2.b, and then writes an empty no-exception reply. Of the handled codes, only 8 uses what
 * it reads: it builds a d1.g_2 task from this object and the response, and posts it through the
 * object's i field. Unknown codes return false, so Binder treats them as unhandled.
 */
package signin.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import signin.ipc.c_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

import o5.h0_2;

public class SignInCallbacksStub extends Binder implements IInterface {

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range go to the default Binder handling first.
        if (code > 16777215) {
            // If the base class does not handle such a code, execution reaches the switch, matches
            // no case, and returns false.
            if (super.onTransact(code, parcel, reply, flags)) {
                return true;
            }
        } else {
            // User-range transactions must carry this stub's interface token; enforceInterface
            // throws SecurityException on a mismatch.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // This object must also be an h6.d_2, and an h0_2 for code 8; otherwise these casts throw
        // ClassCastException.
        h6.d_2 callbacks = (h6.d_2) this;
        switch (code) {
            case 3:
                // Arguments must be read in the order the caller wrote them; swapping these two
                // reads would misparse the parcel.
                ConnectionResult connectionResult = (ConnectionResult) c_2.a(parcel, ConnectionResult.CREATOR);
                zaa accountResult = (zaa) c_2.a(parcel, zaa.CREATOR);
                c_2.b(parcel);
                break;
            // Codes 4 and 6 carry the same single Status payload and are handled identically.
            case 4:
            case 6:
                Status status = (Status) c_2.a(parcel, Status.CREATOR);
                c_2.b(parcel);
                break;
            case 7:
                Status status2 = (Status) c_2.a(parcel, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) c_2.a(parcel, GoogleSignInAccount.CREATOR);
                c_2.b(parcel);
                break;
            case 8:
                zak response = (zak) c_2.a(parcel, zak.CREATOR);
                c_2.b(parcel);
                h0_2 client = (h0_2) callbacks;
                d1.g_2 task = new d1.g_2(client, response, 3);
                // The response is handled later on i's queue, not inside the Binder call.
                client.i.post(task);
                break;
            case 9:
                zag consentResult = (zag) c_2.a(parcel, zag.CREATOR);
                c_2.b(parcel);
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }

    public SignInCallbacksStub() {
        // Registering the descriptor makes queryLocalInterface return this object, and it is the
        // token that onTransact enforces.
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

}
