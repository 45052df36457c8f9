/*
 * Registers a receiver with RECEIVER_NOT_EXPORTED, so broadcasts sent by other apps are not
 * delivered to it.
 */
package app.ui;

import android.content.Context;
import android.content.IntentFilter;

import y4.e1_2;

public final class ReceiverRegistrar {
    public static void registerNotExported(Context context, e1_2 receiver, final IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
