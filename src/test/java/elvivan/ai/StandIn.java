package elvivan.ai;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.net.URI;
import java.util.function.BooleanSupplier;
import standin.Backend;

/** Starts the backend stand-in once, on the root that the app's setting (elvivan.server) names. */
public final class StandIn {
    private static Backend backend;

    public static synchronized Backend backend() throws Exception {
        if (backend == null) {
            backend = new Backend(URI.create(System.getProperty("elvivan.server")).getPort());
        }
        return backend;
    }

    /** Runs the main looper until the condition holds (the app's replies arrive on it). */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }
}
