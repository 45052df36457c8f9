package com.norvalin.expense.projectexpensetracker.viewmodels;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingSetupListener;
import app.billing.ProductAdapter;
import billing.ProductListener;
import app.billing.PurchaseUpdateListener;
import listeners.AcknowledgeListener;
import preferences.AppPreferences;
import purchases.PurchasesQueryListener;
import app.ui.ClickHandler;

import b1.r_2;

import com.android.billingclient.api.Purchase;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.norvalin.expense.projectexpensetracker.R;

import app.protocol.u_2;

import e.h_2;

import kotlin.jvm.internal.Intrinsics;

import app.core.a0_2;
import app.core.a_2;
import app.core.b0_2;
import app.core.e_2;
import app.core.i_2;
import app.core.m0_2;
import app.core.y;
import app.core.z_2;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Purchase screen. It connects a billing client, lists products, re-queries in-app purchases on
 * each resume and acknowledges purchases that still need it.
 */
public class UnlimitedprojoActivity extends h_2 implements ProductListener {
    public ArrayList productList;
    public e_2 billingClient;
    // UI
    public RecyclerView productRecycler;
    public ExtendedFloatingActionButton fab;
    public ProgressBar loadingProgress;

    public ProductAdapter paymentListener;
    public UnlimitedprojoActivity self;
    public Handler handler;
    public static final int STATE_UNSET = 0;
    public final void acknowledgePurchase(final Purchase purchase) {
        // A purchase with no "acknowledged" field counts as acknowledged and is skipped.
        if (!purchase.c.optBoolean("acknowledged", true)) {
            final e_2 billingClient = this.billingClient;
            final AcknowledgeListener acknowledgeListener = new AcknowledgeListener(this);
            a_2.a_3 builder = new a_2.a_3();
            JSONObject originalJson = purchase.c;
            // The token is read from "token", falling back to "purchaseToken".
            String str = originalJson.optString("token", originalJson.optString("purchaseToken"));
            if (str == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            a_2 acknowledgePurchaseParams = new a_2();
            acknowledgePurchaseParams.a = str;
            final a_2 params = acknowledgePurchaseParams;
            z_2 logger;
            i_2 bs;
            int n;
            // Each of the three early checks picks a result and a code (2, 26 or 27). Both are
            // logged and passed to the listener after the chain.
            if (!billingClient.B()) {
                logger = billingClient.n;
                bs = a0_2.j;
                n = 2;
            } else if (TextUtils.isEmpty(params.a)) {
                u_2.e("BillingClient", "Please provide a valid purchase token.");
                logger = billingClient.n;
                bs = a0_2.g;
                n = 26;
            } else if (!billingClient.t) {
                logger = billingClient.n;
                bs = a0_2.b;
                n = 27;
            } else {
                // When H returns null, the result of F is logged with code 25 and reported to the
                // listener at once. A non-null return ends the method with nothing more done here.
                if (billingClient.H(new m0_2(billingClient, params, acknowledgeListener), 30000L, new r_2(billingClient, 1, acknowledgeListener), billingClient.D()) == null) {
                    i_2 result = billingClient.F();
                    ((b0_2) billingClient.n).a(y.b(25, 3, result));
                    acknowledgeListener.a(result);
                    return;
                }
                return;
            }
            ((b0_2) logger).a(y.b(n, 3, bs));
            acknowledgeListener.a(bs);
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlimitedprojo);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        G(toolbar);
        F().n("Purchase offer");
        // Init context and handler
        self = this;
        handler = new Handler();

        // Bind UI
        productList = new ArrayList<>();
        productRecycler = (RecyclerView) findViewById(R.id.recyclerview);
        fab = (ExtendedFloatingActionButton) findViewById(R.id.fab);
        loadingProgress = (ProgressBar) findViewById(R.id.loadProducts);


        // Register AppPreferences instance (so we can manage locally saved data)
        if (AppPreferences.preferences == null) {
            // Preferences are created here only if nothing has set them yet, named after the
            // package and in private mode.
            AppPreferences.preferences = getSharedPreferences(getPackageName(), self.MODE_PRIVATE);
        }

        // Read the stored currency
        SharedPreferences sharedPrefs = AppPreferences.preferences;
        String currency = "USD";

        if (sharedPrefs != null) {
            currency = sharedPrefs.getString("currency", "USD");
        }

        // Read the stored subscription state
        sharedPrefs = AppPreferences.preferences;
        Boolean storedSubscription = null;
        if (sharedPrefs != null) {
            storedSubscription = sharedPrefs.getBoolean("is_subscribed", false);
        }
        Intrinsics.checkNotNull(storedSubscription);
        storedSubscription.booleanValue();

        // Build the Billing instance
        PurchaseUpdateListener purchaseUpdateListener = new PurchaseUpdateListener(this);

        // The client is built with its purchase update listener before the connection starts.
        billingClient = new e_2(this, purchaseUpdateListener);

        // Connect the billing client
        billingClient.C(new BillingSetupListener(this));

        fab.setOnClickListener(new ClickHandler(3, this));
    }


    @Override
    public final void onResume() {
        super.onResume();

        m3.n_2.a_2 queryBuilder = new m3.n_2.a_2();
        queryBuilder.a = "inapp";
        // Querying "inapp" purchases on every resume means purchases made while the screen was
        // away are picked up when it returns.
        billingClient.y(new m3.n_2(queryBuilder), new PurchasesQueryListener(self));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The toolbar's up button behaves like back.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
