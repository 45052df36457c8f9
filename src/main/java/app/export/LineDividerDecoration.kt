/*
 * Draws a divider drawable under every visible RecyclerView child, spanning the width inside the
 * list's horizontal padding.
 */
package app.export

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.norvalin.expense.projectexpensetracker.R

class LineDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val divider: Drawable = context.resources.getDrawable(R.drawable.line_devider)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // Each divider starts just past the child's bottom margin and is as tall as the
            // drawable's intrinsic height. The one drawable is re-bounded and drawn once per
            // child.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
