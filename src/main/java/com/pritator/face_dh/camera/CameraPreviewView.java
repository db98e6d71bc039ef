/*
 * Hosts a TextureView that shows one camera's preview and hands each received frame to a
 * FrameListener. Control runs from the texture's availability through scheduleOpen and a delayed
 * handler message to openCamera, which configures the camera, attaches the shared buffer, and
 * starts the preview and the frame watchdog; releaseCamera undoes this. Frames arrive on
 * previewCallback, which counts them for the watchdog and requeues the buffer. onLayout
 * centre-crops the texture to the set aspect ratio, and onDraw can clip the view to a circle.
 */
package com.pritator.face_dh.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.pritator.face_dh.MyApp;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.log.Logger;

/**
 * A TextureView preview for one legacy Camera. It opens the camera about 300 ms after its surface
 * appears and reuses a single NV21 buffer for frames. It reports open failures, camera errors and
 * stalled frames through FrameListener.onError.
 */
public class CameraPreviewView extends FrameLayout implements TextureView.SurfaceTextureListener, Camera.ErrorCallback {

    /**
     * Created in initView and added as the only child; its surface decides when the camera is
     * opened.
     */
    private TextureView textureView;

    /**
     * Forwards the camera's own error code with a fixed message. setListener must be called before
     * the camera opens, because listener is used here without a null check.
     */
    @Override
    public void onError(int error, Camera camera) {
        listener.onError("\u6444\u50cf\u5934\u9519\u8bef",error);
    }

    private SurfaceTexture surfaceTexture;

    private Camera camera;

    private int ratioWidth = 640;
    private int ratioHeight = 480;

    public int getCameraWidth() {
        return cameraWidth;
    }

    public int getCameraHeight() {
        return cameraHeight;
    }

    private int cameraWidth = 640;
    private int cameraHeight = 480;

    private SizeCallback callback;

    /**
     * One NV21 frame at 640x480 takes 640*480*3/2 = 460800 bytes, that is 307200 luma plus 153600
     * interleaved chroma. The size is fixed at construction from cameraWidth and cameraHeight,
     * which openCamera also passes to setPreviewSize, so the two must change together.
     */
    final private byte[] previewBuffer = new byte[cameraWidth * cameraHeight * 3 / 2];

    private Timer watchdogTimer = new Timer();
    /**
     * Incremented once per frame in previewCallback and compared by the watchdog against
     * lastFrameCount.
     */
    private long frameCount = 0;
    private long lastFrameCount = 0;

    private int camId = 0;
    private int orientation = 0;
    private boolean errorPending = true;

    public CameraPreviewView(Context context) {
        this(context, null);
    }


    public CameraPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * Called from openCamera and from the watchdog's Timer thread, so listener.onError may run off
     * the UI thread. Each call logs the message and reports it with code -1, which keeps these
     * reports apart from the codes passed through onError(int, Camera).
     */
    private void reportError(Exception ex) {
        if (errorPending) {
            errorPending = false;
        }

        Logger.logError(ex.getMessage());

        listener.onError(ex.getMessage(), -1);
    }

    public interface FrameListener {
        void onFrame(byte[] data, int camId);

        void onError(String message, int code);
    }

    private FrameListener listener;

    public CameraPreviewView setCamId(int camId) {
        this.camId = camId;
        return this;
    }

    public CameraPreviewView setListener(FrameListener listener) {
        this.listener = listener;
        return this;
    }

    public CameraPreviewView setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    /**
     * Changes only the aspect ratio that onLayout crops to, not the camera's 640x480 capture size.
     * Equal values return without a relayout; otherwise requestLayout is posted through handler,
     * so it runs on the handler's thread whichever thread calls this.
     */
    public CameraPreviewView setPreviewSize(int width, int height) {
        if (ratioWidth == width && ratioHeight == height)
            return this;

        ratioWidth = width;
        ratioHeight = height;
        handler.post(this::requestLayout);

        return this;
    }

    // Reports an error when no new frame arrived since the last check
    private void startWatchdog() {
        // A camera opened again gets a fresh timer, so only one check runs at a time.
        if (watchdogTimer != null)
            watchdogTimer.cancel();
        watchdogTimer = new Timer();
        // The first check runs after 20 s, then every 10 s. If frameCount was 500 at one check and
        // is still 500 at the next, that check reports an error, and reports repeat every 10 s
        // until frames resume or releaseCamera cancels the timer.
        watchdogTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (frameCount > lastFrameCount)
                    lastFrameCount = frameCount;
                else
                    reportError(new Exception("\u6444\u50cf\u5934\u9519\u8bef"));
            }
        }, 20000, 10000);
    }


    private void initView(Context context) {
        clipPath = new Path();
        // A FrameLayout skips onDraw by default; this turns it on so the circular clip in onDraw
        // takes effect.
        setWillNotDraw(false);
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        addView(textureView);
    }

    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs the view, and openCamera runs there. Only message 0 opens the camera; other codes
     * go to the base class and do nothing else.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0 ) {
                openCamera();
            }
            super.handleMessage(msg);
        }
    };

    private void openCamera() {
        Logger.logError("\u6253\u5f00\u76f8\u673a" + camId);
        Camera.CameraInfo camInfo = new Camera.CameraInfo();

        Camera.getCameraInfo(camId, camInfo);

        // A camera that is already open is reused: it is configured and started again rather than
        // opened a second time.
        if (camera == null) {
            try {
                camera = Camera.open(camId);
            } catch (Exception ex) {
                reportError(ex);
                return;
            }
        }


        if (camera != null) {
            try {
                // setAutoFocus applies and commits its own change first; the preview size is then
                // added and committed again. A size the device does not support makes
                // setParameters throw, which lands in the catch and is reported.
                Camera.Parameters parameters = camera.getParameters();
                setAutoFocus(parameters);
                //设置预览size
                parameters.setPreviewSize(cameraWidth, cameraHeight);
                camera.setParameters(parameters);
                camera.setErrorCallback(this);

                if (!blankPreview) {
                    camera.setPreviewTexture(surfaceTexture);
                    Logger.logError("\u8bbe\u7f6e\u753b\u5e03");
                } else {
                    camera.setPreviewTexture(null);
                    Logger.logError("\u8bbe\u7f6e\u753b\u5e03\u7a7a");
                }
                // With one registered buffer the camera holds at most one frame. Frames that
                // arrive while the buffer is out with the listener are dropped until
                // onPreviewFrame queues it back.
                camera.setPreviewCallbackWithBuffer(previewCallback);
                //自定义缓冲
                camera.addCallbackBuffer(previewBuffer);

                // Only multiples of 90 are applied: 270 is set, while 45 leaves the display
                // orientation unchanged.
                if (orientation % 90 == 0) {
                    camera.setDisplayOrientation(orientation);
                }

                camera.startPreview();

                startWatchdog();

                // Reports the fixed capture size once the preview has started.
                if (null != callback)
                    callback.onSizeChanged(cameraWidth, cameraHeight);

                if (firstOpen) firstOpen = false;

                // The feature check covers the whole device, not this camera id.
                flashSupported=hasFlashFeature();
                return;
            } catch (Exception e) {
                reportError(e);
                return;
            }
        }

        reportError(new Exception("\u6444\u50cf\u5934\u6253\u5f00\u5931\u8d25"));
    }

    public boolean hasFlashFeature() {
        return MyApp.instance.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }


    /**
     * Pending opens and the watchdog are cancelled before the camera stops, so no delayed
     * openCamera or stall report follows a release. The timer is set to null here and recreated by
     * startWatchdog on the next open.
     */
    public void releaseCamera() {
        Logger.logError("\u5173\u95ed\u76f8\u673a");

        handler.removeCallbacksAndMessages(null);

        if (watchdogTimer != null) {
            watchdogTimer.cancel();
            watchdogTimer = null;
        }

        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }

    }

    private boolean firstOpen = true;
    private boolean blankPreview = false;

    /**
     * Unlike turnOnFlash, this applies FLASH_MODE_OFF whether or not torchOn is already false.
     */
    public void turnOffFlash() {
        try {
            if(!flashSupported)
                return;

            if (camera != null) {
                Camera.Parameters param = camera.getParameters();

                param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);

                camera.setParameters(param);
            }
            torchOn = false;
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }
    }

    private boolean flashSupported=false;
    private boolean torchOn=false;

    public boolean isFlashSupported() {
        return flashSupported;
    }

    public boolean isTorchOn() {
        return torchOn;
    }

    /**
     * Returns without queuing while firstOpen is true; onSurfaceTextureAvailable clears that flag
     * before calling here, so an open triggered by a new surface is not skipped by it. Each call
     * queues another delayed message, and each resulting openCamera reuses any camera already
     * open.
     */
    public void scheduleOpen() {
        if (!scheduleEnabled)
            return;

        if (firstOpen) {
            Logger.logError("\u7b2c\u4e00\u6b21\u6253\u5f00\u76f8\u673a \u8df3\u8fc7");
            return;
        }

        // The 300 ms delay runs on handler's Looper; removeCallbacksAndMessages in releaseCamera
        // and onSurfaceTextureDestroyed drops the message if it has not yet fired.
        handler.sendEmptyMessageDelayed(0, 300);
    }


    public void turnOnFlash() {
        try {
            if(!flashSupported)
                return;

            if (isTorchOn())
                return;

            if (camera != null) {
                Camera.Parameters param = camera.getParameters();

                param.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);

                camera.setParameters(param);
            }
            torchOn = true;
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }
    }

    /**
     * Does nothing without an open camera; continuous-picture focus is set only when the camera
     * lists it, otherwise the device default stays.
     */
    private void setAutoFocus(Camera.Parameters param) {
        if (camera == null)
            return;
        List<String> focusModes = param.getSupportedFocusModes();

        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            param.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

            camera.setParameters(param);
        }

    }

    private boolean scheduleEnabled = true;

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Stored before the open is scheduled because openCamera passes it to setPreviewTexture.
        surfaceTexture = surface;
        firstOpen = false;
        scheduleOpen();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Drops any pending delayed open; a camera that is already open is not released here.
        handler.removeCallbacksAndMessages(null);
        // Returning false tells the TextureView not to release the SurfaceTexture; nothing here
        // releases it either.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    public int getOrientation() {
        return orientation;
    }

    public int getCamId() {
        return camId;
    }


    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (data == null || data.length <= 0)
                return;

            // The buffer is queued back only after the listener has run, so the camera cannot
            // refill data while onFrame is still reading it; a listener that keeps a frame must
            // copy it.
            if (listener != null)
                listener.onFrame(data, camId);

            // Requeues the same array the camera filled, which keeps the single-buffer cycle
            // going.
            CameraPreviewView.this.camera.addCallbackBuffer(data);

            frameCount++;
        }
    };


    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public TextureView getTextureView() {
        return textureView;
    }

    /**
     * 前置摄像头显示
     */
    public void setFront() {
        // Scaling both axes by -1 about the view centre turns the image by 180 degrees rather than
        // mirroring it.
        if (textureView == null) return;
            textureView.setScaleY(-1);
            textureView.setScaleX(-1);
    }

    /**
     * 后置摄像头显示
     */
    public void setBack() {
        if (textureView == null) return;
        textureView.setScaleY(1);
        textureView.setScaleX(1);
    }


    private int previewWidth = 0;
    private int previewHeight = 0;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        previewWidth = getWidth();
        previewHeight = getHeight();

        View v = textureView;

        if(v == null || ratioWidth == 0 || ratioHeight == 0 || previewWidth == 0 || previewHeight == 0)
            return;

        // Centre-crops the texture to the view. An 800x480 view at 640:480 is relatively wider, so
        // newHeight = 800*480/640 = 600 and the texture spans -60 to 540 vertically. A 480x480
        // view takes the else branch, giving newWidth 640 and a span from -80 to 560.
        if (previewWidth * ratioHeight > previewHeight * ratioWidth) {
            int newHeight = (previewWidth * ratioHeight / ratioWidth);
            int offset = (previewHeight - newHeight) / 2;
            v.layout(0, offset, previewWidth, (previewHeight + newHeight) / 2);
        } else {
            int newWidth = (previewHeight * ratioWidth / ratioHeight);
            int offset = (previewWidth - newWidth) / 2;
            v.layout(offset, 0, (previewWidth + newWidth) / 2, previewHeight);
        }
    }


    private boolean roundMask = false;

    private Path clipPath;

    private boolean registerMode;

    /**
     * Invalidates so that onDraw reapplies or drops the circular clip.
     */
    public void setIsRegister (boolean is) {
        registerMode = is;
        invalidate();
    }

    public interface SizeCallback {
        void onSizeChanged(int width, int height);
    }

    public void setCallback(SizeCallback callback) {
        this.callback = callback;
    }

    /**
     * Either flag clips the canvas to a circle centred in the view with a radius of a third of its
     * width, for example 160 for a 480-wide view.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        if (roundMask) {
            clipPath.addCircle(getWidth() / 2, getHeight() / 2, getWidth() / 3, Path.Direction.CCW);
            canvas.clipPath(clipPath);
        }
        if(registerMode)
        {
            clipPath.addCircle(getWidth() / 2, getHeight() / 2, getWidth() / 3, Path.Direction.CCW);
            canvas.clipPath(clipPath);
        }

        super.onDraw(canvas);
    }
}
