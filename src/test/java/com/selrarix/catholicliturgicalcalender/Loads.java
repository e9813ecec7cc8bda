/*
 * Waits for the loads that tests start: it joins every other live thread whose name starts with
 * "Thread-", then idles the main looper, and repeats until a pass joins none.
 */
package com.selrarix.catholicliturgicalcalender;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/**
 * Lets the screens' loader threads (plain new Thread(...), so named "Thread-n") reach the
 * stand-in servers and run what they post to the main looper.
 */
final class Loads {

    /** Joins the loader threads, then runs the main looper, until no loader thread is left. */
    static void settle() throws InterruptedException {
        boolean loading = true;
        while (loading) {
            loading = false;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getName().startsWith("Thread-") && thread != Thread.currentThread()) {
                    thread.join(20_000);
                    assertFalse("a loader thread hangs", thread.isAlive());
                    // Any join forces another pass, because work that the looper then runs may
                    // start new loader threads.
                    loading = true;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
