/*
 * Reports a view's width and height on its first global layout, then unregisters itself so later
 * layouts are ignored.
 */
package fenlatro.oep.utils

import android.view.View
import android.view.ViewTreeObserver

class ViewUtilGetWidthHeight2Closure(private val v: View, private val onResult: (Int?, Int?) -> Unit) : ViewTreeObserver.OnGlobalLayoutListener {
  override fun onGlobalLayout() {
    v.viewTreeObserver.removeGlobalOnLayoutListener(this)
    onResult(v.width, v.height)
  }
}
