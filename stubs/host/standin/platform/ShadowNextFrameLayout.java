// Stand-in for the display's frame timing behind a window's layout requests, which Robolectric
// does not model: it draws a requested frame at once, advancing the clock itself, so a view that
// asks for a layout from each layout's global layout callback (as the noise control card's title
// does, drawn again at each vsync on a device) would keep an idle of the main looper from ever
// ending. Here a layout that is asked for while the window reports its layout to its global layout
// listeners comes with the window's next frame on the main looper's clock (16 ms later), as on a
// device; every other layout request is drawn at once, as Robolectric does.
// Registered (with its ViewTreeObserver part) for every run in src/test/resources/robolectric.properties.
package standin.platform;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewRootImpl;
import android.view.ViewTreeObserver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric's ViewRootImpl, with a layout asked for by a global layout listener drawn one frame later.
 */
@Implements(value = ViewRootImpl.class, isInAndroidSdk = false)
public class ShadowNextFrameLayout extends ShadowViewRootImpl {
    private static final long FRAME_MILLIS = 16;

    /** Global layout dispatches under way on the main thread. */
    private static int globalLayout;

    private boolean waiting;

    @Implementation
    protected void scheduleTraversals() {
        if (globalLayout == 0) {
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
        void scheduleTraversals();
    }

    /** The window's report of a layout to its global layout listeners. */
    @Implements(ViewTreeObserver.class)
    public static class GlobalLayout {
        @RealObject
        private ViewTreeObserver realObject;

        @Implementation
        protected void dispatchOnGlobalLayout() {
            globalLayout++;
            try {
                reflector(Dispatch.class, realObject).dispatchOnGlobalLayout();
            } finally {
                globalLayout--;
            }
        }
    }

    @ForType(ViewTreeObserver.class)
    interface Dispatch {
        @Direct
        void dispatchOnGlobalLayout();
    }
}
