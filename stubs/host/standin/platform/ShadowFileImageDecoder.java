// Stand-in for the platform's native image decoder on an open file (ImageDecoder.nCreate with a file
// descriptor, as ImageView.setImageURI decodes a content URI's file: the feedback form's picked picture):
// Android's decoder reads the file; Robolectric's own shadow lacks this form and answers null, where
// the caller takes a decoder. Registered for every run in src/test/resources/robolectric.properties.
package standin.platform;

import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;

/**
 * Robolectric's ImageDecoder, with a file descriptor read from where the caller put it, as a stream.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false, minSdk = 28)
public class ShadowFileImageDecoder extends ShadowImageDecoder {
    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
            ImageDecoder.Source source) {
        return ImageDecoder_nCreateInputStream(new FileInputStream(fd), null, source);
    }
}
