/*
 * Lets a single child page be dragged horizontally with ViewDragHelper, and closes the top
 * activity once the page leaves the screen. Touch events go to the helper in both intercept and
 * touch handling. The callback holds the child at 0 until the drag passes dragThreshold. On
 * release it settles the child back to 0, or off screen once it is past edgeThreshold.
 * computeScroll keeps the settle animation running, and onViewPositionChanged calls onBackPressed
 * when the offset reaches the screen width.
 */
package com.pritator.network.ktex.frg

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import app.log.ActivityStack
import kotlin.math.abs

class SlidingLayout @JvmOverloads constructor(
  context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context!!, attrs, defStyleAttr) {
  private var screenWidth = 0
  private var screenHeight = 0
  private var edgeThreshold = 0f
  private var dragThreshold = 0
  private var dragOffset = 0
  private var dragging = false
  private lateinit var paint: Paint
  private lateinit var dragHelper: ViewDragHelper

  init {
    init()
  }

  private fun init() {
    dragHelper = ViewDragHelper.create(this, DragCallback())
    paint = Paint()
    paint.setStrokeWidth(2f)
    paint.setAntiAlias(true)
    paint.setColor(Color.GRAY)
    // Sizes come from ActivityStack's display metrics, so settling targets use the full screen
    // width rather than this view's width.
    val mDisplayMetrics: DisplayMetrics = ActivityStack.getInstance().displayMetrics
    screenWidth = mDisplayMetrics.widthPixels
    screenHeight = mDisplayMetrics.heightPixels
    edgeThreshold = 40f
    dragThreshold = 20
    dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT or ViewDragHelper.EDGE_RIGHT)
  }

  override fun computeScroll() {
    // Each frame of a settle animation advances here; invalidating requests the next frame until
    // the helper reports it is done.
    if (dragHelper.continueSettling(true)) {
      invalidate()
    }
  }

  override fun dispatchDraw(canvas: Canvas) {
    super.dispatchDraw(canvas)
  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    dragHelper.processTouchEvent(ev)
    // Once a horizontal drag is under way, intercepting takes the gesture away from child views.
    return if (dragging) {
      true
    } else {
      super.onInterceptTouchEvent(ev)
    }
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    dragHelper.processTouchEvent(event)
    return true
  }

  inner class DragCallback : ViewDragHelper.Callback() {
    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
      return true
    }

    // The view only follows the finger once the drag exceeds the threshold
    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
      // With dragThreshold 20, a proposed left of 15 pins the page at 0, while 25 moves it to 25.
      return if (abs(left) <= dragThreshold) {
        dragging = false
        0
      } else {
        dragging = true
        left
      }
    }

    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
      return 0
    }

    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
      // With edgeThreshold 40, releasing at left 30 snaps back to 0, while 50 settles at
      // screenWidth; a left of exactly 0 starts no settle.
      if (releasedChild.left > 0) {
        if (releasedChild.left <= edgeThreshold) {
          dragHelper.settleCapturedViewAt(0, 0)
        } else {
          dragHelper.settleCapturedViewAt(screenWidth, 0)
        }
      } else if (releasedChild.left < 0) {
        if (releasedChild.left <= -edgeThreshold) {
          dragHelper.settleCapturedViewAt(-screenWidth, 0)
        } else {
          dragHelper.settleCapturedViewAt(0, 0)
        }
      }
      dragging = false
      invalidate()
    }

    override fun onEdgeDragStarted(edgeFlags: Int, pointerId: Int) {}

    // Closes the page once it has been dragged fully off screen
    override fun onViewPositionChanged(
      changedView: View, left: Int, top: Int, dx: Int, dy: Int
    ) {
      dragOffset = left
      invalidate()
      // Any nonzero offset counts as dragging, including the frames of a settle animation.
      dragging = left != 0
      if (left > 0) {
        if (left >= screenWidth) {
          ActivityStack.getInstance().topActivity().onBackPressed()
        }
      } else if (left < 0) {
        if (left <= -screenWidth) {
          ActivityStack.getInstance().topActivity().onBackPressed()
        }
      }
    }
  }
}
