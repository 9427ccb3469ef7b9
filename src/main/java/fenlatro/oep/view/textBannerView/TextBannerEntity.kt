/*
 * One text banner item: optional id, typed payload, display text.
 */
package fenlatro.oep.view.textBannerView

class TextBannerEntity<T>(var id: Int? = null, var data: T? = null, var content: String? = null)
