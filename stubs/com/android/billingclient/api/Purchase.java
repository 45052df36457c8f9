// Stands in for Play Billing (com.android.billingclient:billing, not served here): Purchase, one
// purchase read from its JSON. Own code written from the callers.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        // The signature is dropped, where the real Purchase keeps it for getSignature.
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    /** A purchase whose JSON has no "acknowledged" field counts as acknowledged. */
    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", true);
    }

    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    void acknowledge() {
        try {
            json.put("acknowledged", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
