/*
 * Plays a bundled raw sound and a 200 ms vibration on each play call, and each part runs only when
 * its flag has been turned on. The constructor prepares one MediaPlayer up front and looks up the
 * vibrator, so play only starts what already exists. play, close, initialize and onError are
 * synchronized on the instance, so releasing or rebuilding the player cannot overlap a start. A
 * player error releases the player and builds a new one; after close the player stays null and
 * play skips sound.
 */
package app.alert;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import java.io.Closeable;

import b2.AnalyticsLogger;
import x1.RawResources;

public final class AlertPlayer implements MediaPlayer.OnErrorListener, Closeable
{
    private Vibrator vibrator;
    /**
     * Both flags start false, so play does nothing until a setter turns them on.
     */
    private boolean soundEnabled;
    private boolean vibrationEnabled;
    private final Context context;

    private MediaPlayer player;

    public AlertPlayer(Context context)
    {
        this.context = context;
        player = null;
        initialize();
    }

    private MediaPlayer createPlayer(Context context)
    {
        MediaPlayer player = new MediaPlayer();
        try
        {
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(RawResources.alertSound);
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The asset descriptor is closed only after setDataSource has returned.
            afd.close();
            player.setOnErrorListener(this);
            player.setLooping(false);
            player.prepare();
        } catch (Exception e)
        {
            // On any failure the half-built player is released and null is returned, so play skips
            // sound instead of failing.
            AnalyticsLogger.logError(e);
            player.release();
            player = null;
        }
        return player;
    }

    /**
     * Creates only what is still null, so it can run again after close has cleared the player, as
     * onError does.
     */
    private synchronized void initialize()
    {
        if (player == null)
            player = createPlayer(context);

        if (vibrator == null)
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public synchronized void play()
    {
        if (soundEnabled && player != null)
            player.start();

        if (vibrationEnabled && vibrator.hasVibrator())
        {
            // API 26 and later take a VibrationEffect; older levels use the long overload, and
            // both vibrate for 200 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
            else
                //deprecated in API 26
                vibrator.vibrate(200);
        }
    }

    public void setSoundEnabled(boolean enabled)
    {
        this.soundEnabled = enabled;
    }

    public void setVibrationEnabled(boolean enabled)
    {
        this.vibrationEnabled = enabled;
    }

    @Override
    public synchronized void close()
    {
        try
        {
            if (player != null)
            {
                player.release();
                player = null;
            }
        } catch (Exception e)
        {
            AnalyticsLogger.logException(e);
        }
    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra)
    {
        // Drops the failed player and prepares a fresh one from the raw resource; returning true
        // tells MediaPlayer the error was handled.
        close();
        initialize();
        return true;
    }
}
