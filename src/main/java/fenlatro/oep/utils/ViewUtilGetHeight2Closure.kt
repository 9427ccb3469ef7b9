package fenlatro.oep.utils

// Forwards only the height of a (width, height) result
class ViewUtilGetHeight2Closure(private val onResult: (Int?) -> Unit) : (Int?, Int?) -> Unit {
  /**
   * Only the second value, the height, reaches onResult.
   */
  override fun invoke(p1: Int?, p2: Int?) {
    onResult(p2)
  }
}
