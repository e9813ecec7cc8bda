package com.selrarix.catholicliturgicalcalender;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Lets the screens' loader threads reach the stand-in servers and post back to the main looper.
 */
final class Loads {

    /** Runs the main looper until the condition holds, failing after twenty seconds. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for a load", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }
}
