/*
 * Custom view that paints a stored digit code over a background color, with random lines and dots
 * drawn as noise. invaliChenkNum makes a new code through NumVerifyUtil and requests a redraw.
 * onDraw picks new random digit heights, lines and dots on every pass, so the image changes each
 * time the view redraws even when the code does not. The caller reads the code with getCheckNum
 * and passes it to NumVerifyUtil.checkNum to test user input.
 */
package fenlatro.oep.view.numVerify;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import fenlatro.oep.R;

public class NumVerifyView extends View{
	Context mContext;
	
	int[] CheckNum = null;
	
	Paint mTempPaint = new Paint();
	
	public int pointNum = 100;
	public int lineNum = 2;
	public int bgColor = R.color.color_num_verify;
	public int textLength = 4;
	public int textSize = 60;
	
	public NumVerifyView(Context context) {
		this(context,null);
	}
	
	public NumVerifyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		// Replaces the resource id from the field initializer with the resolved color value, which
		// is what drawColor expects.
		bgColor = context.getResources().getColor(R.color.color_num_verify);
		
		mTempPaint.setAntiAlias(true);
		mTempPaint.setTextSize(getTextSize());
		mTempPaint.setStrokeWidth(3);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		int widthmode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		
		int heightmode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		
		// Fallback used for wrap_content: 400 wide (doubled) by 200 high.
		int width =200;
		int height =200;
		// When neither dimension is wrap_content, the size set by super.onMeasure stays in effect.
		if (getLayoutParams().width==ViewGroup.LayoutParams.WRAP_CONTENT && getLayoutParams().height==ViewGroup.LayoutParams.WRAP_CONTENT) {
			setMeasuredDimension(width*2, height);
		}else if (getLayoutParams().width==ViewGroup.LayoutParams.WRAP_CONTENT) {
			setMeasuredDimension(width*2, heightSize);
		}else if (getLayoutParams().height==ViewGroup.LayoutParams.WRAP_CONTENT) {
			setMeasuredDimension(widthSize, height);
		}
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		canvas.drawColor(getBgColor());
		
		int height = getHeight();
		int width = getWidth();
		
		int  x = 40;
		// Digits start 40 px from the left and advance by a fifth of the width, e.g. width 400
		// places them at x 40, 120, 200, 280.
		int step = width/5;
		for (int i=0;CheckNum!=null && i<CheckNum.length;i++) {
			// The baseline comes from getPositon with textSize as the minimum, e.g. height 200 and
			// size 60 give a y between 60 and 199, so the glyph stays below the top edge.
			canvas.drawText(""+CheckNum[i], x, NumVerifyUtil.getPositon(height,textSize),mTempPaint);
			x = x+(step/1);
		}
		
		//画线
		for (int i=0;i<getLineNum();i++) {
			// Each line joins two random points inside the view, read as x1, y1, x2, y2.
			int[] position = NumVerifyUtil.getLine(height,width);
			canvas.drawLine(position[0], position[1], position[2], position[3], mTempPaint);
		}
		//画点
		for (int i=0;i<getPointNum();i++) {
			int[] position = NumVerifyUtil.getPoint(height,width);
			// Only the first two entries, x and y, are used; each dot is a circle of radius 1.
			canvas.drawCircle(position[0], position[1], 1, mTempPaint);
		}
	}

	public void setCheckNum(int[] checkNum) {
		CheckNum = checkNum;
	}
	
	public int[] getCheckNum() {
		return CheckNum;
	}
	
	/**
	 * Issues a fresh code of getTextLength digits and discards the old one, so input typed against
	 * the earlier code no longer matches.
	 */
	public void invaliChenkNum() {
		setCheckNum(NumVerifyUtil.createCheckNum(getTextLength()));
		invalidate();
	}
	
	public int getPointNum() {
		return pointNum;
	}

	public void setPointNum(int pointNum) {
		this.pointNum = pointNum;
	}

	public int getLineNum() {
		return lineNum;
	}

	public void setLineNum(int lineNum) {
		this.lineNum = lineNum;
	}

	public int getBgColor() {
		return bgColor;
	}

	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}

	public int getTextLength() {
		return textLength;
	}

	public void setTextLength(int textLength) {
		this.textLength = textLength;
	}
	
	public int getTextSize() {
		return textSize;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

}
