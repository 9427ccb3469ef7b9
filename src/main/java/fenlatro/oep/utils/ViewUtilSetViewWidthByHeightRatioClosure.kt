/*
 * Takes a measured height and, when it is not null, passes it with both ratios to
 * ViewUtil.setViewWidthByHeightRatio.
 */
package fenlatro.oep.utils

import android.view.View

class ViewUtilSetViewWidthByHeightRatioClosure(private val view: View, private val wRatio: Float, private val hRatio: Float) : (Int?) -> Unit {
  override fun invoke(p1: Int?) {
    p1?.let {
      ViewUtil.setViewWidthByHeightRatio(view, it, wRatio, hRatio)
    }
  }
}
