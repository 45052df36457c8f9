/*
 * Factory hook that builds an API client from a context, looper, settings, options and connection
 * listeners, and casts the options to OptionsStub.
 */
package app.ads.adapter;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory extends n5.a_2.a_3 {

    @Override
    public final n5.a_2.e_2 a(Context context, Looper looper, p5.b_2 settings, n5.a_2.c_2 apiOptions, n5.e_2.a_2 connectedListener, n5.e_2.b_2 connectionFailedListener) {
        OptionsStub optionsStub = (OptionsStub) apiOptions;
        throw null;
    }
}
