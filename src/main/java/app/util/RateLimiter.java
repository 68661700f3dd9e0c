package app.util;

import app.core.Clock;

/** A simple class to limit the number of times that an event can fire. */
public final class RateLimiter {

    /** The minimum number of milliseconds between acquisitions. */
    private long minIntervalMillis;

    private final Object lock = new Object();

    /** Time of the last acquisition, or Long.MIN_VALUE if no acquisition has been made yet. */
    private long lastAcquireTime = Long.MIN_VALUE;

    public RateLimiter(long minIntervalMillis) {
        this.minIntervalMillis = minIntervalMillis;
    }

    public final void setMinIntervalMillis(long minIntervalMillis) {
        synchronized (lock) {
            this.minIntervalMillis = minIntervalMillis;
        }
    }

    /**
     * Returns true if an acquisition can be made, returns false if the minimum interval since the last acquisition has not elapsed.
     */
    public final boolean tryAcquire() {
        synchronized (lock) {
            long currentTime = Clock.getTimeSource().currentTimeMillis();
            // With no acquisition yet, Long.MIN_VALUE plus the interval stays far below the
            // current time, so the first call succeeds. With interval 1000 and last 5000, time
            // 5999 is refused and 6000 acquires.
            if (lastAcquireTime + minIntervalMillis > currentTime) {
                return false;
            }
            lastAcquireTime = currentTime;
            return true;
        }
    }
}
