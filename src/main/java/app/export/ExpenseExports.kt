/*
 * Starts the expenses screen's download: a user whose stored subscription flag is false gets a
 * billing connection that queries one in-app SKU and shows the buy dialogue, while a subscriber
 * goes through the storage-permission check that ends in ExpensesActivity's permission-result
 * handler with request code 0. The billing work runs in listener callbacks after export has
 * returned, and the client it builds is kept in billingClient for the purchase flow.
 */
package app.export

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.handlers.PurchaseUpdateListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams
import com.norvalin.expense.projectexpensetracker.ui.expenses.ExpensesActivity
import preferences.AppPreferences

class ExpenseExports {
    companion object Exporter {
        /** The client whose SKU the buy dialogue offers; PurchaseClickListener launches the flow on it. */
        @JvmField
        var billingClient: BillingClient? = null

        // The expenses screen's download: a non-subscriber is offered the purchase in the buy
        // dialogue; a subscriber gets the CSV export, which ExpensesActivity runs as the result of
        // request code 0 once the storage permission is granted.
        suspend fun export(activity: ExpensesActivity): Any {
            // An absent key reads as false, so a user never marked as subscribed is treated as
            // unsubscribed.
            val isSubscribed = AppPreferences.preferences?.getBoolean("is_subscribed", false)
            val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            if (!isSubscribed!!) {
                // Each unsubscribed call builds a new client with pending purchases enabled and
                // replaces the stored one.
                val client = BillingClient.newBuilder(activity).setListener(PurchaseUpdateListener())
                    .enablePendingPurchases().build()
                billingClient = client
                client.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        // Any non-zero (non-OK) setup code ends here without showing anything.
                        if (billingResult.responseCode != 0) return
                        val params = SkuDetailsParams.newBuilder()
                            .setSkusList(listOf("lifetime_600_subscription")).setType("inapp").build()
                        client.querySkuDetailsAsync(params) { result, skuDetailsList ->
                            if (result.responseCode == 0 && !skuDetailsList.isNullOrEmpty()) {
                                ExpenseReportUtils.showBuyDialog(activity, skuDetailsList)
                            }
                        }
                    }

                    // A dropped connection is ignored; the next export call connects again with a
                    // new client.
                    override fun onBillingServiceDisconnected() {}
                })
            } else if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                activity.onRequestPermissionsResult(0, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_GRANTED))
            } else {
                ActivityCompat.requestPermissions(activity, arrayOf(permission), 0)
            }
            return Unit
        }
    }
}
