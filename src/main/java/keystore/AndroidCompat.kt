package keystore

import android.os.Build

/**
 * The platform facts the SDK's key store code branches on.
 */
internal object AndroidCompat {
    const val TAG = "PelraLinMitetixKeyStore"

    val sdkVersion: Int
        get() = Build.VERSION.SDK_INT
}
