/*
 * Drives the legacy Camera API: it opens a camera, shows its preview on a TextureView surface and
 * hands each preview frame to a FrameListener. The camera starts 300 ms after the surface becomes
 * available, through a Handler message. Frames arrive in one reused buffer that is queued again on
 * each callback. A timer counts frames, and stopCamera or surface destruction cancels the pending
 * start and the timer and releases the camera.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.TextureView;

import java.util.Timer;
import java.util.TimerTask;

import app.log.Logger;

/**
 * Wrapper para android camera API
 */
public class CameraUtil implements
    TextureView.SurfaceTextureListener,
    Camera.ErrorCallback
{
    /**
     * 640 × 480 × 3 / 2 = 460800 bytes, the size of one frame in the default NV21 preview format
     * at the preview size set in setParameters.
     */
    private final byte[] frameBuffer = new byte[460800];

    private SurfaceTexture surfaceTexture;

    private Camera camera;

    /**
     * frameCount is raised by each preview frame, and lastFrameCount is what the watchdog saw at
     * its last check.
     */
    private Timer timer = new Timer();
    private long frameCount = 0;
    private long lastFrameCount = 0;

    private boolean retryEnabled = true;

    private int displayOrientation;
    private int cameraId;

    private FrameListener frameListener;

    public CameraUtil(int cameraId, int displayOrientation)
    {
        this.cameraId = cameraId;
        this.displayOrientation = displayOrientation;
    }

    private void disableRetry()
    {
        if (retryEnabled)
        {
            retryEnabled = false;
        }
    }

    private void startWatchdog()
    {
        if (timer == null)
            timer = new Timer();

        // The first check runs 20 s after start and then every 10 s; if no new frame arrived since
        // the previous check, retry is disabled. Example: frameCount 120 against lastFrameCount
        // 120 means the preview stalled.
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                if (frameCount > lastFrameCount)
                    lastFrameCount = frameCount;
                else
                    disableRetry();
            }
        }, 20000, 10000);
    }

    private Camera.PreviewCallback previewCallback = new Camera.PreviewCallback()
    {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera)
        {
            if (data == null || data.length <= 0)
                return;

            // The one callback buffer goes straight back to the camera's queue; with
            // setPreviewCallbackWithBuffer, a queue without a buffer gets no further frames.
            CameraUtil.this.camera.addCallbackBuffer(data);

            frameListener.onFrame(data, cameraId);

            frameCount++;
        }
    };

    /**
     * What 0 means is decided here: it starts the camera with the id and listener already stored.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == 0)
                startCamera(cameraId, frameListener);

            super.handleMessage(msg);
        }
    };

    public void stopCamera()
    {
        // Drops a pending delayed start, so the camera is not reopened after it has been stopped.
        handler.removeCallbacksAndMessages(null);

        if (timer != null)
        {
            timer.cancel();
            // A cancelled Timer cannot schedule again, so it is cleared and startWatchdog builds a
            // new one on the next start.
            timer = null;
        }

        if (camera != null)
        {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startCamera(int cameraId, FrameListener frameListener)
    {
        this.frameListener = frameListener;

        Camera.CameraInfo info = new Camera.CameraInfo();

        Camera.getCameraInfo(cameraId, info);

        // An already open camera is reused; if open throws, camera stays null and the method ends
        // in disableRetry.
        if (camera == null)
        {
            try
            {
                camera = Camera.open(cameraId);
            } catch (Exception e)
            {
                e.printStackTrace();
                disableRetry();
            }
        }
        if (camera != null)
        {
            try
            {
                Camera.Parameters parameters = camera.getParameters();
                parameters = setParameters(parameters);
                camera.setParameters(parameters);

                camera.setErrorCallback(this);

                // surfaceTexture is set in onSurfaceTextureAvailable before the delayed start
                // message is sent.
                camera.setPreviewTexture(surfaceTexture);
                camera.setPreviewCallbackWithBuffer(previewCallback);

                camera.addCallbackBuffer(frameBuffer);

                camera.setDisplayOrientation(displayOrientation);

                camera.startPreview();

                startWatchdog();

                // Success returns here so that the disableRetry at the end runs only after a
                // failed open or setup.
                return;
            } catch (Exception ignored)
            {
            }
        }
        disableRetry();
    }

    private Camera.Parameters setParameters(Camera.Parameters parameters)
    {
        // This size must match frameBuffer's length, or the camera has no buffer large enough for
        // a frame.
        parameters.setPreviewSize(640, 480);
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        return parameters;
    }

    @Override
    public void onError(int error, Camera camera)
    {
        Logger.getDebugMessage(String.valueOf(error));
    }

    // surface texture listener
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height)
    {
        this.surfaceTexture = surfaceTexture;

        // Sends message 0 with a 300 ms delay, and handleMessage then calls startCamera.
        handler.sendEmptyMessageDelayed(0, 300);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height)
    {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture)
    {
        stopCamera();
        // Returning false leaves releasing the SurfaceTexture to the caller instead of the
        // TextureView.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture)
    {
    }

    public interface FrameListener
    {
        void onFrame(byte[] frame, int cameraId);
    }
}
