// Stand-in for the display's frame timing behind a window's layout requests, which Robolectric
// does not model: it draws a requested frame at once, advancing the clock itself, so a view that
// asks for a layout from each layout (as the noise control card's title does, drawn again at each
// vsync on a device) would keep an idle of the main looper from ever ending. Here a layout that a
// window asks for while it lays out comes with its next frame on the main looper's clock (16 ms
// later), as on a device; every other layout request is drawn at once, as Robolectric does.
// Registered for every run in src/test/resources/robolectric.properties.
package standin.platform;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewRootImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric's ViewRootImpl, with a layout asked for during the window's layout drawn one frame later.
 */
@Implements(value = ViewRootImpl.class, isInAndroidSdk = false)
public class ShadowNextFrameLayout extends ShadowViewRootImpl {
    private static final long FRAME_MILLIS = 16;

    private boolean inLayout;

    private boolean waiting;

    @Implementation
    protected void performTraversals() {
        inLayout = true;
        try {
            reflector(Traversals.class, realObject).performTraversals();
        } finally {
            inLayout = false;
        }
    }

    @Implementation
    protected void scheduleTraversals() {
        if (!inLayout) {
            reflector(Traversals.class, realObject).scheduleTraversals();
        } else if (!waiting) {
            waiting = true;
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                waiting = false;
                scheduleTraversals();
            }, FRAME_MILLIS);
        }
    }

    @ForType(ViewRootImpl.class)
    interface Traversals {
        @Direct
        void performTraversals();

        @Direct
        void scheduleTraversals();
    }
}
