/*
 * Draws a filled badge with centred text. onMeasure takes the height from the parent and derives
 * the text size and width from it. onDraw paints a rectangle whose corner radius is half the
 * height, so short text sits in a circle and longer text in a pill. Each setter stores its value
 * and calls requestLayout so that measuring runs again.
 */
package fenlatro.oep.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import fenlatro.oep.R

class MyBadgeView : View {
    private var text: String? = null
    private var height: Float = 0.toFloat()
    private var roundRectF: RectF? = null
    private var roundRectPaint: Paint? = null
    private var paintFlagsDrawFilter: PaintFlagsDrawFilter? = null

    private var textPaint: Paint? = null
    private var textSize: Float = 0.toFloat()

    private var textColor = Color.WHITE
    private var bgColor = Color.RED
    private var roundWidth: Int = 0
    //字符数不超过这个限制时显示为圆形,超过时宽度随文字加长
    private var maxRoundEms = 2

    constructor(context: Context, ats: AttributeSet?) : super(context, ats) {
        initView()
    }

    constructor(context: Context) : this(context, null)

    private fun initView() {
        text = ""
        roundRectPaint = Paint()
        roundRectPaint?.style = Paint.Style.FILL
        roundRectPaint?.isAntiAlias = true
        roundRectPaint?.color = bgColor
        roundRectF = RectF()

        textPaint = Paint(Paint.LINEAR_TEXT_FLAG)
        textPaint?.color = textColor
        textPaint?.isAntiAlias = true
        textPaint?.textAlign = Paint.Align.CENTER

        paintFlagsDrawFilter =
            PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    }



    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        height = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        // The size is derived only while it is unset or non-positive, and after that it stays even
        // if the height changes. For example, a height of 40px gives 40 minus the dp6 dimension.
        if (textSize <= 0) {
            textSize = height - resources.getDimensionPixelSize(R.dimen.dp6)
        }
        textPaint?.textSize = textSize
        val textWidth = (textPaint?.measureText(text) ?: 0f).toInt()
        // Up to maxRoundEms characters the width equals the height, which gives a circle; beyond
        // that it is the height plus the width of all but one average character. For example,
        // height 40 and "123" measuring 30 give 40 + 30 - 10 = 60.
        roundWidth = if ((this.text?.length?:0) > maxRoundEms) (height + textWidth - textWidth / ( text?.length?:0)).toInt()  else height.toInt()

        // The width spec is ignored, and the view always takes its computed width.
        setMeasuredDimension(roundWidth, height.toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawFilter = paintFlagsDrawFilter

        if (roundRectF == null) return
        roundRectF?.set(0f, 0f, roundWidth.toFloat(), height)
        roundRectF?.let {
            canvas.drawRoundRect(it, height / 2, height / 2, roundRectPaint)
            val fontMetrics = textPaint?.fontMetrics
            val top = fontMetrics?.top ?: 0f
            val bottom = fontMetrics?.bottom ?: 0f
            //文字的基准y轴坐标
            val baseLineY = (it.centerY() - top / 2 - bottom / 2).toInt()
            canvas.drawText(text, it.centerX(), baseLineY.toFloat(), textPaint)
        }
    }

    fun setText(text: String?) {
        this.text = text
        requestLayout()
    }

    fun setTextSize(textSize: Float) {
        this.textSize = textSize
        requestLayout()
    }

    fun setTextColor(textColor: Int) {
        this.textColor = textColor
        textPaint?.color = textColor
        requestLayout()
    }

    fun setBgColor(bgColor: Int) {
        this.bgColor = bgColor
        roundRectPaint?.color = bgColor
        requestLayout()
    }

    fun setMaxRoundEms(maxRoundEms: Int) {
        this.maxRoundEms = maxRoundEms
        requestLayout()
    }
}
