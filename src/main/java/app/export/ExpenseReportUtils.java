package app.export;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.adapters.OpenPdfListener;
import app.data.CategoryExpenseTotal;
import app.data.Expense;
import app.dialogs.DialogDismissListener;
import preferences.AppPreferences;

import b9.a2_2;
import b9.w2_2;

import com.android.billingclient.api.SkuDetails;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.snackbar.Snackbar;
import com.norvalin.expense.projectexpensetracker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import v8.c0_2;

/**
 * Static helpers for formatting amounts, dates and currency, and for writing expense reports and
 * chart images to external storage. Results are reported to the user through Snackbar or Toast.
 */
public final class ExpenseReportUtils {

    /**
     * Always two decimals, with grouping every three digits. Symbols come from the default locale.
     * For example, 1234567.891 gives "1,234,567.89" and 0.5 gives "0.50" where the comma groups.
     */
    public static String formatAmount(double value) {
        DecimalFormat formatter = new DecimalFormat("###,###,##0.00");
        return formatter.format(value);
    }

    /**
     * The "format" preference is an index into this list, so the order of the add calls is the
     * contract. Reordering or inserting changes which pattern every stored setting picks. Valid
     * indexes are 0 to 10; anything else throws IndexOutOfBoundsException at the get call.
     */
    public static ArrayList getDateFormats() {

        // A fresh list of new SimpleDateFormat objects is built on every call. Callers can
        // therefore change the time zone on their copy without affecting anyone else, and no
        // formatter is shared between threads.
        ArrayList dateFormats = new ArrayList();
        SimpleDateFormat yearMonthDaySlash = new SimpleDateFormat(
                "yyyy/MM/dd", Locale.getDefault());

        SimpleDateFormat dayMonthYearSlash = new SimpleDateFormat(
                "dd/MM/yyyy", Locale.getDefault());

        SimpleDateFormat monthDayYearSlash = new SimpleDateFormat(
                "MM/dd/yyyy", Locale.getDefault());

        SimpleDateFormat yearMonthDayDash = new SimpleDateFormat(
                "yyyy-MM-dd", Locale.getDefault());

        SimpleDateFormat dayMonthYearDash = new SimpleDateFormat(
                "dd-MM-yyyy", Locale.getDefault());

        SimpleDateFormat monthDayYearDash = new SimpleDateFormat(
                "MM-dd-yyyy", Locale.getDefault());

        SimpleDateFormat yearMonthDayDot = new SimpleDateFormat(
                "yyyy.MM.dd", Locale.getDefault());

        SimpleDateFormat dayMonthYearDot = new SimpleDateFormat(
                "dd.MM.yyyy", Locale.getDefault());

        SimpleDateFormat monthDayYearDot = new SimpleDateFormat(
                "MM.dd.yyyy", Locale.getDefault());

        SimpleDateFormat spaceLongDateFormat = new SimpleDateFormat(
                "dd MMMM yyyy", Locale.getDefault());

        SimpleDateFormat completeShortDateFormat = new SimpleDateFormat(
                "E, dd MMM yyyy", Locale.getDefault());

        dateFormats.add(yearMonthDaySlash);
        dateFormats.add(dayMonthYearSlash);
        dateFormats.add(monthDayYearSlash);
        dateFormats.add(yearMonthDayDash);
        dateFormats.add(dayMonthYearDash);
        dateFormats.add(monthDayYearDash);
        // The dot variants are added day-first, then year-first. This makes index 6 "dd.MM.yyyy"
        // and index 7 "yyyy.MM.dd", which is not the order they are declared in.
        dateFormats.add(dayMonthYearDot);
        dateFormats.add(yearMonthDayDot);
        dateFormats.add(monthDayYearDot);
        dateFormats.add(spaceLongDateFormat);
        dateFormats.add(completeShortDateFormat);

        return dateFormats;
    }

    public static void showBuyDialog(Activity activity, List skuDetailsList) {
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        // Window feature 1 is FEATURE_NO_TITLE. It must be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.buy_dialogue);
        Window window = dialog.getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to the
            // content.
            window.setLayout(-1, -2);
        }
        ((Button)dialog.findViewById(R.id.dialogue_cancel)).setOnClickListener(new DialogDismissListener(2, dialog));
        StringBuilder costbuilder = new StringBuilder();
        costbuilder.append("@ ");
        ((SkuDetails)skuDetailsList.get(0)).getClass();
        // always ends in a NullPointerException
        throw null;
    }

    public static void displayDate(Date date, TextView view) {
        SharedPreferences preferences = AppPreferences.preferences;
        Long formatSetting = preferences != null ? preferences.getLong("format", 0L) : null;
        long formatOption = formatSetting;
        ArrayList dateFormats = getDateFormats();
        GregorianCalendar calendar = new GregorianCalendar();
        DateFormat dateFormat = (SimpleDateFormat)dateFormats.get((int)formatOption);
        dateFormat.setTimeZone(calendar.getTimeZone());
        view.setText(dateFormat.format(date));
    }

    /**
     * The ISO code stored under "currency" wins over the locale default. An unknown code makes
     * Currency.getInstance throw IllegalArgumentException.
     */
    public static String formatCurrency(double value) {
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
        String currency = getDefaultCurrencyCode();
        SharedPreferences preferences = AppPreferences.preferences;
        numberFormat.setCurrency(Currency.getInstance(preferences != null ? preferences.getString("currency", currency) : null));
        String format = numberFormat.format(value);
        return format;
    }

    public static String getDefaultCurrencyCode() {
        String currencyCode;
        // Currency.getInstance(Locale) throws for a locale without a supported country and can
        // return null for a region with no currency. Catching Exception covers both cases and
        // falls back to USD.
        try {
            currencyCode = Currency.getInstance(Locale.getDefault()).getCurrencyCode();
        } catch (Exception e) {
            currencyCode = Currency.getInstance(Locale.US).getCurrencyCode();
        }
        return currencyCode;
    }

    public static void exportExpensesPdf(Context context, Button button, String projectTitle, List local_expenses_list, String local_project_budget) {
        try {
            if (ExportUtils.ensureExportDirectory(context)) {
                StringBuilder pathBuilder = new StringBuilder();
                String folder;
                // On API 26 and up the report goes to <external root>/Documents/expenses/. Older
                // releases use <external root>/expenses/.
                if (Build.VERSION.SDK_INT >= 26) {
                    pathBuilder.append(Environment.getExternalStorageDirectory().getAbsolutePath());
                    folder = "/Documents/expenses/";
                } else {
                    pathBuilder.append(Environment.getExternalStorageDirectory().getAbsolutePath());
                    folder = "/expenses/";
                }

                // Spaces in the title become underscores, and the millisecond timestamp keeps
                // repeated exports from overwriting each other. For example, "My Project" becomes
                // "My_Project_<millis>.pdf".
                String data = pathBuilder.append(folder).append(projectTitle.replace(" ", "_")).append('_')
                        .append(System.currentTimeMillis()).append(".pdf").toString();
                v8.j_2 document = new v8.j_2();
                w2_2.A(document, new FileOutputStream(data));
                document.b();
                document.e(d.c_2.h);
                b9.b_2 baseFont = b9.b_2.e("assets/roboto.ttf", "UTF-8", true, false);
                e9.b_2 style = new e9.b_2();
                style.j = new v8.e_2(0, 0, 0, 68);
                v8.n_2 info = new v8.n_2(baseFont, 26.0F, 0, new v8.e_2(-16777216));
                v8.g_2 sx = new v8.g_2(projectTitle, info);
                c0_2 titleParagraph = new c0_2(sx);
                titleParagraph.m = 1;
                document.a(titleParagraph);
                document.a(new c0_2(0));
                document.a(new c0_2(0));

                v8.n_2 costFont = new v8.n_2(baseFont, 12.0F, 0, new v8.e_2(-16777216));
                v8.g_2 estimatedChunk = new v8.g_2("Estimated Cost: " + local_project_budget, costFont);
                c0_2 cell = new c0_2(estimatedChunk);
                cell.m = 2;
                document.a(cell);

                // The total is summed before any table is built so that it can appear above the
                // rows as "Current Cost" and again in the footer. For example, amount 2.5 with 4
                // units adds 10.00.
                double total = 0.0;
                for (Expense expense : (List<Expense>) local_expenses_list) {
                    total += (double) (expense.amount * expense.units);
                }

                StringBuilder costBuilder = new StringBuilder();
                costBuilder.append("Current Cost: ");
                costBuilder.append(formatAmount(total));
                v8.g_2 currentChunk = new v8.g_2(costBuilder.toString(), costFont);
                cell = new c0_2(currentChunk);
                cell.m = 2;
                document.a(cell);
                document.a(new c0_2(0));
                document.a(new v8.g_2(style, false));

                // Six header cells are added to match the 6 passed here. The body and footer use
                // the same count so their cells line up under these labels.
                a2_2 table = new a2_2(6);
                table.s = 100.0F;
                table.m.n = 0;
                v8.n_2 headerFont = new v8.n_2(baseFont, 12.0F, 1, new v8.e_2(-16777216));
                table.b(new c0_2(new v8.g_2("Date", headerFont)));
                table.b(new c0_2(new v8.g_2("Description", headerFont)));
                table.b(new c0_2(new v8.g_2("group", headerFont)));
                table.b(new c0_2(new v8.g_2("Units", headerFont)));
                table.b(new c0_2(new v8.g_2("Cost", headerFont)));
                table.b(new c0_2(new v8.g_2("Total", headerFont)));
                document.a(table);
                document.a(new v8.g_2(style, false));

                a2_2 body = new a2_2(6);
                body.s = 100.0F;
                body.m.n = 0;
                ArrayList dateFormats = getDateFormats();
                GregorianCalendar date = new GregorianCalendar();
                // Index 1 is "dd/MM/yyyy". The PDF always uses this pattern, whatever the user's
                // "format" setting is.
                DateFormat dateFormat = (SimpleDateFormat)dateFormats.get(1);
                dateFormat.setTimeZone(date.getTimeZone());
                v8.n_2 bodyFont = new v8.n_2(baseFont, 12.0F, 0, new v8.e_2(-16777216));

                // Each expense adds exactly six cells. Adding or dropping one shifts every later
                // cell into the wrong column.
                for (Expense expense : (List<Expense>) local_expenses_list) {
                    body.b(new c0_2(new v8.g_2(dateFormat.format(expense.date.getTime()), bodyFont)));
                    body.b(new c0_2(new v8.g_2(expense.description, bodyFont)));
                    body.b(new c0_2(new v8.g_2(expense.group, bodyFont)));
                    body.b(new c0_2(new v8.g_2(String.valueOf(expense.units), bodyFont)));
                    body.b(new c0_2(new v8.g_2(formatAmount(expense.amount), bodyFont)));
                    body.b(new c0_2(new v8.g_2(formatAmount(expense.amount * expense.units), bodyFont)));
                }

                document.a(body);
                document.a(new c0_2(0));
                document.a(new v8.g_2(style, false));

                a2_2 footTable = new a2_2(6);
                footTable.s = 100.0F;
                footTable.m.n = 0;
                v8.n_2 footFont = new v8.n_2(baseFont, 12.0F, 1, new v8.e_2(-16777216));
                // Four empty cells put "Grand Total" under "Cost" and the amount under "Total".
                footTable.b(new c0_2(new v8.g_2("", bodyFont)));
                footTable.b(new c0_2(new v8.g_2("", bodyFont)));
                footTable.b(new c0_2(new v8.g_2("", bodyFont)));
                footTable.b(new c0_2(new v8.g_2("", bodyFont)));
                footTable.b(new c0_2(new v8.g_2("Grand Total", footFont)));
                footTable.b(new c0_2(new v8.g_2(formatAmount(total), footFont)));
                document.a(footTable);
                document.close();

                // Duration -2 is LENGTH_INDEFINITE, so the bar stays until "Open" is tapped or it
                // is dismissed.
                Snackbar bar = Snackbar.make(button, "Open to view pdf", -2);
                bar.setAction("Open", new OpenPdfListener(data, 1, context));
                bar.show();
            } else {
                Toast.makeText(context, "Failed to create directory", 0).show();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void exportSummaryPdf(Context context, PieChart chart, String projectTitle, List local_expenses_list) {
        try {
            if (ExportUtils.ensureExportDirectory(context)) {
                StringBuilder pathBuilder;
                String folder;
                // Both branches resolve to the same folder, <external root>/expenses/. The title
                // is used unchanged, spaces included.
                if (Build.VERSION.SDK_INT >= 26) {
                    pathBuilder = new StringBuilder();
                    pathBuilder.append(Environment.getExternalStorageDirectory().getAbsolutePath());
                    pathBuilder.append(File.separator);
                    folder = "expenses/";
                } else {
                    pathBuilder = new StringBuilder();
                    pathBuilder.append(Environment.getExternalStorageDirectory().getAbsolutePath());
                    folder = "/expenses/";
                }

                String path = pathBuilder.append(folder).append(projectTitle).append('_').append(System.currentTimeMillis())
                        .append(".pdf").toString();
                v8.j_2 document = new v8.j_2();
                w2_2.A(document, new FileOutputStream(path));
                document.b();
                try {
                    // keeps the IOException handler below compilable
                    if (false) {
                        throw (IOException) null;
                    }
                    document.e(d.c_2.i);
                    b9.b_2 baseFont = b9.b_2.e("assets/roboto.ttf", "UTF-8", true, false);
                    e9.b_2 style = new e9.b_2();
                    style.j = new v8.e_2(0, 0, 0, 68);
                    v8.n_2 titleFont = new v8.n_2(baseFont, 26.0F, 0, new v8.e_2(-16777216));
                    v8.g_2 sx = new v8.g_2(projectTitle, titleFont);
                    c0_2 titleParagraph = new c0_2(sx);
                    titleParagraph.m = 1;
                    document.a(titleParagraph);
                    document.a(new c0_2(0));
                    v8.n_2 summaryFont = new v8.n_2(baseFont, 22.0F, 0, new v8.e_2(-16777216));
                    sx = new v8.g_2("Summary", summaryFont);
                    c0_2 summaryParagraph = new c0_2(sx);
                    summaryParagraph.m = 1;
                    document.a(summaryParagraph);
                    document.a(new v8.g_2(style, false));
                    v8.n_2 info = new v8.n_2(baseFont, 12.0F, 0, new v8.e_2(-16777216));
                    a2_2 table = new a2_2(2);
                    table.s = 50.0F;
                    table.m.n = 0;

                    // Here the list must hold CategoryExpenseTotal items; any other element type
                    // fails with ClassCastException in the loop. Each item adds two cells: the
                    // category, then the raw String.valueOf of its total, without formatAmount.
                    for (CategoryExpenseTotal item : (List<CategoryExpenseTotal>) local_expenses_list) {
                        c0_2 entry = new c0_2(new v8.g_2(item.category, info));
                        c0_2 total = new c0_2(new v8.g_2(String.valueOf(item.total), info));
                        table.b(entry);
                        table.b(total);
                    }

                    document.a(table);
                    document.close();

                    Snackbar bar = Snackbar.make(chart, "Open to view pdf", -2);
                    bar.setAction("Open", new ViewFileClickListener(path, context));
                    bar.show();
                } catch (IOException e) {
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void saveChartToGallery(Context context, PieChart chart, String imageName) {
        String filename = imageName + "_" + System.currentTimeMillis();
        // The format is fixed at PNG, so only the PNG branch of the switch runs. The switch keeps
        // the file extension and mime type consistent with the format passed to compress.
        Bitmap.CompressFormat png = Bitmap.CompressFormat.PNG;
        long timestamp = System.currentTimeMillis();
        File storageDir = Environment.getExternalStorageDirectory();
        File folder = new File(storageDir.getAbsolutePath() + "/DCIM/");
        boolean saved = false;
        // An existing DCIM folder is reused; mkdirs runs only when it is missing. If neither
        // succeeds, nothing is written and the failure toast is shown.
        if (folder.exists() || folder.mkdirs()) {
            StringBuilder nameBuilder;
            String mimeType;
            ContentValues values;
            switch (png) {
                case WEBP:
                    if (!filename.endsWith(".webp")) {
                        nameBuilder = new StringBuilder();
                        nameBuilder.append(filename);
                        nameBuilder.append(".webp");
                        filename = nameBuilder.toString();
                    }
                    mimeType = "image/webp";
                    break;
                case PNG:
                    if (!filename.endsWith(".png")) {
                        nameBuilder = new StringBuilder();
                        nameBuilder.append(filename);
                        nameBuilder.append(".png");
                        filename = nameBuilder.toString();
                    }
                    mimeType = "image/png";
                    break;
                default:
                    if (!filename.endsWith(".jpg") && !filename.endsWith(".jpeg")) {
                        nameBuilder = new StringBuilder();
                        nameBuilder.append(filename);
                        nameBuilder.append(".jpg");
                        filename = nameBuilder.toString();
                    }
                    mimeType = "image/jpeg";
            }

            StringBuilder imgPath = new StringBuilder();
            File filePath = folder;
            imgPath.append(filePath.getAbsolutePath());
            imgPath.append("/");
            imgPath.append(filename);
            String str = imgPath.toString();

            try {
                FileOutputStream out = new FileOutputStream(str);
                // PNG is lossless, so Bitmap.compress ignores the quality value 80.
                chart.getChartBitmap().compress(png, 80, out);
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(context, "Saving to gallery failed", 1).show();
                // Returning here keeps the failure toast at the end from being shown a second
                // time.
                return;
            }

            // The file is measured only after the stream is closed, so "_size" reflects the full
            // file.
            long size = (new File(str)).length();
            // The keys are MediaStore image column names. "_data" records the absolute path and
            // "date_added" records the time taken before the write. The capacity 8 matches the
            // eight puts.
            values = new ContentValues(8);
            values.put("title", filename);
            values.put("_display_name", filename);
            values.put("date_added", timestamp);
            values.put("mime_type", mimeType);
            values.put("description", "MPAndroidChart-Library Save");
            values.put("orientation", 0);
            values.put("_data", str);
            values.put("_size", size);
            // insert returns null when the provider rejects the row, which gives the failure
            // message.
            saved = chart.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) != null;
        }

        String infoString = saved ? "Image saved to gallery" : "Saving to gallery failed";
        Toast.makeText(context, infoString, 1).show();
    }

    /**
     * Same lookup as displayDate, but it returns the formatter for the caller to use. The stored
     * index must be between 0 and 10.
     */
    public static SimpleDateFormat getDateFormat() {
        SharedPreferences preferences = AppPreferences.preferences;
        Long formatSetting = preferences != null ? preferences.getLong("format", 0L) : null;
        long formatOption = formatSetting;
        SimpleDateFormat dateFormat = (SimpleDateFormat)getDateFormats().get((int)formatOption);
        GregorianCalendar calendar = new GregorianCalendar();
        dateFormat.setTimeZone(calendar.getTimeZone());
        return dateFormat;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without a throws clause. The
        // RuntimeException return type only lets callers write "throw"; the method never returns.
        throw (T) thrown;
    }

}
