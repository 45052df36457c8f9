/*
 * Writes a list of ProjectExpenseRow values to a timestamped CSV or PDF file in an expenses folder
 * on external storage, and lets the user open the result. Each export shows the progress bar,
 * calls ensureExportDirectory, and builds a path under the folder that method creates. It then
 * prepares its data on the calling thread and launches a coroutine on the main dispatcher with a
 * fresh Job to write the rest. The CSV export groups rows by project id first; the PDF export
 * opens the document and writes its header first. openFile hands a file to another app through a
 * FileProvider URI.
 */
package app.export;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.data.ProjectExpenseRow;

import com.google.android.material.snackbar.Snackbar;
import com.norvalin.expense.projectexpensetracker.SettingsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Dispatchers;

import com.lowagie.text.Paragraph;
import com.lowagie.text.Chunk;
import java.awt.Color;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;

import com.lowagie.text.pdf.draw.LineSeparator;

import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfWriter;

import kotlin.jvm.internal.Ref;

import com.opencsv.CSVWriter;

import com.lowagie.text.PageSize;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;

public final class ExportUtils {

   public static void openFile(Context context, File file) {
      Intent promptInstall = new Intent();
      // The extension comes from the path, so 'All_Projects_123.csv' gives 'csv'; an unknown
      // extension leaves mimeType null.
      String extension = MimeTypeMap.getFileExtensionFromUrl(file.getPath());
      MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
      String mimeType = mimeTypeMap.getMimeTypeFromExtension(extension);
      promptInstall.setAction("android.intent.action.VIEW");
      // The authority must match a FileProvider declared as the package name plus '.fileprovider',
      // and the file must lie under one of its configured paths, or getUriForFile throws
      // IllegalArgumentException.
      promptInstall.setDataAndType(FileProvider.getUriForFile(
         context,
         context.getApplicationContext().getPackageName() + ".fileprovider",
         file), mimeType);
      promptInstall.addFlags(1);
      promptInstall.addFlags(64);
      try {
         // With no app for the type, a toast says so instead of opening the file.
         context.startActivity(promptInstall);
      } catch (ActivityNotFoundException e) {
         Toast.makeText(context, "No app found to open this file", Toast.LENGTH_SHORT).show();
      }
   }

   public static void exportToSheet(
      SettingsActivity context,
      TextView snackbarParent,
      ProgressBar progressBar,
      List<ProjectExpenseRow> projectAndExpenses
   ) {
      progressBar.setVisibility(View.VISIBLE);
      boolean created = ensureExportDirectory(context);
      // Nothing is launched on this path, so the progress bar is hidden again here.
      if (!created) {
         Toast.makeText(context, "Failed to create directory.Make sure to enable file permissions.", Toast.LENGTH_SHORT).show();
         progressBar.setVisibility(View.GONE);
         return;
      }
      String filePath;
      // The folder must match the one ensureExportDirectory creates for the same SDK level. The
      // name becomes, for example, 'All_Projects_123.csv', with the current milliseconds in the
      // middle.
      if (Build.VERSION.SDK_INT >= 26) {
         filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/Documents/expenses/"
            + "All Projects".replace(" ", "_")
            + '_'
            + System.currentTimeMillis()
            + ".csv";
      } else {
         filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/expenses/"
            + "All Projects".replace(" ", "_")
            + '_'
            + System.currentTimeMillis()
            + ".csv";
      }
      // Left empty here; the coroutine receives the holder together with the path.
      Ref.ObjectRef<CSVWriter> workbook = new Ref.ObjectRef<>();
      HashMap<Integer, ArrayList<ProjectExpenseRow>> map = new HashMap<>();
      // Groups rows by projectId, keeping input order within each group; the HashMap gives no
      // order across projects. Rows 1(a), 2(b), 1(c) give {1=[a, c], 2=[b]}.
      for (Object it : projectAndExpenses) {
         ProjectExpenseRow exp = (ProjectExpenseRow) it;
         int key = exp.projectId;
         ArrayList<ProjectExpenseRow> arrayList = map.get(key);
         if (arrayList == null) {
            map.put(key, new ArrayList<>());
         }
         // Never null here, since a missing key was just given an empty list.
         ArrayList<ProjectExpenseRow> value = map.get(key);
         Objects.requireNonNull(value);
         value.add(exp);
      }

      try {
         // Keeps the IOException handler below legal for the compiler.
         if (false) {
            throw new IOException();
         }
         CompletableJob job = JobKt.Job(null);
         BuildersKt.launch(
            CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job)),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            new SaveProjectsCsv(
               workbook,
               filePath,
               map,
               progressBar,
               null
            )
         );
         // Shown right after launch, while the file may still be being written; its Open action
         // opens the same path.
         Snackbar snackbar = Snackbar.make(snackbarParent, "Open to view sheet", Snackbar.LENGTH_INDEFINITE);
         OpenSheetClickListener listener = new OpenSheetClickListener(
            filePath,
            context
         );
         snackbar.setAction("Open", listener);
         snackbar.show();
      } catch (IOException e) {
         progressBar.setVisibility(View.GONE);
      }
   }

   public static void exportToPdf(
      SettingsActivity context,
      TextView snackbarParent,
      ProgressBar progressBar,
      List<ProjectExpenseRow> projectAndExpenses
   ) {
      try {
         progressBar.setVisibility(View.VISIBLE);
         boolean created = ensureExportDirectory(context);
         if (created) {
            String filePath;
            if (Build.VERSION.SDK_INT >= 26) {
               filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                  + "/Documents/expenses/"
                  + "All Projects".replace(" ", "_")
                  + '_'
                  + System.currentTimeMillis()
                  + ".pdf";
            } else {
               filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                  + "/expenses/"
                  + "All Projects".replace(" ", "_")
                  + '_'
                  + System.currentTimeMillis()
                  + ".pdf";
            }
            Ref.ObjectRef<Document> workbook = new Ref.ObjectRef<>();
            workbook.element = new Document();
            // FileOutputStream throws if the file cannot be created, and the catch below passes
            // that on unchanged.
            OutputStream stream = new FileOutputStream(filePath);
            PdfWriter.getInstance(workbook.element, stream);
            workbook.element.open();
            workbook.element.setPageSize(PageSize.A4);
            // Loads the bundled font with embedding on; it backs every font in the header and is
            // handed on to the coroutine.
            BaseFont font = BaseFont.createFont(
               "assets/roboto.ttf",
               "UTF-8",
               true,
               false
            );
            LineSeparator mainBorder = new LineSeparator();
            // Black with alpha 68 of 255 gives a faint separator line.
            mainBorder.setLineColor(new Color(0, 0, 0, 68));
            Font titleFont = new Font(font, 26.0f, Font.NORMAL, Color.BLACK);
            Chunk titleChunk = new Chunk("All Projects", titleFont);
            Paragraph titleParagraph = new Paragraph(titleChunk);
            titleParagraph.setAlignment(Element.ALIGN_CENTER);
            workbook.element.add(titleParagraph);
            // Two empty paragraphs add space below the title.
            workbook.element.add(new Paragraph(0));
            workbook.element.add(new Paragraph(0));
            Font dateFont = new Font(font, 12.0f, Font.NORMAL, Color.BLACK);
            StringBuilder builder = new StringBuilder();
            builder.append("Print Out Date: ");
            builder.append(ExpenseReportUtils.getDateFormat().format(new Date()));
            String printOut = builder.toString();
            Chunk printOutChunk = new Chunk(printOut, dateFont);
            Paragraph printOutParagraph = new Paragraph(printOutChunk);
            printOutParagraph.setAlignment(Element.ALIGN_RIGHT);
            workbook.element.add(printOutParagraph);
            CompletableJob job = JobKt.Job(null);
            // The opened document, font, 12 pt size, rows and separator go to SaveProjectPdfTask,
            // which continues writing the same document.
            BuildersKt.launch(
               CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job)),
               EmptyCoroutineContext.INSTANCE,
               CoroutineStart.DEFAULT,
               new SaveProjectPdfTask(
                  workbook,
                  snackbarParent,
                  font,
                  12.0f,
                  projectAndExpenses,
                  mainBorder,
                  progressBar,
                  filePath,
                  context,
                  null
               )
            );
            // Returning here skips the failure toast below.
            return;
         }

         Toast.makeText(
            context,
            "Failed to create directory.Make sure to enable file permissions.",
            Toast.LENGTH_SHORT
         ).show();
         progressBar.setVisibility(View.GONE);
      } catch (Throwable throwable) {
         // Any exception, checked ones included, reaches the caller as it was thrown.
         throw rethrowUnchecked(throwable);
      }
   }

   public static boolean ensureExportDirectory(Context context) {
      File file;
      if (Build.VERSION.SDK_INT >= 26) {
         // The same folder as getExternalStoragePublicDirectory(DIRECTORY_DOCUMENTS) on a device,
         // named as the exports name it.
         file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/Documents/expenses");
         if (file.exists()) {
            return true;
         }
      } else {
         // Same folder as the pre-26 export paths; File's string form is its path.
         file = new File(Environment.getExternalStorageDirectory() + "/expenses");
         if (file.exists()) {
            return true;
         }
      }
      // mkdirs also creates missing parents, and returns false if the folder could not be made.
      return file.mkdirs();
   }

   // Passes checked exceptions on without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site and the cast is erased, so the original
      // throwable is thrown as is. The RuntimeException return type lets callers write throw
      // before the call.
      throw (T) thrown;
   }
}
