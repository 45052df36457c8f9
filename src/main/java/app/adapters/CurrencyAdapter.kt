/*
 * Lists currencies as tappable rows and saves the tapped one as the app's currency. The host
 * assigns currencies, and onBindViewHolder shows each symbol in the reused category row layout.
 * Each holder is its own click listener. A tap writes the currency code to the shared preferences
 * under "currency", shows the symbol in a toast and finishes the host, so context must be an
 * Activity.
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
import com.norvalin.expense.projectexpensetracker.R
import preferences.AppPreferences
import java.text.NumberFormat
import java.util.Currency

class CurrencyAdapter(var context: Context) : RecyclerView.Adapter<CurrencyAdapter.CurrencyViewHolder>() {

    /**
     * The host replaces this list whole. Nothing here calls a notify method, so the host must do
     * that after assigning.
     */
    var currencies = listOf<Currency>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyAdapter.CurrencyViewHolder {
        val inflater = LayoutInflater.from(context)
        return CurrencyViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: CurrencyAdapter.CurrencyViewHolder, position: Int) {
        val currency = currencies[position]
        val formatter = NumberFormat.getCurrencyInstance()
        formatter.currency = Currency.getInstance(currency.currencyCode)
        holder.symbolView.text = currency.symbol
        holder.itemView.setOnClickListener(holder)
    }

    override fun getItemCount(): Int {
        return currencies.size
    }

    inner class CurrencyViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.category_item, parent, false)),
        View.OnClickListener {
        val symbolView: TextView = itemView.findViewById(R.id.category_name)

        override fun onClick(view: View) {
            val currency = currencies[adapterPosition]
            val currencyCode = currency.currencyCode
            val preferences = AppPreferences.preferences
            val editor = preferences?.edit()
            // Stores the currency code, not the symbol, and ProjectAdapter reads this same key to
            // choose its formatting currency. With no preferences object nothing is stored, but
            // the toast and finish still run.
            editor?.putString("currency", currencyCode)
            editor?.apply()
            Toast.makeText(context, currency.symbol, Toast.LENGTH_SHORT).show()
            (context as Activity).finish()
        }
    }
}
