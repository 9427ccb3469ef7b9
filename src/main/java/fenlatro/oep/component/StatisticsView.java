/*
 * Draws a square, circular gauge made of a translucent outer disc, a thin outer ring with four
 * dots, a filled center circle inside a shadowed middle ring, a gradient progress arc, and a
 * percentage above a caption. onMeasure fixes a square size and sets padding and ring spacing.
 * onSizeChanged turns those into the two bounding rectangles that onDraw reads together with
 * mCurrentAngle and progressValue. setValues stores the percentage and calls startAnim, which
 * animates mCurrentAngle toward mTotalAngle and restarts a repeating redraw animator. The attach
 * and detach callbacks resume and cancel that repeating animator.
 */
package fenlatro.oep.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import fenlatro.oep.R;

public class StatisticsView extends View {

    private String TAG = "StatisticsView";

    /**
     * Set in onMeasure and read in onSizeChanged, so the rectangles depend on measuring having run
     * first.
     */
    private int defaultPadding = 0;//控件的padding值
    private int width;
    private int height;
    private int radius;//控件的半径
    /**
     * Gap by which the outer rectangle extends past the middle one on every side.
     */
    private int arcDistance;//圆弧之间的距离
    private Paint mArcProgressPaint;
    private RectF mMiddleProgressRect;
    private RectF mMiddleRect;
    private RectF mOutRect;


    /**
     * Sweep, in degrees, of the gradient arc; startAnim changes it on each frame and onDraw reads
     * it.
     */
    private float mCurrentAngle = 0;//当前进度弧的角度
    private float mTotalAngle = 360;//环形进度总角度(也就是百分比所占的角度)
    /**
     * Canvas angles run clockwise from the 3 o'clock direction, so 90 puts the arc's start at the
     * bottom of the circle.
     */
    private final float mStartAngle = 90;//设置环形进度的起始角度(在标准的圆上90度的位置开始绘图)

    private float progressValue = 0.0f;

    private Paint mOutCircleArcPaint;
    private Paint mOutArcPaint;
    private Paint mCirclePaint;
    private Paint mMiddleArcPaint;
    private Paint mLittlePaint;

    private Paint mTextPaint;
    private Paint mTextPaint1;
    private PathMeasure mMeasure;
    /**
     * Output buffers for PathMeasure.getPosTan. onDraw reallocates them on each frame and only pos
     * is read.
     */
    private float[] pos;
    private float[] tan;

    public StatisticsView(Context context) {
        super(context);
        init();
    }

    public StatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StatisticsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // A software layer makes the shadow set on mMiddleArcPaint render on non-text drawing.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mTextPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint1.setColor(Color.WHITE);
        mTextPaint1.setTextAlign(Paint.Align.CENTER);

        mOutArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOutArcPaint.setAntiAlias(true);
        mOutArcPaint.setStrokeWidth(1f);
        mOutArcPaint.setColor(getResources().getColor(R.color.white));//设置画笔颜色
        mOutArcPaint.setStyle(Paint.Style.STROKE);
        mOutArcPaint.setStrokeCap(Paint.Cap.ROUND);//把每段弧改成圆角的
        mOutArcPaint.setDither(true);

        mOutCircleArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOutCircleArcPaint.setAntiAlias(true);
        mOutCircleArcPaint.setStrokeWidth(1f);
        mOutCircleArcPaint.setColor(getResources().getColor(R.color.white));//设置画笔颜色
        mOutCircleArcPaint.setStyle(Paint.Style.FILL);
        mOutCircleArcPaint.setAlpha(30);
        mOutCircleArcPaint.setStrokeCap(Paint.Cap.ROUND);//把每段弧改成圆角的
        mOutCircleArcPaint.setDither(true);

        mLittlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLittlePaint.setAntiAlias(true);
        mLittlePaint.setStrokeWidth(1f);
        mLittlePaint.setColor(getResources().getColor(R.color.white));//设置画笔颜色
        mLittlePaint.setStyle(Paint.Style.FILL);
        mLittlePaint.setStrokeCap(Paint.Cap.ROUND);//把每段弧改成圆角的
        mLittlePaint.setDither(true);


        mMiddleArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//创建画笔
        mMiddleArcPaint.setStrokeWidth(25f);
        mMiddleArcPaint.setColor(getResources().getColor(R.color.statistics_MiddleArcPaint));//设置画笔颜色
        mMiddleArcPaint.setStyle(Paint.Style.STROKE);//设置空心效果
        mMiddleArcPaint.setStrokeCap(Paint.Cap.ROUND);//把每段弧改成圆角的
        mMiddleArcPaint.setShadowLayer(10,2,2, getResources().getColor(R.color.yinying));
        mMiddleArcPaint.setDither(true);//设置防抖动

        mArcProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//创建画笔
        mArcProgressPaint.setStrokeWidth(35f);//设置画笔宽度
        mArcProgressPaint.setStyle(Paint.Style.STROKE);//设置空心效果
        mArcProgressPaint.setStrokeCap(Paint.Cap.ROUND);//把每段弧改成圆角的
        mArcProgressPaint.setDither(true);//设置防抖动

        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);//设置抗锯齿
        mCirclePaint.setStyle(Paint.Style.FILL);//设置实心
        mCirclePaint.setColor(getResources().getColor(R.color.statistics_centerCirclePaint));//设置画笔颜色
        mCirclePaint.setDither(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: if the spec sizes are 900x1200, width is smaller, so padding is 100,
        // arcDistance is 60, radius is 450, and the view measures 900x900.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (width < height) {
            defaultPadding = width / 9;
            arcDistance = width / 15;
            radius = width / 2;
        } else {
            defaultPadding = height / 9;
            arcDistance = height / 15;
            radius = height / 2;
            width = height;
        }
        //只能为正方形，因为是圆的
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        // Recomputes the radius from the size actually assigned. With 900x900 and padding 100,
        // mOutRect is (40,40,860,860) and mMiddleRect is (100,100,800,800).
        radius = width / 2;
        //预先初始化几个矩形，以免每次在OnDraw方法中去初始化
        //外围圆与外层圆线
        mOutRect = new RectF(defaultPadding - arcDistance, defaultPadding - arcDistance, width - defaultPadding + arcDistance, height - defaultPadding + arcDistance);
        //内围
        mMiddleRect = new RectF(defaultPadding, defaultPadding, width - defaultPadding, height - defaultPadding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //先画外围的圆弧
        canvas.drawArc(mOutRect, 0, 360, false, mOutCircleArcPaint);

        //内部中心圆
        canvas.drawArc(mMiddleRect, 0, 360, false, mCirclePaint);

        // Draws the 25px ring on the same rectangle as the filled circle, so the ring's stroke
        // straddles the circle's edge.
        canvas.drawArc(mMiddleRect, 0, 360, false, mMiddleArcPaint);

        Path path = new Path();
        path.addArc(mOutRect, 0, 360);
        //外层圆线
        canvas.drawPath(path, mOutArcPaint);

        //外圈点点
        mMeasure = new PathMeasure();

        // Adds a second contour. PathMeasure starts on the first contour, so getLength below
        // covers only the outer ring.
        path.addCircle(radius, radius, 10, Path.Direction.CW); //以(radius, radius)为圆心，半径为10

        mMeasure.setPath(path, false); //注意此path必须是首尾相连

        pos = new float[2];
        tan = new float[2];
        // Positions along the ring contour, which starts at 3 o'clock and runs clockwise: 0 is
        // right, 0.25 is bottom, 0.5 is left, 0.75 is top.
        for (float factor : new float[]{0.5f, 0.0f, 0.25f, 0.75f}) {
            mMeasure.getPosTan(mMeasure.getLength() * factor, pos, tan);
            canvas.drawCircle(pos[0], pos[1], 5, mLittlePaint);

        }




        //设置环形的渐变器 SweepGradient是梯度扫描渐变，以(centerX, centery)为中心随角度渐变的效果
        SweepGradient mShader = new SweepGradient(200, 300, new int[]{0xff96ffbe, 0xff59fff9, 0xff59ceff, 0xffffceff, 0xffffcebe, 0xfffeffbe, 0xff96ffbe}, null);
        mArcProgressPaint.setShader(mShader);

        //绘制百分比圆弧
        Path path1 = new Path();
        // Example: setValues(25) gives a target of 90 degrees, so the finished arc runs from the
        // bottom to the left side.
        path1.addArc(mMiddleRect, mStartAngle, mCurrentAngle);//注意此次传入的是角度
        canvas.drawPath(path1, mArcProgressPaint);


        //设置字体
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/TT0969M.TTF");

        mTextPaint.setTypeface(font);
        mTextPaint.setTextSize(120);
        mTextPaint1.setTextSize(35);

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textBaseY = (float) (fm.descent * 0.5);

        Paint.FontMetrics fm1 = mTextPaint1.getFontMetrics();

        // The percentage baseline is radius plus 1.5 times the large font's descent minus 1.5
        // times the small font's descent, which puts it slightly below center. The caption sits
        // about half the large text's height below center.
        float textBaseY1 = fm1.descent + (float) (fm1.descent * 0.5);

        //实际的数值
        String numText = progressValue + "%";
        //显示百分比文字
        canvas.drawText(numText, radius, radius + fm.descent + textBaseY - textBaseY1, mTextPaint);
        //显示文字
        canvas.drawText("考试合格率", radius, (int) Math.ceil(fm.descent - fm.ascent) / 2 + radius, mTextPaint1);


    }


    /**
     * 设置进度
     * @param values 进度的百分比
     */
    public void setValues(int values) {
        // The int is stored as a float, so 25 is drawn as "25.0%".
        this.progressValue = values;
        // 重绘
        invalidate();
        //根据进度计算在圆弧上绘制的角度
        mTotalAngle = progressValue / 100.0f * 360;
        // For zero or negative values nothing is animated, and only the invalidate above runs.
        if (progressValue > 0) {
            startAnim();
        }
    }


    public void startAnim() {
            // Starts from the current sweep, so a new value animates onward from wherever the arc
            // stands, over 3 seconds.
            ValueAnimator anim = ValueAnimator.ofFloat(mCurrentAngle, mTotalAngle);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.setDuration(3000);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // postInvalidate requests a redraw so onDraw picks up the new sweep.
                    mCurrentAngle = (float) animation.getAnimatedValue();//拿到当前的角度值
                    postInvalidate();
                }
            });
            anim.start();

        //LinearInterpolator为匀速效果，Accelerate为加速效果，Decelerate为减速效果。（就是将整个动画的执行时间分配给每一小段动画，这里的每一小段指的是最小渲染间隔）
        LinearInterpolator lin = new LinearInterpolator();

        //下方即为currentValue的数值产生过程
        if (mLoopAnimator != null) {
            mLoopAnimator.cancel();
        }
        // Example: after 2.5 seconds into any cycle, currentValue is 0.25.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        mLoopAnimator = valueAnimator;
        // Repeats indefinitely (-1), 0 to 1 every 10 s, redrawing each frame; every startAnim call
        // replaces the previous one.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentValue = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.setDuration(10000);
        valueAnimator.setRepeatCount(-1);
        valueAnimator.setInterpolator(lin);
        valueAnimator.start();
    }

    /**
     * Fraction from 0 to 1 written by the repeating animator; package-visible.
     */
    float currentValue = 0;

    /**
     * Null until the first startAnim, so the attach and detach callbacks do nothing before then.
     */
    private ValueAnimator mLoopAnimator;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the loop when the view is attached again after a detach cancelled it.
        if (mLoopAnimator != null && !mLoopAnimator.isStarted()) {
            mLoopAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the repeating animator from invalidating a view that is no longer
        // attached.
        if (mLoopAnimator != null) {
            mLoopAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

}
