// Part of the NFC card stand-in: Robolectric's own shadow of android.nfc.tech.BasicTagTechnology only flips a flag on
// connect, so Android's MifareClassic never finds its tag connected; this one runs Android's code, which connects through
// the tag's service (TransitCard).
package stubs.nfc;

import static org.robolectric.util.reflector.Reflector.reflector;

import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(className = "android.nfc.tech.BasicTagTechnology", isInAndroidSdk = false)
public class ShadowTagTechnology {
    @RealObject private Object realTechnology;

    @Implementation protected void connect() throws IOException { android().connect(); }
    @Implementation protected boolean isConnected() { return android().isConnected(); }
    @Implementation protected void close() throws IOException { android().close(); }

    private TagTechnologyReflector android() { return reflector(TagTechnologyReflector.class, realTechnology); }

    @ForType(className = "android.nfc.tech.BasicTagTechnology")
    interface TagTechnologyReflector {
        @Direct void connect() throws IOException;
        @Direct boolean isConnected();
        @Direct void close() throws IOException;
    }
}
