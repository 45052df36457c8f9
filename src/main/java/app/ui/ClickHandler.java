/*
 * One click listener shared by two screens, chosen by kind. Kind 2 drives the export flow on a
 * SettingsActivity, and any other kind starts a billing connection for an UnlimitedprojoActivity.
 * target must be the matching activity type, since each branch casts it without checking.
 */
package app.ui;

import app.billing.AppViewModel;
import app.billing.LaunchingSetupListener;
import app.export.RequestStoragePermissionListener;
import app.handlers.PdfDownloadCallback;
import app.handlers.PurchaseUpdateListener;
import app.handlers.SettingsUnlimitedCoroutineAlt;
import preferences.AppPreferences;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.google.android.material.snackbar.Snackbar;
import com.norvalin.expense.projectexpensetracker.SettingsActivity;
import com.norvalin.expense.projectexpensetracker.CallbackWrapper;
import com.norvalin.expense.projectexpensetracker.viewmodels.UnlimitedprojoActivity;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;


import com.android.billingclient.api.BillingClient;

import kotlin.coroutines.EmptyCoroutineContext;

public final class ClickHandler implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
            {
                SettingsActivity activity = (SettingsActivity) this.target;
                int state = SettingsActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "");
                SharedPreferences preferences = AppPreferences.preferences;
                Boolean subscribed;
                if (preferences != null) {
                    // If AppPreferences.preferences is null, subscribed stays null and
                    // checkNotNull below throws. The preferences must therefore be set up before
                    // any click.
                    subscribed = preferences.getBoolean("is_subscribed", false);
                } else {
                    subscribed = null;
                }
                Intrinsics.checkNotNull(subscribed);
                if (!subscribed) {
                    // Unsubscribed users get SettingsUnlimitedCoroutineAlt run with runBlocking,
                    // which blocks the click thread until the coroutine finishes.
                    SettingsUnlimitedCoroutineAlt coroutine = new SettingsUnlimitedCoroutineAlt(activity, null);
                    try {
                        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, coroutine);
                    } catch (InterruptedException e) {
                        // Re-setting the interrupt flag keeps the interruption visible to later
                        // code after runBlocking is cut short.
                        Thread.currentThread().interrupt();
                    }
                } else if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    AppViewModel viewModel = activity.appViewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appViewModel");
                        throw null;
                    }
                    LiveData csvData = viewModel.csvData;
                    PdfDownloadCallback callback = new PdfDownloadCallback(activity);
                    // The observer is tied to the activity's lifecycle. PdfDownloadCallback gets
                    // csvData values only while the activity is active, and the observer is
                    // removed when the activity is destroyed.
                    csvData.observe(activity, new CallbackWrapper(callback));
                } else {
                    TextView downloadAllCsv = activity.downloadAllCsvView;
                    if (downloadAllCsv == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("download_all_csv");
                        throw null;
                    }
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        // -2 is Snackbar.LENGTH_INDEFINITE, so the prompt stays until it is
                        // dismissed or its action is tapped.
                        Snackbar snackbar = Snackbar.make(downloadAllCsv, "Enable write permission to external storage", -2);
                        snackbar.setAction("enable", new RequestStoragePermissionListener(activity, 40));
                        snackbar.show();
                    } else {
                        // The same 40 is given to RequestStoragePermissionListener above, and the
                        // permission result arrives with this request code.
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 40);
                    }
                }
                return;
            }
            default:
            {
                UnlimitedprojoActivity activity = (UnlimitedprojoActivity) this.target;
                int state = UnlimitedprojoActivity.STATE_UNSET;
                PurchaseUpdateListener listener = new PurchaseUpdateListener();
                // PurchaseUpdateListener receives this client's purchase updates, and pending
                // purchases are allowed.
                BillingClient billingClient = BillingClient.newBuilder(activity).setListener(listener).enablePendingPurchases().build();
                // The client is stored on the activity before startConnection, so
                // LaunchingSetupListener's callback and later activity code reach the same
                // instance. Every click builds and connects a new client.
                activity.billingClient = billingClient;
                billingClient.startConnection(new LaunchingSetupListener(activity, billingClient));
                return;
            }
        }
    }
}
