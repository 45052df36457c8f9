/*
 * Client-side proxy that turns each call into a Parcel from b5_2.s(), writes the arguments in a
 * fixed order and hands the parcel to D with a per-method number. It then reads either an int or a
 * Bundle from the reply. The write order is the layout the receiving side reads, so reordering
 * fields or changing a number breaks the exchange. Each reply is recycled once its value has been
 * read.
 */
package app.protocol;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.protocol.a5_2;
import app.protocol.b5_2;
import app.protocol.d5_2;

public final class RemoteServiceProxy extends b5_2 implements a5_2 {
    public RemoteServiceProxy(IBinder remote) {
        super(remote);
    }

    @Override
    public final int G2(String packageName, int code, String extra) throws RemoteException {
        // The int code is written first, ahead of packageName, even though it is the second
        // parameter.
        Parcel data = b5_2.s();
        data.writeInt(code);
        data.writeString(packageName);
        data.writeString(extra);
        Parcel reply = D(data, 1);
        int value = reply.readInt();
        reply.recycle();
        return value;
    }

    @Override
    public final Bundle T3(String packageName, String action, String extra) throws RemoteException {
        Parcel data = b5_2.s();
        // T3 writes the constant 3 before its strings, appends a trailing null string and passes 3
        // to D. n2 below differs only by dropping the null string and passing 4.
        data.writeInt(3);
        data.writeString(packageName);
        data.writeString(action);
        data.writeString(extra);
        data.writeString(null);
        Parcel reply = D(data, 3);
        Bundle result = (Bundle) d5_2.a(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle n2(String packageName, String action, String extra) throws RemoteException {
        Parcel data = b5_2.s();
        data.writeInt(3);
        data.writeString(packageName);
        data.writeString(action);
        data.writeString(extra);
        Parcel reply = D(data, 4);
        Bundle result = (Bundle) d5_2.a(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle K0(String pkg, String action, Bundle params) throws RemoteException {
        Parcel data = b5_2.s();
        data.writeInt(9);
        data.writeString(pkg);
        data.writeString(action);
        int ignored = d5_2.a;
        // Each Bundle argument is framed as the int 1 followed by the Bundle's contents. params
        // must be non-null because writeToParcel is called on it directly.
        data.writeInt(1);
        params.writeToParcel(data, 0);
        Parcel reply = D(data, 902);
        Bundle result = (Bundle) d5_2.a(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final int Q3(int flags, String key, String action, Bundle payload) throws RemoteException {
        Parcel data = b5_2.s();
        data.writeInt(flags);
        data.writeString(key);
        data.writeString(action);
        int ignored = d5_2.a;
        data.writeInt(1);
        payload.writeToParcel(data, 0);
        Parcel reply = D(data, 10);
        int value = reply.readInt();
        reply.recycle();
        return value;
    }

    @Override
    public final Bundle a4(int flags, String key, String action, String extra, Bundle extras) throws RemoteException {
        Parcel data = b5_2.s();
        data.writeInt(flags);
        data.writeString(key);
        data.writeString(action);
        data.writeString(extra);
        int ignored = d5_2.a;
        data.writeInt(1);
        extras.writeToParcel(data, 0);
        Parcel reply = D(data, 11);
        Bundle result = (Bundle) d5_2.a(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle A0(int flags, String key, String action, String extra, Bundle extras) throws RemoteException {
        Parcel data = b5_2.s();
        data.writeInt(flags);
        data.writeString(key);
        data.writeString(action);
        data.writeString(extra);
        // A0 matches a4 except for this extra null string and the number 8 instead of 11.
        data.writeString(null);
        int ignored = d5_2.a;
        data.writeInt(1);
        extras.writeToParcel(data, 0);
        Parcel reply = D(data, 8);
        Bundle result = (Bundle) d5_2.a(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle G0(int flags, String key, String action, Bundle firstExtra, Bundle secondExtra) throws RemoteException {
        Parcel data = b5_2.s();
        data.writeInt(flags);
        data.writeString(key);
        data.writeString(action);
        int ignored = d5_2.a;
        data.writeInt(1);
        firstExtra.writeToParcel(data, 0);
        // Each of the two Bundles gets its own leading 1, so the reader sees int, Bundle, int,
        // Bundle after the strings.
        data.writeInt(1);
        secondExtra.writeToParcel(data, 0);
        Parcel reply = D(data, 901);
        Bundle result = (Bundle) d5_2.a(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }
}
