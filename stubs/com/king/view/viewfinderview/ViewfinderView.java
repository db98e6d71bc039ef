// Stand-in for the viewfinderview library's ViewfinderView (not served): zxing-lite's scan layout
// puts it over the camera preview; it dims the preview around the centred square scan area and
// frames that area.
package com.king.view.viewfinderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    /** Share of the shorter side the scan area takes, as zxing-lite's default analyse area. */
    private static final float AREA_RATIO = 0.8f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Layout attributes go only to View here; the library's view reads its own attributes from
     * them for its colours and frame.
     */
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int size = (int) (Math.min(width, height) * AREA_RATIO);
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top + size, width, height, paint);
        canvas.drawRect(0, top, left, top + size, paint);
        canvas.drawRect(left + size, top, width, top + size, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.GREEN);
        canvas.drawRect(left, top, left + size, top + size, paint);
    }
}
