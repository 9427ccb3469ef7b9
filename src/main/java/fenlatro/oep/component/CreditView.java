/*
 * Draws a credit-progress gauge: two background arcs with a gap at the bottom, an animated
 * progress arc with the finished credits written along it, credit labels, the user's name, number
 * and term, and either a wave-filled bubble showing a percentage or, once graduated, a graduation
 * image. onMeasure forces a square from the shorter side and derives padding, arc spacing and
 * radius. onSizeChanged builds the drawing rects from those values and calls createShader to
 * render a tileable wave bitmap. setValues stores the figures and starts animators that step the
 * sweep angle and the shown number. The wave ratio setters only shift or scale that bitmap through
 * a matrix at draw time.
 */
package fenlatro.oep.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import fenlatro.oep.R;

public class CreditView extends View {

    private String TAG = "CreditView";

    /**
     * Android angles start at 3 o'clock and run clockwise, so 135° is the lower-left point of the
     * circle.
     */
    private final float mStartAngle = 135;
    /**
     * Used as a sweep, not an end angle: 135° plus 270° ends at 45° (lower right), leaving a 90°
     * opening at the bottom. It is also the full-scale sweep for 100 percent progress.
     */
    private final float mEndAngle = 270;
    private int mMinNum = 0;
    /**
     * Percentage currently shown in the bubble; the number animator steps it from its last value
     * up to mprogress.
     */
    private int mCurNum = 0;
    /**
     * Sweep of the progress arc at this frame, written by the angle animator; it starts at 0 and
     * keeps its last value between animations.
     */
    private float mCurrentAngle = 0;
    /**
     * Target sweep of the progress arc, e.g. progress 60 gives 60 / 100 × 270 = 162°.
     */
    private float mTotalAngle = 270;
    private float mMinCredits;
    private float mFinishedCredits;
    private float mTotalCredits;

    /**
     * Treated as a percentage: it scales mTotalAngle, is the number animator's target, and the
     * wave is painted only when it is above 0.
     */
    private int mprogress;

    private int width;
    private int height;

    private Paint mOutArcPaint;        //  外部大圆弧画笔
    private Paint mCPaint;
    private Paint mMiddleArcPaint;      //  内部小圆弧画笔
    private Paint mArcProgressPaint;      //  进度圆弧画笔
    private Paint mGraduationPaint;      //  毕业图标画笔
    private Paint mlightPaint;          //  高光画笔
    private Paint mTextPaint;           //  Text画笔

    private RectF mOutRect;             //  外部大圆弧绘制区域
    private RectF mMiddleRect;          //  内部小圆弧绘制区域
    private RectF mlightRect;           //  高光绘制区域
    private RectF mMiddleProgressRect;  //  进度圆弧绘制区域

    private int defaultPadding;
    /**
     * Gap between the inner and outer arcs. It is also the inset unit for the highlight rect and
     * the line spacing of the text under the gauge.
     */
    private int arcDistance;            //  内部小圆弧与外部大圆弧间距
    /**
     * First set in onMeasure from the shorter side, then reset to half the width in onSizeChanged.
     * It is used both as the centre coordinate and as the bubble's size base (the bubble radius is
     * radius / 2).
     */
    private int radius;

    private int mBehindWaveColor = DEFAULT_BEHIND_WAVE_COLOR;
    private int mFrontWaveColor = DEFAULT_FRONT_WAVE_COLOR;
    /**
     * Both wave colours are white with different alpha bytes; the front wave is slightly more
     * opaque, so where the two overlap it reads as a brighter band.
     */
    public static final int DEFAULT_BEHIND_WAVE_COLOR = Color.parseColor("#28FFFFFF");
    public static final int DEFAULT_FRONT_WAVE_COLOR = Color.parseColor("#3CFFFFFF");

    /**
     * The four ratios are measured against their defaults: onDraw scales the shader by ratio /
     * default, so default values leave the wave bitmap unscaled.
     */
    private float mAmplitudeRatio = DEFAULT_AMPLITUDE_RATIO; // 默认振幅
    private float mWaveLengthRatio = DEFAULT_WAVE_LENGTH_RATIO; // 默认波长
    private float mWaterLevelRatio = DEFAULT_WATER_LEVEL_RATIO; // 默认水平位
    private float mWaveShiftRatio = DEFAULT_WAVE_SHIFT_RATIO;
    private static final float DEFAULT_AMPLITUDE_RATIO = 0.05f;
    private static final float DEFAULT_WAVE_LENGTH_RATIO = 1.0f;
    private static final float DEFAULT_WATER_LEVEL_RATIO = 0.5f;
    private static final float DEFAULT_WAVE_SHIFT_RATIO = 0.0f; // 默认水平移动

    /**
     * Reused on every draw to scale and move the wave shader, so the bitmap is built only once per
     * size or colour change.
     */
    private Matrix mShaderMatrix;
    private Paint mWavePaint;
    private Paint mBorderPaint;
    /**
     * The three border paints are drawn in order around and inside the bubble: an outer shadow
     * halo, a blurred glow ring, and a faint inner disc.
     */
    private Paint mBorderPaint1;
    private Paint mBorderPaint2;

    /**
     * Wave geometry in bitmap pixels, computed by createShader from the current size;
     * mDefaultWaterLevel is also the pivot for amplitude scaling in onDraw.
     */
    private float mDefaultAmplitude;
    private float mDefaultWaterLevel;
    private float mDefaultWaveLength;
    private double mDefaultAngularFrequency;
    private int defaultSize;

    private BitmapShader mWaveShader;
    private int Term = 1;
    private Context context;

    /**
     * Only stores the flag; the change appears at the next redraw.
     */
    public void setShowWave(boolean showWave) {
        mShowWave = showWave;
    }

    private boolean mShowWave;

    public CreditView(Context context) {
        this(context, null);
        this.context = context;
        init();
    }

    public CreditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
        init();
    }

    public CreditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * The shader is rebuilt only once the view has a size. Before that, onSizeChanged builds it
     * with these colours anyway, and calling createShader at width 0 would fail in
     * Bitmap.createBitmap.
     */
    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        this.mBehindWaveColor = behindWaveColor;
        this.mFrontWaveColor = frontWaveColor;
        if (getWidth() > 0 && getHeight() > 0) {
            mWaveShader = null;
            createShader();
            invalidate();
        }
    }

    private String mUserName = "";
    private String mStudentNo = "";

    /**
     * Only stores the flag; when true, onDraw shows the graduation image instead of the wave
     * bubble from the next redraw on.
     */
    public void setGraduation(boolean graduation) {
        bGraduated = graduation;
    }

    private boolean bGraduated = false;

    public float getWaveShiftRatio() {
        return mWaveShiftRatio;
    }

    /**
     * A value equal to the current one skips the redraw; the shift is a fraction of the view
     * width, so 0.5 moves the wave half a period.
     */
    public void setWaveShiftRatio(float waveShiftRatio) {
        if (mWaveShiftRatio != waveShiftRatio) {
            mWaveShiftRatio = waveShiftRatio;
            invalidate();
        }
    }

    public float getWaterLevelRatio() {
        return mWaterLevelRatio;
    }

    /**
     * Higher values raise the water line, through the vertical translation computed in onDraw.
     */
    public void setWaterLevelRatio(float waterLevelRatio) {
        if (mWaterLevelRatio != waterLevelRatio) {
            mWaterLevelRatio = waterLevelRatio;
            invalidate();
        }
    }

    public float getAmplitudeRatio() {
        return mAmplitudeRatio;
    }

    /**
     * Scales the wave height relative to 0.05; for example, 0.1 doubles the peaks around the water
     * line.
     */
    public void setAmplitudeRatio(float amplitudeRatio) {
        if (mAmplitudeRatio != amplitudeRatio) {
            mAmplitudeRatio = amplitudeRatio;
            invalidate();
        }
    }

    public float getWaveLengthRatio() {
        return mWaveLengthRatio;
    }

    /**
     * Unlike the other ratio setters, this one requests no redraw, so the new length shows at the
     * next draw.
     */
    public void setWaveLengthRatio(float waveLengthRatio) {
        mWaveLengthRatio = waveLengthRatio;
    }

    public boolean isShowWave() {
        return mShowWave;
    }

    /**
     * Builds every paint once; the sizes, colours and shader that depend on the view's size are
     * set later in onSizeChanged and createShader.
     */
    private void init() {
        // 水球
        mShaderMatrix = new Matrix(); //缩放矩阵

        mOutArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOutArcPaint.setAntiAlias(true);
        mOutArcPaint.setStrokeWidth(5);
        mOutArcPaint.setColor(getResources().getColor(R.color.moutArcPaintGreen));
        mOutArcPaint.setStyle(Paint.Style.STROKE);
        mOutArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mOutArcPaint.setDither(true);

        mMiddleArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMiddleArcPaint.setStrokeWidth(32);
        mMiddleArcPaint.setColor(getResources().getColor(R.color.mMiddleArcPaintGreen));
        mMiddleArcPaint.setStyle(Paint.Style.STROKE);
        mMiddleArcPaint.setStrokeCap(Paint.Cap.ROUND);
        // Shadow of radius 10 offset by (2, 2) gives the inner arc track a raised look under the
        // progress arc.
        mMiddleArcPaint.setShadowLayer(10, 2, 2, getResources().getColor(R.color.yinying));
        mMiddleArcPaint.setDither(true);

        mArcProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcProgressPaint.setStrokeWidth(32);
        mArcProgressPaint.setColor(getResources().getColor(R.color.mArcProgressPaintGreen));
        mArcProgressPaint.setStyle(Paint.Style.STROKE);
        mArcProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcProgressPaint.setDither(true);

        mlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mlightPaint.setStrokeWidth(15);
        mlightPaint.setColor(getResources().getColor(R.color.white));
        mlightPaint.setStyle(Paint.Style.STROKE);
        mlightPaint.setStrokeCap(Paint.Cap.ROUND);
        mlightPaint.setDither(true);
        mlightPaint.setAlpha(200);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);

        mWavePaint = new Paint();
        mWavePaint.setAntiAlias(true);
        mWavePaint.setAlpha(200);

        mBorderPaint = new Paint();
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(getResources().getColor(R.color.black));
        mBorderPaint.setStrokeWidth(5);
        mBorderPaint.setDither(true);
        // OUTER blur draws only the blur outside the stroked shape, producing a soft dark glow
        // around the bubble's edge.
        mBorderPaint.setMaskFilter(new BlurMaskFilter(50, BlurMaskFilter.Blur.OUTER));
        mBorderPaint.setAlpha(200);

        mBorderPaint1 = new Paint();
        mBorderPaint1.setAntiAlias(true);
        mBorderPaint1.setStyle(Paint.Style.FILL);
        mBorderPaint1.setColor(getResources().getColor(R.color.yinying));
        mBorderPaint1.setDither(true);
        // With FILL and OUTER blur, nothing is painted inside the disc, only a shadow halo just
        // beyond it.
        mBorderPaint1.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.OUTER));


        mBorderPaint2 = new Paint();
        mBorderPaint2.setAntiAlias(true);
        mBorderPaint2.setStyle(Paint.Style.FILL);
        mBorderPaint2.setColor(getResources().getColor(R.color.white));
        mBorderPaint2.setDither(true);
        // NORMAL blur at alpha 20 leaves a faint soft white spot at the bubble's centre.
        mBorderPaint2.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
        mBorderPaint2.setAlpha(20);

        Paint mPaint = new Paint();
        mPaint.setStrokeWidth(4);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The MeasureSpec mode is ignored; the view always takes a square sized by the shorter given
     * side. For example, 700 × 900 gives padding 100, arcDistance 46, radius 350 and a measured
     * size of 700 × 700.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int mWidth = widthSize;
        int mHeight = heightSize;
        if (widthSize < heightSize) {
            defaultPadding = widthSize / 7;
            arcDistance = widthSize / 15;
            radius = widthSize / 2;
            mHeight = widthSize;
        } else {
            defaultPadding = heightSize / 7;
            arcDistance = heightSize / 15;
            radius = heightSize / 2;
            mWidth = heightSize;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Every rect is derived from the padding and spacing set in onMeasure, so onMeasure must
        // have run first.
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        radius = width / 2;

        // Outer rect grows by arcDistance past the inner one; with a 700 px side, mMiddleRect is
        // (100,100,600,600) and mOutRect is (54,54,646,646).
        mOutRect = new RectF(defaultPadding - arcDistance, defaultPadding - arcDistance, width - defaultPadding + arcDistance, height - defaultPadding + arcDistance);
        mMiddleRect = new RectF(defaultPadding, defaultPadding, width - defaultPadding, height - defaultPadding);
        // Inset by 2.2 × arcDistance inside the inner arc; at 700 px this gives
        // (201.2,201.2,498.8,498.8), which lies within the bubble of radius 175 centred at 350.
        mlightRect = new RectF(defaultPadding + arcDistance * 2.2f, defaultPadding + arcDistance * 2.2f, width - defaultPadding - arcDistance * 2.2f, height - defaultPadding - arcDistance * 2.2f);
        // Same bounds as mMiddleRect, so the progress arc is painted exactly over the inner track.
        mMiddleProgressRect = new RectF(defaultPadding, defaultPadding, width - defaultPadding, height - defaultPadding);

        createShader();
    }

    /**
     * Renders two phase-shifted sine waves into a bitmap and wraps it in a shader. It needs a
     * positive width and a height greater than defaultPadding, since both become bitmap
     * dimensions.
     */
    private void createShader() {
        int waveHeight =getHeight() - defaultPadding;
        // One full sine period per view width, so the REPEAT tiling joins seamlessly at the
        // bitmap's edges.
        mDefaultAngularFrequency = 2.0f * Math.PI / getWidth();// 默认角频率
        // At a 700 px side, waveHeight is 600, amplitude 30 and water level 300, so the crest line
        // runs from 270 to 330.
        mDefaultAmplitude = waveHeight * DEFAULT_AMPLITUDE_RATIO;
        mDefaultWaterLevel = waveHeight*DEFAULT_WATER_LEVEL_RATIO;
        mDefaultWaveLength = getWidth();

        //创建图案
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), waveHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        Paint wavePaint = new Paint();
        wavePaint.setStrokeWidth(2);
        wavePaint.setAntiAlias(true);

        // 将波形内容画到bitmap上
        final int wLen = getWidth() + 1;
        final int hHeight = waveHeight + 1;
        final float[] mYPositions = new float[wLen];
        wavePaint.setColor(mBehindWaveColor);
        for (int i = 0; i < wLen; i++) {
            float y=(float)(mDefaultWaterLevel + mDefaultAmplitude * Math.sin(i * mDefaultAngularFrequency));
            // Each column is filled from the wave curve down past the bitmap's bottom, so
            // everything below the curve is solid. Its y is stored for the front wave.
            canvas.drawLine(i, y, i, hHeight, wavePaint);
            mYPositions[i] = y;
        }

        wavePaint.setColor(mFrontWaveColor);
        // The front wave reuses the stored curve shifted by a quarter wavelength (175 px at a 700
        // px width) and is painted over the back wave.
        final int wave2Shift = (int) (mDefaultWaveLength / 4);
        for (int i = 0; i < wLen; i++) {
            canvas.drawLine(i, mYPositions[(i + wave2Shift) % wLen], i, hHeight, wavePaint);
        }

        // REPEAT lets the x shift scroll the wave endlessly. CLAMP extends the edge rows
        // vertically, so below the bitmap stays filled and above it stays empty.
        mWaveShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        mWavePaint.setShader(mWaveShader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Back to front: the arc tracks first, then the progress arc over them, then text, then
        // the bubble or graduation image on top.
        canvas.drawArc(mMiddleRect, mStartAngle, mEndAngle, false, mMiddleArcPaint);   //  绘制内部小圆弧
        canvas.drawArc(mOutRect, mStartAngle, mEndAngle, false, mOutArcPaint);         //  绘制外部大圆弧
        //  绘制已完成圆弧

        Path path2 = new Path();
        // The path is kept because the finished-credit text is laid along it. With right
        // alignment, the text ends at the arc's tip and follows it as mCurrentAngle animates.
        path2.addArc(mMiddleProgressRect, mStartAngle, mCurrentAngle);
        canvas.drawPath(path2, mArcProgressPaint);

        mTextPaint.setTextSize(30);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        mTextPaint.setColor(getResources().getColor(R.color.mArcProgressText));
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Not a true baseline: 1.5 × the font descent is used as the vertical offset of the text
        // from the path.
        float baseline = fm.descent + (float) (fm.descent * 0.5);                    //  获取文字基线,用于绘制文字
        String mFinishedCreditsToString = mFinishedCredits + "";
        canvas.drawTextOnPath(mFinishedCreditsToString, path2, 0, baseline, mTextPaint);
        mTextPaint.setColor(getResources().getColor(R.color.moutArcPaintGreen));
        mTextPaint.setTextSize(28);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mMinNum + "", defaultPadding, height - defaultPadding, mTextPaint);                 //  绘制最小学分
        String mMinCreditsStr = mMinCredits + "毕业";
        canvas.drawText(mMinCreditsStr, width - defaultPadding, height - defaultPadding, mTextPaint);                   //  绘制毕业所需学分
        mTextPaint.setFakeBoldText(false);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(40);
        // Name, student number and term are centred horizontally and stacked downward from the
        // arcs' bottom line in steps of arcDistance.
        canvas.drawText(mUserName, radius, height - defaultPadding, mTextPaint);
        mTextPaint.setTextSize(30);
        canvas.drawText(mStudentNo, radius, height - defaultPadding + arcDistance, mTextPaint);
        canvas.drawText("第" + Term + "学期", radius, height - defaultPadding + arcDistance * 2, mTextPaint);
        if (!bGraduated) {
            if (mShowWave && mWaveShader != null) {
                // The shader is reattached here because the hidden-wave branch below clears it.
                if (mWavePaint.getShader() == null) {
                    mWavePaint.setShader(mWaveShader);
                }
                // Scaling pivots on the water line, so a change in amplitude ratio stretches the
                // peaks without moving the level; amplitude 0.1 gives a y scale of 2.
                mShaderMatrix.setScale(mWaveLengthRatio / DEFAULT_WAVE_LENGTH_RATIO,
                        mAmplitudeRatio / DEFAULT_AMPLITUDE_RATIO, 0, mDefaultWaterLevel);
                // 平移
                mShaderMatrix.postTranslate(mWaveShiftRatio * getWidth(),
                        (0.5f - mWaterLevelRatio / 2 ) * getHeight() - defaultPadding);
                // The translation raises the wave as the level ratio grows: at 700 px high with
                // padding 100, level 0.5 shifts down 75 and level 1.0 shifts up 100.
                mWaveShader.setLocalMatrix(mShaderMatrix);
                //绘制大圆中的水波
                canvas.drawCircle(radius, radius, radius / 2,
                        mBorderPaint1);
                // With no progress, only the halo, ring and centre spot are drawn, leaving the
                // bubble empty of water.
                if (mprogress > 0) {
                    canvas.drawCircle(radius, radius, radius / 2,
                            mWavePaint);
                }

                //绘制大圆
                canvas.drawCircle(radius, radius, radius / 2,
                        mBorderPaint);

                canvas.drawCircle(radius, radius, radius / 4,
                        mBorderPaint2);
                //绘制高光
                canvas.drawArc(mlightRect, 200, 3, false, mlightPaint);                 //  绘制高光
                // Two short arcs on the upper-left of mlightRect, at 200°–203° and 215°–235°, act
                // as a glossy highlight inside the bubble.
                canvas.drawArc(mlightRect, 215, 20, false, mlightPaint);                 //  绘制高光
                //绘制数字
                mTextPaint.setTextSize(100);
                mTextPaint.setStyle(Paint.Style.FILL);
                mTextPaint.setColor(getResources().getColor(R.color.mTextColor));
                fm = mTextPaint.getFontMetrics();
                // The metrics are fetched again because the size is now 100, and the text is
                // placed slightly below the centre to look centred.
                baseline = fm.descent + (float) (fm.descent * 0.5);                    //  获取文字基线,用于绘制文字
                String showNum = mCurNum + "%";
                canvas.drawText(showNum, radius, radius + baseline, mTextPaint);
            } else {
                mWavePaint.setShader(null);
            }
        } else {
            // 绘制毕业图标
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.statistics_graduation);
            canvas.drawBitmap(bitmap, null, mlightRect, mGraduationPaint);
        }
    }

    /**
     * Only updates the three text fields and asks for a redraw; no animation is involved.
     */
    public void setUser(String UserName, String studentNo, int term) {
        this.mUserName = UserName;
        this.mStudentNo = studentNo;
        Term = term;
        invalidate();
    }

    /**
     * 给圆弧设置参数
     */
    public void setValues(float min, float finished, float total, int progress) {
        // mTotalCredits is stored here, but onDraw reads only the min and finished values.
        mMinCredits = min;
        mFinishedCredits = finished;
        mTotalCredits = total;
        mprogress = progress;
        invalidate();

        // Computed after invalidate() but before the animators start, which read it as the end of
        // the sweep.
        mTotalAngle = mprogress / 100f * mEndAngle;    //  按百分比计算角度
        // Progress of 0 or less starts no animation, so the arc and number keep whatever they last
        // showed.
        if (mprogress > 0) {
            startAnim();
        }
    }

    /**
     * 设置圆弧属性动画
     */
    public void startAnim() {
        // Animation runs from the current sweep, so a second setValues continues from where the
        // arc stands rather than from 0.
        ValueAnimator mAngleAnimator = ValueAnimator.ofFloat(mCurrentAngle, mTotalAngle);
        mAngleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Both animators last 3000 ms, but the angle eases while the number moves linearly, so
        // they agree only at the start and at the end.
        mAngleAnimator.setDuration(3000);
        mAngleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentAngle = (float) animation.getAnimatedValue();
                // postInvalidate is used so the redraw request can be made from any thread.
                postInvalidate();
            }
        });
        mAngleAnimator.start();

        // Animates the displayed percentage from its current value to mprogress; e.g. 40 to 75
        // gives a steady 35-step count over 3 seconds.
        ValueAnimator mNumAnimator = ValueAnimator.ofInt(mCurNum, mprogress);
        mNumAnimator.setDuration(3000);
        mNumAnimator.setInterpolator(new LinearInterpolator());
        mNumAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurNum = (int) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        mNumAnimator.start();
    }
}
