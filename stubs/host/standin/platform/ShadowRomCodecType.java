// Stand-in for the codec table of the phone's framework behind BluetoothCodecType.createFromType,
// which BluetoothCodecConfig's int constructor uses (the app builds the codec that it asks for by
// reflection). Android 15's table knows SBC, AAC, aptX, aptX HD, LDAC and Opus and makes any other
// type an invalid codec; the host phone is a Huawei ROM (the vendor API stand-ins), whose
// framework knows its own L2HC codecs too, by the types that the app names for them
// (app/codec/CodecType: 7, 8 and 10). Their codec ids are not named anywhere: the type stands in.
// Registered for every run in src/test/resources/robolectric.properties.
package standin.platform;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.bluetooth.BluetoothCodecType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * The framework's codec types, with the ROM's L2HC codecs.
 */
@Implements(value = BluetoothCodecType.class, isInAndroidSdk = false)
public class ShadowRomCodecType {
    @Implementation
    protected static BluetoothCodecType createFromType(int type) {
        if (type == 7 || type == 8 || type == 10) {
            return new BluetoothCodecType(type, type, "L2HC");
        }
        return reflector(Framework.class).createFromType(type);
    }

    @ForType(BluetoothCodecType.class)
    interface Framework {
        @Static
        @Direct
        BluetoothCodecType createFromType(int type);
    }
}
