/*
 * Builds a vertical section whose first child is a header row created in code from styled XML
 * attributes: a colored bar, a title and, if enabled, an expand/collapse icon. Every child after
 * the header, such as views declared inside the tag in XML, forms the body that setExpandedBody
 * shows or hides. The header is added during construction, so it is child 0 before inflation
 * appends the body. Clicking the icon toggles the body and then notifies the optional listener.
 */
package fenlatro.oep.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import fenlatro.oep.utils.CommonHelper

class SimpleHeaderLayout : LinearLayout, View.OnClickListener{
    /**
     * Stays null unless the expanded-icon attribute is true, so every use of it goes through a
     * null check.
     */
    var imgExpanded: ImageView? = null
    private var onImgExpandedClickListener: OnClickListener? = null

    lateinit var rlHeaderContainer: RelativeLayout
    lateinit var tvHeaderNameView: TextView
    lateinit var splitLineView: View

    private val headerName: String
    private val splitLineWidth: Int
    private val headerNameTextSize: Int
    private val headerNameTextColor: Int
    private var expandedIconVisible: Boolean
    /**
     * Current body state; the icon shows the collapse drawable while this is true and the expand
     * drawable while it is false.
     */
    private var isExpanded: Boolean
    private var drawableExpandedIcon: Int
    private var drawableCollapseIcon: Int
    private val headerNameTextPaddingLeft: Int
    private val headerNameTextPaddingTop: Int
    private val headerNameTextPaddingRight: Int
    private val headerNameTextPaddingBottom: Int
    private val splitLineColor: Int
    private val headerBgColor: Int

    /**
     * Only this constructor exists, so the view can be created only with an attribute set, as XML
     * inflation supplies. Fallbacks: 5dp bar width, 12sp text, 10dp horizontal and 3dp vertical
     * text padding, and expanded. The text color falls back to 0, which createTvHeaderNameView
     * treats as unset.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, fenlatro.oep.R.styleable.SimpleHeaderLayout, 0, 0)

        headerName = typedArray.getString(fenlatro.oep.R.styleable.SimpleHeaderLayout_shlHeaderName) ?: ""
        splitLineWidth = typedArray.getDimensionPixelSize(fenlatro.oep.R.styleable.SimpleHeaderLayout_shlSplitLineWidth, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics).toInt())
        headerNameTextSize = typedArray.getDimensionPixelSize(fenlatro.oep.R.styleable.SimpleHeaderLayout_shlHeaderNameTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics).toInt())
        headerNameTextColor = typedArray.getColor(fenlatro.oep.R.styleable.SimpleHeaderLayout_shlHeaderNameTextColor, 0)
        expandedIconVisible = typedArray.getBoolean(fenlatro.oep.R.styleable.SimpleHeaderLayout_shlExpandedIconVisible, false)
        isExpanded = typedArray.getBoolean(fenlatro.oep.R.styleable.SimpleHeaderLayout_shlDefaultExpanded, true)
        drawableExpandedIcon = typedArray.getResourceId(fenlatro.oep.R.styleable.SimpleHeaderLayout_shlExpandedIcon, fenlatro.oep.R.drawable.arrows_down)
        drawableCollapseIcon = typedArray.getResourceId(fenlatro.oep.R.styleable.SimpleHeaderLayout_shlCollapseIcon, fenlatro.oep.R.drawable.arrows_up)
        headerNameTextPaddingLeft = typedArray.getDimensionPixelSize(fenlatro.oep.R.styleable.SimpleHeaderLayout_shlHeaderNameTextPaddingLeft, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt())
        headerNameTextPaddingTop = typedArray.getDimensionPixelSize(fenlatro.oep.R.styleable.SimpleHeaderLayout_shlHeaderNameTextPaddingTop, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, resources.displayMetrics).toInt())
        headerNameTextPaddingRight = typedArray.getDimensionPixelSize(fenlatro.oep.R.styleable.SimpleHeaderLayout_shlHeaderNameTextPaddingRight, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt())
        headerNameTextPaddingBottom = typedArray.getDimensionPixelSize(fenlatro.oep.R.styleable.SimpleHeaderLayout_shlHeaderNameTextPaddingBottom, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, resources.displayMetrics).toInt())
        splitLineColor = typedArray.getColor(fenlatro.oep.R.styleable.SimpleHeaderLayout_shlSplitLineColor, context.resources.getColor(fenlatro.oep.R.color.colorPrimary))
        headerBgColor = typedArray.getColor(fenlatro.oep.R.styleable.SimpleHeaderLayout_shlHeaderNameBgColor, context.resources.getColor(fenlatro.oep.R.color.white13))
        initView(context)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflation adds the body children only after the constructor has run, so they cannot be
        // hidden any earlier.
        if (!isExpanded) setExpandedBody(false)
    }

    private fun initView(context: Context) {
        orientation = LinearLayout.VERTICAL

        // All views are created before any rule is added, since the RelativeLayout rules refer to
        // the generated IDs of sibling views.
        rlHeaderContainer = createHeaderContainerView(context)

        splitLineView = createSplitLineView(context)

        tvHeaderNameView = createTvHeaderNameView(context)

        (splitLineView.layoutParams as RelativeLayout.LayoutParams?)?.apply {
            // Aligning the bar to both the top and bottom of the title stretches it to the title's
            // height, as the bar itself has no content to wrap.
            addRule(RelativeLayout.ALIGN_BOTTOM, tvHeaderNameView.id)
            addRule(RelativeLayout.ALIGN_TOP, tvHeaderNameView.id)
        }

        (tvHeaderNameView.layoutParams as RelativeLayout.LayoutParams?)?.apply {
            addRule(RelativeLayout.END_OF, splitLineView.id)
        }

        if (expandedIconVisible) {
            imgExpanded = createImgExpandedView(context)
            (imgExpanded!!.layoutParams as RelativeLayout.LayoutParams?)?.apply {
                addRule(RelativeLayout.ALIGN_PARENT_END)
                addRule(RelativeLayout.ALIGN_TOP, tvHeaderNameView.id)
                addRule(RelativeLayout.ALIGN_BOTTOM, tvHeaderNameView.id)
            }

            (tvHeaderNameView.layoutParams as RelativeLayout.LayoutParams?)?.apply {
                // With the icon pinned to the end, the title is confined to the space between the
                // bar and the icon instead of running under it.
                addRule(RelativeLayout.START_OF, imgExpanded!!.id)
            }

            imgExpanded!!.setOnClickListener(this)
            rlHeaderContainer.addView(imgExpanded)
        }

        rlHeaderContainer.addView(splitLineView)
        rlHeaderContainer.addView(tvHeaderNameView)
        rlHeaderContainer.setBackgroundColor(headerBgColor)

        // Added while constructing, so the header is child 0 and setBodyViewGone can skip it.
        addView(rlHeaderContainer)
    }

    private fun createHeaderContainerView(context: Context): RelativeLayout {
        return RelativeLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun createTvHeaderNameView(context: Context): TextView {
        return TextView(context).apply {
            // A generated ID lets sibling rules such as END_OF and ALIGN_TOP reference this view.
            id = View.generateViewId()
            // 0 marks an unset color, so the default text color stays when the attribute is
            // missing or is itself 0.
            if (headerNameTextColor != 0) this.setTextColor(headerNameTextColor)
            text = headerName
            // The size was read as pixels, so pixel units keep setTextSize from scaling it a
            // second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, headerNameTextSize.toFloat())
            setPadding(headerNameTextPaddingLeft, headerNameTextPaddingTop, headerNameTextPaddingRight, headerNameTextPaddingBottom)
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun createSplitLineView(context: Context): View {
        return View(context).apply {
            id = View.generateViewId()
            setBackgroundColor(splitLineColor)
            layoutParams = RelativeLayout.LayoutParams(splitLineWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun createImgExpandedView(context: Context): ImageView {
        return ImageView(context).apply {
            id = View.generateViewId()
            scaleType = ImageView.ScaleType.FIT_CENTER
            CommonHelper.setViewPadding(this, 14, null, 14, null)
            // Starts with the collapse icon, which matches the expanded default; if the expanded
            // attribute is false, onFinishInflate switches it and hides the body.
            setImageResource(drawableCollapseIcon)
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun setExpandedOrCollapseBody() {
        setExpandedBody(!isExpanded)
    }

    /**
     * Also works when no icon exists, since imgExpanded is only reached through safe calls. The
     * icon swaps to the drawable for the opposite action: collapse while expanded, expand while
     * collapsed.
     */
    fun setExpandedBody(isExpanded: Boolean) {
        this.isExpanded = isExpanded
        if (isExpanded) {
            imgExpanded?.setImageResource(drawableCollapseIcon)
            setBodyViewGone(false)
        } else {
            imgExpanded?.setImageResource(drawableExpandedIcon)
            setBodyViewGone(true)
        }
    }

    private fun setBodyViewGone(isGone: Boolean) {
        // Index 0 is the header row, so the loop starts at 1; with no body children nothing
        // happens.
        val count = childCount
        if (count > 1)
            for (i in 1 until count) {
                CommonHelper.setViewGone(getChildAt(i), isGone)
            }
    }

    fun setHeaderName(name: String?) {
        // Null becomes empty text; only the TextView changes, not the headerName read from
        // attributes.
        tvHeaderNameView.text = name ?: ""
    }

    fun setOnImgExpandedClickListener(onClickListener: OnClickListener?) {
        this.onImgExpandedClickListener = onClickListener
    }

    /**
     * Only clicks from the icon act, and nothing happens when the icon was never created; the body
     * is toggled before the listener runs.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        val id = v.id
        imgExpanded?.let {
            if (id == it.id) {
                setExpandedOrCollapseBody()
                onImgExpandedClickListener?.onClick(v)
            }
        }
    }
}
