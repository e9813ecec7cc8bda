/*
 * Holds the settings and mutable state for running a callback repeatedly on a
 * ScheduledExecutorService; the constructor only stores its arguments.
 */
package app.retry;

import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class RetryScheduler {

    /**
     * Built per instance with the unseeded constructor, so its sequence differs from run to run.
     */
    public final Random random = new Random();
    public final ScheduledExecutorService executor;
    public final Runnable callback;

    public final long initialDelay;
    public final long maxDelay;

    public final double multiplier;
    public final double jitter;

    /**
     * Mutable state: currentDelay starts at 0, pendingTask at null and active at true.
     */
    public long currentDelay;
    public ScheduledFuture<?> pendingTask;
    public boolean active = true;

    public RetryScheduler(
            ScheduledExecutorService executor,
            Runnable callback,
            long initialDelay,
            long maxDelay,
            double multiplier,
            double jitter) {
        this.executor = executor;
        this.callback = callback;
        this.initialDelay = initialDelay;
        this.maxDelay = maxDelay;
        this.multiplier = multiplier;
        this.jitter = jitter;
    }
}
