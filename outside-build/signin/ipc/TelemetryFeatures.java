/*
 * Builds the CLIENT_TELEMETRY Feature once at class load, and exposes it both alone and as the
 * only element of the FEATURES array.
 */
package signin.ipc;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {

    public static final Feature CLIENT_TELEMETRY_FEATURE;

    static {
        Feature feature = new Feature("CLIENT_TELEMETRY");
        CLIENT_TELEMETRY_FEATURE = feature;
        FEATURES = new Feature[]{feature};
    }

    public static final Feature[] FEATURES;

}
