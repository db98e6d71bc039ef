package res;

/** Raw sounds that SoundPlayer loads into its SoundPool. */
public abstract class SoundRes {
    /**
     * Copied from R.raw when the class loads; other code can reassign these fields.
     */
    public static int success = R.raw.success;
    public static int failed = R.raw.failed;
    public static int dj = R.raw.dj;
}
