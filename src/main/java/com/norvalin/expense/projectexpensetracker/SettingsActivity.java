/*
 * Settings screen that shows the chosen currency and date format with live previews and starts
 * exports of all stored data. onCreate binds the views, obtains the AppViewModel and attaches a
 * click listener to each entry, while onPostResume refreshes the labels from the stored
 * preferences each time the screen returns to the foreground. When a permission request comes
 * back, onRequestPermissionsResult either opens ProjectFiles or observes the view model's
 * projectAndExpenses list once and passes it, together with the matching entry view and the
 * progress bar, to the PDF or CSV exporter.
 */
package com.norvalin.expense.projectexpensetracker;

import app.handlers.DatePickerClickListener;
import app.handlers.ExportClickListener;
import app.handlers.PermissionClickListener;
import app.handlers.PrivacyPolicyClickListener;
import app.handlers.SettingsItemClickListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.ClickHandler;

import app.textinput.CategoriesBackClickListener;
import app.textinput.CsvClickListener;

import app.export.ExpenseReportUtils;
import app.export.ExportUtils;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.List;

import preferences.AppPreferences;

import app.billing.AppViewModel;

public final class SettingsActivity extends AppCompatActivity {
    public static final int INITIAL_VALUE = 0;

    public TextView previewDateView;
    public TextView previewCurrencyView;
    public TextView currentCurrencyView;
    public TextView currentDateView;
    public TextView privacyView;
    public TextView disclaimerView;
    public TextView rateView;
    public TextView downloadAllPdfView;
    public TextView downloadAllCsvView;
    public TextView filesView;
    public ProgressBar progressBar;

    public AppViewModel appViewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Set up the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Settings");
        toolbar.setNavigationOnClickListener(new DatePickerClickListener(0, this));

        // Initialize views
        View currentCurrency = findViewById(R.id.current_currency);
        currentCurrencyView = (TextView) currentCurrency;
        View currentDate = findViewById(R.id.current_date);
        currentDateView = (TextView) currentDate;

        View previewDate = findViewById(R.id.preview_date);
        previewDateView = (TextView) previewDate;
        View previewCurrency = findViewById(R.id.preview_currency);
        previewCurrencyView = (TextView) previewCurrency;

        View rate = findViewById(R.id.rate);
        rateView = (TextView) rate;

        View privacy = findViewById(R.id.privacy);
        privacyView = (TextView) privacy;

        View disclaimer = findViewById(R.id.disclaimer);
        disclaimerView = (TextView) disclaimer;

        View files = findViewById(R.id.files);
        TextView filesView = (TextView) files;

        // Initialize ViewModel
        ViewModelProvider newProvider = new ViewModelProvider(this);
        appViewModel = newProvider.get(AppViewModel.class);

        // Initialize export views
        View downloadAllCsv = findViewById(R.id.download_all_csv);
        downloadAllCsvView = (TextView) downloadAllCsv;

        View progress = findViewById(R.id.progress_bar);
        progressBar = (ProgressBar) progress;

        View downloadAllPdf = findViewById(R.id.download_all_pdf);
        downloadAllPdfView = (TextView) downloadAllPdf;

        View filesEntry = findViewById(R.id.files);
        this.filesView = (TextView) filesEntry;

        // Set click listeners
        currentCurrencyView.setOnClickListener(new SettingsItemClickListener(0, this));

        currentDateView.setOnClickListener(new ExportClickListener(this, 0));

        downloadAllCsvView.setOnClickListener(new CsvClickListener(1, this));

        downloadAllPdfView.setOnClickListener(new ClickHandler(2, this));

        this.filesView.setOnClickListener(new PermissionClickListener(this, 0));

        privacyView.setOnClickListener(new PrivacyPolicyClickListener(this, 0));

        disclaimerView.setOnClickListener(new CategoriesBackClickListener(1, this));

        rateView.setOnClickListener(new app.handlers.ClickHandler(this, 0));

    }

    @Override
    public final void onPostResume() {
        super.onPostResume();

        /* Update values and set labels correctly */
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
        // If AppPreferences.preferences is still null, currencyCode stays null and
        // Currency.getInstance throws; an unknown code throws IllegalArgumentException. In both
        // cases the catch at the end leaves every label as it was.
        try {
            String defaultCurrencyCode = ExpenseReportUtils.getDefaultCurrencyCode();
            SharedPreferences sharedPreferences = AppPreferences.preferences;
            String currencyCode;
            if (sharedPreferences == null) {
                currencyCode = null;
            } else {
                // Currency.getInstance accepts only ISO 4217 codes, so the stored value, or the
                // ExpenseReportUtils default used when the key is missing, must be such a code.
                currencyCode = sharedPreferences.getString("currency", defaultCurrencyCode);
            }
            numberFormat.setCurrency(Currency.getInstance(currencyCode));

            // The currency preview formats this sample amount: with USD under a US English locale,
            // 2500 becomes $2,500.00, and the symbol and separators follow the device locale.
            long previewAmount = 2500;
            previewCurrencyView.setText(numberFormat.format(previewAmount));

            // The same lookup is repeated so that the current-currency label shows the raw code,
            // for example USD, rather than a formatted amount.
            String defaultCurrencyCode2 = ExpenseReportUtils.getDefaultCurrencyCode();
            SharedPreferences sharedPreferences2 = AppPreferences.preferences;
            String savedCurrencyCode;
            if (sharedPreferences2 == null) {
                savedCurrencyCode = null;
            } else {
                savedCurrencyCode = sharedPreferences2.getString("currency", defaultCurrencyCode2);
            }
            currentCurrencyView.setText(savedCurrencyCode);

            SimpleDateFormat dateFormat = ExpenseReportUtils.getDateFormat();
            Date date = new Date();
            // Today's date is rendered in the configured pattern as the date preview, and the next
            // line shows the pattern string itself.
            previewDateView.setText(dateFormat.format(Long.valueOf(date.getTime())));

            currentDateView.setText(ExpenseReportUtils.getDateFormat().toPattern());

        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // These are the only request codes this method acts on; a result for any other code
        // returns without any effect.
        int CSV_EXPORT_PERMISSION_REQUEST_CODE = 20;
        int PDF_EXPORT_PERMISSION_REQUEST_CODE = 40;
        int SAVED_FILE_PERMISSIONS_REQUEST_CODE = 500;

        /*
         * Once the user has answered a permission request, run the export it was made for
         * (or open the saved files) if it was granted, otherwise report the failed export
         */
        if (requestCode != CSV_EXPORT_PERMISSION_REQUEST_CODE) {
            if (requestCode != PDF_EXPORT_PERMISSION_REQUEST_CODE) {
                if (requestCode != SAVED_FILE_PERMISSIONS_REQUEST_CODE) {
                    return;
                }
                // Exactly one granted result opens ProjectFiles. A denial, or a request answered
                // with an empty results array, does nothing and shows no message.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(this, ProjectFiles.class));
                    return;
                }
                return;
            }

            // A denied PDF request, or one with zero or several results, only shows a toast;
            // length 0 is Toast.LENGTH_SHORT.
            if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Failed to create pdf", 0).show();

                return;
            }

            AppViewModel appViewModel = this.appViewModel;
            // The observer is bound to this activity's lifecycle. The export runs with the current
            // list once started, then the observer removes itself.
            LiveData liveData = appViewModel.projectAndExpenses;
            // The function is declared as a local class so that the same instance can observe the
            // LiveData and later remove itself, relying on CallbackWrapper equality.
            final class PdfExportCallback extends Lambda implements Function1 {

                public PdfExportCallback() {
                    super(1);
                }

                @Override
                public final Object invoke(final Object o) {
                    // Removal happens before the export so that later changes to the list do not
                    // produce another PDF. The new wrapper matches the registered one because
                    // CallbackWrapper compares the wrapped function.
                    SettingsActivity.this.appViewModel.projectAndExpenses.removeObserver(new CallbackWrapper(this));
                    final List list = (List) o;
                    try {
                        final TextView textView = SettingsActivity.this.downloadAllPdfView;
                        final ProgressBar progressBar = SettingsActivity.this.progressBar;
                        // The exporter receives the PDF entry view and the shared progress bar
                        // along with the list; any exception it throws is turned into the failure
                        // toast.
                        ExportUtils.exportToPdf(SettingsActivity.this, textView, progressBar, list);
                    } catch (Exception ignored) {
                        Toast.makeText(SettingsActivity.this, "Failed to create pdf", 0).show();
                    }
                    return Unit.INSTANCE;
                }
            }

            PdfExportCallback callback = new PdfExportCallback();
            // Because this activity is the lifecycle owner, values are delivered only while it is
            // at least started. A value that is already set arrives right after observing, and if
            // the list has no value yet, the export waits for the first one.
            liveData.observe(this, new CallbackWrapper(callback));
            return;
        }
        // This branch is reached only for request code 20. A single granted result starts the
        // observer, and anything else falls through to the long failure toast at the end.
        if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AppViewModel appViewModel2 = this.appViewModel;
            LiveData list = appViewModel2.projectAndExpenses;
            final class CsvExportCallback extends Lambda implements Function1 {

                public CsvExportCallback() {
                    super(1);
                }

                @Override
                public final Object invoke(final Object o) {
                    // As in the PDF callback, the observer is removed first, so it writes at most
                    // one CSV.
                    SettingsActivity.this.appViewModel.projectAndExpenses.removeObserver(new CallbackWrapper(this));
                    final List list = (List) o;
                    try {
                        final TextView textView = SettingsActivity.this.downloadAllCsvView;
                        final ProgressBar progressBar = SettingsActivity.this.progressBar;
                        ExportUtils.exportToSheet(SettingsActivity.this, textView, progressBar, list);
                    } catch (Exception exception) {
                        // CSV failures use a long toast (length 1 is Toast.LENGTH_LONG), unlike
                        // the short toast used for PDF failures.
                        Toast.makeText(SettingsActivity.this, "Failed to create csv", 1).show();
                    }
                    return Unit.INSTANCE;
                }
            }

            CsvExportCallback csvExportCallback = new CsvExportCallback();
            // Same lifecycle as the PDF observer: it removes itself after the first CSV
            // export.
            list.observe(this, new CallbackWrapper(csvExportCallback));
            return;
        }
        Toast.makeText(this, "Failed to create csv", 1).show();
    }
}
