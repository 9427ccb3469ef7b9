// Stand-in for Fotoapparat facedetector (not served by the registry): only the members this app calls, written from its callers.
package io.fotoapparat.facedetector.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import io.fotoapparat.facedetector.Rectangle;

/** Draws the outlines of detected faces over the preview. Usable from layout XML. */
public class RectanglesView extends View {

    private final List<Rectangle> mRectangles = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RectanglesView(Context context) {
        this(context, null);
    }

    public RectanglesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectanglesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.GREEN);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setRectangles(List<Rectangle> rectangles) {
        mRectangles.clear();
        mRectangles.addAll(rectangles);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        for (Rectangle rectangle : mRectangles) {
            canvas.drawRect(rectangle.x * width, rectangle.y * height,
                    (rectangle.x + rectangle.width) * width, (rectangle.y + rectangle.height) * height, mPaint);
        }
    }
}
