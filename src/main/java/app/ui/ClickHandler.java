package app.ui;

import app.billing.AppViewModel;
import app.billing.LaunchingSetupListener;
import app.export.RequestStoragePermissionListener;
import app.handlers.PdfDownloadCallback;
import app.handlers.PurchaseUpdateListener;
import app.handlers.SettingsUnlimitedCoroutineAlt;
import preferences.AppPreferences;

import android.content.SharedPreferences;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.google.android.material.snackbar.Snackbar;
import com.norvalin.expense.projectexpensetracker.SettingsActivity;
import com.norvalin.expense.projectexpensetracker.SettingsActivity.CallbackWrapper;
import com.norvalin.expense.projectexpensetracker.viewmodels.UnlimitedprojoActivity;

import d.c_2;

import kotlin.jvm.internal.Intrinsics;

import app.textinput.f_2;

import app.core.e_2;

import y9.g_2;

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
            case 1:
            {
                f_2 delegate = (f_2) this.target;
                EditText editText = delegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.q();
                }
                return;
            }
            case 2:
            {
                SettingsActivity activity = (SettingsActivity) this.target;
                int state = SettingsActivity.STATE_UNSET;
                Intrinsics.checkNotNullParameter(activity, "");
                SharedPreferences preferences = AppPreferences.preferences;
                Boolean subscribed;
                if (preferences != null) {
                    subscribed = preferences.getBoolean("is_subscribed", false);
                } else {
                    subscribed = null;
                }
                Intrinsics.checkNotNull(subscribed);
                if (!subscribed) {
                    SettingsUnlimitedCoroutineAlt coroutine = new SettingsUnlimitedCoroutineAlt(activity, null);
                    c_2.e(g_2.h, coroutine);
                } else if (c0.a_2.a(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    AppViewModel viewModel = activity.appViewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appViewModel");
                        throw null;
                    }
                    LiveData csvData = viewModel.csvData;
                    PdfDownloadCallback callback = new PdfDownloadCallback(activity);
                    csvData.observe(activity, new CallbackWrapper(callback));
                } else {
                    TextView downloadAllCsv = activity.downloadAllCsv;
                    if (downloadAllCsv == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("download_all_csv");
                        throw null;
                    }
                    if (b0.b_2.f(activity)) {
                        Snackbar snackbar = Snackbar.make(downloadAllCsv, "Enable write permission to external storage", -2);
                        snackbar.setAction("enable", new RequestStoragePermissionListener(activity, 40));
                        snackbar.show();
                    } else {
                        b0.b_2.e(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 40);
                    }
                }
                return;
            }
            default:
            {
                UnlimitedprojoActivity activity = (UnlimitedprojoActivity) this.target;
                int state = UnlimitedprojoActivity.STATE_UNSET;
                PurchaseUpdateListener listener = new PurchaseUpdateListener();
                e_2 billingClient = new e_2(activity, listener);
                activity.billingClient = billingClient;
                billingClient.C(new LaunchingSetupListener(activity, billingClient));
                return;
            }
        }
    }
}
