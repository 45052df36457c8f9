/*
 * Handles a value observed from the SettingsActivity view model's csvData, the same list that the
 * sheet export reads, by exporting it to a PDF through ExportUtils. The export uses the activity's
 * PDF download view and progress bar, which must be initialized first. On any exception it logs
 * the message, hides the progress bar and then shows a long error toast.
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

public final class PdfDownloadCallback extends Lambda implements Function1 {
    public final SettingsActivity $this_clickEvents;


    public PdfDownloadCallback(SettingsActivity settingsActivity) {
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
            TextView downloadView = settingsActivity.downloadAllPdfView;
            if (downloadView == null) {
                // This call always throws, so the throw null is never reached and only ends the
                // branch for the compiler.
                Intrinsics.throwUninitializedPropertyAccessException("download_all_pdf");
                throw null;
            }
            ProgressBar progressBar = settingsActivity.progressBar;
            if (progressBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progress_bar");
                throw null;
            }
            ExportUtils.exportToPdf(settingsActivity, downloadView, progressBar, list);
        } catch (Exception e) {
            Log.d("ghfhg", String.valueOf(e.getMessage()));
            View progressView = this.$this_clickEvents.progressBar;
            if (progressView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progress_bar");
                throw null;
            }
            // 8 is View.GONE, so the bar is hidden before the toast appears.
            progressView.setVisibility(8);
            Toast.makeText(this.$this_clickEvents, "An error occurred. Try again", 1).show();
        }
        // Function1 must return a value, and Unit stands for no result.
        return Unit.INSTANCE;
    }
}
