/*
 * Shows logcat output in a draggable overlay window and drives LogCollector. initView inflates the
 * layout, wires the buttons and the drag handler, registers the output listener and starts
 * collection. show and hide add and remove the view through WindowManager. initView must run
 * first, on the UI thread, because the other methods use the views it creates.
 */
package zalnovo;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pritator.logfloat.LogServer;

import java.io.File;

public class LogFloatWindow {
    private static volatile LogFloatWindow mInstance;
    private View mRootView;
    private TextView mLogView;
    private TextView mInfoView;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mLayoutParams;
    private float mLastX;
    private float mLastY;
    private boolean mAttached;
    private Point mDown;
    private Point mUp;

    public static LogFloatWindow getInstance() {
        if (mInstance == null) {
            synchronized (LogFloatWindow.class) {
                mInstance = new LogFloatWindow();
            }
        }
        return mInstance;
    }

    /**
     * Runs on the UI thread via postLog; a newline is added only when the chunk contains none
     * anywhere.
     */
    private void appendLog(String str) {
        if (str.contains("\n")) {
            mLogView.append(str);
        } else {
            mLogView.append(str + "\n");
        }

        // With 50 lines of 20 px (1000) in a 600 px view, it scrolls to 1000 - 600 + 40 = 440,
        // which keeps the last lines visible.
        int offset = mLogView.getLineCount() * mLogView.getLineHeight();
        if (offset > mLogView.getHeight()) {
            mLogView.scrollTo(0, offset - mLogView.getHeight() + mLogView.getLineHeight() * 2);
        } else {
            mLogView.scrollTo(0, 0);
        }
        // 文本过长时清空
        if (mLogView.getText().toString().length() > 200000) {
            mLogView.setText("");
        }
    }

    private void postLog(String str) {
        // onLog is called on the reader thread, so the append is queued onto the view's thread.
        mLogView.post(() -> appendLog(str));
    }

    /**
     * Returning true consumes the event before the view's own handling; only an UP at exactly the
     * DOWN pixel, such as both at (120, 300), does so.
     */
    private boolean handleTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDown.x = (int) event.getRawX();
                mDown.y = (int) event.getRawY();
                recordDownPosition(event);
                return false;
            case MotionEvent.ACTION_MOVE:
                moveWindow(event);
                return false;
            case MotionEvent.ACTION_UP:
                mUp.x = (int) event.getRawX();
                mUp.y = (int) event.getRawY();
                return (mDown.x == mUp.x && mDown.y == mUp.y);
        }
        return false;
    }

    private void initTouchListener() {
        // Being clickable makes the view accept the DOWN, so it keeps receiving the MOVE events
        // that dragging needs.
        mRootView.setClickable(true);
        mRootView.setOnTouchListener((view, event) -> {
            return handleTouch(view, event);
        });
    }

    private void recordDownPosition(MotionEvent event) {
        mLastX = event.getRawX();
        mLastY = event.getRawY();
    }

    private void moveWindow(MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        // Moves by the change since the last event, e.g. a raw x going from 100 to 130 adds 30;
        // the baseline is then reset, so no step is counted twice.
        mLayoutParams.x = (int) (mLayoutParams.x + (x - mLastX));
        mLayoutParams.y = (int) (mLayoutParams.y + (y - mLastY));
        mWindowManager.updateViewLayout(mRootView, mLayoutParams);
        mLastX = x;
        mLastY = y;
    }

    /**
     * With the defaults the window is half the screen height and three quarters of the screen width
     * (w - w/4).
     */
    protected int computeHeight() {
        return mRootView.getResources().getDisplayMetrics().heightPixels / LogCollector.getInstance().getHeightDivisor();
    }

    protected int computeWidth() {
        // With 1080 px and divisor 4 this gives 1080 - 270 = 810; a divisor of 0 throws
        // ArithmeticException.
        int width = mRootView.getResources().getDisplayMetrics().widthPixels;
        return (width - width / LogCollector.getInstance().getWidthDivisor());
    }

    public String getLogDirectory() {
        File file = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            file = mRootView.getContext().getExternalFilesDir(null);
        } else {
            file = Environment.getExternalStorageDirectory();
        }
        return file.getAbsolutePath();
    }

    private void clearLog(View view) {
        mLogView.setText("");
    }

    public void initView(Context context) {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mRootView = LayoutInflater.from(context).inflate(LayoutRes.floatLayout, null);
        mLogView = mRootView.findViewById(IdRes.logTextId);
        mLogView.setMovementMethod(ScrollingMovementMethod.getInstance());
        mInfoView = mRootView.findViewById(IdRes.infoTextId);
        mRootView.findViewById(IdRes.clearButtonId).setOnClickListener(this::clearLog);
        mRootView.findViewById(IdRes.closeButtonId).setOnClickListener((View view) -> {
            stopLogService(context, view);
        });
        mDown = new Point(-1, -1);
        mUp = new Point(-1, -1);
        initTouchListener();
        // Set before startCollecting because startLogcat calls onInfo right away, on this thread,
        // and onInfo sets the text view directly.
        LogCollector.getInstance().setListener(new LogCollector.LogListener() {
            @Override
            public void onInfo(String str) {
                mInfoView.setText(str);
            }

            @Override
            public void onLog(String str) {
                postLog(str);
            }
        });
        startCollecting();
    }

    private static void stopLogService(Context context, View view) {
        context.stopService(new Intent(context, LogServer.class));
    }

    /**
     * Takes the command from the first line of adb.txt when that file exists; startLogcat replaces
     * anything not starting with "logcat ". Call only while stopped, since startReader cannot
     * start the same thread twice.
     */
    public void startCollecting() {
        String filename = getLogDirectory() + "/adb.txt";
        File file = new File(filename);
        if (file.exists()) {
            LogCollector.getInstance().startLogcat(LogServer.readFirstLine(file));
        } else {
            LogCollector.getInstance().startLogcat(LogCollector.getInstance().command);
        }
        LogCollector.getInstance().startReader();
    }

    public void stopCollecting() {
        LogCollector.getInstance().stopLogcat();
    }

    public void hide() {
        // removeView is reached only when this class added the view and it is still attached,
        // since WindowManager rejects removing a view it does not hold.
        if (mRootView != null && mRootView.isAttachedToWindow() && mAttached) {
            mWindowManager.removeView(mRootView);
        }
        mAttached = false;
    }

    public void show() {
        if (mAttached) {
            return;
        }
        // The parameters are built once and reused, so a dragged position survives hide and show,
        // and the size is taken from the screen only at the first show.
        if (mLayoutParams == null) {
            mLayoutParams = new WindowManager.LayoutParams();
            mLayoutParams.width = computeWidth();
            mLayoutParams.height = computeHeight();
            mLayoutParams.gravity = Gravity.START | Gravity.TOP;
            mLayoutParams.x = LogCollector.getInstance().getWindowX();
            mLayoutParams.y = LogCollector.getInstance().getWindowY();
            mLayoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            // Not focusable, so key input stays with the app below; not touch-modal, so touches
            // outside the window pass through.
            mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            mLayoutParams.format = PixelFormat.RGBA_8888;
        }
        mWindowManager.addView(mRootView, mLayoutParams);
        mAttached = true;
    }
}
