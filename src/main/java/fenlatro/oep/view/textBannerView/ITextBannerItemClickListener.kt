/*
 * Callback for a tapped text banner item and its position.
 */
package fenlatro.oep.view.textBannerView

interface ITextBannerItemClickListener {
    fun onItemClick(data: TextBannerEntity<*>, position: Int)
}
