/*
 * Builds one tracer component per invoke, picked by type: 0 gives a FileStorage over drops.json in
 * a per-process cache folder, and any other code gives an HttpTransport with a limit and a user
 * agent.
 */
package tracer2

import android.net.Uri
import files.LoadMode
import functions.Callback
import settings.Settings
import storage.FileStorage
import transport.HttpTransport
import utils.ProcessUtils
import java.io.File

class TracerFactory(val type: Int) : Callback {

    override operator fun invoke(): Any {
        when (type) {
            0 -> {
                val context = TracerSdk.context
                val processName: String = ProcessUtils.getProcessName(context)
                // The main process gets tracer, while a process named com.app:remote gets
                // tracer-com.app-remote, with ':' swapped for '-' and the result URI-encoded.
                val prefix: String = if (processName == context.packageName) {
                    "tracer"
                } else {
                    val suffix: String = Uri.encode(processName.replace(':', '-'))
                    "tracer-$suffix"
                }
                val tracerDir = File(context.cacheDir, prefix)
                val drops = LoadMode.resolve("drops.json", tracerDir)
                return FileStorage(drops)
            }

            // any other type builds the transport
            else -> {
                val context = TracerSdk.context
                // Uses a default config when none is stored or the stored value has another type.
                val config = TracerSdk.getConfigs()[ConfigKey.TRANSPORT] as? TransportConfig
                    ?: TransportConfig(Settings(4))
                val limit = config.limit
                val packageName = context.packageName
                // Falls back to a placeholder agent when http.agent is unset.
                val userAgent = StringBuilder("TracerSDK/1.1.4 App/")
                    .append(packageName)
                    .append(" ")
                    .append(
                        System.getProperty("http.agent")
                            ?: "Dalvik/Unknown (Linux; U; Android Unknown; Device Unknown Build/Unknown)"
                    )
                    .toString()
                return HttpTransport(context, limit, userAgent)
            }
        }
    }

    companion object {
        /**
         * Any code other than 0 builds the transport, so 1 here selects that branch.
         */
        @JvmField val TRANSPORT_FACTORY = TracerFactory(1)
        @JvmField val STORAGE_FACTORY = TracerFactory(0)
    }
}
