/*
 * Formats money and dates for display, builds two PDF reports of a project's expenses in external
 * storage, saves a pie chart as a PNG into the media gallery, and shows the purchase dialog. The
 * display helpers share two preference keys read from AppPreferences.preferences: "format", an
 * index into the list getDateFormats returns, and "currency", an ISO code that falls back to the
 * device locale's currency. Both PDF exports first ask ExportUtils.ensureExportDirectory for the
 * folder, write a timestamped file, then offer an indefinite Snackbar that opens it. Checked
 * exceptions from file and PDF work leave through sneakyThrow unchecked.
 */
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

import app.data.CategoryExpenseTotal;
import app.data.Expense;
import listeners.DialogDismissListener;
import preferences.AppPreferences;

import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import com.android.billingclient.api.SkuDetails;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.draw.LineSeparator;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.snackbar.Snackbar;
import com.norvalin.expense.projectexpensetracker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.awt.Color;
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

import com.lowagie.text.Paragraph;

/**
 * Holds only static methods, and the formatting helpers build new formatter objects on each call
 * rather than keeping any.
 */
public final class ExpenseReportUtils {

    public static String formatAmount(double value) {
        // The pattern groups the integer part by threes, keeps at least one integer digit and
        // always two decimals, so 1234.5 gives "1,234.50" and 0.5 gives "0.50"; the grouping and
        // decimal symbols come from the default locale.
        DecimalFormat formatter = new DecimalFormat("###,###,##0.00");
        return formatter.format(value);
    }

    /** The same for whole amounts, as the Kotlin exports pass them. */
    public static String formatAmount(int value) {
        // Widening to double reuses the same pattern, so 12 becomes "12.00".
        return formatAmount((double) value);
    }

    /**
     * Builds a fresh list of eleven formats on each call, all in the default locale, so one
     * caller's setTimeZone change never reaches another caller's instance.
     */
    public static ArrayList<SimpleDateFormat> getDateFormats() {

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

        // A format's position in this list is the value stored under the "format" preference, so
        // the add order, not the declaration order, is what counts: entries 6 and 7 are dd.MM.yyyy
        // then yyyy.MM.dd, and 9 and 10 are the long month name and the weekday forms.
        dateFormats.add(yearMonthDaySlash);
        dateFormats.add(dayMonthYearSlash);
        dateFormats.add(monthDayYearSlash);
        dateFormats.add(yearMonthDayDash);
        dateFormats.add(dayMonthYearDash);
        dateFormats.add(monthDayYearDash);
        dateFormats.add(dayMonthYearDot);
        dateFormats.add(yearMonthDayDot);
        dateFormats.add(monthDayYearDot);
        dateFormats.add(spaceLongDateFormat);
        dateFormats.add(completeShortDateFormat);

        return dateFormats;
    }

    /**
     * Builds a full-width, untitled dialog that shows the first SKU's price; the list must hold at
     * least one SkuDetails.
     */
    public static void showBuyDialog(Activity activity, List skuDetailsList) {
        Dialog dialog = new Dialog(activity);
        // Back presses and touches outside the dialog do not close it, so closing is left to the
        // button listeners, which are each handed the dialog.
        dialog.setCancelable(false);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView
        // or Android throws.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.buy_dialogue);
        Window window = dialog.getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, applied after the content
            // is set.
            window.setLayout(-1, -2);
        }
        ((Button)dialog.findViewById(R.id.dialogue_cancel)).setOnClickListener(new DialogDismissListener(2, dialog));
        StringBuilder costbuilder = new StringBuilder();
        costbuilder.append("@ ");
        // Only element 0 is read; for a price string such as "$4.99" the label reads "@ $4.99".
        costbuilder.append(((SkuDetails)skuDetailsList.get(0)).getPrice());
        ((TextView)dialog.findViewById(R.id.dialogue_price)).setText(costbuilder.toString());
        ((Button)dialog.findViewById(R.id.dialogue_buy)).setOnClickListener(new PurchaseClickListener(skuDetailsList, activity, dialog));
        dialog.show();
    }

    /**
     * Uses the same lookup as getDateFormat: a stored "format" of 0, which is also the default,
     * shows yyyy/MM/dd, and 3 shows yyyy-MM-dd; the value must lie within 0 to 10 to match an
     * entry.
     */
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

    public static String formatCurrency(double value) {
        // The currency instance keeps the default locale's pattern and symbol placement; only the
        // currency unit is replaced, with the stored "currency" code or, when none is stored, the
        // device's own code.
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
        String currency = getDefaultCurrencyCode();
        SharedPreferences preferences = AppPreferences.preferences;
        // Currency.getInstance throws IllegalArgumentException for a string that is not a known
        // ISO 4217 code.
        numberFormat.setCurrency(Currency.getInstance(preferences != null ? preferences.getString("currency", currency) : null));
        String format = numberFormat.format(value);
        return format;
    }

    public static String getDefaultCurrencyCode() {
        String currencyCode;
        try {
            // Currency.getInstance(Locale) throws when the locale has no supported country, for
            // example a language-only locale, and any such failure falls back to the US code, USD.
            currencyCode = Currency.getInstance(Locale.getDefault()).getCurrencyCode();
        } catch (Exception e) {
            currencyCode = Currency.getInstance(Locale.US).getCurrencyCode();
        }
        return currencyCode;
    }

    /**
     * Writes one PDF listing every expense: the title, the passed estimated budget and the
     * computed current cost, a six-column header, one row per expense, and a grand total row. The
     * list must hold Expense objects. When the export folder cannot be made, only a short toast
     * appears.
     */
    public static void exportExpensesPdf(Context context, Button button, String projectTitle, List local_expenses_list, String local_project_budget) {
        try {
            if (ExportUtils.ensureExportDirectory(context)) {
                StringBuilder pathBuilder = new StringBuilder();
                String folder;
                if (Build.VERSION.SDK_INT >= 26) {
                    pathBuilder.append(Environment.getExternalStorageDirectory().getAbsolutePath());
                    folder = "/Documents/expenses/";
                } else {
                    pathBuilder.append(Environment.getExternalStorageDirectory().getAbsolutePath());
                    folder = "/expenses/";
                }

                // Spaces in the title become underscores and the current time in milliseconds is
                // appended, so "Home Reno" gives Home_Reno_ plus the millisecond count plus
                // ".pdf", and repeated exports do not overwrite each other.
                String data = pathBuilder.append(folder).append(projectTitle.replace(" ", "_")).append('_')
                        .append(System.currentTimeMillis()).append(".pdf").toString();
                Document document = new Document();
                // The writer has to be attached before open so that the document's content streams
                // into this file.
                PdfWriter.getInstance(document, new FileOutputStream(data));
                document.open();
                document.setPageSize(PageSize.A4);
                // The Roboto file is embedded (third argument true) and not cached (fourth
                // argument false), so the PDF carries its own copy of the face.
                BaseFont baseFont = BaseFont.createFont("assets/roboto.ttf", "UTF-8", true, false);
                LineSeparator style = new LineSeparator();
                // Alpha 68 out of 255 makes the black separator line faint.
                style.setLineColor(new Color(0, 0, 0, 68));
                Font titleFont = new Font(baseFont, 26.0F, Font.NORMAL, Color.BLACK);
                Chunk titleChunk = new Chunk(projectTitle, titleFont);
                Paragraph titleParagraph = new Paragraph(titleChunk);
                titleParagraph.setAlignment(Element.ALIGN_CENTER);
                document.add(titleParagraph);
                // Empty paragraphs with zero leading are added as spacers between blocks.
                document.add(new Paragraph(0));
                document.add(new Paragraph(0));

                Font costFont = new Font(baseFont, 12.0F, Font.NORMAL, Color.BLACK);
                // The budget string is printed as passed, with no number formatting applied.
                Chunk estimatedChunk = new Chunk("Estimated Cost: " + local_project_budget, costFont);
                Paragraph costParagraph = new Paragraph(estimatedChunk);
                costParagraph.setAlignment(Element.ALIGN_RIGHT);
                document.add(costParagraph);

                // The total is summed before any row is written so that the header's Current Cost
                // and the footer's Grand Total show the same figure; for expenses of 2.5 x 4 and
                // 10 x 1 it is 20.0, printed as "20.00".
                double total = 0.0;
                for (Expense expense : (List<Expense>) local_expenses_list) {
                    total += (double) (expense.cost * expense.units);
                }

                StringBuilder costBuilder = new StringBuilder();
                costBuilder.append("Current Cost: ");
                costBuilder.append(formatAmount(total));
                Chunk currentChunk = new Chunk(costBuilder.toString(), costFont);
                costParagraph = new Paragraph(currentChunk);
                costParagraph.setAlignment(Element.ALIGN_RIGHT);
                document.add(costParagraph);
                document.add(new Paragraph(0));
                document.add(new Chunk(style, false));

                // Header, body and footer are three separate six-column tables at full width with
                // default equal columns, so their columns line up; cells fill left to right and a
                // row closes after every sixth cell.
                PdfPTable table = new PdfPTable(6);
                table.setWidthPercentage(100.0F);
                table.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                Font headerFont = new Font(baseFont, 12.0F, Font.BOLD, Color.BLACK);
                table.addCell(new Paragraph(new Chunk("Date", headerFont)));
                table.addCell(new Paragraph(new Chunk("Description", headerFont)));
                table.addCell(new Paragraph(new Chunk("group", headerFont)));
                table.addCell(new Paragraph(new Chunk("Units", headerFont)));
                table.addCell(new Paragraph(new Chunk("Cost", headerFont)));
                table.addCell(new Paragraph(new Chunk("Total", headerFont)));
                document.add(table);
                document.add(new Chunk(style, false));

                PdfPTable body = new PdfPTable(6);
                body.setWidthPercentage(100.0F);
                body.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                ArrayList dateFormats = getDateFormats();
                GregorianCalendar date = new GregorianCalendar();
                // Rows always use entry 1, dd/MM/yyyy, whatever the "format" preference holds.
                DateFormat dateFormat = (SimpleDateFormat)dateFormats.get(1);
                dateFormat.setTimeZone(date.getTimeZone());
                Font bodyFont = new Font(baseFont, 12.0F, Font.NORMAL, Color.BLACK);

                for (Expense expense : (List<Expense>) local_expenses_list) {
                    body.addCell(new Paragraph(new Chunk(dateFormat.format(expense.date.getTime()), bodyFont)));
                    body.addCell(new Paragraph(new Chunk(expense.description, bodyFont)));
                    body.addCell(new Paragraph(new Chunk(expense.category, bodyFont)));
                    body.addCell(new Paragraph(new Chunk(String.valueOf(expense.units), bodyFont)));
                    body.addCell(new Paragraph(new Chunk(formatAmount(expense.cost), bodyFont)));
                    // Each row's Total is cost times units, the same product summed into total
                    // above.
                    body.addCell(new Paragraph(new Chunk(formatAmount(expense.cost * expense.units), bodyFont)));
                }

                document.add(body);
                document.add(new Paragraph(0));
                document.add(new Chunk(style, false));

                PdfPTable footTable = new PdfPTable(6);
                footTable.setWidthPercentage(100.0F);
                footTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                Font footFont = new Font(baseFont, 12.0F, Font.BOLD, Color.BLACK);
                // Four empty cells push the label and the amount into the fifth and sixth columns,
                // under Cost and Total.
                footTable.addCell(new Paragraph(new Chunk("", bodyFont)));
                footTable.addCell(new Paragraph(new Chunk("", bodyFont)));
                footTable.addCell(new Paragraph(new Chunk("", bodyFont)));
                footTable.addCell(new Paragraph(new Chunk("", bodyFont)));
                footTable.addCell(new Paragraph(new Chunk("Grand Total", footFont)));
                footTable.addCell(new Paragraph(new Chunk(formatAmount(total), footFont)));
                document.add(footTable);
                document.close();

                // -2 is Snackbar.LENGTH_INDEFINITE, so the Open action stays until it is used or
                // replaced; the listener gets the written path.
                Snackbar bar = Snackbar.make(button, "Open to view pdf", -2);
                bar.setAction("Open", new ViewFileClickListener(data, context));
                bar.show();
            } else {
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, "Failed to create directory", 0).show();
            }
        } catch (Throwable thrown) {
            // Rethrows any checked exception, such as a missing file or a PDF error, as an
            // unchecked one, since the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes a PDF with the title, a Summary heading and a two-column table of category totals.
     * Despite the parameter name, the list must hold CategoryExpenseTotal objects.
     */
    public static void exportSummaryPdf(Context context, PieChart chart, String projectTitle, List local_expenses_list) {
        try {
            if (ExportUtils.ensureExportDirectory(context)) {
                StringBuilder pathBuilder;
                String folder;
                // The export folder ensureExportDirectory makes, as in exportExpensesPdf. The title
                // is used unchanged, spaces included.
                if (Build.VERSION.SDK_INT >= 26) {
                    pathBuilder = new StringBuilder();
                    pathBuilder.append(Environment.getExternalStorageDirectory().getAbsolutePath());
                    // File.separator is "/" on Android, so this gives the same folder as the
                    // leading slash in exportExpensesPdf.
                    pathBuilder.append(File.separator);
                    folder = "Documents/expenses/";
                } else {
                    pathBuilder = new StringBuilder();
                    pathBuilder.append(Environment.getExternalStorageDirectory().getAbsolutePath());
                    folder = "/expenses/";
                }

                String path = pathBuilder.append(folder).append(projectTitle).append('_').append(System.currentTimeMillis())
                        .append(".pdf").toString();
                Document document = new Document();
                PdfWriter.getInstance(document, new FileOutputStream(path));
                document.open();
                try {
                    // keeps the IOException handler below compilable
                    if (false) {
                        throw (IOException) null;
                    }
                    document.setPageSize(PageSize.A4);
                    BaseFont baseFont = BaseFont.createFont("assets/roboto.ttf", "UTF-8", true, false);
                    LineSeparator style = new LineSeparator();
                    style.setLineColor(new Color(0, 0, 0, 68));
                    Font titleFont = new Font(baseFont, 26.0F, Font.NORMAL, Color.BLACK);
                    Chunk titleChunk = new Chunk(projectTitle, titleFont);
                    Paragraph titleParagraph = new Paragraph(titleChunk);
                    titleParagraph.setAlignment(Element.ALIGN_CENTER);
                    document.add(titleParagraph);
                    document.add(new Paragraph(0));
                    Font summaryFont = new Font(baseFont, 22.0F, Font.NORMAL, Color.BLACK);
                    Chunk summaryChunk = new Chunk("Summary", summaryFont);
                    Paragraph summaryParagraph = new Paragraph(summaryChunk);
                    summaryParagraph.setAlignment(Element.ALIGN_CENTER);
                    document.add(summaryParagraph);
                    document.add(new Chunk(style, false));
                    Font rowFont = new Font(baseFont, 12.0F, Font.NORMAL, Color.BLACK);
                    PdfPTable table = new PdfPTable(2);
                    // Half the page width; PdfPTable centers its table by default.
                    table.setWidthPercentage(50.0F);
                    table.getDefaultCell().setBorder(Rectangle.NO_BORDER);

                    for (CategoryExpenseTotal item : (List<CategoryExpenseTotal>) local_expenses_list) {
                        Paragraph entry = new Paragraph(new Chunk(item.category, rowFont));
                        // The total goes through String.valueOf, not formatAmount, so it has no
                        // grouping and no fixed two decimals.
                        Paragraph total = new Paragraph(new Chunk(String.valueOf(item.total), rowFont));
                        table.addCell(entry);
                        table.addCell(total);
                    }

                    document.add(table);
                    document.close();

                    // The Snackbar anchors to the chart view, and its action opens the file at
                    // path.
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

    /**
     * Saves the chart's bitmap as a PNG in DCIM under external storage, registers it with
     * MediaStore, then reports the outcome in a long toast.
     */
    public static void saveChartToGallery(Context context, PieChart chart, String imageName) {
        // The millisecond suffix keeps names distinct: "chart" becomes chart_ plus the count, and
        // ".png" is added below.
        String filename = imageName + "_" + System.currentTimeMillis();
        Bitmap.CompressFormat png = Bitmap.CompressFormat.PNG;
        long timestamp = System.currentTimeMillis();
        File storageDir = Environment.getExternalStorageDirectory();
        File folder = new File(storageDir.getAbsolutePath() + "/DCIM/");
        boolean saved = false;
        // The folder is created when missing; if it neither exists nor can be made, nothing is
        // written and the failure toast shows.
        if (folder.exists() || folder.mkdirs()) {
            StringBuilder nameBuilder;
            String mimeType;
            ContentValues values;
            // Chooses the extension and MIME type that match the compression format, appending the
            // extension only when the name lacks it; PNG takes the middle branch.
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
                // PNG is lossless, so the quality argument of 80 is ignored for it.
                chart.getChartBitmap().compress(png, 80, out);
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(context, "Saving to gallery failed", 1).show();
                // Returning here shows the failure toast once and skips registering a file that
                // was not fully written.
                return;
            }

            long size = (new File(str)).length();
            // The keys are MediaStore column names, and 8 is the initial capacity for at most
            // eight values.
            values = new ContentValues(8);
            values.put("title", filename);
            values.put("_display_name", filename);
            values.put("date_added", timestamp);
            values.put("mime_type", mimeType);
            values.put("description", "MPAndroidChart-Library Save");
            values.put("orientation", 0);
            // The file path column is written only below API 29, since MediaStore deprecated that
            // column from API 29 on.
            if (Build.VERSION.SDK_INT < 29) values.put("_data", str);
            values.put("_size", size);
            // The save counts as successful only when the insert returns a non-null content Uri.
            saved = chart.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) != null;
        }

        String infoString = saved ? "Image saved to gallery" : "Saving to gallery failed";
        // 1 is Toast.LENGTH_LONG.
        Toast.makeText(context, infoString, 1).show();
    }

    /**
     * Returns the date format chosen by the "format" preference (0 by default, which is
     * yyyy/MM/dd), set to the device's default time zone; each call gives a new instance that the
     * caller may change freely.
     */
    public static SimpleDateFormat getDateFormat() {
        SharedPreferences preferences = AppPreferences.preferences;
        Long formatSetting = preferences != null ? preferences.getLong("format", 0L) : null;
        long formatOption = formatSetting;
        // The stored long is cast to int and used as a list index, so it must lie within 0 to 10.
        SimpleDateFormat dateFormat = (SimpleDateFormat)getDateFormats().get((int)formatOption);
        GregorianCalendar calendar = new GregorianCalendar();
        dateFormat.setTimeZone(calendar.getTimeZone());
        return dateFormat;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the compiler requires no throws
        // clause, and because the cast is erased at run time the original throwable leaves
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...),
        // so the compiler sees that path end.
        throw (T) thrown;
    }

}
