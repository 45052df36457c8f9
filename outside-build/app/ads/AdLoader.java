/*
 * Starts loading an ad for an ad unit and passes the result to the given callback, either by
 * handing the whole load to an executor or by calling a remote loader inline; subclasses expose
 * their load callback and show the loaded ad in an Activity.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import p4.e_2;
import p4.p_2;

import p5.g_2;

import q4.f_2;

import w4.j2;
import w4.p3_2;
import w4.r_2;

import app.ads.render.b00;
import app.ads.render.gx;
import app.ads.render.jq0;
import app.ads.render.pi;
import app.ads.render.px;
import app.ads.render.rx;
import app.ads.render.uz;
import app.ads.render.zj;

public abstract class AdLoader {
    public static void load(final Context context, final String adUnitId, final e_2 adRequest, final jq0 loadCallback) {

        // A null context or ad unit id fails fast with a NullPointerException before any other
        // work is done.
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        if (adUnitId == null) {
            throw new NullPointerException("AdUnitId cannot be null.");
        }
        g_2.b("#008 Must be called on the main UI thread.");
        pi.a(context);
        // The load goes to the uz.b executor as an f_2 task, and this call returns at once, only
        // when both flags read true; otherwise it runs inline below.
        if (((Boolean) zj.k.d()).booleanValue()) {
            if (((Boolean) r_2.d.c.a(pi.R8)).booleanValue()) {
                uz.b.execute(new f_2(context, adUnitId, adRequest, loadCallback, 2));
                return;
            }
        }
        b00.b("Loading on UI thread");
        px adSource = new px(context, adUnitId);
        j2 requestParcel = adRequest.a;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            gx remoteLoader = adSource.a;
            // When adSource.a is null, no request is sent and the callback is not passed on.
            if (remoteLoader != null) {
                remoteLoader.r1(p3_2.a(adSource.b, requestParcel), new rx(loadCallback, adSource));
            }
        } catch (RemoteException e) {
            b00.i("#007 Could not call remote method.", e);
        }
    }

    public abstract p_2 getLoadCallback();

    public abstract void showAd(Activity activity);
}
