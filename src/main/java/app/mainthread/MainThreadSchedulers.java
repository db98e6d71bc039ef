package app.mainthread;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Scheduler that delivers on the Android main thread.
 */
public abstract class MainThreadSchedulers {
    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
