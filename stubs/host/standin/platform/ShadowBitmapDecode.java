// Stand-in for the platform's BitmapFactory.decodeResource on a resource id that does not exist:
// Android answers null (it drops the error of opening the resource), where Robolectric's own shadow
// throws. Registered for every run in src/test/resources/robolectric.properties.
package standin.platform;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

/**
 * Robolectric's BitmapFactory, with a missing resource decoded to null as on a phone.
 */
@Implements(BitmapFactory.class)
public class ShadowBitmapDecode extends ShadowBitmapFactory {
    @Implementation
    protected static Bitmap decodeResource(Resources res, int id, BitmapFactory.Options options) {
        try {
            return ShadowBitmapFactory.decodeResource(res, id, options);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
