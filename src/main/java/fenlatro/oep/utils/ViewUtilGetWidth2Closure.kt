package fenlatro.oep.utils

// Forwards only the width of a (width, height) result
class ViewUtilGetWidth2Closure(private val onResult: (Int?) -> Unit) : (Int?, Int?) -> Unit {
  /**
   * Only the first value, the width, reaches onResult.
   */
  override fun invoke(p1: Int?, p2: Int?) {
    onResult(p1)
  }
}
