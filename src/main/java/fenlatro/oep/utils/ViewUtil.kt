/*
 * Groups View helpers in a Kotlin object, so Java calls them through ViewUtil.INSTANCE, and
 * @JvmOverloads generates the shorter Java signatures. Values in dp are converted with
 * CommonHelper.dip2px, while setWidth, the ratio setters and the measured sizes work in pixels.
 * Every shape setter replaces the view's whole background with a new GradientDrawable.
 */
package fenlatro.oep.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.support.v4.content.ContextCompat
import android.support.v4.widget.ImageViewCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * View helpers: visibility, margins and padding in dp, rounded backgrounds and sizes that wait for
 * the first layout pass. A null view is ignored.
 */
object ViewUtil {

    /**
     * GONE when [isGone] is true, otherwise VISIBLE; [onVisible] then runs with the view, e.g. to
     * fill it only when it is shown.
     */
    @JvmOverloads
    fun setGone(view: View?, isGone: Boolean, onVisible: ((View) -> Unit)? = null) {
        view ?: return
        view.visibility = if (isGone) View.GONE else View.VISIBLE
        if (!isGone) onVisible?.invoke(view)
    }

    /**
     * VISIBLE or INVISIBLE; [onVisible] runs with the view only when it is made visible.
     */
    @JvmOverloads
    fun setVisible(view: View?, isVisible: Boolean, onVisible: ((View) -> Unit)? = null) {
        view ?: return
        view.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        if (isVisible) onVisible?.invoke(view)
    }

    /**
     * A null view counts as not visible.
     */
    fun isVisible(view: View?): Boolean = view?.visibility == View.VISIBLE

    /**
     * Rounded background filled with a colour resource; radius and stroke width in dp, stroke
     * colour as "#RRGGBB".
     */
    @JvmOverloads
    fun setShape(view: View?, colorResId: Int, radius: Int, strokeWidth: Int = 0, strokeColor: String? = null) {
        view ?: return
        setShapeColor(view, ContextCompat.getColor(view.context, colorResId), radius, strokeWidth, strokeColor)
    }

    /**
     * Rounded background filled with a colour given as "#RRGGBB"; radius and stroke width in dp.
     */
    @JvmOverloads
    fun setShape(view: View?, color: String, radius: Int, strokeWidth: Int = 0, strokeColor: String? = null) {
        view ?: return
        // Color.parseColor throws IllegalArgumentException for a malformed string such as #12. It
        // also accepts #AARRGGBB.
        setShapeColor(view, Color.parseColor(color), radius, strokeWidth, strokeColor)
    }

    /**
     * Like the colour-resource form, with the stroke colour also given as a resource.
     */
    fun setShape(view: View?, colorResId: Int, radius: Int, strokeWidth: Int, strokeColorResId: Int) {
        view ?: return
        val drawable = createShape(view, ContextCompat.getColor(view.context, colorResId), radius)
        // A stroke width of 0 or less draws no stroke, and strokeColorResId is then never
        // resolved.
        if (strokeWidth > 0) {
            drawable.setStroke(CommonHelper.dip2px(view.context, strokeWidth.toFloat()), ContextCompat.getColor(view.context, strokeColorResId))
        }
        view.background = drawable
    }

    /**
     * Background filled with a colour resource and its own radius (dp) for each corner, clockwise
     * from the top left.
     */
    fun setShape(view: View?, colorResId: Int, topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int) {
        view ?: return
        view.background = createCornersShape(view, ContextCompat.getColor(view.context, colorResId), topLeft, topRight, bottomRight, bottomLeft)
    }

    /**
     * Background filled with a colour given as "#RRGGBB" and its own radius (dp) for each corner,
     * clockwise from the top left.
     */
    fun setShape(view: View?, color: String, topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int) {
        view ?: return
        view.background = createCornersShape(view, Color.parseColor(color), topLeft, topRight, bottomRight, bottomLeft)
    }

    private fun setShapeColor(view: View, color: Int, radius: Int, strokeWidth: Int, strokeColor: String?) {
        val drawable = createShape(view, color, radius)
        // A stroke needs both a width above 0 and a colour. If either is missing, the result is a
        // plain fill.
        if (strokeWidth > 0 && strokeColor != null) {
            drawable.setStroke(CommonHelper.dip2px(view.context, strokeWidth.toFloat()), Color.parseColor(strokeColor))
        }
        view.background = drawable
    }

    private fun createShape(view: View, color: Int, radius: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setColor(color)
        drawable.cornerRadius = CommonHelper.dip2px(view.context, radius.toFloat()).toFloat()
        return drawable
    }

    private fun createCornersShape(view: View, color: Int, topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setColor(color)
        // cornerRadii takes eight values, an x and a y radius per corner, in the order top left,
        // top right, bottom right, bottom left. Each dp radius therefore fills both slots of its
        // corner; for example, index 2 (bottom right) fills slots 4 and 5.
        val radii = FloatArray(8)
        listOf(topLeft, topRight, bottomRight, bottomLeft).forEachIndexed { i, r ->
            val px = CommonHelper.dip2px(view.context, r.toFloat()).toFloat()
            radii[i * 2] = px
            radii[i * 2 + 1] = px
        }
        drawable.cornerRadii = radii
        return drawable
    }

    /**
     * Margins in dp; a null value keeps that margin.
     */
    fun setMargin(view: View?, marginLeft: Int? = null, marginTop: Int? = null, marginRight: Int? = null, marginBottom: Int? = null) {
        CommonHelper.setViewMargin(view, marginLeft, marginTop, marginRight, marginBottom)
    }

    /**
     * Left and right margins in dp.
     */
    fun setMargin2(view: View?, marginLeft: Int, marginRight: Int) {
        setMargin(view, marginLeft = marginLeft, marginRight = marginRight)
    }

    fun setMarginBottom(view: View?, marginBottom: Int) {
        setMargin(view, marginBottom = marginBottom)
    }

    fun setMarginStart(view: View?, marginStart: Int) {
        // marginStart is applied as the left margin and marginEnd as the right margin, whatever
        // the layout direction.
        setMargin(view, marginLeft = marginStart)
    }

    fun setMarginEnd(view: View?, marginEnd: Int) {
        setMargin(view, marginRight = marginEnd)
    }

    /**
     * Padding in dp; a null value keeps that padding.
     */
    fun setPadding(view: View?, left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
        view ?: return
        CommonHelper.setViewPadding(view, left, top, right, bottom)
    }

    /**
     * Right padding in dp.
     */
    fun setPaddingRight(view: View?, right: Int) {
        setPadding(view, right = right)
    }

    /**
     * Width in pixels.
     */
    fun setWidth(view: View?, width: Int) {
        view ?: return
        CommonHelper.setViewSize(view, width, null)
    }

    /**
     * The view's height in pixels, measured first when it has not been laid out yet.
     */
    fun getHeight(view: View): Int {
        // A laid-out view returns its real height. Otherwise it is measured with no limits, which
        // gives the height its content wants and ignores a match_parent setting.
        if (view.height > 0) return view.height
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return view.measuredHeight
    }

    /**
     * Delivers the view's width and height once, after its next layout pass.
     */
    fun getWidthHeight2(view: View, onResult: (Int?, Int?) -> Unit) {
        // Registered on the view's current ViewTreeObserver. The one-time delivery happens in
        // ViewUtilGetWidthHeight2Closure.
        view.viewTreeObserver.addOnGlobalLayoutListener(ViewUtilGetWidthHeight2Closure(view, onResult))
    }

    /**
     * Delivers the view's width once, after its next layout pass.
     */
    fun getWidth2(view: View, onResult: (Int?) -> Unit) {
        // The width-only callback is wrapped into the width-and-height form, so both share the
        // same listener path.
        getWidthHeight2(view, ViewUtilGetWidth2Closure(onResult))
    }

    /**
     * Sets the height from the given width so that width:height is [wRatio]:[hRatio], e.g. a width
     * of 200 with 100:150 gives 300.
     */
    fun setViewHeightByWidthRatio(view: View, width: Int, wRatio: Float, hRatio: Float) {
        // Computed in Float and truncated toward zero. For example, width 201 with 2:3 gives 301.5
        // and sets 301.
        CommonHelper.setViewSize(view, null, (width * hRatio / wRatio).toInt())
    }

    /**
     * Sets the width from the given height so that width:height is [wRatio]:[hRatio].
     */
    fun setViewWidthByHeightRatio(view: View, height: Int, wRatio: Float, hRatio: Float) {
        // For example, height 100 with 16:9 gives about 177.8 and sets 177. An hRatio of 0 gives
        // infinity, which toInt turns into Int.MAX_VALUE.
        CommonHelper.setViewSize(view, (height * wRatio / hRatio).toInt(), null)
    }

    fun setImageViewTint(imageView: ImageView?, colorResId: Int) {
        imageView ?: return
        // Uses ImageViewCompat so the tint also applies below API 21, with one colour for every
        // state.
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(ContextCompat.getColor(imageView.context, colorResId)))
    }

    /**
     * Compound drawables from resource ids; null leaves that side empty.
     */
    fun setDrawable(textView: TextView?, left: Int?, top: Int?, right: Int?, bottom: Int?) {
        textView ?: return
        // 0 means no drawable to setCompoundDrawablesWithIntrinsicBounds, so a null side is
        // cleared rather than kept.
        textView.setCompoundDrawablesWithIntrinsicBounds(left ?: 0, top ?: 0, right ?: 0, bottom ?: 0)
    }
}
