/*
 * Polls a condition for up to 10 seconds. Before each check it idles the main looper, so results
 * that background threads post there get handled, and it sleeps 20 ms between checks.
 */
package support;

import static org.junit.Assert.fail;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds, while background threads do their work. */
public final class Await {
    public static void until(BooleanSupplier condition) {
        // The deadline uses wall time, so a background call that never answers fails the test
        // instead of hanging it.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
