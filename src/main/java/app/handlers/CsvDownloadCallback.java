/*
 * Handles a value observed from the SettingsActivity view model's csvData by exporting the
 * received list of projects and expenses to a sheet through ExportUtils. The export uses the
 * activity's CSV download view and progress bar, and both lateinit views must be set before the
 * value arrives. Any exception, including a null list, shows a long toast, logs the message and
 * hides the progress bar.
 */
package app.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.export.ExportUtils;
import com.norvalin.expense.projectexpensetracker.CallbackWrapper;
import com.norvalin.expense.projectexpensetracker.SettingsActivity;

import java.util.List;

public final class CsvDownloadCallback extends Lambda implements Function1 {
    public final SettingsActivity $this_clickEvents;


    public CsvDownloadCallback(SettingsActivity settingsActivity) {
        super(1);
        this.$this_clickEvents = settingsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // One export a tap: later changes to the list don't repeat it.
        this.$this_clickEvents.appViewModel.csvData.removeObserver(new CallbackWrapper(this));
        // The unchecked cast accepts any List; a null value passes here and fails at the check
        // below.
        List list = (List) obj;
        try {
            Intrinsics.checkNotNullExpressionValue(list, "projectAndExpenses");
            SettingsActivity settingsActivity = this.$this_clickEvents;
            TextView downloadView = settingsActivity.downloadAllCsvView;
            if (downloadView == null) {
                // This call always throws, so the throw null is never reached and only ends the
                // branch for the compiler.
                Intrinsics.throwUninitializedPropertyAccessException("download_all_csv");
                throw null;
            }
            ProgressBar progressBar = settingsActivity.progressBar;
            if (progressBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progress_bar");
                throw null;
            }
            ExportUtils.exportToSheet(settingsActivity, downloadView, progressBar, list);
        } catch (Exception e) {
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.$this_clickEvents, "An error occurred. Try again", 1).show();
            Log.d("sasa", String.valueOf(e.getMessage()));
            View progressView = this.$this_clickEvents.progressBar;
            if (progressView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progress_bar");
                throw null;
            }
            // 8 is View.GONE, so the bar stops showing after a failure.
            progressView.setVisibility(8);
        }
        // Function1 must return a value, and Unit stands for no result.
        return Unit.INSTANCE;
    }
}
