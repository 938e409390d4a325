/*
 * Creates API client objects for a numeric kind that is fixed at construction, by overriding two
 * factory hooks inherited from GlideHolder. createClient handles kinds 0, 1, 6 and 7, and
 * createClientWithCallbacks handles kinds 2 to 5. In both methods any other kind goes to the
 * superclass version, so a kind handled by one hook is not handled by the other. Options and
 * callback arguments are narrowed with Kotlin casts, which let null through but throw
 * ClassCastException on a wrong type.
 */
package app.clients

import android.content.Context
import android.os.Bundle
import android.os.Looper
import app.apiclient.ConfiguredClient
import app.callbacks.GlideHolder
import app.common.ConnectionSettings
import app.common.ServiceOptions
import app.handler.SignInClient
import app.options.OptionsServiceClient
import app.remote.RemoteServiceClient
import app.remoteapi.RemoteApiClient
import app.signin.SignInClientOptions
import app.signin.client.AccountSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.d
import com.google.android.gms.common.api.h
import com.google.android.gms.common.api.i_2
import com.google.android.gms.common.api.internal.a0_2
import com.google.android.gms.internal.location.g

/**
 * kind is a val, so an instance always produces the same client type for the same hook.
 */
class ClientFactory(val kind: Int) : GlideHolder() {
    override fun createClient(
        context: Context?,
        looper: Looper?,
        settings: ConnectionSettings?,
        options: Any?,
        callbacks: h?,
        listener: i_2?
    ): d? {
        when (kind) {
            // Kinds 0 and 1 cast both callbacks and listener to a0_2?, so those arguments must be
            // a0_2 or null even though the parameters are declared as h? and i_2?.
            0 -> return ConfiguredClient(context, looper, settings, options as ClientOptions?, callbacks as a0_2?, listener as a0_2?)

            1 -> return SignInClient(context, looper, settings, options as GoogleSignInOptions?, callbacks as a0_2?, listener as a0_2?)

            // Kind 6 needs non-null settings, because the !! throws NullPointerException
            // otherwise. The client gets a Bundle built from those settings instead of the options
            // object.
            6 -> {
                val signInOptions = options as SignInClientOptions?
                val clientSettings = settings!!
                val bundle = Bundle()
                val sessionId = clientSettings.sessionId

                bundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", clientSettings.account)

                // The session id key is written only when the settings carry one, so the bundle
                // leaves that key absent rather than storing a placeholder number.
                if (sessionId != null) {
                    bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", sessionId)
                }

                // These keys get fixed values whatever the settings hold: usePromptModeForAuthCode
                // is true, the other flags are false, and the three string entries are null.
                bundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false)
                bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false)
                bundle.putString("com.google.android.gms.signin.internal.serverClientId", null)
                bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true)
                bundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false)
                bundle.putString("com.google.android.gms.signin.internal.hostedDomain", null)
                bundle.putString("com.google.android.gms.signin.internal.logSessionId", null)
                bundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false)

                return AccountSignInClient(context, looper, settings, bundle, callbacks, listener)
            }

            // This kind never accepts the given options
            7 -> throw ClassCastException()

            else -> return super.createClient(context, looper, settings, options, callbacks, listener)
        }
    }

    override fun createClientWithCallbacks(
        context: Context?,
        looper: Looper?,
        settings: ConnectionSettings?,
        options: Any?,
        callbacks: a0_2?,
        listener: a0_2?
    ): d? {
        when (kind) {
            // Kinds 3 and 4 differ only in client class and in the fixed integer passed as the
            // third argument. Kind 5 is the only branch in this method that passes the options on,
            // cast to ServiceOptions?.
            2 -> return g(context, looper, settings, callbacks, listener)

            3 -> return RemoteServiceClient(context, looper, 126, settings, callbacks, listener)

            4 -> return RemoteApiClient(context, looper, 380, settings, callbacks, listener)

            5 -> return OptionsServiceClient(context, looper, settings, options as ServiceOptions?, callbacks, listener)

            else -> return super.createClientWithCallbacks(context, looper, settings, options, callbacks, listener)
        }
    }
}
