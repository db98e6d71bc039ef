package app.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Threads named "name-1", "name-2", ... so pool threads can be told apart in logs.
 */
public class NamedThreadFactory implements ThreadFactory {

    private final String name;
    /**
     * Atomic so threads created at the same time never share a number; incrementAndGet makes the
     * first name end in 1.
     */
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name + "-" + count.incrementAndGet());
    }
}
