/*
 * Draws a green outline around a face rectangle given in this view's coordinates, inset by a fixed
 * padding and optionally mirrored about the view centre. Callers set the rectangle with setRect or
 * remove it with clearRect, and both schedule a redraw. The mirror flags and the colour switch
 * only take effect at the next redraw.
 */
package com.pritator.face_dh.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

@SuppressWarnings("unused")
public class FaceRectView extends View {

    private RectF rect;
    private int padding = 20;
    private Paint strokePaint;
    private Paint glowPaint;
    private boolean mirrorX;
    private boolean mirrorY;

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 1.36 gives
     * 13.6 + 0.5 = 14.1, so 14.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * getDensity(context) + 0.5D);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    private Paint textPaint;

    private void initPaints() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(dpToPx(getContext(), 32));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);//该标志用于在所有抗锯齿所有绘图。
        textPaint.setDither(true);//抖动标志绘图。
        //绿色
        textPaint.setColor(Color.parseColor("#00FF00"));

        strokePaint = new Paint();
        strokePaint.setColor(Color.parseColor("#00FF00"));
        glowPaint = new Paint();
        glowPaint.setColor(Color.parseColor("#00FF00"));
        strokePaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStyle(Paint.Style.STROKE);

        strokePaint.setStrokeWidth(8);
        strokePaint.setAntiAlias(true);
        glowPaint.setStrokeWidth(13);
        glowPaint.setAlpha(90);
        glowPaint.setAntiAlias(true);
    }

    public FaceRectView(Context context) {
        this(context, null);
    }

    public FaceRectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if (rect != null) {
            // The canvas is flipped about the view centre before drawing, so with mirrorX a rect
            // edge at x = 100 in a 1000-wide view is drawn at x = 900.
            if (mirrorX)
                canvas.scale(-1, 1, getWidth() / 2f, getHeight() / 2f);

            if (mirrorY)
                canvas.scale(1, -1, getWidth() / 2f, getHeight() / 2f);

            // Each side moves 20 px inward, so (100,100,300,300) draws as (120,120,280,280); a
            // rect narrower than 40 px ends up with left past right.
            float left = rect.left + padding;
            float top = rect.top + padding;
            float right = rect.right - padding;
            float bottom = rect.bottom - padding;

            canvas.drawRect(left, top, right, bottom, strokePaint);
        }
    }

    /**
     * Stores the flag only; the flip shows at the next redraw, such as the one setRect posts.
     */
    public void setCamera_scale_rect(boolean b) {
        mirrorX = b;
    }

    /**
     * 切换画笔颜色：true 为深绿，false 为亮绿
     */
    public void setMask(boolean b) {
        // Nothing is redrawn here; the new colour appears at the next invalidate.
        if (b) {
            textPaint.setColor(Color.parseColor("#006400"));
            strokePaint.setColor(Color.parseColor("#006400"));
            glowPaint.setColor(Color.parseColor("#006400"));
        } else {
            textPaint.setColor(Color.parseColor("#00FF00"));
            strokePaint.setColor(Color.parseColor("#00FF00"));
            glowPaint.setColor(Color.parseColor("#00FF00"));
        }
    }

    public void setRect(RectF rect) {
        // The reference is kept, so later changes to the caller's RectF show up at the next draw.
        this.rect = rect;
        // A null rect removes the box at the next redraw, which is posted as for any other rect.
        postInvalidate();
    }

    public void clearRect() {
        // Invalidates only when a box was showing, which avoids needless redraws.
        if (rect != null){
            rect = null;
            postInvalidate();
        }
    }

    public void setScale_rect_y(boolean b) {
        mirrorY = b;
    }
}
