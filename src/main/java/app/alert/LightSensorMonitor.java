package app.alert;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Se encarga de monitorear el sensor de luminosidad, con el criterio:
 * <li>La interrupcion se dispara en 45lux o debajo.</il>
 * <li>La interrupcion se desarma en 100lux o encima.</il>
 */
public class LightSensorMonitor implements SensorEventListener
{
    /**
     * Readings between the two thresholds (above 45 and below 100 lux) report no crossing, so the
     * band acts as hysteresis.
     */
    private float lowThreshold = 45f;
    private float highThreshold = 100f;

    private SensorManager sensorManager;
    private Sensor lightSensor;
    private boolean enabled;
    private LightListener listener;

    /**
     * Starts at 0, so the first reading always passes the 200 ms throttle.
     */
    private long lastEventTime;

    // ### CICLO DE VIDA ##################################################################

    public LightSensorMonitor(Context context)
    {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.lightSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        enabled = true;
    }

    /**
     * Does nothing when the device has no light sensor; stop() checks the same condition.
     */
    public void start()
    {
        if (sensorManager != null && lightSensor != null)
            sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * When disabled, readings are dropped but the listener stays registered with the sensor
     * service.
     */
    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setListener(LightListener listener)
    {
        this.listener = listener;
    }

    public void stop()
    {
        if (sensorManager != null && lightSensor != null)
            sensorManager.unregisterListener(this);
    }

    // ### IMPL ##################################################################

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }

    @Override
    public void onSensorChanged(SensorEvent event)
    {
        if (!enabled) return;

        long now = System.currentTimeMillis();
        // Readings arriving sooner are discarded, not queued.
        if (now - lastEventTime < 200) // un evento cada 200ms
            return;

        lastEventTime = now;

        if (listener != null)
        {
            boolean belowLow;
            final float lux = event.values[0];
            // Every accepted reading reaches onLightChanged, even inside the band.
            listener.onLightChanged(lux);

            // Fires on every accepted reading outside the band, not only when the level first
            // crosses a threshold.
            if (lux <= this.lowThreshold)
                belowLow = true;
            else if (lux >= this.highThreshold)
                belowLow = false;
            else
                return;

            listener.onThresholdCrossed(belowLow, lux);
        }
    }

    /**
     * Provide a light callback.
     */
    public interface LightListener
    {
        /**
         * @param lux The current lux, it may be fetched from the event values.
         */
        default void onLightChanged(float lux) { }

        /**
         * Thresholds were crossed. {@link LightSensorMonitor}
         *
         * @param belowLow {@code true} if lux is at or below the low
         *                 threshold, {@code false} if lux is at or above the high
         *                 threshold.
         * @param lux      The current lux value.
         */
        void onThresholdCrossed(boolean belowLow, float lux);
    }
}
