/*
 * Handles the Settings CSV button by checking, in order, the subscription flag, the storage
 * permission and whether Android wants a rationale shown. Only kind 1 acts, and target must then
 * be a SettingsActivity. With the permission granted, the listener only attaches a wrapped
 * CsvDownloadCallback as a csvData observer.
 */
package app.textinput;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.export.RequestStoragePermissionListener;
import app.handlers.CsvDownloadCallback;
import app.handlers.SettingsUnlimitedCoroutine;

import com.google.android.material.snackbar.Snackbar;
import com.norvalin.expense.projectexpensetracker.CallbackWrapper;
import com.norvalin.expense.projectexpensetracker.SettingsActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import preferences.AppPreferences;

/**
 * Kind 1 is Settings' "download all projects as CSV", the twin of app.ui.ClickHandler kind 2: a
 * non-subscriber goes to the purchase screen; with the storage permission every project's rows are
 * exported once loaded; otherwise the permission is asked for with request code 20, which
 * SettingsActivity.onRequestPermissionsResult answers. No app code builds another kind.
 */
public final class CsvClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public CsvClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 1) {
            return;
        }
        SettingsActivity activity = (SettingsActivity) target;
        SharedPreferences preferences = AppPreferences.preferences;
        // A null preferences object is handled like is_subscribed false, so the purchase path
        // runs.
        if (preferences == null || !preferences.getBoolean("is_subscribed", false)) {
            try {
                // runBlocking holds the click thread until SettingsUnlimitedCoroutine finishes; an
                // interrupt is turned back into the thread's interrupt flag rather than thrown.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SettingsUnlimitedCoroutine(activity, null));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } else if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            // The observer is bound to the activity's lifecycle; LiveData delivers rows that are
            // already loaded right away, and otherwise delivers them once the query emits.
            activity.appViewModel.csvData.observe(activity, new CallbackWrapper(new CsvDownloadCallback(activity)));
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed or its action is used;
            // the action passes the activity and code 20 to RequestStoragePermissionListener.
            Snackbar snackbar = Snackbar.make(activity.downloadAllCsvView, "Enable write permission to external storage", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("enable", new RequestStoragePermissionListener(activity, 20));
            snackbar.show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 20);
        }
    }
}
