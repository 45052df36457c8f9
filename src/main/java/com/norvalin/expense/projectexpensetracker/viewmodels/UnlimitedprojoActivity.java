/*
 * Purchase screen that connects to Google Play Billing and lists purchasable products. onCreate
 * binds the views and makes sure AppPreferences.preferences exists. It then builds a BillingClient
 * whose purchase updates go to PurchaseUpdateListener, starts the connection with
 * BillingSetupListener, and wires the floating button through ClickHandler. Each onResume asks
 * Play for the user's existing in-app purchases. acknowledgePurchase sends the token of an
 * unacknowledged purchase so Play records it as acknowledged. billingClient is set in onCreate,
 * which runs before onResume, so onResume can use it.
 */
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
import androidx.recyclerview.widget.RecyclerView.Adapter;
import app.billing.ProductAdapterHost;
import app.billing.PurchaseUpdateListener;
import listeners.AcknowledgeListener;
import preferences.AppPreferences;
import purchases.PurchasesQueryListener;
import app.ui.ClickHandler;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.norvalin.expense.projectexpensetracker.R;

import com.android.billingclient.api.AcknowledgePurchaseParams;

import com.android.billingclient.api.BillingClient;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.QueryPurchasesParams;

import org.json.JSONObject;

import java.util.ArrayList;

public class UnlimitedprojoActivity extends AppCompatActivity implements ProductAdapterHost {
    public ArrayList productList;
    public BillingClient billingClient;
    // UI
    public RecyclerView productRecycler;
    public ExtendedFloatingActionButton fab;
    public ProgressBar loadingProgress;

    public Adapter paymentListener;
    public UnlimitedprojoActivity self;
    public Handler handler;
    public static final int STATE_UNSET = 0;
    /**
     * Purchases already acknowledged are skipped; otherwise the purchase token is sent, and the
     * result reaches AcknowledgeListener, which holds this activity.
     */
    public final void acknowledgePurchase(final Purchase purchase) {
        if (!purchase.isAcknowledged()) {
            final BillingClient billingClient = this.billingClient;
            final AcknowledgeListener acknowledgeListener = new AcknowledgeListener(this);
            AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
            String str = purchase.getPurchaseToken();
            final AcknowledgePurchaseParams params = builder.setPurchaseToken(str).build();
            billingClient.acknowledgePurchase(params, acknowledgeListener);
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlimitedprojo);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the Toolbar was just installed as the
        // action bar.
        getSupportActionBar().setTitle("Purchase offer");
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
            // Creates a private preferences file named after the package. AppOpenManager and
            // ExpenseCategoryActivity read this shared field and throw if it is still null, so
            // setting it here lets them run after this screen.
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

        // The billing library requires pending purchases to be enabled before build succeeds;
        // purchase updates are delivered to PurchaseUpdateListener.
        billingClient = BillingClient.newBuilder(this).setListener(purchaseUpdateListener).enablePendingPurchases().build();

        // Connect the billing client
        billingClient.startConnection(new BillingSetupListener(this));

        // The button's click behavior lives in ClickHandler, constructed with 3 and this activity.
        fab.setOnClickListener(new ClickHandler(3, this));
    }


    @Override
    public final void onResume() {
        super.onResume();

        QueryPurchasesParams.Builder queryBuilder = QueryPurchasesParams.newBuilder();
        // "inapp" limits the query to one-time products, not subscriptions.
        queryBuilder.setProductType("inapp");
        // Runs on every resume, so the owned purchases are queried again each time the screen
        // returns to the foreground; results go to PurchasesQueryListener.
        billingClient.queryPurchasesAsync(queryBuilder.build(), new PurchasesQueryListener(self));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The toolbar's up arrow reports android.R.id.home and is handled like the back
            // button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
