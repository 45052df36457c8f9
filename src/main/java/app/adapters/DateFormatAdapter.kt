/*
 * Lists date formats and saves the tapped row's choice. Each row shows its pattern and the current
 * moment formatted by it. The host fills formats. A tap stores the row index under "format" in the
 * shared preferences, toasts the current time in the format at that index from
 * ExpenseReportUtils.getDateFormats(), and then finishes the host Activity.
 */
package app.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.export.ExpenseReportUtils
import com.norvalin.expense.projectexpensetracker.R
import preferences.AppPreferences
import java.text.SimpleDateFormat
import java.util.Date

class DateFormatAdapter(val context: Context) :
    RecyclerView.Adapter<DateFormatAdapter.DateFormatViewHolder>() {

    var formats = listOf<SimpleDateFormat>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateFormatViewHolder {
        val inflater = LayoutInflater.from(context)
        return DateFormatViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: DateFormatViewHolder, position: Int) {
        val format = formats[position]
        val date = Date()
        // A new Date is formatted on each bind, so a row shows the time it was last bound. For
        // example, a pattern of yyyy gives "(yyyy) " followed by the current year.
        holder.formatView.text = "(" + format.toPattern() + ") " + format.format(date)
        holder.itemView.setOnClickListener(holder)
    }

    override fun getItemCount(): Int {
        return formats.size
    }

    inner class DateFormatViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.category_item, parent, false)),
        View.OnClickListener {
        val formatView: TextView = itemView.findViewById(R.id.category_name)

        override fun onClick(view: View?) {
            val formats = ExpenseReportUtils.getDateFormats()
            // Saves the position, not the pattern. The formats list must be in the same order as
            // getDateFormats() for the saved index and the toast to match the tapped row; tapping
            // the third row stores 2.
            val point = adapterPosition.toLong()
            val preferences = AppPreferences.preferences
            val editor = preferences?.edit()
            editor?.putLong("format", point)
            editor?.apply()

            Toast.makeText(context, formats[adapterPosition].format(Date()).toString(), Toast.LENGTH_SHORT).show()
            (context as Activity).finish()
        }
    }
}
