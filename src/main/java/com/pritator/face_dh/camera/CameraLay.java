/*
 * Crops its first child to fill the layout's height at a fixed 640:480 ratio and centres it
 * horizontally, letting the sides spill past the edges. onLayout first lets FrameLayout place all
 * children, then repositions only child 0; any other children keep FrameLayout's placement.
 */
package com.pritator.face_dh.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CameraLay extends FrameLayout {

    /**
     * The width/height ratio of the child preview.
     */
    private int ratioWidth=640 ;
    private int ratioHeight=480 ;

    private int layoutWidth = 0;
    private int layoutHeight = 0;

    public CameraLay(Context context) {
        this(context,null);
    }

    public CameraLay(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CameraLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutWidth = getWidth();
        layoutHeight = getHeight();
        View v = getChildAt(0);
        // Skips repositioning when there is no child or the layout has no size yet, which also
        // avoids dividing by a zero ratioHeight.
        if (v == null ||ratioWidth == 0 || ratioHeight == 0 || layoutWidth == 0 || layoutHeight == 0)
            return;
        // The child is scaled to the layout height. A 600x600 layout gives newWidth 640*600/480 =
        // 800 and offset 100, so the child spans -100 to 700. A 1000x600 layout gives offset -100,
        // so the child spans 100 to 900 and leaves gaps at the sides.
        int newWidth = (int) (ratioWidth * (layoutHeight / (float) ratioHeight));
        int offset = (newWidth - layoutWidth) / 2;
        v.layout(-offset, 0, layoutWidth + offset, layoutHeight);
    }

}
