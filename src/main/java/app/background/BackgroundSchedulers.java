package app.background;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Scheduler for network and disk work off the main thread.
 */
public abstract class BackgroundSchedulers {
    public static Scheduler background() {
        return Schedulers.io();
    }
}
